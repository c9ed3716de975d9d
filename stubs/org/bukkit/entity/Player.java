// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final Inventory inventory = new Inventory(36, "inventory");
	public Inventory open;

	public Player(String name) { super(name, false); }

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

	public Inventory getInventory() { return inventory; }

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " opened " + inventory);
	}

	public void closeInventory() {
		open = null;
		System.out.println(name + " closed the inventory");
	}
}
