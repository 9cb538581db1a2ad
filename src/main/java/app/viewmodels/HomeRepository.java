package app.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fentavo.expenless.Actividades.ActivityCuentaOrderCharts;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTChartCuentaParms;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTFragmentHome;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.accounts.AccountUtils;
import app.movements.BudgetSync;
import app.movements.TransferSync;
import app.util.DateUtils;

/**
 * Loads the home screen data for a query on the database thread pool: the selected accounts with
 * their balances, the balance of the query's period and its latest movements, the period's budget
 * of the budget account with what was spent of it, and the selected accounts' scheduled movements.
 */
public class HomeRepository {
    /** Home cards, in screen order: account, budget, scheduled movements, last movements, actions. */
    public static final int[] CARDS = {1, 4, 5, 7, 9};
    private static final int LIMITE_ULTIMOS_MOVIMIENTOS = 5;

    public final Application application;

    public HomeRepository(Application application) {
        this.application = application;
    }

    public LiveData<DTFragmentHome> getHomeData(DTQueryParms query) {
        MutableLiveData<DTFragmentHome> data = new MutableLiveData<>();
        FinanzasDataBase.databaseExecutor.execute(() -> data.postValue(load(query)));
        return data;
    }

    public DTFragmentHome load(DTQueryParms query) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        int[] cuentaIds = query.getCuentaIds();
        DTFragmentHome home = new DTFragmentHome();
        home.setCuentaIds(cuentaIds);
        home.setFirstDay(query.getFechaInicio());
        home.setLastDay(query.getFechaFin());

        // Balance of every account up to now: its opening amount plus all its signed movements.
        List<DTCuenta> cuentas = db.getCuentaDao().listAllDt();
        BigDecimal saldoGeneral = BigDecimal.ZERO;
        DTCuenta cuentaActiva = null;
        for (DTCuenta cuenta : cuentas) {
            int[] id = {cuenta.getCuentaId()};
            BigDecimal saldo = saldoInicial(cuenta).add(sumar(db.getMovimientoDao().listFiltered(id, DateUtils.createDate(1, 1, 1900), Calendar.getInstance().getTime(), 0, false, 0, false)));
            cuenta.setCuentaSaldo(saldo);
            for (int cuentaId : cuentaIds) {
                if (cuentaId == cuenta.getCuentaId()) {
                    saldoGeneral = saldoGeneral.add(saldo);
                    if (cuentaActiva == null) {
                        cuentaActiva = cuenta;
                    }
                }
            }
        }
        // Selected accounts in other currencies are converted to the default currency (MonedaDefecto)
        // with the stored rates.
        if (query.isConvertirImportesPref()) {
            saldoGeneral = AccountUtils.getTotalBalance(application, cuentaIds, true, TransferSync.getExchangeRates(application, cuentaIds));
        }
        home.setCuentas(cuentas);
        home.setCuenta(cuentaActiva);
        home.setSaldoGeneralCuentas(saldoGeneral);
        home.setSaldoCuentas(saldoGeneral);

        List<DTMovimiento> movimientosMes = db.getMovimientoDao().listFiltered(cuentaIds, query.getFechaInicio(), query.getFechaFin(), 0, false, 0, false);
        home.setMovimientosMes(movimientosMes);
        home.setBalanaceMovimientos(sumar(movimientosMes));
        home.setLastMovimientos(movimientosMes);
        home.setLimiteLastMovimientos(LIMITE_ULTIMOS_MOVIMIENTOS);

        // Budget of the query's month for the budget account, with the month's expenses spread over it.
        Date inicio = query.getFechaInicio();
        DTPresupuesto presupuesto = db.getPresupuestoDao().findPresupuestoDetail(DateUtils.getYear(inicio), DateUtils.getMonth(inicio) + 1, query.getCuentaIdPresupuesto());
        if (presupuesto != null) {
            ArrayList grupos = db.getPresupuestoDao().getPresupuestosByAnio(presupuesto.getPresupuestoId());
            BudgetSync.prepareGroups(application, grupos);
            BudgetSync.syncBudget(application, grupos, movimientosMes, presupuesto, null, false);
        }
        home.setDtPresupuestoResumen(presupuesto);

        // Scheduled movements of the selected accounts and their expected income and expense.
        List<DTMovimientoProgramado> programados = new ArrayList<>();
        BigDecimal ingresoProgramado = BigDecimal.ZERO;
        BigDecimal egresoProgramado = BigDecimal.ZERO;
        for (int cuentaId : cuentaIds) {
            for (Object o : db.getScheduledMovementDao().getByCuentaId(cuentaId)) {
                DTMovimientoProgramado mp = (DTMovimientoProgramado) o;
                // The card's rows show each one's amount.
                mp.setMovimientoProgramadoMontoTotal(mp.getMovimientoProgramadoImporte());
                programados.add(mp);
                if (mp.getMovimientoProgramadoSigno() == -1) {
                    egresoProgramado = egresoProgramado.add(mp.getMovimientoProgramadoImporte());
                } else {
                    ingresoProgramado = ingresoProgramado.add(mp.getMovimientoProgramadoImporte());
                }
            }
        }
        home.setMovimientosProgramados(programados);
        home.setTotalIngresoProgramado(ingresoProgramado);
        home.setTotalEgresoProgramado(egresoProgramado);

        // The cards switched on, in the order kept by ActivityCuentaOrderCharts.
        SharedPreferences orden = application.getSharedPreferences(ActivityCuentaOrderCharts.PREFERENCIAS, Context.MODE_PRIVATE);
        List<DTChartCuentaParms> cards = new ArrayList<>();
        for (int i = 0; i < CARDS.length; i++) {
            if (orden.getBoolean("ChartEnabled" + CARDS[i], true)) {
                cards.add(new DTChartCuentaParms(CARDS[i], orden.getInt("ChartPosition" + CARDS[i], i), true));
            }
        }
        Collections.sort(cards, DTChartCuentaParms::compareTo);
        home.setChartsParms(cards);
        return home;
    }

    private static BigDecimal saldoInicial(DTCuenta cuenta) {
        return cuenta.getCuentaSaldoIni() == null ? BigDecimal.ZERO : cuenta.getCuentaSaldoIni();
    }

    private static BigDecimal sumar(List<DTMovimiento> movimientos) {
        BigDecimal total = BigDecimal.ZERO;
        for (DTMovimiento movimiento : movimientos) {
            total = total.add(movimiento.getMovimientoMontoConSigno());
        }
        return total;
    }
}
