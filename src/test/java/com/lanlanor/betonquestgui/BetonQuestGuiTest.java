package com.lanlanor.betonquestgui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlanor.betonquestgui.version.BookQuest_v1_19_R1;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.betonquest.betonquest.BetonQuest;
import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_19_R1.CraftServer;
import org.junit.Before;
import org.junit.Test;

// Runs in target/ on the stand-in server's console; Steve is an operator, Alex is not.
public class BetonQuestGuiTest {
    private final Path config = Path.of("plugins/BetonQuestGui/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        // saveDefaultConfig copies the jar's config.yml only when none exists, so deleting it here
        // keeps the colour edited in reloadTakesTheEditedColours from reaching later tests.
        Files.deleteIfExists(config);
        // Autoflush with UTF-8, so the §-codes and Chinese help text compare exactly.
        System.setOut(new PrintStream(out, true, UTF_8));
        CraftServer.start();
        CraftServer.run("op Steve");
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            CraftServer.run(line);
            // Draining the task queue after every line makes a talk line's book appear before the
            // next line runs.
            CraftServer.tick();
        }
        return out.toString(UTF_8);
    }

    @Test
    public void startSavesConfigRegistersBookIOAndLoadsTheBook() {
        assertTrue(Files.exists(config));
        assertEquals(BookIO.class, BetonQuest.getInstance().getConvIO("bookIO"));
        assertTrue(BetonQuestGui.betonQuestGui.getBookQuest() instanceof BookQuest_v1_19_R1);
        BetonQuest.getInstance().registerConversationIO("bookIO", null);
        // With a String as the server, getVersion yields lang (from java.lang), so no version
        // class matches and bookIO is expected to stay unregistered.
        Bukkit.setServer("");
        new BetonQuestGui().onEnable();
        assertEquals(null, BetonQuest.getInstance().getConvIO("bookIO"));
    }

    @Test
    public void bookOpensOnTheNextTickWithColoursHoversAndClicks() throws Exception {
        CraftServer.run("talk Alex bookIO Bob|Hi|Yes|No");
        // Before a tick only the chat lines are printed, because the book is still waiting in the
        // task queue.
        assertEquals("[Alex] Bob: Hi\n[Alex] Yes\n[Alex] No\n", out.toString(UTF_8));
        out.reset();
        CraftServer.tick();
        assertEquals("""
                [Alex] book: {"extra":[{"hoverEvent":{"action":"show_text","value":[{"text":"Bob"}]},"text":"§4Bob: \\n"},\
                {"hoverEvent":{"action":"show_text","value":[{"text":"Hi"}]},"text":"§0Hi \\n"},\
                {"text":"§8--------------\\n"},\
                {"clickEvent":{"action":"run_command","value":"/bqb chat 1"},\
                "hoverEvent":{"action":"show_text","contents":"Yes"},"text":"§1Yes\\n\\n"},\
                {"clickEvent":{"action":"run_command","value":"/bqb chat 2"},\
                "hoverEvent":{"action":"show_text","contents":"No"},"text":"§1No\\n\\n"}],"text":""}
                """, out.toString(UTF_8));
        // With no player options, the separator line is left out of the book.
        assertTrue(!run("talk Alex bookIO Bob|Hi").contains("---"));
    }

    @Test
    public void chatSaysTheNumberWhenThereIsOne() throws Exception {
        // A bare /bqb chat prints nothing, so only the 2 is echoed as Alex's chat.
        assertEquals("<Alex> 2\n", run("Alex: /bqb chat 2", "Alex: /bqb chat"));
    }

    @Test
    public void helpAndReloadOnlyForConsoleAndOperators() throws Exception {
        String title = "§b-----BetonQuestBook使用帮助-----\n";
        String usage = "§b/bqb reload 重载config配置文件\n";
        // The console sees help untagged and Steve sees it tagged, while Alex's /bqb and /bqb
        // reload print nothing.
        assertEquals(title + usage + "[Steve] " + title + "[Steve] " + usage,
                run("bqb", "Alex: /bqb", "Alex: /bqb reload", "Steve: /bqb"));
    }

    @Test
    public void reloadTakesTheEditedColours() throws Exception {
        run("talk Alex bookIO Bob|Hi");
        Files.writeString(config, Files.readString(config).replace("&4", "&2"));
        String output = run("bqb reload", "talk Alex bookIO Bob|Hi");
        assertTrue(output.startsWith("§a重新加载config配置文件\n"));
        assertTrue(output.contains("\"§2Bob: "));
    }
}
