/*
 * Expands scheduled movements into dated occurrences. Frequency codes are 1 annual, 2 monthly, 3
 * weekly, 4 daily and 5 once. For each schedule the code picks a start date: the schedule's own
 * day, month and year, or one period after the last movement already generated for it. It then
 * steps period by period and keeps only the dates that pass its bounds. generarMovimientos either
 * previews one schedule or writes real movements and their tags for all enabled schedules.
 * movimientosPendientes only lists the upcoming occurrences for one account. In preview mode
 * crearMovimiento adds to the shared resultado list, so a caller must give that list a new value
 * before asking for previews.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.Entidades.Moneda;
import com.fentavo.expenless.Entidades.Movimiento;
import com.fentavo.expenless.Entidades.MovimientoEtiqueta;
import com.fentavo.expenless.Entidades.MovimientoProgramado;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ManagerMPLogica {
    private final FinanzasDataBase finanzasDataBase;
    /**
     * This accumulator is shared between the public methods and crearMovimiento. The preview path
     * of generarMovimientos and every call of movimientosPendientes replace it with a new list. A
     * non-preview run neither resets it nor adds to it, so it returns the list left by an earlier
     * call on this instance, or null if there was none.
     */
    List<DTMovimiento> resultado;

    public ManagerMPLogica(FinanzasDataBase finanzasDataBase){
        this.finanzasDataBase = finanzasDataBase;
    }

    /**
     * In preview mode only the given schedule is expanded, with no enabled-date filter, and
     * nothing is written. Otherwise every enabled schedule from the database is expanded, and each
     * occurrence on or after its enabled date is inserted.
     */
    public List<DTMovimiento> generarMovimientos(boolean isPrevisualizar, MovimientoProgramado movimientoProgramado){
        List<MovimientoProgramado> movimientoProgramados;
        if (isPrevisualizar) {
            resultado = new ArrayList<DTMovimiento>();
            movimientoProgramados = new ArrayList<MovimientoProgramado>();
            movimientoProgramados.add(movimientoProgramado);
        }
        //If it's not a preview, get the enabled recurring movements from db
        else {
            movimientoProgramados = finanzasDataBase.getMovimientoProgramadoDao().getAllHabilitados();
        }

        //Now loop the trnx
        for (MovimientoProgramado mp : movimientoProgramados) {
            Cuenta mainCuenta = finanzasDataBase.getCuentaDao().findById(mp.getMovimientoProgramadoCuentaId());
            // The schedule's account gives the currency. Its symbol is passed to crearMovimiento
            // for each occurrence.
            Moneda mainMoneda = finanzasDataBase.getMonedaDao().findById(mainCuenta.getCuentaMonedaId());

            Date dateInMPro = FuncionesFecha.createDate(mp.getMovimientoProgramadoDia(),
                    mp.getMovimientoProgramadoMes(),
                    mp.getMovimientoProgramadoAnio());

            //Last movimiento generado db
            DTMovimiento lastGeneratedMov = finanzasDataBase.getMovimientoDao()
                    .getMaxMovimientoProgramadosById(mp.getMovimientoProgramadoId());
            //Compare the date in MP with the last generated movimientoProgramado , will use the greatest date
            boolean avanzarPeriodo = false;
            if (lastGeneratedMov != null) {
                Date dateInLastMov = lastGeneratedMov.getMovimientoFecha();
                // If a movement already exists on or after the schedule's date, counting restarts
                // from that movement and moves one period ahead. Example: a monthly schedule dated
                // Jan 15 whose last movement is Mar 15 starts at Apr 15, so Mar 15 is not created
                // again.
                if (FuncionesFecha.compararFechas(dateInLastMov, dateInMPro) >= 0) {
                    dateInMPro = dateInLastMov;
                    avanzarPeriodo = true;
                }
            }

            Calendar calendar = Calendar.getInstance();
            Date today = calendar.getTime();
            Date finMPro = mp.getMovimientoProgramadoFin();
            // The upper bound becomes the schedule's end date when that date is earlier than now.
            // The bound is not changed for one-time schedules.
            if (mp.getMovimientoProgramadoFrecuencia() != 5 && finMPro != null && FuncionesFecha.compararFechas(finMPro, today) < 0) {
                today = finMPro;
            }

            // Each periodic case builds candidate dates from offset 0 through the count given by
            // FuncionesFecha, inclusive. Any candidate after the bound is still dropped, so the
            // count alone never decides what is created.
            switch (mp.getMovimientoProgramadoFrecuencia()) {
                case 1: //annual
                    //If it has movimientos generated already, add one year to its date
                    if(avanzarPeriodo){
                        dateInMPro = FuncionesFecha.addYear(dateInMPro,1);
                    }
                    int years = FuncionesFecha.getAnios(dateInMPro, today);
                    for (int i = 0; i <= years; i++) {
                        //Calc the new date for movimientoProgramado
                        Date nextYearMov = FuncionesFecha.addYear(dateInMPro, i);
                        //Don't generate for dates after today
                        if (FuncionesFecha.compararFechas(nextYearMov, today) <= 0) {
                            //In case it is not a preview, we have to generate only from the
                            //enabled date in the MovProg
                            if (isPrevisualizar || FuncionesFecha.compararFechas(nextYearMov, mp.getMovimientoProgramadoFechaHabilitado()) >= 0) {
                                // Preview shows every candidate up to the bound. Real generation
                                // skips the dates before the schedule was enabled.
                                crearMovimiento(mp,nextYearMov,isPrevisualizar,mainMoneda.getMonedaSimbolo());
                            }
                        }
                    }
                    break;
                case 2: //monthly
                    //If it has movimientos generated already, add one month to its date
                    if(avanzarPeriodo){
                        dateInMPro = FuncionesFecha.addMonth(dateInMPro,1);
                    }
                    // Example: start Apr 15, bound Jun 20. The candidates are Apr 15, May 15 and
                    // Jun 15, and a further month would fail the check against the bound.
                    int months = FuncionesFecha.calcularCantidadMeses(dateInMPro, today);
                    for (int i = 0; i <= months; i++) {
                        Date nextMonthMov = FuncionesFecha.addMonth(dateInMPro, i);
                        if (FuncionesFecha.compararFechas(nextMonthMov, today) <= 0) {
                            if (isPrevisualizar || FuncionesFecha.compararFechas(nextMonthMov, mp.getMovimientoProgramadoFechaHabilitado()) >= 0) {
                                crearMovimiento(mp,nextMonthMov,isPrevisualizar,mainMoneda.getMonedaSimbolo());
                            }
                        }
                    }
                    break;
                case 3: //weekly
                    //If it has movimientos already , add 1 week from the last one generated
                    if(avanzarPeriodo){
                        dateInMPro = FuncionesFecha.addWeek(dateInMPro,1);
                    }

                    int weeks = FuncionesFecha.getSemanas(dateInMPro, today);
                    for (int i = 0; i <= weeks; i++) {
                        Date nextWeekMov = FuncionesFecha.addWeek(dateInMPro, i);
                        if (FuncionesFecha.compararFechas(nextWeekMov, today) <= 0) {
                            if (isPrevisualizar || FuncionesFecha.compararFechas(nextWeekMov, mp.getMovimientoProgramadoFechaHabilitado()) >= 0) {
                                crearMovimiento(mp,nextWeekMov,isPrevisualizar,mainMoneda.getMonedaSimbolo());
                            }
                        }
                    }
                    break;
                case 4: //daily
                    //If it has movimientos already , add 1 day from the last one generated
                    if(avanzarPeriodo){
                        dateInMPro = FuncionesFecha.addDay(dateInMPro,1);
                    }
                    // The day count comes back as a long and is narrowed to int for the loop.
                    int days = (int) FuncionesFecha.calcularCantidadDias(dateInMPro, today);
                    for (int i = 0; i <= days; i++) {
                        Date nextDayMov = FuncionesFecha.addDay(dateInMPro, i);
                        if (FuncionesFecha.compararFechas(nextDayMov, today) <= 0) {
                            if (isPrevisualizar || FuncionesFecha.compararFechas(nextDayMov, mp.getMovimientoProgramadoFechaHabilitado()) >= 0) {
                                crearMovimiento(mp,nextDayMov,isPrevisualizar,mainMoneda.getMonedaSimbolo());
                            }
                        }
                    }
                    break;
                case 5: //once
                    // The date is rebuilt from the schedule itself, not from the last movement.
                    // The occurrence is created only when no movement exists for the schedule, its
                    // date is strictly before the bound (< 0 where the other cases allow
                    // equality), and the schedule's enabled flag is set.
                    Date onceMov = FuncionesFecha.createDate(mp.getMovimientoProgramadoDia(),
                            mp.getMovimientoProgramadoMes(),
                            mp.getMovimientoProgramadoAnio());
                    //Only if no movimiento was generated yet (avoids duplicates when generating multiple times)
                    if(lastGeneratedMov==null){
                        if (FuncionesFecha.compararFechas(onceMov, today) < 0) {
                            if (mp.isMovimientoProgramadoHabilitado()) {
                                crearMovimiento(mp,onceMov,isPrevisualizar,mainMoneda.getMonedaSimbolo());
                            }
                        }
                    }
                    break;
            }

        }
        return resultado;
    }
    
    /**
     * The tags of the schedule are read first in both modes. Preview builds a display object with
     * subcategory fields and adds it to resultado. Otherwise it inserts a movement and then one
     * tag link per tag. The occurrence date is used as both the movement date and its creation
     * date.
     */
    public void crearMovimiento(MovimientoProgramado mp , Date fecha, boolean isPrevisualizar,String monedaSimbolo){
        //Extract tags from movimientoprogramado
        List<DTEtiqueta> dtEtiquetaList = finanzasDataBase.getMovimientProgEtiquetaDao().findByMovimentoId(mp.getMovimientoProgramadoId());

        if(isPrevisualizar){
            DTMovimiento movimiento = new DTMovimiento();
            movimiento.setMovimientoFecha(fecha);
            movimiento.setMovimientoFechaCreacion(fecha);
            movimiento.setMovimientoCuentaId(mp.getMovimientoProgramadoCuentaId());
            movimiento.setMovimientoSubCategoriaId(mp.getMovimientoProgramadoSubCategoriaId());

            // The subcategory is looked up only for preview, to copy its icon, colors, colorful
            // flag and name.
            SubCategoria subCategoria = finanzasDataBase.getSubCategoriaDao().findById(mp.getMovimientoProgramadoSubCategoriaId());

            movimiento.setMovimientoSubCategoriaIcono(subCategoria.getSubCategoriaIcono());
            movimiento.setMovimientoSubCategoriaColor(subCategoria.getSubCategoriaColor());
            movimiento.setMovimientoSubCategoriaColorLight(subCategoria.getSubCategoriaColorLight());
            movimiento.setMovimientoSubCategroiaIsColorful(subCategoria.isSubCategoriaIconIsColorful());
            movimiento.setMovimientoSubCategoriaNombre(subCategoria.getSubCategoriaNombre());

            movimiento.setMovimientoMonto(mp.getMovimientoProgramadoMonto());
            movimiento.setMovimientoNombre(mp.getMovimientoProgramadoNombre());
            movimiento.setMovimientoDescripcion(mp.getMovimientoProgramadoDescripcion());
            movimiento.setMovimientoMoneda(mp.getMovimientoProgramadoMoneda());
            movimiento.setMovimientoMovimientoProgramadoId(mp.getMovimientoProgramadoId());
            movimiento.setMovimientoSigno(mp.getMovimientoProgramadoSigno());
            movimiento.setEtiquetas(dtEtiquetaList);

            resultado.add(movimiento);
        }
        else{
            Movimiento movimiento = new Movimiento();
            movimiento.setMovimientoFecha(fecha);
            movimiento.setMovimientoFechaCreacion(fecha);
            movimiento.setMovimientoCuentaId(mp.getMovimientoProgramadoCuentaId());
            movimiento.setMovimientoSubCategoriaId(mp.getMovimientoProgramadoSubCategoriaId());
            movimiento.setMovimientoMonto(mp.getMovimientoProgramadoMonto());
            movimiento.setMovimientoNombre(mp.getMovimientoProgramadoNombre());
            movimiento.setMovimientoDescripcion(mp.getMovimientoProgramadoDescripcion());
            movimiento.setMovimientoMoneda(mp.getMovimientoProgramadoMoneda());
            movimiento.setMovimientoMovimientoProgramadoId(mp.getMovimientoProgramadoId());
            movimiento.setMovimientoSigno(mp.getMovimientoProgramadoSigno());

            // The movement is inserted before its tag links because each link needs the new row
            // id, narrowed here from long to int.
            long id = finanzasDataBase.getMovimientoDao().insertMovimiento(movimiento);
            int idMovimiento = (int)id;

            //Generate tag registers for each dtetiquetalist
            for(DTEtiqueta etiqueta : dtEtiquetaList){
                //Creo el movimientoEtiqueta
                MovimientoEtiqueta movimientoEtiqueta = new MovimientoEtiqueta(etiqueta.getEtiquetaId(),idMovimiento);
                finanzasDataBase.getMovimientoEtiquetaDao().insertAll(movimientoEtiqueta);
            }
        }
    }

    /**
     * A signo of 0 takes every enabled schedule of the account, and any other value keeps only the
     * schedules with that sign. The method returns occurrences on or after desde and before
     * dateTo, and before the schedule's end date if it has one. It always calls crearMovimiento in
     * preview mode, so nothing is written.
     */
    public List<DTMovimiento> movimientosPendientes(int cuentaId, Date dateFrom, Date dateTo, int signo){
        resultado = new ArrayList<DTMovimiento>();

        List<MovimientoProgramado> movProgPendientes;
        if(signo == 0)
            movProgPendientes = finanzasDataBase.getMovimientoProgramadoDao().getAllHabilitadosByCuenta(cuentaId);
        else{
            movProgPendientes = finanzasDataBase.getMovimientoProgramadoDao().getAllHabilitadosByCuentaAndSigno(cuentaId,signo);
        }

        // The account is read once because every schedule here belongs to cuentaId. Its currency
        // is then read inside the loop for each schedule.
        Cuenta mainCuenta = finanzasDataBase.getCuentaDao().findById(cuentaId);

        for(MovimientoProgramado mp : movProgPendientes){
            Moneda mainMoneda = finanzasDataBase.getMonedaDao().findById(mainCuenta.getCuentaMonedaId());
            //Last movimiento generado db
            DTMovimiento lastGeneratedMov = finanzasDataBase.getMovimientoDao()
                    .getMaxMovimientoProgramadosByIdAndDate(mp.getMovimientoProgramadoId(),mp.getMovimientoProgramadoFechaHabilitado());
            //Start from the last generated movimiento, or from the date in MP if none
            Date dateInMP;
            // The lookup is given the schedule's enabled date. When a movement is found, counting
            // starts one period after it, and otherwise at the schedule's own date.
            if (lastGeneratedMov != null) {
                dateInMP = lastGeneratedMov.getMovimientoFecha();
            }
            else{
                dateInMP = FuncionesFecha.createDate(mp.getMovimientoProgramadoDia(),
                        mp.getMovimientoProgramadoMes(),
                        mp.getMovimientoProgramadoAnio());
            }

            Date desde = dateFrom;
            // With no start given, the range begins at today with its time part zeroed, so
            // occurrences earlier today still count.
            if(desde == null){
                Calendar cale = Calendar.getInstance();
                Date today = cale.getTime();
                desde = FuncionesFecha.getZeroTimeDate(today);
            }
            // Get end date
            Date dateTo2 = mp.getMovimientoProgramadoFin();
            // Without a schedule end date, the end check reuses dateTo and becomes the same as the
            // range check.
            if(dateTo2 == null){
                dateTo2 = dateTo;
            }


            switch (mp.getMovimientoProgramadoFrecuencia()) {
                case 1: //annual
                    //If it has movimientos generated already, add one year to its date
                    if(lastGeneratedMov!=null){
                        dateInMP = FuncionesFecha.addYear(dateInMP,1);
                    }
                    // Counts run up to dateTo. Example: monthly start Jan 10, desde Mar 1 and
                    // dateTo Jun 1 with no end date give Mar 10, Apr 10 and May 10, while Jan and
                    // Feb fall before desde.
                    int years = FuncionesFecha.getAnios(dateInMP, dateTo);
                    for (int i = 0; i <= years; i++) {
                        //Calc the new date for movimientoProgramado
                        Date nextYearMov = FuncionesFecha.addYear(dateInMP, i);
                        //Only generate dates within the requested range and before the end date
                        if (FuncionesFecha.compararFechas(nextYearMov, desde) >= 0 && FuncionesFecha.compararFechas(nextYearMov, dateTo) < 0 && FuncionesFecha.compararFechas(nextYearMov,dateTo2) < 0) {
                            // Passing true keeps the occurrence as a preview object in resultado
                            // instead of inserting it.
                            crearMovimiento(mp,nextYearMov,true,mainMoneda.getMonedaSimbolo());
                        }
                    }
                    break;
                case 2: //monthly
                    //If it has movimientos generated already, add one month to its date
                    if(lastGeneratedMov!=null){
                        dateInMP = FuncionesFecha.addMonth(dateInMP,1);
                    }
                    int months = FuncionesFecha.calcularCantidadMeses(dateInMP, dateTo);
                    for (int i = 0; i <= months; i++) {
                        Date nextMonthMov = FuncionesFecha.addMonth(dateInMP, i);
                        if (FuncionesFecha.compararFechas(nextMonthMov, desde) >= 0 & FuncionesFecha.compararFechas(nextMonthMov, dateTo) < 0 &&  FuncionesFecha.compararFechas(nextMonthMov, dateTo2) < 0) {
                            crearMovimiento(mp,nextMonthMov,true,mainMoneda.getMonedaSimbolo());
                        }
                    }
                    break;
                case 3: //weekly

                    //If it has movimientos already , add 1 week from the last one generated
                    if(lastGeneratedMov!=null){
                        dateInMP = FuncionesFecha.addWeek(dateInMP,1);
                    }


                    int weeks = FuncionesFecha.getSemanas(dateInMP, dateTo);
                    for (int i = 0; i <= weeks; i++) {
                        Date nextWeekMov = FuncionesFecha.addWeek(dateInMP, i);
                        if (FuncionesFecha.compararFechas(nextWeekMov, desde) >= 0 && FuncionesFecha.compararFechas(nextWeekMov, dateTo) < 0 && FuncionesFecha.compararFechas(nextWeekMov, dateTo2) < 0) {
                            crearMovimiento(mp,nextWeekMov,true,mainMoneda.getMonedaSimbolo());
                        }
                    }
                    break;
                case 4: //daily
                    //If it has movimientos already , add 1 day from the last one generated
                    if(lastGeneratedMov!=null){
                        dateInMP = FuncionesFecha.addDay(dateInMP,1);
                    }
                    int days = (int) FuncionesFecha.calcularCantidadDias(dateInMP, dateTo);
                    for (int i = 0; i <= days; i++) {
                        Date nextDayMov = FuncionesFecha.addDay(dateInMP, i);
                        if (FuncionesFecha.compararFechas(nextDayMov, desde) >= 0 && FuncionesFecha.compararFechas(nextDayMov, dateTo) < 0 && FuncionesFecha.compararFechas(nextDayMov, dateTo2) < 0) {
                            crearMovimiento(mp,nextDayMov,true,mainMoneda.getMonedaSimbolo());
                        }
                    }
                    break;
                case 5: //once
                    Date onceMov = FuncionesFecha.createDate(mp.getMovimientoProgramadoDia(),
                            mp.getMovimientoProgramadoMes(),
                            mp.getMovimientoProgramadoAnio());
                    //Only if no movimiento was generated yet (avoids duplicates when generating multiple times)
                    if(lastGeneratedMov==null){
                        // For a one-time schedule the end date is inclusive (<= 0), while the
                        // periodic cases treat it as exclusive.
                        if (FuncionesFecha.compararFechas(onceMov, desde) >= 0 && FuncionesFecha.compararFechas(onceMov, dateTo) < 0 && FuncionesFecha.compararFechas(onceMov, dateTo2) <= 0) {
                            if (mp.isMovimientoProgramadoHabilitado()) {
                                crearMovimiento(mp,onceMov,true,mainMoneda.getMonedaSimbolo());
                            }
                        }
                    }
                    break;
            }

        }
        return resultado;
    }
}
