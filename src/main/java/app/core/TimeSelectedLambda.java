// The add-event dialog's answer (title, time, duration): another name for ReferralInfoContent (kind 0, which adds the event).
package app.core;

import androidx.compose.runtime.MutableState;

/**
 * Adds nothing to ReferralInfoContent; vm, both states and kind pass up unchanged, so kind decides
 * the behaviour.
 */
public final class TimeSelectedLambda extends ReferralInfoContent {
    public TimeSelectedLambda(DiaryViewModel vm, MutableState showDialog, MutableState toast, byte kind) {
        super(vm, showDialog, toast, kind);
    }
}
