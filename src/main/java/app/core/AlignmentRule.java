// Another name for SpacingAlign (the alignment lambda given with a spacing) in ComposeLambda; unreachable is Kotlin's no-when-branch throw.
package app.core;

public class AlignmentRule extends SpacingAlign {
    public AlignmentRule(byte kind) {
        super(kind);
    }

    public static void unreachable() {
        Preconditions.throwNoBranch();
    }
}
