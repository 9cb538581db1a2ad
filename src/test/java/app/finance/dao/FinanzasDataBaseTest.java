/*
 * Exercises the Room database FinanzasDataBase table by table: accounts, movements with remote
 * ids, tag links, exchange rates, scheduled movements with exclusions, budgets and quotes. Most
 * tests use a private in-memory database and seed it through base, which returns the currency,
 * account, category and subcategory ids that movements reference. One test instead builds the
 * on-disk file, rewrites a table into its version-14 shape and reopens it through getDatabase to
 * run the 14-to-15 migration. The After hook closes whichever database the test left open and
 * clears the shared instance.
 */
package app.finance.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FinanzasDataBaseTest {
    /**
     * Robolectric's application context; it is used both for in-memory builds and for locating the
     * on-disk file.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The database the After hook must close; memory() sets it, and the migration test assigns it
     * by hand after reopening.
     */
    private FinanzasDataBase db;

    @After
    public void close() {
        // The process-wide instance is cleared too, because the migration test opens the on-disk
        // database through getDatabase.
        if (db != null) db.close();
        FinanzasDataBase.instance = null;
    }

    private FinanzasDataBase memory() {
        // Main-thread queries are allowed because the tests call the DAOs directly on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(ctx, FinanzasDataBase.class).allowMainThreadQueries().build();
        return db;
    }

    // Moneda, Cuenta, Categoria and SubCategoria rows a movement needs (foreign keys are on).
    private int[] base(FinanzasDataBase d) {
        int moneda = (int) d.getCurrencyDao().insertCurrency(new Currency("$", "Peso", null, "ARS"));
        Cuenta cuenta = new Cuenta("Banco", "Cuenta banco", moneda, new BigDecimal("10.50"));
        int cuentaId = (int) d.getCuentaDao().insert(cuenta);
        int categoria = (int) d.getCategoriaDaoContract().insert(new Categoria("Comida", "", "ic", "c1", "c2", false, -1, 0));
        SubCategoria sub = new SubCategoria();
        sub.nombre = "Super";
        sub.categoriaId = categoria;
        int subId = (int) d.getSubCategoriaDao().insert(sub);
        // Order matters to callers: index 0 currency, 1 account, 2 category, 3 subcategory.
        return new int[]{moneda, cuentaId, categoria, subId};
    }

    private MovimientoData movimiento(int cuentaId, int subId, String importe) {
        // The fixed timestamp keeps the date deterministic, and signo -1 marks an expense.
        MovimientoData m = new MovimientoData(0);
        m.nombre = "Compra";
        m.importe = new BigDecimal(importe);
        m.signo = -1;
        m.fecha = new Date(1700000000000L);
        m.cuentaId = cuentaId;
        m.subCategoriaId = subId;
        return m;
    }

    @Test
    public void accountIsStoredAndReadBack() {
        FinanzasDataBase d = memory();
        int[] ids = base(d);
        DTCuenta cuenta = d.getCuentaDao().getDtById(ids[1]);
        assertEquals("Banco", cuenta.getCuentaNombre());
        // BigDecimal.equals compares scale as well, so this checks that "10.50" keeps both
        // decimals through storage.
        assertEquals(new BigDecimal("10.50"), cuenta.getCuentaSaldoIni());
        assertEquals(1, d.getCuentaDao().listOrdered().size());
    }

    @Test
    public void movementInsertLoadAndDelete() {
        FinanzasDataBase d = memory();
        int[] ids = base(d);
        MovimientoDao dao = d.getMovimientoDao();
        int movId = (int) dao.insertMovimiento(movimiento(ids[1], ids[3], "25.30"));
        DTMovimiento loaded = dao.loadMovimiento(movId);
        assertEquals("Compra", loaded.getMovimientoNombre());
        assertEquals(new BigDecimal("25.30"), loaded.getMovimientoImporte());
        // Setting the remote id and finding the row by it checks that the update writes to the row
        // with this id.
        dao.updateFsId(movId, "fs1");
        assertEquals(movId, dao.findByFsIdMovimiento("fs1").getMovimientoId());
        // The id remover runs before the row is deleted, then loadMovimiento must return null for
        // the missing row.
        d.getIdRemover().remove(movId);
        dao.deleteById(movId);
        assertNull(dao.loadMovimiento(movId));
    }

    @Test
    public void tagsOfAMovement() {
        FinanzasDataBase d = memory();
        int[] ids = base(d);
        int movId = (int) d.getMovimientoDao().insertMovimiento(movimiento(ids[1], ids[3], "5"));
        d.getEtiquetaDao().insertEtiqueta(new EtiquetaEntity("casa", "#00ff00"));
        // The second tag gets id 2 while the movement has id 1, so a swapped link cannot pass.
        int tagId = (int) d.getEtiquetaDao().insertEtiqueta(new EtiquetaEntity("viaje", "#ff0000"));
        // The name lookup must resolve to the same id that insert returned.
        assertEquals(tagId, d.getEtiquetaDao().findEtiquetaByName("viaje").getEtiquetaId());
        // The pair is (tag id, movement id); with the ids being 2 and 1, reversing them would link
        // the wrong tag.
        d.getReconocimientoLinkDao().insert(new IntPair(tagId, movId));
        ArrayList<DTEtiqueta> tags = d.getReconocimientoLinkDao().getEtiquetasByMovimiento(movId);
        assertEquals(1, tags.size());
        assertEquals("viaje", tags.get(0).getEtiquetaNombre());
        d.getReconocimientoLinkDao().deleteByMovimiento(movId);
        assertTrue(d.getReconocimientoLinkDao().getEtiquetasByMovimiento(movId).isEmpty());
    }

    @Test
    public void exchangeRateAndExclusion() {
        FinanzasDataBase d = memory();
        int[] ids = base(d);
        // Stored between two accounts, found by their two currencies.
        int dolar = (int) d.getCurrencyDao().insertCurrency(new Currency("US$", "Dollar", null, "USD"));
        int otra = (int) d.getCuentaDao().insert(new Cuenta("Caja", "", dolar, BigDecimal.ZERO));
        TipoCambioEntity tc = new TipoCambioEntity();
        tc.cuentaIdOrigen = ids[1];
        tc.cuentaIdDestino = otra;
        tc.importe = new BigDecimal("1.25");
        d.getTipoCambioDao().insert(tc);
        // The lookup takes currency ids, not account ids: ids[0] is the peso currency of the
        // source account, and dolar is the currency of the destination account.
        assertEquals(new BigDecimal("1.25"), d.getTipoCambioDao().getByCuentas(ids[0], dolar).getTipoCambioImp());
        // With the currencies reversed nothing is found, so the rate is stored in one direction
        // only.
        assertNull(d.getTipoCambioDao().getByCuentas(dolar, ids[0]));
    }

    @Test
    public void version14MigratesTo15() {
        // A v15 file first, then its exclusion table is put back in the v14 form (before
        // migration14To15) and the version set to 14.
        FinanzasDataBase.getDatabase(ctx);
        // base runs on the on-disk instance so that the rows it seeds survive the downgrade and
        // the migration.
        int[] ids = base(FinanzasDataBase.instance);
        FinanzasDataBase.instance.close();
        // The instance is closed and cleared so that the raw SQLite handle owns the file and
        // getDatabase later reopens it from disk.
        FinanzasDataBase.instance = null;
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(ctx.getDatabasePath("finanzasDB").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE MovimientoProgramadoExclusion");
        raw.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoProgramadoExclusion` (`ExclusionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExclusionFSId` TEXT, `ExclusionMovimientoProgramadoId` INTEGER NOT NULL, `ExclusionDate` INTEGER, `ExclusionAccion` INTEGER NOT NULL, `ExclusionEstado` INTEGER NOT NULL, `ExclusionImporte` TEXT, `ExclusionSubcategoriaId` INTEGER, `ExclusionCuentaId` INTEGER, `ExclusionDescripcion` TEXT, `ExclusionTransfCuentaDestinoId` INTEGER, `ExclusionTransfImporteDestino` TEXT, FOREIGN KEY(`ExclusionMovimientoProgramadoId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        raw.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramadoExclusion_ExclusionMovimientoProgramadoId` ON `MovimientoProgramadoExclusion` (`ExclusionMovimientoProgramadoId`)");
        // The scheduled table is empty after base, so this row takes id 1, which the exclusion row
        // below references through its foreign key.
        raw.execSQL("INSERT INTO MovimientoProgramado (MovimientoProgramadoNombre, MovimientoProgramadoMonto, MovimientoProgramadoSigno, MovimientoProgramadoCuentaId, MovimientoProgramadoSubCategoriaId, MovimientoProgramadoFrecuencia, MovimientoProgramadoAnio, MovimientoProgramadoMes, MovimientoProgramadoDia, MovimientoProgramadoDiaSemana, MovimientoProgramadoAnioFin, MovimientoProgramadoMesFin, MovimientoProgramadoDiaFin, MovimientoProgramadoHabilitado, MovimientoProgramadoEstado, MovimientoPendiente) VALUES ('Alquiler', 0, -1, ?, ?, 1, 2024, 1, 1, 0, 0, 0, 0, 1, 0, 0)", new Object[]{ids[1], ids[3]});
        raw.execSQL("INSERT INTO MovimientoProgramadoExclusion (ExclusionMovimientoProgramadoId, ExclusionAccion, ExclusionEstado, ExclusionImporte) VALUES (1, 2, 0, '7.5')");
        // Setting the version to 14 is what makes the next Room open run the migration to 15.
        raw.setVersion(14);
        raw.close();

        FinanzasDataBase d = FinanzasDataBase.getDatabase(ctx);
        db = d;
        Cursor c = d.query("PRAGMA table_info(MovimientoProgramadoExclusion)", null);
        ArrayList<String> columns = new ArrayList<>();
        while (c.moveToNext()) columns.add(c.getString(c.getColumnIndexOrThrow("name")));
        c.close();
        assertTrue(columns.contains("TipoCambioImp"));
        assertTrue(columns.contains("TipoCambioOperacion"));
        assertTrue(columns.contains("ExclusionHora"));
        assertEquals(15, d.getOpenHelper().getReadableDatabase().getVersion());
        ExclusionEntity ex = d.getExclusionDao().findExclusionById(1);
        assertNotNull(ex);
        // The amount written as text in the old table must survive the table rebuild, and the new
        // operacion column must default to 0.
        assertEquals(new BigDecimal("7.5"), ex.importe);
        assertEquals(0, ex.operacion);
        // Rows in tables the migration does not touch, such as accounts and the scheduled
        // movement, must still be present.
        assertEquals("Banco", d.getCuentaDao().getDtById(ids[1]).getCuentaNombre());
        assertFalse(d.getScheduledMovementDao().getAll().isEmpty());
    }

    @Test
    public void scheduledMovementAndItsExclusion() {
        FinanzasDataBase d = memory();
        int[] ids = base(d);
        ScheduledMovement mp = new ScheduledMovement();
        mp.nombre = "Alquiler";
        mp.importe = new BigDecimal("300");
        mp.signo = -1;
        mp.cuentaId = ids[1];
        mp.subCategoriaId = ids[3];
        mp.habilitado = true;
        int mpId = (int) d.getScheduledMovementDao().insert(mp);
        DTMovimientoProgramado dt = d.getScheduledMovementDao().getById(mpId);
        assertEquals("Alquiler", dt.getMovimientoProgramadoNombre());
        assertEquals(new BigDecimal("300"), dt.getMovimientoProgramadoImporte());
        // The category name is not stored on the scheduled row; getById reaches it through the
        // subcategory, whose parent is "Comida".
        assertEquals("Comida", dt.getMovimientoProgramadoCategoriaNombre());
        assertEquals(1, d.getScheduledMovementDao().getAllEnabled().size());
        ExclusionEntity ex = new ExclusionEntity();
        ex.movimientoProgramadoId = mpId;
        ex.fecha = new Date(1700000000000L);
        ex.importe = new BigDecimal("280");
        d.getExclusionDao().insertExclusion(ex);
        // The window from 1690000000000 to 1710000000000 contains the exclusion date
        // 1700000000000, so exactly one exclusion is found.
        ArrayList found = d.getExclusionDao().findExclusionsBetween(mpId, new Date(1690000000000L), new Date(1710000000000L));
        assertEquals(1, found.size());
        assertEquals(new BigDecimal("280"), ((ExclusionEntity) found.get(0)).importe);
        // A window of 0 to 1 ms holds no exclusion, so the date range filters results.
        assertTrue(d.getExclusionDao().findExclusionsBetween(mpId, new Date(0), new Date(1)).isEmpty());
    }

    @Test
    public void budgetWithGroupAndItem() {
        FinanzasDataBase d = memory();
        int[] ids = base(d);
        PresupuestoRow p = new PresupuestoRow();
        p.presupuestoDescripcion = "Enero";
        p.presupuestoAnio = 2024;
        p.presupuestoMes = 1;
        p.presupuestoCuentaId = ids[1];
        int presupuestoId = (int) d.getPresupuestoDao().insertPresupuesto(p);
        // The group row is written through getCategoriaDao, and its generated id becomes the
        // parent of the item.
        int grupoId = (int) d.getCategoriaDao().insert(new PresupuestoGrupoRow(presupuestoId, new BigDecimal("500"), "Comida"));
        // The item links the group to a category id, ids[2], with null for the middle argument.
        d.getPresupuestoItemDao().insert(new PresupuestoItem(grupoId, null, ids[2]));
        assertEquals(1, d.getCategoriaDao().getItemsByPresupuesto(presupuestoId).size());
        assertEquals(1, d.getPresupuestoItemDao().countByGrupo(grupoId));
        d.getPresupuestoItemDao().deleteByGrupo(grupoId);
        assertEquals(0, d.getPresupuestoItemDao().countByGrupo(grupoId));
    }

    @Test
    public void quotesAreSeededAndShown() {
        FinanzasDataBase d = memory();
        Frase fr = new Frase();
        fr.descripcion = "Ahorra";
        fr.autor = "Anon";
        d.getFraseDao().insert(fr);
        assertEquals(1, d.getFraseDao().count2());
        // Id 1 is the quote inserted above, as the first row of an empty in-memory table.
        d.getFraseDichaDao().insertAll(new FraseDicha(1, new Date()));
        assertEquals(1, d.getFraseDichaDao().getRecentFrases().size());
    }
}
