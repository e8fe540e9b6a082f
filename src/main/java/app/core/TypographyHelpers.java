package app.core;

/** Another name for AppText (Material3 Text). */
public class TypographyHelpers extends AppText {
}
