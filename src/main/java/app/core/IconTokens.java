package app.core;

/** Another name for IconComposables (Material3 Icon). */
public class IconTokens extends IconComposables {
}
