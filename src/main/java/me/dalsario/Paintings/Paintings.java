/*
 * Serves as the plugin's entry point. onEnable stores the running instance for getInstance,
 * constructs Settings, and creates the four selection maps in PlayerInteract. It then registers
 * the listener and the /paintings executor and tab completer.
 */
package me.dalsario.Paintings;

import java.util.HashMap;

import me.dalsario.Paintings.Commands.PaintingsCommand;
import me.dalsario.Paintings.Data.Settings;
import me.dalsario.Paintings.Events.PlayerInteract;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Paintings extends JavaPlugin{
	
	private static Paintings instance;
	
	public static Paintings getInstance(){
		return instance;
	}
	
	@Override
	public void onEnable(){
		instance=this;
		// The new Settings object is not kept, so only what its constructor does matters here.
		new Settings();
		
		// These maps are created before the command is registered, because onCommand reads them.
		PlayerInteract.left=new HashMap<>();
		PlayerInteract.right=new HashMap<>();
		
		PlayerInteract.leftSave=new HashMap<>();
		PlayerInteract.rightSave=new HashMap<>();
		
		PluginManager manager=Bukkit.getPluginManager();
		
		manager.registerEvents(new PlayerInteract(), this);
		
		getCommand("paintings").setExecutor(new PaintingsCommand());
		getCommand("paintings").setTabCompleter(new PaintingsCommand());
	}

}
