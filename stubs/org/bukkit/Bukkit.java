// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Bukkit server;
	private final YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final List<Listener> listeners = new ArrayList<>();
	public final List<Task> tasks = new ArrayList<>();
	public final JavaPlugin plugin;
	private long ticks;

	public record Task(Runnable run, long first, long period) {}

	public Bukkit() throws Exception {
		server = this;
		plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static Bukkit getPluginManager() { return server; }

	public static Bukkit getScheduler() { return server; }

	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }

	/**
	 * Owner is ignored and size unchecked; Bukkit keeps the owner as holder and rejects sizes not
	 * a multiple of 9.
	 */
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable run, long delay, long period) {
		tasks.add(new Task(run, ticks + delay, period));
		return tasks.size();
	}

	public void tick() {
		ticks++;
		for (Task t : tasks) if (ticks >= t.first && (ticks - t.first) % t.period == 0) t.run.run();
	}

	public void line(String line) throws Exception {
		String[] w = line.split(" ");
		Player p = players.get(w[w.length > 1 ? 1 : 0]);
		switch (w[0]) {
			case "join" -> players.put(w[1], new Player(w[1]));
			case "op" -> p.op = true;
			case "give" -> p.getInventory().addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
			case "inv" -> System.out.println(w[1] + "'s " + p.getInventory());
			case "click" -> {
				if (p.open == null) return;
				InventoryClickEvent event = new InventoryClickEvent(p, p.open, Integer.parseInt(w[2]));
				// Each @EventHandler method of every listener gets the event whatever its
				// parameter type, while Bukkit dispatches by the event class.
				for (Listener l : listeners)
					for (Method m : l.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) m.invoke(l, event);
			}
			default -> {
				CommandSender sender = line.startsWith("/") ? new CommandSender("CONSOLE", true) : players.get(w[0]);
				String[] c = line.substring(line.indexOf('/') + 1).split(" ");
				if (!yml.contains("commands." + c[0])) sender.sendMessage("Unknown command.");
				else if (!plugin.onCommand(sender, new Command(c[0]), c[0], Arrays.copyOfRange(c, 1, c.length)))
					sender.sendMessage(yml.getString("commands." + c[0] + ".usage"));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Bukkit s = new Bukkit();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() { synchronized (s) { s.tick(); } }
		}, 50, 50);
		Scanner in = new Scanner(System.in);
		for (String l; in.hasNextLine() && !(l = in.nextLine()).equals("stop");)
			synchronized (s) {
				try { s.line(l); } catch (Exception e) { e.printStackTrace(); }
			}
		timer.cancel();
	}
}
