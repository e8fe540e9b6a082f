// AndroidX's AndroidViewModel under the name DiaryViewModel extends.
package app.core;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;

public abstract class BaseAppViewModel extends AndroidViewModel {
    public BaseAppViewModel(Application application) {
        super(application);
    }
}
