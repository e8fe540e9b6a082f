// kotlinx's StateFlow as the Java screens cast it (ReferralInfoContent); DataStore is one.
package app.core;

/**
 * Declares no members; it only gives the screens a type to cast to.
 */
public interface StateSource {
}
