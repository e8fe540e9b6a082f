package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure policy. Kind 0 sizes itself from its children; any other kind throws.
 */
public final class MeasureBlockPolicy extends MeasurePolicyBase {
    /**
     * Shared kind-0 instance.
     */
    public static final MeasureBlockPolicy UndefinedIntrinsics = new MeasureBlockPolicy("Undefined intrinsics block and it is required", (byte) 0);
    public final byte kind;

    public MeasureBlockPolicy(String str, byte b) {
        super(str);
        this.kind = b;
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope scope, List list, long j10) {
        switch (this.kind) {
            case 0: {
                int size = list.size();
                EmptyMapping empty = EmptyMapping.INSTANCE;
                MeasureOutcome result;
                if (size != 0) {
                    int i12 = 0;
                    if (size != 1) {
                        // Several children: size to the largest of them within the constraints
                        ArrayList arrayList = new ArrayList(list.size());
                        int size2 = list.size();
                        int i10 = 0;
                        int i11 = 0;
                        for (; i12 < size2; i12++) {
                            // Every child gets the same constraints. The layout takes the largest
                            // width and the largest height separately: children of 40x10 and 20x30
                            // give 40x30 before constraining.
                            PlacedChild measure2 = ((MeasurableChild) list.get(i12)).measure(j10);
                            i10 = Math.max(measure2.width, i10);
                            i11 = Math.max(measure2.height, i11);
                            arrayList.add(measure2);
                        }
                        result = scope.layout(ConstraintMath.constrainWidth(i10, j10), ConstraintMath.constrainHeight(i11, j10), empty, new PlacementAction(arrayList, (byte) 2));
                    } else {
                        PlacedChild measure = ((MeasurableChild) list.get(0)).measure(j10);
                        // A single child decides the size on its own, clamped to the constraints.
                        result = scope.layout(ConstraintMath.constrainWidth(measure.width, j10), ConstraintMath.constrainHeight(measure.height, j10), empty, new PlacementSingle(measure, (byte) 8));
                    }
                } else {
                    // With no children the size comes straight from the constraint bounds.
                    result = scope.layout(ConstraintBounds.width(j10), ConstraintBounds.height(j10), empty, new ArraySchemaWriter((byte) 23));
                }
                return result;
            }
            default:
                // Any kind other than 0 fails on every measure call.
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
