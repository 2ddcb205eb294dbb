// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1506> field_6075 = new class_1299<>(class_1506::new, class_1311.field_6294, false);
    /**
     * The factory is null here, so creating an entity throws, whereas Minecraft's player type
     * yields null.
     */
    public static final class_1299<class_3222> field_6097 = new class_1299<>(null, class_1311.field_17715, false);
    public static final class_1299<class_1540> field_6089 = new class_1299<>(class_1540::new, class_1311.field_17715, false);
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final class_1311 group;
    final boolean fireImmune;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory, class_1311 group, boolean fireImmune) {
        this.factory = factory;
        this.group = group;
        this.fireImmune = fireImmune;
    }

    public class_1311 method_5891() { return group; }

    public T method_5883(class_1937 world) { return factory.apply(this, world); }

    public T method_5899(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world);
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        if (entity instanceof class_1308 mob) mob.method_5943(world, new class_1266(), reason, null, null);
        world.method_8649(entity);
        return entity;
    }
}
