/*
 * Drives AlphaGift end to end through StandInServer, which reads plugin.yml from the test
 * classpath, enables the plugin and prints every chat line, sound and item drop to one stream.
 * Each test gets a fresh temporary root, starts a server with start, types console and player
 * lines through type, and compares the captured text, colour codes included, or the saved
 * config.yml. Together the tests cover default config writing, moving the held item, cooldowns,
 * refusal messages, toggling and a listener cancelling GiftToggleEvent.
 */
package com.oblatra.alphagift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oblatra.alphagift.events.GiftToggleEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/** Runs AlphaGift on the stand-in server, which loads it from plugin.yml as a server does. */
class AlphaGiftTest {

    /**
     * Each expected line ends in a newline because Player.sendMessage prints through println, and
     * the bracketed prefix is the name of the player who receives the message.
     */
    private static final String SENT = "[Alice] §aPresentado, §eBob §arecebeu o seu presente!\n";
    private static final String WAIT = "[Alice] §cAguarde §e10 segundos §cpara presentear novamente!\n";
    private static final String OFF = "[Bob] §aAgora, você pode receber presentes.\n";

    @TempDir
    File root;
    /**
     * Collects everything the server prints through the autoflushing UTF-8 PrintStream made in
     * start, so type can read it back as text.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    private Path config() {
        return root.toPath().resolve("plugins/AlphaGift/config.yml");
    }

    /**
     * Parses config.yml from disk, so it sees only what the plugin has saved, not changes made in
     * memory through getConfig().set.
     */
    private Map<String, Object> written() throws Exception {
        return new Yaml().load(new String(Files.readAllBytes(config()), StandardCharsets.UTF_8));
    }

    private void start() throws Exception {
        // Each call builds a new server on the same root and reloads the plugin, so the second
        // start in the first test reads the file edited in between.
        server = new StandInServer(root, getClass().getClassLoader(), new PrintStream(out, true, "UTF-8"));
    }

