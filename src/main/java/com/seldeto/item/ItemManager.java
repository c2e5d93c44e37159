/*
 * Manages script-defined plain items with the same three-phase order as ItemArmorManager.
 * createItem registers a pipeline whose step picks the creative tab and sets the domain; preInit
 * instantiates, pipes, registers and localizes each item; init binds each registered item to its
 * inventory model, relying on preInit having registered it.
 */
package com.seldeto.item;

import com.seldeto.Reference;
import com.seldeto.core.Pipeline;
import com.seldeto.core.PipelineManager;
import com.seldeto.texture.CreativeTab;
import com.seldeto.texture.Material;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ItemManager extends PipelineManager<Item> {

  /**
   * Single shared instance; JSMod exposes it to scripts as ItemManager.
   */
  public static final ItemManager instance = new ItemManager();

  private Item instantiate(String itemID, Pipeline<Item> pipeline) {
    return pipeline.pipe(new Item(itemID));
  }

  private Item getItemType(String itemID) {
    return (Item) Item.func_111206_d("seldeto:" + itemID);
  }

  public net.minecraft.item.Item getItem(String itemID) {
    net.minecraft.item.Item item = Item.func_111206_d("seldeto:" + itemID);
    if (item == null) {
      // Unlike the armor lookup, no cast is applied here, so any item found under "seldeto:" is
      // returned; otherwise Material.getItem is tried.
      item = Material.getItem(itemID);
    }
    return item;
  }

  public ItemStack getItemStack(String itemID, int stackSize) {
    net.minecraft.item.Item item = getItem(itemID);
    return item != null ? new ItemStack(item, stackSize) : null;
  }

  public String getDomain(String itemID) {
    return getItemType(itemID).domain;
  }

  public boolean containsItem(String itemID) {
    // True only when a pipeline exists and the game lookup also finds the item.
    boolean inRegistry = registry.contains(itemID);
    boolean notNull = Item.func_111206_d("seldeto:" + itemID) != null;
    return inRegistry && notNull;
  }

  public Pipeline<Item> createItem(String domain, String itemID, String category) {

    // A second call with a known ID returns the existing pipeline and ignores this call's domain
    // and category.
    if (!containsItem(itemID)) {
      Pipeline<Item> pipeline = create(itemID).then(item -> {
        boolean foundTab = false;
        // Scans every creative tab by label; each match reassigns the tab, so the last one wins,
        // and with none a new tab named after the category is made.
        for (int i = 0; i < CreativeTab.field_78032_a.length; i++) {
          if (CreativeTab.field_78032_a[i].func_78013_b().equals(category)) {
            foundTab = true;
            item.func_77637_a(CreativeTab.field_78032_a[i]);
          }
        }
        if (!foundTab) {
          item.func_77637_a(new CreativeTab(category, ""));
        }
        item.domain = domain;
        return item;
      });
      return pipeline;
    }

    return registry.get(itemID);
  }

  public void preInit() {
    // Builds, pipes and registers each item under its bare ID, then records a localization line
    // whose display name is the ID itself.
    registry.stream().forEach(e -> {
      Pipeline<Item> pipeline = e.getValue();
      String itemID = e.getKey();
      Item item = instantiate(itemID, pipeline);
      GameRegistry.registerItem(item, e.getKey());
      Reference.addLocalization(item.func_77658_a() + ".name=" + e.getKey());
    });
  }

  public void init() {
    // Items are found through the game registry, so this must run after preInit.
    RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();

    registry.forEach(e -> {
      String mcItemID = "seldeto:" + e.getKey();
      net.minecraft.item.Item item = getItemType(e.getKey());
      ModelResourceLocation model = new ModelResourceLocation(mcItemID, "inventory");
      renderItem.func_175037_a().func_178086_a(item, 0, model);
    });
  }


}
