/*
 * Reads fields from a length-prefixed Parcel layout and adds unrelated helpers for EditorInfo
 * extras, byte-string escaping, duration conversion, serializer errors, cursor columns,
 * preferences and font selection. Each field header carries its size in its upper 16 bits, or in a
 * following int when those bits are all ones. The variable-length readers note the position after
 * the size, read the value, then jump to that position plus the size, so any unread bytes are
 * skipped; fixed readers require an exact size instead. The instance side is an abstract base
 * whose subclasses supply compare-and-set and Typeface hooks, while enqueue only works on a
 * WorkManagerCore subclass.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import checks.NullChecks;

import collection.Lists;

import com.google.android.gms.internal.measurement.ByteString;

import decoding.Decoder;

import descriptors.ContextualDescriptor;
import descriptors.Descriptor;

import duration.TimeScale;

import encoding.Encoder;

import fontcompat.FontEntry;

import fontfiles.FontFiles;

import fontres.FamilyResourceEntry;

import futures.Listener;
import futures.ResolvableFuture;
import futures.Waiter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jvminternal.ClassLookup;
import jvminternal.ClassReference;

import modules.SerialModule;

import polymorphism.PolymorphicBase;

import prefs.PreferenceKey;
import prefs.Preferences;

import reflect.ClassType;

import safeparcel.ParcelParseException;

import serialinternal.NullableDescriptor;
import serialinternal.SerializerErrors;

import strings.ConcatHelper;

import tasks.TaskRunnable;

import text.Appendables;

import tracing.Tracing;

import work.WorkLogger;
import work.WorkTask;

import workimpl.WorkContinuation;
import workimpl.WorkManagerCore;

public abstract class ParcelAndTypefaceHelper {
    public ParcelAndTypefaceHelper() {
    }

    public static long readLong(Parcel parcel, int header) {
        // Size must be exactly 8 or a ParcelParseException is thrown before anything is read.
        checkFixedSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static int readFieldSize(Parcel parcel, int header) {
        // A size of 0xFFFF in the header means the real size follows as a separate int.
        if ((header & -65536) != -65536) {
            // The char cast keeps the 16 bits unsigned: header 0x00080003 gives size 8, while
            // 0xFFFF0003 makes the size come from the next int instead.
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    public static void putSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a new builder so later edits to the caller's text are not
        // reflected; null text is stored as null under the same key.
        SpannableStringBuilder spannableStringBuilder = charSequence != null ? new SpannableStringBuilder(charSequence) : null;
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static void skipField(Parcel parcel, int header) {
        // Position must be just after the header; any extended size int is consumed before the
        // jump.
        int fieldSize = readFieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + fieldSize);
    }

    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // Only the low 16 bits are compared with the fixed marker; the size, including any
        // extended int, has already been consumed by then.
        if (((char) header) != 20293) {
            throw new ParcelParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = fieldSize + dataPosition;
        // end below dataPosition catches int overflow of the sum; end above dataSize catches a
        // size past the data. E.g. position 8, size 100, data size 200 returns absolute end 108.
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new ParcelParseException(ConcatHelper.joinTwoValues(dataPosition, end, "Size read is invalid start=", " end="), parcel);
        }
        return end;
    }

    public static String escapeByteString(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int index = 0; index < bytes.size(); index++) {
            byte value = bytes.byteAt(index);
            // Double quote, single quote and backslash are escaped with a backslash; 7 to 13 get
            // their letter escapes.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                break;
                            case 8:
                                builder.append("\\b");
                                break;
                            case 9:
                                builder.append("\\t");
                                break;
                            case 10:
                                builder.append("\\n");
                                break;
                            case 11:
                                builder.append("\\v");
                                break;
                            case 12:
                                builder.append("\\f");
                                break;
                            case 13:
                                builder.append("\\r");
                                break;
                            default:
                                // Printable ASCII 32 to 126 is copied unchanged.
                                if (value >= 32 && value <= 126) {
                                    builder.append((char) value);
                                    break;
                                } else {
                                    builder.append('\\');
                                    // Other bytes become three octal digits; the masks keep each
                                    // digit 0 to 7 despite sign extension, so byte -1 gives "\377"
                                    // and 0 gives "\000".
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    public static void checkExpectedSize(Parcel parcel, int actual, int expected) {
        // Compares the two given values only; the message carries both sizes and the actual one in
        // hex.
        if (actual != expected) {
            String hex = Integer.toHexString(actual);
            String message = ConcatHelper.completeMessage(new StringBuilder("Expected size ").append(expected).append(" got ").append(actual)
                    .append(" (0x"), hex, ")");
            throw new ParcelParseException(message, parcel);
        }
    }

    public static void checkFixedSize(Parcel parcel, int header, int size) {
        // Reading the size consumes the extended size int when the header calls for one.
        int fieldSize = readFieldSize(parcel, header);
        if (fieldSize != size) {
            String hex = Integer.toHexString(fieldSize);
            String message = ConcatHelper.completeMessage(new StringBuilder("Expected size ").append(size).append(" got ").append(fieldSize)
                    .append(" (0x"), hex, ")");
            throw new ParcelParseException(message, parcel);
        }
    }

    public static final double convertDoubleDuration(double value, TimeScale sourceUnit, TimeScale targetUnit) {
        NullChecks.checkParameter("targetUnit", targetUnit);
        TimeUnit targetTimeUnit = targetUnit.timeUnit;
        TimeUnit sourceTimeUnit = sourceUnit.timeUnit;
        // convert gives how many target units make one source unit; it is positive when the source
        // unit is at least as large, e.g. seconds to milliseconds gives 1000, so 2.5 becomes
        // 2500.0.
        long convert = targetTimeUnit.convert(1L, sourceTimeUnit);
        // For a smaller source unit the count is 0, so the value is divided by how many source
        // units make one target unit: 2500 ms to seconds divides by 1000, giving 2.5.
        return convert > 0 ? value * convert : value / sourceTimeUnit.convert(1L, targetTimeUnit);
    }

    public static final long convertLongDuration(long value, TimeScale sourceUnit, TimeScale targetUnit) {
        NullChecks.checkParameter("sourceUnit", sourceUnit);
        NullChecks.checkParameter("targetUnit", targetUnit);
        // TimeUnit.convert truncates toward zero and saturates at the long limits, so 1500 ms
        // converts to 1 second.
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // A zero size means null and nothing is read; otherwise the final jump to start plus size
        // happens however many bytes readBundle used.
        if (fieldSize == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(fieldSize + dataPosition);
        return bundle;
    }

    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // Same scheme as readBundle, with the creator building the object from the current
        // position.
        if (fieldSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(fieldSize + dataPosition);
        return parcelable;
    }

    public static String readString(Parcel parcel, int header) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // Same zero-size and end-jump rules as readBundle.
        if (fieldSize == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(fieldSize + dataPosition);
        return value;
    }

    /**
     * Returns null for a zero-size field and otherwise repositions to the field end, as
     * readString does.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        Object[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(fieldSize + dataPosition);
        return array;
    }

    public static ArrayList readTypedArrayList(Parcel parcel, int header, Parcelable.Creator creator) {
        int fieldSize = readFieldSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // Same zero-size and end-jump rules as readBundle, with the creator building each element.
        if (fieldSize == 0) {
            return null;
        }
        ArrayList list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(fieldSize + dataPosition);
        return list;
    }

    public static void enforceDataEnd(Parcel parcel, int position) {
        // Throws unless the position is exactly at the given end, so stopping short fails as well
        // as reading past it.
        if (parcel.dataPosition() != position) {
            throw new ParcelParseException(ConcatHelper.appendValue(position, "Overread allowed size end="), parcel);
        }
    }

    public static final void throwKeyError(PolymorphicBase base, Decoder decoder, String className) {
        NullChecks.checkParameter("<this>", base);
        SerialModule module = decoder.getModule();
        ClassReference baseClass = base.baseClass;
        module.getClass();
        // Any return from throwNotFound reaches throw null, which raises NullPointerException, so
        // this method never returns normally.
        SerializerErrors.throwNotFound(baseClass, className);
        throw null;
    }

    public static final void throwValueError(PolymorphicBase base, Encoder encoder, Object value) {
        NullChecks.checkParameter("<this>", base);
        NullChecks.checkParameter("value", value);
        SerialModule module = encoder.module;
        ClassReference baseClass = base.baseClass;
        module.getClass();
        ClassReference valueClass = ClassLookup.classOf(value.getClass());
        String name = valueClass.getName();
        // Falls back to the class reference's string form when it has no name; the same
        // never-returning end follows as in throwKeyError.
        if (name == null) {
            name = String.valueOf(valueClass);
        }
        SerializerErrors.throwNotFound(baseClass, name);
        throw null;
    }

    public static final ClassType unwrapTarget(Descriptor descriptor) {
        NullChecks.checkParameter("<this>", descriptor);
        // Nullable wrappers are unwrapped recursively, so a nullable descriptor around a
        // contextual one yields the captured class; any other descriptor yields null.
        if (descriptor instanceof ContextualDescriptor) {
            return ((ContextualDescriptor) descriptor).capturedClass;
        }
        if (descriptor instanceof NullableDescriptor) {
            return unwrapTarget(((NullableDescriptor) descriptor).original);
        }
        return null;
    }

    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        String available;
        NullChecks.checkParameter("c", cursor);
        int columnIndex = cursor.getColumnIndex(name);
        int index = -1;
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Second try uses the backtick-quoted name, e.g. "id" missing but "`id`" at index 2
        // returns 2.
        int quotedIndex = cursor.getColumnIndex('`' + name + '`');
        if (quotedIndex >= 0) {
            index = quotedIndex;
        }
        if (index >= 0) {
            return index;
        }
        try {
            String[] columnNames = cursor.getColumnNames();
            NullChecks.checkExpression("c.columnNames", columnNames);
            StringBuilder builder = new StringBuilder();
            int count = 0;
            // Builds a comma-separated list of the cursor's columns for the error; if collecting
            // them throws, "unknown" is used.
            for (String columnName : columnNames) {
                if (++count > 1) {
                    builder.append(", ");
                }
                Appendables.appendElement(builder, columnName, null);
            }
            available = builder.toString();
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            available = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + available);
    }

    public static final Object getValueOrDefault(Preferences preferences, PreferenceKey key, Serializable defaultValue) {
        NullChecks.checkParameter("<this>", preferences);
        NullChecks.checkParameter("key", key);
        Object obj = preferences.values.get(key);
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            // Stored byte arrays are returned as copies so callers cannot change the stored value;
            // a missing key, like a stored null, yields defaultValue.
            obj = Arrays.copyOf(bytes, bytes.length);
            NullChecks.checkExpression("copyOf(this, size)", obj);
        }
        return obj == null ? defaultValue : obj;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Booleans take a full 4-byte int, and any nonzero value reads as true.
        checkFixedSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int header) {
        checkFixedSize(parcel, header, 4);
        return parcel.readInt();
    }

    public abstract boolean casWaiters(ResolvableFuture future, Waiter expect, Waiter update);

    public abstract boolean casValue(ResolvableFuture future, Object expect, Object update);

    public abstract boolean casListeners(ResolvableFuture future, Listener expect, Listener update);

    public abstract void putThread(Waiter waiter, Thread thread);

    public abstract Typeface createFromFontFamily(Context context, FamilyResourceEntry entry, Resources resources, int style);

    public Typeface createFromFontFile(Context context, Resources resources, int resId, String path, int style) {
        // The resource is copied to a temp file because Typeface.createFromFile needs a path; the
        // finally deletes that file on every outcome, and null means no temp file, a failed copy,
        // or a RuntimeException.
        File tempFile = FontFiles.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!FontFiles.copyToFile(tempFile, resources, resId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public abstract Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style);

    public Typeface createFromFontInfoWithFallback(Context context, List list, int style) {
        // This base always throws; only subclasses that override it support the call.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract void putNext(Waiter waiter, Waiter next);

    public void enqueue(WorkTask request) {
        List list = Lists.listOf(request);
        // The cast makes enqueue fail with ClassCastException on any subclass other than
        // WorkManagerCore.
        WorkManagerCore manager = (WorkManagerCore) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        WorkContinuation continuation = new WorkContinuation(manager, list);
        // A continuation not yet enqueued is run on the manager's serial executor inside a trace
        // section; an already enqueued one is only logged with its ids.
        if (!continuation.enqueued) {
            Tracing.runTraced(manager.configuration.tracer, "EnqueueRunnable_KEEP", manager.taskExecutor.serialExecutor, new TaskRunnable(5, continuation));
        } else {
            WorkLogger.get().debug(WorkContinuation.TAG, "Already enqueued work ids (" + TextUtils.join(", ", continuation.ids) + ")");
        }
    }

    public FontEntry findBestMatch(FontEntry[] fonts, int style) {
        FontEntry best;
        // Bold asks for weight 700 and plain for 400, per the FontStyle constants.
        int weight = (style & Typeface.BOLD) == 0 ? FontStyle.FONT_WEIGHT_NORMAL : FontStyle.FONT_WEIGHT_BOLD;
        boolean italic = (style & Typeface.ITALIC) != 0;
        int bestScore = Integer.MAX_VALUE;
        best = null;
        for (FontEntry font : fonts) {
            // One weight unit costs 2 and an italic mismatch costs 1, so weight always dominates:
            // for bold, a 400 upright font scores 600 and a 700 italic font scores 1, so the
            // italic one wins.
            int score = Math.abs(font.weight - weight) * 2;
            if (font.italic != italic) {
                score++;
            }
            // The strict comparison keeps the first of equal scores; an empty array returns null.
            if (best == null || bestScore > score) {
                bestScore = score;
                best = font;
            }
        }
        return best;
    }

    public ParcelAndTypefaceHelper(int kind) {}
}
