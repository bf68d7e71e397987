/*
 * Drives the toolbar menu, presenter and popup callbacks, state holders, layout helpers, insets
 * handling, profile installer, backoff, frame metrics and injected providers through the
 * ServiceAdapter and TaggedDelegate wrappers. Fakes record what reaches them: the calls list
 * through the Window.Callback proxy and the provider and presenter stubs, and Root.closes for menu
 * closes. Bare makes instances of abstract menu classes, and the main looper is advanced by hand
 * where the code posts delayed work.
 */
package app.versioning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Insets;
import android.os.*;
import android.util.Log;
import android.view.*;
import android.widget.FrameLayout;
import androidx.appcompat.widget.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import app.Bare;
import app.bridge.ServiceAdapter;
import insets.InsetsCompat;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import layouts.*;
import menus.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import states.*;

@RunWith(RobolectricTestRunner.class)
public class LayoutAndMenuHelpersTest {
    /**
     * Abstract menu that records each close request instead of closing.
     */
    public abstract static class Root extends MenuBuilder {
        public final List<Boolean> closes = new ArrayList<>();

        public void close(boolean closeAll) {
            closes.add(closeAll);
        }
    }

    /**
     * A menu item that always reports disabled.
     */
    public abstract static class Item extends MenuItemImpl {
        public boolean isEnabled() {
            return false;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> calls = new ArrayList<>();
    // Records each call with its first argument; answers false.
    private final Window.Callback window = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> !calls.add(method.getName() + args[0]));

    @Test
    public void clicksGoToConsumingProviderElseWindow() {
        // With no provider consuming the click it reaches the window callback, which answers
        // false; once a provider consumes it the window is not called again, leaving one recorded
        // call.
        var toolbar = new Toolbar();
        var menuView = new ActionMenuView();
        menuView.menuItemClickListener = new ToolbarMenuListener(toolbar);
        new ToolbarActionBar(toolbar, window);
        var clicks = new ServiceAdapter(17, menuView);
        assertFalse(clicks.onMenuItemSelected(null, null));
        toolbar.menuHostHelper.menuProviders.add(new MenuProviderEntry(new MenuProviderEntry.MenuProvider() {
            public boolean onMenuItemSelected() {
                return true;
            }
        }));
        assertTrue(clicks.onMenuItemSelected(null, null));
        assertEquals(List.of("onMenuItemSelected0"), calls);
    }

    @Test
    public void menuChangesReachProvidersThenActionBar() {
        var toolbar = new Toolbar();
        toolbar.menuView = new ActionMenuView();
        toolbar.menuHostHelper.menuProviders.add(new MenuProviderEntry(new MenuProviderEntry.MenuProvider() {
            public void onPrepareMenu() {
                calls.add("provider");
            }
        }));
        toolbar.menuCallback = new ToolbarMenuListener(new TaggedDelegate(0, new ToolbarActionBar(toolbar, window)));
        var menuView = new ActionMenuView();
        menuView.menuBuilderCallback = new ServiceAdapter(0, toolbar);
        // While the overflow is not showing, a menu change runs the providers' onPrepareMenu and
        // then the window's onPreparePanel; once the presenter reports the overflow showing, only
        // onPanelClosed reaches the window.
        new ServiceAdapter(17, menuView).onMenuModeChange(null);
        toolbar.menuView.presenter = new ActionMenuPresenter() {
            public boolean isOverflowMenuShowing() {
                return true;
            }
        };
        menuView.menuBuilderCallback.onMenuModeChange(null);
        assertEquals(List.of("provider", "onPreparePanel0", "onPanelClosed108"), calls);
    }

    @Test
    public void presenterCallbacksCloseRoot() throws Exception {
        Root root = Bare.of(Root.class);
        SubMenuBuilder sub = Bare.of(SubMenuBuilder.class);
        sub.parentMenu = root;
        sub.item = "";
        var presenter = new ActionMenuPresenter();
        presenter.callback = new PresenterCallback() {
            public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
                calls.add(menu);
            }

            public boolean onOpenSubMenu(MenuBuilder menu) {
                return calls.add(menu);
            }
        };
        var callback = new TaggedDelegate(0, presenter);
        // Closing a submenu closes its root menu with closeAll false and passes the submenu to the
        // presenter callback.
        callback.onCloseMenu(sub, true);
        assertTrue(callback.onOpenSubMenu(sub));
        presenter.menu = sub;
        // Once the presenter already holds the submenu, onOpenSubMenu returns false without
        // reaching the callback.
        assertFalse(callback.onOpenSubMenu(sub));
        assertEquals(List.of(false), root.closes);
        assertEquals(List.of(sub, sub), calls);
    }

