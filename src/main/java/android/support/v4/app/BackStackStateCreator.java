package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator that rebuilds BackStackState from a parcel. newArray only allocates empty
 * slots.
 */
public final class BackStackStateCreator implements Parcelable.Creator<android.support.v4.app.BackStackState> {
    public android.support.v4.app.BackStackState createFromParcel(
            Parcel in) {
        return new android.support.v4.app.BackStackState(in);
    }
    public android.support.v4.app.BackStackState[] newArray(int size) {
        return new android.support.v4.app.BackStackState[size];
    }
}
