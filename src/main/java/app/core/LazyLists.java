/*
 * Exposes Compose's LazyColumn as ScrollingList, keeping the parameter order of a LazyColumn that
 * also takes an overscroll effect. The call is fitted to the LazyColumn available here in three
 * ways: the effect is dropped, reverseLayout is fixed and the defaults mask is trimmed.
 */
package app.core;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * Compose's LazyColumn as the lowered code calls it: reverseLayout is left out and the defaults
 * mask is that of the LazyColumn with an overscrollEffect (1 modifier, 2 state, 4 contentPadding,
 * 8 reverseLayout, 16 verticalArrangement, 32 horizontalAlignment, 64 flingBehavior,
 * 128 userScrollEnabled, 256 overscrollEffect, which this LazyColumn has not).
 */
public final class LazyLists {
    private LazyLists() {
    }

    public static void ScrollingList(Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled, Object overscrollEffect,
            Function1 content, Composer composer, int changed, int defaults) {
        // The modifier is unwrapped first, and changed goes in as 0, so LazyColumn compares every
        // argument itself. Masking with 0xFF clears only the 256 bit, so an all-defaults 0x1FF
        // becomes 0xFF. reverseLayout is false whether or not its bit 8 is set, since false is
        // also LazyColumn's own default.
        LazyDslKt.LazyColumn(UiModifier.real(modifier), state, contentPadding, false, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, 0, defaults & 0xFF);
    }
}
