// Stand-in for Bukkit: the server and the tasks queued for its main thread.
package org.bukkit;

import java.util.ArrayDeque;
import java.util.Queue;

public final class Bukkit {
    public static final Queue<Runnable> TASKS = new ArrayDeque<>();
    private static Object server;

    public static Object getServer() {
        return server;
    }

    public static void setServer(Object server) {
        Bukkit.server = server;
    }
}
