/*
 * Single-method factory that maps a ProviderKey to a Provider.
 */
package app.core;

public interface ProviderFactory {

    Provider create(ProviderKey key);
}
