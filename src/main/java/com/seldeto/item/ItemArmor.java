/*
 * Armor item that keeps its ID, domain, material and slot index in its own public fields, takes
 * the ID-based translation key and a default creative tab on construction, and is later
 * reconfigured by ItemArmorManager's pipeline step.
 */
package com.seldeto.item;

import net.minecraft.creativetab.CreativeTabs;

public class ItemArmor extends net.minecraft.item.ItemArmor {

    public String itemID = "";
    private String preferredName = "";
    public net.minecraft.item.Item item;
    public String domain = "";
    public int field_77881_a;
    public net.minecraft.item.ItemArmor.ArmorMaterial field_77878_bZ;

    public ItemArmor(String itemID, net.minecraft.item.ItemArmor.ArmorMaterial material, int armorType) {
        // The super constructor gets 0 as its middle argument; material and slot are also copied
        // into this class's fields below.
        super(material, 0, armorType);

        this.itemID = itemID;
        preferredName = itemID;
        field_77878_bZ = material;
        field_77881_a = armorType;
        // Same prefixing as Item: ID "boots" becomes "seldeto_boots".
        func_77655_b("seldeto_" + this.itemID);
        // This default tab is replaced when the manager's pipeline step assigns the requested
        // category.
        func_77637_a(CreativeTabs.field_78026_f);
    }

    public String getLocalizedName() {
        return preferredName;
    }

}
