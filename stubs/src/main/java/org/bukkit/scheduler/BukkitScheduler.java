// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

/**
 * Tasks by the tick they fall due on; time passes only through tick.
 */
public class BukkitScheduler {

	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(currentTick + Math.max(delay, 0), tick -> new ArrayList<>()).add(task);
		return ++lastId;
	}

	/**
	 * Lets that many ticks pass, running on this thread each task whose tick has come.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			while (!tasks.isEmpty() && tasks.firstKey() <= currentTick) {
				for (Runnable task : tasks.pollFirstEntry().getValue()) {
					task.run();
				}
			}
		}
	}
}
