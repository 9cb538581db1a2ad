/*
 * Builds a small ledger directly through the DAOs and checks the home-screen summary that
 * HomeRepository.load computes for the current month. There is one dollar account opened with 100
 * and one expense of 30 today in subcategory Food. A budget for this month gives the Food group a
 * limit of 200. The test then checks the general balance, the movement balance, the list of recent
 * movements, the budget remainder and the number of chart parameter sets. The database singleton
 * is closed and cleared after each test.
 */
package app.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTFragmentHome;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Date;

import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.Currency;
import app.finance.dao.MovimientoData;
import app.finance.dao.PresupuestoGrupoRow;
import app.finance.dao.PresupuestoItem;
import app.finance.dao.PresupuestoRow;
import app.finance.dao.SubCategoria;
import app.util.DateUtils;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;

@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryTest {
    /**
     * Robolectric's application serves as the context for both the database and the repository.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDb() {
        // The test always opens the database through getDatabase, so the instance is set here;
        // nulling it makes the next test build a new one.
        FinanzasDataBase.instance.close();
        FinanzasDataBase.instance = null;
    }

    @Test
    public void homeDataHoldsBalancesAndTheBudgetSpentThisMonth() {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(app);
        // Insert methods return the new row id as a long; the casts assume it fits in an int.
        int moneda = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Dollar", null, "USD"));
        int cuenta = (int) db.getCuentaDao().insert(new Cuenta("Cash", "Cash", moneda, new BigDecimal("100")));
        int gastos = (int) db.getCategoriaDaoContract().insert(new Categoria("Expenses", "", "ic", "category1", "category1", false, -1, 0));
        SubCategoria food = new SubCategoria();
        food.nombre = "Food";
        food.categoriaId = gastos;
        // The subcategory is linked to the category through its categoriaId.
        int foodId = (int) db.getSubCategoriaDao().insert(food);
        Date hoy = new Date();
        MovimientoData gasto = new MovimientoData();
        gasto.nombre = "Lunch";
        gasto.importe = new BigDecimal("30");
        gasto.signo = -1;
        gasto.fecha = hoy;
        gasto.cuentaId = cuenta;
        gasto.subCategoriaId = foodId;
        // The expense is dated today, so it falls inside the current-month query and the
        // current-month budget.
        db.getMovimientoDao().insertMovimiento(gasto);
        // Month and year come from today, so the budget always covers the day of the expense.
        int mes = DateUtils.getMonth(hoy) + 1;
        int anio = DateUtils.getYear(hoy);
        int presupuesto = (int) db.getPresupuestoDao().insertPresupuesto(new PresupuestoRow(
                new DTPresupuesto("Month", hoy, 2, DateUtils.createMonthDate(mes, anio), cuenta, mes, anio)));
        // The group under the budget gets a limit of 200 and is named Food.
        int grupo = (int) db.getCategoriaDao().insert(new PresupuestoGrupoRow(presupuesto, new BigDecimal("200"), "Food"));
        // The item ties the budget group to the Food subcategory, so spending in Food counts
        // against the 200.
        db.getPresupuestoItemDao().insert(new PresupuestoItem(grupo, foodId, null));

        // The query covers the start to the end of today's month for the single account.
        DTQueryParms query = new DTQueryParms(new int[]{cuenta}, DateUtils.getStartOfMonth(hoy, app),
                DateUtils.getEndOfMonth(hoy, app), 0, 0, false, cuenta, "", false);
        DTFragmentHome home = new HomeRepository(app).load(query);

        // Balance is the opening 100 minus the 30 expense.
        assertEquals(0, new BigDecimal("70").compareTo(home.getSaldoGeneralCuentas()));
        // The only movement in the range is the expense, signed -30.
        assertEquals(0, new BigDecimal("-30").compareTo(home.getBalanaceMovimientos()));
        assertEquals(1, home.getLastMovimientos().size());
        assertNotNull(home.getDtPresupuestoResumen());
        // Remaining budget is the 200 limit minus the 30 spent in Food.
        assertEquals(0, new BigDecimal("170").compareTo(home.getDtPresupuestoResumen().getPresupuestoResto()));
        assertEquals(5, home.getChartsParms().size());
    }
}
