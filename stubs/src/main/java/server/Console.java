// Stand-in for the Minecraft server, written from the plug-in's calls: the host that loads the plug-ins
// and lets a person act as players, one action a line.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.material.Wool;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class Console {

	private static final List<JavaPlugin> plugins = new ArrayList<>();
	private static final Map<String, Player> players = new HashMap<>();
	private static final World world = new World();
	private static final CommandSender console = message -> System.out.println("[console] " + message);

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		File folder = new File("plugins");
		folder.mkdir();
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			// Each plug-in is enabled as soon as its jar loads, in whatever order listFiles gives,
			// whereas the real server first loads every plug-in, sorts them by their declared
			// dependencies and only then enables them.
			plugins.add(JavaPluginLoader.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Console.class.getClassLoader())));
			System.out.println("Enabled " + jar.getName());
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				act(line.split(" ", -1));
			} catch (Exception e) {
				e.printStackTrace(System.out);
			}
		}
	}

	private static void act(String[] words) throws Exception {
		String[] rest = Arrays.copyOfRange(words, Math.min(3, words.length), words.length);
		switch (words[0]) {
		case "join":
			players.put(words[1], new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
			break;
		case "hold":
			player(words[1]).setItemInHand(new ItemStack(Material.valueOf(words[2])));
			break;
		case "give":
			give(player(words[1]).getInventory(), DyeColor.valueOf(words[2]), Integer.parseInt(words[3]));
			break;
		case "left":
		case "right":
			Action action = words[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
			Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player(words[1]), action, block(words, 2)));
			break;
		case "cmd":
			command(words[2]).execute(words[1].equals("console") ? console : player(words[1]), words[2], rest);
			break;
		case "tab":
			System.out.println(command(words[2]).tabComplete(player(words[1]), words[2], rest));
			break;
		case "wool":
			block(words, 1).setTypeIdAndData(Material.WOOL.getId(), DyeColor.valueOf(words[4]).getData(), false);
			break;
		case "block":
			Block block = block(words, 1);
			System.out.println(block.getType() + (block.getType() == Material.WOOL ? " " + DyeColor.values()[block.getData()] : ""));
			break;
		case "inv":
			ItemStack[] contents = player(words[1]).getInventory().getContents();
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] != null) {
					System.out.println(slot + ": " + contents[slot].getType() + " x" + contents[slot].getAmount()
							+ (contents[slot].getType() == Material.WOOL ? " " + ((Wool) contents[slot].getData()).getColor() : ""));
				}
			}
			break;
		case "tick":
			// Time passes here only through this action, whereas the real server advances about
			// twenty ticks a second on its own.
			Bukkit.getScheduler().tick(Integer.parseInt(words[1]));
			break;
		case "":
			break;
		default:
			System.out.println("Unknown action: " + words[0]);
		}
	}

	/**
	 * Puts the wool into free slots, at most 64 to a slot.
	 */
	private static void give(PlayerInventory inventory, DyeColor color, int amount) {
		ItemStack[] contents = inventory.getContents();
		for (int slot = 0; slot < contents.length && amount > 0; slot++) {
			if (contents[slot] == null) {
				inventory.setItem(slot, new ItemStack(Material.WOOL, Math.min(amount, 64), color.getData()));
				amount -= 64;
			}
		}
	}

	private static Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException("No player " + name + " has joined");
		}
		return players.get(name);
	}

	private static Block block(String[] words, int from) {
		return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	private static PluginCommand command(String label) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getCommand(label) != null) {
				return plugin.getCommand(label);
			}
		}
		throw new IllegalArgumentException("Unknown command: " + label);
	}
}
