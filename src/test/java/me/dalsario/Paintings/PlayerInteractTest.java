/*
 * Tests the bounds a click sets. Holding a painting with selectPainting sets painting bounds;
 * holding an item frame with both selectPainting and savePainting sets save bounds. An accepted
 * bound is expected to cancel the click, and a refused one to leave it uncancelled.
 */
package me.dalsario.Paintings;

import static me.dalsario.Paintings.TestServer.*;
import static org.junit.Assert.*;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.junit.Before;
import org.junit.Test;

public class PlayerInteractTest {

	@Before
	public void setUp() throws Exception {
		start();
	}

	@Test
	public void paintingBoundsNeedALeftOneAndOneAxis() throws Exception {
		Player player = player(Material.PAINTING, "Paintings.selectPainting");
		// A right bound before any left one is refused.
		assertFalse(click(player, Action.RIGHT_CLICK_BLOCK, 0, 64, 5).isCancelled());
		assertEquals(ChatColor.DARK_RED + "You need to set a left position first", last(player));
		assertTrue(click(player, Action.LEFT_CLICK_BLOCK, 0, 64, 0).isCancelled());
		assertEquals(ChatColor.DARK_GREEN + "Left bound set to: 0 64 0", last(player));
		// Same x and z but a different height still counts as the same location.
		assertFalse(click(player, Action.RIGHT_CLICK_BLOCK, 0, 70, 0).isCancelled());
		assertEquals(ChatColor.DARK_RED + "Left and right location can't be the same location!", last(player));
		// Differs in both x and z, so it is refused.
		assertFalse(click(player, Action.RIGHT_CLICK_BLOCK, 2, 64, 3).isCancelled());
		assertTrue(last(player).startsWith(ChatColor.DARK_RED + "You need to go either"));
		// Differs in z and in height and is accepted, so the height may differ.
		assertTrue(click(player, Action.RIGHT_CLICK_BLOCK, 0, 66, 5).isCancelled());
		assertEquals(ChatColor.DARK_GREEN + "Right bound set to: 0 66 5", last(player));
	}

	@Test
	public void saveBoundsTakeAnyBlockWithBothPermissions() throws Exception {
		Player player = player(Material.ITEM_FRAME, "Paintings.selectPainting", "Paintings.savePainting");
		// Save bounds take a right bound before the left one, and both bounds on one block, unlike
		// painting bounds.
		assertTrue(click(player, Action.RIGHT_CLICK_BLOCK, 3, 70, 4).isCancelled());
		assertEquals(ChatColor.DARK_GREEN + "Right bound set to: 3 70 4", last(player));
		assertTrue(click(player, Action.LEFT_CLICK_BLOCK, 3, 70, 4).isCancelled());
		assertTrue(last(player).startsWith(ChatColor.DARK_GREEN + "Left bound set to: 3 70 4\n"));

		Player unsaving = player(Material.ITEM_FRAME, "Paintings.selectPainting");
		// Missing either permission, the click is ignored: it is not cancelled and no message is
		// sent.
		assertFalse(click(unsaving, Action.LEFT_CLICK_BLOCK, 0, 64, 0).isCancelled());
		Player unselecting = player(Material.PAINTING, "Paintings.savePainting");
		assertFalse(click(unselecting, Action.LEFT_CLICK_BLOCK, 0, 64, 0).isCancelled());
		assertTrue(unsaving.messages.isEmpty() && unselecting.messages.isEmpty());
	}
}
