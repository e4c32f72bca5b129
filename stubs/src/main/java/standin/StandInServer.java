// Stand-in server, not the real one: loads a plugin from its plugin.yml as a Bukkit server does,
// ticks 20 times a second and runs the lines typed on its console between ticks.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {

    public final PrintStream out;
    public final Map<String, Player> players = new HashMap<>();
    public final PluginManager pluginManager = new PluginManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World();
    private final JavaPlugin plugin;

    /** Loads and enables plugin.yml's main class, with root/plugins/NAME as its data folder. */
    @SuppressWarnings("unchecked")
    public StandInServer(File root, ClassLoader loader, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        // Loads only the one plugin named by plugin.yml on the given class loader, whereas Bukkit
        // loads every plugin jar in the plugins folder.
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        Map<String, PluginCommand> commands = new HashMap<>();
        for (String name : ((Map<String, Object>) yml.get("commands")).keySet())
            commands.put(name.toLowerCase(), new PluginCommand(name));
        File folder = new File(root, "plugins/" + yml.get("name"));
        folder.getParentFile().mkdirs();
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
        plugin.init((String) yml.get("name"), folder, commands);
        plugin.onLoad();
        plugin.setEnabled(true);
    }

    /** join NAME, give NAME MATERIAL AMOUNT, inv NAME, NAME /COMMAND ARGS... or /COMMAND ARGS... */
    public void line(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            if (w[0].equals("join"))
                players.put(w[1].toLowerCase(), new Player(w[1], new Location(world, players.size(), 64, 0)));
            else if (w[0].equals("give"))
                Bukkit.getPlayer(w[1]).getInventory().addItem(
                        new ItemStack(Material.valueOf(w[2].toUpperCase()), Integer.parseInt(w[3]), (short) 0));
            else if (w[0].equals("inv")) {
                ItemStack[] contents = Bukkit.getPlayer(w[1]).getInventory().getContents();
                for (int i = 0; i < contents.length; i++)
                    if (contents[i] != null)
                        out.println(w[1] + " slot " + i + ": " + contents[i]);
            } else if (w[0].startsWith("/"))
                dispatch(message -> out.println("[console] " + message), w);
            else if (w.length > 1 && w[1].startsWith("/") && Bukkit.getPlayer(w[0]) != null)
                dispatch(Bukkit.getPlayer(w[0]), Arrays.copyOfRange(w, 1, w.length));
            else
                out.println("Unknown line: " + line);
        } catch (RuntimeException e) {
            out.println("Cannot run '" + line + "': " + e);
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        PluginCommand command = plugin.getCommand(label);
        // Only the plugin's own commands exist, so Bukkit's built-in ones such as /help answer
        // "Unknown command." here.
        if (command == null || !plugin.isEnabled())
            sender.sendMessage("Unknown command.");
        else
            try {
                command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
            } catch (RuntimeException e) {
                plugin.getLogger().log(Level.SEVERE, "Error in /" + label, e);
                sender.sendMessage("An internal error occurred while running this command.");
            }
    }

    /** Arguments: [PLUGIN_JAR], else plugin.yml comes from the classpath. */
    public static void main(String[] args) throws Exception {
        ClassLoader loader = StandInServer.class.getClassLoader();
        if (args.length > 0)
            loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, loader);
        StandInServer server = new StandInServer(new File("."), loader,
                new PrintStream(System.out, true, "UTF-8"));
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
        thread.scheduleAtFixedRate(server.scheduler::tick, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String typed = line;
            thread.submit(() -> server.line(typed)).get();
        }
        thread.submit(() -> server.plugin.setEnabled(false)).get();
        thread.shutdown();
    }
}
