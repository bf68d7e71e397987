/*
 * Exercises a set of static helpers and wrapper entry points: JSON encoding, swipe dismissal,
 * option defaults, font matching, byte-string escaping, span deletion in an input connection,
 * cursor columns, duration conversion, serializer errors, editor extras, preferences and work
 * enqueueing. Most tests call one helper with chosen inputs and compare the output; the font and
 * work tests first make an instance through Bare. Robolectric supplies the Android context, views,
 * cursor and log that several helpers need.
 */
package app.util;

import static app.util.ParcelAndTypefaceHelper.*;
import static app.webview.ConfigValueProvider.*;
import static duration.TimeScale.*;
import static org.junit.Assert.*;
import static targets.TargetOptions.*;

import android.text.*;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import app.Bare;
import descriptors.*;
import fontcompat.FontEntry;
import java.util.*;
import jvminternal.ClassReference;
import options.Options;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import prefs.*;
import serialinternal.NullableDescriptor;

@RunWith(RobolectricTestRunner.class)
public class ContentFontAndTextHelpersTest {
    private final android.content.Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toJsonStringKeepsPartialOutput() {
        var config = new jsonencoding.JsonEncoderConfig(Map.of(), Map.of(), new ObjectWrapper(10), true);
        var json = new ObjectWrapper(0, config);
        assertEquals("{\"a\":[1,true]}", json.toJsonString(Map.of("a", List.of(1, true))));
        assertEquals("[1,{", json.toJsonString(List.of(1, new Object())));
    }

    @Test
    public void slideOutFollowsLayoutDirection() {
        var behavior = new com.google.android.material.behavior.SwipeDismissBehavior();
        var dismissed = new ArrayList<View>();
        behavior.listener = dismissed::add;
        // Each row is swipe direction, layout direction and expected left edge: direction 2 in
        // left-to-right slides right to 40, direction 1 slides left to -40, and direction 0 in
        // right-to-left also slides left to -40.
        for (int[] step : new int[][] {{2, 0, 40}, {1, 0, -40}, {0, 1, -40}}) {
            behavior.swipeDirection = step[0];
            var view = new View(context) {
                public int getLayoutDirection() {
                    return step[1];
                }
            };
            view.layout(0, 0, 40, 10);
            assertTrue(new ObjectWrapper(0, behavior).slideOutView(view));
            assertEquals(step[2], view.getLeft());
            // A dismissed view ends fully transparent and is passed to the listener.
            assertEquals(0, view.getAlpha(), 0);
            assertSame(view, dismissed.get(dismissed.size() - 1));
        }
    }

    @Test
    public void defaultKindTargetsHelperUniquely() {
        // The default options target this helper class and carry a name made of the class name, a
        // dash and a suffix that differs between two wrappers.
        var options = (Options) new ObjectWrapper(0).payload;
        assertEquals(ParcelAndTypefaceHelper.class, options.retrieve(CLASS_OPTION));
        String name = (String) options.retrieve(NAME_OPTION);
        assertTrue(name.startsWith("app.util.ParcelAndTypefaceHelper-"));
        assertNotEquals(name, ((Options) new ObjectWrapper(1).payload).retrieve(NAME_OPTION));
    }

    @Test
    public void findBestMatchPrefersWeightThenFirst() throws Exception {
        var bold = new FontEntry(700, false);
        var fonts = new FontEntry[] {new FontEntry(600, true), bold, new FontEntry(700, false)};
        // The 700-weight non-italic entry wins over the italic 600 one, and of the two identical
        // 700 entries the first is returned.
        assertSame(bold, Bare.of(ParcelAndTypefaceHelper.class).findBestMatch(fonts, 3));
    }

    @Test
    public void createFromFontFileDeletesTempFile() throws Exception {
        var helper = Bare.of(ParcelAndTypefaceHelper.class);
        var resources = context.getResources();
        // The font resource is copied to a temporary file under the cache directory; the empty
        // directory afterwards shows it is deleted whether or not a typeface was made, and
        // resource 0 yields null.
        helper.createFromFontFile(context, resources, com.sylelor.nashos.R.drawable.ic_launcher, null, 0);
        assertNull(helper.createFromFontFile(context, resources, 0, null, 0));
        assertEquals(0, context.getCacheDir().list().length);
    }

    @Test
    public void escapeByteStringUsesShortAsciiOrOctal() {
        // Quote, apostrophe and backslash get a backslash; 7 to 13 use their short letters;
        // printable ASCII stays; other bytes become three-digit octal of the unsigned value, so 0
        // is \000, 127 is \177, -128 is \200 and -1 is \377.
        byte[] bytes = {'"', '\'', '\\', 7, 8, 9, 10, 11, 12, 13, 'a', ' ', '~', 0, 127, -128, -1};
        assertEquals("\\\"\\'\\\\\\a\\b\\t\\n\\v\\f\\ra ~\\000\\177\\200\\377",
                escapeByteString(new com.google.android.gms.internal.measurement.ByteString(bytes)));
    }

