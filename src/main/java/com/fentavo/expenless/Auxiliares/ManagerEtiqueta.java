/*
 * Imports exported tags. Each record is resolved to a local tag id, either by finding a tag with
 * the same name or by inserting a new one with the record's name and color. The ids are grouped by
 * the movement id or the scheduled movement id given in the record. The two methods differ only in
 * that grouping key, and the returned map lets a caller attach the tags to its imported rows.
 */
package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import android.content.Context;

import com.fentavo.expenless.Entidades.Etiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerEtiqueta {

    /**
     * Example: records (7,"A"), (7,"B"), (9,"A") give {7:[idA,idB], 9:[idA]}, and "A" is inserted
     * at most once because the second lookup finds it. A repeated record adds its id twice to the
     * same list, and an empty input gives an empty map.
     */
    public static Map<Integer, List<Integer>> importarEtiquetas(Context context, List<DTExportEtiqueta> lista){
        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(context);
        Map<Integer, List<Integer>> movimientoEtiquetaMap = new HashMap<>();
        for(DTExportEtiqueta dato : lista){
            Etiqueta etiqueta =  finanzasDataBase.getEtiquetaDao().findByName(dato.getEtiquetaNombre());
            int idEtiqueta = 0;
            if(etiqueta == null){
                Etiqueta nuevaEtiqueta = new Etiqueta(dato.getEtiquetaNombre(),dato.getEtiquetaColor());
                long id =  finanzasDataBase.getEtiquetaDao().insertEtiqueta(nuevaEtiqueta);
                // The long row id from the insert is narrowed to int to match the tag id type.
                idEtiqueta = (int)id;
            }
            else{
                idEtiqueta = etiqueta.getEtiquetaId();
            }
            // The first time a key is seen it has no list, so one is created and stored before the
            // id is added.
            List<Integer> etiquetas = movimientoEtiquetaMap.get(dato.getMovimientoId());
            if(etiquetas == null){
                etiquetas = new ArrayList<Integer>();
                movimientoEtiquetaMap.put(dato.getMovimientoId(), etiquetas);
            }
            etiquetas.add(idEtiqueta);
        }
        return movimientoEtiquetaMap;
    }

    /**
     * This is the same resolution as above, but the ids are keyed by the record's scheduled
     * movement id, for linking tags to imported recurring movements.
     */
    public static Map<Integer, List<Integer>> importarEtiquetasMovProg(Context context, List<DTExportEtiqueta> lista){
        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(context);
        Map<Integer, List<Integer>> movProgEtiquetaMap = new HashMap<>();
        for(DTExportEtiqueta dato : lista){
            Etiqueta etiqueta =  finanzasDataBase.getEtiquetaDao().findByName(dato.getEtiquetaNombre());
            int idEtiqueta = 0;
            if(etiqueta == null){
                Etiqueta nuevaEtiqueta = new Etiqueta(dato.getEtiquetaNombre(),dato.getEtiquetaColor());
                long id =  finanzasDataBase.getEtiquetaDao().insertEtiqueta(nuevaEtiqueta);
                idEtiqueta = (int)id;
            }
            else{
                idEtiqueta = etiqueta.getEtiquetaId();
            }
            List<Integer> etiquetas = movProgEtiquetaMap.get(dato.getMovimientoProgramadoId());
            if(etiquetas == null){
                etiquetas = new ArrayList<Integer>();
                movProgEtiquetaMap.put(dato.getMovimientoProgramadoId(), etiquetas);
            }
            etiquetas.add(idEtiqueta);
        }
        return movProgEtiquetaMap;
    }
}
