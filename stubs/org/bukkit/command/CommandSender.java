// Stand-in for Bukkit's CommandSender: prints what it is sent.
package org.bukkit.command;

public class CommandSender {
    protected final String name;
    public boolean op;

    public CommandSender(String name) { this.name = name; }

    public void sendMessage(String message) { System.out.println(name + ": " + message); }

    // Nodes that plugin.yml doesn't declare are for operators.
    public boolean hasPermission(String node) { return op; }

    public boolean isOp() { return op; }
}
