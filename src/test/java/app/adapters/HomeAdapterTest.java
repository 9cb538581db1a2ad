/*
 * Binds HomeAdapter inside a Robolectric activity against a DTFragmentHome built by hand. Host
 * implements the budget and movement listener interfaces with empty bodies, because the adapter is
 * constructed with the host. bindAccountCard creates and binds only position 0 from a single chart
 * entry, and the first two tests compare the texts of that holder's views. everyCardBinds fills
 * every section and lays out a real RecyclerView to check that nine children come out. The @After
 * method closes and clears the shared database instance when one is open.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.budget.BudgetState;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTChartCuentaParms;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTFragmentHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.fentavo.expenless.TiposDatos.DTCuentaGrafico;
import com.fentavo.expenless.TiposDatos.DTFrase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeAdapterTest {

    @org.junit.After
    public void closeDatabase() {
        // The null check lets cleanup pass when nothing opened the database during the test.
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    public static class Host extends AppCompatActivity implements BudgetState.Listener, MovementsAdapter.MovementListener {
        @Override
        public void onMovimientoClick(DTMovimiento movimiento) {
        }

        @Override
        public void onTransferAction(DTTransferencia transferencia, int action) {
        }

        @Override
        public void onMovimientoAction(DTMovimiento movimiento, int action) {
        }

        @Override
        public void onPendingClick(DTMovimiento movimiento) {
        }

        @Override
        public void onAgregarPresupuesto() {
        }

        @Override
        public void onNuevoPresupuesto(int anioOMes, int anio, int mes) {
        }
    }

    /**
     * The balance is parsed from a string, so the decimal is exact; 1234.5, for example, keeps
     * scale 1.
     */
    private static DTCuenta account(int id, String name, String symbol, String balance) {
        DTCuenta cuenta = new DTCuenta();
        cuenta.setCuentaId(id);
        cuenta.setCuentaNombre(name);
        cuenta.setCuentaMonedaSimbolo(symbol);
        cuenta.setCuentaSaldo(new BigDecimal(balance));
        cuenta.setCuentaIcono("ic_cuenta_cash_24dp");
        return cuenta;
    }

    /**
     * The ids varargs become the card's account id list. The active account, Cash with balance
     * 1234.5, is listed next to Bank with 50. The holder is cast to AccountViewHolder, so the view
     * type of position 0 must be the account card's. createViewHolder and bindViewHolder are
     * called directly, without a RecyclerView.
     */
    private static HomeAdapter.AccountViewHolder bindAccountCard(Host host, boolean hidden, int... ids) {
        host.setTheme(R.style.AppTheme);
        DTCuenta active = account(1, "Cash", "$", "1234.5");
        active.setCuentaOcultarSaldo(hidden);
        DTFragmentHome home = new DTFragmentHome();
        home.setChartsParms(new ArrayList<>(Arrays.asList(new DTChartCuentaParms(1, 0, true))));
        home.setCuenta(active);
        home.setCuentaIds(ids);
        home.setCuentas(new ArrayList<>(Arrays.asList(active, account(2, "Bank", "$", "50"))));
        // A general balance of 1234.5 and a period balance of -20 are the values the first test
        // expects to see as 1,234.5 and -20.
        home.setSaldoGeneralCuentas(new BigDecimal("1234.5"));
        home.setBalanaceMovimientos(new BigDecimal("-20"));
        HomeAdapter adapter = new HomeAdapter(host, home);
        FrameLayout parent = new FrameLayout(host);
        HomeAdapter.AccountViewHolder holder = (HomeAdapter.AccountViewHolder) adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void accountCardShowsTotalBalanceAndOtherAccounts() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HomeAdapter.AccountViewHolder holder = bindAccountCard(host, false, 1);
        assertEquals("$", holder.c.getText().toString());
        // The expected text groups thousands with a comma and keeps the single decimal.
        assertEquals("1,234.5", holder.d.getText().toString());
        // A negative period balance carries its own sign, so the +/- label stays empty.
        assertEquals("-20", holder.e.getText().toString());
        assertEquals("", holder.g.getText().toString());
        // With one account id the active account is left out of the nested list.
        RecyclerView.Adapter<?> accounts = holder.h.getAdapter();
        // Of Cash and Bank, only Bank is left in the nested list.
        assertEquals(1, accounts.getItemCount());
    }

    @Test
    public void hiddenBalanceIsMasked() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // With ids 1 and 2 and the hidden flag set, both amounts are masked and the currency
        // symbol is blank.
        HomeAdapter.AccountViewHolder holder = bindAccountCard(host, true, 1, 2);
        assertEquals("* * * *", holder.d.getText().toString());
        assertEquals("* * * *", holder.e.getText().toString());
        assertEquals("", holder.c.getText().toString());
    }

    @Test
    public void everyCardBinds() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.setTheme(R.style.AppTheme);
        DTCuenta active = account(1, "Cash", "$", "100");
        DTFragmentHome home = new DTFragmentHome();
        List<DTChartCuentaParms> cards = new ArrayList<>();
        // Nine entries are built with both leading arguments running from 1 to 9, one for each
        // child expected at the end.
        for (int id = 1; id <= 9; id++) cards.add(new DTChartCuentaParms(id, id, true));
        home.setChartsParms(cards);
        home.setCuenta(active);
        // The active account also serves as the card account, with a credit limit of 500 and a
        // card total of -30.
        active.setCuentaLimiteCredito(new BigDecimal("500"));
        home.setTarjeta(active);
        home.setCuentaIds(new int[]{1});
        home.setCuentas(new ArrayList<>(Arrays.asList(active)));
        home.setSaldoGeneralCuentas(new BigDecimal("100"));
        home.setSaldoCuentas(new BigDecimal("100"));
        home.setBalanaceMovimientos(BigDecimal.ZERO);
        home.setTarjetaMontoTotal(new BigDecimal("-30"));
        home.setTarjetaFechaCierre(new Date());
        home.setTarjetaFechaPago(new Date());
        home.setMonto7Dias(new BigDecimal("-10"));
        home.setMonto30Dias(new BigDecimal("-10"));
        DTMovimiento mov = new DTMovimiento();
        mov.setMovimientoFecha(new Date());
        // Every section of DTFragmentHome gets a value, empty lists included, so each card has
        // data to bind.
        home.setMovimientos7Dias(new ArrayList<>());
        home.setMovimientos30Dias(new ArrayList<>());
        DTCuentaGrafico mes = new DTCuentaGrafico();
        mes.setMontoCuentaMes(BigDecimal.ONE);
        mes.setSaldoCuentaMes(BigDecimal.TEN);
        // Two chart points, each with a monthly amount of 1 and a balance of 10.
        home.setDtCuentaGraficos(new ArrayList<>(Arrays.asList(mes, mes)));
        DTPresupuesto budget = new DTPresupuesto();
        // The budget summary has a total of 50, 20 remaining and nothing outside the budget.
        budget.setPresupuestoTotal(new BigDecimal("50"));
        budget.setPresupuestoResto(new BigDecimal("20"));
        budget.setPresupuestoFuera(BigDecimal.ZERO);
        home.setDtPresupuestoResumen(budget);
        home.setFirstDay(new Date());
        home.setMovimientosProgramados(new ArrayList<>());
        home.setTotalIngresoProgramado(BigDecimal.ZERO);
        home.setTotalEgresoProgramado(BigDecimal.ZERO);
        home.setMovimientosDeudas(new ArrayList<>());
        home.setLastMovimientos(new ArrayList<>());
        DTFrase frase = new DTFrase();
        frase.setFraseFecha(new Date());
        frase.setFraseDescripcion("Save");
        frase.setFraseAutor("Me");
        home.setFrases(new ArrayList<>(Arrays.asList(frase)));
        HomeAdapter adapter = new HomeAdapter(host, home);
        // A real RecyclerView with a linear layout manager is used so that every position is
        // created and bound during layout.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        list.measure(0, 0);
        // A height of 20000 leaves room for all nine cards; a shorter height could attach fewer
        // children and fail the count.
        list.layout(0, 0, 1080, 20000);
        // Each of the nine chart entries must produce exactly one attached child.
        assertEquals(9, list.getChildCount());
    }
}
