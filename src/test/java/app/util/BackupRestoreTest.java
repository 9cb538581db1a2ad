/*
 * Checks that importing an exported account, category and movement puts them back into the
 * database under new ids, with the movement linked to the restored rows. It builds export records
 * that use the source ids (account 55, category 3, subcategory 7, movement 70). It feeds their
 * toString forms to DataExchange.importData as one list of lines with section markers. It then
 * looks the rows up by name, because the restored ids differ from the exported ones. After each
 * test the database singleton is closed and cleared, so the next test opens a fresh one.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCuenta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimiento;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Backup restore (J12): an account, a category with its subcategory and a movement come back into the database. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    /**
     * Closing and nulling the shared instance makes the next getDatabase call build a new database
     * instead of reusing this test's data.
     */
    @org.junit.After
    public void closeDatabase() {
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
    }

    @Test
    public void accountCategoryAndMovementAreRestoredWithNewIds() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Account 55 and currency 99 are the exporting side's ids; the import must not keep them,
        // so the checks below never compare against 55.
        DTExportCuenta cuenta = new DTExportCuenta();
        cuenta.setCuentaId(55);
        cuenta.setCuentaNombre("Banco");
        cuenta.setCuentaDescripcion("Banco");
        cuenta.setCuentaMonedaId(99);
        cuenta.setCuentaMonedaSimbolo("€");
        cuenta.setCuentaMonedaDescripcion("Euro");
        cuenta.setCuentaSaldoIni(new BigDecimal("100"));
        cuenta.setCuentaIcono("banco");
        cuenta.setCuentaColor("verde");
        cuenta.setCuentaColorLight("verde1");
        // Arguments after the category's fields describe subcategory 7, whose trailing parent id 3
        // ties it to the category, matching the ids the movement points at.
        DTExportCategoria categoria = new DTExportCategoria(3, "Comida", "Gastos", "banco", true, "verde", "verde1", -1, 0,
                7, "Super", "Compras", "banco", false, "verde", "verde1", 3);
        DTExportMovimiento mov = new DTExportMovimiento();
        mov.setMovimientoId(70);
        // A semicolon inside a text field checks that punctuation in a value survives the toString
        // and import round trip.
        mov.setMovimientoNombre("Pan; leche");
        mov.setMovimientoImporte(new BigDecimal("12.50"));
        mov.setMovimientoSigno(-1);
        mov.setMovimientoMoneda("€");
        mov.setMovimientoFecha(new Date());
        mov.setMovimientoFechaCreacion(new Date());
        // The movement refers to the old account 55 and subcategory 7, so the import has to remap
        // both to the restored rows.
        mov.setMovimientoCuentaId(55);
        mov.setMovimientoCuentaNombre("Banco");
        mov.setMovimientoSubCategoriaId(7);
        mov.setMovimientoSubCategoriaNombre("Super");
        mov.setMovimientoCategoriaId(3);
        mov.setMovimientoCategoriaNombre("Comida");

        // Each marker line opens a section and the record lines after it belong to that section:
        // accounts, then categories, then movements.
        DataExchange.importData(ctx, new ArrayList<>(Arrays.asList(
                "#CUENTAS#", cuenta.toString(), "#CATEGORIAS#", categoria.toString(), "#MOVIMIENTO#", mov.toString())));

        FinanzasDataBase db = FinanzasDataBase.getDatabase(ctx);
        // The lookup is by name because the account id was reassigned during the import.
        DTCuenta restored = db.getCuentaDao().getDtByName("Banco");
        assertNotNull(restored);
        // compareTo ignores scale, so a stored 100.00 still counts as equal to 100, which
        // BigDecimal.equals would reject.
        assertEquals(0, new BigDecimal("100").compareTo(restored.getCuentaSaldoIni()));
        // Only one movement under the new account id proves it was reattached to the restored
        // account rather than left on 55.
        List movimientos = db.getMovimientoDao().listByCuentas(new int[]{restored.getCuentaId()});
        assertEquals(1, movimientos.size());
        DTMovimiento m = (DTMovimiento) movimientos.get(0);
        assertEquals("Pan; leche", m.getMovimientoNombre());
        assertEquals(0, new BigDecimal("12.50").compareTo(m.getMovimientoImporte()));
        // The expected id is the restored "Super" row's, not the exported 7.
        assertEquals(db.getSubCategoriaDao().getByName("Super").getSubCategoriaId(), m.getMovimientoSubCategoriaId());
    }
}
