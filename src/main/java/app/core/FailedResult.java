/*
 * Marker type whose only behavior is to print itself as "Failed".
 */
package app.core;

public class FailedResult {
   @Override
   public String toString() {
      return "Failed";
   }
}
