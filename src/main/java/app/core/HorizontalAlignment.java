package app.core;

/** Another name for Compose's Alignment.Horizontal (pk); HorizontalBias is one. */
public interface HorizontalAlignment extends pk {
}
