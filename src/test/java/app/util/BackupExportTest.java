/*
 * Checks the text backup round trip. DataExchange.importData loads one account, one category and
 * one movement from section-marked lines into the database. exportTextBackup then writes the
 * backup file, which is read back line by line. Every section marker must be present, and the
 * first record after the account and movement markers must parse back with the original texts and
 * amount.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Text backup (J11): every section is written, and a movement line reads back with its texts. */
@RunWith(RobolectricTestRunner.class)
public class BackupExportTest {

    @Test
    public void backupFileHasTheSectionsAndTheMovement() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The shared instance is cleared first so that the import opens a fresh database instead
        // of reusing one left by another test.
        FinanzasDataBase.instance = null;
        DTExportCuenta cuenta = new DTExportCuenta();
        cuenta.setCuentaId(1);
        cuenta.setCuentaNombre("Caja");
        cuenta.setCuentaDescripcion("Caja");
        cuenta.setCuentaMonedaDescripcion("Euro");
        cuenta.setCuentaMonedaSimbolo("€");
        cuenta.setCuentaSaldoIni(BigDecimal.TEN);
        // One line carries both the category and its subcategory "Super", which the movement
        // refers to by name.
        DTExportCategoria categoria = new DTExportCategoria(2, "Comida", "Gastos", "banco", true, "verde", "verde1", -1, 0,
                3, "Super", "Compras", "banco", false, "verde", "verde1", 2);
        DTExportMovimiento mov = new DTExportMovimiento();
        mov.setMovimientoId(4);
        // The name contains a semicolon, so reading it back intact checks that the line format
        // does not split on it.
        mov.setMovimientoNombre("Pan; leche");
        mov.setMovimientoImporte(new BigDecimal("25"));
        mov.setMovimientoSigno(-1);
        mov.setMovimientoFecha(new Date());
        mov.setMovimientoFechaCreacion(new Date());
        mov.setMovimientoCuentaId(1);
        mov.setMovimientoSubCategoriaNombre("Super");
        mov.setMovimientoCategoriaNombre("Comida");
        // Each section marker is followed by its record in toString form, which is the same line
        // format the backup writes.
        DataExchange.importData(ctx, new ArrayList<>(Arrays.asList(
                "#CUENTAS#", cuenta.toString(), "#CATEGORIAS#", categoria.toString(), "#MOVIMIENTO#", mov.toString())));

        File backup = DataExchange.exportTextBackup(ctx);

        List<String> lines = Files.readAllLines(backup.toPath(), StandardCharsets.UTF_8);
        // All thirteen markers are required, including those of sections that received no rows.
        for (String section : new String[]{"#CUENTAS#", "#CATEGORIAS#", "#MOVIMIENTOPROGRAMADO#", "#PRESUPUESTO#",
                "#TRANSFERENCIA#", "#MOVIMIENTO#", "#ETIQUETA#", "#ETIQUETAMOVPROG#", "#TARJETACIERRE#",
                "#RECONOCIMIENTO#", "#RECONOCIMIENTOITEM#", "#RECONOCIMIENTOITEMTEMP#", "#EXCLUSIONS#"}) {
            assertTrue(section, lines.contains(section));
        }
        // The record to check is read from the line right after its section marker.
        assertEquals("Caja", DTExportCuenta.fromString(lines.get(lines.indexOf("#CUENTAS#") + 1)).getCuentaNombre());
        DTExportMovimiento back = DTExportMovimiento.fromString(lines.get(lines.indexOf("#MOVIMIENTO#") + 1));
        assertEquals("Pan; leche", back.getMovimientoNombre());
        // compareTo ignores scale, so 25 read back as "25.00" still counts as equal.
        assertEquals(0, new BigDecimal("25").compareTo(back.getMovimientoImporte()));
    }
}
