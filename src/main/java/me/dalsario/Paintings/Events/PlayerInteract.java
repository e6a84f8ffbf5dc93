/*
 * Records two corner blocks per player, chosen by clicking blocks while holding an item. A
 * painting in hand fills left and right, and an item frame fills leftSave and rightSave. The maps
 * are static and keyed by Player, so other code can read a player's selection from them. Only the
 * painting selection requires a left click before a right click. An accepted click cancels the
 * event so the block is not damaged, while a rejected click lets the interaction go ahead.
 */
package me.dalsario.Paintings.Events;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener{
	
	/**
	 * These are the painting selection bounds, and each new click overwrites the player's entry,
	 * which is never removed here.
	 */
	public static HashMap<Player, Location> left;
	public static HashMap<Player, Location> right;
	
	/**
	 * These bounds are used for saving paintings and are set with an item frame.
	 */
	public static HashMap<Player, Location> leftSave;
	public static HashMap<Player, Location> rightSave;
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		
		Player player = event.getPlayer();
		
		if(player.getItemInHand() != null){
		
			// Both clicks need Paintings.selectPainting, and actions other than left or right
			// clicking a block are ignored.
			if(player.getItemInHand().getType().equals(Material.PAINTING) && player.hasPermission("Paintings.selectPainting")){
				
				if(event.getAction().equals(Action.LEFT_CLICK_BLOCK)){
					left.put(player, event.getClickedBlock().getLocation());
					
					player.sendMessage(ChatColor.DARK_GREEN + "Left bound set to: " + event.getClickedBlock().getLocation().getBlockX() + " " + event.getClickedBlock().getLocation().getBlockY() + " " + event.getClickedBlock().getLocation().getBlockZ());
					
					//This will cancel the block from getting damaged
					event.setCancelled(true);
					
				}else if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					if(!left.containsKey(player)){
						player.sendMessage(ChatColor.DARK_RED + "You need to set a left position first");
					}else{
						// This local variable shadows the static map, which is why the maps are
						// written as PlayerInteract.left and PlayerInteract.right here.
						Location left = PlayerInteract.left.get(player);
						Location right = event.getClickedBlock().getLocation();
						
						// Only X and Z are compared, so the two bounds must lie on one vertical
						// wall. For example, left (10,64,5) and right (10,70,5) count as the same
						// location even though Y differs.
						if(left.getBlockX() == right.getBlockX() && left.getBlockZ() == right.getBlockZ()){
							player.sendMessage(ChatColor.DARK_RED + "Left and right location can't be the same location!");
						}else if(!(left.getBlockX() == right.getBlockX()) && !(left.getBlockZ() == right.getBlockZ())){
							player.sendMessage(ChatColor.DARK_RED + "You need to go either in a negative/positive X OR a negative/positive Y direction!");
						}else{
							if((left.getBlockX() == right.getBlockX() && !(left.getBlockZ() == right.getBlockZ()))
									|| !(left.getBlockX() == right.getBlockX()) && left.getBlockZ() == right.getBlockZ()){
								// This is reached when exactly one of X or Z matches, such as left
								// (10,64,5) and right (10,70,9) running along the Z axis.
								PlayerInteract.right.put(player, right);
								
								player.sendMessage(ChatColor.DARK_GREEN + "Right bound set to: " + event.getClickedBlock().getLocation().getBlockX() + " " + event.getClickedBlock().getLocation().getBlockY() + " " + event.getClickedBlock().getLocation().getBlockZ());
								
								//This will cancel the block from getting damaged
								event.setCancelled(true);
							}else{
								player.sendMessage(ChatColor.DARK_RED + "You need to go either in a negative/positive X OR a negative/positive Y direction!");
							}
						}
					}
					
				}
			}
			// Saving needs both permissions, and unlike the painting selection, the right save
			// bound needs no earlier left bound and gets no axis check.
			if(player.getItemInHand().getType().equals(Material.ITEM_FRAME) && player.hasPermission("Paintings.selectPainting") && player.hasPermission("Paintings.savePainting")){
				if(event.getAction().equals(Action.LEFT_CLICK_BLOCK)){
					leftSave.put(player, event.getClickedBlock().getLocation());
					
					player.sendMessage(ChatColor.DARK_GREEN + "Left bound set to: " + event.getClickedBlock().getLocation().getBlockX() + " " + event.getClickedBlock().getLocation().getBlockY() + " " + event.getClickedBlock().getLocation().getBlockZ() 
							+ "\n" + ChatColor.DARK_RED + "Note: this is only for saving paintings");
					
					//This will cancel the block from getting damaged
					event.setCancelled(true);
					
				}else if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
					rightSave.put(player, event.getClickedBlock().getLocation());
					player.sendMessage(ChatColor.DARK_GREEN + "Right bound set to: " + event.getClickedBlock().getLocation().getBlockX() + " " + event.getClickedBlock().getLocation().getBlockY() + " " + event.getClickedBlock().getLocation().getBlockZ());
					
					//This will cancel the block from getting damaged
					event.setCancelled(true);
				}
			}
		
		
		}
	}

}
