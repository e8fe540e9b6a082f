/*
 * Holds a single Android ClipData instance so it can be passed around.
 */
package app.core;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData clipData;

    public ClipDataHolder(ClipData clipData) {
        this.clipData = clipData;
    }
}
