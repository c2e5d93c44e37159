package net.minecraft.command;

/**
 * Stand-in for Minecraft 1.8.8's ICommandManager: runs a command for its sender.
 */
public interface ICommandManager {
    int func_71556_a(ICommandSender sender, String command);
}
