/*
 * Defines the app's Room database: Room generates the concrete subclass, whose abstract getters
 * hand out the DAOs, and getDatabase builds one shared instance on its first call and returns that
 * same object afterwards. The builder registers every schema migration from version 1 to 15, so an
 * older database file named finanzasDB is upgraded one step at a time when Room opens it. Each
 * step runs only when the stored version equals its start version. Most migrations create tables
 * or add columns with ALTER TABLE. Where a table needs new foreign-key columns, it is rebuilt
 * instead: a _new copy is created, the rows are copied across, the old table is dropped, the copy
 * is renamed and its indexes are recreated. A static four-thread executor is also exposed, so
 * callers can submit database work to shared background threads.
 */
package com.fentavo.expenless.Auxiliares;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import util.CategoriaMontoComparator;

import app.finance.dao.CategoriaDao;
import app.finance.dao.CategoriaDaoContract;
import app.finance.dao.CuentaDao;
import app.finance.dao.CurrencyDao;
import app.finance.dao.EtiquetaDao;
import app.finance.dao.ExclusionDao;
import app.finance.dao.FraseDao;
import app.finance.dao.FraseDichaDao;
import app.finance.dao.MovimientoDao;
import app.finance.dao.MovimientoProgramadoExclusionDao;
import app.finance.dao.PresupuestoDao;
import app.finance.dao.PresupuestoItemDao;
import app.finance.dao.ReconciliationDao;
import app.finance.dao.ReconocimientoDao;
import app.finance.dao.ReconocimientoDao2;
import app.finance.dao.ReconocimientoLinkDao;
import app.finance.dao.ScheduledMovementDao;
import app.finance.dao.SubCategoriaDao;
import app.finance.dao.TarjetaCierreDao;
import app.finance.dao.TipoCambioDao;
import app.finance.dao.TransferenciaDao;

import androidx.room.migration.Migration;

import backup.IdRemover;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room generates the implementation at build time. Instances therefore come from Room's builder,
 * which here is called inside getDatabase, and are never created with new.
 */
public abstract class FinanzasDataBase extends RoomDatabase {

    /**
     * Room implements each abstract getter below in the generated subclass. The DAO each one
     * returns runs its queries against this database.
     */
    public abstract CuentaDao getCuentaDao();
    public abstract CurrencyDao getCurrencyDao();
    public abstract ReconocimientoDao getReconocimientoDao();
    public abstract TarjetaCierreDao getTarjetaCierreDao();
    public abstract CategoriaDao getCategoriaDao();
    public abstract EtiquetaDao getEtiquetaDao();
    public abstract FraseDao getFraseDao();
    public abstract IdRemover getIdRemover();
    public abstract MovimientoDao getMovimientoDao();
    public abstract PresupuestoDao getPresupuestoDao();
    public abstract PresupuestoItemDao getPresupuestoItemDao();
    public abstract ReconciliationDao getReconciliationDao();
    public abstract FraseDichaDao getFraseDichaDao();
    public abstract CategoriaDaoContract getCategoriaDaoContract();
    public abstract MovimientoProgramadoExclusionDao getMovimientoProgramadoExclusionDao();
    public abstract ScheduledMovementDao getScheduledMovementDao();
    public abstract SubCategoriaDao getSubCategoriaDao();
    public abstract TransferenciaDao getTransferenciaDao();
    public abstract ExclusionDao getExclusionDao();
    public abstract ReconocimientoDao2 getReconocimientoDao2();
    public abstract TipoCambioDao getTipoCambioDao();
    public abstract ReconocimientoLinkDao getReconocimientoLinkDao();

    /**
     * Room does not generate this method. Each call constructs a new ImportacionDao and passes it
     * this database instance, so two calls return two distinct objects.
     */
    public importaciones.ImportacionDao importacionDao() {
        return new importaciones.ImportacionDao(this);
    }

