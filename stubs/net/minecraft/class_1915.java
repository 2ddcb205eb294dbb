// Stand-in for Minecraft's Merchant.
package net.minecraft;

public interface class_1915 { }
