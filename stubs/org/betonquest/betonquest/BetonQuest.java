// Stand-in for BetonQuest: keeps the conversation IOs by name.
package org.betonquest.betonquest;

import java.util.HashMap;
import java.util.Map;

import org.betonquest.betonquest.conversation.ConversationIO;

public class BetonQuest {
    /**
     * Built eagerly; BetonQuest's getInstance gives the plug-in object the server enabled.
     */
    private static final BetonQuest instance = new BetonQuest();
    private final Map<String, Class<? extends ConversationIO>> convIOTypes = new HashMap<>();

    public static BetonQuest getInstance() {
        return instance;
    }

    public void registerConversationIO(String name, Class<? extends ConversationIO> convIOClass) {
        convIOTypes.put(name, convIOClass);
    }

    public Class<? extends ConversationIO> getConvIO(String name) {
        return convIOTypes.get(name);
    }
}
