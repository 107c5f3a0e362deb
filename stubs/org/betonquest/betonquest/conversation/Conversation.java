// Stand-in for BetonQuest's Conversation.
package org.betonquest.betonquest.conversation;

public class Conversation {
}
