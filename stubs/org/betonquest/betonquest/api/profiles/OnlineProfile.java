// Stand-in for BetonQuest's OnlineProfile.
package org.betonquest.betonquest.api.profiles;

import org.bukkit.entity.Player;

public class OnlineProfile {
    private final Player player;

    public OnlineProfile(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
