// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, COMPASS, GRASS_BLOCK, NETHER_BRICKS, END_STONE }
