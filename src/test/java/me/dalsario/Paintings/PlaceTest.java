/*
 * Tests placing pictures: a player holding a painting selects bounds and runs place, and the wool
 * is expected to appear block by block on the scheduler, so tests advance time with tick() before
 * reading colours back. An upright picture's bottom row sits one block above the left bound.
 */
package me.dalsario.Paintings;

import static me.dalsario.Paintings.TestServer.*;
import static org.bukkit.DyeColor.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Wool;
import org.junit.Before;
import org.junit.Test;

public class PlaceTest {

	/**
	 * Rebuilt in setUp with a painting in hand and freePaintings, so placing costs no wool.
	 */
	private Player player;

	@Before
	public void setUp() throws Exception {
		start();
		picture("cat", CAT);
		player = player(Material.PAINTING, "Paintings.selectPainting", "Paintings.placePainting", "Paintings.freePaintings");
	}

	/** The wool of three blocks, stepping dx and dz from x, y, z */
	private static DyeColor[] row(int x, int y, int z, int dx, int dz) {
		return new DyeColor[] { wool(x, y, z), wool(x + dx, y, z + dz), wool(x + 2 * dx, y, z + 2 * dz) };
	}

	@Test
	public void placeDrawsTheRowsAboveTheLeftBoundOneBlockEachDelay() throws Exception {
		select(player, new int[] { 0, 64, 0 }, new int[] { 0, 64, 5 });
		Path settings = new File("plugins/Paintings!/Settings.yml").toPath();
		byte[] defaults = Files.readAllBytes(settings);
		// Changed only around the command and restored in finally, so the delays are expected to
		// be read when place runs, and later tests see the defaults again.
		Files.write(settings, "PaintingsDelay: 10\nBlocksDelay: 3\n".getBytes("UTF-8"));
		try {
			command(player, "place", "cat");
		} finally {
			Files.write(settings, defaults);
		}
		assertEquals(ChatColor.DARK_GREEN + "Painting cat placed!", last(player));
		// PaintingsDelay 10 puts the first block at tick 10, and BlocksDelay 3 puts each next one
		// three ticks later, so the six blocks end by tick 25, inside the 33 ticks run here.
		tick(9);
		assertNull(wool(0, 66, 0));
		tick(1);
		// CAT's second pixel 0x10800A is expected as GREEN, its nearest wool, and the top row, at
		// y 66, comes first.
		assertArrayEquals(new DyeColor[] { RED, null, null }, row(0, 66, 0, 0, 1));
		tick(3);
		assertArrayEquals(new DyeColor[] { RED, GREEN, null }, row(0, 66, 0, 0, 1));
		tick(20);
		assertArrayEquals(new DyeColor[] { RED, GREEN, BLUE }, row(0, 66, 0, 0, 1));
		assertArrayEquals(new DyeColor[] { WHITE, BLACK, YELLOW }, row(0, 65, 0, 0, 1));
		assertArrayEquals(new DyeColor[] { null, null, null }, row(0, 64, 0, 0, 1));
	}

	@Test
	public void placeStepsFromTheLeftBoundTowardTheRightOne() throws Exception {
		// The right bound lies toward -z, so rows step toward -z; an explicit false gives the same
		// upright placement as no flag.
		select(player, new int[] { 10, 64, 0 }, new int[] { 10, 64, -5 });
		command(player, "place", "cat", "false");
		select(player, new int[] { 20, 64, 0 }, new int[] { 25, 64, 0 });
		command(player, "place", "cat");
		select(player, new int[] { 40, 64, 0 }, new int[] { 35, 64, 0 });
		command(player, "place", "cat");
		tick(100);
		assertArrayEquals(new DyeColor[] { RED, GREEN, BLUE }, row(10, 66, 0, 0, -1));
		assertArrayEquals(new DyeColor[] { WHITE, BLACK, YELLOW }, row(20, 65, 0, 1, 0));
		assertArrayEquals(new DyeColor[] { RED, GREEN, BLUE }, row(40, 66, 0, -1, 0));
	}

