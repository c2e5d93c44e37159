/*
 * Runs a mod on the client side without the game: it loads the mod class named by its first
 * argument, then reads one action per line from standard input, applies it to one shared world and
 * prints what happens. Unlike the game's own Main, it parses no launch options and opens no
 * window.
 */
package net.minecraft.client.main;

import com.seldeto.texture.Material;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.commons.io.IOUtils;

/**
 * Stand-in for the host: what Forge and Minecraft do for a mod, on the client side. It loads the
 * @Mod class named by its argument, then takes a player's actions from standard input, one a line,
 * and prints what the game would show:
 * join NAME X Y Z YAW, hold ITEM, break X Y Z, place X Y Z BLOCK, click X Y Z ACTION, tick N,
 * render, resource DOMAIN:PATH, tabs, recipes, reload.
 */
public class Main {
    public static final World world = new World();

    public static void main(String[] args) throws Exception {
        start(Class.forName(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                act(line.trim().split("\\s+"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.exit(0);
    }

    /**
     * Forge's part: the mod constructed, its instance and its classes' sided proxies set, the
     * construction, preInit and init stages fired, then the textures stitched.
     */
    public static Object start(Class<?> modClass) throws Exception {
        Object mod = modClass.getConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
        }
        injectProxies(modClass);
        GameRegistry.activeModId = modClass.getAnnotation(Mod.class).modid();
        // Forge also fires a postInit stage after init; this stops at init.
        for (Object stage : new Object[] {new FMLConstructionEvent(), new FMLPreInitializationEvent(), new FMLInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(stage)) {
                    method.invoke(mod, stage);
                }
            }
        }
        // Stitching is posted once, after init; the game posts it again whenever resources reload.
        MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(Minecraft.func_71410_x().func_147117_R()));
        return mod;
    }

    private static void injectProxies(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackage().getName().replace('.', '/')))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                for (Field field : Class.forName(name, false, modClass.getClassLoader()).getDeclaredFields()) {
                    if (field.isAnnotationPresent(SidedProxy.class)) {
                        // Always builds the clientSide class, as a client does; Forge builds
                        // serverSide on a dedicated server.
                        field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getConstructor().newInstance());
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void act(String[] a) throws Exception {
        switch (a[0]) {
            case "join" -> {
                EntityPlayerMP player = new EntityPlayerMP(world, a[1]);
                player.func_70012_b(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Float.parseFloat(a[5]), 0);
                world.func_72838_d(player);
                System.out.println(a[1] + " joined the game");
            }
            case "hold" -> {
                Item item = Item.func_111206_d(a[1]);
                player().func_70062_b(0, new ItemStack(item != null ? item : Material.getItem(a[1])));
                System.out.println(player().getDisplayNameString() + " holds " + name(player().func_70694_bm()));
            }
            case "break" -> {
                BlockPos pos = pos(a);
                IBlockState state = world.func_180495_p(pos);
                // Whether a handler cancels the BreakEvent is not checked, so the block always
                // breaks; the game keeps a block whose break was cancelled.
                MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player()));
                List<ItemStack> drops = state.func_177230_c().getDrops(world, pos, state, 0);
                MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, state, 1.0F, drops, player(), false));
                world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                System.out.println("Dropped " + drops.stream().map(Main::name).collect(Collectors.joining(", ")));
            }
            case "place" -> {
                BlockPos pos = pos(a);
                Block block = Block.func_149684_b(a[4]);
                IBlockState against = world.func_180495_p(pos.func_177971_a(new BlockPos(0, -1, 0)));
                world.func_175656_a(pos, (block != null ? block : Material.getBlock(a[4])).func_176223_P());
                // A cancelled PlaceEvent leaves the block in place here; Forge restores the
                // earlier state.
                MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(new BlockSnapshot(world, pos), against, player()));
            }
            case "click" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player(), PlayerInteractEvent.Action.valueOf(a[4]), pos(a), EnumFacing.UP, world));
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                    for (Entity entity : world.field_72996_f.toArray(new Entity[0])) entity.func_70030_z();
                }
            }
            case "render" -> {
                for (Entity entity : world.field_72996_f.toArray(new Entity[0])) {
                    Render<Entity> render = (Render<Entity>) RenderingRegistry.renderers.get(entity.getClass());
                    if (render != null) render.func_76986_a(entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, 0);
                }
            }
            case "resource" -> {
                Field field = FMLClientHandler.class.getDeclaredField("resourcePackList");
                field.setAccessible(true);
                List<IResourcePack> packs = (List<IResourcePack>) field.get(FMLClientHandler.instance());
                ResourceLocation location = new ResourceLocation(a[1]);
                for (int i = packs.size() - 1; i >= 0; i--) {
                    if (packs.get(i).func_110589_b(location)) {
                        byte[] resource = IOUtils.toByteArray(packs.get(i).func_110590_a(location));
                        System.out.println(location.func_110623_a().endsWith(".png") ? location + ": " + resource.length + " bytes" : new String(resource, StandardCharsets.UTF_8));
                        return;
                    }
                }
                System.out.println("No resource pack has " + location);
            }
            case "tabs" -> {
                for (CreativeTabs tab : CreativeTabs.field_78032_a) System.out.println(tab.func_78013_b() + ": " + name(tab.func_78016_d()));
            }
            case "recipes" -> {
                for (GameRegistry.ShapelessRecipe recipe : GameRegistry.recipes) {
                    System.out.println(name(recipe.output()) + " <- " + Arrays.stream(recipe.inputs()).map(i -> name((ItemStack) i)).collect(Collectors.joining(", ")));
                }
            }
            case "reload" -> {
                List<Entity> entities = world.field_72996_f;
                for (int i = 0; i < entities.size(); i++) {
                    if (EntityRegistry.entities.containsValue(entities.get(i).getClass())) {
                        NBTTagCompound nbt = new NBTTagCompound();
                        entities.get(i).func_70109_d(nbt);
                        Entity loaded = entities.get(i).getClass().getConstructor(World.class).newInstance(world);
                        loaded.func_70020_e(nbt);
                        entities.set(i, loaded);
                        System.out.println("Reloaded " + loaded.getClass().getName() + " from " + nbt);
                    }
                }
            }
            default -> System.out.println("Unknown action: " + a[0]);
        }
    }

    private static EntityPlayer player() {
        return (EntityPlayer) world.field_72996_f.stream().filter(e -> e instanceof EntityPlayerMP).findFirst().orElseThrow(() -> new IllegalStateException("No player has joined"));
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static String name(Item item) {
        return String.valueOf(Item.field_150901_e.func_177774_c(item));
    }

    private static String name(ItemStack stack) {
        return stack == null ? "nothing" : stack.field_77994_a + " x " + name(stack.func_77973_b());
    }
}
