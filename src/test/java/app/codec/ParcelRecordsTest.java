/*
 * Checks parcel encoding for the user attribute and activity result records and the field readers
 * behind them. roundTrip writes a record and reads it back through its CREATOR; ints and sized
 * build hand-made parcels, so the tests can feed the readers malformed headers, unknown fields and
 * length-prefixed fields.
 */
package app.codec;

import static app.util.ParcelAndTypefaceHelper.*;
import static org.junit.Assert.*;

import activityresult.ActivityResult;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.measurement.RawAttribute;
import app.measurement.UserAttribute;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import safeparcel.ParcelParseException;

@RunWith(RobolectricTestRunner.class)
public class ParcelRecordsTest {
    /**
     * Rewinding to position 0 before reading is needed because writing leaves the position at the
     * end of the data.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    private static Parcel ints(int... values) {
        Parcel parcel = Parcel.obtain();
        for (int value : values) {
            parcel.writeInt(value);
        }
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Writes the header 0xFFFF0001 and a zero placeholder, runs body, then goes back four bytes
     * before the body start and writes the byte count the body produced, so readers can find where
     * the field ends.
     */
    private static void sized(Parcel parcel, Consumer<Parcel> body) {
        parcel.writeInt(0xFFFF0001);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        body.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void userAttributeParcelRoundTrip() {
        UserAttribute read = roundTrip(new UserAttribute(2, "n", 5L, 42L, null, "s", "app", 0.25), UserAttribute.CREATOR);
        assertEquals(List.of(2, "n", 5L, 42L, "s", "app", 0.25),
                List.of(read.valueType, read.name, read.timestamp, read.longValue, read.stringValue, read.origin, read.doubleValue));
        // With value type 1 the float 2.5 comes back from getValue as the Double 2.5, and the null
        // name survives the round trip.
        UserAttribute typed = roundTrip(new UserAttribute(1, null, 0L, null, 2.5f, null, null, null), UserAttribute.CREATOR);
        assertEquals(Arrays.asList(1, null, 2.5), Arrays.asList(typed.valueType, typed.name, typed.getValue()));
    }

    @Test
    public void userAttributeKeepsOneSupportedValue() {
        // Long, String and Double values are kept as given; an Integer value or an empty name is
        // rejected with IllegalArgumentException.
        assertEquals(List.of(7L, "s", 0.5), Stream.of(7L, "s", 0.5).map(v -> new UserAttribute(1L, v, "n", null).getValue()).toList());
        assertNull(new UserAttribute(1L, null, "n", null).getValue());
        assertThrows(IllegalArgumentException.class, () -> new UserAttribute(1L, 5, "n", null));
        assertThrows(IllegalArgumentException.class, () -> new UserAttribute(1L, 5L, "", null));
        UserAttribute copy = new UserAttribute(new RawAttribute(9L, "v", "name", "auto"));
        assertEquals(List.of(9L, "v", "auto"), List.of(copy.timestamp, copy.getValue(), copy.origin));
        // With all value fields set, value type 1 ignores the double; with type 2 a long wins,
        // otherwise the double beats the string and the float.
        assertNull(new UserAttribute(1, "n", 0L, null, null, null, null, 9.0).getValue());
        assertEquals(3L, new UserAttribute(2, "n", 0L, 3L, null, "s", null, 9.0).getValue());
        assertEquals(9.0, new UserAttribute(2, "n", 0L, null, 1.5f, "s", null, 9.0).getValue());
    }

    @Test
    public void readerSkipsUnknownFieldsAndRejectsBadHeaderOrSize() {
        // Each header int carries its length in the high 16 bits. The object header declares 20
        // bytes, the five ints that follow; the unknown field 99 declares 8 bytes and so swallows
        // the next header and its 5, leaving value type 3.
        assertEquals(3, UserAttribute.CREATOR.createFromParcel(ints(20293 | 20 << 16, 1 | 4 << 16, 3, 99 | 8 << 16, 1 | 4 << 16, 5)).valueType);
        // Rejected: no object header, a declared length of 40 past the data end, a length of 4 too
        // short for its field, and field 4 given only four bytes.
        for (int[] bad : new int[][]{{1 | 4 << 16, 3}, {20293 | 40 << 16, 1 | 4 << 16, 3}, {20293 | 4 << 16, 1 | 4 << 16, 3},
                {20293 | 8 << 16, 4 | 4 << 16, 3}}) {
            assertThrows(ParcelParseException.class, () -> UserAttribute.CREATOR.createFromParcel(ints(bad)));
        }
    }

    @Test
    public void activityResultParcelRoundTrip() {
        ActivityResult read = roundTrip(new ActivityResult(new Intent().putExtra("k", 5), 2), ActivityResult.CREATOR);
        assertTrue(read.resultCode == 2 && read.data.getIntExtra("k", 0) == 5);
    }

    @Test
    public void fieldReadersReadSafeParcelLayout() {
        ActivityResult result = new ActivityResult(null, 3);
        // A boolean field header followed by 2; any non-zero value reads as true. The position is
        // then set past those two ints to append the sized fields.
        Parcel parcel = ints(1 | 4 << 16, 2);
        parcel.setDataPosition(8);
        sized(parcel, p -> p.writeBundle(new Intent().putExtra("a", "b").getExtras()));
        // The extra 77 after the record checks that readParcelable skips to the declared field
        // end, so the next header is read from the right place.
        sized(parcel, p -> { result.writeToParcel(p, 0); p.writeInt(77); });
        sized(parcel, p -> p.writeTypedArray(new ActivityResult[]{result}, 0));
        sized(parcel, p -> p.writeTypedList(List.of(result, result)));
        // Final header declares 8 bytes with no body, so readInt, which wants 4, throws.
        parcel.writeInt(1 | 8 << 16);
        parcel.setDataPosition(0);
        assertTrue(readBoolean(parcel, parcel.readInt()));
        assertEquals("b", readBundle(parcel, parcel.readInt()).getString("a"));
        ActivityResult read = (ActivityResult) readParcelable(parcel, parcel.readInt(), ActivityResult.CREATOR);
        assertTrue(read.resultCode == 3 && read.data == null);
        assertEquals(1, readTypedArray(parcel, parcel.readInt(), ActivityResult.CREATOR).length);
        assertEquals(2, readTypedArrayList(parcel, parcel.readInt(), ActivityResult.CREATOR).size());
        assertThrows(ParcelParseException.class, () -> readInt(parcel, parcel.readInt()));
    }
}
