/*
 * Version-specific way to show a text component to a player as a book.
 */
package com.lanlanor.betonquestgui.version;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public interface BookQuest {
    void openBook(Player player, TextComponent textComponent);
}
