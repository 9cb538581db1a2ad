/*
 * Checks that EtiquetaInsertAdapter, a searchable picker dialog, narrows its list to the typed
 * text and passes the tapped item to the callback. The callback stores the item in a one-element
 * array and dismisses the dialog, and the test checks both effects.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CurrencyItem;

import com.fentavo.expenless.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EtiquetaInsertAdapterTest {

    @org.junit.After
    public void closeDatabase() {
        // Closes and clears the database singleton so nothing opened here carries into the next
        // test.
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    @Test
    public void searchNarrowsTheListAndTapReportsTheCurrency() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<CurrencyItem> items = new ArrayList<>(Arrays.asList(
                new CurrencyItem(1, "Euro-EUR-€", "€", "Euro"),
                new CurrencyItem(2, "US Dollar-USD-$", "$", "US Dollar")));
        // A one-element array lets the lambda record its result, since a lambda can only capture
        // effectively final locals.
        CurrencyItem[] picked = new CurrencyItem[1];
        EtiquetaInsertAdapter<CurrencyItem> dialog = new EtiquetaInsertAdapter<>(activity, "Currency", "Search", items,
                (callback, selected) -> {
                    picked[0] = selected;
                    callback.dismiss();
                });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.searchDialogText)).setText("usd");
        RecyclerView list = dialog.findViewById(R.id.searchDialogList);
        // Measuring and laying out the list makes the RecyclerView create its child views;
        // getChildAt(0) below needs them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Runs pending main-looper work so the filtered list is in place before the count is
        // checked.
        ShadowLooper.idleMainLooper();
        // Only 1 of the 2 items is left after filtering.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.genericText1);
        assertEquals("US Dollar", name.getText().toString());
        list.getChildAt(0).performClick();
        // assertSame proves the callback receives the very object from the list.
        assertSame(items.get(1), picked[0]);
        // The dismissal comes from the callback's own callback.dismiss() call.
        assertFalse(dialog.isShowing());
    }
}
