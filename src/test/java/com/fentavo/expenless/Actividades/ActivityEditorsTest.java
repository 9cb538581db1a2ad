/*
 * Drives three editor screens under Robolectric and checks what each leaves behind, either in the
 * shared database or in AccessChecker. Each test builds its activity, types into its fields and
 * clicks save. It then reads the rows back through the database singleton that db() returns. The
 * @After hook closes that singleton and clears it, along with m_2.B, so no test sees another
 * test's open instance or assigned object.
 */
package com.fentavo.expenless.Actividades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import access.AccessChecker;
import k4.m_2;
import app.finance.dao.Currency;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditorsTest {

    @After
    public void close() {
        // Closing comes before nulling: it releases the open instance, and the field left at null
        // means the next test finds no closed instance behind.
        if (FinanzasDataBase.instance != null) FinanzasDataBase.instance.close();
        FinanzasDataBase.instance = null;
        // Cleared because billingScreenGrantsNothing assigns it, so later tests in the class do
        // not inherit that object.
        m_2.B = null;
    }

    /**
     * Passes the Robolectric application as context; the assertions rely on this returning the
     * same database the screens wrote to.
     */
    private static FinanzasDataBase db() {
        return FinanzasDataBase.getDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newAccountIsSavedWithCurrencyAndOpeningBalance() {
        // A currency row has to exist before the screen opens; the saved account is later expected
        // to carry this row's "$" symbol.
        db().getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        // setup() drives create, start and resume, so the layout is inflated before findViewById
        // is used.
        ActivityAgregarCuenta activity = Robolectric.buildActivity(ActivityAgregarCuenta.class).setup().get();
        ((EditText) activity.findViewById(R.id.etNombreCuenta)).setText("Wallet");
        ((EditText) activity.findViewById(R.id.etSaldoInicialCuenta)).setText("150.25");
        // With name "Wallet" and opening balance "150.25", the save click is expected to store
        // exactly one account and finish the screen.
        activity.findViewById(R.id.btnGuardarCuenta).performClick();

        assertTrue(activity.isFinishing());
        List<DTCuenta> cuentas = db().getCuentaDao().listOrdered();
        assertEquals(1, cuentas.size());
        assertEquals("Wallet", cuentas.get(0).getCuentaNombre());
        assertEquals("$", cuentas.get(0).getCuentaMonedaSimbolo());
        // compareTo rather than equals, because BigDecimal.equals also compares scale: a stored
        // 150.250 would fail equals but still gives 0 here.
        assertEquals(0, new BigDecimal("150.25").compareTo(cuentas.get(0).getCuentaSaldoIni()));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newIncomeCategoryIsSavedWithItsSign() {
        // The category is later looked up with findBySigno(1), the same value passed in the first
        // extra; ParamCategoria is 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAgregarCategoria.class)
                .putExtra("TipoCategoriaEgresoOIngreso", 1).putExtra("ParamCategoria", 0);
        ActivityAgregarCategoria activity = Robolectric.buildActivity(ActivityAgregarCategoria.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etNombreCategoria)).setText("Salary");
        activity.findViewById(R.id.btnGuardarCategoria).performClick();

        List<DTCategoria> ingresos = db().getCategoriaDaoContract().findBySigno(1);
        assertEquals(1, ingresos.size());
        assertEquals("Salary", ingresos.get(0).getCategoriaNombre());
    }

    @Test
    public void billingScreenGrantsNothing() {
        // Assigned before the billing screen starts, with the application and null as arguments;
        // the screen must then finish at once and isPremium must stay false.
        m_2.B = new m_2(RuntimeEnvironment.getApplication(), null);
        ActivityBilling activity = Robolectric.buildActivity(ActivityBilling.class).setup().get();
        assertTrue(activity.isFinishing());
        assertFalse(AccessChecker.isPremium());
    }
}
