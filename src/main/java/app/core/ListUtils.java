/*
 * Gathers small helpers on top of CollectionUtils: building lists and array views, absolute left
 * and right alignments, forwarding clickable and icon-button calls to ComposeHelpers, and reading
 * a URI's display name and byte size. The Compose forwards pass every argument through unchanged,
 * including the defaults mask and change flags. getFileInfo is the one method with logic of its
 * own. It asks the content resolver first, falls back to the URI's last path segment for the name,
 * and for file URIs measures the file on disk when no size was found.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Kotlin's collection functions (CollectionUtils); and Compose's clickable and Material3 IconButton under this name. */
public final class ListUtils extends CollectionUtils {
    /** Kotlin's createListBuilder (newListBuilder) as BackgroundAction calls it. */
    /** Compose's AbsoluteAlignment.Left and Right (Material3's menu placement, DropdownMenuPositionProvider). */
    public static final androidx.compose.ui.Alignment.Horizontal leading = androidx.compose.ui.AbsoluteAlignment.INSTANCE.getLeft();
    public static final androidx.compose.ui.Alignment.Horizontal trailing = androidx.compose.ui.AbsoluteAlignment.INSTANCE.getRight();

    /** Kotlin's listOf. */
    public static java.util.List of(Object[] elements) {
        return listOf(elements);
    }

    /** Kotlin's Array.asList (also the mascot's gradient colours, listOf). */
    public static java.util.List asList(Object[] array) {
        // The list is a fixed-size view backed by the array, so later writes to the array show
        // through it, and add or remove throws UnsupportedOperationException.
        return kotlin.collections.ArraysKt.asList(array);
    }

    public static BuildableList newList() {
        // Each call returns a new, empty builder.
        return new BuildableList();
    }

    public static ComposeModifier clickable(Modifier modifier, boolean enabled, Object onClickLabel, Function0 onClick, int defaults) {
        return ComposeHelpers.clickable(modifier, enabled, onClickLabel, onClick, defaults);
    }

    public static void IconAction(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Object content, Composer composer, int changed, int defaults) {
        ComposeHelpers.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /** A shared or picked file's display name and size (OpenableColumns; for a file URI the file's own; else the URI's last segment and 0). */
    public static OverviewResult getFileInfo(android.content.Context context, android.net.Uri uri) {
        // Starts from the last path segment, or "file" when the URI has none. A provider column
        // replaces it only when that column exists and is non-null.
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        long size = 0L;
        // try-with-resources closes the cursor. A null cursor is skipped, so the fallback name and
        // size 0 stand.
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameColumn = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
                int sizeColumn = cursor.getColumnIndex(android.provider.OpenableColumns.SIZE);
                // getColumnIndex gives -1 for a missing column, hence the >= 0 guards.
                if (nameColumn >= 0 && cursor.getString(nameColumn) != null) name = cursor.getString(nameColumn);
                if (sizeColumn >= 0 && !cursor.isNull(sizeColumn)) size = cursor.getLong(sizeColumn);
            }
        }
        // Only a file URI still at size 0 is measured. File.length() gives 0 for a missing file,
        // and other schemes keep 0.
        if (size == 0L && "file".equals(uri.getScheme())) size = new java.io.File(uri.getPath()).length();
        return new OverviewResult(name, size);
    }
}
