package net.minecraftforge.client.model.b3d;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.IModelCustomData;
import net.minecraftforge.client.model.IModelState;
import net.minecraftforge.client.model.IRetexturableModel;

/**
 * Stand-in for Forge's B3D loader. No .b3d file is read: its model keeps its location, mesh list
 * and retexture map, and bakes to one quad that describes them, with the sprites of its textures.
 */
public class B3DLoader {
    public static final B3DLoader instance = new B3DLoader();
    private final Set<String> domains = new HashSet<>();

    public void addDomain(String domain) {
        domains.add(domain);
    }

    public boolean accepts(ResourceLocation location) {
        return domains.contains(location.func_110624_b()) && location.func_110623_a().endsWith(".b3d");
    }

    /**
     * Reads no file, so a missing or broken .b3d gives no IOException, unlike Forge's loader.
     */
    public IModel loadModel(ResourceLocation location) {
        return new ModelWrapper(location, "[]", ImmutableMap.of());
    }

    public static class B3DState implements IModelState {
        private final int frame;

        /**
         * Ignores the animation, which Forge's B3DState keeps beside the frame.
         */
        public B3DState(Object animation, int frame) {
            this.frame = frame;
        }

        public int getFrame() {
            return frame;
        }
    }

    public static class ModelWrapper implements IModelCustomData, IRetexturableModel {
        private final ResourceLocation location;
        private final String meshes;
        private final ImmutableMap<String, String> textures;

        public ModelWrapper(ResourceLocation location, String meshes, ImmutableMap<String, String> textures) {
            this.location = location;
            this.meshes = meshes;
            this.textures = textures;
        }

        @Override
        public IModel process(ImmutableMap<String, String> customData) {
            return new ModelWrapper(location, customData.get("mesh"), textures);
        }

        @Override
        public IModel retexture(ImmutableMap<String, String> textures) {
            return new ModelWrapper(location, meshes, textures);
        }

        @Override
        public IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter) {
            String sprites = textures.entrySet().stream()
                    .map(e -> e.getKey() + "=" + bakedTextureGetter.apply(new ResourceLocation(e.getValue())).func_94215_i())
                    .collect(Collectors.joining(", "));
            BakedQuad quad = new BakedQuad(location + " meshes " + meshes + " frame " + ((B3DState) state).getFrame() + " textures {" + sprites + "}");
            return new IBakedModel() {
                @Override
                public List<BakedQuad> func_177550_a() {
                    return ImmutableList.of(quad);
                }

                @Override
                public List<BakedQuad> func_177551_a(EnumFacing facing) {
                    return ImmutableList.of();
                }
            };
        }
    }
}
