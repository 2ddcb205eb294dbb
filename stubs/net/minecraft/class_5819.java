// Stand-in for Minecraft's Random.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    static class_5819 method_43049(long seed) {
        return new java.util.Random(seed)::nextInt;
    }
}
