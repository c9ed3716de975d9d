// Bukkit API stand-in.
package org.bukkit;

/**
 * There are only four constants here, unlike Bukkit's full Material enum.
 */
public enum Material { APPLE, BREAD, DIAMOND_SWORD, STONE }
