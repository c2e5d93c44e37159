/*
 * Starts the mod with a script that creates the block "ruby" and four event handlers, each
 * appending to the script's log, then joins two players into one shared world. The tests post
 * Forge events and check which handlers ran, drive the players through PlayerManager from Java and
 * from script, and trace a Drone's moves. Steve joins first with yaw 90 and Alex with yaw 0; the
 * "me" lookups and the drone's facing depend on both facts.
 */
package com.seldeto;

import static org.junit.jupiter.api.Assertions.*;

import com.seldeto.block.BlockManager;
import com.seldeto.player.PlayerManager;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.Action;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayTest {
    /**
     * The drone test reads placed blocks back from this world, so it expects the script's
     * Reference.world to be this same world.
     */
    static final World world = new World();
    static EntityPlayerMP steve, alex;

    @BeforeAll
    static void start() throws Exception {
        // Only BREAKBLOCK has no block filter; the other three handlers run only for "ruby".
        TestHost.start("var log = ''; function initialize() {"
                + " BlockManager.createBlock('castle', 'ruby', 'Rubies', 'Material.DIAMOND');"
                + " EventManager.addEvent(function (e) { log += 'break ' + e.pos + ';'; }, 'BREAKBLOCK');"
                + " EventManager.addEvent(function (e) { log += 'harvest ' + e.drops.size() + ';'; }, 'HARVESTBLOCK', 'ruby');"
                + " EventManager.addEvent(function (e) { log += 'place ' + e.player.getDisplayNameString() + ';'; }, 'PLACEBLOCK', 'ruby');"
                + " EventManager.addEvent(function (e) { log += 'click;'; }, 'RIGHT_CLICK_BLOCK', 'ruby'); }");
        // Joined first; PlayerManager resolves "me" to Steve.
        steve = join("Steve", 90);
        alex = join("Alex", 0);
    }

    static EntityPlayerMP join(String name, float yaw) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        // Places the player at 1, 64, 2 and passes the yaw and a pitch of 0.
        player.func_70012_b(1, 64, 2, yaw, 0);
        world.func_72838_d(player);
        return player;
    }

    @Test
    void blockEventsRunForTheirTypeAndBlock() {
        BlockPos pos = new BlockPos(1, 2, 3);
        // A stone break is logged because BREAKBLOCK has no filter; the stone harvest on the next
        // line is skipped by the "ruby" filter.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, Blocks.field_150348_b.func_176223_P(), steve));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, Blocks.field_150348_b.func_176223_P(), 1, new ArrayList<>(), steve, false));
        ArrayList<ItemStack> drops = new ArrayList<>(BlockManager.instance.getBlockType("ruby").getDrops(world, pos, BlockManager.instance.getBlockState("ruby"), 0));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(world, pos, BlockManager.instance.getBlockState("ruby"), 1, drops, steve, false));
        // Puts "ruby" at pos so the right-click at pos below matches the filter; the click at 9,
        // 9, 9 finds no ruby and is skipped.
        world.func_175656_a(pos, BlockManager.instance.getBlockState("ruby"));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(new BlockSnapshot(world, pos), Blocks.field_150350_a.func_176223_P(), alex));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(steve, Action.LEFT_CLICK_BLOCK, pos, EnumFacing.UP, world));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, pos, EnumFacing.UP, world));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new BlockPos(9, 9, 9), EnumFacing.UP, world));

        // The left click at pos is not logged, because only RIGHT_CLICK_BLOCK is bound.
        assertEquals("break (1, 2, 3);harvest 1;place Alex;click;", TestHost.eval("log"));
        // "ruby" was created with "Material.DIAMOND" as its last argument, and its drop is that
        // item.
        assertSame(Items.field_151045_i, drops.get(0).func_77973_b());
        // An unknown event type makes addEvent return null instead of throwing.
        assertNull(TestHost.eval("EventManager.addEvent(function (e) {}, 'JUMP')"));
    }

    @Test
    void playersJoinAndAreActedOn() {
        assertSame(steve, PlayerManager.instance.getPlayer("me").getMCPlayer());
        assertSame(alex, PlayerManager.instance.getPlayer("Alex").getMCPlayer());

        steve.func_70062_b(0, new ItemStack(Items.field_151045_i));
        assertSame(Items.field_151045_i, PlayerManager.instance.getItemInHand("me").func_77973_b());
        assertEquals(4, PlayerManager.instance.getInventory("Steve").length);

        String shown = TestHost.printed(() -> TestHost.eval("PlayerManager.sendMessage('hello', 'Alex');"
                + " PlayerManager.performCommand('/time set day', 'me');"
                + " PlayerManager.addPotionEffect(new (Java.type('net.minecraft.potion.PotionEffect'))(1, 200, 0), 'me');"
                + " PlayerManager.getPlayer('Alex').move(new BlockPos(5, 6, 7));"));
        // The trailing empty string adds the separator after the last printed line.
        assertEquals(String.join(System.lineSeparator(), "[Alex] hello", "Steve runs /time set day", "Steve gets potion 1 x 1 for 200 ticks", ""), shown);
        assertEquals(new BlockPos(5, 6, 7), PlayerManager.instance.getPlayer("Alex").getLocation());
        // move updates the player's own x field as well as the location PlayerManager reports.
        assertEquals(5, alex.field_70165_t);
    }

    @Test
    void aDroneFacesTheWayMeLooksMovesTurnsAndPlaces() {
        // Trace from (0, 0, 0) facing (-1, 0, 0): fwd(2) reaches (-2, 0, 0) for the ruby. turn(1,
        // 1) gives (0, 0, -1), so fwd(1) and up(3) reach (-2, 3, -1) for stone. turn(-1, 2) gives
        // (0, 0, 1), so left(4), back(1) and down(1) reach (2, 2, -2).
        TestHost.eval("var drone = new Drone(Java.type('com.seldeto.Reference').world, new BlockPos(0, 0, 0));"
                + " drone.fwd(2); drone.place('ruby');"
                + " drone.turn(1, 1); drone.fwd(1); drone.up(3); drone.place('Material.STONE');"
                + " drone.turn(-1, 2); drone.left(4); drone.back(1); drone.down(1); drone.place(Blocks.field_150343_Z);");
        // A new drone takes its facing from "me", Steve at yaw 90, and faces (-1, 0, 0).
        assertEquals(new BlockPos(-1, 0, 0), TestHost.eval("new Drone(null, new BlockPos(0, 0, 0)).getDir()"));
        assertSame(BlockManager.instance.getBlockState("ruby"), world.func_180495_p(new BlockPos(-2, 0, 0)));
        assertSame(Blocks.field_150348_b.func_176223_P(), world.func_180495_p(new BlockPos(-2, 3, -1)));
        assertEquals(new BlockPos(2, 2, -2), TestHost.eval("drone.getLocation()"));
        assertSame(Blocks.field_150343_Z.func_176223_P(), world.func_180495_p(new BlockPos(2, 2, -2)));
        assertEquals(new BlockPos(0, 0, 1), TestHost.eval("drone.getDir()"));
    }
}
