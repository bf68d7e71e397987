/*
 * Checks two dispatchers keyed by an int: ConfigValueProvider, whose type number picks a fixed
 * configuration value, and ComponentProvider, whose kind number picks what produce returns. The
 * tests walk each numbered range in order, so every expected array is indexed by the number minus
 * the first number of its range.
 */
package app.webview;

import static org.junit.Assert.*;

import activityresult.ComponentProvider;
import com.google.firebase.perf.config.RemoteConfigManager;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kinds.*;
import model.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import serial.ClassSerializer;

@RunWith(RobolectricTestRunner.class)
public class FlagsAndComponentsTest {
    @Test
    public void flagsResolveToTheirValuesInTheCastType() {
        Object[] values = {true, "app-measurement.com", 65536, 3600000L, 100, 43200000L, 15000L, 500L, 1800000L,
                604800000L, 100, "https", "https://app-measurement.com/a", 1000, true, 10, 6, true, 10000L};
        // Types 7 to 25 are nineteen numbers, matching the nineteen values; for example, type 7
        // reads values[0].
        for (int type = 7; type <= 25; type++) {
            assertEquals(values[type - 7], new ConfigValueProvider(type).resolve());
        }
    }

    @Test
    public void namedComponentsAreWrappedAndOthersKept() {
        ComponentInfo named = new ComponentInfo("perf", null, null, 1, 0, null, null);
        ComponentInfo unnamed = new ComponentInfo(null, null, null, 0, 0, null, null);
        // A component with a name is replaced by a wrapper whose factory keeps the original, while
        // an unnamed one passes through as the same object.
        List wrapped = ConfigValueProvider.PROVIDER_2.wrapComponents(() -> List.of(named, unnamed));
        ComponentInfo first = (ComponentInfo) wrapped.get(0);
        assertEquals("perf 1 5 perf true", first.name + " " + first.scope + " " + first.factory.kind + " "
                + first.factory.name + " " + (first.factory.original == named));
        assertSame(unnamed, wrapped.get(1));
        assertSame(RemoteConfigManager.getInstance(), ConfigValueProvider.PROVIDER_2.get());
    }

    @Test
    public void componentProviderProducesTheValueOfEachKind() {
        // Kind 0 gives a varying integer, so it is sampled fifty times against a lower bound of
        // 65536 instead of an exact value.
        for (int i = 0; i < 50; i++) {
            assertTrue((Integer) new ComponentProvider(0).produce() >= 65536);
        }
        for (int kind = 1; kind <= 5; kind++) {
            // Kinds 1 and 3 expect a serializer for PrimaryModel, and kinds 2, 4 and 5 one for
            // SecondaryModel.
            Class<?> model = kind == 1 || kind == 3 ? PrimaryModel.class : SecondaryModel.class;
            assertEquals(jvm.ClassRefs.classOf(model), ((ClassSerializer) new ComponentProvider(kind).produce()).baseClass);
        }
        assertTrue(new ComponentProvider(6).produce() instanceof defaults.DefaultState);
        // The FlowScope constructor gives a reference that starts out holding an empty list.
        assertEquals(List.of(), ((AtomicReference<?>) new ComponentProvider((flow.FlowScope) null).produce()).get());
        Object[] kinds = {ClassKind.INSTANCE, ListKind.INSTANCE, MapKind.INSTANCE, ObjectKind.INSTANCE, ContextualKind.INSTANCE};
        for (int kind = 8; kind <= 12; kind++) {
            assertSame(kinds[kind - 8], new ComponentProvider(kind).produce());
        }
    }
}
