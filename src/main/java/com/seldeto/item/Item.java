/*
 * Item subclass that keeps its ID, a domain string and a display name, and derives its translation
 * key from the ID.
 */
package com.seldeto.item;

public class Item extends net.minecraft.item.Item {

    public String itemID = "";
    private String preferredName = "";
    public net.minecraft.item.Item item;
    public String domain = "";

    public Item(String itemID) {

        this.itemID = itemID;
        preferredName = itemID;
        // The ID is prefixed before being passed on, so ID "gem" becomes "seldeto_gem".
        func_77655_b("seldeto_" + this.itemID);
    }

    /**
     * Returns the ID stored at construction, because preferredName is private and nothing in the
     * class reassigns it.
     */
    public String getLocalizedName() {
        return preferredName;
    }

}
