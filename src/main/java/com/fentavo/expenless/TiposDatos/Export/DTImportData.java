/*
 * Turns one line of an imported CSV into a movement: description, amount and sign, date and time
 * strings, account, category and subcategory names, and tags. fromString asks the DTImportHeader
 * where each field lives, parses the line with CsvParser, and reads each column that is present. A
 * column the header marks as -1 leaves its field null. The amount is stored as a non-negative
 * BigDecimal, with its direction kept separately in MovimientoSigno as 1 or -1, and any failure
 * while reading it ends in an amount of zero.
 */
package com.fentavo.expenless.TiposDatos.Export;

import csv.CsvParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.util.CountFormat;
import app.util.FinanzasUtil;

public class DTImportData {

    private String MovimientoCategoriaNombre;
    private String MovimientoCuentaNombre;
    private String MovimientoDescripcion;
    private List<String> MovimientoEtiquetas;
    private String MovimientoFechaString;
    private String MovimientoHoraString;
    private BigDecimal MovimientoImporte;
    private int MovimientoSigno;
    private String MovimientoSubCategoriaNombre;


    public static DTImportData fromString(String csvData, DTImportHeader header) {
        // Header positions index the parsed column list; getColumnOriginalPosition maps each one
        // to its column number in the CSV line and keeps -1 for an absent column.
        int posMovimientoDescripcion = header.getColumnOriginalPosition(header.getPosMovimientoDescripcion());
        int posMovimientoImporte = header.getColumnOriginalPosition(header.getPosMovimientoImporte());
        int posMovimientoSigno = header.getColumnOriginalPosition(header.getPosMovimientoSigno());
        int posMovimientoFecha = header.getColumnOriginalPosition(header.getPosMovimientoFecha());
        int posMovimientoHora = header.getColumnOriginalPosition(header.getPosMovimientoHora());
        int posMovimientoCuentaNombre = header.getColumnOriginalPosition(header.getPosMovimientoCuentaNombre());
        int posMovimientoCategoriaNombre = header.getColumnOriginalPosition(header.getPosMovimientoCategoriaNombre());
        int posMovimientoSubCategoriaNombre = header.getColumnOriginalPosition(header.getPosMovimientoSubCategoriaNombre());
        int posMovimientoEtiquetas = header.getColumnOriginalPosition(header.getPosMovimientoEtiquetas());

        DTImportData dtData = new DTImportData();
        // Outside the amount block, a header position past the end of this list makes fields.get
        // throw out of fromString.
        List<String> fields = CsvParser.parseLine(csvData);

        // Default sign; it stays 1 when the amount cannot be read, because the outer catch sets
        // only the amount.
        dtData.setMovimientoSigno(1);

        if (posMovimientoDescripcion != -1)
            dtData.setMovimientoDescripcion(CountFormat.format(fields.get(posMovimientoDescripcion)));
        // Any exception in this block lands in the outer catch and sets the amount to zero. That
        // covers an absent amount column (index -1), a short line, an unreadable number whose null
        // then fails at compareTo, and a failing sign lookup.
        try {
            String rawImp = fields.get(posMovimientoImporte);
            rawImp = FinanzasUtil.stripLettersBeforeDigits(rawImp);
            BigDecimal importe = null;
            try {
                String x = FinanzasUtil.normalizeNumberString(4, FinanzasUtil.stripLettersBeforeDigits(rawImp));
                importe = new BigDecimal(x);
            } catch (NumberFormatException e) {
                // un importe ilegible queda en null y termina en el catch de afuera con importe cero
            }

            // Example: a cell read as -12.50 gives sign -1 and amount 12.50, whatever the sign
            // column says.
            if (importe.compareTo(BigDecimal.ZERO) < 0) {
                // importe es negativo
                dtData.setMovimientoSigno(-1);
                dtData.setMovimientoImporte(importe.multiply(new BigDecimal(-1)));
            } else {
                // salvo que haya que fijarse el signo es el valor leido
                if (header.isPosSignoIsPosImporte()) {
                    dtData.setMovimientoImporte(importe);
                    dtData.setMovimientoSigno(1);
                } else {
                    if (posMovimientoSigno != -1) {
                        // Example: with negativeValue "D", a cell " D " gives -1; a value that
                        // matches neither configured string also gives -1.
                        int signo = header.getSignoFromStringValue(fields.get(posMovimientoSigno));
                        dtData.setMovimientoSigno(signo);
                        dtData.setMovimientoImporte(importe);
                    } else {
                        // With no sign column and a non-negative value, the movement is taken as
                        // sign 1.
                        dtData.setMovimientoImporte(importe);
                        dtData.setMovimientoSigno(1);
                    }
                }
                dtData.setMovimientoImporte(importe);
            }
        } catch (Exception e) {
            dtData.setMovimientoImporte(BigDecimal.ZERO);
        }

        // The date column is read without a -1 check, so the header must have one, which
        // hayErrorCabezal checks. The date is kept as raw text and is not parsed here.
        dtData.setMovimientoFechaString(fields.get(posMovimientoFecha));
        if (posMovimientoHora != -1)
            dtData.setMovimientoHoraString(fields.get(posMovimientoHora));
        if (posMovimientoCuentaNombre != -1)
            dtData.setMovimientoCuentaNombre(fields.get(posMovimientoCuentaNombre));
        if (posMovimientoSubCategoriaNombre != -1) {
            dtData.setMovimientoSubCategoriaNombre(fields.get(posMovimientoSubCategoriaNombre));
        }
        if (posMovimientoCategoriaNombre != -1)
            dtData.setMovimientoCategoriaNombre(fields.get(posMovimientoCategoriaNombre));
        // Tags are split on commas and trimmed, and blank ones are dropped, so "food, ,trip" gives
        // [food, trip]. When the header has no tag column the list stays null rather than empty.
        if (posMovimientoEtiquetas != -1) {
            String vs = fields.get(posMovimientoEtiquetas);
            String[] split = vs.split(",");
            List<String> etiquetas = new ArrayList<>();
            for (String eti: split) {
                String s = eti.trim();
                if (s != null)
                    if (s.trim().compareTo("") != 0)
                        etiquetas.add(s);
            }
            dtData.setMovimientoEtiquetas(etiquetas);
        }
        return dtData;
    }