    @Test
    public void hoverSchedulesSubmenuSwitch() throws Exception {
        var popup = new CascadingMenuPopup();
        Root outer = Bare.of(Root.class), inner = Bare.of(Root.class);
        popup.showingMenus.addAll(List.of(new CascadingMenuInfo(), new CascadingMenuInfo()));
        popup.showingMenus.get(0).menu = outer;
        popup.showingMenus.get(1).menu = inner;
        var hover = new TaggedDelegate(0, popup);
        Item item = Bare.of(Item.class);
        hover.onItemHoverEnter(outer, item);
        // Leaving the item cancels the submenu switch that entering it scheduled.
        hover.onItemHoverExit(outer, item);
        assertFalse(popup.subMenuHoverHandler.hasMessages(0));
        hover.onItemHoverEnter(outer, item);
        var looper = shadowOf(Looper.getMainLooper());
        // The switch fires at 200 ms, not 199, and closes the menu shown after the hovered one.
        looper.idleFor(Duration.ofMillis(199));
        assertTrue(inner.closes.isEmpty());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(List.of(false), inner.closes);
    }

    @Test
    public void updateStateFollowsMergeRules() {
        var holder = new ServiceAdapter(5);
        State ranked = new RankedState(1), transientState = new TransientState(2), last = new FinalState(0);
        List<State> seen = new ArrayList<>(List.of(holder.getState()));
        // An equal RankedState leaves the held one in place; a TransientState replaces it; after a
        // FinalState, even a later TransientState is ignored.
        for (State state : List.of(ranked, new RankedState(1), transientState, last, new TransientState(9))) {
            holder.updateState(state);
            seen.add(holder.getState());
        }
        assertEquals(List.of(InitialState.INSTANCE, ranked, ranked, transientState, last, last), seen);
        // An atomic holder of an anonymous State throws when asked to update.
        assertThrows(RuntimeException.class, () -> new ServiceAdapter(0, new states.AtomicState(new State(0) { })).updateState(last));
    }

    @Test
    public void messagingStoreClearsRestoredState() {
        var prefs = context.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("token", "t").commit();
        // The first construction in this test clears the restored token; the second leaves the
        // rewritten one untouched.
        new ServiceAdapter(context);
        assertTrue(prefs.getAll().isEmpty());
        prefs.edit().putString("token", "t").commit();
        new ServiceAdapter(context);
        assertEquals("t", prefs.getString("token", null));
    }

    @Test
    public void orientationHelpersMeasureAlongTheirAxis() {
        var manager = new LayoutManager();
        manager.width = 300;
        manager.height = 1000;
        manager.list = new FrameLayout(context);
        manager.list.setPadding(5, 10, 20, 48);
        var child = new View(context);
        manager.list.addView(child);
        var params = new ListLayoutParams(0, 0);
        params.setMargins(4, 4, 4, 4);
        params.decorInsets.set(8, 8, 8, 8);
        child.setLayoutParams(params);
        child.layout(100, 50, 200, 150);
        OrientationHelper vertical = new ServiceAdapter(0, manager), horizontal = new TaggedDelegate(0, manager);
        // Vertical end is height 1000 minus bottom padding 48, 952; decorated start is top 50
        // minus decor inset 8 and margin 4, 38; decorated end is 150 plus 12, 162. Horizontal end
        // is 300 minus 20, 280; start 100 minus 12, 88; end 200 plus 12, 212.
        assertEquals(List.of(952, 38, 10, 162, child, 280, 88, 5, 212, child), List.of(vertical.getEndAfterPadding(), vertical.getDecoratedStart(child),
                vertical.getStartAfterPadding(), vertical.getDecoratedEnd(child), vertical.getChildAt(0), horizontal.getEndAfterPadding(), horizontal.getDecoratedStart(child), horizontal.getStartAfterPadding(),
                horizontal.getDecoratedEnd(child), horizontal.getChildAt(0)));
    }

