/*
 * Contract for turning one input into a list by way of a suspend mapper function.
 */
package app.core;

import java.util.List;

public interface ListMapper extends Container {
   List mapToList(Object input, SuspendFunction mapper);
}
