/*
 * Checks task combination, fragment result delivery and connection result routing through the
 * ObjectWrapper entry points, with results pushed into playtasks tasks, fragment and client
 * objects built in the test. got collects whatever the callbacks receive.
 */
package app.util;

import static org.junit.Assert.*;

import activityresult.ActivityResult;
import fragments.*;
import gmsresult.ConnectionOutcome;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import playtasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class TaskResultsTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void whenAllWaitsForListedTasks() {
        PendingTask first = new PendingTask(), second = new PendingTask();
        // The combined task completes only when every listed task has, and takes its exception
        // from a failed one.
        var all = (PendingTask) new ObjectWrapper(new ArrayList<>(List.of(first, second))).buildResult(null);
        first.setResult(1);
        assertFalse(all.isComplete());
        var failure = new Exception();
        second.setException(failure);
        assertSame(failure, all.getException());
        var latch = new java.util.concurrent.CountDownLatch(1);
        // Completion of the combined task counts the latch down to zero.
        new ObjectWrapper(7, latch).onComplete(all);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void resultGoesToLastLaunchedFragment() {
        var registry = new FragmentRegistry();
        var wrapper = new ObjectWrapper(0, registry);
        registry.store.active.put("b", new FragmentBase("b") {
            public void onActivityResult(int request, int result, android.content.Intent data) {
                got.add(request + result);
            }
        });
        // With no launched fragments the result is dropped with a warning naming the wrapper.
        wrapper.deliverActivityResult(new ActivityResult(null, 0));
        registry.launchedFragments.add(new LaunchedFragment("a", 1));
        registry.launchedFragments.add(new LaunchedFragment("b", 2));
        // Results go to the most recently launched fragment and remove it: "b" gets request 2 plus
        // result 5, recorded as 7; the next result goes to "a", which is not active, so it is
        // dropped with a warning.
        wrapper.deliverActivityResult(new ActivityResult(null, 5));
        wrapper.deliverActivityResult(new ActivityResult(null, 0));
        assertEquals(List.of(7), got);
        var warnings = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals("No Activities were started for result for " + wrapper, warnings.get(0).msg);
        assertEquals("Activity result delivered for unknown Fragment a", warnings.get(1).msg);
        var host = new FragmentHostActivity();
        host.controller.stateSaved = true;
        // markStateNotSaved clears the host controller's state-saved flag.
        new ObjectWrapper(0, host).markStateNotSaved();
        assertFalse(host.controller.stateSaved);
    }

    @Test
    public void connectionResultsRouteByStatus() {
        var client = new gmsclient.ServiceClient();
        var wrapper = new ObjectWrapper(0, client);
        // A failing status with no failure callback set changes nothing, leaving requestedScopes
        // null.
        wrapper.onReportServiceBinding(new ConnectionOutcome(9));
        assertNull(client.requestedScopes);
        client.failedCallback = new ObjectWrapper(0, (gmsapi.ClientConnection) got::add);
        var error = new ConnectionOutcome(7);
        // Status 0 goes down the success path and sets requestedScopes to an empty set; status 7
        // is passed unchanged to the failure callback.
        wrapper.onReportServiceBinding(new ConnectionOutcome(0));
        wrapper.onReportServiceBinding(error);
        assertEquals(Set.of(), client.requestedScopes);
        assertEquals(List.of(error), got);
    }
}
