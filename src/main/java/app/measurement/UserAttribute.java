/*
 * Parcelable user attribute holding a name, timestamp and origin, plus a value kept in three
 * nullable slots: Long, Double and String. CREATOR and writeToParcel both go through
 * ParcelCreator. The value constructor always sets type 2, fills at most one slot based on the
 * runtime class of an Object, and rejects unsupported classes. getValue returns the first non-null
 * slot, checking long, then double, then string.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import app.codec.ParcelCreator;
import app.parcel.SafeParcelable;
import app.common.Preconditions;

public final class UserAttribute extends SafeParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new ParcelCreator(19);

    public final int valueType;

    public final String name;

    public final long timestamp;

    public final Long longValue;

    public final Double doubleValue;

    public final String stringValue;

    public final String origin;

    /**
     * Only type 1 reads the Float floatValue; every other type uses the trailing Double
     * doubleValue.
     */
    public UserAttribute(int type,
                         String name,
                         long timestamp,
                         Long longValue,
                         Float floatValue,
                         String stringValue,
                         String origin,
                         Double doubleValue) {
        this.valueType = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // type 1 carries its floating-point value as a Float
        if (type == 1) {
            if (floatValue != null) {
                // Example: 1.5f becomes 1.5, but 0.1f widens to 0.10000000149011612 rather than
                // 0.1, because widening keeps the float's binary value.
                doubleValue = floatValue.doubleValue();
            } else {
                // A null Float clears the slot even when a non-null doubleValue argument was
                // passed.
                doubleValue = null;
            }
        }
        this.doubleValue = doubleValue;
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public final Object getValue() {
        Long longVal = this.longValue;
        // Slot order matters only when more than one slot is set, which the full constructor
        // allows and the value constructor never does.
        if (longVal != null) {
            return longVal;
        }
        Double doubleVal = this.doubleValue;
        if (doubleVal != null) {
            return doubleVal;
        }
        String stringVal = this.stringValue;
        if (stringVal != null) {
            return stringVal;
        }
        // All slots null yields null, as happens for a null value in the value constructor.
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.write(this, parcel);
    }

    public UserAttribute(long timestamp, Object value, String name, String origin) {
        // The name must pass checkNotEmpty before any field is assigned.
        Preconditions.checkNotEmpty(name);
        this.valueType = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        // Only a boxed Long, String or Double is accepted, so an Integer or Float value falls
        // through to the exception.
        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
            return;
        }
        if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
            return;
        }
        throw new IllegalArgumentException("User attribute given of un-supported type");
    }

    public UserAttribute(RawAttribute rawAttribute) {
        // Forwards the raw attribute's timestamp, value, name and origin, so the same name check,
        // type checks and type 2 apply.
        this(rawAttribute.timestamp, rawAttribute.value, rawAttribute.name, rawAttribute.origin);
    }
}
