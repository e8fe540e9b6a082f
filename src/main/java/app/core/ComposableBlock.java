// Kotlin's Function4 as a composable lambda of two parameters (Compose's ComposableLambda): call is invoke(p1, p2, composer, changed), as ComponentRestart 3 restarts it.
package app.core;

public interface ComposableBlock extends kotlin.jvm.functions.Function4 {
    /**
     * Renames invoke so Java can pass a typed Editor and an int; the int is boxed on the way.
     */
    default Object call(Object first, Object second, Editor composer, int changed) {
        return invoke(first, second, composer, changed);
    }
}
