package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.8.8's EntityPlayer: a name, the held item and armour, and the chat
 * messages and potion effects it gets, printed.
 */
public abstract class EntityPlayer extends Entity implements ICommandSender {
    private final String name;
    private ItemStack heldItem;
    private final ItemStack[] armour = new ItemStack[4];

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public String getDisplayNameString() {
        return name;
    }

    public String func_70005_c_() {
        return name;
    }

    public ItemStack func_70694_bm() {
        return heldItem;
    }

    public ItemStack[] func_70035_c() {
        return armour;
    }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) {
            heldItem = stack;
        } else {
            armour[slot - 1] = stack;
        }
    }

    public void func_145747_a(ChatComponentText chat) {
        System.out.println("[" + name + "] " + chat.func_150260_c());
    }

    /**
     * Only prints the effect and keeps nothing, unlike Minecraft, which applies it to the player.
     */
    public void func_70690_d(PotionEffect effect) {
        System.out.println(name + " gets " + effect);
    }

    @Override
    protected void func_70088_a() {
    }

    /**
     * Reads and writes nothing, unlike Minecraft, which saves the player's inventory and state.
     */
    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
    }
}
