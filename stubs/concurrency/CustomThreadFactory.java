// Stand-in for the Firebase thread factory: its threads run each task under priority and
// threadPolicy (ActionRunnable kind 5) and are named "<prefix> Thread #n".
package concurrency;

import android.os.StrictMode;

import androidx.lifecycle.ActionRunnable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class CustomThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    private final AtomicLong count = new AtomicLong();

    public CustomThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new ActionRunnable(5, this, runnable), prefix + " Thread #" + count.getAndIncrement());
    }
}
