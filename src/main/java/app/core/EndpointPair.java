/*
 * Mutable pair of TabNavigator references, start and end, both null until assigned.
 */
package app.core;

public final class EndpointPair {
    public TabNavigator start;
    public TabNavigator end;
}
