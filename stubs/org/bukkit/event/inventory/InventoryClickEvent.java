// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Inventory getInventory() { return inventory; }

	public int getSlot() { int top = inventory.getContents().length; return slot < top ? slot : slot - top; }

	public int getRawSlot() { return slot; }

	public Player getWhoClicked() { return whoClicked; }

	public void setCancelled(boolean cancel) {} // the host moves no items on a click
}
