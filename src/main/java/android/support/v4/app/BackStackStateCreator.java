/*
 * Rebuilds BackStackState objects from a Parcel by calling its Parcel constructor, and allocates
 * typed arrays when Parcelable unmarshalling needs them.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackStateCreator implements Parcelable.Creator<BackStackState> {
    public BackStackState createFromParcel(Parcel in) {
        return new BackStackState(in);
    }
    public BackStackState[] newArray(int size) {
        return new BackStackState[size];
    }
}
