/*
 * Bukkit plugin entry point that, on enable, picks a server-version-specific book renderer by
 * class name, registers BookIO with BetonQuest as the "bookIO" conversation IO, and handles the
 * bqb command. BookIO reads the static instance and the renderer it holds on every display. The
 * chat subcommand receives the option clicks that BookIO builds into the book.
 */
package com.lanlanor.betonquestgui;

import com.lanlanor.betonquestgui.version.BookQuest;

import java.lang.reflect.InvocationTargetException;

import org.betonquest.betonquest.BetonQuest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class BetonQuestGui extends JavaPlugin {

    /**
     * Assigned first in onEnable; BookIO copies it when constructed, so it must be set before any
     * conversation opens.
     */
    public static BetonQuestGui betonQuestGui;
    protected BookQuestHelper bookQuestHelper;
    /**
     * Stays null if the version class is missing or cannot be constructed.
     */
    protected BookQuest bookQuest;

    public BookQuest getBookQuest() {
        return bookQuest;
    }

    public void setBookQuest(BookQuest bookQuest) {
        this.bookQuest = bookQuest;
    }

    @Override
    public void onEnable() {
        betonQuestGui = this;
        this.bookQuestHelper = new BookQuestHelper();
        // Writes the bundled config.yml only when none exists yet; BookIO reads its colour and
        // divider keys on each display.
        saveDefaultConfig();
        getLogger().info("当前版本：" + this.bookQuestHelper.getVersion());
        try {
            // Load the book implementation matching the running server version
            Class<?> subClass = Class.forName("com.lanlanor.betonquestgui.version.BookQuest_" + this.bookQuestHelper.getVersion());
            try {
                this.bookQuest = (BookQuest) subClass.getConstructor().newInstance();
                // Runs only after the renderer was built, so a failed load leaves bookIO
                // unregistered rather than bound to a null renderer.
                BetonQuest.getInstance().registerConversationIO("bookIO", BookIO.class);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisable() {

    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Players get the permission-gated reload and chat subcommands; other senders, such as the
        // console, get help and reload with no permission check.
        if (sender instanceof Player player) {
            if (player.hasPermission("betonquestbook.admin")) {
                if (args.length < 1) {
                    player.sendMessage("§b-----BetonQuestBook使用帮助-----");
                    player.sendMessage("§b/bqb reload" + " " + "重载config配置文件");
                } else {
                    if ("reload".equalsIgnoreCase(args[0])) {
                        reloadConfig();
                        player.sendMessage("§a" + "重新加载" + "config" + "配置文件");
                    }
                }
            }
            // Target of BookIO's click events: "/bqb chat 2" makes the player send "2" as a chat
            // message; only exactly one argument after chat is acted on.
            if (player.hasPermission("betonquestbook.chat")) {
                if (args.length >= 1) {
                    if ("chat".equalsIgnoreCase(args[0])) {
                        if (args.length == 2) {
                            player.chat(args[1]);
                        }
                    }
                }
            }
        } else {
            if (args.length < 1) {
                sender.sendMessage("§b-----BetonQuestBook使用帮助-----");
                sender.sendMessage("§b/bqb reload" + " " + "重载config配置文件");
            } else {
                if ("reload".equalsIgnoreCase(args[0])) {
                    reloadConfig();
                    sender.sendMessage("§a" + "重新加载" + "config" + "配置文件");
                }
            }
        }
        // Always true, so Bukkit never prints the command's usage text.
        return true;
    }

}
