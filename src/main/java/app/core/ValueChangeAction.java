// Kotlin's Function1 as LicenseScreen types its field handlers: another name for Consumer.
package app.core;

/**
 * No members of its own; it is Consumer under another name.
 */
public interface ValueChangeAction extends Consumer {
}
