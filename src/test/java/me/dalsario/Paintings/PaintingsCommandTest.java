/*
 * Runs the paintings command and its tab completion through TestServer and checks each reply as
 * the player's last message. setUp gives each test a fresh world and an empty pictures folder, so
 * a picture exists only where a test writes one with picture().
 */
package me.dalsario.Paintings;

import static me.dalsario.Paintings.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class PaintingsCommandTest {

	/**
	 * Expected reply to no arguments, an unknown subcommand, or place or save without a name.
	 */
	private static final String USAGE = ChatColor.DARK_RED + "/paintings place <name> [flat] [complex], save <name>, list";
	private static final String HEADING = ChatColor.DARK_GREEN + "Current paintings: ";

	@Before
	public void setUp() throws Exception {
		start();
	}

	@Test
	public void listNamesThePictures() throws Exception {
		Player player = player(Material.AIR, "Paintings.listPaintings");
		command(player, "list");
		assertEquals(HEADING, last(player));
		picture("a", new int[][] { { 0 } });
		picture("b", new int[][] { { 0 } });
		// A file that is not a PNG picture is expected to stay out of the list.
		new File(PAINTINGS, "notes.txt").createNewFile();
		command(player, "list");
		assertTrue(last(player).startsWith(HEADING));
		// Compared as sets because the order of the names depends on the folder listing.
		assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(Arrays.asList(last(player).substring(HEADING.length()).split(", "))));
	}

	@Test
	public void tabOffersSubCommandsNamesAndFlags() throws Exception {
		Player player = player(Material.AIR);
		picture("cat", new int[][] { { 0 } });
		assertEquals(Arrays.asList("place", "save", "list"), tab(player, ""));
		// Picture names are offered without their .png ending.
		assertEquals(Arrays.asList("cat"), tab(player, "place", ""));
		assertEquals(Arrays.asList("true", "false"), tab(player, "place", "cat", ""));
		// The flat and complex flags each get the same true/false suggestions.
		assertEquals(Arrays.asList("true", "false"), tab(player, "place", "cat", "true", ""));
		assertNull(tab(player, "save", ""));
	}

	@Test
	public void theCommandRefusesWhatItCannotDo() throws Exception {
		List<String> console = new ArrayList<>();
		// A lambda sender that is not a Player plays the console; its messages collect in the
		// list.
		command(console::add, "list");
		assertEquals(Arrays.asList(ChatColor.DARK_RED + "You need to perform this command ingame!"), console);

		// With no permissions at all, every subcommand is refused before its arguments matter.
		Player stranger = player(Material.PAINTING);
		for (String sub : new String[] { "place", "save", "list" }) {
			command(stranger, sub, "cat");
			assertEquals(ChatColor.DARK_RED + "You don't have the permission!", last(stranger));
		}

		Player player = player(Material.PAINTING, "Paintings.selectPainting", "Paintings.placePainting", "Paintings.savePainting");
		command(player, "place", "cat");
		assertEquals(ChatColor.DARK_RED + "You need to select a starting location and a direction location", last(player));
		command(player, "save", "cat");
		assertEquals(ChatColor.DARK_RED + "You need to select a start and an end location", last(player));
		// The selection is valid, but cat.png does not exist because start() emptied the folder.
		select(player, new int[] { 0, 64, 0 }, new int[] { 0, 64, 5 });
		command(player, "place", "cat");
		assertEquals(ChatColor.DARK_RED + "This painting does not exist!", last(player));
		for (String[] args : new String[][] { {}, { "paint" }, { "place" }, { "save" } }) {
			command(player, args);
			assertEquals(USAGE, last(player));
		}
	}
}
