// Stand-in for the component activity: an Activity with a lifecycle whose observers hear its events.
package host;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.List;

public class HostActivity extends Activity {
    public final Lifecycle lifecycle = new Lifecycle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.dispatch(Lifecycle.ON_CREATE);
    }

    // Observers added after an event still hear the latest one, as in androidx.
    public static class Lifecycle {
        public static final int ON_CREATE = 1;
        public final List<LifecycleObserver> observers = new ArrayList<>();
        public int lastEvent;

        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            if (lastEvent != 0) {
                // Replays only the last event; androidx replays every earlier one too.
                observer.onStateChanged(lastEvent);
            }
        }

        public void dispatch(int event) {
            lastEvent = event;
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                observer.onStateChanged(event);
            }
        }
    }
}
