/*
 * Measure policy whose kind 0 sizes a layout to its children; any other kind throws
 * IllegalStateException. With no children the layout takes the constraint bounds, and with one
 * child it takes that child's size coerced into the constraints. With several it takes the largest
 * width and the largest height, coerced the same way. Every child is measured with the incoming
 * constraints unchanged.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class MeasureBlockPolicy extends MeasurePolicyBase {
    /**
     * Shared kind 0 instance. Its message is handed to the superclass, and measure for this
     * instance takes the kind 0 path.
     */
    public static final MeasureBlockPolicy UndefinedIntrinsics = new MeasureBlockPolicy("Undefined intrinsics block and it is required", (byte) 0);
    public final byte kind;

    public MeasureBlockPolicy(String error, byte kind) {
        super(error);
        this.kind = kind;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, List measurables, long constraints) {
        switch (this.kind) {
            case 0: {
                int size = measurables.size();
                EmptyMapping empty = EmptyMapping.INSTANCE;
                MeasureOutcome result;
                // With no children, the size comes from ConstraintBounds on both axes and nothing
                // is measured.
                if (size != 0) {
                    int index = 0;
                    if (size != 1) {
                        // Several children: size to the largest of them within the constraints
                        ArrayList arrayList = new ArrayList(measurables.size());
                        int size2 = measurables.size();
                        int maxWidth = 0;
                        int maxHeight = 0;
                        for (; index < size2; index++) {
                            PlacedChild placed = ((MeasurableChild) measurables.get(index)).measure(constraints);
                            // Width and height maxima are tracked separately, so children of 50x80
                            // and 120x30 give 120x80 before coercion.
                            maxWidth = Math.max(placed.width, maxWidth);
                            maxHeight = Math.max(placed.height, maxHeight);
                            // Placed children are kept in input order for the placement action.
                            arrayList.add(placed);
                        }
                        result = scope.layout(ConstraintMath.constrainWidth(maxWidth, constraints), ConstraintMath.constrainHeight(maxHeight, constraints), empty, new PlacementAction(arrayList, (byte) 2));
                    } else {
                        PlacedChild placed = ((MeasurableChild) measurables.get(0)).measure(constraints);
                        result = scope.layout(ConstraintMath.constrainWidth(placed.width, constraints), ConstraintMath.constrainHeight(placed.height, constraints), empty, new PlacementSingle(placed, (byte) 8));
                    }
                } else {
                    result = scope.layout(ConstraintBounds.width(constraints), ConstraintBounds.height(constraints), empty, new ArraySchemaWriter((byte) 23));
                }
                return result;
            }
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
