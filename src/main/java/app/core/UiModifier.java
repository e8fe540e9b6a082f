/*
 * Lets a library Modifier pass as this package's ComposeModifier. wrap puts a Wrapped around any
 * modifier that is not already a ComposeModifier, and real takes the inner modifier back out
 * before it reaches the library. then unwraps both sides, calls the library's then and wraps the
 * joined result. Wrapped delegates folding and the element checks to its inner modifier, so it
 * behaves exactly as that modifier does.
 */
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's Modifier as the lowered code types it. A modifier the real library makes is wrapped
 * so that it is each of the files' names for the type (ElementModifier, ComposeModifier);
 * the real library gets the real modifier back (real).
 */
public interface UiModifier extends Modifier {
    /** The empty Modifier (Modifier.Companion). */
    ComposeModifier emptyArray = new Wrapped(Modifier.Companion);

    @Override
    default ComposeModifier then(Modifier other) {
        // Unwrapping first keeps wrappers from nesting inside library chains. For example,
        // a.then(b) with both sides wrapped hands the library the two inner modifiers, and only
        // the joined chain gets wrapped.
        return wrap(real(this).then(real(other)));
    }

    static ComposeModifier wrap(Modifier modifier) {
        return modifier instanceof ComposeModifier ? (ComposeModifier) modifier : new Wrapped(modifier);
    }

    /** The real modifier under a wrapped one; the empty one for null. */
    static Modifier real(Modifier modifier) {
        // Only a Wrapped is unwrapped; any other modifier, a ComposeModifier or not, comes back as
        // it is.
        return modifier == null ? Modifier.Companion : modifier instanceof Wrapped ? ((Wrapped) modifier).real : modifier;
    }

    class Wrapped implements ComposeModifier {
        final Modifier real;

        Wrapped(Modifier real) {
            this.real = real;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return real.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return real.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return real.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return real.all(predicate);
        }

        @Override
        public boolean equals(Object other) {
            // The other side is unwrapped before comparing, so a Wrapped equals the bare modifier
            // it holds.
            return other instanceof Modifier && real.equals(real((Modifier) other));
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
