// Kotlin's Function1 as the about card and the overview list type their callbacks: another name for Consumer.
package app.core;

/**
 * No members of its own; implementing it means implementing Consumer.
 */
public interface ValueCallback extends Consumer {
}
