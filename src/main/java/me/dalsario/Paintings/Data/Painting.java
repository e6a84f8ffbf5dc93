/*
 * Turns PNG images in the plugin's paintings folder into wool-block pictures and reads wool
 * pictures back into PNG files. place and placeFlat decode an image and match each pixel to the
 * nearest Color or BasicColor entry. They then schedule one wool change per pixel on the server
 * thread, each a little later than the last. hasEnoughBlocks and getAmountNeeded use the same
 * matching to count the wool a picture needs and take it from the player. save reads the blocks
 * between two stored corners through getBasicColor and writes a PNG with saveFlat, saveStandingX
 * or saveStandingZ. Corners come from PlayerInteract's per-player maps, so they must be stored
 * before these calls.
 */
package me.dalsario.Paintings.Data;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import me.dalsario.Paintings.Events.PlayerInteract;
import me.dalsario.Paintings.Paintings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Wool;

/**
 * Holds only static methods and no state of its own, so every call rereads the image file and the
 * player's stored corners.
 */
public class Painting {


	
	/**
	 * Both paths are made canonical, which resolves ".." and symbolic links. Path.startsWith then
	 * compares whole name elements, so a folder named "Paintings2" does not count as inside
	 * "Paintings". For example, "../config" becomes plugins/Paintings!/config.png, which is
	 * outside the base, so the method throws.
	 */
	private static void checkInPaintingsFolder(File file) throws IOException {
		File base = new File("plugins/Paintings!/Paintings").getCanonicalFile();
		if(!file.getCanonicalFile().toPath().startsWith(base.toPath())) {
			throw new IOException("Painting is not in the paintings folder: " + file.getPath());
		}
	}
	
