/*
 * Parses one CSV line into an import row, using a header that says which column holds each field.
 * Quoted fields may contain commas. An amount written with '.' for thousands, ',' for decimals and
 * a minus sign gives a positive amount plus a sign of -1. A tag list is split on commas, and blank
 * entries are left out.
 */
package com.fentavo.expenless.TiposDatos.Export;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import com.fentavo.expenless.TiposDatos.DTImportColumna;

import org.junit.Test;

/** CSV import (J13): one row is read through the column mapping of the header. */
public class CsvImportRowTest {

    /**
     * Five columns map to date, description, amount, subcategory and tags. A position of -1 means
     * the file has no such column, so sign, time, account and category are not read from the row.
     */
    private DTImportHeader header() {
        DTImportHeader header = new DTImportHeader();
        List<DTImportColumna> columnas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DTImportColumna columna = new DTImportColumna();
            columna.setColumna(i);
            columnas.add(columna);
        }
        header.setColumnasInfo(columnas);
        header.setPosMovimientoFecha(0);
        header.setPosMovimientoDescripcion(1);
        header.setPosMovimientoImporte(2);
        header.setPosMovimientoSubCategoriaNombre(3);
        header.setPosMovimientoEtiquetas(4);
        header.setPosMovimientoSigno(-1);
        header.setPosMovimientoHora(-1);
        header.setPosMovimientoCuentaNombre(-1);
        header.setPosMovimientoCategoriaNombre(-1);
        return header;
    }

    @Test
    public void quotedCommasNegativeCommaDecimalAmountAndTags() {
        // "-1.234,50" must be read as 1234.50 with sign -1, since no column holds the sign. "casa,
        // ,viaje" becomes two tags once the blank middle entry is dropped.
        DTImportData row = DTImportData.fromString(
                "05/03/2024,\"Pan, leche\",\"-1.234,50\",Super,\"casa, ,viaje\"",
                header());
        assertEquals("05/03/2024", row.getMovimientoFechaString());
        assertEquals("Pan, leche", row.getMovimientoDescripcion());
        assertEquals(0, new BigDecimal("1234.50").compareTo(row.getMovimientoImporte()));
        assertEquals(-1, row.getMovimientoSigno());
        assertEquals("Super", row.getMovimientoSubCategoriaNombre());
        assertEquals(Arrays.asList("casa", "viaje"), row.getMovimientoEtiquetas());
    }
}
