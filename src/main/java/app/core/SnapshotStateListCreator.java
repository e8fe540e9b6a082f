// The SnapshotStateList copy's CREATOR (Compose's SnapshotStateList is Parcelable only in later versions than 1.7.6): a new list of the count and values writeToParcel wrote.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotStateListCreator implements Parcelable.Creator<SnapshotStateList> {
    @Override
    public SnapshotStateList createFromParcel(Parcel source) {
        SnapshotStateList list = new SnapshotStateList();
        // The count is read before the values, in the order they were written.
        int size = source.readInt();
        // A count of 0 or less gives an empty list.
        for (int i = 0; i < size; i++) {
            // readValue needs a class loader to rebuild app types, so SnapshotStateList's own
            // loader is used.
            list.add(source.readValue(SnapshotStateList.class.getClassLoader()));
        }
        return list;
    }

    @Override
    public SnapshotStateList[] newArray(int size) {
        return new SnapshotStateList[size];
    }
}
