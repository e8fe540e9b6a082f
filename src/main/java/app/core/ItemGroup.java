// Kotlin's Function1 (Consumer): the action a set's forEach hands each element.
package app.core;

/**
 * Adds nothing to Consumer; implementers supply only Consumer's methods.
 */
public interface ItemGroup extends Consumer {
}
