/*
 * Gathers several unrelated roles in one class. Its int type picks which measurement flag
 * resolve() reads, while the version lookups, component wrapping and RemoteConfigManager lookup
 * behave the same for every type. Static constants pre-build one provider for each type code in
 * use, and the ConfigSource constructor fixes the type at 28, which resolve() sends to its default
 * branch. Two static helpers stand apart from the type: one builds a one-segment Path, the other
 * deletes text around a collapsed cursor inside an Editable, growing the range to the composition
 * spans it touches.
 */
package app.webview;

import android.content.Context;
import android.graphics.Path;
import android.text.Editable;
import android.text.Selection;

import app.measurement.FlagSupplier;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.AttributionCacheFlags;
import com.google.android.gms.internal.measurement.ClientAttributionFlags;
import com.google.android.gms.internal.measurement.RealtimeFlags;
import com.google.android.gms.internal.measurement.SessionFlags;
import com.google.android.gms.internal.measurement.TriggerUriFlags;
import com.google.android.gms.internal.measurement.UploadFlags;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.perf.config.RemoteConfigManager;

import components.RegistrarProcessor;

import factories.ComponentFactory;

import input.BatchEditConnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.ComponentInfo;

import modules.ModuleVersions;
import modules.VersionSource;

import providers.InstanceSupplier;

import settings.ConfigSource;

import spans.CompositionSpan;

public final class ConfigValueProvider implements RegistrarProcessor, VersionSource, FlagSupplier, InstanceSupplier {
    public static ConfigValueProvider instance;

    /**
     * Shared providers, one per type code; only the number differs between them, and it selects
     * the branch in resolve().
     */
    public static final ConfigValueProvider PROVIDER_2 = new ConfigValueProvider(2);

    public static final ConfigValueProvider PROVIDER_7 = new ConfigValueProvider(7);

    public static final ConfigValueProvider PROVIDER_8 = new ConfigValueProvider(8);

    public static final ConfigValueProvider PROVIDER_9 = new ConfigValueProvider(9);

    public static final ConfigValueProvider PROVIDER_10 = new ConfigValueProvider(10);

    public static final ConfigValueProvider PROVIDER_11 = new ConfigValueProvider(11);

    public static final ConfigValueProvider PROVIDER_12 = new ConfigValueProvider(12);

    public static final ConfigValueProvider PROVIDER_13 = new ConfigValueProvider(13);

    public static final ConfigValueProvider PROVIDER_14 = new ConfigValueProvider(14);

    public static final ConfigValueProvider PROVIDER_15 = new ConfigValueProvider(15);

    public static final ConfigValueProvider PROVIDER_16 = new ConfigValueProvider(16);

    public static final ConfigValueProvider PROVIDER_17 = new ConfigValueProvider(17);

    public static final ConfigValueProvider PROVIDER_18 = new ConfigValueProvider(18);

    public static final ConfigValueProvider PROVIDER_19 = new ConfigValueProvider(19);

    public static final ConfigValueProvider PROVIDER_20 = new ConfigValueProvider(20);

    public static final ConfigValueProvider PROVIDER_21 = new ConfigValueProvider(21);

    public static final ConfigValueProvider PROVIDER_22 = new ConfigValueProvider(22);

    public static final ConfigValueProvider PROVIDER_23 = new ConfigValueProvider(23);

    public static final ConfigValueProvider PROVIDER_24 = new ConfigValueProvider(24);

    public static final ConfigValueProvider PROVIDER_25 = new ConfigValueProvider(25);
    /**
     * Type code fixed at construction; resolve() has cases for 7 through 24 and answers any other
     * value, such as 2, 25 or 28, with the ad id cache time.
     */
    public final int type;

    /**
     * The config argument is not read; every provider built this way gets type 28.
     */
    public ConfigValueProvider(ConfigSource config) {
        this.type = 28;
    }

    public ConfigValueProvider(int type) {
        this.type = type;
    }

