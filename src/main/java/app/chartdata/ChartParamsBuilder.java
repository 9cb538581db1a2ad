/*
 * Turns loaded movements, monthly account totals and category totals into DTChartParms for the
 * home balance line, the category pie, the running-total line and the seven-period bar chart. Of
 * these, only buildBarChartParams queries the database itself. The line builders move a Calendar
 * forward one day or one month at a time and sum the movements that sameDay or sameMonth places in
 * that step. They keep parallel lists of entries, axis labels, marker labels and signed per-step
 * amounts. Each step scans the whole movement list, so the work grows with steps times movements.
 */
package app.chartdata;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTCuentaGrafico;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds chart data (DTChartParms) from movements and totals that the screens already loaded.
 */
public final class ChartParamsBuilder {

    /**
     * Balance line chart of the home screen. Granularity 1 = last 7 days, 2 = last 31 days, 3 =
     * last 12 months (one point per entry of cuentaGraficos, the last one being the current month).
     */
    public static DTChartParms build(DTCuenta cuenta, BigDecimal monto7Dias, BigDecimal monto30Dias,
                                     List<DTMovimiento> movimientos7Dias, List<DTMovimiento> movimientos30Dias,
                                     List<DTCuentaGrafico> cuentaGraficos, BigDecimal saldo, Context context, int granularity) {
        // In build, every step adds exactly one element to each of these four lists, so index i
        // lines up across all of them.
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> markerLabels = new ArrayList<>();
        ArrayList<String> markerLabelsASumar = new ArrayList<>();

        if (granularity == 3) {
            Calendar month = Calendar.getInstance();
            // Starting size-1 months back makes the last point the current month: with 12 entries,
            // the first point is 11 months ago.
            month.add(Calendar.MONTH, -(cuentaGraficos.size() - 1));
            for (int i = 0; i < cuentaGraficos.size(); i++) {
                String monthName = (String) DateFormat.format("MMMM", month.getTime());
                // The axis label is the first three characters of the localized month name, and
                // the marker shows the full name.
                labels.add(monthName.substring(0, 3));
                markerLabels.add(monthName);
                entries.add(new Entry(i, cuentaGraficos.get(i).getSaldoCuentaMes().floatValue()));
                // Alongside the month's closing balance, the marker shows that month's signed
                // movement total, with a plus sign when it is positive.
                markerLabelsASumar.add(signed(cuentaGraficos.get(i).getMontoCuentaMes()));
                month.add(Calendar.MONTH, 1);
            }
        } else {
            int days = granularity == 2 ? 31 : 7;
            List<DTMovimiento> movimientos = granularity == 2 ? movimientos30Dias : movimientos7Dias;
            // The balance before the window is the current balance less the window's movements.
            BigDecimal acumulado = saldo.subtract(granularity == 2 ? monto30Dias : monto7Dias);
            Calendar day = Calendar.getInstance();
            // Starting days-1 days back makes the window end today: for 7 days it covers today and
            // the six days before.
            day.add(Calendar.DATE, -(days - 1));
            for (int i = 0; i < days; i++) {
                BigDecimal montoDia = BigDecimal.ZERO;
                for (DTMovimiento movimiento : movimientos) {
                    if (sameDay(movimiento.getMovimientoFecha(), day)) {
                        montoDia = montoDia.add(movimiento.getMovimientoMontoConSigno());
                    }
                }
                // Example: saldo 1000 and monto7Dias 150 start acumulado at 850, and days with
                // +100 and +50 raise it to 950 and then 1000. The last point therefore equals the
                // current balance when the window total matches the sum of the listed movements.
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
        // The 31-day view turns on setMostrarIntercalado, as buildLineChartParams does once it has
        // more than 15 points.
        if (granularity == 2) parms.setMostrarIntercalado(true);
        parms.setMonedaSimbolo(cuenta.getCuentaMonedaSimbolo());
        return parms;
    }

    /**
     * Pie of the categories' shares of total. Excluded categories are left out. Slices under 5%
     * are combined into one labelled "other".
     */
    public static DTChartParms buildPieChartParams(Context context, ArrayList<DTCategoriaMonto> categorias, BigDecimal total) {
        Resources res = context.getResources();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<PieEntry> slices = new ArrayList<>();
        List<DTCategoriaMonto> items = new ArrayList<>();
        boolean otroIngresado = false;
        PieEntry otro = null;
        for (DTCategoriaMonto categoria : categorias) {
            // A zero total skips every category, so the pie and the item list come out empty
            // instead of dividing by zero.
            if (categoria.isCategoriaExclude() || total.signum() == 0) continue;
            // Items keep every non-excluded category, including the ones merged into "other".
            items.add(categoria);
            // Example: 30 out of a total of 200 gives 15%. A negative amount gives a negative
            // share, so it also falls into "other".
            float porcentaje = categoria.getCategoriaMonto().floatValue() / total.floatValue() * 100f;
            // The color is the color resource named by the category's color string, looked up in
            // this app's package.
            int color = res.getColor(res.getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName()));
            // The first category under 5% creates the "other" slice at its place in the order and
            // lends it its color. Later small ones only add their share to that slice, so colors
            // stays one per slice.
            if (porcentaje < 5 && !otroIngresado) {
                otro = new PieEntry(porcentaje, res.getString(R.string.word_otro));
                slices.add(otro);
                colors.add(color);
                otroIngresado = true;
            } else if (porcentaje < 5) {
                otro.setY(otro.getY() + porcentaje);
            } else if (porcentaje >= 5) {
                slices.add(new PieEntry(porcentaje, categoria.getCategoriaNombre()));
                colors.add(color);
            }
        }
        DTChartParms parms = new DTChartParms(3, colors, null, null, slices, null, null, null, null, null);
        parms.setItemsMonto(items);
        return parms;
    }

    /**
     * Running total of the period's movements: tipo 1 = expenses, 2 = savings (signed), 3 =
     * income. Range 1 (year) has 13 monthly points from the start date; other ranges one point per
     * day with movements.
     */
    public static DTChartParms buildLineChartParams(ArrayList movimientos, DTParams params, String monedaSimbolo, Context context, int tipo) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> markerLabels = new ArrayList<>();
        ArrayList<String> markerLabelsASumar = new ArrayList<>();
        BigDecimal acumulado = BigDecimal.ZERO;
        Calendar desde = Calendar.getInstance();
        desde.setTime(params.getFechaInicio());
        boolean porMes = params.getRango() == 1;
        // Days between the two dates plus one, with integer division dropping partial days: 1
        // March 00:00 to 31 March 23:59 is 30 whole days plus some hours, giving 31 steps.
        int pasos = porMes ? 13 : (int) ((params.getFechaFin().getTime() - params.getFechaInicio().getTime()) / 86400000L) + 1;
        for (int i = 0; i < pasos; i++) {
            BigDecimal montoPeriodo = BigDecimal.ZERO;
            boolean hay = false;
            for (Object o : movimientos) {
                DTMovimiento movimiento = (DTMovimiento) o;
                if (porMes ? sameMonth(movimiento.getMovimientoFecha(), desde) : sameDay(movimiento.getMovimientoFecha(), desde)) {
                    BigDecimal monto = movimiento.getMovimientoMontoConSigno();
                    // Example with movements of -20 and +50 in one step: tipo 1 adds 20, tipo 3
                    // adds 50 and tipo 2 adds 30.
                    if (tipo == 2 || (tipo == 1 && monto.signum() < 0) || (tipo == 3 && monto.signum() > 0)) {
                        montoPeriodo = montoPeriodo.add(tipo == 2 ? monto : monto.abs());
                        hay = true;
                    }
                }
            }
            acumulado = acumulado.add(montoPeriodo);
            String mes = (String) DateFormat.format("MMMM", desde.getTime());
            // Both modes use x = i, so in daily mode the days without a point leave gaps that stay
            // aligned with their labels. Monthly mode adds a point every month, even one with no
            // movements.
            if (porMes) {
                entries.add(new Entry(i, acumulado.floatValue()));
                labels.add(mes.substring(0, 3));
                markerLabels.add(mes);
                desde.add(Calendar.MONTH, 1);
            } else {
                // A point only on days with a matching movement; labels for every day.
                if (hay) entries.add(new Entry(i, acumulado.floatValue()));
                int dia = desde.get(Calendar.DAY_OF_MONTH);
                // Range 2 labels each day with its number alone, while other daily ranges add the
                // month, as in 5/3.
                labels.add(params.getRango() == 2 ? String.valueOf(dia) : dia + "/" + (desde.get(Calendar.MONTH) + 1));
                markerLabels.add(dia + " " + mes);
                desde.add(Calendar.DATE, 1);
            }
            // A signed amount is recorded for every step, so in daily mode markerLabelsASumar
            // lines up with labels rather than with entries.
            markerLabelsASumar.add(signed(montoPeriodo));
        }
        DTChartParms parms = new DTChartParms(13, null, null, null, null, entries, null, labels, markerLabels, markerLabelsASumar);
        parms.setMonedaSimbolo(monedaSimbolo);
        if (entries.size() > 15) parms.setMostrarIntercalado(true);
        return parms;
    }