    @Test
    public void deleteSpanAroundCursorWidensToSpans() {
        List<String> edits = new ArrayList<>();
        var connection = new input.BatchEditConnection() {
            public boolean beginBatchEdit() {
                return edits.add("begin");
            }

            public boolean endBatchEdit() {
                return edits.add("end");
            }
        };
        var text = spanned("abXYcd", 2, 4, 4);
        var emoji = spanned("a\uD83D\uDE00b", 1, 3, 3);
        // The cursor at 4 sits just after the span over "XY", so deleting one character removes
        // the whole span, giving "abcd"; the emoji span removes both surrogate halves, giving
        // "ab".
        assertTrue(deleteSpanAroundCursor(connection, text, 1, 0, false));
        assertTrue(deleteSpanAroundCursor(connection, emoji, 1, 0, true));
        // A lone low surrogate makes the call return false and leaves the text alone; only the two
        // successful deletes add a begin/end batch-edit pair.
        assertFalse(deleteSpanAroundCursor(connection, spanned("a\uDE00b", 1, 2, 2), 1, 0, true));
        assertEquals("abcd ab [begin, end, begin, end]", text + " " + emoji + " " + edits);
    }

    /**
     * Places a composition span over [start, end) and the cursor at cursor, the input
     * deleteSpanAroundCursor inspects.
     */
    private static SpannableStringBuilder spanned(String text, int start, int end, int cursor) {
        var builder = new SpannableStringBuilder(text);
        builder.setSpan(new spans.CompositionSpan(), start, end, 0);
        Selection.setSelection(builder, cursor);
        return builder;
    }

    @Test
    public void getColumnIndexTriesQuotedName() {
        var cursor = new android.database.MatrixCursor(new String[] {"a", "`b`"});
        // A plain name that is missing is retried wrapped in backticks, so "b" finds column "`b`"
        // at index 1.
        assertEquals(1, getColumnIndexOrThrow(cursor, "b"));
        assertEquals("column 'c' does not exist. Available columns: a, `b`",
                assertThrows(IllegalArgumentException.class, () -> getColumnIndexOrThrow(cursor, "c")).getMessage());
    }

    @Test
    public void durationConversions() {
        // 90 seconds is 1.5 minutes as a double, truncated to 1 as a long.
        assertEquals(1.5, convertDoubleDuration(90, SECONDS, MINUTES), 0);
        assertEquals(1, convertLongDuration(90, SECONDS, MINUTES));
    }

    @Test
    public void polymorphicErrorsNameSubclass() {
        // Both errors name the subclass and the base class: a missing key uses the key string as
        // given, a value uses its runtime class name.
        var base = new polymorphism.PolymorphicBase(new ClassReference(Number.class));
        var decoder = new decoding.Decoder(new modules.SerialModule());
        assertEquals("Serializer for subclass 'F' is not found in the polymorphic scope of 'java.lang.Number'.",
                assertThrows(RuntimeException.class, () -> throwKeyError(base, decoder, "F")).getMessage());
        var encoder = new encoding.Encoder(decoder.getModule());
        assertTrue(assertThrows(RuntimeException.class, () -> throwValueError(base, encoder, 1)).getMessage()
                .startsWith("Serializer for subclass 'java.lang.Integer'"));
    }

    @Test
    public void putSurroundingTextCopiesIntoExtras() {
        var info = new EditorInfo();
        var text = new SpannableString("abc");
        putSurroundingText(info, text, 1, 2);
        var extras = info.extras;
        // Surrounding text and selection bounds are stored in the EditorInfo extras under these
        // key prefixes.
        String key = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_";
        var stored = extras.getCharSequence(key + "SURROUNDING_TEXT");
        // The text is copied into the extras rather than stored as the same object.
        assertNotSame(text, stored);
        assertEquals("abc12", "" + stored + extras.getInt(key + "SELECTION_HEAD") + extras.getInt(key + "SELECTION_END"));
        // A null text still leaves the existing extras Bundle in place.
        putSurroundingText(info, null, 0, 0);
        assertSame(extras, info.extras);
    }

    @Test
    public void getValueOrDefaultCopiesBytes() {
        var prefs = new Preferences();
        byte[] bytes = {1};
        prefs.values.put(new PreferenceKey("b"), bytes);
        // Byte array values are returned as a copy, so changing the result cannot alter the stored
        // array.
        var copy = (byte[]) getValueOrDefault(prefs, new PreferenceKey("b"), null);
        assertNotSame(bytes, copy);
        assertArrayEquals(bytes, copy);
        assertEquals("d", getValueOrDefault(prefs, new PreferenceKey("x"), "d"));
    }

    @Test
    public void unwrapTargetLooksThroughNullable() {
        var type = new ClassReference(String.class);
        // Nullable wrappers are looked through at any depth to the contextual descriptor's class;
        // a non-contextual descriptor gives null.
        assertSame(type, unwrapTarget(new NullableDescriptor(new NullableDescriptor(new ContextualDescriptor(type)))));
        assertNull(unwrapTarget(new NullableDescriptor(new Descriptor() { })));
    }

    /**
     * Passes an executor that runs each task on the calling thread, so work is done before enqueue
     * returns; Bare supplies a concrete subclass of this abstract class.
     */
    public abstract static class Work extends workimpl.WorkManagerCore {
        public Work() {
            super(Runnable::run);
        }
    }

    @Test
    public void enqueueRunsContinuationOnSerialExecutor() throws Exception {
        var task = new work.WorkTask();
        Bare.of(Work.class).enqueue(task);
        assertEquals("Enqueued work ids (" + task.id + ")", ShadowLog.getLogsForTag("WM-WorkContinuationImpl").get(0).msg);
    }
}
