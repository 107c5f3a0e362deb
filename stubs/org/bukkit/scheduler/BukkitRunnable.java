// Stand-in for Bukkit's BukkitRunnable: runTask queues it for the main thread.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;

public abstract class BukkitRunnable implements Runnable {
    public void runTask(Object plugin) {
        Bukkit.TASKS.add(this);
    }
}
