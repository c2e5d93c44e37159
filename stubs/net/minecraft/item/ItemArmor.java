package net.minecraft.item;

/**
 * Stand-in for Minecraft 1.8.8's ItemArmor, with its ArmorMaterial as a plain class (Forge's
 * EnumHelper adds to the real enum).
 */
public class ItemArmor extends Item {

    public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
    }

    public static class ArmorMaterial {
        public final String name;

        public ArmorMaterial(String name) {
            this.name = name;
        }
    }
}
