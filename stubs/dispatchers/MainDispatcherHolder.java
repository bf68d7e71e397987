// Stand-in for the coroutine main dispatcher: main posts to the main Looper.
package dispatchers;

import android.os.Handler;
import android.os.Looper;

import handlers.HandlerDispatcher;

public class MainDispatcherHolder {
    public static final HandlerDispatcher main = new HandlerDispatcher(new Handler(Looper.getMainLooper()), false);
}
