// Stand-in for a Minecraft server with the Bukkit API: loads the plug-in that plugin.yml names and lets typed lines act as players.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.*;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
    private final PrintStream out;
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Person> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private Person player;

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) server.type(line);
    }

    public StandInServer(File folder, PrintStream out) throws Exception {
        this.out = out;
        for (String name : List.of("world", "world_nether", "world_the_end")) worlds.put(name, () -> name);
        Bukkit.setServer(this);
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) command, new PluginCommand());
        Logger logger = new Logger(name, null) {
            public void log(LogRecord record) { out.println("[" + name + "] " + record.getMessage()); }
        };
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + name), commands, logger);
        plugin.onEnable();
        type("join Steve");
    }

    public void type(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "join" -> player = players.computeIfAbsent(words[1].toLowerCase(), key -> new Person(words[1]));
                case "op" -> player.op = true;
                case "move" -> player.location = new Location(Objects.requireNonNull(getWorld(words[1]), "no world " + words[1]),
                        Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                        words.length > 5 ? Float.parseFloat(words[5]) : 0, words.length > 6 ? Float.parseFloat(words[6]) : 0);
                case "click" -> click(Integer.parseInt(words[1]));
                default -> Objects.requireNonNull(words[0].startsWith("/") ? commands.get(words[0].substring(1)) : null, "unknown command " + words[0])
                        .execute(player, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            }
        } catch (Exception e) {
            out.println("cannot run \"" + line + "\": " + (e.getCause() != null ? e.getCause() : e));
        }
    }

    private void click(int slot) throws Exception {
        Menu menu = Objects.requireNonNull(player.menu, "no menu open");
        InventoryClickEvent event = new InventoryClickEvent(player, menu.view, menu.items[slot]);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers run in listing order; event priority and ignoreCancelled are not
                // honoured as in Bukkit.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
            }
        }
        if (event.isCancelled()) player.say("click cancelled");
    }

    public World getWorld(String name) { return worlds.get(name); }
    /**
     * The plugin is ignored; Bukkit refuses registration for a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    /**
     * Exact name, ignoring case; Bukkit also falls back to the closest name prefix.
     */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
    /**
     * The holder is ignored and size is not checked, while Bukkit wants a multiple of nine up to
     * 54.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new Menu(size, title); }

    private class Person implements Player {
        final String name;
        Location location = new Location(getWorld("world"), 0, 64, 0, 0, 0);
        boolean op;
        Menu menu;

        Person(String name) { this.name = name; }

        public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
        public String getName() { return name; }
        public Location getLocation() { return location; }
        /**
         * Only the op flag counts, with no permission defaults or attachments.
         */
        public boolean hasPermission(String permission) { return op; }
        public void sendMessage(String message) { say(message); }
        /**
         * Volume and pitch are ignored; the sound is only logged.
         */
        public void playSound(Location at, Sound sound, float volume, float pitch) { say("sound " + sound); }
        public void closeInventory() { menu = null; say("closed menu"); }

        public boolean teleport(Location to) {
            location = to;
            say("teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " yaw " + to.getYaw() + " pitch " + to.getPitch());
            return true;
        }

        public InventoryView openInventory(Inventory inventory) {
            menu = (Menu) inventory;
            StringBuilder line = new StringBuilder("opened menu \"" + menu.title + "\"");
            for (int slot = 0; slot < menu.items.length; slot++) {
                if (menu.items[slot] != null) line.append(" | ").append(slot).append(' ').append(menu.items[slot].getType()).append(' ').append(menu.items[slot].getItemMeta().getDisplayName());
            }
            say(line.toString());
            return menu.view;
        }

        private void say(String text) { out.println("[" + name + "] " + text.replaceAll("\u00a7.", "")); }
    }

    private static class Menu implements Inventory {
        final String title;
        final ItemStack[] items;
        final InventoryView view = new InventoryView() { public String getTitle() { return title; } };

        Menu(int size, String title) { this.title = title; items = new ItemStack[size]; }

        public void setItem(int index, ItemStack item) { items[index] = item; }

        /**
         * Only empty slots are filled; Bukkit first merges into matching stacks.
         */
        public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
            HashMap<Integer, ItemStack> left = new HashMap<>();
            for (int i = 0; i < add.length; i++) {
                int slot = Arrays.asList(items).indexOf(null);
                if (slot < 0) left.put(i, add[i]); else items[slot] = add[i];
            }
            return left;
        }
    }
}
