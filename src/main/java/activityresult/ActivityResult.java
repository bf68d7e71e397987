/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel writes the
 * code, then a 0 or 1 flag for whether data is present, and only when it is 1 the Intent itself,
 * so any reader must consume the fields in that same order.
 */
package activityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.codec.ParcelCreator;

/**
 * Holds the result code and the optional data returned by an activity.
 */
public final class ActivityResult implements Parcelable {

    /**
     * Reading back is left to the shared creator, whose input has to match the int, flag, Intent
     * layout written below.
     */
    public static final Creator<ActivityResult> CREATOR = new ParcelCreator(7);

    public final int resultCode;

    public final Intent data;

    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // The flag lets a reader learn that data is null without reading an Intent; for example,
        // null data with code 0 writes just two ints, 0 and 0.
        dest.writeInt((this.data == null) ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(dest, flags);
        }
    }

    @Override
    public final String toString() {

        String resultCodeString;

        // Only RESULT_OK (-1) and RESULT_CANCELED (0) get names; any other code, such as 5, prints
        // as its number.
        switch(this.resultCode) {
            case Activity.RESULT_OK:
                resultCodeString = "RESULT_OK";
                break;
            case Activity.RESULT_CANCELED:
                resultCodeString = "RESULT_CANCELED";
                break;
            default:
                resultCodeString = String.valueOf(this.resultCode);
        }

        return "ActivityResult{resultCode=" + resultCodeString + ", data=" + this.data + '}';
    }
}
