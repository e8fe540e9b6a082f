// The inbox and report screens under the names ComposeLambda and ChatMenuAction call them (VoiceScreens' other names):
// footer and render are the inbox button, actionBar the inbox, eventView the event report.
package app.core;

public abstract class AppStateActions {
    public static void footer(int changed, Editor composer) {
        VoiceScreens.InboxButton(changed, composer);
    }

    public static void render(int changed, Editor composer) {
        VoiceScreens.InboxButton(changed, composer);
    }

    public static void actionBar(ClickAction onBack, ClickAction onNavigate, Editor composer, int changed) {
        VoiceScreens.InboxScreen(onBack, onNavigate, composer, changed);
    }

    public static void eventView(ReportEvent event, ClickAction onBack, Editor composer, int changed) {
        VoiceScreens.VoiceSettingsScreen(event, onBack, composer, changed);
    }
}
