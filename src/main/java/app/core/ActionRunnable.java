package app.core;

import android.content.Context;

import app.core.k33;
import app.core.pn1;

/**
 * Click handler over one request. Mode 0 shows the link as a message with a fixed title; any other
 * mode opens the link.
 */
public final class ActionRunnable implements ClickAction {
    public final byte mode;
    public final Context context;
    public final CalendarRequest config;
    public final pn1 state;

    public ActionRunnable(Context context, CalendarRequest calendarRequest, pn1 mutableState, byte b) {
        this.mode = b;
        this.context = context;
        this.config = calendarRequest;
        this.state = mutableState;
    }

    @Override // app.core.ClickAction
    public final Object run() {
        byte b = this.mode;
        k33 unit = k33.a;
        pn1 mutableState = this.state;
        CalendarRequest calendarRequest = this.config;
        Context context = this.context;
        switch (b) {
            case 0:
                // The state is set to false only after the navigation call, so if that call throws
                // the state stays unchanged.
                Navigator.showMessage(context, calendarRequest.link, "Референт");
                mutableState.setValue(false);
                return unit;
            default:
                Navigator.openLink(context, calendarRequest.link);
                mutableState.setValue(false);
                return unit;
        }
    }
}
