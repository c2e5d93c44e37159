/*
 * Manages script-defined armor items in three phases that must run in order. createItemArmor
 * records each ID's armor type and a newly added armor material, and registers a pipeline whose
 * step sets creative tab, domain, material and slot. preInit builds one ItemArmor per pipeline
 * from those recorded values, runs the pipeline, registers the result with the game and adds a
 * localization line. init then finds each item by its registered "seldeto:" name and binds it to
 * an inventory model, so it only works after preInit has registered them.
 */
package com.seldeto.item;

import com.seldeto.Reference;
import com.seldeto.core.Pipeline;
import com.seldeto.core.PipelineManager;
import com.seldeto.texture.CreativeTab;
import com.seldeto.texture.Material;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemArmorManager extends PipelineManager<ItemArmor> {

  /**
   * Single shared instance; JSMod exposes it to scripts as ItemArmorManager.
   */
  public static final ItemArmorManager instance = new ItemArmorManager();

  private ItemArmor instantiate(String itemID, net.minecraft.item.ItemArmor.ArmorMaterial material, int armorType, Pipeline<ItemArmor> pipeline) {
    return pipeline.pipe(new ItemArmor(itemID, material, armorType));
  }

  private ItemArmor getItemType(String itemID) {
    return (ItemArmor) Item.func_111206_d("seldeto:" + itemID);
  }

  private net.minecraft.item.ItemArmor getItem(String itemID) {
    // Falls back to Material.getItemArmor when the "seldeto:" lookup finds nothing.
    net.minecraft.item.ItemArmor item = (ItemArmor) Item.func_111206_d("seldeto:" + itemID);
    if (item == null) {
      item = Material.getItemArmor(itemID);
    }

    return item;
  }

  public ItemStack getItemStack(String itemID, int stackSize) {
    net.minecraft.item.ItemArmor item = getItem(itemID);
    // Yields null rather than an empty stack when neither source knows the ID.
    return item != null ? new ItemStack(item, stackSize) : null;
  }

  public String getDomain(String itemID) {
    return getItemType(itemID).domain;
  }

  public boolean containsItem(String itemID) {
    // Both checks must hold, so an ID that has a pipeline but is not yet found by the game's
    // lookup still counts as absent.
    boolean inRegistry = registry.contains(itemID);
    boolean notNull = Item.func_111206_d("seldeto:" + itemID) != null;
    return inRegistry && notNull;
  }

  public Pipeline<ItemArmor> createItemArmor(String domain, String itemID, String armorType, String material, int durability, int enchantability, String category) {

    // Kept as the raw string; getArmorType converts it both in preInit and in the pipeline step.
    armorTypes.put(itemID, armorType);

    // Runs before the existence check, so a repeated call still adds a new material and overwrites
    // this ID's map entry even when the old pipeline is returned. Every material gets the same
    // fixed array {3, 8, 6, 3} and a texture name of domain, colon, material.
    materials.put(itemID, EnumHelper.addArmorMaterial(material, domain + ":" + material, durability, new int[]{3, 8, 6, 3}, enchantability));

    if (!containsItem(itemID)) {
      Pipeline<ItemArmor> pipeline = create(itemID).then(item -> {
        boolean foundTab = false;
        // Every tab whose label equals the category is assigned in turn, so the last match wins.
        for (int i = 0; i < CreativeTab.field_78032_a.length; i++) {
          if (CreativeTab.field_78032_a[i].func_78013_b().equals(category)) {
            foundTab = true;
            item.func_77637_a(CreativeTab.field_78032_a[i]);
          }
        }
        // With no matching label, a new tab named after the category is created for this item.
        if (!foundTab) {
          item.func_77637_a(new CreativeTab(category, ""));
        }
        item.domain = domain;
        item.field_77878_bZ = materials.get(itemID);
        // An unknown type string such as "chest" yields -1.
        item.field_77881_a = getArmorType(armorType);
        return item;
      });
      return pipeline;
    }

    // The existing pipeline is returned unchanged; the domain and category of this call are not
    // applied.
    return registry.get(itemID);
  }

  public int getArmorType(String armorType) {
    // Maps "helmet", "plate", "legs" and "boots" to 0 to 3; any other string, including a
    // different case like "Helmet", gives -1.
    switch (armorType) {
      case "helmet":
        return 0;
      case "plate":
        return 1;
      case "legs":
        return 2;
      case "boots":
        return 3;
      default:
        return -1;
    }
  }

  /**
   * Keyed by item ID; filled by createItemArmor and read back in preInit and the pipeline step.
   */
  public HashMap<String, net.minecraft.item.ItemArmor.ArmorMaterial> materials = new HashMap<>();
  public HashMap<String, String> armorTypes = new HashMap<>();


  public void preInit() {
    // Per pipeline: build the item, run the pipeline on it, register it under the bare ID, then
    // add a line made of the item's func_77658_a value, ".name=" and the ID, so the display name
    // equals the ID.
    registry.stream().forEach(e -> {
      Pipeline<ItemArmor> pipeline = e.getValue();
      String itemID = e.getKey();
      ItemArmor item = instantiate(itemID, materials.get(itemID), getArmorType(armorTypes.get(itemID)), pipeline);
      GameRegistry.registerItem(item, e.getKey());
      Reference.addLocalization(item.func_77658_a() + ".name=" + e.getKey());
    });
  }

  public void init() {
    // Reads items back through the game registry, so preInit must have registered them first.
    RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();

    registry.forEach(e -> {
      String mcItemID = "seldeto:" + e.getKey();
      net.minecraft.item.ItemArmor item = getItemType(e.getKey());
      ModelResourceLocation model = new ModelResourceLocation(mcItemID, "inventory");
      // Binds metadata 0 of the item to model "seldeto:<ID>" with variant "inventory".
      renderItem.func_175037_a().func_178086_a(item, 0, model);
    });
  }


}