    public String getMovimientoCategoriaNombre() {
        return MovimientoCategoriaNombre;
    }
    public String getMovimientoCuentaNombre() {
        return MovimientoCuentaNombre;
    }
    public String getMovimientoDescripcion() {
        return MovimientoDescripcion;
    }
    public List<String> getMovimientoEtiquetas() {
        return MovimientoEtiquetas;
    }
    public String getMovimientoFechaString() {
        return MovimientoFechaString;
    }
    public String getMovimientoHoraString() {
        return MovimientoHoraString;
    }
    public BigDecimal getMovimientoImporte() {
        return MovimientoImporte;
    }
    public int getMovimientoSigno() {
        return MovimientoSigno;
    }
    public String getMovimientoSubCategoriaNombre() {
        return MovimientoSubCategoriaNombre;
    }

    public void setMovimientoCategoriaNombre(String movimientoCategoriaNombre) {
        MovimientoCategoriaNombre = movimientoCategoriaNombre;
    }

    public void setMovimientoCuentaNombre(String movimientoCuentaNombre) {
        MovimientoCuentaNombre = movimientoCuentaNombre;
    }

    public void setMovimientoDescripcion(String movimientoDescripcion) {
        MovimientoDescripcion = movimientoDescripcion;
    }

    public void setMovimientoEtiquetas(List<String> movimientoEtiquetas) {
        MovimientoEtiquetas = movimientoEtiquetas;
    }

    public void setMovimientoFechaString(String movimientoFechaString) {
        MovimientoFechaString = movimientoFechaString;
    }

    public void setMovimientoHoraString(String movimientoHoraString) {
        MovimientoHoraString = movimientoHoraString;
    }

    public void setMovimientoImporte(BigDecimal movimientoImporte) {
        MovimientoImporte = movimientoImporte;
    }

    public void setMovimientoSigno(int movimientoSigno) {
        MovimientoSigno = movimientoSigno;
    }

    public void setMovimientoSubCategoriaNombre(String movimientoSubCategoriaNombre) {
        MovimientoSubCategoriaNombre = movimientoSubCategoriaNombre;
    }
}
