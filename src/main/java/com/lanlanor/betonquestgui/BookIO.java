/*
 * Conversation IO that keeps the inherited chat display and also shows the NPC line and the
 * player's options as one clickable page in a written book. Each display builds a TextComponent
 * whose extras are, in order, NPC name, NPC text, an optional divider and one entry per option,
 * each coloured from the plugin config with & turned into §. Clicking an option runs "/bqb chat
 * <index>", which BetonQuestGui turns into the player's chat message.
 */
package com.lanlanor.betonquestgui;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.betonquest.betonquest.BetonQuest;
import org.betonquest.betonquest.api.profiles.OnlineProfile;
import org.betonquest.betonquest.conversation.ChatConvIO;
import org.betonquest.betonquest.conversation.Conversation;
import org.betonquest.betonquest.conversation.ConversationIO;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class BookIO extends ChatConvIO implements ConversationIO {

    protected ItemStack book;
    protected BetonQuestGui betonQuestGui = BetonQuestGui.betonQuestGui;

    public BookIO(Conversation conv, OnlineProfile onlineProfile) {
        super(conv, onlineProfile);
    }

    @Override
    public void display() {
        // Runs the parent display first, so its chat output is kept alongside the book.
        super.display();
        TextComponent textNpc = new TextComponent();
        textNpc.addExtra(betonQuestGui.getConfig().getString("npc_name_color").replaceAll("&", "§") + npcName + ": \n");
        textNpc.getExtra().get(0).setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(npcName).create()));
        textNpc.addExtra(betonQuestGui.getConfig().getString("npc_conversation_color").replaceAll("&", "§") + npcText + " \n");
        textNpc.getExtra().get(1).setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(npcText).create()));
        // The divider is added only when there are options, which is what the option loop's index
        // + 2 lookups rely on.
        if(options.size() > 0){
            textNpc.addExtra(betonQuestGui.getConfig().getString("dividing_line").replaceAll("&","§") + "\n");
        }
        // Assumes option keys run 1, 2, 3 in map order: with the divider at extra 2, key 1 lands
        // at extra 3, key 2 at extra 4.
        for (Integer index : options.keySet()) {
            player.sendMessage(options.get(index));
            textNpc.addExtra(betonQuestGui.getConfig().getString("player_option_color").replaceAll("&", "§") + options.get(index) + "\n\n");
            // Option extras follow the NPC name, NPC text and dividing line
            textNpc.getExtra().get(index + 2).setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Content[]{new Text(options.get(index))}));
            textNpc.getExtra().get(index + 2).setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/bqb chat " + index));
        }
        // Opening the book is deferred to the main server thread on the next tick, where Bukkit
        // player calls are expected.
        new BukkitRunnable() {
            @Override
            public void run() {
                betonQuestGui.getBookQuest().openBook(player, textNpc);
            }
        }.runTask(BetonQuest.getInstance());
    }
}
