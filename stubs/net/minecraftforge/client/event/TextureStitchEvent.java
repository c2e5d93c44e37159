package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Stand-in for Forge's TextureStitchEvent: Pre is posted before the texture map is stitched.
 */
public class TextureStitchEvent extends Event {
    public final TextureMap map;

    public TextureStitchEvent(TextureMap map) {
        this.map = map;
    }

    public static class Pre extends TextureStitchEvent {
        public Pre(TextureMap map) {
            super(map);
        }
    }
}
