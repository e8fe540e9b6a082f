// Another name for WeightModifier (Compose's RowScope weight modifier), as ScreenLambda builds it.
package app.core;

public class WeightElement extends WeightModifier {
    public WeightElement(float weight, boolean fill) {
        super(weight, fill);
    }
}
