package app.versioning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;
import androidx.appcompat.widget.*;
import app.Bare;
import app.bridge.ServiceAdapter;
import f1.*;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import k.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import p1.a0_2;

@RunWith(RobolectricTestRunner.class)
public class LayoutAndMenuHelpersTest {
    public abstract static class Root extends n_2 {
        public final List<Boolean> closes = new ArrayList<>();

        public void c(boolean closeAll) {
            closes.add(closeAll);
        }
    }

    public abstract static class Item extends p_2 {
        public boolean isEnabled() {
            return false;
        }
    }

    private final List<Object> calls = new ArrayList<>();
    // Records each call with its first argument; answers false.
    private final Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> !calls.add(method.getName() + args[0]));

    @Test
    public void clicksGoToConsumingProviderElseWindow() {
        var toolbar = new Toolbar();
        var menuView = new ActionMenuView();
        menuView.P = new z7.c_2(toolbar);
        new g.i0_2(toolbar, window);
        var clicks = new ServiceAdapter(17, menuView);
        assertFalse(clicks.l(null, null));
        toolbar.V.b.add(new a0_2(new a0_2.MenuProvider() {
            public boolean o() {
                return true;
            }
        }));
        assertTrue(clicks.l(null, null));
        assertEquals(List.of("onMenuItemSelected0"), calls);
    }

    @Test
    public void menuChangesReachProvidersThenActionBar() {
        var toolbar = new Toolbar();
        toolbar.p = new ActionMenuView();
        toolbar.V.b.add(new a0_2(new a0_2.MenuProvider() {
            public void s() {
                calls.add("provider");
            }
        }));
        toolbar.g0 = new z7.c_2(new TaggedDelegate(0, new g.i0_2(toolbar, window)));
        var menuView = new ActionMenuView();
        menuView.K = new ServiceAdapter(0, toolbar);
        new ServiceAdapter(17, menuView).s(null);
        toolbar.p.I = new l.l_2() {
            public boolean h() {
                return true;
            }
        };
        menuView.K.s(null);
        assertEquals(List.of("provider", "onPreparePanel0", "onPanelClosed108"), calls);
    }

    @Test
    public void presenterCallbacksCloseRoot() throws Exception {
        Root root = Bare.of(Root.class);
        f0_2 sub = Bare.of(f0_2.class);
        sub.z = root;
        sub.A = "";
        var presenter = new l.l_2();
        presenter.t = new y_2() {
            public void b(n_2 menu, boolean closeAll) {
                calls.add(menu);
            }

            public boolean i(n_2 menu) {
                return calls.add(menu);
            }
        };
        var callback = new TaggedDelegate(0, presenter);
        callback.b(sub, true);
        assertTrue(callback.i(sub));
        presenter.r = sub;
        assertFalse(callback.i(sub));
        assertEquals(List.of(false), root.closes);
        assertEquals(List.of(sub, sub), calls);
    }

    @Test
    public void hoverSchedulesSubmenuSwitch() throws Exception {
        var popup = new h();
        Root outer = Bare.of(Root.class), inner = Bare.of(Root.class);
        popup.w.addAll(List.of(new g_2(), new g_2()));
        popup.w.get(0).b = outer;
        popup.w.get(1).b = inner;
        var hover = new TaggedDelegate(0, popup);
        Item item = Bare.of(Item.class);
        hover.c(outer, item);
        hover.d(outer, item);
        assertFalse(popup.u.hasMessages(0));
        hover.c(outer, item);
        var looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(199));
        assertTrue(inner.closes.isEmpty());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(List.of(false), inner.closes);
    }

    @Test
    public void updateStateFollowsMergeRules() {
        var holder = new ServiceAdapter(5);
        e1 ranked = new c_2(1), transientState = new w0_2(2), last = new k0_2(0);
        List<e1> seen = new ArrayList<>(List.of(holder.getState()));
        for (e1 state : List.of(ranked, new c_2(1), transientState, last, new w0_2(9))) {
            holder.updateState(state);
            seen.add(holder.getState());
        }
        assertEquals(List.of(f1_2.b, ranked, ranked, transientState, last, last), seen);
        assertThrows(RuntimeException.class, () -> new ServiceAdapter(0, new ba.g0_2(new e1(0) { })).updateState(last));
    }

    @Test
    public void messagingStoreClearsRestoredState() {
        var context = RuntimeEnvironment.getApplication();
        var prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("token", "t").commit();
        new ServiceAdapter(context);
        assertTrue(prefs.getAll().isEmpty());
        prefs.edit().putString("token", "t").commit();
        new ServiceAdapter(context);
        assertEquals("t", prefs.getString("token", null));
    }
}
