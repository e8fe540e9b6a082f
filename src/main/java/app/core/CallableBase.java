// The type of ScreenLambda's flags constructor's last captured value; no caller of that constructor is in the tree: declared by use.
package app.core;

public interface CallableBase {
}
