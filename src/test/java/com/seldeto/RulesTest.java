/*
 * Unit checks of the mod's building blocks, run without starting the host: id registries,
 * pipelines, adapter members looked up by name or by type, event binding order, and Material name
 * lookups. Each test builds its own objects, except that the Material test fills Material's map
 * first.
 */
package com.seldeto;

import static org.junit.jupiter.api.Assertions.*;

import com.seldeto.core.AutoRegistry;
import com.seldeto.core.Pipeline;
import com.seldeto.core.Registry;
import com.seldeto.core.adapter.EventAdapter;
import com.seldeto.core.adapter.JSAdapter;
import com.seldeto.event.Event;
import com.seldeto.texture.Material;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void registriesKeepOneObjectAnIdAndNumberTheirOwnIds() {
        Registry<String> registry = new Registry<>();
        // Adding under an existing id replaces the object and drops the old object's reverse
        // lookup, while adding an already registered object under a new id throws.
        registry.add("a", "first");
        registry.add("a", "second");
        assertEquals("second", registry.get("a"));
        assertEquals("a", registry.getID("second"));
        assertNull(registry.getID("first"));
        assertThrows(IllegalArgumentException.class, () -> registry.add("b", "second"));

        AutoRegistry<String> auto = new AutoRegistry<>();
        // Ids count up from "0" in each registry, so "x" gets "0" and "y" gets "1"; an explicit
        // add under "0" then replaces "x", and a fresh registry starts again at "0".
        auto.add("x");
        auto.add("y");
        assertEquals("1", auto.getID("y"));
        auto.add("0", "z");
        assertEquals("z", auto.get("0"));
        AutoRegistry<String> other = new AutoRegistry<>();
        assertEquals("0", other.getID(other.add("w")));
    }

    @Test
    void pipelinesRunTheirStepsInOrderAndSetStartsAgain() {
        Pipeline<String> pipeline = new Pipeline<>();
        assertEquals("s", pipeline.pipe("s"));
        assertEquals("s12", pipeline.then(s -> s + 1).then(s -> s + 2).pipe("s"));
        // set drops the earlier steps, giving "s3" rather than "s123".
        assertEquals("s3", pipeline.set(s -> s + 3).pipe("s"));
    }

    @Test
    void adapterMembersByNameAndByExactType() {
        List<Object> set = new ArrayList<>();
        JSAdapter adapter = new JSAdapter(null);
        adapter.properties.put("p", new JSAdapter.Property<Object>(() -> "property", set::add));
        // setMember and removeMember both go to the property's setter, which receives 1 and then
        // null, while reads still come from its getter.
        adapter.setMember("p", 1);
        adapter.removeMember("p");
        assertEquals("property", adapter.getMember("p"));
        assertEquals(java.util.Arrays.asList(1, null), set);
        // A property's value is not found by a lookup by type.
        assertNull(adapter.getMember(Integer.class));

        adapter.setMember("a", 1);
        adapter.setMember("a", 2L);
        assertNull(adapter.getMember(Integer.class));
        assertEquals(2L, adapter.getMember(Long.class));
        // Type lookup matches the exact class only: Number finds nothing, although the member
        // holds a Long.
        assertNull(adapter.getMember(Number.class));
        adapter.setMember("b", 3L);
        // Two members of the same class make a lookup by type throw.
        assertThrows(RuntimeException.class, () -> adapter.getMember(Long.class));
        adapter.removeMember("a");
        assertEquals(3L, adapter.getMember(Long.class));
        assertEquals(3L, adapter.getMember("b"));
        // Setting null leaves the member unfound by both name and type.
        adapter.setMember("b", null);
        assertNull(adapter.getMember("b"));
        assertNull(adapter.getMember(Long.class));
    }

    @Test
    void eventBindingsRunByPriorityLowestFirst() {
        StringBuilder ran = new StringBuilder();
        EventAdapter<Event> adapter = new EventAdapter<>(null);
        // An unset priority falls between -1 and 5 here, and binding the same handler twice runs
        // it twice; the null binding and the "Other" event add nothing.
        adapter.new EventBinding("Tick").priority(5).bind(e -> ran.append("late "));
        adapter.new EventBinding("Tick").priority(-1).bind(e -> ran.append("early "));
        EventAdapter<Event>.EventBinding twice = adapter.new EventBinding("Tick");
        twice.bind(e -> ran.append("twice "));
        twice.bind(e -> ran.append("twice "));
        adapter.new EventBinding("Tick").bind(null);
        adapter.trigger(new Event("Other"));
        adapter.trigger(new Event("Tick"));
        assertEquals("early twice twice late ", ran.toString());
    }

    @Test
    void materialLooksUpBlocksThenItemsAndFallsBack() {
        // Must run before the lookups below.
        Material.populateMap();
        // Blocks are tried before items, so "Material.STONE" gives the stone block's item form;
        // the name part also matches in lower case.
        assertEquals(Item.func_150898_a(Blocks.field_150348_b), Material.getItemStack("Material.STONE", 2).func_77973_b());
        assertEquals(2, Material.getItemStack("Material.STONE", 2).field_77994_a);
        assertSame(Items.field_151045_i, Material.getItemStack("Material.DIAMOND").func_77973_b());
        // An unknown name gives a null stack from getItemStack but a fallback item from getItem.
        assertNull(Material.getItemStack("Material.NOTHING"));
        assertSame(Blocks.field_150348_b, Material.getBlock("Material.stone"));
        assertSame(Items.field_151045_i, Material.getItem("Material.DIAMOND"));
        assertSame(Item.func_150898_a(Blocks.field_150348_b), Material.getItem("Material.STONE"));
        assertSame(Items.field_151034_e, Material.getItem("Material.NOTHING"));
        assertSame(Items.field_151028_Y, Material.getItemArmor("Material.IRON_HELMET"));
        assertSame(Items.field_151024_Q, Material.getItemArmor("Material.LEATHER_HELMET"));
    }
}
