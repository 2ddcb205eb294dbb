// Stand-in for Minecraft's Npc.
package net.minecraft;

public interface class_1655 { }
