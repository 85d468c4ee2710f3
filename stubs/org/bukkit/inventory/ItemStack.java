// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private String displayName;

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }
    /**
     * Only the display name is kept from the meta.
     */
    public boolean setItemMeta(ItemMeta meta) { displayName = meta.getDisplayName(); return true; }

    public ItemMeta getItemMeta() {
        String[] name = {displayName};
        return new ItemMeta() {
            public String getDisplayName() { return name[0]; }
            public void setDisplayName(String displayName) { name[0] = displayName; }
        };
    }
}
