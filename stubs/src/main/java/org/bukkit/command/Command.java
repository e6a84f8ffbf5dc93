// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

public abstract class Command {
}
