// MainActivity's API 34 branch: the shared streams read as typed Uri extras (Intent.getParcelableExtra(name, Class)).
package app.core;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;

public final class IntentApi34 {
    /**
     * Private, so the class only offers its static helpers.
     */
    private IntentApi34() {
    }

    public static Uri getStreamUri(Intent intent) {
        // Typed lookup: null when the stream extra is missing or is not a Uri.
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static ArrayList<Uri> getStreamUris(Intent intent) {
        // The same lookup for a list of Uris, as sent when several files are shared.
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
