// Compose's LazyColumn as its restart lambda (DelegatingFunction 1) calls it, in the parameters of the foundation version the code was built against (no reverseLayout: always false there; an overscrollEffect, which 1.7.6's LazyColumn takes none of: it draws the platform's own).
package app.core;

import androidx.compose.foundation.lazy.LazyDslKt;

public final class ProducerViews {
    private ProducerViews() {
    }

    /**
     * Unwraps the modifier and state and passes the rest through in LazyColumn's order, with a
     * literal false where reverseLayout goes. A null state is passed on as null, and
     * overscrollEffect is accepted for the call's shape but has no slot in the call.
     */
    public static void render(UiModifier modifier, ProducerScope state, Decoration contentPadding, SourceSpec verticalArrangement, OptionSpec horizontalAlignment,
            FilterSpec flingBehavior, boolean userScrollEnabled, StyleSpec overscrollEffect, Consumer content, Editor composer, int changed, int defaults) {
        // The masks' bits up to userScrollEnabled stand as 1.7.6 has them; the overscroll bits are dropped, the content's left uncertain.
        LazyDslKt.LazyColumn(UiModifier.real(modifier), state == null ? null : state.real, contentPadding, false, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed & 0x1FFFFFF, defaults & 0xFF);
    }
}
