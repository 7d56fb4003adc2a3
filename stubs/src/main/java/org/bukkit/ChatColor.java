// Stand-in for Bukkit's ChatColor: only the colours AntiSwear uses, as Bukkit's colour codes.
package org.bukkit;

public enum ChatColor {
	RED('c'), BLUE('9'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
