package app.core;

import androidx.compose.runtime.MutableState;

/** A name for Compose's MutableState as the lowered code types it; MutableValueState is the one made. */
public interface MutableStateRef extends MutableState {
}
