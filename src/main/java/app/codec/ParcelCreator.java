package app.codec;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import activityresult.ActivityResult;
import app.measurement.UserAttribute;
import app.util.ParcelAndTypefaceHelper;

/**
 * Parcel creator whose kind picks the type: 7 reads an ActivityResult in the order its
 * writeToParcel writes it, 19 reads a UserAttribute in the safe-parcel layout that write produces.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /** Field id of the object header that starts every safe-parcel object. */
    private static final int OBJECT_HEADER = 20293;

    /** High half of a field header that says the size follows as a separate int. */
    private static final int EXTENDED_SIZE = 0xFFFF0000;

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Any kind other than 7 is read as a UserAttribute.
        if (kind == 7) {
            int resultCode = parcel.readInt();
            // ActivityResult writes a presence flag before the optional intent.
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new ActivityResult(data, resultCode);
        }
        return readUserAttribute(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // Same split: kind 7 gives ActivityResult arrays, any other kind UserAttribute arrays.
        return kind == 7 ? new ActivityResult[size] : new UserAttribute[size];
    }

    /**
     * Reads fields until the end given by the object header; unknown ids are skipped and absent
     * ones stay null, so newer or older writers stay readable.
     */
    private static UserAttribute readUserAttribute(Parcel parcel) {
        int end = ParcelAndTypefaceHelper.readObjectHeader(parcel);
        int type = 0;
        String name = null;
        long timestamp = 0L;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        // end is the absolute parcel position where this object's data stops.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits, the field id; header 0x00040001 gives id 1 with size
            // 4.
            switch ((char) header) {
                case 1: type = ParcelAndTypefaceHelper.readInt(parcel, header); break;
                case 2: name = ParcelAndTypefaceHelper.readString(parcel, header); break;
                case 3: timestamp = ParcelAndTypefaceHelper.readLong(parcel, header); break;
                // The long is read only after readBoxed has validated the field size.
                case 4: longValue = readBoxed(parcel, header, 8) ? parcel.readLong() : null; break;
                case 5: floatValue = readBoxed(parcel, header, 4) ? parcel.readFloat() : null; break;
                case 6: stringValue = ParcelAndTypefaceHelper.readString(parcel, header); break;
                case 7: origin = ParcelAndTypefaceHelper.readString(parcel, header); break;
                case 8: doubleValue = readBoxed(parcel, header, 8) ? parcel.readDouble() : null; break;
                default: ParcelAndTypefaceHelper.skipField(parcel, header);
            }
        }
        ParcelAndTypefaceHelper.enforceDataEnd(parcel, end);
        return new UserAttribute(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    /** A boxed field of size 0 is null; otherwise its size must be exactly the value's width. */
    private static boolean readBoxed(Parcel parcel, int header, int width) {
        int size = ParcelAndTypefaceHelper.readFieldSize(parcel, header);
        if (size == 0) {
            return false;
        }
        ParcelAndTypefaceHelper.checkExpectedSize(parcel, size, width);
        return true;
    }

    /**
     * Writes the attribute as a safe-parcel object: ids 1 type, 2 name, 3 timestamp, 4 long value,
     * 6 string value, 7 origin, 8 double value (5 instead for type 1, which reads it as a Float).
     * Null values are left out.
     */
    public static void write(UserAttribute attribute, Parcel parcel) {
        int start = beginSized(parcel, OBJECT_HEADER);
        // Inline header with the id in the low half and the size in the high half; 1 | 4 << 16 is
        // 0x00040001, a 4-byte int field.
        parcel.writeInt(1 | 4 << 16);
        parcel.writeInt(attribute.valueType);
        writeString(parcel, 2, attribute.name);
        // Id 3 with size 8, for the long timestamp.
        parcel.writeInt(3 | 8 << 16);
        parcel.writeLong(attribute.timestamp);
        if (attribute.longValue != null) {
            parcel.writeInt(4 | 8 << 16);
            parcel.writeLong(attribute.longValue);
        }
        writeString(parcel, 6, attribute.stringValue);
        writeString(parcel, 7, attribute.origin);
        // For type 1 the double is narrowed to a float, so precision beyond float is lost.
        if (attribute.doubleValue != null && attribute.valueType == 1) {
            parcel.writeInt(5 | 4 << 16);
            parcel.writeFloat(attribute.doubleValue.floatValue());
        } else if (attribute.doubleValue != null) {
            parcel.writeInt(8 | 8 << 16);
            parcel.writeDouble(attribute.doubleValue);
        }
        // Fills in the object's total size once all fields are written.
        endSized(parcel, start);
    }

    private static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginSized(parcel, id);
            parcel.writeString(value);
            endSized(parcel, start);
        }
    }

    /** Writes an extended header with a size placeholder; returns where the data starts. */
    private static int beginSized(Parcel parcel, int id) {
        parcel.writeInt(EXTENDED_SIZE | id);
        parcel.writeInt(0);
        // The returned position is just after the placeholder int, which endSized rewrites.
        return parcel.dataPosition();
    }

    /** Backpatches the size placeholder in front of start with the bytes written since. */
    private static void endSized(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder int; with start 8 and end 20 it becomes 12.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
