/*
 * Checks, on Robolectric, how TaggedDelegate, LibraryVersions, ServiceAdapter and ConsentTask
 * behave, judged only by their public results. Each test builds its input from plain Bundles or
 * maps, runs the code and compares strings, lists or logged messages, so the expected values pin
 * the exact output format. The consent task test shares one helper and one logger across all its
 * runs, so the order of those runs decides the sent count and the last error checked at the end.
 */
package app.versioning;

import static app.measurement.ConsentType.*;
import static app.versioning.TaggedDelegate.*;
import static org.junit.Assert.*;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import app.bridge.ServiceAdapter;
import app.measurement.*;
import java.util.*;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationVersionsAndConsentTest {
    /**
     * Builds a Bundle from alternating key and value arguments. An odd count would index past the
     * end of the array, so callers must pass whole pairs.
     */
    private static Bundle bundle(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    @Test
    public void paramsReadRawBooleanIntegerAndJson() {
        TaggedDelegate params = new TaggedDelegate(bundle("gcm.n.t", "T", "gcm.notification.b", "B", "one", "1",
                "true", "TRUE", "int", "42", "bad", "12a", "arr", "[1,\"x\"]", "[", "[1"));
        // Looking up "gcm.n.b" finds the value stored under "gcm.notification.b", so both key
        // forms reach the same raw value; a key that is absent gives null.
        assertEquals(Arrays.asList("T", "B", null), Stream.of("gcm.n.t", "gcm.n.b", "gcm.n.x").map(params::getRawValue).toList());
        // Both "1" and "TRUE" read as true, and a missing key reads as false rather than null.
        assertEquals(List.of(true, true, false), Stream.of("one", "true", "x").map(params::getBooleanParam).toList());
        // "12a" fails to parse and gives null, just as an absent key does.
        assertEquals(Arrays.asList(42, null, null), Stream.of("int", "bad", "x").map(params::getIntegerParam).toList());
        assertEquals("x", params.getJsonArrayParam("arr").optString(1));
        // A JSON array that cannot be parsed gives null rather than throwing.
        assertNull(params.getJsonArrayParam("["));
    }

    @Test
    public void localizedStringPrefersLiteralThenResource() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        TaggedDelegate params = new TaggedDelegate(bundle("t", "Hi", "b_loc_key", "fileSizeSuffix",
                "b_loc_args", "[12,\"MB\"]", "x_loc_key", "no_such_string"));
        // A literal value under the key wins. "b" has only a _loc_key, which is resolved as a
        // resource of the "android" package and formatted with the args 12 and "MB" into "12 MB".
        // An unknown resource name, or a key with nothing stored, gives null.
        assertEquals(Arrays.asList("Hi", "12 MB", null, null),
                Stream.of("t", "b", "x", "y").map(key -> params.getLocalizedString(res, "android", key)).toList());
    }

    @Test
    public void notificationFlagExtrasAndKeyPrefix() {
        Bundle extras = bundle("from", "1", "google.c.a.e", "1", "gcm.n.e", "1");
        // Of these three extras only "gcm.n.e" is removed.
        assertEquals(Set.of("from", "google.c.a.e"), new TaggedDelegate(extras).stripNonGoogleExtras().keySet());
        assertTrue(isNotification(extras) && isNotification(bundle("gcm.notification.e", "1")));
        // The notification flag counts only when it is "1"; unlike getBooleanParam, "true" is not
        // accepted.
        assertFalse(isNotification(bundle("gcm.n.e", "true")));
        assertEquals("title from", stripGcmPrefix("gcm.n.title") + " " + stripGcmPrefix("from"));
    }

    @Test
    public void libraryVersionsJoinAndCompareByValue() {
        LibraryVersion a1 = new LibraryVersion("a", "1");
        Set<LibraryVersion> base = new LinkedHashSet<>(List.of(a1, new LibraryVersion("b", "2")));
        TaggedDelegate extra = new TaggedDelegate(0);
        LibraryVersions versions = new LibraryVersions(base, extra);
        // The output stays unchanged after the source set is cleared, so the constructor keeps its
        // own copy of the base versions.
        base.clear();
        assertEquals("a/1 b/2", versions.toString());
        ((Set<LibraryVersion>) extra.delegate).add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", versions.toString());
        // The replacement set's iterator asserts that its own lock is held, which checks that
        // toString iterates the extra set while synchronized on it. The repeated a/1 in the output
        // shows the two parts are concatenated, not merged.
        extra.delegate = new HashSet<LibraryVersion>(Set.of(a1)) {
            public Iterator<LibraryVersion> iterator() {
                assertTrue(Thread.holdsLock(this));
                return super.iterator();
            }
        };
        assertEquals("a/1 b/2 a/1", versions.toString());
        LibraryVersion same = new LibraryVersion("a", "1");
        // Equality and hash code depend on both name and version; the next assertion changes one
        // at a time.
        assertTrue(a1.equals(same) && a1.hashCode() == same.hashCode());
        assertFalse(a1.equals(new LibraryVersion("a", "2")) || a1.equals(new LibraryVersion("b", "1")));
        assertEquals("LibraryVersion{libraryName=a, version=1}", a1.toString());
    }

    @Test
    public void consentEncodingAndDmaCodes() {
        ServiceAdapter consent = new ServiceAdapter(21);
        // Holds one code per ConsentType, indexed by ordinal, so the array needs an entry for
        // every value of the enum.
        int[] codes = {-30, -10, 30, 12};
        for (ConsentType type : ConsentType.values()) {
            consent.setConsentFromCode(type, codes[type.ordinal()]);
        }
        assertEquals("17340", consent.toString());
        EnumMap<ConsentType, ConsentSource> map = new EnumMap<>(Map.of(AD_PERSONALIZATION, ConsentSource.TCF));
        ServiceAdapter copied = new ServiceAdapter(map);
        // Clearing the map after construction leaves the adapter's state unchanged, so the
        // constructor copies the map.
        map.clear();
        copied.setConsentFromCode(AD_STORAGE, -20);
        copied.setConsentFromCode(ANALYTICS_STORAGE, 0);
        copied.setConsentStatus(AD_USER_DATA, ConsentSource.MANIFEST);
        assertEquals("15537", copied.toString());
        // "10" and the empty string are not recognised codes and fall back to UNINITIALIZED.
        assertEquals(List.of(DmaConsentStatus.GRANTED, DmaConsentStatus.DENIED, DmaConsentStatus.POLICY, DmaConsentStatus.UNINITIALIZED, DmaConsentStatus.UNINITIALIZED),
                Stream.of("1", "0", "+", "10", "").map(c -> ofCode(c).delegate).toList());
    }

    @Test
    public void consentTaskSendsByModeOrLogsFailure() {
        Logger logger = new Logger();
        ConsentHelper helper = new ConsentHelper(new MeasurementContext(logger), new ServiceAdapter(new EnumMap<>(Map.of(AD_STORAGE, ConsentSource.API))));
        // With no service set, mode 1 fails on the Dma send and mode 7 fails on the storage send.
        // Each failure logs a fixed message and nothing is counted as sent.
        new ConsentTask(helper, 1).run();
        assertEquals("Failed to send Dma consent settings to service", logger.error.last);
        new ConsentTask(helper, 7).run();
        assertEquals("Failed to send storage consent settings to service", logger.error.last);
        assertEquals(0, helper.sent);
        List<String> calls = new ArrayList<>();
        helper.service = new MeasurementService() {
            public void setDmaConsent(Bundle b) throws RemoteException { send("dma" + b.getString("consent")); }
            public void setStorageConsent(Bundle b) throws RemoteException { send("storage" + b.getString("consent")); }

            void send(String call) throws RemoteException {
                // add on a list always returns true, so every call is recorded, and the fifth and
                // each later call throws.
                if (calls.add(call) && calls.size() > 4) throw new RemoteException("down");
            }
        };
        // Six calls are recorded across these five runs. The fifth and sixth throw, so four
        // succeed, which matches sent being 4.
        for (int mode : new int[]{1, 5, 0, 1, 2}) {
            new ConsentTask(helper, mode).run();
        }
        assertEquals(List.of("dma15000", "storage15000", "dma15000", "storage15000", "dma15000", "storage15000"), calls);
        // This message carries the exception text, which tells a failed remote call apart from the
        // missing-service case.
        assertEquals("Failed to send storage consent settings to the service: android.os.RemoteException: down", logger.error.last);
        assertEquals(4, helper.sent);
    }
}
