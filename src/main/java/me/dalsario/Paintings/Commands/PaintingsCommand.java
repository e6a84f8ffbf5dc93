/*
 * Handles the /paintings command and its tab completion for three subcommands: place, save and
 * list. onCommand first turns away senders that are not players, then checks the permission for
 * the chosen subcommand. place and save also need selections that the player already holds in the
 * static maps of PlayerInteract, which Paintings.onEnable creates before this class is registered.
 * The actual work goes to Painting.place, Painting.placeFlat and Painting.save, while painting
 * names for list and completion come from the .png files in the Settings paintings folder.
 */
package me.dalsario.Paintings.Commands;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.dalsario.Paintings.Data.Painting;
import me.dalsario.Paintings.Data.Settings;
import me.dalsario.Paintings.Events.PlayerInteract;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Nothing is stored between calls, so one instance can serve as executor and another as tab
 * completer, and each call builds its own Settings.
 */
public class PaintingsCommand implements CommandExecutor, TabCompleter{
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		// The first word offers the three subcommands, and later words only complete for place.
		// Every other case returns null, which Bukkit treats as a request for its default
		// completion of player names.
		if(args.length==1)return Arrays.asList("place","save","list");
		else if(args.length==2){
			if(args[0].equalsIgnoreCase("place")){
				Settings settings=new Settings();
				List<String>r=new ArrayList<String>();
				for(File file:settings.paintings.listFiles()){
					// A file such as sunset.png is offered as sunset, and files of other types are
					// skipped. replace removes every ".png" in the name, not only the one at the
					// end.
					if(file.getName().endsWith(".png"))r.add(file.getName().replace(".png", ""));
				}
				return r;
			}
		}else if(args.length==3){
			if(args[0].equalsIgnoreCase("place")){
				// The third word is the flat flag and the fourth is the complex flag, as in the
				// usage text. Both are read with Boolean.parseBoolean, so anything other than a
				// case-insensitive "true" counts as false.
				return Arrays.asList("true","false");
			}
		}else if(args.length==4){
			if(args[0].equalsIgnoreCase("place")){
				return Arrays.asList("true","false");
			}
		}
		return null;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// player stays null for the console or a command block, and the first branch below then
		// rejects the sender.
		Player player=null;
		if(sender instanceof Player)player=(Player)sender;
		Settings settings=new Settings();
		if(player==null){
			sender.sendMessage(ChatColor.DARK_RED+"You need to perform this command ingame!");
		}else if(args.length>0){
			if(args[0].equalsIgnoreCase("place")){
				if(player.hasPermission("Paintings.placePainting")){
					if(args.length==2){
						// Placing needs both points the player picked: left holds the starting
						// location and right holds the direction location. Both maps are keyed by
						// the Player object.
						if(PlayerInteract.left.containsKey(player) && PlayerInteract.right.containsKey(player)){
							if(settings.containsPainting(args[1])){
								// Players with Paintings.freePaintings skip the block check. Other
								// players only place when hasEnoughBlocks returns true, and this
								// code sends no message when it returns false.
								if(!player.hasPermission("Paintings.freePaintings")){
									if(Painting.hasEnoughBlocks(player, args[1], false)){
										// With only a name given, the painting is placed upright
										// rather than flat, and complex is false.
										Painting.place(player,args[1],false);
										player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
									}
								}else{
									Painting.place(player,args[1],false);
									player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
								}
							}else{
								player.sendMessage(ChatColor.DARK_RED+"This painting does not exist!");
							}
						}else{
							player.sendMessage(ChatColor.DARK_RED+"You need to select a starting location and a direction location");
						}
					}else if(args.length==3){
						if(PlayerInteract.left.containsKey(player) && PlayerInteract.right.containsKey(player)){
							if(settings.containsPainting(args[1])){
								// args[2] chooses placeFlat over place. Here the complex flag is
								// fixed to false for both the cost check and the placement.
								if(Boolean.parseBoolean(args[2])){
									if(!player.hasPermission("Paintings.freePaintings")){
										if(Painting.hasEnoughBlocks(player, args[1], false)){
											Painting.placeFlat(player,args[1],false);
											player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
										}
									}else{
										Painting.placeFlat(player,args[1],false);
										player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
									}
								}else{
									if(!player.hasPermission("Paintings.freePaintings")){
										if(Painting.hasEnoughBlocks(player, args[1], false)){
											Painting.place(player,args[1],false);
											player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
										}
									}else{
										Painting.place(player,args[1],false);
										player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
									}
								}
							}else{
								player.sendMessage(ChatColor.DARK_RED+"This painting does not exist!");
							}
						}else{
							player.sendMessage(ChatColor.DARK_RED+"You need to select a starting location and a direction location");
						}
					}else if(args.length==4){
						if(PlayerInteract.left.containsKey(player) && PlayerInteract.right.containsKey(player)){
							if(settings.containsPainting(args[1])){
								if(Boolean.parseBoolean(args[2])){
									if(!player.hasPermission("Paintings.freePaintings")){
										// In this branch args[3] is the complex flag, and it is
										// passed to both hasEnoughBlocks and the placement, so the
										// check matches what is built.
										if(Painting.hasEnoughBlocks(player, args[1], Boolean.parseBoolean(args[3]))){
											Painting.placeFlat(player, args[1], Boolean.parseBoolean(args[3]));
											player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
										}
									}else{
										Painting.placeFlat(player, args[1], Boolean.parseBoolean(args[3]));
										player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
									}
								}else{
									if(!player.hasPermission("Paintings.freePaintings")){
										if(Painting.hasEnoughBlocks(player, args[1], Boolean.parseBoolean(args[3]))){
											Painting.place(player, args[1], Boolean.parseBoolean(args[3]));
											player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
										}
									}else{
										Painting.place(player, args[1], Boolean.parseBoolean(args[3]));
										player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" placed!");
									}
								}
							}else{
								player.sendMessage(ChatColor.DARK_RED+"This painting does not exist!");
							}
						}else{
							player.sendMessage(ChatColor.DARK_RED+"You need to select a starting location and a direction location");
						}
					}else{
						// Five or more words after place fall through to the usage message.
						player.sendMessage(ChatColor.DARK_RED+"/paintings place <name> [flat] [complex], save <name>, list");
					}
				}else{
					player.sendMessage(ChatColor.DARK_RED+"You don't have the permission!");
				}
			}else if(args[0].equalsIgnoreCase("save")){
				if(player.hasPermission("Paintings.savePainting")){
					// A name is required, and any words after it are ignored.
					if(args.length>1){
						// Saving uses its own pair of selections, leftSave and rightSave, so a
						// save region and a place origin can be held at the same time.
						if(PlayerInteract.leftSave.containsKey(player) && PlayerInteract.rightSave.containsKey(player)){
							// Names that already exist are refused, so a save never overwrites a
							// stored painting. The success message is sent only when Painting.save
							// returns true.
							if(!settings.containsPainting(args[1])){
								if(Painting.save(player, args[1]))player.sendMessage(ChatColor.DARK_GREEN+"Painting "+args[1]+" saved!");
							}else{
								player.sendMessage(ChatColor.DARK_RED+"This painting does already exist!");
							}
						}else{
							player.sendMessage(ChatColor.DARK_RED+"You need to select a start and an end location");
						}
					}else{
						player.sendMessage(ChatColor.DARK_RED+"/paintings place <name> [flat] [complex], save <name>, list");
					}
				}else{
					player.sendMessage(ChatColor.DARK_RED+"You don't have the permission!");
				}
			}else if(args[0].equalsIgnoreCase("list")){
				if(player.hasPermission("Paintings.listPaintings")){
					String s=ChatColor.DARK_GREEN+"Current paintings: ";
					for(File file:settings.paintings.listFiles()){
						if(file.getName().endsWith(".png"))s+=file.getName().replace(".png", "")+", ";
					}
					// The trailing ", " is cut only if at least one name was added. For example,
					// a.png and b.png give "Current paintings: a, b", while an empty folder leaves
					// just the header.
					if(s.length()>(ChatColor.DARK_GREEN+"Current paintings: ").length())s=s.substring(0, s.length()-2);
					player.sendMessage(s);
				}else{
					player.sendMessage(ChatColor.DARK_RED+"You don't have the permission!");
				}
			}else{
				player.sendMessage(ChatColor.DARK_RED+"/paintings place <name> [flat] [complex], save <name>, list");
			}
		}else{
			player.sendMessage(ChatColor.DARK_RED+"/paintings place <name> [flat] [complex], save <name>, list");
		}
		// Every path returns true, so Bukkit never prints its own usage text, and errors are
		// reported only by the messages above.
		return true;
	}

}
