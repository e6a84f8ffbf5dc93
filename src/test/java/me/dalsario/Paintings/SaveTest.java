/*
 * Tests saving the wool between two bounds as name.png, which pixels() reads back as 0xRRGGBB
 * rows. The player holds an item frame, so its clicks set save bounds, and it has all four
 * permissions.
 */
package me.dalsario.Paintings;

import static me.dalsario.Paintings.TestServer.*;
import static org.bukkit.DyeColor.*;
import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class SaveTest {

	private Player player;

	@Before
	public void setUp() throws Exception {
		start();
		player = player(Material.ITEM_FRAME, "Paintings.selectPainting", "Paintings.savePainting", "Paintings.placePainting", "Paintings.freePaintings");
	}

	private void save(String name, int[] left, int[] right) throws Exception {
		select(player, left, right);
		command(player, "save", name);
	}

	@Test
	public void saveWritesAPlacedPictureBackAndRefusesAnExistingName() throws Exception {
		picture("cat", CAT);
		// The held item decides which kind of bound a click sets, so it is swapped for the place
		// and back again.
		player.setItemInHand(new ItemStack(Material.PAINTING));
		select(player, new int[] { 0, 64, 0 }, new int[] { 0, 64, 5 });
		command(player, "place", "cat");
		tick(100);
		player.setItemInHand(new ItemStack(Material.ITEM_FRAME));
		save("copy", new int[] { 0, 65, 0 }, new int[] { 0, 66, 2 });
		assertEquals(ChatColor.DARK_GREEN + "Painting copy saved!", last(player));
		// The second pixel comes back as 0x008000, the GREEN wool it was drawn with, not CAT's own
		// colour.
		assertArrayEquals(new int[][] { { 0xFF0000, 0x008000, 0x0000FF }, { 0xFFFFFF, 0x000000, 0xFFFF00 } }, pixels("copy"));
		command(player, "save", "copy");
		assertEquals(ChatColor.DARK_RED + "This painting does already exist!", last(player));
	}

	@Test
	public void wallsAndFloorsSaveWithTheTopRowFirstFromAnyCorner() throws Exception {
		// The same 2 by 3 picture is built three ways: a wall on x 20, a wall on z 10, and a floor
		// on y 70 whose row 0 lies at x 31.
		DyeColor[][] wall = { { RED, RED, YELLOW }, { BLUE, BLUE, WHITE } };
		for (int row = 0; row < 2; row++) {
			for (int column = 0; column < 3; column++) {
				setWool(20, 66 - row, column, wall[row][column]);
				setWool(column, 66 - row, 10, wall[row][column]);
				setWool(31 - row, 70, column, wall[row][column]);
			}
		}
		// The bounds start at the top corner or at the bottom one; the file is expected to hold
		// the top row first either way, and on the floor the row at the greater x counts as the
		// top.
		save("x-down", new int[] { 20, 66, 0 }, new int[] { 20, 65, 2 });
		save("z-up", new int[] { 0, 65, 10 }, new int[] { 2, 66, 10 });
		save("z-down", new int[] { 0, 66, 10 }, new int[] { 2, 65, 10 });
		save("floor", new int[] { 30, 70, 0 }, new int[] { 31, 70, 2 });
		int[][] expected = { { 0xFF0000, 0xFF0000, 0xFFFF00 }, { 0x0000FF, 0x0000FF, 0xFFFFFF } };
		for (String name : new String[] { "x-down", "z-up", "z-down", "floor" }) {
			assertArrayEquals(name, expected, pixels(name));
		}
	}

	@Test
	public void aRefusedSaveLeavesNoFileAndClaimsNothing() throws Exception {
		// These bounds differ on all three axes.
		save("cube", new int[] { 0, 80, 0 }, new int[] { 1, 81, 2 });
		assertEquals(ChatColor.DARK_RED + "You can't save in 3D!", last(player));
		assertFalse(new File(PAINTINGS, "cube.png").exists());
		select(player, new int[] { 0, 80, 0 }, new int[] { 0, 81, 2 });
		int said = player.messages.size();
		// Names that would leave the pictures folder are expected to be dropped silently, with no
		// message and no file.
		command(player, "save", "../evil");
		command(player, "save", "sub/x");
		assertEquals(said, player.messages.size());
		assertEquals(0, PAINTINGS.list().length);
	}
}
