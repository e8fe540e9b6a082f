// androidx's activity-result contracts as the settings pick them: kind 2 RequestMultiplePermissions, kind 0 CreateDocument (the notes' Markdown export).
package app.core;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class j3 extends ActivityResultContract<Object, Object> {
    /**
     * real is raw-typed, so inputs and results pass through without checks; the caller must supply
     * the input the chosen contract expects, an array of permission names or a suggested file
     * name, or the call fails at run time.
     */
    private final ActivityResultContract real;

    public j3(byte kind) {
        // Only kind 2 selects RequestMultiplePermissions; every other value, not just 0, gets
        // CreateDocument with the text/markdown MIME type.
        real = kind == 2 ? new ActivityResultContracts.RequestMultiplePermissions() : new ActivityResultContracts.CreateDocument("text/markdown");
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return real.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return real.parseResult(resultCode, intent);
    }

    /**
     * Delegating this lets RequestMultiplePermissions answer at once, with no activity launched,
     * when every requested permission is already granted.
     */
    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return real.getSynchronousResult(context, input);
    }
}
