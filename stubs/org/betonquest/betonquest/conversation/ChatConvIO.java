// Stand-in for BetonQuest's ChatConvIO; answers are keyed 1, 2, 3….
package org.betonquest.betonquest.conversation;

import java.util.LinkedHashMap;
import java.util.Map;

import org.betonquest.betonquest.api.profiles.OnlineProfile;
import org.bukkit.entity.Player;

public class ChatConvIO implements ConversationIO {
    protected final Player player;
    protected final Map<Integer, String> options = new LinkedHashMap<>();
    protected String npcName;
    protected String npcText;

    /**
     * Ignores conv; BetonQuest's ChatConvIO keeps it and registers itself as an event listener.
     */
    public ChatConvIO(Conversation conv, OnlineProfile onlineProfile) {
        this.player = onlineProfile.getPlayer();
    }

    @Override
    public void setNpcResponse(String npcName, String response) {
        this.npcName = npcName;
        this.npcText = response;
    }

    @Override
    public void addPlayerOption(String option) {
        options.put(options.size() + 1, option);
    }

    @Override
    public void display() {
        player.sendMessage(npcName + ": " + npcText);
    }
}
