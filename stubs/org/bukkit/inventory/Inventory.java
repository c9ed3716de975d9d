// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) { contents = new ItemStack[size]; this.title = title; }

	public String getTitle() { return title; }

	public ItemStack[] getContents() { return contents; }

	public ItemStack getItem(int slot) { return contents[slot]; }

	/**
	 * First empty slot only; Bukkit also merges stacks and returns leftovers.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < contents.length; i++) if (contents[i] == null) { contents[i] = item; return; }
	}

	public String toString() {
		String text = title;
		for (int i = 0; i < contents.length; i++) if (contents[i] != null) text += " | " + i + ": " + contents[i];
		return text;
	}
}
