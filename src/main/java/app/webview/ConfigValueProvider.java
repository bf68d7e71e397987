package app.webview;

import android.content.Context;
import android.graphics.Path;
import android.text.Editable;
import android.text.Selection;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.i7;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.y7_2;
import com.google.android.gms.internal.measurement.z7_2;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import settings.ConfigSource;

import spans.CompositionSpan;

import input.BatchEditConnection;

import app.measurement.FlagSupplier;
import app.measurement.MeasurementFlags;

import checks.NullChecks;
import components.RegistrarProcessor;
import factories.ComponentFactory;
import model.ComponentInfo;
import modules.ResourceLookup;
import modules.VersionSource;
import providers.InstanceSupplier;

public final class ConfigValueProvider implements RegistrarProcessor, VersionSource, FlagSupplier, InstanceSupplier {
    public static ConfigValueProvider instance;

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
    public final int type;

    public ConfigValueProvider(ConfigSource config) {
        this.type = 28;
    }

    public ConfigValueProvider(int type) {
        this.type = type;
    }

    public static Path makeLinePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    // Deletes text around a collapsed selection, widened to cover any overlapping spans.
    public static boolean deleteSpanAroundCursor(BatchEditConnection compositionWrapper, Editable buffer, int start, int end, boolean trimToCodePoints) {
        int adjustedStart;
        int adjustedEnd;
        if (buffer == null || start < 0 || end < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(buffer);
        int selectionEnd = Selection.getSelectionEnd(buffer);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (trimToCodePoints) {
            int count = Math.max(start, 0);
            int length = buffer.length();
            if (selectionStart < 0 || length < selectionStart || count < 0) {
                adjustedStart = -1;
            } else {
                boolean hasHighSurrogate = false;
                adjustedStart = selectionStart;
                while (count != 0) {
                    adjustedStart--;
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
                        count--;
                        hasHighSurrogate = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        count--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        adjustedStart = -1;
                        break;
                    } else {
                        hasHighSurrogate = true;
                    }
                }
            }
            int count2 = Math.max(end, 0);
            int length2 = buffer.length();
            if (selectionEnd < 0 || length2 < selectionEnd || count2 < 0) {
                adjustedEnd = -1;
            } else {
                boolean hasLowSurrogate = false;
                adjustedEnd = selectionEnd;
                while (count2 != 0) {
                    if (adjustedEnd >= length2) {
                        // An unpaired high surrogate at the very end makes the range invalid
                        adjustedEnd = hasLowSurrogate ? -1 : length2;
                        break;
                    }
                    char charAt = buffer.charAt(adjustedEnd);
                    if (hasLowSurrogate) {
                        if (!Character.isLowSurrogate(charAt)) {
                            adjustedEnd = -1;
                            break;
                        }
                        count2--;
                        hasLowSurrogate = false;
                        adjustedEnd++;
                    } else if (!Character.isSurrogate(charAt)) {
                        count2--;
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
            if (adjustedStart == -1 || adjustedEnd == -1) {
                return false;
            }
        } else {
            adjustedStart = Math.max(selectionStart - start, 0);
            adjustedEnd = Math.min(selectionEnd + end, buffer.length());
        }
        CompositionSpan[] spans = buffer.getSpans(adjustedStart, adjustedEnd, CompositionSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        for (CompositionSpan composition : spans) {
            int spanStart = buffer.getSpanStart(composition);
            int spanEnd = buffer.getSpanEnd(composition);
            adjustedStart = Math.min(spanStart, adjustedStart);
            adjustedEnd = Math.max(spanEnd, adjustedEnd);
        }
        int deleteStart = Math.max(adjustedStart, 0);
        int deleteEnd = Math.min(adjustedEnd, buffer.length());
        compositionWrapper.beginBatchEdit();
        buffer.delete(deleteStart, deleteEnd);
        compositionWrapper.endBatchEdit();
        return true;
    }

    @Override
    public final Object resolve() {
        switch (this.type) {
            case 7: {
                b8_2 flags = (b8_2) a8_2.q.p.p;
                boolean booleanValue = (Boolean) c8_2.a.b();
                return new Boolean(booleanValue);
            }
            case 8: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (String) h7_2.e.b();
            }
            case 9: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (int) ((Long) h7_2.q0.b()).longValue();
            }
            case 10: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (Long) h7_2.T.b();
            }
            case 11: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (int) ((Long) h7_2.P.b()).longValue();
            }
            case 12: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (Long) h7_2.f.b();
            }
            case 13: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (Long) h7_2.z.b();
            }
            case 14: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (Long) h7_2.t0.b();
            }
            case 15: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (Long) h7_2.G.b();
            }
            case 16: {
                List flagList = MeasurementFlags.ALL;
                p8_2.q.get();
                return (Long) r8_2.b.b();
            }
            case 17: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (int) ((Long) h7_2.d.b()).longValue();
            }
            case 18: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (String) h7_2.c0.b();
            }
            case 19: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (String) h7_2.k.b();
            }
            case 20: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (int) ((Long) h7_2.w.b()).longValue();
            }
            case 21: {
                List flagList = MeasurementFlags.ALL;
                y7_2 flags = (y7_2) x7_2.q.p.p;
                return (Boolean) z7_2.a.b();
            }
            case 22: {
                List flagList = MeasurementFlags.ALL;
                j7_2 flags = (j7_2) i7.q.p.p;
                return (int) ((Long) k7_2.a.b()).longValue();
            }
            case 23: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (int) ((Long) h7_2.m0.b()).longValue();
            }
            case 24: {
                List flagList = MeasurementFlags.ALL;
                p7_2 flags = (p7_2) o7_2.q.p.p;
                return (Boolean) q7_2.b.b();
            }
            default: {
                List flagList = MeasurementFlags.ALL;
                f7_2.q.get();
                return (Long) h7_2.a.b();
            }
        }
    }

    @Override
    public final int localVersion(Context context, String variableName) {
        return ResourceLookup.localVersion(context, variableName);
    }

    @Override
    public final int remoteVersion(Context context, String resourceName, boolean addToUi) {
        return ResourceLookup.remoteVersion(context, resourceName, addToUi);
    }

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
        RemoteConfigManager rcm = RemoteConfigManager.getInstance();
        NullChecks.checkNotNull(rcm);
        return rcm;
    }
}
