/*
 * Shared helpers for the tests: start() loads the plug-in once and gives each test a new world and
 * an empty pictures folder. Clicks, command runs and tab completion go through the loaded plug-in,
 * while wool() and setWool() read and write blocks in the same static world. picture() and
 * pixels() write and read the plug-in's PNG files.
 */
package me.dalsario.Paintings;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * The plug-in loaded once from plugin.yml by the stand-in server, and the ways a player acts on it.
 */
public final class TestServer {

	/**
	 * Expected to be created on enable; start() lists it, and a missing folder makes listFiles
	 * return null.
	 */
	public static final File PAINTINGS = new File("plugins/Paintings!/Paintings");
	/** 3 wide and 2 high; the second pixel is near GREEN (0,128,0) */
	public static final int[][] CAT = { { 0xFF0000, 0x10800A, 0x0000FF }, { 0xFFFFFF, 0x000000, 0xFFFF00 } };
	public static World world;
	/**
	 * Enabled only once per run; later starts keep the same plug-in with its commands and
	 * listeners.
	 */
	private static JavaPlugin plugin;

	private TestServer() {
	}

	/**
	 * Loads and enables the plug-in the first time; each time, a new world and no pictures.
	 */
	public static void start() throws Exception {
		if (plugin == null) {
			new File("plugins").mkdir();
			// Removed before the first load so that enabling writes its defaults afresh.
			new File("plugins/Paintings!/Settings.yml").delete();
			plugin = JavaPluginLoader.load(TestServer.class.getClassLoader());
		}
		world = new World();
		// Only files directly inside are removed; a non-empty subfolder would stay, since
		// File.delete fails on it.
		for (File file : PAINTINGS.listFiles()) {
			file.delete();
		}
	}

	public static Player player(Material hand, String... permissions) {
		Player player = new Player("Steve", permissions);
		player.setItemInHand(new ItemStack(hand));
		return player;
	}

	public static PlayerInteractEvent click(Player player, Action action, int x, int y, int z) throws Exception {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, world.getBlockAt(x, y, z));
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	public static void select(Player player, int[] left, int[] right) throws Exception {
		// The left bound goes first, because painting bounds refuse a right bound that has no left
		// one.
		click(player, Action.LEFT_CLICK_BLOCK, left[0], left[1], left[2]);
		click(player, Action.RIGHT_CLICK_BLOCK, right[0], right[1], right[2]);
	}

	public static void command(CommandSender sender, String... args) {
		plugin.getCommand("paintings").execute(sender, "paintings", args);
	}

	public static List<String> tab(Player player, String... args) {
		return plugin.getCommand("paintings").tabComplete(player, "paintings", args);
	}

	public static String last(Player player) {
		// Throws if the player has had no message yet.
		return player.messages.get(player.messages.size() - 1);
	}

	public static void tick(int ticks) {
		Bukkit.getScheduler().tick(ticks);
	}

	public static DyeColor wool(int x, int y, int z) {
		Block block = world.getBlockAt(x, y, z);
		// Indexes DyeColor by the block's data, which relies on ordinals matching wool data; a
		// block that is not wool gives null.
		return block.getType() == Material.WOOL ? DyeColor.values()[block.getData()] : null;
	}

	public static void setWool(int x, int y, int z, DyeColor color) {
		world.getBlockAt(x, y, z).setTypeIdAndData(Material.WOOL.getId(), color.getData(), false);
	}

	/**
	 * Writes rows of 0xRRGGBB pixels, top row first, as name.png.
	 */
	public static void picture(String name, int[][] rows) throws IOException {
		// The width comes from the first row, so every row must be at least that long;
		// TYPE_INT_RGB keeps no alpha.
		BufferedImage image = new BufferedImage(rows[0].length, rows.length, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < rows.length; y++) {
			image.setRGB(0, y, rows[0].length, 1, rows[y], 0, rows[0].length);
		}
		ImageIO.write(image, "png", new File(PAINTINGS, name + ".png"));
	}

	public static int[][] pixels(String name) throws IOException {
		BufferedImage image = ImageIO.read(new File(PAINTINGS, name + ".png"));
		int[][] rows = new int[image.getHeight()][image.getWidth()];
		for (int y = 0; y < rows.length; y++) {
			for (int x = 0; x < rows[y].length; x++) {
				// getRGB returns ARGB with the alpha byte set, so masking makes the values
				// comparable to 0xRRGGBB constants.
				rows[y][x] = image.getRGB(x, y) & 0xFFFFFF;
			}
		}
		return rows;
	}
}
