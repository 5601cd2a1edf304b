// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The server's part: it loads the plug-in named by plugin.yml, lets players join and runs their
 * commands. What it prints goes to the stream it is given.
 */
public class Server {

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * folder is the server's folder: a plug-in's data folder is plugins/<name>/ below it.
	 */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		pluginManager = new PluginManager(out);
	}

	/**
	 * Reads plugin.yml from the classpath, declares its commands, creates its main class and
	 * enables it.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<Object, Object>) declared).keySet()) {
				commands.put(name.toString(), new PluginCommand());
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * The player joins with the UUID an offline-mode server gives that name.
	 */
	public Player join(String name) {
		Player player = new Player(this, name,
				UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Runs a command line without its "/": a declared command through its executor; any other
	 * belongs to another plug-in (WorldEdit, say) and is only printed.
	 */
	public void dispatchCommand(Player player, String line) {
		String[] words = line.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command != null && command.getExecutor() != null) {
			command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			log(player.getName() + " issued server command: /" + line);
		}
	}

	public void log(String line) {
		out.println(line);
	}
}
