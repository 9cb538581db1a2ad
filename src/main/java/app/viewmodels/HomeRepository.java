package app.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTChartCuentaParms;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTFragmentHome;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtils;

/**
 * Loads the home screen data for a query on the database thread pool: the selected accounts with
 * their balances, the balance of the query's period and its latest movements.
 */
public class HomeRepository {
    /** Home cards, in screen order: account, budget, last movements, actions. */
    private static final int[] CARDS = {1, 4, 7, 9};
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
            BigDecimal saldo = saldoInicial(cuenta).add(sumar(db.getReconocimientoItemTempDao().listByDatesRange(id, DateUtils.createDate(1, 1, 1900), Calendar.getInstance().getTime())));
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
        home.setCuentas(cuentas);
        home.setCuenta(cuentaActiva);
        home.setSaldoGeneralCuentas(saldoGeneral);
        home.setSaldoCuentas(saldoGeneral);

        List<DTMovimiento> movimientosMes = db.getReconocimientoItemTempDao().listByDatesRange(cuentaIds, query.getFechaInicio(), query.getFechaFin());
        home.setMovimientosMes(movimientosMes);
        home.setBalanaceMovimientos(sumar(movimientosMes));
        home.setLastMovimientos(movimientosMes);
        home.setLimiteLastMovimientos(LIMITE_ULTIMOS_MOVIMIENTOS);

        List<DTChartCuentaParms> cards = new ArrayList<>();
        for (int i = 0; i < CARDS.length; i++) {
            cards.add(new DTChartCuentaParms(CARDS[i], i + 1, true));
        }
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