	@Test
	public void placeFlatLaysTheRowsAtTheLeftBoundsHeight() throws Exception {
		select(player, new int[] { 0, 64, 0 }, new int[] { 0, 64, 5 });
		// Flat keeps every row at y 64 and stacks the rows away from the bound: along +x for a
		// z-wise bound, with the bottom row at x 1 and the top at x 2, and along +z for an x-wise
		// bound.
		command(player, "place", "cat", "true");
		select(player, new int[] { 10, 64, 0 }, new int[] { 15, 64, 0 });
		command(player, "place", "cat", "true");
		tick(100);
		assertArrayEquals(new DyeColor[] { RED, GREEN, BLUE }, row(2, 64, 0, 0, 1));
		assertArrayEquals(new DyeColor[] { WHITE, BLACK, YELLOW }, row(1, 64, 0, 0, 1));
		assertArrayEquals(new DyeColor[] { RED, GREEN, BLUE }, row(10, 64, 2, 1, 0));
		assertArrayEquals(new DyeColor[] { null, null, null }, row(0, 65, 0, 0, 1));
	}

	@Test
	public void complexUsesTheFullPalette() throws Exception {
		// One olive pixel, expected as LIME with the complex flag and as GRAY without it.
		picture("olive", new int[][] { { 0x9ACD32 } });
		select(player, new int[] { 0, 64, 0 }, new int[] { 0, 64, 5 });
		command(player, "place", "olive", "false", "true");
		command(player, "place", "olive", "true", "true");
		tick(10);
		// A one-row picture sits one block above the bound when upright and one block out when
		// flat.
		assertEquals(LIME, wool(0, 65, 0));
		assertEquals(LIME, wool(1, 64, 0));
		command(player, "place", "olive");
		tick(10);
		assertEquals(GRAY, wool(0, 65, 0));
	}

	/**
	 * Sums all wool of one colour across the slots, skipping empty slots, which are null.
	 */
	private static int count(Player player, DyeColor color) {
		int count = 0;
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null && item.getType() == Material.WOOL && ((Wool) item.getData()).getColor() == color) {
				count += item.getAmount();
			}
		}
		return count;
	}

	@Test
	public void withoutFreePaintingsTheWoolIsPaidOrNothingIsDrawn() throws Exception {
		int[][] sea = new int[10][10];
		for (int[] line : sea) {
			Arrays.fill(line, 0xFF0000);
		}
		sea[0][0] = sea[9][9] = 0x0000FF;
		picture("sea", sea);
		// Without freePaintings; red totals 64 + 64 + 10 = 138 across three slots, and blue totals
		// 5.
		Player payer = player(Material.PAINTING, "Paintings.selectPainting", "Paintings.placePainting");
		payer.getInventory().setItem(0, new ItemStack(Material.WOOL, 64, RED.getData()));
		payer.getInventory().setItem(3, new ItemStack(Material.WOOL, 5, BLUE.getData()));
		payer.getInventory().setItem(5, new ItemStack(Material.WOOL, 64, RED.getData()));
		payer.getInventory().setItem(9, new ItemStack(Material.WOOL, 10, RED.getData()));
		Player poor = player(Material.PAINTING, "Paintings.selectPainting", "Paintings.placePainting");
		poor.getInventory().setItem(0, new ItemStack(Material.WOOL, 64, RED.getData()));

		select(payer, new int[] { 0, 64, 0 }, new int[] { 0, 64, 5 });
		command(payer, "place", "sea");
		select(poor, new int[] { 20, 64, 0 }, new int[] { 20, 64, 5 });
		command(poor, "place", "sea");
		tick(400);

		assertEquals(ChatColor.DARK_GREEN + "Painting sea placed!", last(payer));
		// 98 red and 2 blue are paid, leaving 138 - 98 = 40 red and 5 - 2 = 3 blue.
		assertEquals(40, count(payer, RED));
		assertEquals(3, count(payer, BLUE));
		// The blue top-left corner lies at y 74, ten rows up from y 65.
		assertEquals(BLUE, wool(0, 74, 0));
		// The poor player is short 98 - 64 = 34 red and 2 blue; nothing is taken and nothing is
		// drawn.
		assertTrue(last(poor).startsWith(ChatColor.DARK_RED + "This painting needs: "));
		assertTrue(last(poor).contains(ChatColor.GOLD + "RED (34 more blocks)"));
		assertTrue(last(poor).contains(ChatColor.GOLD + "BLUE (2 more blocks)"));
		assertEquals(64, count(poor, RED));
		assertNull(wool(20, 74, 0));
	}
}
