/*
 * Describes the column layout of an imported CSV and how the sign of a movement is expressed;
 * DTImportData.fromString consults it for every row. Each Pos field is an index into columnasInfo,
 * or -1 when that column was not found, and getColumnOriginalPosition turns the index into the
 * real CSV column. hayErrorCabezal and hayErrorCabezalSignoOblig report missing required columns.
 * negativeValue and positiveValue let getSignoFromStringValue map a sign cell to 1 or -1. The
 * remaining fields hold the header texts, a DTImportFecha and error state.
 */
package com.fentavo.expenless.TiposDatos.Export;

import com.fentavo.expenless.TiposDatos.DTImportColumna;
import com.fentavo.expenless.TiposDatos.DTImportFecha;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DTImportHeader {
    private HashMap<Integer, Integer> columnaOriginalPos;
    private List<DTImportColumna> columnasInfo;
    private DTImportFecha dtImportFecha;
    private String negativeValue;
    private String positiveValue;
    /**
     * Every position starts at -1, meaning absent, until a setter records where the column was
     * found.
     */
    private int PosMovimientoDescripcion = -1;
    private int PosMovimientoImporte     = -1;
    private int PosMovimientoSigno       = -1;
    private int PosMovimientoFecha       = -1;
    private int PosMovimientoHora = -1;
    private int PosMovimientoCuentaNombre = -1;
    private int PosMovimientoSubCategoriaNombre = -1;
    private int PosMovimientoCategoriaNombre=  -1;
    private int PosMovimientoEtiquetas = -1;
    /**
     * True when the amount cell carries its own sign, which makes a separate sign column
     * unnecessary; it defaults to false.
     */
    private boolean PosSignoIsPosImporte;
    /**
     * Starts as an empty list, so callers can add header texts without calling setCabezal first.
     */
    private List<String> Cabezal = new ArrayList<>();
    private boolean errorCSV;
    /**
     * Starts as an empty list; no method in this class adds to it.
     */
    private List<String> erroresCabezal = new ArrayList<>();

    public boolean isErrorCSV() {
        return errorCSV;
    }
    public void setErrorCSV(boolean errorCSV) {
        this.errorCSV = errorCSV;
    }

    private String csvCharSeparator;
    public boolean isPosSignoIsPosImporte() {
        return PosSignoIsPosImporte;
    }

    public List<String> getCabezal() {
        return Cabezal;
    }
    public void setCabezal(List<String> cabezal) {
        this.Cabezal = cabezal;
    }
    /**
     * Example: if columnasInfo.get(2).getColumna() is 5, passing 2 returns 5, while -1 passes
     * through as -1. Any other index outside columnasInfo throws. columnasInfo starts null, so
     * setColumnasInfo must run first.
     */
    public int getColumnOriginalPosition(int posParsed) {
        if (posParsed != -1) {
            DTImportColumna imp = getColumnasInfo().get(posParsed);
            return imp.getColumna();
        } else
            return -1;
    }
    public HashMap<Integer, Integer> getColumnaOriginalPos() {
        return columnaOriginalPos;
    }
    public List<DTImportColumna> getColumnasInfo() {
        return columnasInfo;
    }
    public DTImportFecha getDtImportFecha() {
        return dtImportFecha;
    }

    public List<String> getErroresCabezal() {
        return erroresCabezal;
    }

    public String getNegativeValue() {
        return negativeValue;
    }
    public int getPosMovimientoCategoriaNombre() {
        return PosMovimientoCategoriaNombre;
    }
    public int getPosMovimientoCuentaNombre() {
        return PosMovimientoCuentaNombre;
    }
    public int getPosMovimientoDescripcion() {
        return PosMovimientoDescripcion;
    }
    public int getPosMovimientoEtiquetas() {
        return PosMovimientoEtiquetas;
    }
    public int getPosMovimientoFecha() {
        return PosMovimientoFecha;
    }
    public int getPosMovimientoHora() {
        return PosMovimientoHora;
    }
    public int getPosMovimientoImporte() {
        return PosMovimientoImporte;
    }

    public int getPosMovimientoSigno() {
        return PosMovimientoSigno;
    }

    public int getPosMovimientoSubCategoriaNombre() {
        return PosMovimientoSubCategoriaNombre;
    }
    public String getPositiveValue() {
        return positiveValue;
    }

    /**
     * Compares the trimmed value with the trimmed negativeValue and then with the trimmed
     * positiveValue, case-sensitively. Both must be set, since trim on null throws. Example with
     * negativeValue "D" and positiveValue "C": " C" gives 1, "D" gives -1, and "X" or "" gives -1,
     * so any unmatched value counts as negative.
     */
    public int getSignoFromStringValue(String value) {
        String s1 = value.trim();
        String s2 = getNegativeValue().trim();
        int compare1 = s1.compareTo(s2);
        if (compare1 == 0)
            return -1;
        String s3 = value.trim();
        String s4 = getPositiveValue().trim();
        int compare2 = s3.compareTo(s4);
        if (compare2 == 0)
            return 1;
        return -1;
    }

    /** Hay error si no hay columna fecha, si no se encuentra ni subcategoria ni categoria, si no hay columna importe o si falta el signo cuando no va en el importe */
    public boolean hayErrorCabezal() {
        // Example: with the date, category and amount columns found, but no sign column and
        // PosSignoIsPosImporte false, the result is true.
        return getPosMovimientoFecha() == -1
                ||
                (
                        getPosMovimientoSubCategoriaNombre() == -1
                                && getPosMovimientoCategoriaNombre() == -1
                )
                ||
                (
                        getPosMovimientoImporte() == -1
                        ||
                        (
                                getPosMovimientoSigno() == -1
                                        && !isPosSignoIsPosImporte()
                        )
                );
    }

    /**
     * True exactly when the sign condition inside hayErrorCabezal holds: there is no sign column
     * and the amount does not carry the sign.
     */
    public boolean hayErrorCabezalSignoOblig() {
        return getPosMovimientoSigno() == -1
                && !isPosSignoIsPosImporte();
    }

    public void setColumnaOriginalPos(HashMap<Integer, Integer> columnaOriginalPosition) {
        this.columnaOriginalPos = columnaOriginalPosition;
    }
    public void setColumnasInfo(List<DTImportColumna> columnasInfo) {
        this.columnasInfo = columnasInfo;
    }
    public void setDtImportFecha(DTImportFecha dtImportFecha) {
        this.dtImportFecha = dtImportFecha;
    }

    public void setErroresCabezal(List<String> erroresCabezal) {
        this.erroresCabezal = erroresCabezal;
    }

    public void setNegativeValue(String negativeVal) {
        this.negativeValue = negativeVal;
    }
    public void setPosMovimientoCategoriaNombre(int posMovimientoCategoriaNombre) {
        this.PosMovimientoCategoriaNombre = posMovimientoCategoriaNombre;
    }
    public void setPosMovimientoCuentaNombre(int posMovimientoCuentaNombre) {
        this.PosMovimientoCuentaNombre = posMovimientoCuentaNombre;
    }
    public void setPosMovimientoDescripcion(int posMovimientoDescripcion) {
        this.PosMovimientoDescripcion = posMovimientoDescripcion;
    }
    public void setPosMovimientoEtiquetas(int posMovimientoEtiquetas) {
        this.PosMovimientoEtiquetas = posMovimientoEtiquetas;
    }
    public void setPosMovimientoFecha(int posMovimientoFecha) {
        this.PosMovimientoFecha = posMovimientoFecha;
    }
    public void setPosMovimientoHora(int posMovimientoHora) {
        this.PosMovimientoHora = posMovimientoHora;
    }
    public void setPosMovimientoImporte(int posMovimientoImporte) {
        this.PosMovimientoImporte = posMovimientoImporte;
    }
    public void setPosMovimientoSigno(int posMovimientoSigno) {
        this.PosMovimientoSigno = posMovimientoSigno;
    }
    public void setPosMovimientoSubCategoriaNombre(int posMovimientoSubCategoriaNombre) {
        this.PosMovimientoSubCategoriaNombre = posMovimientoSubCategoriaNombre;
    }
    public void setPosSignoIsPosImporte(boolean posSignoIsPosImporte) {
        this.PosSignoIsPosImporte = posSignoIsPosImporte;
    }
    public void setPositiveValue(String positiveVal) {
        this.positiveValue = positiveVal;
    }

}
