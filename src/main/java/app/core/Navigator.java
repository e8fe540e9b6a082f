// Opening a link or handing a text to another app, as the click actions call it.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class Navigator {
    /** Offers the text to another app (send chooser with the title). */
    public static void showMessage(Context context, String text, String title) {
        // Plain-text MIME type, with the text carried in EXTRA_TEXT.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The chooser appears every time, with the title as its heading. NEW_TASK lets a
        // non-Activity context, such as the application, start it.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openLink(Context context, String link) {
        // Uri.parse does no validation. If no app handles the link, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** ActionDispatcher 21: an applier's default method as R8 calls it statically; which one is not known, and the applier's defaults do nothing. */
    public static void dismiss(Session session) {
    }
}
