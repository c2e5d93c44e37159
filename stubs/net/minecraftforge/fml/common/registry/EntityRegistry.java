package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * Stand-in for Forge's EntityRegistry: the mods' entity classes by name.
 */
public class EntityRegistry {
    public static final Map<String, Class<? extends Entity>> entities = new HashMap<>();

    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // Ignores the id, mod and tracking arguments, which Forge records.
        entities.put(entityName, entityClass);
    }
}
