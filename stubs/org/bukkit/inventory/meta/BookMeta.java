// Stand-in for Bukkit's BookMeta, its own spigot() part.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;

public class BookMeta {
    private final List<BaseComponent[]> pages = new ArrayList<>();

    /**
     * Title and author are dropped, unlike Bukkit, which stores them.
     */
    public void setTitle(String title) {
    }

    public void setAuthor(String author) {
    }

    public BookMeta spigot() {
        return this;
    }

    public void addPage(BaseComponent[]... pages) {
        this.pages.addAll(Arrays.asList(pages));
    }

    public List<BaseComponent[]> getPages() {
        return pages;
    }
}
