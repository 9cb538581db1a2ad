/*
 * Checks that export records survive the round trip through their ';'-separated backup lines:
 * toString writes a line and fromString parses it back. Texts containing ';', line breaks or '%'
 * must come back unchanged. The amount must keep its scale, dates must keep their value, and a
 * field that was never set must read back as its default.
 */
package com.fentavo.expenless.TiposDatos;

import static org.junit.Assert.assertEquals;

import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.Export.DTExportPresupuesto;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** Text backup (J11/J12): records are written as ';' lines and read back from them. */
public class BackupLineTest {

    @Test
    public void movementLineRestoresTextsWithSeparatorsAmountAndDates() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 5, 14, 30, 15);
        // Clearing the milliseconds lets the Date equality hold when the line keeps only whole
        // seconds.
        c.set(Calendar.MILLISECOND, 0);
        Date fecha = c.getTime();

        DTExportMovimiento mov = new DTExportMovimiento();
        mov.setMovimientoId(7);
        // The name contains the field separator and the description contains a line break and a
        // '%', so the writer has to protect all three.
        mov.setMovimientoNombre("Pan; leche");
        mov.setMovimientoDescripcion("linea 1\nlinea 2 100%");
        mov.setMovimientoImporte(new BigDecimal("12.50"));
        mov.setMovimientoSigno(-1);
        mov.setMovimientoMoneda("US$");
        mov.setMovimientoFecha(fecha);
        mov.setMovimientoFechaCreacion(fecha);
        mov.setMovimientoCuentaId(3);
        mov.setMovimientoCuentaNombre("Efectivo");
        mov.setMovimientoSubCategoriaId(4);
        mov.setMovimientoSubCategoriaNombre("Super");
        mov.setMovimientoCategoriaId(2);
        mov.setMovimientoCategoriaNombre("Comida");
        mov.setMovimientoUsuarioCreador("ana");
        mov.setMovimientoPendiente(true);

        DTExportMovimiento back = DTExportMovimiento.fromString(mov.toString());

        assertEquals("Pan; leche", back.getMovimientoNombre());
        assertEquals("linea 1\nlinea 2 100%", back.getMovimientoDescripcion());
        // BigDecimal.equals compares scale too, so the amount must come back as 12.50; 12.5 would
        // fail.
        assertEquals(new BigDecimal("12.50"), back.getMovimientoImporte());
        assertEquals(-1, back.getMovimientoSigno());
        assertEquals(fecha, back.getMovimientoFecha());
        assertEquals(3, back.getMovimientoCuentaId());
        // The scheduled-movement id is never set, so it must read back as 0 rather than null.
        assertEquals(Integer.valueOf(0), back.getMovimientoMovimientoProgramadoId());
        assertEquals("ana", back.getMovimientoUsuarioCreador());
        assertEquals(true, back.isMovimientoPendiente());
    }

    @Test
    public void scheduledAndBudgetLinesKeepNamesWithSeparatorsAndAnEmptyLastName() {
        // Only the amount, two names containing ';' and the frequency are set; every other field
        // stays at its default in the written line.
        DTExportMovimientoProgramado programado = new DTExportMovimientoProgramado();
        programado.setMovimientoProgramadoImporte(BigDecimal.TEN);
        programado.setMovimientoProgramadoCuentaNombre("Bank; Savings");
        programado.setMovimientoProgramadoSubCategoriaNombre("Vet; Exotic");
        programado.setMovimientoProgramadoFrecuencia(2);
        DTExportMovimientoProgramado otro = DTExportMovimientoProgramado.fromString(programado.toString());
        assertEquals("Bank; Savings", otro.getMovimientoProgramadoCuentaNombre());
        assertEquals("Vet; Exotic", otro.getMovimientoProgramadoSubCategoriaNombre());
        assertEquals(2, otro.getMovimientoProgramadoFrecuencia());

        DTExportPresupuesto presupuesto = new DTExportPresupuesto();
        presupuesto.setDTGrupoDescripcion("Pets; Vets");
        presupuesto.setDTGrupoMonto(new BigDecimal("200"));
        // An empty last field could be lost when the line is split. It must come back as "", not
        // null.
        presupuesto.setDTGrupoItemCategoriaNombre("");
        DTExportPresupuesto leido = DTExportPresupuesto.fromString(presupuesto.toString());
        assertEquals("Pets; Vets", leido.getDTGrupoDescripcion());
        // This uses compareTo rather than equals, so here the amount only has to keep its value,
        // not its scale.
        assertEquals(0, new BigDecimal("200").compareTo(leido.getDTGrupoMonto()));
        assertEquals("", leido.getDTGrupoItemCategoriaNombre());
    }
}
