package com.oblatra.alphagift;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/**
 * Runs AlphaGift on the stand-in server, which loads it from plugin.yml as a server does.
 */
class AlphaGiftTest {

    @TempDir
    File root;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    private Path config() {
        return root.toPath().resolve("plugins/AlphaGift/config.yml");
    }

    private Map<String, Object> written() throws Exception {
        return new Yaml().load(new String(Files.readAllBytes(config()), StandardCharsets.UTF_8));
    }

    private void start() throws Exception {
        server = new StandInServer(root, getClass().getClassLoader(), new PrintStream(out, true, "UTF-8"));
    }

    /** Types the lines on the server's console and returns what it printed meanwhile. */
    private String type(String... lines) {
        out.reset();
        for (String line : lines)
            server.line(line);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    @SuppressWarnings("unchecked")
    void startWritesDefaultsKeepsEditsAndRegistersCommands() throws Exception {
        start();
        assertEquals(10, written().get("cooldown"));
        assertEquals("LEVEL_UP", written().get("sound"));
        Map<String, Object> messages = (Map<String, Object>) written().get("messages");
        assertEquals(10, messages.size());
        assertEquals("§aAgora, você pode receber presentes.", messages.get("toggle-off"));

        Files.write(config(), "cooldown: 3\n".getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals(3, written().get("cooldown"));
        assertEquals(messages, written().get("messages"));
        assertEquals("[console] §cSomente jogadores IN-GAME podem enviar presentes!\n", type("/gift Bob"));
        assertEquals("[console] §cSomente jogadores IN-GAME podem enviar presentes!\n", type("/gifttoggle"));
    }
}
