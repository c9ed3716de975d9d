/*
 * Static config file and its YAML, read once at class load.
 */
package me.sylafen.serverutils;

import java.io.File;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class main {
	public static final File file = new File("plugins/ServerUtils/config.yml");
	public static final YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	static {
		// Runs after cfg has loaded.
		file.getParentFile().mkdirs();
	}
}
