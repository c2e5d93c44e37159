package net.minecraft.command;

/**
 * Stand-in for Minecraft 1.8.8's ICommandSender: who runs a command, by name.
 */
public interface ICommandSender {
    String func_70005_c_();
}
