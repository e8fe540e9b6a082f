// Compose's Composer.Empty under the name CalendarScreen2 gives it: another name for SlotMarkers.
package app.core;

public class ComposerStatics extends SlotMarkers {
}
