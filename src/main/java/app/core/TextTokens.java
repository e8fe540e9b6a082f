package app.core;

/** Another name for AppText (Material3 Text). */
public class TextTokens extends AppText {
}
