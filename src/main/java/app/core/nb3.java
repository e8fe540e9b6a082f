// Compose's WrappedComposition (package-private in ui) as the lowered code types it (its setContent body, ConsentPageLambda default): e its owner.
package app.core;

public final class nb3 {
    public final b7 e;

    /**
     * Only code in app.core can create one, and e is set once.
     */
    nb3(b7 e) {
        this.e = e;
    }
}
