// Stand-in for Minecraft's TestableWorld.
package net.minecraft;

public interface class_3746 { }
