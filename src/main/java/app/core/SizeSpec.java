// Another name for WeightModifier (Compose's ColumnScope weight modifier), as StyleApplier builds it.
package app.core;

public class SizeSpec extends WeightModifier {
    public SizeSpec(float weight, boolean fill) {
        super(weight, fill);
    }
}