    /**
     * Seven bars of the params' period length (range 1 year, 2 month, 3 week, 4 custom length),
     * the fourth being the params' own period: tipo 1 = expenses, 2 = savings (signed), 3 =
     * income. Transfers are left out.
     */
    public static DTChartParms buildBarChartParams(DTParams params, Context context, int tipo) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // Eight boundaries give seven half-open windows [desde[i], desde[i+1]). The shifts run
        // from -3 to +4 periods, so desde[3] is the params' own start.
        Date[] desde = new Date[8];
        // Inclusive length in whole days: the 10th to the 16th at the same time of day is 6 days
        // plus one, which is 7.
        long customDays = (params.getFechaFin().getTime() - params.getFechaInicio().getTime()) / 86400000L + 1;
        for (int i = 0; i < 8; i++) {
            Calendar c = Calendar.getInstance();
            c.setTime(DateUtils.startOfDay(params.getFechaInicio()));
            int shift = i - 3;
            switch (params.getRango()) {
                case 1: c.add(Calendar.YEAR, shift); break;
                case 2: c.add(Calendar.MONTH, shift); break;
                case 3: c.add(Calendar.DATE, 7 * shift); break;
                // For a custom range the offset is customDays times the shift, so the first
                // boundary of a 7-day range is 21 days back.
                default: c.add(Calendar.DATE, (int) (customDays * shift)); break;
            }
            desde[i] = c.getTime();
        }
        // One query spans the first boundary to the last, and each window then filters the result
        // by date.
        List<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(context).getMovimientoDao()
                .listByAccountsDates(params.getCuentaId(), desde[0], desde[7], 0, false);
        for (int i = 0; i < 7; i++) {
            BigDecimal monto = BigDecimal.ZERO;
            for (DTMovimiento movimiento : movimientos) {
                Date fecha = movimiento.getMovimientoFecha();
                // A movement exactly on a boundary counts only for the later window.
                if (movimiento.getMovimientoCategoriaTipo() == 1 || fecha.before(desde[i]) || !fecha.before(desde[i + 1])) continue;
                BigDecimal conSigno = movimiento.getMovimientoMontoConSigno();
                if (tipo == 2 || (tipo == 1 && conSigno.signum() < 0) || (tipo == 3 && conSigno.signum() > 0)) {
                    monto = monto.add(tipo == 2 ? conSigno : conSigno.abs());
                }
            }
            entries.add(new BarEntry(i, monto.floatValue()));
            // The window's last day is one day before the next boundary and is used in the range
            // label: a week from 5 March shows 5/3-11/3.
            Date fin = new Date(desde[i + 1].getTime() - 86400000L);
            switch (params.getRango()) {
                case 1: labels.add(String.valueOf(DateUtils.getYear(desde[i]))); break;
                case 2: labels.add(DateUtils.getMonthName(desde[i]).substring(0, 3)); break;
                default: labels.add(DateUtils.getDayOfMonth(desde[i]) + "/" + (DateUtils.getMonth(desde[i]) + 1) + "-"
                        + DateUtils.getDayOfMonth(fin) + "/" + (DateUtils.getMonth(fin) + 1)); break;
            }
        }
        return new DTChartParms(12, null, null, null, null, null, entries, labels, null, null);
    }

    private static boolean sameMonth(Date fecha, Calendar month) {
        Calendar c = Calendar.getInstance();
        c.setTime(fecha);
        return c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH);
    }

    /**
     * Positive amounts get a leading plus, while zero and negative amounts are returned just as
     * formatAmount gives them.
     */
    private static String signed(BigDecimal monto) {
        String text = FinanzasUtil.formatAmount(monto);
        return monto.compareTo(BigDecimal.ZERO) > 0 ? "+" + text : text;
    }

    /**
     * Matches on both year and day of year, so 1 January of two different years does not count as
     * the same day.
     */
    private static boolean sameDay(Date fecha, Calendar day) {
        Calendar c = Calendar.getInstance();
        c.setTime(fecha);
        return c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
