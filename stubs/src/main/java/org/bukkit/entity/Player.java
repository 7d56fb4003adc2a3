// Stand-in for Bukkit's Player: what it is sent, and its kick, are printed with its name.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final PrintStream out;
	private boolean op;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public String getName() {
		return name;
	}

	// Bukkit's display name is the player's name until a plug-in sets another
	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.println("to " + name + ": " + message);
	}

	// an op holds every permission, any other player none that plugin.yml does not declare
	@Override
	public boolean hasPermission(String permission) {
		// Declared plugin.yml defaults are ignored here; Bukkit honours them.
		return op;
	}

	public void kickPlayer(String reason) {
		out.println("kicked " + name + ": " + reason);
	}
}
