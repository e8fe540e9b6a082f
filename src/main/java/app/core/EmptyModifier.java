/*
 * Identity element of the modifier chain: it holds no elements, so both folds return the seed
 * unchanged, any is false and all is true for every predicate.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Empty modifier singleton.
public final class EmptyModifier implements ComposeModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override public <R> R foldIn(R seed, Function2<? super R, ? super Element, ? extends R> op) { return seed; }
    @Override public <R> R foldOut(R seed, Function2<? super Element, ? super R, ? extends R> op) { return seed; }
    @Override public boolean any(Function1<? super Element, Boolean> p) { return false; }
    @Override public boolean all(Function1<? super Element, Boolean> p) { return true; }
    /**
     * Chaining onto the empty modifier yields just the other modifier, wrapped by UiModifier.wrap.
     */
    @Override public ComposeModifier then(Modifier other) { return UiModifier.wrap(other); }
    @Override public String toString() { return "Modifier"; }
}
