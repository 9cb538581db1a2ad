/*
 * Groups movement rows for list display and imports exported movements into the database. armarMov
 * builds a movement row from a date. agruparMovimientosPorFecha puts a header row with its group's
 * signed total before each day's or month's movements. agruparMovimientosPorFechaYCategoria4
 * returns only the monthly totals. Both grouping methods compare each movement with the current
 * group's date, so the input must be sorted by date for each group to be contiguous.
 * importarMovimientos inserts movements and their tags, maps the transfers' exported movement ids
 * to the new ids, and only then passes the transfers to ManagerTransferencia.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import android.content.Context;

import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.Entidades.Movimiento;
import com.fentavo.expenless.Entidades.MovimientoEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerMovimiento {


    /**
     * Returns a new row whose date and its year, month and day parts all come from the given date;
     * no other field is set.
     */
    public static DTMovimiento armarMov(Date fecha){
        DTMovimiento mov = new DTMovimiento();

        mov.setMovimientoFecha(fecha);
        mov.setMovimientoFechaAnio(FuncionesFecha.getYear(mov.getMovimientoFecha()));
        mov.setMovimientoFechaMes(FuncionesFecha.getMonth(mov.getMovimientoFecha()));
        mov.setMovimientoFechaDia(FuncionesFecha.getDay(mov.getMovimientoFecha()));

        return mov;
    }


    /**
     * The result has each group's header before that group's movements. Granularity 1 groups by
     * month and year with header type -3; any other value groups by calendar day with header type
     * -2. The input rows are changed: their year, month and day fields are filled in. Empty input
     * gives an empty list. Example, daily, with amounts 10 and -4 on day A and 5 on day B: [header
     * A 6, 10, -4, header B 5, 5].
     */
    public static List<DTMovimiento> agruparMovimientosPorFecha(List<DTMovimiento> movimientos, int granularidad){

        List<DTMovimiento> movimientosGroups = new ArrayList<>();

        // item_control counts the movements read so far, index_control is the output index of the
        // open group's header, and control_group_monto tracks the output size.
        int item_control=0;
        int index_control=0;
        int control_group_monto=0;
        float monto_total_group=0.00f;
        Date date = null;


        FuncionesFecha funcionesFecha = new FuncionesFecha();

        for (DTMovimiento movimiento:movimientos){

            movimiento.setMovimientoFechaAnio(FuncionesFecha.getYear(movimiento.getMovimientoFecha()));
            movimiento.setMovimientoFechaMes(FuncionesFecha.getMonth(movimiento.getMovimientoFecha()));
            movimiento.setMovimientoFechaDia(FuncionesFecha.getDay(movimiento.getMovimientoFecha()));

            if (item_control == 0){
                // The first header's date has its time cleared, and this date is what later
                // movements are compared against.
                date = FuncionesFecha.getZeroTimeDate(movimiento.getMovimientoFecha());
                monto_total_group+=movimiento.getMovimientoMontoConSigno().floatValue();

                DTMovimiento item = new DTMovimiento();
                item.setMovimientoFecha(date);
                if (granularidad == 1 ){
                    item.setMovimientoTipoItem(-3);
                }else {
                    item.setMovimientoTipoItem(-2);
                }

                movimientosGroups.add(item);
                control_group_monto++;
            }else{
                // A movement joins the open group if it falls on the same day (daily) or in the
                // same month and year (monthly).
                if ((item_control != 0 && FuncionesFecha.compararFechas(date,movimiento.getMovimientoFecha()) == 0 && granularidad != 1) || (item_control != 0 && FuncionesFecha.getMonth(date) == movimiento.getMovimientoFechaMes() && FuncionesFecha.getYear(date) == movimiento.getMovimientoFechaAnio() && granularidad == 1)){
                    monto_total_group+=movimiento.getMovimientoMontoConSigno().floatValue();
                }else{
                    // A new group starts here, so the finished group's total is written to its
                    // header before the counter restarts from this movement's amount.
                    movimientosGroups.get(index_control).setMovimientoMonto(monto_total_group);

                    date = movimiento.getMovimientoFecha();

                    monto_total_group=movimiento.getMovimientoMontoConSigno().floatValue();

                    DTMovimiento item = new DTMovimiento();
                    item.setMovimientoFecha(date);

                    if (granularidad == 1 ){
                        item.setMovimientoTipoItem(-3);
                    }else {
                        item.setMovimientoTipoItem(-2);
                    }

                    movimientosGroups.add(item);
                    // control_group_monto equals the output size before the add above, so it is
                    // the new header's index.
                    index_control = control_group_monto;
                    control_group_monto++;
                }
            }

            // No later group will close the last one, so its total is written when the final
            // movement is read.
            if (item_control == (movimientos.size()-1)){
                movimientosGroups.get(index_control).setMovimientoMonto(monto_total_group);
            }

            movimientosGroups.add(movimiento);
            item_control++;
            control_group_monto++;
        }

        return movimientosGroups;
    }

    //Agrupa los movimientos por mes, devolviendo solo los totales de cada mes.
    public static List<DTMovimiento> agruparMovimientosPorFechaYCategoria4(Context context, List<DTMovimiento> movimientos){

        List<DTMovimiento> movimientosGroups = new ArrayList<>();

        int control_group_monto=0;

        float monto_total_group=0.00f;

        // Holds the date of the latest movement in the open month; it dates that month's total row
        // and gives the year that the next movement is compared with.
        Date firs_one_day = null;

        int mes_control_group  = 0;
        // With an empty list the loop never runs and an empty list is returned.
        if (movimientos.size() > 0){
            mes_control_group = FuncionesFecha.getMonth(movimientos.get(0).getMovimientoFecha());
        }

        for (DTMovimiento mov:movimientos) {
            control_group_monto++;

            // The month number and the year of the previous movement are compared, so the input
            // must be sorted by date for each month to be contiguous.
            if (FuncionesFecha.getMonth(mov.getMovimientoFecha()) == mes_control_group && (firs_one_day == null || FuncionesFecha.getYear(firs_one_day) == FuncionesFecha.getYear(mov.getMovimientoFecha()))){

                monto_total_group = monto_total_group + mov.getMovimientoMontoConSigno().floatValue();
                firs_one_day = mov.getMovimientoFecha();

            }else{

                // The previous month ends here. Its total row takes the date of that month's last
                // movement.
                DTMovimiento item = new DTMovimiento();
                item.setMovimientoFecha(firs_one_day);
                item.setMovimientoMonto(monto_total_group);

                firs_one_day = mov.getMovimientoFecha();

                item.setMovimientoTipoItem(-3);

                movimientosGroups.add(item);

                monto_total_group = mov.getMovimientoMontoConSigno().floatValue();

                mes_control_group =  FuncionesFecha.getMonth(mov.getMovimientoFecha());
            }

            // After the final movement the open month's total is added. Example: Jan 3 (10), Jan
            // 20 (-2), Feb 1 (5) gives rows dated Jan 20 with 8 and Feb 1 with 5.
            if (control_group_monto == movimientos.size()){
                DTMovimiento item2 = new DTMovimiento();
                item2.setMovimientoFecha(firs_one_day);
                item2.setMovimientoMonto(monto_total_group);
                item2.setMovimientoTipoItem(-3);

                movimientosGroups.add(item2);
            }
        }

        return movimientosGroups;
    }

    public static void importarMovimientos(Context context, List<DTExportMovimiento> movimientos, List<DTExportTransferencia> transferencias,
                                           Map<Integer, Integer> pogramadosIdIndex,  Map<Integer, List<Integer>> etiquetasMovimiento){

        // The keys are exported movement ids that appear at either end of a transfer. Each value
        // is set to the movement's new database id once that movement has been inserted.
        Map<Integer, Integer> idsTransfOrigenYDestino = new HashMap<>();

       //*1ro busco origenID para generar el map
        for (DTExportTransferencia transf: transferencias) {
            idsTransfOrigenYDestino.put(transf.getMovimientoOrigenId(), 0);
            idsTransfOrigenYDestino.put(transf.getMovimientoDestinoId(), 0);
        }

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);
        for (DTExportMovimiento mov: movimientos) {

            // An account that doesn't exist under this name is created from the name, with fixed
            // defaults for the other fields.
            Cuenta cuenta = db.getCuentaDao().findByName(mov.getMovimientoCuentaNombre());
            if (cuenta == null){
                cuenta = new Cuenta(mov.getMovimientoCuentaNombre(), mov.getMovimientoCuentaNombre(), 1, "",0.00f, false,"ic_cat","color1","colorLight1");
                cuenta.setCuentaId((int) db.getCuentaDao().insertCuenta(cuenta));
            }

            // The subcategory is found by its name together with its category's name, so it must
            // already exist in the target database.
            mov.setMovimientoSubCategoriaId(db.getSubCategoriaDao().findByFullName(mov.getMovimientoSubCategoriaNombre(), mov.getMovimientoCategoriaNombre()).getSubCategoriaId());

            mov.setMovimientoCuentaId(cuenta.getCuentaId());

            // 0 means the movement has no scheduled source. Any other value is an exported id that
            // must be a key in pogramadosIdIndex, such as the map importarMovimientosProgramados
            // returns.
            if (mov.getMovimientoMovimientoProgramadoId() != 0){
                mov.setMovimientoMovimientoProgramadoId(pogramadosIdIndex.get(mov.getMovimientoMovimientoProgramadoId()));
            }

            Movimiento movimiento = new Movimiento(mov);

            //Guardo el movimiento asi obtengo su id.
            int movID = (int) db.getMovimientoDao().insertMovimiento(movimiento);

            //*2ro Si en el mapa existe el idOrigen?
            if (idsTransfOrigenYDestino.get(mov.getMovimientoId())!=null){
                // getMovimientoId here is still the exported id; movID is the id the insert
                // assigned.
                idsTransfOrigenYDestino.put(mov.getMovimientoId(), movID);
            }

            //Obtengo las etiquetas del mapa de acuerdo al export id del movimiento.
            List<Integer> aux = etiquetasMovimiento.get(mov.getMovimientoId());
            if (aux != null){
                for (Integer etiquetaId: aux)
                {
                    db.getMovimientoEtiquetaDao().insertAll(new MovimientoEtiqueta(etiquetaId, movID));
                }
            }

        }

        //*4to Me interesan los nuevos ID de los movimientos sea ORIGEN O DESTINO.
        for (DTExportTransferencia transf: transferencias) {
            // This can only run after the loop above, because a transfer needs both ends inserted
            // before its ids can be replaced.
            transf.setMovimientoOrigenId(idsTransfOrigenYDestino.get(transf.getMovimientoOrigenId()));
            transf.setMovimientoDestinoId(idsTransfOrigenYDestino.get(transf.getMovimientoDestinoId()));
        }

        ManagerTransferencia.importarTransferencias(context, transferencias);
    }


}
