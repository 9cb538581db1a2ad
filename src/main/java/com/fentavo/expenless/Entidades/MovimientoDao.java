/*
 * Declares the queries and writes for movements. Besides the single-account methods, it has
 * default methods that take an array of account ids, call a single-account method once per id, and
 * add up totals, join lists or merge per-category amounts. An empty id array gives 0 or an empty
 * list.
 */
package com.fentavo.expenless.Entidades;

import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import java.util.Date;
import java.util.List;

public interface MovimientoDao {
    List<Movimiento> getAll();

    List<DTMovimiento> getMovimientosInfo();

    List<DTMovimiento> getMovimientosByMovProgById(int movProgId);

    /**
     * One version takes just the scheduled-movement id; the other also takes a reference date.
     */
    DTMovimiento getMaxMovimientoProgramadosById(int movProgId);

    DTMovimiento getMaxMovimientoProgramadosByIdAndDate(int movProgId, Date fechaRef);

    int getMovimientosCountByMovProgById(int movProgId);

    List<DTMovimiento> getMovimientosLast(int limitQuantity,int cuentaId);

    List<Movimiento> loadAllByIds(int[] movimientosIds);

    Movimiento findByName(String movimientoNombre);

    Movimiento getMovimientoById(int idMovimiento);

    List<Movimiento> getMovimientosByCuenta(int cuentaId);

    List<DTMovimiento> findByQuery(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro);

    List<DTMovimiento> findByQueryMultipleFiltros(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro, int[] categorias_ids, int[] subcategorias_ids);

    List<DTMovimiento> findByQuerySubcategoriasFiltros(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro, int[] subcategorias_ids);

    List<DTMovimiento> findByQueryCategoriasFiltros(int cuentaId, Date fechaInicio, Date fechaFin, String nombre_filtro, boolean prop_Categoria, int[] categorias_ids, boolean prop_Subcategoria, int[] subcategorias_ids, boolean prop_Etiquetas, int[] etiquetas_ids);

