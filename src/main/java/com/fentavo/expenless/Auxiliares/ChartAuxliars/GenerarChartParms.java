/*
 * Builds the DTChartParms objects that line, bar and pie charts are drawn from, using movement
 * data read through the FinanzasDataBase DAOs. The line-chart builders walk a date range either
 * month by month, with one DAO sum per month, or day by day, matching a preloaded movement list
 * against each day. They keep a running total so each point shows the accumulated amount, while a
 * parallel text list holds that step's own change. The bar-chart builders shift a base period by
 * years, months, weeks or fixed day blocks and query one amount per bucket; the evolution chart
 * gets each amount through devolverMonto. The pie builders turn category amounts into percentages
 * and fold small ones into one slice. All methods are static and share no state, and every query
 * goes through the database instance obtained from the passed context.
 */
package com.fentavo.expenless.Auxiliares.ChartAuxliars;

import android.content.Context;
import android.content.res.Resources;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ManagerMovimiento;
import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GenerarChartParms {

    // tipoChart: 1 = gastos, 2 = ahorros, 3 = ingresos
    public static DTChartParms datosGastosCubicChart(DTParams params, String monedaSimbolo, Context context, int tipoChart){
        // montoIngresoPeriodo holds the amount for the current step (a month or a day) and
        // montoIngresoAcumulado holds the running total plotted as y. The same names are used for
        // expenses, savings and income.
        float montoIngresoPeriodo = 0f;
        float montoIngresoAcumulado = 0f;

        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> etiquetas = new ArrayList<String>();
        ArrayList<String> etiquetasValor = new ArrayList<String>();
        ArrayList<String> textosValor = new ArrayList<String>();

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        // The initial balance is read for every chart type but only feeds the savings starting
        // point below.
        float saldoInicial = db.getCuentaDao().getCuentaDT(params.getCuentaId()).getCuentaSaldoIni().floatValue();

        // Savings start from the account balance accumulated before the period
        if(tipoChart == 2){
            // Savings before the period are summed from 1 January 1900 up to fechaInicio. With an
            // initial balance of 1000 and 250 of prior savings, the total starts at 1250 before
            // the first month is added. Types 1 and 3 start from zero.
            float montoAhorroAnterior = db.getMovimientoDao().getMontoAhorroBetweenDates(params.getCuentaId(), FuncionesFecha.createDate(1,1,1900), params.getFechaInicio());
            montoIngresoAcumulado = saldoInicial + montoAhorroAnterior;
        }

        // Rango 1 draws 13 monthly points; every other rango takes the daily path below.
        if(params.getRango() == 1){
            for (int i = 0; i <= 12 ; i++){
                // Each step shifts fechaInicio by i months, so the day of month of fechaInicio
                // carries into every step.
                Date fecha = FuncionesFecha.addMonth(params.getFechaInicio(), i);
                Date fechaInicioMes = FuncionesFecha.getLastDateOfMonth(fecha, context);
                // fechaInicioMes holds the month's last date, and adding a day gives the end bound
                // of the query window.
                Date fechaFinMes = FuncionesFecha.addDay(fechaInicioMes,1);

                switch (tipoChart){
                    case 1:
                        // Sign -1 sums outgoing movements and sign 1 sums incoming ones.
                        montoIngresoPeriodo = db.getMovimientoDao().getMontoBetweenDates(-1,params.getCuentaId(), fecha, fechaFinMes);
                        montoIngresoAcumulado += montoIngresoPeriodo;

                        break;
                    case 3:
                        montoIngresoPeriodo = db.getMovimientoDao().getMontoBetweenDates(1,params.getCuentaId(), fecha, fechaFinMes);
                        montoIngresoAcumulado += montoIngresoPeriodo;

                        break;
                    case 2:
                        montoIngresoPeriodo = db.getMovimientoDao().getMontoAhorroBetweenDates(params.getCuentaId(), fecha, fechaFinMes);
                        montoIngresoAcumulado += montoIngresoPeriodo;

                        break;
                }

                String mes = FuncionesFecha.getMonthString(fecha);

                etiquetas.add(mes.substring(0,3));
                // x is the month index from 0 to 12 and y is the running total, not the month's
                // own amount; the month's own amount goes into textosValor.
                entries.add(new Entry(i,montoIngresoAcumulado));
                // etiquetasValor pairs the 1-based step number with the full month string, while
                // etiquetas keeps only its first three characters, so substring(0,3) needs a month
                // string of at least three characters.
                etiquetasValor.add( (i+1) + " " + mes);

                // The step amount is truncated toward zero before formatting, so 1250.7 becomes
                // 1250. The plus test uses the float, so 0.4 still gets a "+" in front of the
                // formatted 0.
                String resultado = Funciones.convertNumberToString((int) montoIngresoPeriodo);
                if(montoIngresoPeriodo > 0) resultado = "+" + resultado;
                textosValor.add(resultado);
            }

        }else{
            // The daily path loads every movement of the account in the period once and then
            // rescans that list for each day, so the cost is days times movements.
            List<DTMovimiento> listaMovimientos = db.getMovimientoDao().getMovimientosDTBetweenDates(params.getCuentaId(),params.getFechaInicio(),params.getFechaFin());
            // Year, month and day are set on each movement before compararFechasDT compares it
            // with the per-day DTMovimiento built by ManagerMovimiento.armarMov.
            for (DTMovimiento movimiento : listaMovimientos) {
                movimiento.setMovimientoFechaAnio(FuncionesFecha.getYear(movimiento.getMovimientoFecha()));
                movimiento.setMovimientoFechaMes(FuncionesFecha.getMonth(movimiento.getMovimientoFecha()));
                movimiento.setMovimientoFechaDia(FuncionesFecha.getDay(movimiento.getMovimientoFecha()));
            }

            Date fechaFin = params.getFechaFin();
            Date primeraFecha = params.getFechaInicio();
            DTMovimiento fechaDeComparacion;
            Date fechaActual;

            // The end date is the day after the period, so a 31-day period gives 31 and days 0 to
            // 30 are drawn.
            int cantidadDias = (int)FuncionesFecha.calcularCantidadDias(primeraFecha,fechaFin);

            for (int i = 0; i < cantidadDias; i++){
                fechaActual = FuncionesFecha.addDay(primeraFecha,i);
                fechaDeComparacion = ManagerMovimiento.armarMov(fechaActual);

                // The day's amount resets for each day, while the running total keeps growing
                // across days.
                montoIngresoPeriodo = 0f;
                boolean seEncontroFecha = false;

                for (DTMovimiento movimiento : listaMovimientos) {
                    int valorComparador = FuncionesFecha.compararFechasDT(movimiento, fechaDeComparacion);

                    if(valorComparador == 0){
                        switch (tipoChart){
                            case 1:
                                // Expense and income charts count only movements of the matching
                                // sign.
                                if(movimiento.getMovimientoSigno() == -1){
                                    montoIngresoAcumulado += movimiento.getMovimientoMonto();
                                    montoIngresoPeriodo += movimiento.getMovimientoMonto();
                                    seEncontroFecha = true;
                                }
                                break;
                            case 3:
                                if(movimiento.getMovimientoSigno() == 1){
                                    montoIngresoAcumulado += movimiento.getMovimientoMonto();
                                    montoIngresoPeriodo += movimiento.getMovimientoMonto();
                                    seEncontroFecha = true;
                                }
                                break;
                            case 2:
                                // The savings chart counts every movement with its sign applied,
                                // so an expense of 30 and an income of 100 on one day give +70.
                                montoIngresoAcumulado += movimiento.getMovimientoMonto() * movimiento.getMovimientoSigno();
                                montoIngresoPeriodo += movimiento.getMovimientoMonto() * movimiento.getMovimientoSigno();
                                seEncontroFecha = true;
                                break;

                        }

                    }
                }

                // A point is added only on days that had a counted movement, so entries can skip
                // days while x stays the day index. Labels and texts are still added for every
                // day, so they line up with day indexes rather than with entries.
                if(seEncontroFecha) entries.add(new Entry(i,montoIngresoAcumulado));

                int dia = FuncionesFecha.getDay(fechaActual);

                // Rango 2 labels by day number alone. Other rangos use day/month, with the month
                // shown as getMonth plus one, and the full month name comes from that same number.
                if(params.getRango() == 2){
                    etiquetas.add(String.valueOf(dia));
                    etiquetasValor.add(dia + " " +  FuncionesFecha.getMonthString(fechaActual));
                }
                else{
                    etiquetas.add(FuncionesFecha.getDay(fechaActual) + "/" + (FuncionesFecha.getMonth(fechaActual) + 1));
                    etiquetasValor.add(FuncionesFecha.getDay(fechaActual) + " " +  FuncionesFecha.getMonthFullStringFromNumber((FuncionesFecha.getMonth(fechaActual) + 1)));
                }

                String resultado = Funciones.convertNumberToString((int) montoIngresoPeriodo);
                if(montoIngresoPeriodo > 0) resultado = "+" + resultado;
                textosValor.add(resultado);
            }
        }


        // Type code 13, with only the line entries and the three label lists set and the other
        // slots null.
        DTChartParms parms = new DTChartParms(13,null,null,null,null,entries,null,etiquetas,etiquetasValor,textosValor);
        parms.setMonedaSimbolo(monedaSimbolo);

        // Above 15 entries the intercalated flag is set. On the daily path this counts only days
        // that produced an entry, not all days in the period.
        if(parms.getEntries().size() > 15) parms.setMostrarIntercalado(true);

        return parms;
    }


    // rango: 1 = last 7 days, 2 = last 31 days, 3 = last 13 months
    public static DTChartParms datosAhorroCuentaCubicChart(int cuentaId, Context context, int rango){

        // saldoAcumulado starts from the account's initial balance plus all movements before the
        // window, so every point is an account balance rather than a sum for the period.
        float montoAhorroPeriodo = 0f;
        float saldoAcumulado = 0f;

        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> etiquetas = new ArrayList<String>();
        ArrayList<String> etiquetasValor = new ArrayList<String>();
        ArrayList<String> textosValor = new ArrayList<String>();

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        Cuenta cuenta = db.getCuentaDao().findById(cuentaId);

        // getMinMes gives the lower bound for the prior-balance sum; when it returns null, today
        // is used in its place.
        Date fechaLimite = db.getMovimientoDao().getMinMes(cuentaId);
        Date fechaActual = Calendar.getInstance().getTime();
        Date fechaDesde;

        if(fechaLimite == null) fechaLimite = fechaActual;

        float saldoInicial = cuenta.getCuentaSaldoInicial();

        // Rango 3 starts on the first day of the month twelve months back. With 13 steps the last
        // point is the current month, so if today is in March the steps run from March of last
        // year through this March.
        if(rango == 3){
            fechaDesde = FuncionesFecha.getFirstDateOfMonth(fechaActual, context);
            fechaDesde = FuncionesFecha.addMonth(fechaDesde, -12);
            float montoAhorroAnterior = db.getMovimientoDao().getMontoTotalBetweenDates(cuentaId ,fechaLimite, fechaDesde);

            saldoAcumulado = saldoInicial + montoAhorroAnterior;


            for (int i = 0; i <= 12 ; i++){
                Date fecha = FuncionesFecha.addMonth(fechaDesde, i);
                Date fechaInicioMes = FuncionesFecha.getLastDateOfMonth(fecha, context);
                Date fechaFinMes = FuncionesFecha.addDay(fechaInicioMes,1);

                montoAhorroPeriodo = 0f;

            // Each month loads its movements and sums their signed amounts here instead of using a
            // DAO total.
            List<DTMovimiento> montoAhorrosBetweenDates = db.getMovimientoDao().getMovimientosDTBetweenDates(cuentaId, fecha , fechaFinMes);

                for (DTMovimiento movimiento : montoAhorrosBetweenDates) {
                    // Sign times amount lowers the balance for outgoing movements, so an income of
                    // 200 and an expense of 50 give +150 for the month.
                    saldoAcumulado += movimiento.getMovimientoSigno() * movimiento.getMovimientoMonto();
                    montoAhorroPeriodo += movimiento.getMovimientoSigno() * movimiento.getMovimientoMonto();
                }

                String mes = FuncionesFecha.getMonthString(fecha);

                etiquetas.add(mes.substring(0,3));
                // Monthly points are always added, even for months with no movements.
                entries.add(new Entry(i, saldoAcumulado));
                // Unlike the expense chart, etiquetasValor here holds only the month name, without
                // a step number.
                etiquetasValor.add( mes);

                String resultado = Funciones.convertNumberToString((int) montoAhorroPeriodo);
                if(montoAhorroPeriodo > 0) resultado = "+" + resultado;
                textosValor.add(resultado);
            }

        }else{


            // Day windows start at midnight 30 or 6 days before today and end at the current time;
            // any other rango uses today itself as the start.
            if(rango == 2) fechaDesde = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(fechaActual, -30));
            else if (rango == 1) fechaDesde = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(fechaActual, -6));
            else fechaDesde = fechaActual;

            // Movements from the earliest month up to the window start form the balance carried
            // into the first day.
            float montoAhorroAnterior = db.getMovimientoDao().getMontoTotalBetweenDates(cuentaId, fechaLimite, fechaDesde);

            saldoAcumulado = saldoInicial + montoAhorroAnterior;

            List<DTMovimiento> listaMovimientos = db.getMovimientoDao().getMovimientosDTBetweenDates(cuentaId, fechaDesde, fechaActual);

            Date fechaActualIteracion;

            int cantidadDias = (int)FuncionesFecha.calcularCantidadDias(fechaDesde,fechaActual);

            // Every day gets an entry even without movements, so the line stays flat across empty
            // days instead of skipping them.
            for (int i = 0; i < cantidadDias; i++){
                fechaActualIteracion = FuncionesFecha.addDay(fechaDesde,i);

                montoAhorroPeriodo = 0f;

                for (DTMovimiento movimiento : listaMovimientos) {
                    // compararFechas works on the raw movement date and the iteration date; the
                    // year, month and day fields that the other daily chart fills are not used
                    // here.
                    int valorComparador = FuncionesFecha.compararFechas(movimiento.getMovimientoFecha(), fechaActualIteracion);

                    if(valorComparador == 0){
                        saldoAcumulado += movimiento.getMovimientoMonto() * movimiento.getMovimientoSigno();
                        montoAhorroPeriodo += movimiento.getMovimientoMonto() * movimiento.getMovimientoSigno();
                    }
                }

                entries.add(new Entry(i,saldoAcumulado));

                int dia = FuncionesFecha.getDay(fechaActualIteracion);

                etiquetas.add(String.valueOf(dia));
                etiquetasValor.add(dia + " " +  FuncionesFecha.getMonthString(fechaActualIteracion));

                String resultado = Funciones.convertNumberToString((int) montoAhorroPeriodo);
                if(montoAhorroPeriodo > 0) resultado = "+" + resultado;
                textosValor.add(resultado);
            }
        }

        DTChartParms parms = new DTChartParms(13,null,null,null,null,entries,null,etiquetas,etiquetasValor,textosValor);
        // Only the 31-day range sets the intercalated flag. The currency symbol comes from the
        // account rather than from a parameter.
        if(rango == 2) parms.setMostrarIntercalado(true);
        parms.setMonedaSimbolo(cuenta.getCuentaMonedaSimbolo());

        return parms;
    }


    public static DTChartParms datosBalanceBarChart( DTParams params,  Context context, int categoriaId, int cantidad){
        // entries stays empty; the bar values travel in the gastos and ingresos lists instead.
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> etiquetas = new ArrayList<String>();
        ArrayList<java.math.BigDecimal> gastos = new ArrayList<>();
        ArrayList<java.math.BigDecimal> ingresos = new ArrayList<>();

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        int rango = params.getRango();

        float montoGasto;
        float montoIngreso;


        // Both branches run cantidad + 1 times.
        if (rango == 1) {

            for (int i = 0; i <= cantidad; i++){

                // Rango 1 shifts the whole period by i - cantidad + 3 years, so with cantidad 4
                // the offsets are -1, 0, 1, 2 and 3. No labels are added in this branch.
                Date primeraFecha = FuncionesFecha.addYear(params.getFechaInicio() , i - cantidad+3);
                Date segundaFecha = FuncionesFecha.addYear(params.getFechaFin() , i - cantidad+3);
                segundaFecha = FuncionesFecha.getZeroTimeDate(segundaFecha);

                // Both queries use the transfer-excluding DAO sum with flag 1, sign -1 for
                // expenses and sign 1 for income.
                montoGasto = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(-1, params.getCuentaId(), primeraFecha, segundaFecha,1);
                montoIngreso = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(1, params.getCuentaId(), primeraFecha, segundaFecha,1);

                // Going through String.valueOf keeps the float's short decimal form, so 0.1f
                // becomes 0.1 rather than the long binary expansion that new BigDecimal(double)
                // would give.
                gastos.add(new java.math.BigDecimal(String.valueOf(montoGasto)));
                ingresos.add(new java.math.BigDecimal(String.valueOf(montoIngreso)));
            }

        }else{

            for (int i = 0; i <= cantidad; i++){

                // Other rangos step one month at a time around fechaInicio with offset i -
                // cantidad/2, using integer division. Cantidad 6 gives offsets -3 to 3, and
                // cantidad 5 gives -2 to 3.
                Date primeraFecha = FuncionesFecha.addMonth(params.getFechaInicio() , i-cantidad/2);
                // The end bound is midnight of the day after the month's last date, so the window
                // reaches the end of that month.
                Date segundaFecha = FuncionesFecha.addDay( FuncionesFecha.getLastDateOfMonth(primeraFecha, context),1 );
                segundaFecha = FuncionesFecha.getZeroTimeDate(segundaFecha);

                montoGasto = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(-1, params.getCuentaId(), primeraFecha, segundaFecha,1);
                montoIngreso = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(1, params.getCuentaId(), primeraFecha, segundaFecha,1);

                etiquetas .add(FuncionesFecha.getMonthString(primeraFecha).substring(0,3));

                gastos.add(new java.math.BigDecimal(String.valueOf(montoGasto)));
                ingresos.add(new java.math.BigDecimal(String.valueOf(montoIngreso)));
            }
        }


        // Type code 12, with the empty bar entries and the month labels; the amounts are attached
        // through setGastos and setIngresos.
        DTChartParms parms = new DTChartParms(12,null,null,null,null,null,entries, etiquetas,null, null);
        parms.setGastos(gastos);
        parms.setIngresos(ingresos);

        return parms;
    }


    // rango: 1 = year, 2 = month, 3 = week, 4 = custom period
    public static DTChartParms datosEvolucionBarChart( DTParams params,  Context context, int categoriaId, int cantidad) {
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        ArrayList<String> etiquetas = new ArrayList<String>();

        int rango = params.getRango();
        int cantidadDiasDefault = 0;
        float monto;
        Date primeraFecha = null;
        Date segundaFecha = null;

        // The period length in days is used only by case 4, as the size of each block.
        cantidadDiasDefault = (int) FuncionesFecha.calcularCantidadDias(params.getFechaInicio(), params.getFechaFin());

        // This loop makes exactly cantidad buckets, one fewer than the balance chart.
        for (int i = 0; i < cantidad; i++){

            // The offset puts the last bucket at +3, so with cantidad 5 desde runs -1, 0, 1, 2 and
            // 3.
            int desde = i - cantidad+4;

            // For a rango outside 1 to 4, no label is added and both dates stay null for every
            // bucket.
            switch (rango){
                case 1:
                    // Yearly buckets shift both ends by desde years and are labelled with the
                    // start year.
                    primeraFecha = FuncionesFecha.addYear(params.getFechaInicio() , desde );
                    segundaFecha = FuncionesFecha.addYear(params.getFechaFin() , desde );
                    segundaFecha = FuncionesFecha.getZeroTimeDate(segundaFecha);

                    etiquetas.add(String.valueOf(FuncionesFecha.getYear(primeraFecha)));

                    break;

                case 2:
                    primeraFecha = FuncionesFecha.addMonth(params.getFechaInicio() , desde);
                    segundaFecha = FuncionesFecha.addDay( FuncionesFecha.getLastDateOfMonth(primeraFecha, context),1 );
                    segundaFecha = FuncionesFecha.getZeroTimeDate(segundaFecha);

                    etiquetas.add(FuncionesFecha.getMonthString(primeraFecha).substring(0,3));
                    break;

                case 3:
                    // Weekly buckets start at the first date of the shifted week, and the label
                    // shows that day and the day six days later as day/month.
                    primeraFecha = FuncionesFecha.getFirstDateOfWeek(FuncionesFecha.addWeek( params.getFechaInicio(), desde));
                    segundaFecha = FuncionesFecha.addDay(primeraFecha,6);

                    etiquetas.add(FuncionesFecha.getDay(primeraFecha)+ "/" + (FuncionesFecha.getMonth(primeraFecha) + 1) + "-" +
                            FuncionesFecha.getDay(segundaFecha) + "/" + (FuncionesFecha.getMonth(segundaFecha) + 1));

                    // After the label is built, the end moves one more day so the query window
                    // covers all seven days up to the next week's first date.
                    segundaFecha = FuncionesFecha.addDay(segundaFecha, 1);

                    break;

                case 4:
                    // With a 10-day period and desde 0, the bucket starts at fechaInicio, the
                    // label ends at day 9 and the query bound is day 10.
                    primeraFecha = FuncionesFecha.addDay(params.getFechaInicio() , desde * cantidadDiasDefault);
                    // This increment only changes this bucket's end, because desde is recomputed
                    // at the top of each iteration.
                    desde++;
                    segundaFecha = FuncionesFecha.addDay(params.getFechaInicio() , desde * cantidadDiasDefault - 1);


                    etiquetas.add(FuncionesFecha.getDay(primeraFecha)+ "/" + (FuncionesFecha.getMonth(primeraFecha) + 1) + "-" +
                            FuncionesFecha.getDay(segundaFecha) + "/" + (FuncionesFecha.getMonth(segundaFecha) + 1));


                    segundaFecha = FuncionesFecha.addDay(segundaFecha, 1);

                    break;
            }

            // Only the first account id in the params array is used. categoriaId chooses the kind
            // of amount, and params.getCategoriaId() is passed on as the category or subcategory
            // id.
            monto = devolverMonto(context, categoriaId, params.getCuentaId()[0], params.getCategoriaId(),  primeraFecha, segundaFecha);

            // x is the bucket index from 0 to cantidad - 1, which lines up with etiquetas.
            entries.add(new BarEntry(i, monto));
        }

        return new DTChartParms(12,null,null,null,null,null,entries, etiquetas, null, null);
    }


    // categoriaId selects the amount: 1 = gastos, 2 = ahorros, 3 = ingresos, 5 = por categoria, 6 = por subcategoria
    public static float devolverMonto(Context context, int categoriaId, int cuentaId, int subcategoriaId, Date primeraFecha, Date segundaFecha){

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        float monto;

        // Any code other than 1, 2, 3, 5 or 6, including 4, falls to the default and returns 0.
        switch (categoriaId){
            case 1:
                monto = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(-1, cuentaId, primeraFecha, segundaFecha,1);
                break;
            case 3:
                monto = db.getMovimientoDao().getMontoBetweenDatesExcludeTransfers(1, cuentaId, primeraFecha, segundaFecha,1);
                break;
            case 2:
                // Savings use their own DAO sum, with transfers excluded by the same flag 1.
                monto = db.getMovimientoDao().getMontoAhorroBetweenDatesExcludeTransfers(cuentaId,primeraFecha,segundaFecha,1);
                break;
            case 5:
                // Cases 5 and 6 both pass subcategoriaId as the id, for the category query and the
                // subcategory query alike.
                monto = db.getMovimientoDao().getMontoBetweenDatesByCategoria(cuentaId,subcategoriaId,primeraFecha,segundaFecha);
                break;
            case 6:
                monto = db.getMovimientoDao().getMontoBetweenDatesBySubcategoria(cuentaId,subcategoriaId,primeraFecha,segundaFecha);
                break;
            default:
                monto = 0;
        }
        return monto;
    }


    /**
     * Builds a pie of percentages. Slices under 5% are combined into one with an empty label.
     * The legend lists every category.
     */
    public static DTChartParms datosMontoPorSubcategoria(List<DTCategoriaMonto> listaCategorias, Context context){

        ArrayList<PieEntry> entries = new ArrayList<>();


        ArrayList<Integer> colors = new ArrayList<Integer>();

        Resources res = context.getResources();
        float suma = 0;
        float montoCategoria;
        List<LegendEntry> entriesLegenda = new ArrayList<>();

        // The first pass totals all amounts so the second pass can turn each one into a percentage
        // of that total.
        for (DTCategoriaMonto categoria :listaCategorias){
            suma = suma  + categoria.getCategoriaMonto().floatValue();
        }

        boolean otroIngresado = false;
        PieEntry entradaOtro = null;

        for (DTCategoriaMonto categoria :listaCategorias){

            montoCategoria = categoria.getCategoriaMonto().floatValue();

            // Amounts 60, 30, 6 and 4 total 100 and give slices of 60, 30 and 6 plus a combined 4;
            // with 60, 35, 3 and 2 the combined slice is 3 + 2 = 5. If every amount is 0, each
            // percentage is NaN, so neither branch adds a slice and only legend entries are built.
            float porcentajeCategoria = montoCategoria / suma * 100f;

            String nombre = categoria.getCategoriaNombre();


            // The first category under 5% creates the combined slice and gives it its colour.
            // Later small categories only add to its value, so colors holds exactly one colour per
            // slice.
            if((porcentajeCategoria < 5) && !otroIngresado ){
                otroIngresado = true;
                entradaOtro = new PieEntry(porcentajeCategoria,"");
                entries.add(entradaOtro);
                // The colour is found at run time by looking up the category's colour name as a
                // color resource in this package.
                colors.add(context.getResources().getColor(res.getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName())));
            }
            else if(porcentajeCategoria < 5){
                entradaOtro.setY(entradaOtro.getY() + porcentajeCategoria);
            }
            else if(porcentajeCategoria >= 5){
                entries.add(new PieEntry(porcentajeCategoria, nombre));
                colors.add(context.getResources().getColor(res.getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName())));
            }

            // Every category gets a legend entry with its own colour and name, whether or not it
            // has its own slice.
            LegendEntry entry = new LegendEntry();
            entry.formColor = context.getResources().getColor(res.getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName()));
            entry.label = categoria.getCategoriaNombre();

            entriesLegenda.add(entry);

        }

        // Type code 2, with colours, legend entries and pie entries set.
        return new DTChartParms(2,colors,null,entriesLegenda, entries,null,null,null,null,null);
    }


    /**
     * Works like the subcategory pie, but all small slices are combined into one labelled with
     * R.string.word_otro and the type code is 3.
     */
    public static DTChartParms datosMontoPorCategoria(Context context, List<DTCategoriaMonto> listaCategorias){
        Resources res = context.getResources();

        ArrayList<Integer> colors = new ArrayList<Integer>();

        float suma = 0f;

        for (DTCategoriaMonto categoria : listaCategorias){
            suma = suma + categoria.getCategoriaMonto().floatValue();
        }



        List<LegendEntry> entries = new ArrayList<>();
        ArrayList<PieEntry> entriesChart = new ArrayList<PieEntry>();

        boolean otroIngresado = false;
        PieEntry entradaOtro = null;
        float porcentajeCategoria;

        for (DTCategoriaMonto categoria : listaCategorias){
            porcentajeCategoria = categoria.getCategoriaMonto().floatValue() / suma * 100f;
            String nombre = categoria.getCategoriaNombre();

            // Here nombre becomes the R.string.word_otro text before the combined slice is
            // created. Only that slice's label changes; the legend still uses each category's own
            // name, and list order decides which colour the combined slice takes.
            if( porcentajeCategoria < 5 && !otroIngresado){
                nombre = res.getString(R.string.word_otro);

                entradaOtro = new PieEntry(porcentajeCategoria,nombre);
                entriesChart.add(entradaOtro);

                colors.add(res.getColor(res.getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName())));

                otroIngresado = true;

            }
            else if(porcentajeCategoria < 5){
                entradaOtro.setY(entradaOtro.getY() + porcentajeCategoria);
            }
            else if(porcentajeCategoria >= 5){
                entriesChart.add(new PieEntry(porcentajeCategoria, nombre));
                colors.add(res.getColor(res.getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName())));
            }

            LegendEntry entry = new LegendEntry();
            entry.formColor = res.getColor(res.getIdentifier(categoria.getCategoriaColor(), "color", context.getPackageName()));
            entry.label = categoria.getCategoriaNombre();

            entries.add(entry);

        }

        // Type code 3, with the same slot layout as the subcategory pie.
        return new DTChartParms(3,colors,null,entries, entriesChart,null,null,null,null,null);
    }

}
