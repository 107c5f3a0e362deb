// Stand-in for Bukkit's ItemStack, here always a book.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {
    private BookMeta meta = new BookMeta();

    public ItemStack(Material type, int amount) {
    }

    public BookMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(BookMeta meta) {
        this.meta = meta;
    }
}
