// Stand-in for Minecraft's ServerEntityManager: the entities of a world; an entity removed from it
// stops being tracked.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_5579<T extends class_5568> {
    final List<T> entities = new ArrayList<>();
    private final Consumer<T> stopTracking;

    public class_5579(Consumer<T> stopTracking) {
        this.stopTracking = stopTracking;
    }

    public boolean method_31820(T entity, boolean existing) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        ((class_1297) entity).listen(reason -> {
            entities.remove(entity);
            ((class_1297) entity).listen(class_5569.field_27243);
            stopTracking.accept(entity);
        });
        return true;
    }
}
