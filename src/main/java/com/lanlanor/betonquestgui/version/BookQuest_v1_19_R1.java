/*
 * Renders the conversation component as a single-page written book built in memory and opened
 * directly for the player. BetonQuestGui loads it by class name, so the class name must match the
 * helper's version string.
 */
package com.lanlanor.betonquestgui.version;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class BookQuest_v1_19_R1 implements BookQuest {

    public ItemStack createBook(String title, String author, BaseComponent[] page) {
        ItemStack itemStack = new ItemStack(Material.WRITTEN_BOOK, 1);
        BookMeta bookMeta = (BookMeta) itemStack.getItemMeta();
        // Any exception while filling the meta is printed and the book is still returned, possibly
        // without the title, author or page.
        try {
            bookMeta.setTitle(title);
            bookMeta.setAuthor(author);
            // One page holds the whole component array, so all conversation text shares that page.
            bookMeta.spigot().addPage(new BaseComponent[][]{page});
            itemStack.setItemMeta(bookMeta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemStack;
    }

    @Override
    public void openBook(Player player, TextComponent textComponent) {
        BaseComponent[] page = {textComponent};
        ItemStack book = createBook("", "", page);
        player.openBook(book);
    }
}
