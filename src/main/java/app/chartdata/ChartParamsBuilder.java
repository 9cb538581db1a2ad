package app.chartdata;

import android.content.Context;
import android.text.format.DateFormat;

import app.util.FinanzasUtil;

import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTCuentaGrafico;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds the balance line chart of the home screen from data the home query already loaded.
 * Granularity 1 = last 7 days, 2 = last 31 days, 3 = last 12 months (one point per entry of
 * cuentaGraficos, the last one being the current month).
 */
public final class ChartParamsBuilder {

    public static DTChartParms build(DTCuenta cuenta, BigDecimal monto7Dias, BigDecimal monto30Dias,
                                     List<DTMovimiento> movimientos7Dias, List<DTMovimiento> movimientos30Dias,
                                     List<DTCuentaGrafico> cuentaGraficos, BigDecimal saldo, Context context, int granularity) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> markerLabels = new ArrayList<>();
        ArrayList<String> markerLabelsASumar = new ArrayList<>();

        if (granularity == 3) {
            Calendar month = Calendar.getInstance();
            month.add(Calendar.MONTH, -(cuentaGraficos.size() - 1));
            for (int i = 0; i < cuentaGraficos.size(); i++) {
                String monthName = (String) DateFormat.format("MMMM", month.getTime());
                labels.add(monthName.substring(0, 3));
                markerLabels.add(monthName);
                entries.add(new Entry(i, cuentaGraficos.get(i).getSaldoCuentaMes().floatValue()));
                markerLabelsASumar.add(signed(cuentaGraficos.get(i).getMontoCuentaMes()));
                month.add(Calendar.MONTH, 1);
            }
        } else {
            int days = granularity == 2 ? 31 : 7;
            List<DTMovimiento> movimientos = granularity == 2 ? movimientos30Dias : movimientos7Dias;
            // The balance before the window is the current balance less the window's movements.
            BigDecimal acumulado = saldo.subtract(granularity == 2 ? monto30Dias : monto7Dias);
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -(days - 1));
            for (int i = 0; i < days; i++) {
                BigDecimal montoDia = BigDecimal.ZERO;
                for (DTMovimiento movimiento : movimientos) {
                    if (sameDay(movimiento.getMovimientoFecha(), day)) {
                        montoDia = montoDia.add(movimiento.getMovimientoMontoConSigno());
                    }
                }
                acumulado = acumulado.add(montoDia);
                // A point is added every day so the line stays flat on quiet days.
                entries.add(new Entry(i, acumulado.floatValue()));
                int dia = day.get(Calendar.DAY_OF_MONTH);
                labels.add(String.valueOf(dia));
                markerLabels.add(dia + " " + DateFormat.format("MMMM", day.getTime()));
                markerLabelsASumar.add(signed(montoDia));
                day.add(Calendar.DATE, 1);
            }
        }

        DTChartParms parms = new DTChartParms(13, null, null, null, null, entries, null, labels, markerLabels, markerLabelsASumar);
        if (granularity == 2) parms.setMostrarIntercalado(true);
        parms.setMonedaSimbolo(cuenta.getCuentaMonedaSimbolo());
        return parms;
    }

    private static String signed(BigDecimal monto) {
        String text = FinanzasUtil.formatAmount(monto);
        return monto.compareTo(BigDecimal.ZERO) > 0 ? "+" + text : text;
    }

    private static boolean sameDay(Date fecha, Calendar day) {
        Calendar c = Calendar.getInstance();
        c.setTime(fecha);
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
