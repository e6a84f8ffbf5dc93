/*
 * Creates the plugin's data folder and its Paintings subfolder, and loads Settings.yml as YAML.
 * When Settings.yml does not yet exist, it writes the file with commented defaults for the two
 * tick delays. The getters read those delays from the loaded configuration, and containsPainting
 * looks for image files in the Paintings folder.
 */
package me.dalsario.Paintings.Data;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Settings {
	
	private File settings;
	private YamlConfiguration configuration;
	
	
	/**
	 * This is a relative path, resolved against the server's working directory, and paintings sits
	 * inside it because mkdir creates only one directory level.
	 */
	private File folder = new File("plugins/Paintings!");
	public File paintings = new File("plugins/Paintings!/Paintings");
	
	public Settings() {
		if(!folder.exists()){
			folder.mkdir();
		}
		
		if(!paintings.exists()){
			paintings.mkdir();
		}
		
		settings = new File("plugins/Paintings!/Settings.yml");
		
		configuration = YamlConfiguration.loadConfiguration(settings);
		
		// The defaults are written only when the file is absent, so values a server owner has
		// edited are kept on later starts.
		if(!settings.exists()){
			try {
				settings.createNewFile();
				
				BufferedWriter writer = new BufferedWriter(new FileWriter(settings));
				
				this.addComment(writer, "Set the time before the painting starts generating in ticks (1 second = 20 ticks)");
				this.addLine(writer, "PaintingsDelay", 0);
				this.addEmptyLine(writer);
				this.addComment(writer, "Set the time between blocks when the painting starts generating in ticks (1 second = 20 ticks)");
				this.addLine(writer, "BlocksDelay", 3);
				this.addEmptyLine(writer);
				
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	public Integer blocksDelay(){
		return this.configuration.getInt("BlocksDelay");
	}
	
	public Integer paintingDelay(){
		return this.configuration.getInt("PaintingsDelay");
	}
	
	public void addComment(BufferedWriter writer, String comment){
		try {
			writer.write("#" + comment);
			writer.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void addLine(BufferedWriter writer, String key, Object value){
		try {
			// Each call produces one YAML mapping line, for example BlocksDelay: 3.
			writer.write(key + ": " + value);
			writer.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void addEmptyLine(BufferedWriter writer) {
		try {
			writer.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean containsPainting(String name){
		// A bare name gets the extension added, so sunset and sunset.png both match a file named
		// sunset.png, and the name comparison is case-sensitive.
		if(!name.endsWith(".png"))
			name += ".png";
		
		for(File file : this.paintings.listFiles()){
			if(file.getName().equals(name))
				return true;
		}
		
		return false;
	}
	
	

}
