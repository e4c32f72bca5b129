/*
 * Plugin entry point that holds the in-memory state the gift commands share: a list of players who
 * refuse gifts, and a map from each player to the seconds of gift cooldown left. On enable it
 * creates the data folder and config file, writes any missing default settings, registers the two
 * command executors, then starts a once-a-second task that counts cooldowns down. Commands read
 * and change the shared collections directly through the static getters. Nothing in these files
 * saves those collections, so they start empty on each load.
 */
package com.oblatra.alphagift;

import com.oblatra.alphagift.commands.Gift;
import com.oblatra.alphagift.commands.GiftToggle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class AlphaGift
        extends JavaPlugin {
    
    /**
     * Set in onLoad, before onEnable, so objects built during enable can reach the plugin. Utils,
     * for example, reads the config in its field initialiser.
     */
    private static AlphaGift instance;
    private static final List<UUID> dont = new ArrayList<>();
    private static final Map<UUID,Integer> cooldowns = new HashMap<>();
    
    @Override
    public void onLoad() {
        instance = this;
    }

    @Override
    public void onEnable() {
        try {
            folder();
            config();
            commands();
            schedule();
        } catch (Exception e) {
            // A failure in any of the four steps skips the steps after it and disables the plugin,
            // so the commands may be left unregistered.
            getLogger().severe("Falha ao habilitar plugin: " + e.getMessage());
            setEnabled(false);
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void folder() throws IOException {
        if (!getDataFolder().exists())
            getDataFolder().mkdir();
        final File f = new File(getDataFolder(), "config.yml");
        if (!f.exists())
            f.createNewFile();
    }

    /**
     * Keys with dots become nested YAML sections. A key already in the file keeps its value, so
     * only missing defaults are added before saving.
     */
    private void config() {
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("cooldown", 10);
        map.put("sound", "LEVEL_UP");
        map.put("messages.ingame", "&cSomente jogadores IN-GAME podem enviar presentes!");
        map.put("messages.time", "&cAguarde &e{0} &cpara presentear novamente!");
        map.put("messages.inform", "&cPresenteie um amigo! Mas você deve informar seu nick primeiro...");
        map.put("messages.notonline", "&cOops.. Parece que este jogador não está online!");
        map.put("messages.warn", "&cEnvie um item como presente para seu amigo, pegue-o na mão!");
        map.put("messages.gift-sent", "&aPresentado, &e{0} &arecebeu o seu presente!");
        map.put("messages.gift-received", "&aPresente recebido de &e{0} &avá ver oque é!");
        map.put("messages.blocked", "§e{0} §cnão quer receber presentes no momento.");
        map.put("messages.toggle-on", "§cAgora, você não pode mais receber presentes.");
        map.put("messages.toggle-off", "§aAgora, você pode receber presentes.");
        map.forEach((k,v) -> {
            if (!getConfig().contains(k))
                getConfig().set(k, v);
        });
        saveConfig();
    }

    private void commands() {
        getCommand("gift").setExecutor(new Gift());
        getCommand("gifttoggle").setExecutor(new GiftToggle());
    }

    /**
     * Runs every 20 ticks (about one second), first after 20 ticks. Each run lowers every cooldown
     * by one and drops entries at 1 or below, so the values are seconds left. For example,
     * cooldown 10 is gone after ten runs.
     */
    private void schedule() {
        new BukkitRunnable() {
            @Override
            public void run() {
                // The iterator's remove drops entries while looping without a
                // ConcurrentModificationException. The task runs on the main thread, as command
                // handling does.
                Iterator<Map.Entry<UUID, Integer>> it = cooldowns.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<UUID,Integer> en = it.next();
                    if (en.getValue() <= 1)
                        it.remove();
                    else en.setValue(en.getValue()-1);
                }
            }
        }.runTaskTimer(this, 20L, 20L);
    }

    public static AlphaGift getInstance() {
        return instance;
    }

    public static List<UUID> getDont() {
        return dont;
    }

    public static Map<UUID, Integer> getCooldowns() {
        return cooldowns;
    }
}