    /**
     * Returns a new Path with a single straight segment from (x1, y1) to (x2, y2).
     */
    public static Path makeLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    // Deletes text around a collapsed selection, widened to cover any overlapping spans.
    public static boolean deleteSpanAroundCursor(BatchEditConnection connection, Editable buffer, int start, int end, boolean trimToCodePoints) {
        // start and end count units before and after the caret: UTF-16 chars when trimToCodePoints
        // is false, whole code points when true. The result is true only after a deletion, and
        // every false return leaves the buffer untouched.
        int adjustedStart;
        int adjustedEnd;
        // A null buffer or a negative count is rejected before the selection is read.
        if (buffer == null || start < 0 || end < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(buffer);
        int selectionEnd = Selection.getSelectionEnd(buffer);
        // Needs a caret: a missing selection or a non-empty one returns false.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // Code-point mode walks outward from the caret one char at a time, counting a surrogate
        // pair as one unit and marking the range -1 on any unpaired surrogate.
        if (trimToCodePoints) {
            int startCount = Math.max(start, 0);
            int startLength = buffer.length();
            if (selectionStart < 0 || startLength < selectionStart || startCount < 0) {
                adjustedStart = -1;
            } else {
                // Walking backwards meets the low surrogate first, which sets the flag so the next
                // char must be its high half. Example: chars a, b, high, low, c with the caret at
                // 4 and start 1: index 3 sets the flag, index 2 completes the pair, so
                // adjustedStart ends at 2 and both halves go.
                boolean hasHighSurrogate = false;
                adjustedStart = selectionStart;
                while (startCount != 0) {
                    adjustedStart--;
                    // Running out of text with no half-read pair stops at 0, so asking for more
                    // code points than exist deletes back to the start.
                    if (adjustedStart < 0) {
                        // An unpaired low surrogate at the very start makes the range invalid
                        adjustedStart = hasHighSurrogate ? -1 : 0;
                        break;
                    }
                    char charAt = buffer.charAt(adjustedStart);
                    if (hasHighSurrogate) {
                        if (!Character.isHighSurrogate(charAt)) {
                            adjustedStart = -1;
                            break;
                        }
                        startCount--;
                        hasHighSurrogate = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        startCount--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        adjustedStart = -1;
                        break;
                    } else {
                        hasHighSurrogate = true;
                    }
                }
            }
            int endCount = Math.max(end, 0);
            int endLength = buffer.length();
            if (selectionEnd < 0 || endLength < selectionEnd || endCount < 0) {
                adjustedEnd = -1;
            } else {
                // The forward walk mirrors it: a high surrogate sets the flag and advances, and
                // the next char must be the matching low surrogate. Running out of text with no
                // half-read pair stops at the buffer length.
                boolean hasLowSurrogate = false;
                adjustedEnd = selectionEnd;
                while (endCount != 0) {
                    if (adjustedEnd >= endLength) {
                        // An unpaired high surrogate at the very end makes the range invalid
                        adjustedEnd = hasLowSurrogate ? -1 : endLength;
                        break;
                    }
                    char charAt = buffer.charAt(adjustedEnd);
                    if (hasLowSurrogate) {
                        if (!Character.isLowSurrogate(charAt)) {
                            adjustedEnd = -1;
                            break;
                        }
                        endCount--;
                        hasLowSurrogate = false;
                        adjustedEnd++;
                    } else if (!Character.isSurrogate(charAt)) {
                        endCount--;
                        adjustedEnd++;
                    } else if (Character.isLowSurrogate(charAt)) {
                        adjustedEnd = -1;
                        break;
                    } else {
                        adjustedEnd++;
                        hasLowSurrogate = true;
                    }
                }
            }
            // One failed walk aborts the call without deleting.
            if (adjustedStart == -1 || adjustedEnd == -1) {
                return false;
            }
        } else {
            // Char mode only clamps to the buffer. Example: length 10, caret 3, start 5, end 2
            // gives the range 0 to 5.
            adjustedStart = Math.max(selectionStart - start, 0);
            adjustedEnd = Math.min(selectionEnd + end, buffer.length());
        }
        // Deletion needs a CompositionSpan overlapping the range; with none the call returns false
        // and even the plain characters stay.
        CompositionSpan[] spans = buffer.getSpans(adjustedStart, adjustedEnd, CompositionSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (CompositionSpan composition : spans) {
            int spanStart = buffer.getSpanStart(composition);
            int spanEnd = buffer.getSpanEnd(composition);
            // Each span pulls the range out to its own bounds, so a span only partly inside is
            // removed whole. Example: range 4 to 6 and a span at 2 to 8 delete 2 to 8.
            adjustedStart = Math.min(spanStart, adjustedStart);
            adjustedEnd = Math.max(spanEnd, adjustedEnd);
        }
        int deleteStart = Math.max(adjustedStart, 0);
        int deleteEnd = Math.min(adjustedEnd, buffer.length());
        // The delete sits between beginBatchEdit and endBatchEdit so the connection treats it as
        // one edit.
        connection.beginBatchEdit();
        buffer.delete(deleteStart, deleteEnd);
        connection.endBatchEdit();
        return true;
    }

    @Override
    public final Object resolve() {
        // Each case reads one flag. Long flags returned as int are narrowed, which keeps only the
        // low 32 bits of the value. Type 7 unwraps the Boolean and boxes it again.
        switch (this.type) {
            case 7: {
                boolean booleanValue = (Boolean) SessionFlags.CHECK_ON_STARTUP.get();
                return new Boolean(booleanValue);
            }
            case 8: {
                return UploadFlags.CONFIG_URL_AUTHORITY.get();
            }
            case 9: {
                return (int) ((Long) UploadFlags.MAX_BATCH_SIZE.get()).longValue();
            }
            case 10: {
                return UploadFlags.UPLOAD_INTERVAL.get();
            }
            case 11: {
                return (int) ((Long) UploadFlags.MAX_BUNDLES.get()).longValue();
            }
            case 12: {
                return UploadFlags.UPLOAD_BACKOFF_PERIOD.get();
            }
            case 13: {
                return UploadFlags.INITIAL_UPLOAD_DELAY_TIME.get();
            }
            case 14: {
                return UploadFlags.UPLOAD_MINIMUM_DELAY.get();
            }
            case 15: {
                return UploadFlags.UPLOAD_RETRY_TIME.get();
            }
            case 16: {
                return AttributionCacheFlags.ATTRIBUTION_CACHE_TTL.get();
            }
            case 17: {
                return (int) ((Long) UploadFlags.MAX_BUNDLES_PER_ITERATION.get()).longValue();
            }
            case 18: {
                return UploadFlags.CONFIG_URL_SCHEME.get();
            }
            case 19: {
                return UploadFlags.UPLOAD_URL.get();
            }
            case 20: {
                return (int) ((Long) UploadFlags.MAX_EVENTS_PER_BUNDLE.get()).longValue();
            }
            case 21: {
                return ClientAttributionFlags.CLIENT_ATTRIBUTION.get();
            }
            case 22: {
                return (int) ((Long) RealtimeFlags.MAX_REALTIME_EVENTS_PER_DAY.get()).longValue();
            }
            case 23: {
                return (int) ((Long) UploadFlags.UPLOAD_RETRY_COUNT.get()).longValue();
            }
            case 24: {
                return TriggerUriFlags.NOTIFY_TRIGGER_URIS_ON_BACKGROUNDED.get();
            }
            // Taken by every type without its own case.
            default: {
                return UploadFlags.AD_ID_CACHE_TIME.get();
            }
        }
    }

    @Override
    public final int localVersion(Context context, String moduleId) {
        // Both version lookups pass straight to ModuleVersions, so the type code has no effect on
        // them.
        return ModuleVersions.localVersion(context, moduleId);
    }

    @Override
    public final int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        return ModuleVersions.remoteVersion(context, moduleId, forceStaging);
    }

    /**
     * Returns a new list in the registrar's order and leaves the registrar's list alone; every
     * element is cast to ComponentInfo. A named component is replaced by a copy that keeps each
     * field but swaps in a ComponentFactory built from code 5, the name and the original
     * component, while an unnamed one is added unchanged.
     */
    public final List wrapComponents(ComponentRegistrar componentRegistrar) {
        List components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        Iterator it = components.iterator();
        while (it.hasNext()) {
            ComponentInfo component = (ComponentInfo) it.next();
            String name = component.name;
            if (name != null) {
                ComponentFactory factory = new ComponentFactory(5, name, component);
                component = new ComponentInfo(name, component.types, component.dependencies, component.scope, component.kind, factory, component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public Object get() {
        // Returns the RemoteConfigManager singleton after the NullChecks call; the type code plays
        // no part.
        RemoteConfigManager rcm = RemoteConfigManager.getInstance();
        NullChecks.checkNotNull(rcm);
        return rcm;
    }
}
