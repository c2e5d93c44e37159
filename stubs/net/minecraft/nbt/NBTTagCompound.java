package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.8.8's NBTTagCompound: strings by key.
 */
public class NBTTagCompound {
    /**
     * Only strings here; Minecraft's compound holds tags of every type.
     */
    private final Map<String, String> strings = new HashMap<>();

    public String func_74779_i(String key) {
        return strings.getOrDefault(key, "");
    }

    public void func_74778_a(String key, String value) {
        strings.put(key, value);
    }

    @Override
    public String toString() {
        return strings.toString();
    }
}
