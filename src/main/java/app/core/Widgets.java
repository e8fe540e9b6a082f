package app.core;

/** Another name for Spacers (Compose's Spacer). */
public class Widgets extends Spacers {
}
