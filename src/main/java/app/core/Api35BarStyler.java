// androidx.activity's EdgeToEdgeApi35 (SystemBarStyler's applyStyle already picks the API 35 insets controller).
package app.core;

/**
 * Adds nothing, so it behaves exactly like Api30BarStyler.
 */
public class Api35BarStyler extends Api30BarStyler {
}
