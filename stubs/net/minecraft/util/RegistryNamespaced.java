package net.minecraft.util;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

/**
 * Stand-in for Minecraft 1.8.8's RegistryNamespaced: objects by name, and the name of an object.
 */
public class RegistryNamespaced<K, V> {
    private final BiMap<K, V> objects = HashBiMap.create();

    public void func_82595_a(K name, V object) {
        objects.put(name, object);
    }

    public V func_82594_a(K name) {
        return objects.get(name);
    }

    public K func_177774_c(V object) {
        return objects.inverse().get(object);
    }
}
