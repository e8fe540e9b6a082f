package app.core;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.IMultiInstanceInvalidationCallback;
import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    /**
     * Runs when the process holding a registered callback dies. The cookie is that client's
     * Integer id, which is removed from the service's client names. A null cookie throws before the removal.
     */
    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        IMultiInstanceInvalidationCallback remoteInvalidationObserver = (IMultiInstanceInvalidationCallback) callback;
        remoteInvalidationObserver.getClass();
        cookie.getClass();
        this.service.getClientNames$room_runtime().remove((Integer) cookie);
    }
}
