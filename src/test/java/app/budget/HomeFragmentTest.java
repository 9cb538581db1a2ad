/*
 * Attaches HomeFragment to a bare activity and checks that its card list fills to five items for a
 * single account. The host implements both listener interfaces with empty methods. The test waits
 * in its own polling loop because the cards arrive from loads run off the main thread.
 */
package app.budget;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import app.finance.dao.Cuenta;
import app.finance.dao.Currency;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    public static class Host extends FragmentActivity implements HomeFragment.FragmentInteractionListener, BudgetState.Listener {
        @Override
        public void onAgregarPresupuesto() {
        }

        @Override
        public void onNuevoPresupuesto(int anioOMes, int anio, int mes) {
        }
    }

    @Before
    @After
    public void closeDb() {
        Seed.resetDatabase();
    }

    @Test
    public void homeTabListsItsCards() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(host);
        // One currency and one cash account with a balance of 100 make up all the data; the ids
        // the inserts return feed the fragment's arguments.
        int moneda = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        Cuenta cash = new Cuenta("Cash", "Cash", moneda, new BigDecimal("100"));
        cash.color = "category1";
        cash.colorLight = "category1";
        int cuenta = (int) db.getCuentaDao().insert(cash);

        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        // param1 holds the account id in brackets, for example "[3]" for id 3, while param2 holds
        // the bare id.
        args.putString("param1", "[" + cuenta + "]");
        args.putInt("param2", cuenta);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.lv);
        // The cards come from more than one load off the main thread.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() != 5); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
            list = fragment.getView().findViewById(R.id.lv);
        }
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
