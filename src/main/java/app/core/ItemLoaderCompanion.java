// The companion of ItemLoader (Room's generated DAO companion; the DAO needs no type converters).
package app.core;

/**
 * Empty: no fields or methods, only the implicit no-argument constructor.
 */
public final class ItemLoaderCompanion {
}
