/*
 * A creative tab that holds either an Item or a name and resolves its item on each func_78016_d
 * call: a name matching one of ten built-in tab keys borrows that tab's result, otherwise
 * Material.getItem looks it up. Each constructor registers the localization entry
 * "itemGroup.<label>=<label>".
 */
package com.seldeto.texture;

import com.seldeto.Reference;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class CreativeTab extends CreativeTabs {
	public Item item;
	public String itemName;
    public String domain;

	public CreativeTab(String label, Item item) {
		super(label);
		this.item = item;

		Reference.addLocalization("itemGroup." + label + "=" + label);
	}

    public CreativeTab(String label, String item) {
        super(label);
        this.itemName = item;

        Reference.addLocalization("itemGroup." + label + "=" + label);
    }

    public CreativeTab(String label, String itemName, String domain) {
        super(label);
        this.itemName = itemName;
        this.domain = domain;

        Reference.addLocalization("itemGroup." + label + "=" + label);
    }

	@Override
	public Item func_78016_d() {
		// With neither a name nor an item set, a fallback name is stored so the lookup below has
		// input.
		if ((itemName == null || itemName.isEmpty()) && item == null) {
			itemName = "Material.BREAD";
		}

		// Only an explicit icon item was given
		if (itemName == null) {
			return item;
		}

		// A matching key overwrites item; itemName stays set, so each later call repeats this
		// lookup.
		if (itemName.equals("buildingBlocks")) {
			item = CreativeTabs.field_78030_b.func_78016_d();
		} else if (itemName.equals("decorations")) {
			item = CreativeTabs.field_78031_c.func_78016_d();
		} else if (itemName.equals("redstone")) {
			item = CreativeTabs.field_78028_d.func_78016_d();
		} else if (itemName.equals("transportation")) {
			item = CreativeTabs.field_78029_e.func_78016_d();
		} else if (itemName.equals("misc")) {
			item = CreativeTabs.field_78026_f.func_78016_d();
		} else if (itemName.equals("food")) {
			item = CreativeTabs.field_78039_h.func_78016_d();
		} else if (itemName.equals("tools")) {
			item = CreativeTabs.field_78040_i.func_78016_d();
		} else if (itemName.equals("combat")) {
			item = CreativeTabs.field_78037_j.func_78016_d();
		} else if (itemName.equals("brewing")) {
			item = CreativeTabs.field_78038_k.func_78016_d();
		} else if (itemName.equals("materials")) {
			item = CreativeTabs.field_78035_l.func_78016_d();
		}

		// An item set earlier wins over a name that matched no key.
		if (item == null) {
            return Material.getItem(itemName);
        } else {
            return item;
        }
	}

	public void setTabIconItem(Item icon) {
		this.item = icon;
	}

	/**
	 * item is not cleared, so a previously set item still takes precedence unless this name is a
	 * built-in key.
	 */
	public void setTabIconItem(String title) {
		this.itemName = title;
	}
}
