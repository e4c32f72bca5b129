// Stand-in for Bukkit 1.8.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract, requiring execute.
 */
public class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
