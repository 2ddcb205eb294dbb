// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 implements class_5568 {
    private final class_1299<?> field_5961;
    private final class_1937 field_6002;
    private double x;
    private double y;
    private double z;
    private class_243 field_18276 = new class_243(0, 0, 0);
    private UUID field_6021 = UUID.randomUUID();
    private class_5529 field_26995;
    private class_5569 field_26996 = class_5569.field_27243;
    private class_1297 field_6034;
    private final List<class_1297> passengers = new ArrayList<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.field_5961 = type;
        this.field_6002 = world;
    }

    public class_1937 method_37908() { return field_6002; }

    public class_1299<?> method_5864() { return field_5961; }

    public UUID method_5667() { return field_6021; }

    public void method_5826(UUID uuid) { this.field_6021 = uuid; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23318() { return y; }

    public int method_31477() { return (int) Math.floor(x); }

    public int method_31479() { return (int) Math.floor(z); }

    public class_2338 method_24515() { return new class_2338(method_31477(), (int) Math.floor(y), method_31479()); }

    public class_243 method_18798() { return field_18276; }

    public void method_18799(class_243 velocity) { this.field_18276 = velocity; }

    void listen(class_5569 listener) { this.field_26996 = listener; }

    public boolean method_31481() { return field_26995 != null; }

    public class_5529 method_35049() { return field_26995; }

    /**
     * Does not dismount the vehicle or the passengers, which Minecraft's removal does.
     */
    public void method_5650(class_5529 reason) {
        if (field_26995 == null) field_26995 = reason;
        field_26996.method_31750(reason);
    }

    public void method_31472() { method_5650(class_5529.field_26999); }

    /**
     * Always attaches and returns true and never leaves a current vehicle, whereas Minecraft can
     * refuse and dismounts first.
     */
    public boolean method_5804(class_1297 vehicle) {
        this.field_6034 = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean method_5765() { return field_6034 != null; }

    public boolean method_5782() { return !passengers.isEmpty(); }

    public void method_5848() {
        if (field_6034 != null) field_6034.passengers.remove(this);
        field_6034 = null;
    }

    public void method_5772() {
        for (class_1297 passenger : new ArrayList<>(passengers)) passenger.method_5848();
    }

    public class_2487 method_5647(class_2487 nbt) {
        // Saves a floored int array and two longs, whereas Minecraft saves exact doubles and the
        // UUID as four ints.
        nbt.method_10539("Pos", new int[] {method_31477(), (int) Math.floor(y), method_31479()});
        nbt.method_10564("UUID", new long[] {field_6021.getMostSignificantBits(), field_6021.getLeastSignificantBits()});
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        int[] pos = nbt.method_10561("Pos");
        long[] uuid = nbt.method_10565("UUID");
        method_5814(pos[0] + 0.5, pos[1], pos[2] + 0.5);
        field_6021 = new UUID(uuid[0], uuid[1]);
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) { }

    protected void method_5749(class_2487 nbt) { }

    public boolean method_5679(class_1282 source) { return method_31481() || source.fire && method_5753(); }

    public boolean method_5753() { return field_5961.fireImmune; }

    /**
     * Checks the fluid at the block position right now, whereas Minecraft returns a flag it
     * updates from the bounding box each tick.
     */
    public boolean method_5799() { return field_6002.method_8316(method_24515()).method_15767(class_3486.field_15517); }

    public boolean method_5805() { return !method_31481(); }

    public boolean method_7325() { return false; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public enum class_5529 { field_26998, field_26999, field_27000 }
}
