// Stand-in for a Minecraft server: loads the plug-in by plugin.yml, then runs each console line
// (see the README) and a tick.
package org.bukkit.craftbukkit.v1_19_R1;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import net.md_5.bungee.chat.ComponentSerializer;

import org.betonquest.betonquest.BetonQuest;
import org.betonquest.betonquest.api.profiles.OnlineProfile;
import org.betonquest.betonquest.conversation.Conversation;
import org.betonquest.betonquest.conversation.ConversationIO;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements CommandSender {
    private static final Map<String, Map<String, Object>> yml = new Yaml().load(CraftServer.class.getResourceAsStream("/plugin.yml"));
    private static final Set<String> ops = new HashSet<>();
    private static final CraftServer console = new CraftServer();
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); tick()) {
            run(in.nextLine());
        }
    }

    public static void start() throws Exception {
        Bukkit.setServer(console);
        plugin = (JavaPlugin) Class.forName(String.valueOf(yml.get("main"))).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void run(String line) throws Exception {
        String[] words = line.split(" ", 4);
        if (words[0].equals("op")) {
            ops.add(words[1]);
        } else if (words[0].equals("talk")) {
            String[] parts = words[3].split("\\|");
            ConversationIO io = BetonQuest.getInstance().getConvIO(words[2])
                    .getConstructor(Conversation.class, OnlineProfile.class)
                    .newInstance(new Conversation(), new OnlineProfile(player(words[1])));
            io.setNpcResponse(parts[0], parts[1]);
            for (int i = 2; i < parts.length; i++) {
                io.addPlayerOption(parts[i]);
            }
            io.display();
        } else if (words[0].endsWith(":")) {
            player(words[0].replace(":", "")).chat(line.substring(words[0].length() + 1));
        } else {
            dispatch(console, line);
        }
    }

    public static void tick() {
        while (!Bukkit.TASKS.isEmpty()) {
            Bukkit.TASKS.poll().run();
        }
    }

    private static void dispatch(CommandSender sender, String line) {
        String[] args = line.split(" ");
        // Commands not listed in plugin.yml are dropped silently, whereas Bukkit answers with an
        // unknown-command message.
        if (yml.get("commands").containsKey(args[0])) {
            plugin.onCommand(sender, new Command(), args[0], Arrays.copyOfRange(args, 1, args.length));
        }
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    private static Player player(String name) {
        return new Player() {
            public void sendMessage(String message) {
                System.out.println("[" + name + "] " + message);
            }

            public boolean hasPermission(String permission) {
                // A permission missing from plugin.yml throws a NullPointerException here, where
                // Bukkit treats it as operator-only, and only true or op defaults grant anything.
                Object allowed = ((Map<?, ?>) yml.get("permissions").get(permission)).get("default");
                return Boolean.TRUE.equals(allowed) || ops.contains(name) && "op".equals(allowed);
            }

            public void chat(String message) {
                if (message.startsWith("/")) {
                    dispatch(this, message.substring(1));
                } else {
                    System.out.println("<" + name + "> " + message);
                }
            }

            public void openBook(ItemStack book) {
                book.getItemMeta().getPages().forEach(page -> sendMessage("book: " + ComponentSerializer.toString(page)));
            }
        };
    }
}
