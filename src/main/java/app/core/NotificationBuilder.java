/*
 * Callers fill the public fields and the placeholder notification's icon, when and flags, then
 * call build(). build copies each field onto the inherited builder and adds the queued actions in
 * list order. It then ORs the accumulated flags onto the notification the builder produced, so
 * flags set through setFlag are added to the builder's own flags.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * AndroidX's NotificationCompat.Builder with its settings held as fields, as the files fill them
 * (notification.icon and .when, flags through setFlag); build() hands them to the real builder.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    /**
     * build reads only icon, when and flags from this placeholder. The notification it returns is
     * the one super.build() makes, not this one.
     */
    public final Notification notification = new Notification();
    public int color;
    public CharSequence title;
    public CharSequence text;
    public CharSequence subText;
    public PendingIntent contentIntent;
    public boolean usesChronometer;
    /** Colorized: the colour fills the notification (honoured for foreground services). */
    public boolean highlighted;
    public final ArrayList<NotificationCompat.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** NotificationCompat's limit on a text's length (5120 characters). */
    public static CharSequence clip(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /**
     * Same truncation as clip. Both forward to limitCharSequenceLength.
     */
    public static CharSequence limitText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void setFlag(int flag) {
        // Flags accumulate by OR and none are cleared here. For example, setFlag(2) then
        // setFlag(8) leaves 10.
        notification.flags |= flag;
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon).setWhen(notification.when).setColor(color).setContentTitle(title).setContentText(text)
                .setSubText(subText).setContentIntent(contentIntent).setUsesChronometer(usesChronometer).setColorized(highlighted);
        for (NotificationCompat.Action action : actions) addAction(action);
        Notification built = super.build();
        // The OR comes after super.build(), so the flags the builder set itself are kept and these
        // are added on top.
        built.flags |= notification.flags;
        return built;
    }
}