    /** Types the lines on the server's console and returns what it printed meanwhile. */
    private String type(String... lines) {
        // Clearing first means the result holds only the output caused by these lines.
        out.reset();
        for (String line : lines)
            server.line(line);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    @SuppressWarnings("unchecked")
    void startWritesDefaultsKeepsEditsAndRegistersCommands() throws Exception {
        start();
        Map<String, Object> defaults = written();
        // The first start finds no config.yml, so it must write the defaults: a 10 second
        // cooldown, the LEVEL_UP sound and ten messages.
        assertEquals(10, defaults.get("cooldown"));
        assertEquals("LEVEL_UP", defaults.get("sound"));
        Map<String, Object> messages = (Map<String, Object>) defaults.get("messages");
        assertEquals(10, messages.size());
        assertEquals("§aAgora, você pode receber presentes.", messages.get("toggle-off"));

        // Replacing the file with only a cooldown checks that a restart keeps the edited value and
        // puts the missing messages back unchanged.
        Files.write(config(), "cooldown: 3\n".getBytes(StandardCharsets.UTF_8));
        start();
        Map<String, Object> kept = written();
        assertEquals(3, kept.get("cooldown"));
        assertEquals(messages, kept.get("messages"));
        // Both commands typed on the console must give the same player-only message, which shows
        // both are registered and reach the plugin rather than answering "Unknown command.".
        assertEquals(type("/gifttoggle"), type("/gift Bob"));
        assertEquals("[console] §cSomente jogadores IN-GAME podem enviar presentes!\n", type("/gift Bob"));
    }

    @Test
    void giftMovesOnlyTheHeldStackAndStartsTheCooldown() throws Exception {
        start();
        // Alice's two gives fill slots 0 and 1, because addItem never merges stacks, and only the
        // held slot 0 moves to Bob. The lower-case "bob" still finds Bob, and each player hears
        // LEVEL_UP at their own x (Alice 0, Bob 1, from join order). A second gift then meets the
        // 10 second cooldown.
        assertEquals(SENT + "[Bob] §aPresente recebido de §eAlice §avá ver oque é!\n"
                + "sound LEVEL_UP at 0.0,64.0,0.0\nsound LEVEL_UP at 1.0,64.0,0.0\n"
                + "Alice slot 1: DIAMOND x5\nBob slot 0: DIAMOND x5\n" + WAIT,
                type("join Alice", "join Bob", "give Alice DIAMOND 5", "give Alice DIAMOND 5", "Alice /gift bob",
                        "inv Alice", "inv Bob", "Alice /gift Bob"));
        // Thirty-six single stones fill every one of Carol's 36 slots, so Bob's gift cannot fit
        // and must be dropped at Carol's location, x 2.0 as the third player to join.
        String[] full = new String[36];
        Arrays.fill(full, "give Carol STONE 1");
        type("join Carol");
        type(full);
        assertTrue(type("Bob /gift Carol").startsWith("drop DIAMOND x5 at 2.0"));
    }

    @Test
    void giftRefusalsAndErrors() throws Exception {
        start();
        type("join Alice", "join Bob");
        // The offline message comes while Alice's hand is still empty, so the target check runs
        // before the held-item check.
        assertEquals("[Alice] §cPresenteie um amigo! Mas você deve informar seu nick primeiro...\n", type("Alice /gift"));
        assertEquals("[Alice] §cOops.. Parece que este jogador não está online!\n", type("Alice /gift Carol"));
        assertEquals("[Alice] §cEnvie um item como presente para seu amigo, pegue-o na mão!\n", type("Alice /gift Bob"));
        // The unknown sound name must end the first gift in an exception, which dispatch reports
        // as an internal error. The next gift still meets the cooldown, so the cooldown was
        // started before the failure.
        AlphaGift.getInstance().getConfig().set("sound", "NOPE");
        assertTrue(type("give Alice DIAMOND 1", "Alice /gift Bob", "Alice /gift Bob").endsWith(
                "[Alice] An internal error occurred while running this command.\n" + WAIT));
    }

    @Test
    void cooldownCountsDownEachSecond() throws Exception {
        start();
        // At 20 ticks a second, tick 40 is two seconds into a 3 second cooldown, so one second
        // remains and the singular "segundo" is expected.
        AlphaGift.getInstance().getConfig().set("cooldown", 3);
        // Each gift empties slot 0, so a stone is given again to have something in hand for the
        // next attempt.
        type("join Alice", "join Bob", "give Alice DIAMOND 1", "Alice /gift Bob", "give Alice STONE 1");
        for (int tick = 1; tick <= 80; tick++) {
            server.scheduler.tick();
            if (tick == 40)
                assertEquals("[Alice] §cAguarde §e1 segundo §cpara presentear novamente!\n", type("Alice /gift Bob"));
            if (tick == 60) {
                // By tick 60 all three seconds have passed, so this gift goes through. Setting the
                // cooldown to 0 first means the gift made here leaves no wait for the one after
                // the loop.
                AlphaGift.getInstance().getConfig().set("cooldown", 0);
                assertTrue(type("Alice /gift Bob", "give Alice STONE 1").startsWith(SENT));
            }
        }
        assertTrue(type("Alice /gift Bob").startsWith(SENT));
    }

    @Test
    void toggleBlocksAndUnblocksGifts() throws Exception {
        start();
        type("join Alice", "join Bob", "give Alice DIAMOND 1");
        // The first toggle blocks Bob from receiving, and the second unblocks him.
        assertEquals("[Bob] §cAgora, você não pode mais receber presentes.\n", type("Bob /gifttoggle"));
        assertEquals("[Alice] §eBob §cnão quer receber presentes no momento.\n", type("Alice /gift Bob"));
        assertEquals(OFF, type("Bob /gifttoggle"));
        assertTrue(type("Alice /gift Bob").startsWith(SENT));
    }

    @Test
    void cancelledToggleChangesNothing() throws Exception {
        start();
        List<Boolean> toggled = new ArrayList<>();
        // The listener records each event's isToggled value and cancels only the second event. The
        // second /gifttoggle therefore prints nothing, and the repeated true shows that the third
        // toggle asks for the same change again because the cancelled one was not applied.
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(GiftToggleEvent e) {
                toggled.add(e.isToggled());
                e.setCancelled(toggled.size() == 2);
            }
        }, AlphaGift.getInstance());
        type("join Bob", "Bob /gifttoggle");
        assertEquals("", type("Bob /gifttoggle"));
        assertEquals(OFF, type("Bob /gifttoggle"));
        assertEquals(Arrays.asList(false, true, true), toggled);
    }
}
