/*
 * Declares getItems for an Integer slice and hasItems as a presence check.
 */
package app.core;

import java.util.List;

public interface ItemsSource {
    public List getItems(Integer slice);
    public boolean hasItems();
}
