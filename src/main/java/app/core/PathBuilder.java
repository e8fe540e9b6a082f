/*
 * Callers build it, issue path commands that go one by one to a Compose vector PathBuilder held
 * inside, then read the resulting PathNode list. nodes and pathData name that same list, and each
 * command appends to it in call order. addPoint is simply another lineTo. path gives callers that
 * expect a separate path object the builder itself.
 */
package app.core;

import java.util.ArrayList;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

/**
 * Compose's PathBuilder as the lowered code uses it (built with a kind byte, the nodes read as a
 * field); IconPathBuilder is another name for it.
 */
public class PathBuilder {
    private final androidx.compose.ui.graphics.vector.PathBuilder real = new androidx.compose.ui.graphics.vector.PathBuilder();
    /** The real builder's node list (an ArrayList there), which grows with each call. */
    public final ArrayList<PathNode> nodes = (ArrayList<PathNode>) real.getNodes();
    public final List<PathNode> pathData = nodes;

    /** The path being built, as the logo drawing (ActionDispatcher) reads it: the builder itself. */
    public final PathBuilder path = this;

    public PathBuilder(byte kind) {
    }

    /** lineTo, as the logo drawing adds its points. */
    public void addPoint(float x, float y) { real.lineTo(x, y); }

    public void moveTo(float x, float y) { real.moveTo(x, y); }
    public void lineTo(float x, float y) { real.lineTo(x, y); }
    /**
     * Relative commands offset from the current point, so after moveTo(2, 2), lineToRelative(3, 0)
     * ends at (5, 2).
     */
    public void lineToRelative(float dx, float dy) { real.lineToRelative(dx, dy); }
    public void horizontalLineTo(float x) { real.horizontalLineTo(x); }
    public void horizontalLineToRelative(float dx) { real.horizontalLineToRelative(dx); }
    public void verticalLineTo(float y) { real.verticalLineTo(y); }
    public void verticalLineToRelative(float dy) { real.verticalLineToRelative(dy); }
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { real.curveTo(x1, y1, x2, y2, x3, y3); }
    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3); }
    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) { real.reflectiveCurveTo(x1, y1, x2, y2); }
    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2); }
    /**
     * Adds a Close node, which ends the current subpath back at its starting point.
     */
    public void close() { real.close(); }
}
