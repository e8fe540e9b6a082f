/*
 * Holds one shared Registry, created once when the class loads.
 */
package app.core;

public abstract class Defaults {
  public static final Registry registry = new Registry();
}
