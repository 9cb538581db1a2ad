/*
 * Walks a phone-sized screen from first launch to each window a user can reach by touch, and
 * checks the layout at every stop. Each touch goes through tap, which refuses a view off the
 * window, sends a down and an up at the view's centre to the root, and then calls settle to run
 * the looper and draw frames. Each window reached goes to assertShown, which walks its view tree
 * through check and collects every zero-size or off-screen control. opened finds the new window
 * and prefers a started activity over a showing dialog. The static screen field links the walk to
 * settle: once it holds the main decor view, each settle draws it.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A phone of 360 x 740 dp, walked from the first screen by touch: the first account, the help tour, the four
 * tabs, the new-movement editor and every drawer entry. Each screen reached may hold no control or text that
 * is 0 px or off the screen, and each touch has to reach the control it is aimed at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    @After
    public void resetDatabase() {
        // The field is static and outlives this instance, so it is cleared here; a later test's
        // settle then draws nothing until that test sets its own screen.
        screen = null;
        app.budget.Seed.resetDatabase();
    }

    @Test
    public void everyScreenWithinReachShowsItsControlsOnAPhone() {
        // The start screen is built only for its side effects. The activity it launches is read
        // off the queue and dropped, and the account screen is built directly below.
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial initial = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        assertShown(initial.getWindow().getDecorView(), "first account");
        ((EditText) initial.findViewById(R.id.etNombreInicial)).setText("Cash");
        ((EditText) initial.findViewById(R.id.etSaldoInicial)).setText("100");
        // The start button needs a currency, so the first stored currency is picked by writing the
        // field rather than by a touch.
        initial.selectedCurrencyId = FinanzasDataBase.getDatabase(initial).getCurrencyDao().getAllCurrencies().get(0).getMonedaId();
        tap(initial.findViewById(R.id.btnEmpezarInicial));
        // Robolectric only records started activities, so the intent is taken here and opened
        // through Seed.abrir.
        Intent toMain = shadowOf(initial).getNextStartedActivity();
        assertNotNull("Start opens nothing", toMain);

        ActivityMain main = app.budget.Seed.abrir(ActivityMain.class, toMain);
        // Set before the first settle, so that from here on every settle draws the main window.
        screen = main.getWindow().getDecorView();
        settle();
        // the help tour covers the screen until each of its five targets is touched
        for (int id : new int[]{R.id.fab, R.id.action_account, R.id.action_budget, R.id.action_movements, R.id.action_report}) {
            // Touched in this order, and tap checks that each target lies inside the window before
            // the touch is sent.
            tap(main.findViewById(id));
        }
        View decor = main.getWindow().getDecorView();
        // The account tab comes last, so the walk leaves the main screen on it before the add
        // button and the drawer are used.
        for (int id : new int[]{R.id.action_budget, R.id.action_movements, R.id.action_report, R.id.action_account}) {
            tap(main.findViewById(id));
            // Comparing the selected item shows that the touch landed on the tab and not on a view
            // lying above it.
            assertEquals("tab not reached by a touch", id, ((com.google.android.material.bottomnavigation.BottomNavigationView)
                    main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
            assertShown(decor, main.getResources().getResourceEntryName(id));
            // Only the budget tab's create button is touched here, and the window it opens is
            // checked through opened.
            if (id == R.id.action_budget) {
                tap(main.findViewById(R.id.menu_ventana_filtro_presupuesto_completo_crear_presupuesto));
                assertShown(opened(main, "new budget"), "new budget");
            }
        }

        tap(main.findViewById(R.id.fab));
        assertShown(opened(main, "the add button"), "new movement");

        // The navigation button has no id, so it is found as an ImageButton among the toolbar's
        // children. If there were several, the last one would be used.
        View burger = null;
        ViewGroup toolbar = main.findViewById(R.id.default_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) burger = toolbar.getChildAt(i);
        }
        NavigationView nav = main.findViewById(R.id.nav_menu);
        for (int k = 0; k < nav.getMenu().size(); k++) {
            MenuItem item = nav.getMenu().getItem(k);
            // Hidden entries and these two ids are skipped. Every other entry is reached by
            // opening the drawer with the burger, finding its row and touching it.
            if (!item.isVisible() || item.getItemId() == R.id.mnu_reset || item.getItemId() == R.id.mnu_summary) continue;
            tap(burger);
            View row = menuRow(nav, item.getItemId());
            assertNotNull(item.getTitle() + " has no row in the drawer", row);
            tap(row);
            assertShown(opened(main, item.getTitle().toString()), item.getTitle().toString());
            ((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawers();
            // Settling draws the closing slide, so the next burger touch starts from a closed
            // drawer.
            settle();
        }
    }

    /** The window that the last touch opened: a dialog or the next activity, started as the host does. */
    @SuppressWarnings("unchecked")
    private static View opened(Activity from, String what) {
        // The intent is read first, so a started activity wins over any dialog.
        Intent next = shadowOf(from).getNextStartedActivity();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog from an earlier touch. Requiring isShowing, together
        // with the dismissals below, keeps such old dialogs out.
        if (next == null && dialog != null && dialog.isShowing()) {
            View root = dialog.getWindow().getDecorView();
            // The dialog is dismissed at once so it cannot cover the next touch. Its decor view is
            // still returned for assertShown to walk.
            dialog.dismiss();
            return root;
        }
        assertNotNull(what + ": the touch opened nothing", next);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The activity class is looked up from the intent's component name, and a
            // ClassNotFoundException becomes a test failure.
            Activity activity = app.budget.Seed.abrir(cls, next);
            settle();
            return activity.getWindow().getDecorView();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The decor view that settle draws. It is null until the main screen opens and again after
     * each test.
     */
    private static View screen;

    /** Runs a second of the main looper and draws the screen's frames as the display does: a sliding drawer moves only while drawn. */
    private static void settle() {
        // Ten rounds of 100 ms give one second of looper time: each round runs what is due now,
        // then moves the clock forward.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only a screen with a size is drawn, because a bitmap needs a positive width and
            // height. The drawing goes to a throwaway bitmap of the screen's size.
            if (screen != null && screen.getWidth() > 0) {
                screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** A finger on the view's centre, sent to its window: only what is on top there receives it. */
    private static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre is taken in window coordinates: a 100 x 40 px view at (20, 600) is touched at
        // (70, 620).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        // The view needs a size, and its centre must lie inside the root. A view that is half off
        // the window passes if its centre is inside.
        assertTrue("off the window, no touch can reach it: " + describe(v), v.getWidth() > 0 && v.getHeight() > 0
                && x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        // The events go to the root rather than the view, so the view on top at that point
        // receives them, as it would from a real finger.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up uses the same down time and comes 40 ms later, so this is a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Every shown control or text that code names has a size, and outside a scrolling list it lies on the screen. */
    private static void assertShown(View root, String screen) {
        // Faults from the whole tree are collected first, so one failure lists every misplaced
        // view under the screen's label.
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    private static void check(View root, View v, List<String> faults) {
        // A view that is not visible ends the walk of its branch, so its children are not checked
        // either.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids whose top byte is 0x7f, the package of the app's own resources, count as named.
        boolean named = v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        // Two kinds of view are exempt, as holders for content set later: an empty TextView that
        // is not an EditText, and an empty ViewGroup with no click listener. An empty EditText is
        // still checked.
        boolean filledLater = (v instanceof TextView && !text && !(v instanceof EditText))
                || (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0 && !v.hasOnClickListeners());
        if ((named || text || v.hasOnClickListeners()) && !filledLater) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add("0 px " + describe(v));
            } else if (!scrolls(v) && (at[0] >= root.getWidth() || at[1] >= root.getHeight() || at[0] + v.getWidth() <= 0 || at[1] + v.getHeight() <= 0)) {
                faults.add("off the screen " + describe(v));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i), faults);
        }
    }

    private static boolean scrolls(View v) {
        // Every ancestor is checked up to the window root, whose parent is no View.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView || p instanceof AbsListView || p instanceof ScrollView || p instanceof NestedScrollView
                    || p instanceof android.widget.HorizontalScrollView || p instanceof ViewPager2) return true;
        }
        return false;
    }

    private static String describe(View v) {
        String name = v.getClass().getSimpleName();
        // For example, a Button with id save, text "OK" and size 0 x 48 reads as Button#save "OK"
        // 0x48.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f) name += "#" + v.getResources().getResourceEntryName(v.getId());
        if (v instanceof TextView) name += " \"" + ((TextView) v).getText() + "\"";
        return name + " " + v.getWidth() + "x" + v.getHeight();
    }

    /** The drawer row of a menu entry, scrolled into the drawer's list when it lies below. */
    private static View menuRow(View v, int itemId) {
        // A row matches by the id of the menu item it shows. Rows without item data are passed
        // over.
        if (v instanceof NavigationMenuItemView && ((NavigationMenuItemView) v).getItemData() != null
                && ((NavigationMenuItemView) v).getItemData().getItemId() == itemId) {
            // The parent is asked to bring the whole row on screen immediately, so a row below the
            // drawer's fold is scrolled in before it is touched.
            v.getParent().requestChildRectangleOnScreen(v, new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle();
            return v;
        }
        if (v instanceof ViewGroup) {
            // The search goes depth first in child order. The first match wins, and null means
            // that no row shows the item.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = menuRow(((ViewGroup) v).getChildAt(i), itemId);
                if (found != null) return found;
            }
        }
        return null;
    }
}
