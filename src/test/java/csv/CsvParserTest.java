/*
 * Checks the CSV parser and header detection on small in-memory files. parseLines turns text lines
 * into rows, or returns null when row widths differ. buildHeader then finds the date, amount and
 * sign columns and the date format. A value it cannot read is reported with the file line it came
 * from.
 */
package csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CsvParserTest {

    @Test
    public void headerFindsDateAmountAndSignColumns() {
        // The lines end in '\r' and the last one is empty, a quoted field holds a comma, and the
        // amounts include a negative one. The header must still come out as exactly four plain
        // column names.
        ArrayList<String> lines = new ArrayList<>(Arrays.asList(
                "desc,fecha,importe,tipo\r", "\"Pan, leche\",01/02/2024,12.50,gasto\r", "Sueldo,15/02/2024,-3,ingreso", "Luz,20/02/2024,7,gasto", ""));
        ArrayList<List<String>> rows = CsvParser.parseLines(lines);
        // buildHeader gets null as its first argument and works only from the parsed rows.
        DTImportHeader header = CsvParser.buildHeader(null, rows);
        assertEquals(Arrays.asList("desc", "fecha", "importe", "tipo"), header.getCabezal());
        assertEquals(1, header.getPosMovimientoFecha());
        assertEquals("dd/MM/yyyy", header.getDtImportFecha().getFormat());
        assertEquals(2, header.getPosMovimientoImporte());
        assertTrue(header.isPosSignoIsPosImporte());
        assertEquals(3, header.getPosMovimientoSigno());
        // The negative value is the tipo text that marks an expense, here "gasto".
        assertEquals("gasto", header.getNegativeValue());
        assertFalse(header.getColumnasInfo().get(0).isHaySoloFecha());
    }

    @Test
    public void rowWithOtherFieldCountIsNoCsv() {
        // The header has two fields and the data row has three, so the whole input is rejected
        // with null.
        assertNull(CsvParser.parseLines(new ArrayList<>(Arrays.asList("fecha,importe", "01/02/2024,1,2"))));
    }

    @Test
    public void badValueIsReportedWithItsFileLine() {
        // 31/02/2024 is not a real date, so the date column is not chosen and position -1 comes
        // back.
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("fecha,importe", "01/02/2024,1", "31/02/2024,2"));
        DTImportHeader header = CsvParser.buildHeader(null, CsvParser.parseLines(lines));
        assertEquals(-1, header.getPosMovimientoFecha());
        assertEquals(3, header.getColumnasInfo().get(0).getLineaConError());
        assertTrue(header.hayErrorCabezal());
    }
}
