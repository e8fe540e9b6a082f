// Compose's RowScope/ColumnScope weight modifier as the calendar tab builds it (new RoundedCorner(weight, fill)): another name for WeightModifier.
package app.core;

public class RoundedCorner extends WeightModifier {
    public RoundedCorner(float weight, boolean fill) {
        super(weight, fill);
    }
}
