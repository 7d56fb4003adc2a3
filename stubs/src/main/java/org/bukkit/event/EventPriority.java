// Stand-in for Bukkit's EventPriority: only the priority AntiSwear uses.
package org.bukkit.event;

public enum EventPriority {
	HIGH
}
