/*
 * Builds one movement, writes the movements CSV header and that movement's row, and splits both on
 * commas. The two must have the same 15 fields, with the account id, name, sign and amount at
 * fixed positions.
 */
package com.fentavo.expenless.TiposDatos;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Movements CSV export (J10): the header and every movement row have the same 15 columns. */
@RunWith(RobolectricTestRunner.class)
public class MovementsCsvTest {

    @Test
    public void headerAndRowLineUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        DTMovimiento mov = new DTMovimiento();
        mov.setMovimientoCuentaId(3);
        mov.setMovimientoCuentaDescripcion("Caja");
        mov.setMovimientoFecha(new Date());
        mov.setMovimientoNombre("Pan");
        mov.setMovimientoDescripcion("Super");
        mov.setMovimientoImporte(new BigDecimal("12.50"));
        mov.setMovimientoSigno(-1);

        // A limit of -1 keeps trailing empty fields, so columns left empty by the unset values
        // still count towards the 15.
        String[] header = DTMovimiento.toStringHeaderCSV(ctx).split(",", -1);
        // The row text is split after its first character is removed, the same way
        // StoredRecordsTest parses it.
        String[] row = mov.toStringCSV(ctx).substring(1).split(",", -1);

        assertEquals(15, header.length);
        assertEquals(header.length, row.length);
        // Positions in use: account id at 0, name at 5, sign at 9, amount at 10. The amount keeps
        // its two decimals, as "12.50".
        assertEquals("3", row[0]);
        assertEquals("Pan", row[5]);
        assertEquals("-1", row[9]);
        assertEquals("12.50", row[10]);
    }
}
