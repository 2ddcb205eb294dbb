// Stand-in for Minecraft's SpawnReason: natural and chunk generation, and the reasons the mod exempts.
package net.minecraft;

public enum class_3730 { field_16459, field_16472, field_16466, field_16465, field_16470, field_16473, field_16462, field_16468, field_16471, field_16461 }
