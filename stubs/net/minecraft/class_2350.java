// Stand-in for Minecraft's Direction (only the side the host clicks).
package net.minecraft;

public enum class_2350 { field_11036 }
