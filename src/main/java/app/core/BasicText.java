package app.core;

/** Another name for AppText (Material3 Text). */
public class BasicText extends AppText {
}
