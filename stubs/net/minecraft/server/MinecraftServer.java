package net.minecraft.server;

import net.minecraft.command.ICommandManager;

/**
 * Stand-in for Minecraft 1.8.8's MinecraftServer: its command manager, which prints the command a
 * sender runs and carries out none.
 */
public class MinecraftServer {
    private static final MinecraftServer instance = new MinecraftServer();
    private final ICommandManager commandManager = (sender, command) -> {
        System.out.println(sender.func_70005_c_() + " runs " + command);
        return 1;
    };

    public static MinecraftServer func_71276_C() {
        return instance;
    }

    public ICommandManager func_71187_D() {
        return commandManager;
    }
}
