/*
 * Tests that stored and exported records keep every field. One group of tests goes through Room
 * DAOs; the other goes only through the text forms (toString/fromString, CSV rows and ';' lines).
 * Before a database test, seed() puts an in-memory Room database into the Auxiliares
 * FinanzasDataBase singleton. It also inserts one currency, account, category and subcategory and
 * keeps the account and subcategory ids in fields that movimiento() uses. The @After method closes
 * and clears that singleton, so each test starts with an empty database.
 */
package com.fentavo.expenless.Entidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import app.finance.dao.Categoria;
import app.finance.dao.Cuenta;
import app.finance.dao.Currency;
import app.finance.dao.SubCategoria;

import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.Export.DTExportEtiqueta;
import com.fentavo.expenless.TiposDatos.Export.DTExportMovimientoProgramado;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import csv.CsvParser;

/** Movements, tags, scheduled movements and exclusions keep their data when stored, exported and read back. */
@RunWith(RobolectricTestRunner.class)
public class StoredRecordsTest {
    /**
     * Robolectric's application context, used both to build the in-memory database and to read the
     * string resources the CSV code needs.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // Tests that only parse text never set the singleton, so the null check skips closing in
        // that case.
        if (com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance != null) {
            com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance.close();
            com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = null;
        }
    }

    @Test
    public void editingAMovementKeepsItsSecondAndThirdAttachments() {
        // seed() runs as the argument, before getInstance, and it sets cuentaId and subId before
        // movimiento() reads them on the next line.
        MovimientoDao dao = FinanzasDataBase.getInstance(seed()).getMovimientoDao();
        Movimiento mov = movimiento(cuentaId, subId);
        mov.setMovimientoAdjuntoPath("a.jpg");
        mov.setMovimientoAdjuntoPath2("b.jpg");
        mov.setMovimientoAdjuntoPath3("c.jpg");
        // The DAO returns the new row id as a long; it is cast to int for the int-keyed lookups
        // that follow.
        int id = (int) dao.insertMovimiento(mov);

        // Only the name changes between the read and the update. The second and third attachment
        // paths must still be there afterwards, which shows the update writes them back unchanged.
        Movimiento editado = dao.getMovimientoById(id);
        editado.setMovimientoNombre("Pan y leche");
        dao.updateMovimiento(editado);

        Movimiento leido = dao.getMovimientoById(id);
        assertEquals("b.jpg", leido.getMovimientoAdjuntoPath2());
        assertEquals("c.jpg", leido.getMovimientoAdjuntoPath3());
    }

    @Test
    public void excludingNoSubcategoriesListsEveryMovement() {
        MovimientoDao dao = FinanzasDataBase.getInstance(seed()).getMovimientoDao();
        dao.insertMovimiento(movimiento(cuentaId, subId));

        // An empty exclusion array must not filter rows out. The window runs 86,400,000 ms (one
        // day) either side of now, so a movement dated now falls inside it.
        List<DTMovimiento> lista = dao.getMovimientosDTBetweenDatesExludeSubs(cuentaId, -1,
                new Date(System.currentTimeMillis() - 86400000L), new Date(System.currentTimeMillis() + 86400000L), new int[0]);

        assertEquals(1, lista.size());
    }

    @Test
    public void restoredScheduledMovementKeepsItsPendingFlag() {
        DTExportMovimientoProgramado mp = new DTExportMovimientoProgramado();
        mp.setMovimientoProgramadoNombre("Alquiler");
        mp.setMovimientoProgramadoImporte(new BigDecimal("300"));
        mp.setMovimientoProgramadoSigno(-1);
        mp.setMovimientoProgramadoFechaCreacion(new Date());
        mp.setMovimientoProgramadoFechaHabilitado(new Date());
        mp.setMovimientoProgramadoFecha(new Date());
        mp.setMovimientoProgramadoHabilitado(true);
        mp.setMovimientoPendiente(false);

        // Each toString/fromString round trip sets the enabled flag opposite to the pending flag,
        // so a right answer can't come from reading the enabled value.
        assertEquals(false, DTExportMovimientoProgramado.fromString(mp.toString()).isMovimientoPendiente());
        mp.setMovimientoPendiente(true);
        mp.setMovimientoProgramadoHabilitado(false);
        assertEquals(true, DTExportMovimientoProgramado.fromString(mp.toString()).isMovimientoPendiente());
    }

    @Test
    public void csvRowWithACommaInTheNameStaysOneRow() {
        DTMovimiento mov = new DTMovimiento();
        mov.setMovimientoCuentaId(3);
        mov.setMovimientoCuentaDescripcion("Caja");
        mov.setMovimientoFecha(new Date());
        mov.setMovimientoNombre("Pan, leche");
        mov.setMovimientoImporte(new BigDecimal("12.50"));
        mov.setMovimientoSigno(-1);

        // The header and a single movement row are parsed as two lines; the first character of the
        // row text is removed before parsing.
        ArrayList<List<String>> filas = CsvParser.parseLines(new ArrayList<>(Arrays.asList(
                DTMovimiento.toStringHeaderCSV(ctx), mov.toStringCSV(ctx).substring(1))));

        // Fifteen fields and the whole name at index 5 show that the comma in "Pan, leche" stayed
        // inside one quoted field. Unquoted, the row would split into 16 fields with "Pan" at
        // index 5.
        assertEquals(15, filas.get(1).size());
        assertEquals("Pan, leche", filas.get(1).get(5));
    }

    @Test
    public void tagWithASemicolonInItsNameKeepsColorAndIds() {
        // A plain split on ';' gives six pieces, because the name itself holds a ';'. fromString
        // has to join the two name pieces back together so the colour and the movement id keep
        // their places.
        DTExportEtiqueta etiqueta = DTExportEtiqueta.fromString("4;Viaje; playa;#3366FF;12;0");

        assertEquals("Viaje; playa", etiqueta.getEtiquetaNombre());
        assertEquals("#3366FF", etiqueta.getEtiquetaColor());
        assertEquals(12, etiqueta.getMovimientoId());
    }

    @Test
    public void exclusionWithoutScheduledFsIdReadsBackNull() {
        // The literal text "null" in the second field must read back as a Java null, not as the
        // string "null".
        DTMPExclusion exclusion = DTMPExclusion.fromString("1;null;5;" + app.util.DateUtils.formatDate(new Date()) + ";1;0;null;Luz;10;0;0;0;0");

        assertNull(exclusion.getExclusionMovimientoProgramadoFSId());
        // compareTo ignores scale, so the amount passes whether it reads back as 10 or as 10.00.
        assertTrue(exclusion.getExclusionImporte().compareTo(BigDecimal.TEN) == 0);
    }

    /**
     * Filled in by seed() and read by the database tests when they build movements.
     */
    private int cuentaId;
    private int subId;

    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread. The same database object
     * is returned through the singleton, so getInstance can find it.
     */
    private Context seed() {
        com.fentavo.expenless.Auxiliares.FinanzasDataBase db = Room.inMemoryDatabaseBuilder(ctx,
                com.fentavo.expenless.Auxiliares.FinanzasDataBase.class).allowMainThreadQueries().build();
        com.fentavo.expenless.Auxiliares.FinanzasDataBase.instance = db;
        int moneda = (int) db.getCurrencyDao().insertCurrency(new Currency("$", "Peso", null, "ARS"));
        cuentaId = (int) db.getCuentaDao().insert(new Cuenta("Caja", "Caja", moneda, BigDecimal.ZERO));
        int categoria = (int) db.getCategoriaDaoContract().insert(new Categoria("Comida", "", "ic", "c1", "c2", false, -1, 0));
        SubCategoria sub = new SubCategoria();
        sub.nombre = "Super";
        sub.categoriaId = categoria;
        subId = (int) db.getSubCategoriaDao().insert(sub);
        return ctx;
    }

    /**
     * Builds a movement that is not yet saved: an expense (sign -1) of 12.5, dated now, linked to
     * the given account and subcategory.
     */
    private static Movimiento movimiento(int cuentaId, int subId) {
        Movimiento mov = new Movimiento();
        mov.setMovimientoNombre("Pan");
        mov.setMovimientoMonto(12.5f);
        mov.setMovimientoSigno(-1);
        mov.setMovimientoFecha(new Date());
        mov.setMovimientoFechaCreacion(new Date());
        mov.setMovimientoCuentaId(cuentaId);
        mov.setMovimientoSubCategoriaId(subId);
        return mov;
    }
}
