/*
 * Checks the first-account screen by submitting an empty name and then a valid one on the same
 * activity instance. ActivityStart runs first so its seeded currencies exist when ActivityInitial
 * opens. Seed.resetDatabase runs before and after, so the test neither inherits nor leaves an open
 * database.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The first account: an empty name is refused with its message; a valid one is stored and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInitialTest {

    /** Each test starts and leaves with no open database (the instance is process-wide). */
    @Before
    @After
    public void resetDatabase() {
        app.budget.Seed.resetDatabase();
    }

    @Test
    public void emptyNameIsRefusedAndAValidAccountOpensTheMainScreen() {
        // Only the seed that ActivityStart writes is needed; the intent it started is taken off
        // the queue and discarded.
        shadowOf(Robolectric.buildActivity(ActivityStart.class).setup().get()).getNextStartedActivity();
        ActivityInitial activity = Robolectric.buildActivity(ActivityInitial.class).setup().get();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);

        ((EditText) activity.findViewById(R.id.etNombreInicial)).setText("");
        activity.findViewById(R.id.btnEmpezarInicial).performClick();
        // An empty name must show account_invalid_name as a toast, write no account row and start
        // no screen.
        assertEquals(activity.getString(R.string.account_invalid_name), ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.getCuentaDao().getAll().size());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Uses the first seeded currency and writes its id straight into selectedCurrencyId,
        // without driving the picker.
        DTMoneda moneda = db.getCurrencyDao().getAllCurrencies().get(0);
        ((EditText) activity.findViewById(R.id.etNombreInicial)).setText("Cash");
        ((EditText) activity.findViewById(R.id.etSaldoInicial)).setText("100");
        activity.selectedCurrencyId = moneda.getMonedaId();
        activity.findViewById(R.id.btnEmpezarInicial).performClick();

        // After the second click there must be exactly one account, "Cash", tied to that currency,
        // and ActivityMain must be the next started screen.
        List<DTCuenta> cuentas = db.getCuentaDao().getAll();
        assertEquals(1, cuentas.size());
        assertEquals("Cash", cuentas.get(0).getCuentaNombre());
        assertEquals(moneda.getMonedaId(), cuentas.get(0).getCuentaMonedaId());
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
