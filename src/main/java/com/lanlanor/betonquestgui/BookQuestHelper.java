package com.lanlanor.betonquestgui;

import org.bukkit.Bukkit;

public class BookQuestHelper {

    // The last part of the server class's package name, e.g. v1_19_R1.
    public String getVersion() {
        String packageName = Bukkit.getServer().getClass().getPackage().getName();
        return packageName.substring(packageName.lastIndexOf('.') + 1);
    }
}