    /**
     * Holds the shared database. It stays null until getDatabase first runs. Because the field is
     * public and not final, other code can read it directly, and before that first call it will
     * read null.
     */
    public static FinanzasDataBase instance;
    /**
     * Fixed pool of four worker threads, created when the class loads and shared by every caller.
     * Tasks submitted while all four threads are busy wait in the pool's queue; no extra threads
     * are started for them.
     */
    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(4);
    /**
     * Builds the database only while instance is still null and returns the stored object on every
     * later call. After the first build, the context passed in is no longer used.
     */
    public static FinanzasDataBase getDatabase(Context context){
        if (instance == null) {
            // Opens or creates the file finanzasDB and permits queries on the main thread, where
            // Room would otherwise throw an IllegalStateException. It also attaches a
            // CategoriaMontoComparator as a Room callback and registers the whole migration chain.
            // Example: a file at version 9 runs 9To10, then 10To11, and so on in order up to the
            // version Room is built for.
            instance = Room.databaseBuilder(context, FinanzasDataBase.class, "finanzasDB")
                    .allowMainThreadQueries()
                    .addCallback(new CategoriaMontoComparator())
                    .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9, migration9To10, migration10To11,
                                   migration11To12, migration12To13, migration13To14, migration14To15)
                    .build();
        }
        return instance;
    }

    /**
     * Version 2 adds tagging: an Etiqueta table and the MovimientoEtiqueta link table, where each
     * row ties one Movimiento to one Etiqueta.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // After migrating, Room compares the resulting tables with its entity definitions and
            // refuses to open the database on a mismatch. The column names, types, NOT NULL flags
            // and keys written here therefore have to stay in step with the matching entities.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Etiqueta` " +
                    "(`EtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`EtiquetaNombre` TEXT, `EtiquetaColor` TEXT)");
            // Both foreign keys use NO ACTION, so deleting a Movimiento or an Etiqueta never
            // cascades to its link rows.
            database.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoEtiqueta` " +
                    "(`MovimientoEtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`MovEtiquetaMovId` INTEGER NOT NULL, `MovEtiquetaEtiquetaId` " +
                    "INTEGER NOT NULL, FOREIGN KEY(`MovEtiquetaMovId`) REFERENCES " +
                    "`Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO " +
                    "ACTION , FOREIGN KEY(`MovEtiquetaEtiquetaId`) REFERENCES `Etiqueta`(`EtiquetaId`) " +
                    "ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Index names follow Room's index_<table>_<column> pattern, and Room's schema check
            // compares indexes by name. One index is created per foreign-key column.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoEtiqueta_MovEtiquetaMovId` " +
                    "ON `MovimientoEtiqueta` (`MovEtiquetaMovId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoEtiqueta_MovEtiquetaEtiquetaId` " +
                    "ON `MovimientoEtiqueta` (`MovEtiquetaEtiquetaId`)");
            // Inserts one currency row, giving only its description and symbol; any other Moneda
            // columns get their defaults or NULL. Nothing checks for an existing matching row, so
            // the row is added once on every upgrade that passes through version 2.
            database.execSQL("INSERT INTO Moneda (MonedaDescripcion, MonedaSimbolo) VALUES ('Malagasy ariary','Ar')");
        }
    };

    /**
     * Version 3 gives scheduled movements the same tagging as plain movements through the
     * MovimientoProgEtiqueta link table, keyed to MovimientoProgramado and Etiqueta.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoProgEtiqueta` " +
                    "(`MovimientoProgEtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`MovEtiquetaMovProgId` INTEGER NOT NULL, `MovProgEtiquetaEtiquetaId` " +
                    "INTEGER NOT NULL, FOREIGN KEY(`MovEtiquetaMovProgId`) REFERENCES " +
                    "`MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO " +
                    "ACTION , FOREIGN KEY(`MovProgEtiquetaEtiquetaId`) REFERENCES `Etiqueta`(`EtiquetaId`) " +
                    "ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Same naming rule as the version 2 indexes, one index per foreign-key column of the
            // link table.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgEtiqueta_MovEtiquetaMovProgId` " +
                    "ON `MovimientoProgEtiqueta` (`MovEtiquetaMovProgId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgEtiqueta_MovProgEtiquetaEtiquetaId` " +
                    "ON `MovimientoProgEtiqueta` (`MovProgEtiquetaEtiquetaId`)");
        }
    };

    /**
     * Version 4 adds a TEXT column beside each REAL amount and fills it. It then rebuilds
     * Transferencia to add a link to a card-closing row, creates TarjetaCierre, and rebuilds
     * Cuenta with its card-related columns.
     */
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each new TEXT column starts out NULL for every existing row. The UPDATE statements
            // below fill them from the REAL columns.
            database.execSQL("ALTER TABLE Cuenta  ADD COLUMN CuentaSaldoIni TEXT");
            database.execSQL("ALTER TABLE Movimiento  ADD COLUMN MovimientoImporte TEXT");
            database.execSQL("ALTER TABLE MovimientoProgramado  ADD COLUMN MovimientoProgramadoImporte TEXT");
            database.execSQL("ALTER TABLE PresupuestoGrupo  ADD COLUMN PresupuestoImporte TEXT");
            database.execSQL("ALTER TABLE TipoCambio  ADD COLUMN TipoCambioImp TEXT");
            database.execSQL("ALTER TABLE Transferencia  ADD COLUMN MovimientoOrigenImporte TEXT");
            database.execSQL("ALTER TABLE Transferencia  ADD COLUMN MovimientoDestinoImporte TEXT");
            database.execSQL("ALTER TABLE Transferencia  ADD COLUMN MovimientoTipoCambioImp TEXT");
            // Copies each REAL amount into its TEXT twin. Because of SQLite's TEXT affinity, the
            // number is stored as its text form, so a CuentaSaldoInicial of 12.5 becomes '12.5'.
            // These UPDATEs must run before the Transferencia and Cuenta rebuilds, because both
            // copy statements read the Importe, Imp and SaldoIni columns.
            database.execSQL("UPDATE Cuenta SET CuentaSaldoIni = CuentaSaldoInicial");
            database.execSQL("UPDATE Movimiento SET MovimientoImporte = MovimientoMonto");
            database.execSQL("UPDATE MovimientoProgramado SET MovimientoProgramadoImporte = MovimientoProgramadoMonto");
            database.execSQL("UPDATE PresupuestoGrupo SET PresupuestoImporte = PresupuestoMonto");
            // The source column has the same name as its table, TipoCambio. SQLite resolves the
            // unqualified name as the column.
            database.execSQL("UPDATE TipoCambio SET TipoCambioImp = TipoCambio");
            database.execSQL("UPDATE Transferencia SET MovimientoOrigenImporte = MovimientoOrigenMonto");
            database.execSQL("UPDATE Transferencia SET MovimientoDestinoImporte = MovimientoDestinoMonto");
            database.execSQL("UPDATE Transferencia SET MovimientoTipoCambioImp = MovimientoTipoCambio");

            // agregando la referencia a tarjeta cierre en transferencia
            database.execSQL("CREATE TABLE IF NOT EXISTS `Transferencia_new` (`TransferenciaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransferenciaFecha` INTEGER, `TransferenciaDescripcion` TEXT, `CuentaOrigenId` INTEGER NOT NULL, `CuentaDestinoId` INTEGER NOT NULL, `TransferenciaCierreId` INTEGER, `MovimientoOrigenId` INTEGER NOT NULL, `MovimientoDestinoId` INTEGER NOT NULL, `MovimientoOrigenMonto` REAL NOT NULL, `MovimientoDestinoMonto` REAL NOT NULL, `MovimientoTipoCambio` REAL NOT NULL, `MovimientoOrigenImporte` TEXT, `MovimientoDestinoImporte` TEXT, `MovimientoTipoCambioImp` TEXT, `MovimientoTipoCambioOperacion` INTEGER NOT NULL, FOREIGN KEY(`CuentaOrigenId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaDestinoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoOrigenId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoDestinoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`TransferenciaCierreId`) REFERENCES `TarjetaCierre`(`TarjetaCierreId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // The copy lists every old column except the new TransferenciaCierreId, so that column
            // is NULL for all existing transfers. TransferenciaId values are carried over
            // unchanged.
            database.execSQL("INSERT INTO `Transferencia_new` (TransferenciaId, TransferenciaFecha, TransferenciaDescripcion,CuentaOrigenId,CuentaDestinoId,MovimientoOrigenId,MovimientoDestinoId,MovimientoOrigenMonto, MovimientoDestinoMonto,MovimientoTipoCambio, MovimientoOrigenImporte,MovimientoDestinoImporte,MovimientoTipoCambioImp,MovimientoTipoCambioOperacion ) SELECT TransferenciaId, TransferenciaFecha, TransferenciaDescripcion,CuentaOrigenId,CuentaDestinoId,MovimientoOrigenId,MovimientoDestinoId,MovimientoOrigenMonto, MovimientoDestinoMonto,MovimientoTipoCambio, MovimientoOrigenImporte,MovimientoDestinoImporte,MovimientoTipoCambioImp,MovimientoTipoCambioOperacion FROM Transferencia");
            // Dropping the old table also drops its indexes. That is why each index is recreated
            // after the rename below.
            database.execSQL("DROP TABLE Transferencia");
            database.execSQL("ALTER TABLE Transferencia_new RENAME TO Transferencia");
            // Recreates the four earlier indexes plus one for the new TransferenciaCierreId, all
            // under the names Room expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaOrigenId` ON `Transferencia` (`CuentaOrigenId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaDestinoId` ON `Transferencia` (`CuentaDestinoId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoOrigenId` ON `Transferencia` (`MovimientoOrigenId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoDestinoId` ON `Transferencia` (`MovimientoDestinoId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_TransferenciaCierreId` ON `Transferencia` (`TransferenciaCierreId`)");

            // para tarjeta cierre
            database.execSQL("CREATE TABLE IF NOT EXISTS `TarjetaCierre` (`TarjetaCierreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TarjetaCierreFechaIni` INTEGER, `TarjetaCierreFechaFin` INTEGER, `TarjetaCierreCuentaId` INTEGER NOT NULL, FOREIGN KEY(`TarjetaCierreCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Each closing-period row belongs to one Cuenta through TarjetaCierreCuentaId, which
            // this index covers.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_TarjetaCierre_TarjetaCierreCuentaId` ON `TarjetaCierre` (`TarjetaCierreCuentaId`)");

            // para cuenta tarjeta
            database.execSQL("CREATE TABLE IF NOT EXISTS `Cuenta_new` (`CuentaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CuentaNombre` TEXT, `CuentaDescripcion` TEXT, `CuentaMonedaSimbolo` TEXT, `CuentaMonedaId` INTEGER NOT NULL, `CuentaSaldoInicial` REAL NOT NULL, `CuentaSaldoIni` TEXT, `CuentaIconoIsColorful` INTEGER NOT NULL, `CuentaIcono` TEXT, `CuentaColor` TEXT, `CuentaColorLight` TEXT, `CuentaEsTarjeta` INTEGER, `CuentaFechaCierre` INTEGER, `CuentaFechaPago` INTEGER, `CuentaCuentaPagoId` INTEGER, `CuentaTipoCambioId` INTEGER, `CuentaLimiteCredito` TEXT, `CuentaPagoAutomatico` INTEGER, `CuentaTarjetaCreacion` INTEGER, FOREIGN KEY(`CuentaMonedaId`) REFERENCES `Moneda`(`MonedaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaCuentaPagoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaTipoCambioId`) REFERENCES `TipoCambio`(`TipoCambioId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // The copy names only the columns Cuenta already had. CuentaEsTarjeta,
            // CuentaPagoAutomatico, CuentaFechaCierre and CuentaFechaPago are set by the UPDATEs
            // below; CuentaCuentaPagoId, CuentaTipoCambioId, CuentaLimiteCredito and
            // CuentaTarjetaCreacion remain NULL.
            database.execSQL("INSERT INTO `Cuenta_new` (CuentaId, CuentaNombre, CuentaDescripcion,CuentaMonedaSimbolo,CuentaMonedaId,CuentaSaldoInicial,CuentaSaldoIni,CuentaIconoIsColorful,CuentaIcono,CuentaColor,CuentaColorLight) SELECT CuentaId, CuentaNombre, CuentaDescripcion,CuentaMonedaSimbolo,CuentaMonedaId,CuentaSaldoInicial,CuentaSaldoIni,CuentaIconoIsColorful,CuentaIcono,CuentaColor,CuentaColorLight FROM Cuenta");
            database.execSQL("DROP TABLE Cuenta");
            database.execSQL("ALTER TABLE Cuenta_new RENAME TO Cuenta");
            // One index per foreign key of the rebuilt Cuenta, including the self-reference
            // through CuentaCuentaPagoId.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaMonedaId` ON `Cuenta` (`CuentaMonedaId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaCuentaPagoId` ON `Cuenta` (`CuentaCuentaPagoId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaTipoCambioId` ON `Cuenta` (`CuentaTipoCambioId`)");
            // Runs after the rename, so it changes the rebuilt table. Every existing account gets
            // CuentaEsTarjeta 0 and CuentaPagoAutomatico 0, and the next two statements give every
            // account CuentaFechaCierre 1 and CuentaFechaPago 10.
            database.execSQL("UPDATE Cuenta SET CuentaEsTarjeta = 0");
            database.execSQL("UPDATE Cuenta SET CuentaPagoAutomatico = 0");
            database.execSQL("UPDATE Cuenta SET CuentaFechaCierre = 1");
            database.execSQL("UPDATE Cuenta SET CuentaFechaPago = 10");
        }
    };

    /**
     * Version 5 replaces Reconocimiento with a new layout plus two child tables. It also rebuilds
     * MovimientoProgramado with transfer columns and rebuilds Transferencia so it can point at a
     * scheduled movement.
     */
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // rearmando la tabla Reconocimiento
            database.execSQL("DROP TABLE Reconocimiento");
            // The DROP just before this discards every stored Reconocimiento row. Nothing is
            // copied across, so the recreated table starts empty.
            database.execSQL("CREATE TABLE IF NOT EXISTS `Reconocimiento` (`ReconocimientoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ReconocimientoProductos` TEXT, `ReconocimientosPrecios` TEXT, `ReconocimientoCoincidenListas` INTEGER NOT NULL, `ReconocimientoFecha` INTEGER, `ReconocimientoFechaTicket` INTEGER, `ReconocimientoTicket` TEXT, `ReconocimientoCuentaId` INTEGER NOT NULL, FOREIGN KEY(`ReconocimientoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // The table is created after the DROP, so the name is free; IF NOT EXISTS then has no
            // effect.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Reconocimiento_ReconocimientoCuentaId` ON `Reconocimiento` (`ReconocimientoCuentaId`)");

            // tabla ReconocimientoItem ligada a Reconocimiento
            database.execSQL("CREATE TABLE IF NOT EXISTS `ReconocimientoItem` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemReconocimientoId` INTEGER, `ItemMovimientoId` INTEGER, `ItemTexto` TEXT, `ItemBoxTop` INTEGER NOT NULL, `ItemBoxBottom` INTEGER NOT NULL, `ItemBoxLeft` INTEGER NOT NULL, `ItemBoxRight` INTEGER NOT NULL, `ItemPrecio` TEXT, `ItemBoxPrecioTop` INTEGER NOT NULL, `ItemBoxPrecioBottom` INTEGER NOT NULL, `ItemBoxPrecioLeft` INTEGER NOT NULL, `ItemBoxPrecioRight` INTEGER NOT NULL, FOREIGN KEY(`ItemReconocimientoId`) REFERENCES `Reconocimiento`(`ReconocimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ItemMovimientoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Both keys of ReconocimientoItem are nullable INTEGER columns, so an item row may
            // reference no Reconocimiento or no Movimiento.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItem_ItemReconocimientoId` ON `ReconocimientoItem` (`ItemReconocimientoId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItem_ItemMovimientoId` ON `ReconocimientoItem` (`ItemMovimientoId`)");

            // tabla ReconocimientoItemTemp ligada a Reconocimiento
            database.execSQL("CREATE TABLE IF NOT EXISTS `ReconocimientoItemTemp` (`ItemTempId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemTempReconocimientoId` INTEGER, `ItemTempTexto` TEXT, `ItemTempProductoOPrecio` INTEGER NOT NULL, `ItemTempBoxTop` INTEGER NOT NULL, `ItemTempBoxBottom` INTEGER NOT NULL, `ItemTempBoxLeft` INTEGER NOT NULL, `ItemTempBoxRight` INTEGER NOT NULL, FOREIGN KEY(`ItemTempReconocimientoId`) REFERENCES `Reconocimiento`(`ReconocimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // ReconocimientoItemTemp has the same shape of bounding-box columns but a single box
            // per row, plus ItemTempProductoOPrecio in place of a separate price box.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItemTemp_ItemTempReconocimientoId` ON `ReconocimientoItemTemp` (`ItemTempReconocimientoId`)");

// agregando las columnas de transferencia programada a MovimientoProgramado
            database.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoProgramado_new` (`MovimientoProgramadoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovimientoProgramadoNombre` TEXT, `MovimientoProgramadoDescripcion` TEXT, `MovimientoProgramadoMonto` REAL NOT NULL, `MovimientoProgramadoImporte` TEXT, `MovimientoProgramadoSigno` INTEGER NOT NULL, `MovimientoProgramadoMoneda` TEXT, `MovimientoProgramadoFechaCreacion` INTEGER, `MovimientoProgramadoCuentaId` INTEGER NOT NULL, `MovimientoProgramadoSubCategoriaId` INTEGER NOT NULL, `MovimientoProgramadoFrecuencia` INTEGER NOT NULL, `MovimientoProgramadoAnio` INTEGER NOT NULL, `MovimientoProgramadoMes` INTEGER NOT NULL, `MovimientoProgramadoDia` INTEGER NOT NULL, `MovimientoProgramadoDiaSemana` INTEGER NOT NULL, `MovimientoProgramadoFecha` INTEGER, `MovimientoProgramadoFin` INTEGER, `MovimientoProgramadoAnioFin` INTEGER NOT NULL, `MovimientoProgramadoMesFin` INTEGER NOT NULL, `MovimientoProgramadoDiaFin` INTEGER NOT NULL, `MovimientoProgramadoHabilitado` INTEGER NOT NULL, `MovimientoProgramadoFechaHabilitado` INTEGER, `MovProgTransfCuentaDestinoId` INTEGER, `MovProgTransfOrigenImporte` TEXT, `MovProgTransfDestinoImporte` TEXT, `MovProgTransfTipoCambioImp` TEXT, `MovProgTransfTipoCambioOperacion` INTEGER, FOREIGN KEY(`MovimientoProgramadoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoProgramadoSubCategoriaId`) REFERENCES `SubCategoria`(`SubCategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovProgTransfCuentaDestinoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // The copy leaves out MovimientoProgramadoFecha and the five MovProgTransf columns, so
            // those start NULL for every existing scheduled movement. MovimientoProgramadoImporte,
            // added in version 4, is carried over.
            database.execSQL("INSERT INTO `MovimientoProgramado_new` (MovimientoProgramadoId,MovimientoProgramadoNombre,MovimientoProgramadoDescripcion,MovimientoProgramadoMonto,MovimientoProgramadoImporte,MovimientoProgramadoSigno,MovimientoProgramadoMoneda,MovimientoProgramadoFechaCreacion,MovimientoProgramadoCuentaId,MovimientoProgramadoSubCategoriaId,MovimientoProgramadoFrecuencia,MovimientoProgramadoAnio,MovimientoProgramadoMes,MovimientoProgramadoDia,MovimientoProgramadoDiaSemana,MovimientoProgramadoFin,MovimientoProgramadoAnioFin,MovimientoProgramadoMesFin,MovimientoProgramadoDiaFin,MovimientoProgramadoHabilitado,MovimientoProgramadoFechaHabilitado,MovimientoProgramadoCuentaId) SELECT MovimientoProgramadoId,MovimientoProgramadoNombre,MovimientoProgramadoDescripcion,MovimientoProgramadoMonto,MovimientoProgramadoImporte,MovimientoProgramadoSigno,MovimientoProgramadoMoneda,MovimientoProgramadoFechaCreacion,MovimientoProgramadoCuentaId,MovimientoProgramadoSubCategoriaId,MovimientoProgramadoFrecuencia,MovimientoProgramadoAnio,MovimientoProgramadoMes,MovimientoProgramadoDia,MovimientoProgramadoDiaSemana,MovimientoProgramadoFin,MovimientoProgramadoAnioFin,MovimientoProgramadoMesFin,MovimientoProgramadoDiaFin,MovimientoProgramadoHabilitado,MovimientoProgramadoFechaHabilitado,MovimientoProgramadoCuentaId FROM MovimientoProgramado");
            // As with Transferencia in version 4, dropping the old table removes its indexes, so
            // the three indexes below are recreated after the rename.
            database.execSQL("DROP TABLE MovimientoProgramado");
            database.execSQL("ALTER TABLE MovimientoProgramado_new RENAME TO MovimientoProgramado");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovimientoProgramadoCuentaId` ON `MovimientoProgramado` (`MovimientoProgramadoCuentaId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovimientoProgramadoSubCategoriaId` ON `MovimientoProgramado` (`MovimientoProgramadoSubCategoriaId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovProgTransfCuentaDestinoId` ON `MovimientoProgramado` (`MovProgTransfCuentaDestinoId`)");
            // Runs after the rename, so it sets the new MovimientoProgramadoFecha on the rebuilt
            // table. Every row gets its creation date.
            database.execSQL("UPDATE MovimientoProgramado SET MovimientoProgramadoFecha = MovimientoProgramadoFechaCreacion");

// agregando la referencia a movimiento programado en transferencia
            database.execSQL("CREATE TABLE IF NOT EXISTS `Transferencia_new` (`TransferenciaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransferenciaFecha` INTEGER, `TransferenciaDescripcion` TEXT, `CuentaOrigenId` INTEGER NOT NULL, `CuentaDestinoId` INTEGER NOT NULL, `TransferenciaCierreId` INTEGER, `MovimientoOrigenId` INTEGER NOT NULL, `MovimientoDestinoId` INTEGER NOT NULL, `MovimientoOrigenMonto` REAL NOT NULL, `MovimientoDestinoMonto` REAL NOT NULL, `MovimientoTipoCambio` REAL NOT NULL, `MovimientoOrigenImporte` TEXT, `MovimientoDestinoImporte` TEXT, `MovimientoTipoCambioImp` TEXT, `MovimientoTipoCambioOperacion` INTEGER NOT NULL, `TransferenciaMovProgId` INTEGER, FOREIGN KEY(`CuentaOrigenId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaDestinoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoOrigenId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoDestinoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`TransferenciaCierreId`) REFERENCES `TarjetaCierre`(`TarjetaCierreId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`TransferenciaMovProgId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // This second rebuild of Transferencia includes TransferenciaCierreId from version 4
            // in the copy, so existing card-closing links survive. The new TransferenciaMovProgId
            // is left NULL for all existing transfers.
            database.execSQL("INSERT INTO `Transferencia_new` (TransferenciaId, TransferenciaFecha, TransferenciaDescripcion,CuentaOrigenId,CuentaDestinoId,MovimientoOrigenId,MovimientoDestinoId,MovimientoOrigenMonto, MovimientoDestinoMonto,MovimientoTipoCambio, MovimientoOrigenImporte,MovimientoDestinoImporte,MovimientoTipoCambioImp,MovimientoTipoCambioOperacion,TransferenciaCierreId ) SELECT TransferenciaId, TransferenciaFecha, TransferenciaDescripcion,CuentaOrigenId,CuentaDestinoId,MovimientoOrigenId,MovimientoDestinoId,MovimientoOrigenMonto, MovimientoDestinoMonto,MovimientoTipoCambio, MovimientoOrigenImporte,MovimientoDestinoImporte,MovimientoTipoCambioImp,MovimientoTipoCambioOperacion,TransferenciaCierreId FROM Transferencia");
            database.execSQL("DROP TABLE Transferencia");
            database.execSQL("ALTER TABLE Transferencia_new RENAME TO Transferencia");
            // All five earlier Transferencia indexes must be recreated after the drop, plus a
            // sixth for TransferenciaMovProgId.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaOrigenId` ON `Transferencia` (`CuentaOrigenId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaDestinoId` ON `Transferencia` (`CuentaDestinoId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoOrigenId` ON `Transferencia` (`MovimientoOrigenId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoDestinoId` ON `Transferencia` (`MovimientoDestinoId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_TransferenciaCierreId` ON `Transferencia` (`TransferenciaCierreId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_TransferenciaMovProgId` ON `Transferencia` (`TransferenciaMovProgId`)");
        }
    };

    /**
     * Version 6 only adds columns: FSId text identifiers, Estado flags, and a few dates and links.
     * SQLite requires a non-NULL default when a NOT NULL column is added, which is why every such
     * column here has DEFAULT 0, and every existing row receives that 0. Nullable columns start as
     * NULL.
     */
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // FSId de categoria, subcategoria, cuenta y moneda
            database.execSQL("ALTER TABLE Categoria  ADD COLUMN CategoriaFSId TEXT");
            database.execSQL("ALTER TABLE SubCategoria  ADD COLUMN SubCategoriaFSId TEXT");
            database.execSQL("ALTER TABLE Cuenta  ADD COLUMN CuentaFSId TEXT");
            database.execSQL("ALTER TABLE Moneda  ADD COLUMN MonedaFSId TEXT");

            // etiqueta, movimiento programado y reconocimiento
            database.execSQL("ALTER TABLE Etiqueta  ADD COLUMN EtiquetaFSId TEXT");
            // Every existing tag gets EtiquetaEstado 0. EtiquetaFSId stays NULL until something
            // writes it.
            database.execSQL("ALTER TABLE Etiqueta  ADD COLUMN EtiquetaEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MovimientoProgramado  ADD COLUMN MovimientoProgramadoFSId TEXT");
            database.execSQL("ALTER TABLE Reconocimiento  ADD COLUMN ReconocimientoFSId TEXT");

            // reconocimiento item y item temp
            database.execSQL("ALTER TABLE ReconocimientoItem  ADD COLUMN ItemFSId TEXT");
            // ItemReconocimientoSubcategoriaId is a plain INTEGER with no REFERENCES clause, so
            // SQLite does not check its values against SubCategoria.
            database.execSQL("ALTER TABLE ReconocimientoItem  ADD COLUMN ItemReconocimientoSubcategoriaId INTEGER");
            database.execSQL("ALTER TABLE ReconocimientoItem  ADD COLUMN ItemReconocimientoFSId TEXT");
            database.execSQL("ALTER TABLE ReconocimientoItemTemp  ADD COLUMN ItemTempFSId TEXT");

            // transf presuup gruuop presup item
            database.execSQL("ALTER TABLE Transferencia  ADD COLUMN TransferenciaFSId TEXT");
            database.execSQL("ALTER TABLE Presupuesto  ADD COLUMN PresupuestoFSId TEXT");
            // PresupuestoEstado is 0 for every existing budget. PresupuestoFechaActualizado starts
            // NULL.
            database.execSQL("ALTER TABLE Presupuesto  ADD COLUMN PresupuestoEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Presupuesto  ADD COLUMN PresupuestoFechaActualizado INTEGER");
            database.execSQL("ALTER TABLE PresupuestoGrupo  ADD COLUMN GrupoFSId TEXT");
            // PresupuestoItem gets a column named ItemFSId, the same name ReconocimientoItem
            // received above. This is allowed because column names only have to be unique within
            // one table.
            database.execSQL("ALTER TABLE PresupuestoItem  ADD COLUMN ItemFSId TEXT");


            // añadiendo estado a cuenta, movimiento programado, categoria, subcategoria, transferencia, tipo cambio, reconocimiento y tarjeta cierre
            database.execSQL("ALTER TABLE Cuenta  ADD COLUMN CuentaEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MovimientoProgramado  ADD COLUMN MovimientoProgramadoEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Categoria  ADD COLUMN CategoriaEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE SubCategoria  ADD COLUMN SubCategoriaEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Transferencia  ADD COLUMN TransferenciaEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE TipoCambio  ADD COLUMN TipoCambioFSId TEXT");
            database.execSQL("ALTER TABLE TipoCambio  ADD COLUMN TipoCambioEstado INTEGER NOT NULL DEFAULT 0");
            // ReconocimientoEstado is 0 for existing rows; ReconocimientoFechaActualizado starts
            // NULL.
            database.execSQL("ALTER TABLE Reconocimiento  ADD COLUMN ReconocimientoEstado INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Reconocimiento  ADD COLUMN ReconocimientoFechaActualizado INTEGER");
            database.execSQL("ALTER TABLE TarjetaCierre  ADD COLUMN TarjetaCierreFSId TEXT");
            database.execSQL("ALTER TABLE TarjetaCierre  ADD COLUMN TarjetaCierreEstado INTEGER NOT NULL DEFAULT 0");

            // FSId de movimiento y fecha del ultimo movimiento generado por el movimiento programado
            database.execSQL("ALTER TABLE Movimiento  ADD COLUMN MovimientoFSId TEXT");
            // MovimientoProgramadoFechaUltimoMov is NULL for every existing scheduled movement.
            database.execSQL("ALTER TABLE MovimientoProgramado  ADD COLUMN MovimientoProgramadoFechaUltimoMov INTEGER");

        }
    };

    /**
     * Version 7 adds one nullable TEXT column, so existing movements have no
     * MovimientoUsuarioCreador value.
     */
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Movimiento  ADD COLUMN MovimientoUsuarioCreador TEXT");

        }
    };

    /**
     * Version 8 adds MovimientoPendiente to Movimiento and MovimientoProgramado under the same
     * name, 0 for existing rows in both. It also adds MonedaCodigo, which starts NULL for every
     * currency, including the one inserted in version 2.
     */
    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Movimiento  ADD COLUMN MovimientoPendiente INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MovimientoProgramado  ADD COLUMN MovimientoPendiente INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE Moneda  ADD COLUMN MonedaCodigo TEXT");

        }
    };

    /**
     * Version 9 gives every existing account CuentaOrden 0, so all current accounts share the same
     * value.
     */
    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Cuenta  ADD COLUMN CuentaOrden INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Version 10 adds exclusion flags to categories and subcategories. Both default to 0 for every
     * existing row.
     */
    public static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Categoria  ADD COLUMN CategoriaExclude INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE SubCategoria  ADD COLUMN SubCategoriaExclude INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Version 11 adds CuentaOcultarSaldo with 0 for every existing account.
     */
    public static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Cuenta  ADD COLUMN CuentaOcultarSaldo INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Version 12 adds an Import table of per-import counts and the MovimientoImport link table,
     * which ties each imported Movimiento to its Import row. The count columns are NOT NULL with
     * no default, so every insert into Import must supply all five.
     */
    public static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // para Import
            database.execSQL("CREATE TABLE IF NOT EXISTS `Import` (`ImportId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ImportFecha` INTEGER, `CuentasCount` INTEGER NOT NULL, `MovimientosCount` INTEGER NOT NULL, `CategoriasCount` INTEGER NOT NULL, `SubcategoriasCount` INTEGER NOT NULL, `EtiquetasCount` INTEGER NOT NULL)");

            // para MovimientoImport
            database.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoImport` (`MovimientoImportId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MIMovimientoId` INTEGER NOT NULL, `MIImportId` INTEGER NOT NULL, FOREIGN KEY(`MIMovimientoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MIImportId`) REFERENCES `Import`(`ImportId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // One index per foreign key of MovimientoImport, named the way Room expects.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoImport_MIMovimientoId` ON `MovimientoImport` (`MIMovimientoId`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoImport_MIImportId` ON `MovimientoImport` (`MIImportId`)");

        }
    };

    /**
     * Version 13 adds ItemSubcategoriaId to the temp table. This is a different name from
     * ItemReconocimientoSubcategoriaId, which version 6 added to ReconocimientoItem. Both new date
     * columns start NULL.
     */
    public static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ReconocimientoItemTemp  ADD COLUMN ItemSubcategoriaId INTEGER");
            database.execSQL("ALTER TABLE ReconocimientoItem  ADD COLUMN ItemReconocimientoDate INTEGER");
            database.execSQL("ALTER TABLE ReconocimientoItemTemp  ADD COLUMN ItemTempDate INTEGER");
        }
    };

    /**
     * Version 14 creates MovimientoProgramadoExclusion, whose rows each reference one scheduled
     * movement through a NOT NULL key. It then adds movement flags and a repetition count.
     * ExclusionAccion and ExclusionEstado are NOT NULL with no default, so every insert must
     * supply them.
     */
    public static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // para MovimientoProgramado exclusión
            database.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoProgramadoExclusion` " +
                    "(`ExclusionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExclusionFSId` TEXT, " +
                    "`ExclusionMovimientoProgramadoId` INTEGER NOT NULL, `ExclusionDate` INTEGER, " +
                    "`ExclusionAccion` INTEGER NOT NULL, `ExclusionEstado` INTEGER NOT NULL, " +
                    "`ExclusionImporte` TEXT, `ExclusionSubcategoriaId` INTEGER, " +
                    "`ExclusionCuentaId` INTEGER, `ExclusionDescripcion` TEXT, " +
                    "`ExclusionTransfCuentaDestinoId` INTEGER, `ExclusionTransfImporteDestino` TEXT, " +
                    "FOREIGN KEY(`ExclusionMovimientoProgramadoId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) " +
                    "ON UPDATE NO ACTION ON DELETE NO ACTION )");
            // Indexes the only foreign key of the exclusion table, under Room's naming pattern.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramadoExclusion_ExclusionMovimientoProgramadoId` " +
                    "ON `MovimientoProgramadoExclusion` (`ExclusionMovimientoProgramadoId`)");
            // para adelanto de movprog
            database.execSQL("ALTER TABLE Movimiento  ADD COLUMN MovimientoAdelantoMovProg INTEGER NOT NULL DEFAULT 0");
            // para by mic
            database.execSQL("ALTER TABLE Movimiento  ADD COLUMN MovimientoByMic INTEGER NOT NULL DEFAULT 0");
            // MovimientoByMic and MovimientoAdelantoMovProg default to 0 for existing movements.
            // MovimientoByMicMensaje and the MovimientoProgramadoCantRep column added next start
            // NULL.
            database.execSQL("ALTER TABLE Movimiento  ADD COLUMN MovimientoByMicMensaje TEXT");
            // para cantidad de reps
            database.execSQL("ALTER TABLE MovimientoProgramado  ADD COLUMN MovimientoProgramadoCantRep INTEGER");

        }
    };

    /**
     * Version 15 adds exchange-rate fields and an hour to the exclusion table. Unlike the columns
     * created in version 14, these new names carry no Exclusion prefix except ExclusionHora.
     */
    public static final Migration migration14To15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // para MovimientoProgramado exclusión
            database.execSQL("ALTER TABLE MovimientoProgramadoExclusion  ADD COLUMN TipoCambioImp TEXT");
            // TipoCambioOperacion is NOT NULL, so it needs the DEFAULT 0 that existing exclusion
            // rows receive. TipoCambioImp and ExclusionHora start NULL.
            database.execSQL("ALTER TABLE MovimientoProgramadoExclusion  ADD COLUMN TipoCambioOperacion INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE MovimientoProgramadoExclusion  ADD COLUMN ExclusionHora INTEGER");
        }
    };

}
