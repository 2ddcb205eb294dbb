// Stand-in for Minecraft's ShaderProgram.
package net.minecraft;

public class class_5944 { }
