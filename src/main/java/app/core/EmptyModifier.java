package app.core;

// Empty modifier singleton.
public final class EmptyModifier implements ModifierBase {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override public Object fold(Object seed, SuspendFunction op) { return seed; }
    @Override public boolean any(Consumer p) { return false; }
    @Override public boolean all(ActionTask p) { return true; }
    /**
     * Identity for chaining: then returns other, fold returns seed, any is false, all is true.
     */
    @Override public ModifierBase then(ModifierBase other) { return other; }
    @Override public String toString() { return "Modifier"; }
}
