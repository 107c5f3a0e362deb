// Stand-in for BetonQuest's ConversationIO.
package org.betonquest.betonquest.conversation;

/**
 * Declares three methods; BetonQuest's interface also has clear and end.
 */
public interface ConversationIO {
    void setNpcResponse(String npcName, String response);

    void addPlayerOption(String option);

    void display();
}