    /**
     * Overloaded: the second form adds a sign argument to the same account and date range.
     */
    List<DTMovimiento> getMovimientosDTBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin);

    List<DTMovimiento> getMovimientosDTBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin, int signo);

    List<Movimiento> getMovimientosByEtiquetaId(int etiquetaId);

    void insertAll(Movimiento... movimientos);

    long insertMovimiento(Movimiento movimiento);

    void updateMovimiento(Movimiento movimiento);

    void delete(Movimiento movimiento);

    void deleteById(int movimientoId);

    int getMovimientosCountByCuenta(int cuentaId);

    int getMovimientosCountBySubCategoria(int subCategoriaId);

    float getMontoBetweenDates(int cuentaId, int signo, Date fechaInicio, Date fechaFin);

    float getMontoBetweenDatesExcludeTransfers(int id, int signo, Date fechaInicio, Date fechaFin, int idCategoriaTransferencia);

    float getMontoBetweenDatesByCategoria(int id, int idCuenta, Date fechaInicio, Date fechaFin);

    float getMontoBetweenDatesBySubcategoria(int id, int idCuenta, Date fechaInicio, Date fechaFin);

    Date getMaxMes(int cuentaId);

    Date getMinMes(int cuentaId);

    List<DTCategoriaMonto> getGastosMontoSubCategoriasBetweenDates(int cuentaId, Date fecha_Inicio, Date fecha_Fin);

    List<DTCategoriaMonto> getMontoCategoriasBetweenDates(int cuentaId, int signo, Date fecha_Inicio, Date fecha_Fin);

    List<DTCategoriaMonto> getMontoCategoriasBetweenDatesExcludeTransfer(int id, int signo, Date fechaInicio, Date fechaFin, int idSubCategoriaTransferencia);

    float getMontoAhorroBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin);

    float getMontoAhorroBetweenDatesExcludeTransfers(int id, Date fechaInicio, Date fechaFin, int idCategoriaTransferencia);

    List<DTCategoriaMonto> getMontoSubCategoriasByCategoriaBetweenDates(int idCategoria, int idCuenta, Date fechaInicio, Date fechaFin);

    long getCountCategorias(int idCategoria);

    int getCountMovimientosBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin);

    List<DTExportMovimiento> getAllMovimientos();

    List<DTExportEtiqueta> getMovimientosEtiquetaExport();

    float getMontoTotalBetweenDates(int cuentaId, Date fechaInicio, Date fechaFin);

    float getMontoTotal(int cuentaId);

    void deleteByMovProgId(int idMovProg);

    void deleteMovProgId(int movId);

    List<DTMovimiento> getMovimientosMovimientosBySubCategoriaAndDate(int idCuenta, int idsSubCategorias, Date fechaInicio, Date fechaFin);

    List<DTMovimiento> getMovimientosMovimientosByCategoria(int idCategoria, int idCuenta, Date fechaInicio, Date fechaFin);

    int getMovimientosConAdjunto();

    int getMovimientosCountByCategoria(int categoriaId);

    List<DTMovimiento> getMovimientosDTBetweenDatesIncludeSubs(int cuentaId, int movimientoSigno, Date fechaInicio, Date fechaFin, int[] subCategoriaIds);

    List<DTMovimiento> getMovimientosDTBetweenDatesExludeSubs(int cuentaId, int movimientoSigno, Date fechaInicio, Date fechaFin, int[] subCategoriaIds);

    List<Movimiento> getMovimientosMovimientosBySubCategoria(int subCategoriaId);

    List<DTMovimiento> getMovimientosMovimientosByCategoria(int categoriaId);

    // The chart parameters carry several accounts; these take them all and add up or join what
    // each account gives (the sign comes first, as the callers pass it).

    default float getMontoBetweenDates(int signo, int[] cuentaIds, Date fechaInicio, Date fechaFin) {
        float total = 0;
        for (int cuentaId : cuentaIds) {
            // Running float sum across accounts; each account's value comes from the abstract
            // four-argument overload.
            total += getMontoBetweenDates(cuentaId, signo, fechaInicio, fechaFin);
        }
        return total;
    }

    default float getMontoBetweenDatesExcludeTransfers(int signo, int[] cuentaIds, Date fechaInicio, Date fechaFin, int idCategoriaTransferencia) {
        float total = 0;
        for (int cuentaId : cuentaIds) {
            // Calls the abstract five-argument method once per account id and sums the floats it
            // returns.
            total += getMontoBetweenDatesExcludeTransfers(signo, cuentaId, fechaInicio, fechaFin, idCategoriaTransferencia);
        }
        return total;
    }

    default float getMontoAhorroBetweenDates(int[] cuentaIds, Date fechaInicio, Date fechaFin) {
        float total = 0;
        for (int cuentaId : cuentaIds) {
            total += getMontoAhorroBetweenDates(cuentaId, fechaInicio, fechaFin);
        }
        return total;
    }

    default List<DTMovimiento> getMovimientosDTBetweenDates(int[] cuentaIds, Date fechaInicio, Date fechaFin) {
        List<DTMovimiento> result = new java.util.ArrayList<>();
        for (int cuentaId : cuentaIds) {
            result.addAll(getMovimientosDTBetweenDates(cuentaId, fechaInicio, fechaFin));
        }
        // Rows from all accounts are merged and then sorted by movement date, newest first, so
        // account order does not decide the final order.
        result.sort((a, b) -> b.getMovimientoFecha().compareTo(a.getMovimientoFecha()));
        return result;
    }

    default List<DTCategoriaMonto> getMontoCategoriasBetweenDates(int signo, int[] cuentaIds, Date fecha_Inicio, Date fecha_Fin) {
        java.util.Map<Integer, DTCategoriaMonto> porCategoria = new java.util.LinkedHashMap<>();
        for (int cuentaId : cuentaIds) {
            for (DTCategoriaMonto m : getMontoCategoriasBetweenDates(signo, cuentaId, fecha_Inicio, fecha_Fin)) {
                // putIfAbsent keeps the first DTCategoriaMonto seen for each category id. Later
                // ones with the same id add their amount into that first object, so that object
                // changes. Example: account 1 giving category 4 = 10 and account 2 giving category
                // 4 = 5 leave one entry of 15. LinkedHashMap keeps first-seen order.
                DTCategoriaMonto suma = porCategoria.putIfAbsent(m.getCategoriaId(), m);
                if (suma != null) {
                    suma.setCategoriaMonto(suma.getCategoriaMonto().add(m.getCategoriaMonto()));
                }
            }
        }
        return new java.util.ArrayList<>(porCategoria.values());
    }

    default List<DTCategoriaMonto> getMontoSubCategoriasByCategoriaBetweenDates(int[] cuentaIds, int idCategoria, Date fechaInicio, Date fechaFin) {
        java.util.Map<Integer, DTCategoriaMonto> porSubCategoria = new java.util.LinkedHashMap<>();
        for (int cuentaId : cuentaIds) {
            for (DTCategoriaMonto m : getMontoSubCategoriasByCategoriaBetweenDates(idCategoria, cuentaId, fechaInicio, fechaFin)) {
                // Same merge as above, keyed on getCategoriaId of each subcategory row, with
                // idCategoria held fixed across the per-account calls.
                DTCategoriaMonto suma = porSubCategoria.putIfAbsent(m.getCategoriaId(), m);
                if (suma != null) {
                    suma.setCategoriaMonto(suma.getCategoriaMonto().add(m.getCategoriaMonto()));
                }
            }
        }
        return new java.util.ArrayList<>(porSubCategoria.values());
    }
}
