// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public class_243 look = new class_243(0, 0, 1);
    public boolean sneaking;
    public boolean field_6007;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = pos;

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public class_243 method_19538() { return pos; }

    /**
     * Eye height is fixed at 1.62 for every entity here; Minecraft uses each entity's own standing
     * eye height.
     */
    public class_243 method_33571() { return pos.method_1031(0, 1.62, 0); }

    public class_243 method_5720() { return look; }

    public double method_23317() { return pos.field_1352; }

    public double method_23318() { return pos.field_1351; }

    public double method_23321() { return pos.field_1350; }

    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }

    public boolean method_5715() { return sneaking; }
}