	/**
	 * Builds a standing wall picture in the vertical plane of the two stored corners. Image row 0
	 * goes at left.Y + height and later rows go downward, so the bottom row sits one block above
	 * left's Y. Columns run from left's block toward right's side. Nothing is placed if the
	 * corners share neither X nor Z.
	 */
	public static void place(final Player player, final String picture, final Boolean complex) {
		try {
			Settings s = new Settings();

			String pic = picture;
			// A name given without the extension gets ".png" added, so "sunset" and "sunset.png"
			// open the same file.
			if(!pic.endsWith(".png")) {
				pic = pic + ".png";
			}

			File file = new File("plugins/Paintings!/Paintings/" + pic);
			checkInPaintingsFolder(file);
			// A missing or unreadable file makes ImageIO.read throw IOException, which the catch
			// below prints, and no blocks are scheduled.
			BufferedImage image = ImageIO.read(file);

			int width = image.getWidth();
			int height = image.getHeight();

			int[] pixels = new int[width * height];
			// getRGB fills the array row by row with scansize width, so the pixel at (x, y) is at
			// index y * width + x. The loops below use it in that same order.
			pixels = image.getRGB(0, 0, width, height, pixels, 0, width); //you will get ARGB data here.

			final Location left = PlayerInteract.left.get(player);
			final Location right = PlayerInteract.right.get(player);


			// The first block waits paintingDelay ticks and each later block waits blocksDelay
			// more. With 20 and 2, a 3-by-2 image is placed at ticks 20, 22, 24, 26, 28 and 30.
			int delay = s.paintingDelay();
			// A shared X means the wall lies in the Y-Z plane. Whether right's Z is larger decides
			// whether columns step toward +Z or -Z.
			if(left.getBlockX() == right.getBlockX()) {
				int pixel = 0;

				if(left.getBlockZ() < right.getBlockZ()) {
					for(int y = left.getBlockY() + height; y > left.getBlockY(); y--) {
						for(int z = left.getBlockZ(); z < left.getBlockZ() + width; z++) {
							final int p = pixels[pixel]; //current pixel
							// The anonymous Runnable can only capture final locals, so the
							// changing loop counters are copied into fresh finals on each pass.
							final int y2 = y;
							final int z2 = z;
							// scheduleSyncDelayedTask runs the task on the main server thread,
							// where changing blocks is allowed. The pixel value is captured now,
							// so later changes to the array do not matter.
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), left.getBlockX(), y2, z2);
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							// pixel advances once per block in the same row-major order getRGB
							// used, so the inner loop must run exactly width times per row.
							pixel++;
							delay += s.blocksDelay();
						}	
					}
				} else {
					for(int y = left.getBlockY() + height; y > left.getBlockY(); y--) {
						for(int z = left.getBlockZ(); z > left.getBlockZ() - width; z--) {
							final int p = pixels[pixel]; //current pixel
							final int y2 = y;
							final int z2 = z;
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), left.getBlockX(), y2, z2);
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							pixel++;
							delay += s.blocksDelay();
						}
					}
				}
			} else if (left.getBlockZ() == right.getBlockZ()) {
				int pixel = 0;

				if(left.getBlockX() < right.getBlockX()) {
					for(int y = left.getBlockY() + height; y > left.getBlockY(); y--) {
						for(int x = left.getBlockX(); x < left.getBlockX() + width; x++) {
							final int p = pixels[pixel]; //current pixel
							final int x2 = x;
							final int y2 = y;
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), x2, y2, left.getBlockZ());
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							pixel++;
							delay += s.blocksDelay();
						}
					}
				} else {
					for(int y = left.getBlockY() + height; y > left.getBlockY(); y--) {
						for(int x = left.getBlockX(); x > left.getBlockX() - width; x--) {
							final int p = pixels[pixel]; //current pixel
							final int x2 = x;
							final int y2 = y;
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), x2, y2, left.getBlockZ());
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							pixel++;
							delay += s.blocksDelay();
						}
					}
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Lays the picture horizontally at left's Y. Image rows step along one horizontal axis,
	 * starting height blocks past left and ending one block past it, and columns step along the
	 * other axis toward right. Timing, pixel order and colour matching are the same as in place.
	 */
	public static void placeFlat(final Player player, final String picture, final Boolean complex) {
		try {
			Settings s = new Settings();

			String pic = picture;
			if(!pic.endsWith(".png")) {
				pic = pic + ".png";
			}

			File file = new File("plugins/Paintings!/Paintings/" + pic);
			checkInPaintingsFolder(file);
			BufferedImage image = ImageIO.read(file);

			int width = image.getWidth();
			int height = image.getHeight();

			int[] pixels = new int[width * height];
			pixels = image.getRGB(0, 0, width, height, pixels, 0, width); //you will get ARGB data here.

			final Location left = PlayerInteract.left.get(player);
			final Location right = PlayerInteract.right.get(player);


			int delay = s.paintingDelay();
			// With a shared X, rows step down along X from left.X + height and columns step along
			// Z.
			if(left.getBlockX() == right.getBlockX()) {
				int pixel = 0;

				if(left.getBlockZ() < right.getBlockZ()) {
					for(int x = left.getBlockX() + height; x > left.getBlockX(); x--) {
						for(int z = left.getBlockZ(); z < left.getBlockZ() + width; z++) {
							final int p = pixels[pixel]; //current pixel
							final int x2 = x;
							final int z2 = z;
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), x2, left.getBlockY(), z2);
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							pixel++;
							delay += s.blocksDelay();
						}	
					}
				} else {
					for(int x = left.getBlockX() + height; x > left.getBlockX(); x--) {
						for(int z = left.getBlockZ(); z > left.getBlockZ() - width; z--) {
							final int p = pixels[pixel]; //current pixel
							final int x2 = x;
							final int z2 = z;
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), x2, left.getBlockY(), z2);
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							pixel++;
							delay += s.blocksDelay();
						}
					}
				}
			} else if (left.getBlockZ() == right.getBlockZ()) {
				int pixel = 0;

				if(left.getBlockX() < right.getBlockX()) {
					for(int z = left.getBlockZ() + height; z > left.getBlockZ(); z--) {
						for(int x = left.getBlockX(); x < left.getBlockX() + width; x++) {
							final int p = pixels[pixel]; //current pixel
							final int x2 = x;
							final int z2 = z;
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), x2, left.getBlockY(), z2);
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							pixel++;
							delay += s.blocksDelay();
						}
					}
				} else {
					for(int z = left.getBlockZ() + height; z > left.getBlockZ(); z--) {
						for(int x = left.getBlockX(); x > left.getBlockX() - width; x--) {
							final int p = pixels[pixel]; //current pixel
							final int x2 = x;
							final int z2 = z;
							Bukkit.getScheduler().scheduleSyncDelayedTask(Paintings.getInstance(), new Runnable() {
								@Override
								public void run() {
									Location l = new Location(left.getWorld(), x2, left.getBlockY(), z2);
									loadColor(p, l, complex);
        							l.getWorld().playSound(l, Sound.DIG_WOOL, 3, 1);
								}
							}, delay);
							pixel++;
							delay += s.blocksDelay();
						}
					}
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Picks the Color entry at the smallest straight-line RGB distance. For an entry of (255,0,0)
	 * and input (250,10,0), the distance is sqrt(25+100+0), about 11.2. The comparison is strict,
	 * so on a tie the earliest entry in values() order wins.
	 */
	public static Color getComplexClosestColorFromRGBSpace(int red, int green, int blue) {
		Color bestMatch = null;
		double bestDelta = 0;
		
		for(Color col: Color.values()) {
			double delta = Math.abs(Math.sqrt(Math.pow(col.getRed() - red, 2) + Math.pow(col.getGreen() - green, 2) + Math.pow(col.getBlue() - blue, 2)));
			if(bestMatch == null) {
				bestMatch = col;
				bestDelta = delta;
			} else if (delta < bestDelta) {
				bestMatch = col;
				bestDelta = delta;
			}
		}
		return bestMatch;
	}
	
	/**
	 * Uses the same nearest-match rule as the complex version, but only over BasicColor, which
	 * gives the smaller palette used when complex is false.
	 */
	public static BasicColor getEasyClosestColorFromRGBSpace(int red, int green, int blue) {
		BasicColor bestMatch = null;
		double bestDelta = 0;
		
		for(BasicColor col: BasicColor.values()) {
			double delta = Math.abs(Math.sqrt(Math.pow(col.getRed() - red, 2) + Math.pow(col.getGreen() - green, 2) + Math.pow(col.getBlue() - blue, 2)));
			if(bestMatch == null) {
				bestMatch = col;
				bestDelta = delta;
			} else if (delta < bestDelta) {
				bestMatch = col;
				bestDelta = delta;
			}
		}
		return bestMatch;
	}
	
	/**
	 * The hue is worked out in doubles before being scaled by 60. For (255,128,0), C1 is 255,
	 * 128/255 is about 0.5, and H1 is about 30.
	 */
	public static Color getClosestColorFromBiconeSpace(int red, int green, int blue) {
		// C1 is the chroma, the spread between the largest and smallest channel. It stays 0 for
		// greys, and then hue and saturation stay 0.
		int C1 = max(red, green, blue) - min(red, green, blue);
        double H1 = 0;
   
        if (C1 != 0) {
   
            // Red is tested first, so when red ties with another channel for the maximum, the red
            // formula is used. Java's % on doubles keeps the sign of the dividend. For (255,0,128)
            // this gives -128/255, about -0.502, so H1 is about -30.1.
            if (max(red, green, blue) == red) {
                H1 = (((green - blue)/(double)C1) % 6);
            } else if (max(red, green, blue) == green) {
                H1 = ((blue - red)/(double)C1) + 2;
            } else if (max(red, green, blue) == blue) {
                H1 = ((red - green)/(double)C1) + 4;
            }
        }
        H1 = H1 * 60;
        
        // Lightness is the mean of max and min on the 0-255 scale, not the 0-1 scale.
        double L1 = 0.5 * (max(red, green, blue) + min(red, green, blue));
        double S1 = 0;
        
        if (C1 != 0) {
        	S1 = C1 / (1 - (Math.abs((2 * L1) - 1)));
        }
        
        Color best = null;
        double bestDelta = 0;
        
        // Each candidate's hue, lightness and saturation are derived with the same steps used for
        // the input above.
        for(Color c: Color.values()) {
        	/* Hue */
        	int C2 = max(c.getRed(), c.getGreen(), c.getBlue()) - min(c.getRed(), c.getGreen(), c.getBlue());
            double H2 = 0;
       
            if (C2 != 0) {
       
                if (max(c.getRed(), c.getGreen(), c.getBlue()) == c.getRed()) {
                    H2 = (((c.getGreen() - c.getBlue())/(double)C2) % 6);
                } else if (max(c.getRed(), c.getGreen(), c.getBlue()) == c.getGreen()) {
                    H2 = ((c.getBlue() - c.getRed())/(double)C2) + 2;
                } else if (max(c.getRed(), c.getGreen(), c.getBlue()) == c.getBlue()) {
                    H2 = ((c.getRed() - c.getGreen())/(double)C2) + 4;
                }
            }
            H2 = H2 * 60;
            
            double L2 = 0.5 * (max(c.getRed(), c.getGreen(), c.getBlue()) + min(c.getRed(), c.getGreen(), c.getBlue()));
            double S2 = 0;
            
            if (C2 != 0) {
            	S2 = C2 / (1 - (Math.abs((2 * L2) - 1)));
            }
            
            // Hue in degrees, lightness and saturation are combined with equal weight. The strict
            // comparison below keeps the first entry on ties.
            double delta = Math.abs(Math.sqrt(Math.pow(H2 - H1, 2) + Math.pow(L2 - L1, 2) + Math.pow(S2 - S1, 2)));
            
            if(best == null) {
				best = c;
				bestDelta = delta;
			} else if(delta < bestDelta) {
				best = c;
				bestDelta = delta;
			}
        }
		return best;
	}
	
	/**
	 * Returns the greatest of the three values. On ties the result is the same whichever one is
	 * kept.
	 */
	public static int max(int x, int y, int z) {
		int max = x;
		if(y > max) {
			max = y;
		}
		
		if(z > max) {
			max = z;
		}
		
		return max;
	}
	
	/**
	 * Returns the least of the three values. It is used with max to get chroma and lightness.
	 */
	public static int min(int x, int y, int z) {
		int min = x;
		if(y < min) {
			min = y;
		}
		
		if(z < min) {
			min = z;
		}
		
		return min;
	}
	
	 
	  /**
	   * Keeps only the RGB bits of an ARGB pixel, so alpha is ignored and transparent pixels still
	   * become wool. For 0xFF80C040, r is 128, g is 192 and b is 64. The true argument asks Bukkit
	   * to apply physics after the change.
	   */
	  private static void loadColor(int p, Location location, Boolean complex) {
	    int r = (p & 0xff0000) >> 16;
	    int g = (p & 0xff00) >> 8;
	    int b = (p & 0xff);
	    if(complex) {
	    	location.getBlock().setTypeIdAndData(Material.WOOL.getId(), getComplexClosestColorFromRGBSpace(r, g, b).getDyeColor().getData(), true); // set block to wool with the closest DyeColor
	    } else {
	    	location.getBlock().setTypeIdAndData(Material.WOOL.getId(), getEasyClosestColorFromRGBSpace(r, g, b).getDyeColor().getData(), true); // set block to wool with the closest DyeColor
	    }
	  }
	  
	  /**
	   * Checks the wool in the player's inventory against the picture's needs and, when nothing is
	   * short, removes that wool and returns true. Otherwise it messages the shortfall and returns
	   * false. If the image can't be read, the need map is empty, so this returns true and takes
	   * nothing.
	   */
	  public static boolean hasEnoughBlocks(Player player, String picture, Boolean complex) {
		  Map<DyeColor, Integer> needed = getAmountNeeded(player, picture, complex); //DyeColor to total blocks of that DyeColor
		  Map<DyeColor, Integer> blocks = new HashMap<DyeColor, Integer>(); //DyeColor to amount of wool the player has of that DyeColor

		  // Adds up the stacks for each wool colour. A colour's total can be spread over several
		  // inventory slots.
		  for (ItemStack i: player.getInventory().getContents()) { //adds the amount of DyeColors the player has
			  if(i != null) {
				  if(i.getType().equals(Material.WOOL)) {
					  if(!blocks.containsKey(((Wool) i.getData()).getColor())) {
						  blocks.put(((Wool) i.getData()).getColor(), i.getAmount());
					  } else {
						  blocks.put(((Wool) i.getData()).getColor(), blocks.get(((Wool) i.getData()).getColor()) + i.getAmount());
					  }
				  }
			  }
		  }
		  
		  Map<DyeColor, Integer> missing = new HashMap<DyeColor, Integer>(); //the wool the player needs
		  
		  // A colour the player lacks entirely is missing in full. A colour with too little is
		  // missing only by the difference.
		  for (DyeColor d: needed.keySet()) { //checks if the player has sufficient wool
			  if(!blocks.containsKey(d)) {
				  missing.put(d, needed.get(d));
			  } else if (blocks.get(d) < needed.get(d)) {
				  missing.put(d, needed.get(d) - blocks.get(d));
			  }
		  }
		  
		  // The removal runs only after the full check, so the inventory is never partly emptied
		  // when the player falls short.
		  if(missing.size() == 0) {
			  for(DyeColor d: needed.keySet()) {
				  int left = needed.get(d);
				  // The inventory is scanned again until the count reaches zero. Needing 70 white
				  // with stacks of 64 and 10, the first stack is cleared since 70 is at least 64,
				  // leaving 6. The second stack then drops to 4.
				  while(left != 0) {
					  int index = 0;
					  for (ItemStack i: player.getInventory().getContents()) {
						  if(i != null) {
							  if(i.getType().equals(Material.WOOL)) {
								  if(((Wool) i.getData()).getColor().equals(d)) {
									  if(left >= 64) {
										  left = left - i.getAmount();
										  player.getInventory().setItem(index, new ItemStack(Material.AIR));
									  } else {
										  if(i.getAmount() > left) {
											  i.setAmount(i.getAmount() - left);
											  left = 0;
											  player.getInventory().setItem(index, i);
										  } else {
											  left = left - i.getAmount();
											  player.getInventory().setItem(index, new ItemStack(Material.AIR));
										  }
									  }
								  }
							  }
						  }
						  // index tracks the slot of the stack being checked, because setItem
						  // needs a slot number.
						  index++;
					  }
				  }
			  }
			  return true;
		  }
		  
		  String msg = ChatColor.DARK_RED + "This painting needs: ";
		  for(DyeColor d: missing.keySet()) {
			  msg += ChatColor.GOLD + d.toString() + " (" + missing.get(d) + " more blocks) | ";
		  }
		  
		  // Cuts the trailing " | " after the last entry. The string has at least one entry here,
		  // because an empty missing map already returned true above.
		  msg = msg.substring(0, msg.length() - 3);
		  player.sendMessage(msg);
		  return false;
	  }
	  
	  /**
	   * Counts how many pixels map to each DyeColor, using the same matching as loadColor so the
	   * counts agree with the blocks that get placed. On an IOException it prints the error and
	   * returns an empty map.
	   */
	  public static Map<DyeColor, Integer> getAmountNeeded(Player player, String picture, Boolean complex) {
		  Map<DyeColor, Integer> needed = new HashMap<DyeColor, Integer>();
		  
		    try {
		    	String pic = picture;
		    	if(!pic.endsWith(".png")) {
					pic = pic + ".png";
				}
		    	File file = new File("plugins/Paintings!/Paintings/" + pic);
		    	checkInPaintingsFolder(file);
		    	
				BufferedImage image = ImageIO.read(file);
				int width = image.getWidth();
				int height = image.getHeight();
				
				int[] pixels = new int[width * height];
				pixels = image.getRGB(0, 0, width, height, pixels, 0, width); // ARGB
				
				for (int p: pixels) {
					int r = (p & 0xff0000) >> 16;
					int g = (p & 0xff00) >> 8;
					int b = (p & 0xff);
					
					DyeColor c;
					if(complex) {
						c = getComplexClosestColorFromRGBSpace(r, g, b).getDyeColor();
					} else {
						c = getEasyClosestColorFromRGBSpace(r, g, b).getDyeColor();
					}
					
					if(!needed.containsKey(c)) {
						needed.put(c, 1);
					} else {
						needed.put(c, needed.get(c) + 1);
					}
				}
				
				return needed;
			} catch (IOException e) {
				e.printStackTrace();
			}
		    
		    return needed;
	  }
	  
	  /**
	   * The path is checked before createNewFile, so no file is ever created outside the folder.
	   * The 3D case, which removes the created file again, and a failed create return false. An
	   * existing name returns true with nothing written.
	   */
	  public static boolean save(Player player, String picture) {
		  String pic = picture;
			if(!pic.endsWith(".png")) {
				pic = pic + ".png";
			}
			// From here on, pic carries the folder prefix, so the save methods receive a path they
			// can write to directly.
			pic = "plugins/Paintings!/Paintings/" + pic;
			
			File f = new File(pic);
			if(!f.exists()) {
				try {
					checkInPaintingsFolder(f);
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			} else {
				return true;
			}

			Location left = PlayerInteract.leftSave.get(player);
			Location right = PlayerInteract.rightSave.get(player);

			// A shared Y is tested first, so a flat rectangle is saved as a floor even when X also
			// matches. Two corners sharing both X and Z but not Y fall to the 3D branch.
			if(left.getBlockY() == right.getBlockY()) { //facing sky/ground
				saveFlat(player, pic);
				
			} else if (left.getBlockX() == right.getBlockX() && left.getBlockZ() != right.getBlockZ()) { //facing high x
				saveStandingX(player, pic);
				
			} else if (left.getBlockX() != right.getBlockX() && left.getBlockZ() == right.getBlockZ()) { //facing high z
				saveStandingZ(player, pic);
				
			} else { //3D, cannot do
				f.delete();
				player.sendMessage(ChatColor.DARK_RED + "You can't save in 3D!");
				return false;
			}
		  
		  return true;
	  }
	  
	  /**
	   * Packs the wool's colour as 0xRRGGBB by finding the BasicColor whose DyeColor data byte
	   * equals the block's data. A BasicColor of (255,128,0) gives 0xFF8000. Blocks that are not
	   * wool, and wool colours without a BasicColor entry, give 0, which is black.
	   */
	  public static int getBasicColor(Location location) {
		  if(location.getBlock().getType().equals(Material.WOOL)) {
			  Byte data = location.getBlock().getData();
			  for(BasicColor b: BasicColor.values()) {
				  if(data.equals(b.getDyeColor().getData())) {
					  return b.getRed() << 16 | b.getGreen() << 8 | b.getBlue();
				  }
			  }
		  }
		  return 0;
	  }
	  
	  /**
	   * Returns a reversed copy and leaves the input unchanged. Looping to (n+1)/2 also copies the
	   * middle element when the length is odd: [1,2,3] becomes [3,2,1].
	   */
	  public static int[] inverse(int[] array) {
		    int[] r = new int[array.length];
		    for (int i = 0; i < (array.length + 1) / 2; ++i) {
		      final int temp = array[i];
		      r[i] = array[array.length - i - 1];
		      r[r.length - i - 1] = temp;
		    }

		    return r;
		  }
	  
	  /**
	   * Saves a horizontal rectangle at left's Y. Z gives the image width and X gives its height,
	   * and both extents include both corners. Corners at X 0 to 2 and Z 0 to 1 give a 2-wide,
	   * 3-high image of 6 pixels.
	   */
	  public static void saveFlat(Player player, String picture) {
		  Location left = PlayerInteract.leftSave.get(player);
			Location right = PlayerInteract.rightSave.get(player);
			
			int index = 0;
			if(left.getBlockZ() < right.getBlockZ()) { //south
				int width = right.getBlockZ() - left.getBlockZ() + 1;
				
				if(left.getBlockX() < right.getBlockX()) { //east
					int height = right.getBlockX() - left.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					// Pixels are read row by row starting at left's corner, matching the row-major
					// layout setRGB expects with scansize width.
					for(int x = left.getBlockX(); x < left.getBlockX() + height; x++) {
						for(int z = left.getBlockZ(); z < left.getBlockZ() + width; z++) {
							Location l = new Location(left.getWorld(), x, left.getBlockY(), z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					// The image is flipped before it is written, so the first row read ends up at
					// the bottom of the file. All four floor cases flip.
					image = flip(image);
					
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else { //west
					int height = left.getBlockX() - right.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int x = left.getBlockX(); x > left.getBlockX() - height; x--) {
						for(int z = left.getBlockZ(); z < left.getBlockZ() + width; z++) {
							Location l = new Location(left.getWorld(), x, left.getBlockY(), z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					image = flip(image);
					
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			} else { //north
				int width = left.getBlockZ() - right.getBlockZ() + 1;
				
				if(left.getBlockX() < right.getBlockX()) { //east
					int height = right.getBlockX() - left.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int x = left.getBlockX(); x < left.getBlockX() + height; x++) {
						for(int z = left.getBlockZ(); z > left.getBlockZ() - width; z--) {
							Location l = new Location(left.getWorld(), x, left.getBlockY(), z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					image = flip(image);
					
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else { //west
					int height = left.getBlockX() - right.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int x = left.getBlockX(); x > left.getBlockX() - height; x--) {
						for(int z = left.getBlockZ(); z > left.getBlockZ() - width; z--) {
							Location l = new Location(left.getWorld(), x, left.getBlockY(), z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					image = flip(image);
					
					try {
						ImageIO .write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
	  }
	  
	  /**
	   * Swaps row y with row height-1-y in each column, which mirrors the image top to bottom in
	   * place. An odd height leaves the middle row unchanged. The same object is returned.
	   */
	  public static BufferedImage flip(BufferedImage image)
	  {
	      for (int x=0; x<image.getWidth(); x++) 
	      {
	          for (int y=0; y<image.getHeight()/2; y++) 
	          {
	              int tmp            = image.getRGB(x, y);
	              image.setRGB(x, y, image.getRGB(x, image.getHeight() - y - 1));
	              image.setRGB(x, image.getHeight() - y - 1, tmp);
	          }
	      }
	      return image;
	  }
	  
	  /**
	   * Saves a wall in the Y-Z plane at left's X, with Z as width and Y as height. Only the
	   * upward branches flip the image. Reading upward starts at the lowest row, and the flip
	   * moves it to the bottom. Reading downward already starts with the top row.
	   */
	  public static void saveStandingX(Player player, String picture) {
		  Location left = PlayerInteract.leftSave.get(player);
			Location right = PlayerInteract.rightSave.get(player);
			
			int index = 0;
			if(left.getBlockZ() < right.getBlockZ()) { //south
				int width = right.getBlockZ() - left.getBlockZ() + 1;
				
				if(left.getBlockY() < right.getBlockY()) { //up
					int height = right.getBlockY() - left.getBlockY() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y < left.getBlockY() + height; y++) {
						for(int z = left.getBlockZ(); z < left.getBlockZ() + width; z++) {
							Location l = new Location(left.getWorld(), left.getBlockX(), y, z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					image = flip(image);
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else { //down
					int height = left.getBlockY() - right.getBlockY() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y > left.getBlockY() - height; y--) {
						for(int z = left.getBlockZ(); z < left.getBlockZ() + width; z++) {
							Location l = new Location(left.getWorld(), left.getBlockX(), y, z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					// No flip here, because this loop starts at the higher Y, so the first row
					// read is already the top of the picture.
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			} else { //north
				int width = left.getBlockZ() - right.getBlockZ() + 1;
				
				if(left.getBlockY() < right.getBlockY()) { //up
					int height = right.getBlockY() - left.getBlockY() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y < left.getBlockY() + height; y++) {
						for(int z = left.getBlockZ(); z > left.getBlockZ() - width; z--) {
							Location l = new Location(left.getWorld(), left.getBlockX(), y, z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					image = flip(image);
					
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else { //down
					int height = left.getBlockY() - right.getBlockY() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y > left.getBlockY() - height; y--) {
						for(int z = left.getBlockZ(); z > left.getBlockZ() - width; z--) {
							Location l = new Location(left.getWorld(), left.getBlockX(), y, z);
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					
					try {
						ImageIO .write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
	  }

	  /**
	   * This saves a wall in the X-Y plane at left's Z. X gives the width and Y gives the height.
	   */
	  public static void saveStandingZ(Player player, String picture) {
		  Location left = PlayerInteract.leftSave.get(player);
			Location right = PlayerInteract.rightSave.get(player);
			
			int index = 0;
			// Whether left is below right decides whether rows are read upward, which needs a flip
			// afterward, or downward, which does not.
			if(left.getBlockY() < right.getBlockY()) { //up
				int height = right.getBlockY() - left.getBlockY() + 1;
				
				if(left.getBlockX() < right.getBlockX()) { //east
					int width = right.getBlockX() - left.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y < left.getBlockY() + height; y++) {
						for(int x = left.getBlockX(); x < left.getBlockX() + width; x++) {
							Location l = new Location(left.getWorld(), x, y, left.getBlockZ());
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					image = flip(image);
					
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else { //west
					int width = left.getBlockX() - right.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y < left.getBlockY() + height; y++) {
						for(int x = left.getBlockX(); x > left.getBlockX() - width; x--) {
							Location l = new Location(left.getWorld(), x, y, left.getBlockZ());
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					image = flip(image);
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			} else { //down
				int height = left.getBlockY() - right.getBlockY() + 1;
				
				if(left.getBlockX() < right.getBlockX()) { //east
					int width = right.getBlockX() - left.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y > left.getBlockY() - height; y--) {
						for(int x = left.getBlockX(); x < left.getBlockX() + width; x++) {
							Location l = new Location(left.getWorld(), x, y, left.getBlockZ());
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					// The rows were read from the top Y downward, so they are already in image
					// order and are written without flipping.
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					
					
					try {
						ImageIO.write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				} else { //west
					int width = left.getBlockX() - right.getBlockX() + 1;
					int[] pixels = new int[Math.abs(height) * Math.abs(width) * 4];
					
					for(int y = left.getBlockY(); y > left.getBlockY() - height; y--) {
						for(int x = left.getBlockX(); x > left.getBlockX() - width; x--) {
							Location l = new Location(left.getWorld(), x, y, left.getBlockZ());
							pixels[index] = getBasicColor(l);
							index++;
						}
					}
					
					BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
					image.setRGB(0, 0, width, height, pixels, 0, width);
					
					try {
						ImageIO .write(image, "png", new File(picture));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
	  }
}
