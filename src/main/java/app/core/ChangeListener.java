/*
 * Callback interface taking a previous and a current Value.
 */
package app.core;

public interface ChangeListener {
   void onChanged(Value previous, Value current);
}
