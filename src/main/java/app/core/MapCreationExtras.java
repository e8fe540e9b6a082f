// Lifecycle's CreationExtras; get reads its map, as MutableCreationExtras does (EmptyCreationExtras's map stays empty).
package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class MapCreationExtras extends CreationExtras {
    @Override
    public Object get(CreationExtras.Key key) {
        // A key not in the map gives null, as java.util.Map.get does.
        return getMap$lifecycle_viewmodel_release().get(key);
    }
}
