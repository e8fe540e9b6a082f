// The new-discussion icon (AppIcons' new-chat icon) under the name ChatMenuAction calls.
package app.core;

public final class AppContext {
    public static ImageVector newDiscussionIcon() {
        return AppIcons.newChatIcon();
    }
}