    @Test
    public void coordinatorTakesOnlyChangedInsets() {
        var layout = new CoordinatorLayout(context);
        var applier = new TaggedDelegate(0, layout);
        var top = new InsetsCompat(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 0)).build());
        var child = new View(context);
        child.setFitsSystemWindows(true);
        layout.addView(child);
        layout.layout(0, 0, 9, 9);
        // New insets with a top inset are stored and returned, switch on the status bar background
        // and drawing, and request layout.
        assertSame(top, applier.onApplyWindowInsets(layout, top));
        assertTrue(layout.drawStatusBarBackground && !layout.willNotDraw() && layout.isLayoutRequested());
        layout.measure(9, 9);
        layout.layout(0, 0, 9, 9);
        // Insets equal to the stored ones are not taken: lastInsets keeps its object and no layout
        // is requested.
        applier.onApplyWindowInsets(layout, new InsetsCompat(top.impl.insets));
        assertFalse(layout.isLayoutRequested() || layout.lastInsets != top);
        // Empty insets drop the status bar background and turn drawing off again; with a
        // background set, drawing stays on even for null insets.
        applier.onApplyWindowInsets(layout, new InsetsCompat(new WindowInsets.Builder().build()));
        assertFalse(layout.drawStatusBarBackground || !layout.willNotDraw());
        layout.setBackgroundColor(1);
        applier.onApplyWindowInsets(layout, new InsetsCompat(null));
        assertFalse(layout.willNotDraw());
    }

    @Test
    public void profileInstallReportsResult() {
        var receiver = new ProfileInstallReceiver();
        String install = "androidx.profileinstaller.action.INSTALL_PROFILE";
        // The ordered broadcast lets the receiver set a result code, which the final receiver
        // reads.
        context.registerReceiver(receiver, new IntentFilter(install), Context.RECEIVER_NOT_EXPORTED);
        int[] result = {0};
        context.sendOrderedBroadcast(new Intent(install), null, new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                result[0] = getResultCode();
            }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        new TaggedDelegate(0, receiver).onProfileCompressed();
        var logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // The result code is 6 and is logged at error level; onProfileCompressed then adds the
        // compressed-profile diagnostic.
        assertEquals(List.of(6, Log.ERROR), List.of(result[0], logs.get(0).type));
        assertEquals("RESULT_BASELINE_PROFILE_NOT_FOUND DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(0).msg + " " + logs.get(1).msg);
    }

    @Test
    public void applyBackoffShiftsAllButFixedValues() {
        var backoff = new TaggedDelegate(0, (backoff.OffsetSource) () -> 30);
        var fixed = new backoff.FixedDelay();
        var plain = new backoff.Delay();
        // Any delay but a FixedDelay is wrapped in a ShiftedDelay whose offset is the negated
        // source value, 30 giving -30; a FixedDelay comes back unchanged.
        var shifted = (backoff.ShiftedDelay) backoff.applyBackoff(plain);
        assertSame(fixed, backoff.applyBackoff(fixed));
        assertTrue(shifted.offset == -30 && shifted.inner == plain);
    }

    @Test
    public void removeFrameListenerForgetsActivity() {
        Activity first = Robolectric.setupActivity(Activity.class), second = Robolectric.setupActivity(Activity.class);
        var frames = new TaggedDelegate(19);
        var tracker = (framemetrics.FrameMetricsAggregator) frames.delegate;
        tracker.activities.addAll(List.of(new WeakReference<>(first), new WeakReference<>(second)));
        first.getWindow().addOnFrameMetricsAvailableListener(tracker.listener, new Handler(Looper.getMainLooper()));
        // Removing the listener for one activity drops only that activity's weak reference; the
        // later removal throws because the listener is no longer attached.
        frames.removeFrameListener(first);
        assertTrue(tracker.activities.size() == 1 && tracker.activities.get(0).get() == second);
        assertThrows(RuntimeException.class, () -> first.getWindow().removeOnFrameMetricsAvailableListener(tracker.listener));
    }

    @Test
    public void injectedProvidersBuildTheirProducts() {
        inject.ComponentDependency value = new inject.ComponentDependency() { };
        // The integer tag picks which product the delegate builds: 5 a component holding the
        // provided dependency, 9 a creation context with its clocks, 0 a schema manager on the
        // named database.
        assertSame(value, ((inject.DependentComponent) new TaggedDelegate(5, (inject.Provider) () -> value).get()).dependency);
        var runtime = (transport.CreationContext) new TaggedDelegate(9, new inject.InstanceFactory(context)).get();
        assertEquals(List.of(context, 27, 27, 11),
                List.of(runtime.context, runtime.wallClock.kind, runtime.uptimeClock.kind, runtime.kind));
        assertEquals("com.google.android.datatransport.events",
                ((transport.SchemaManager) new TaggedDelegate(0, (inject.Provider) () -> context).get()).getDatabaseName());
        inject.SourceDependency source = new inject.SourceDependency() { };
        assertSame(source, ((inject.SourcedComponent) new ServiceAdapter(0, new inject.InstanceFactory(source)).get()).source);
    }
}
