/*
 * Fills a float array of at least 16 entries with a view's transform as a column-major 4x4 matrix.
 * The matrix is built from the view's global matrix plus an offset between the root view's window
 * and screen positions. tempMatrix and tempLocation are scratch buffers whose contents are
 * overwritten.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewTransforms {
    public static final ViewTransforms INSTANCE;

    static {
        INSTANCE = new ViewTransforms();
    }


    public final void computeScreenMatrix(View view, float[] values, Matrix tempMatrix, int[] tempLocation) {
        tempMatrix.reset();
        view.transformMatrixToGlobal(tempMatrix);
        ViewParent viewParent = view.getParent();

        View rootView = view;
        // Walks up the parents while they are Views to reach the topmost View of the hierarchy.
        while (viewParent instanceof View) {
            rootView = (View) viewParent;
            viewParent = rootView.getParent();
        }

        rootView.getLocationOnScreen(tempLocation);
        int offsetX = tempLocation[0];
        int offsetY = tempLocation[1];

        rootView.getLocationInWindow(tempLocation);
        // Adds the root's in-window position minus its on-screen position; for example, screen (0,
        // 100) and window (0, 0) shift the matrix by (0, -100).
        tempMatrix.postTranslate((float) (tempLocation[0] - offsetX), (float) (tempLocation[1] - offsetY));

        tempMatrix.getValues(values);

        float v0 = values[0];
        float v1 = values[1];
        float v2 = values[2];
        float v3 = values[3];
        float v4 = values[4];
        float v5 = values[5];
        float v6 = values[6];
        float v7 = values[7];
        float v8 = values[8];

        // Expand the 3x3 matrix into a column-major 4x4 matrix.
        values[0] = v0;
        values[1] = v3;
        values[2] = 0.0F;
        values[3] = v6;

        values[4] = v1;
        values[5] = v4;
        values[6] = 0.0F;
        values[7] = v7;

        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;

        values[12] = v2;
        values[13] = v5;
        values[14] = 0.0F;
        values[15] = v8;
    }
}
