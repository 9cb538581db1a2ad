/*
 * Imports exported scheduled movements and lists the scheduled movements still pending in a date
 * range. The import returns a map from each exported id to the inserted id, which is the form
 * importarMovimientos in ManagerMovimiento uses to relink movements to their schedules. The query
 * clips the range so it starts no earlier than tomorrow, then asks ManagerMPLogica for the pending
 * occurrences.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import android.content.Context;

import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.Entidades.MovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerMovimientoProgramado {

    public static Map<Integer, Integer> importarMovimientosProgramados(Context context, List<DTExportMovimientoProgramado> movProgramados, Map<Integer, List<Integer>> etiquetas){

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);

        Map<Integer, Integer> idsImportYexport = new HashMap<>();

        for (DTExportMovimientoProgramado mov: movProgramados
             ) {

            // No account is created here. The account must already exist under this name, unlike
            // in the movement import.
            Cuenta cuenta = db.getCuentaDao().findByName(mov.getMovimientoProgramadoCuentaNombre());

            mov.setMovimientoProgramadoSubCategoriaId(db.getSubCategoriaDao().findByFullName(mov.getMovimientoProgramadoSubCategoriaNombre(),mov.getMovimientoProgramadoCategoriaNombre()).getSubCategoriaId());

            mov.setMovimientoProgramadoCuentaId(cuenta.getCuentaId());

            MovimientoProgramado movLista = new MovimientoProgramado(mov);

            int importProgId = (int) db.getMovimientoProgramadoDao().insertMovimientoProgramado(movLista);

            // If an exported id appears more than once, the later insert's id replaces the earlier
            // one in the map.
            idsImportYexport.put(mov.getMovimientoProgramadoId(), importProgId);

            //Obtengo las etiquetas del mapa de acuerdo al export id del movimiento.
            List<Integer> aux = etiquetas.get(mov.getMovimientoProgramadoId());
            if (aux != null){
                for (Integer etiquetaId: aux)
                {
                    // Tags are linked to the inserted id, not to the exported one.
                    db.getMovimientProgEtiquetaDao().insertAll(new MovimientoProgEtiqueta(etiquetaId, importProgId));
                }
            }



        }



        return  idsImportYexport;

    }

    /**
     * Only dates from tomorrow on count as pending. Example: if today is the 10th, fecha2 is the
     * 11th at 00:00. A range from the 5th to the 20th is queried as the 11th to the 20th. A range
     * starting on the 12th is queried unchanged. A range ending on or before the 11th returns an
     * empty list.
     */
    public static List<DTMovimiento> obtenerMovimientosProgramados(Context context, int cuentaId, Date desde, Date hasta, int SubcategoriaId){

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);
        ManagerMPLogica mpLogica = new ManagerMPLogica(db);

        Date today = Calendar.getInstance().getTime(); // get the current date
        Date dayAfterToday = FuncionesFecha.addDay(today, 1 ); // add one to today's date
        Date fecha2 = FuncionesFecha.getZeroTimeDate(dayAfterToday);// get the date with zero time, so when comparing it comes the same day.

        List<DTMovimiento> movimientosProg = new ArrayList<DTMovimiento>();

        if (FuncionesFecha.compararFechas(hasta,fecha2) <= 0){

        }else if (FuncionesFecha.compararFechas(desde,fecha2) >= 0){
            movimientosProg = mpLogica.movimientosPendientes(cuentaId,desde,hasta,SubcategoriaId);
        }else{
            movimientosProg = mpLogica.movimientosPendientes(cuentaId,fecha2,hasta,SubcategoriaId);
        }

        return movimientosProg;

    }



}
