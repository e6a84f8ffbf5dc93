/*
 * Checks that enabling leaves Settings.yml with default delays, the pictures folder, and a command
 * that answers a bare call with its usage line.
 */
package me.dalsario.Paintings;

import static me.dalsario.Paintings.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PaintingsTest {

	@Test
	public void enablingWritesTheSettingsAndFolderAndTheCommandAnswers() throws Exception {
		start();
		// The file was written by whichever test loaded the plug-in first, since start() deletes
		// it only before that load.
		String settings = new String(Files.readAllBytes(new File("plugins/Paintings!/Settings.yml").toPath()), "UTF-8");
		assertTrue(settings, settings.contains("PaintingsDelay: 0") && settings.contains("BlocksDelay: 3"));
		assertTrue(PAINTINGS.isDirectory());
		Player player = player(Material.AIR);
		command(player);
		assertEquals(ChatColor.DARK_RED + "/paintings place <name> [flat] [complex], save <name>, list", last(player));
	}
}
