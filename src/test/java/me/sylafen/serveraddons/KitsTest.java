/*
 * Drives the plugin's kit commands through the stub server with console-style lines, checking
 * captured output and the shared static config. Before each test the config's top-level keys are
 * cleared, System.out is captured, and a fresh server enables the plugin; Steve joins as op
 * holding 16 bread, Alex joins without op. CLAIM adds a starter kit from Steve's inventory, ops
 * Alex, opens the menu and clicks slot 0.
 */
package me.sylafen.serveraddons;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import me.sylafen.serverutils.main;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;

public class KitsTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Bukkit server;
	private Player alex;
	private static final String[] CLAIM = {"Steve /addkit starter APPLE 5", "op Alex", "Alex /kits", "click Alex 0"};

	@Before
	public void start() throws Exception {
		// The static cfg outlives each test, so earlier kits and cooldowns would leak in.
		for (String key : main.cfg.getKeys(false)) main.cfg.set(key, null);
		System.setOut(new PrintStream(out, true));
		server = new Bukkit();
		run("join Steve", "op Steve", "give Steve BREAD 16", "join Alex");
		alex = server.players.get("Alex");
	}

	/**
	 * Resets the capture so only these lines' output is returned.
	 */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.line(line);
		return out.toString();
	}

	/**
	 * -1 means Alex has no starter cooldown key.
	 */
	private int cooldownAfter(int ticks) {
		for (int i = 0; i < ticks; i++) server.tick();
		return main.cfg.getInt(alex.getUniqueId() + ".kits.starter", -1);
	}

	@Test
	public void enable() throws Exception {
		assertTrue(Files.readString(main.file.toPath()).contains("kits: {}"));
		assertEquals(server.plugin, server.listeners.get(0));
		// Expects a 20-tick delay and period; the runnable is taken from the task itself because
		// records compare it too.
		assertEquals(new Bukkit.Task(server.tasks.get(0).run(), 20, 20), server.tasks.get(0));
	}

	@Test
	public void addkit() throws Exception {
		assertEquals("Steve: Kit added.\n", run("Steve /addkit starter APPLE 5"));
		assertEquals("[QlJFQUQgMTY=]", main.cfg.getStringList("kits.starter.inv").toString()); // "BREAD 16"
		assertEquals("APPLE", main.cfg.getString("kits.starter.mat"));
		assertEquals(5, main.cfg.getInt("kits.starter.cd"));
	}

	@Test
	public void kits() throws Exception {
		run("Steve /addkit starter APPLE 5", "Steve /addkit miner STONE 0");
		assertEquals("Alex opened Kits | 0: 1 APPLE named starter | 1: 1 STONE named miner\n", run("Alex /kits"));
		assertEquals(54, alex.open.getContents().length);
	}

	@Test
	public void claim() throws Exception {
		run(CLAIM);
		assertEquals(5, cooldownAfter(0));
		assertEquals("16 BREAD", alex.getInventory().getItem(0).toString());
	}

	@Test
	public void countdown() throws Exception {
		run(CLAIM);
		// The task first runs at tick 20 and then every 20 ticks, each run lowering 5 by one: 4
		// after 20 ticks, 0 after 100, key gone after 120, so clicking again succeeds into slot 1.
		assertEquals(4, cooldownAfter(20));
		assertEquals(0, cooldownAfter(80));
		assertEquals(-1, cooldownAfter(20));
		run("click Alex 0");
		assertEquals("16 BREAD", alex.getInventory().getItem(1).toString());
	}

	@Test
	public void commandErrors() throws Exception {
		assertEquals("CONSOLE: You're not a player!\n", run("/kits"));
		assertEquals("Steve: there are no kits!\n", run("Steve /kits"));
		assertEquals("Alex: you don't have access to that command!\n", run("Alex /addkit x APPLE 5"));
		String usage = "Steve: /addkit <name> <material> <cooldown>\n";
		assertEquals(usage, run("Steve /addkit x APPLE"));
		assertEquals(usage, run("Steve /addkit x NOPE 5"));
		assertEquals("Steve: soon is not a valid number!\n", run("Steve /addkit x APPLE soon"));
		// 54 kits fill the 54-slot menu, so the next is refused.
		for (int i = 0; i < 54; i++) run("Steve /addkit k" + i + " APPLE 5");
		assertEquals("Steve: maximum number of kits reached!\n", run("Steve /addkit k54 APPLE 5"));
	}

	@Test
	public void clickErrors() throws Exception {
		run("Steve /addkit starter APPLE 5", "Alex /kits");
		assertEquals("Alex closed the inventory\nAlex: You're not allowed to use this kit.\n", run("click Alex 0"));
		for (String slot : new String[] {"1", "54", "-999"}) {
			run("Alex /kits");
			assertEquals("Alex closed the inventory\n", run("click Alex " + slot));
		}
		run(CLAIM);
		// A claim within the cooldown reports the seconds left.
		assertEquals("Alex: You're not allowed to use this kit for another 5 seconds.\n", run("click Alex 0"));
	}
}
