// The size handler of UiStateAction kind 3 (kind 22): keeps the measured size in the state, as StateSetter does.
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Only a constructor: the state and the kind go to StateSetter, which does all the work.
 */
public class ValueLambda extends StateSetter {
    public ValueLambda(MutableState state, byte kind) {
        super(state, kind);
    }
}
