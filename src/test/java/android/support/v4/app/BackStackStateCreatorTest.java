/*
 * Checks that BackStackStateCreator rebuilds a BackStackState from a hand-written parcel, reading
 * back the name and index as written.
 */
package android.support.v4.app;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackStackStateCreatorTest {
    @Test
    public void rebuildsStateFromParcel() {
        Parcel parcel = Parcel.obtain();
        // Values must be written in exactly the order the creator reads them; only "themes" and 3
        // are asserted.
        parcel.writeIntArray(new int[0]);
        parcel.writeInt(0);
        parcel.writeInt(0);
        parcel.writeString("themes");
        parcel.writeInt(3);
        parcel.writeInt(0);
        TextUtils.writeToParcel(null, parcel, 0);
        parcel.writeInt(0);
        TextUtils.writeToParcel(null, parcel, 0);
        // Rewinds so that reading starts at the first written value.
        parcel.setDataPosition(0);
        BackStackState state = new BackStackStateCreator().createFromParcel(parcel);
        assertEquals("themes", state.mName);
        assertEquals(3, state.mIndex);
    }
}
