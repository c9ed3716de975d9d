/*
 * Turns stacks into text lines and back; encrypt and decrypt are plain Base64 over UTF-8, so
 * stored lines need serializeItems then encrypt, and reading them needs decrypt then
 * deserializeItems.
 */
package me.sylafen.api;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/** Kit contents as config lines: one "MATERIAL AMOUNT" line per stack, stored in Base64. */
public class Serializer {
	/**
	 * Empty slots are skipped, so slot positions are lost.
	 */
	public static List<String> serializeItems(final ItemStack[] items) {
		return Arrays.stream(items).filter(Objects::nonNull).map(is -> is.getType() + " " + is.getAmount()).toList();
	}

	public static List<String> encrypt(final List<String> lines) {
		return lines.stream().map(s -> Base64.getEncoder().encodeToString(s.getBytes(UTF_8))).toList();
	}

	public static List<String> decrypt(final List<String> lines) {
		return lines.stream().map(s -> new String(Base64.getDecoder().decode(s), UTF_8)).toList();
	}

	/**
	 * A line lacking an amount, with an unknown material name or with a non-numeric amount throws.
	 */
	public static ItemStack[] deserializeItems(final List<String> lines) {
		return lines.stream().map(s -> s.split(" ")).map(p -> new ItemStack(Material.valueOf(p[0]), Integer.parseInt(p[1]))).toArray(ItemStack[]::new);
	}
}
