// WeightModifier (Compose's weight(weight, fill)) under its short name.
package app.core;

public final class r91 extends WeightModifier {
    public r91(float weight, boolean fill) {
        super(weight, fill);
    }
}
