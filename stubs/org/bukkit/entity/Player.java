// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/**
 * Declares only chat and openBook, unlike Bukkit's Player.
 */
public interface Player extends CommandSender {
    void chat(String message);

    void openBook(ItemStack book);
}
