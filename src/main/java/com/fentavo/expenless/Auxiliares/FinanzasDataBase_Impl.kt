/*
 * Defines the SQLite schema of the finance database through Room and hands out one DAO object for
 * each DAO interface. createOpenHelper builds a RoomOpenHelper whose delegate does four jobs: it
 * creates all 23 tables with their indexes and foreign keys, drops them, checks each one against
 * the live database, and on open turns on foreign-key enforcement before running the registered
 * callbacks. The same 23 table names appear in the same order in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables. The identity hash string appears
 * both in the master-table insert and as a RoomOpenHelper argument, so a schema change has to
 * touch all of these places together. The DAO getters share one lock on this instance, and each
 * fills its own volatile field on first use, so later calls return the object stored there.
 */
package com.fentavo.expenless.Auxiliares

import backup.IdRemover
import backup.IdRemoverImpl
import app.finance.dao.AccountDaoImpl
import app.finance.dao.BudgetItemDaoImpl
import app.finance.dao.CategoriaDao
import app.finance.dao.CategoriaDao2
import app.finance.dao.CategoriaDaoContract
import app.finance.dao.CategoriaDaoImpl
import app.finance.dao.CuentaDao
import app.finance.dao.CurrencyDao
import app.finance.dao.EtiquetaDao
import app.finance.dao.EtiquetaDao_Impl
import app.finance.dao.ExclusionDao
import app.finance.dao.FraseDao
import app.finance.dao.FraseDaoImpl
import app.finance.dao.FraseDichaDao
import app.finance.dao.FraseDichaDaoImpl
import app.finance.dao.MonedaDaoImpl
import app.finance.dao.MovimientoDao
import app.finance.dao.MovimientoDaoImpl
import dao.MultiDaoImpl
import app.finance.dao.PresupuestoDao
import app.finance.dao.PresupuestoDaoImpl
import app.finance.dao.PresupuestoItemDao
import app.finance.dao.ReconciliationDao
import app.finance.dao.ReconocimientoDao
import app.finance.dao.ReconocimientoDao2
import app.finance.dao.ReconocimientoDaoImpl
import app.finance.dao.ReconocimientoItemTempDaoImpl
import app.finance.dao.ReconocimientoLinkDao
import dao.ReconocimientoLinkDaoImpl
import app.finance.dao.RecognitionItemDaoImpl
import app.finance.dao.ScheduledMovementDao
import app.finance.dao.SubCategoriaDao
import app.finance.dao.SubCategoriaDaoImpl
import app.finance.dao.MovimientoProgramadoExclusionDao
import app.finance.dao.TagDao
import app.finance.dao.TarjetaCierreDao
import app.finance.dao.TarjetaCierreDaoImpl
import app.finance.dao.TipoCambioDao
import app.finance.dao.TransferenciaDao
import app.finance.dao.TransferenciaDaoImpl
import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("LocalVariableName")
class FinanzasDataBase_Impl : FinanzasDataBase() {

    // DAO instances, each created on first request
    @Volatile
    @JvmField
    var accountDao: AccountDaoImpl? = null

    /**
     * Only getMovimientoDao fills this field, with a MovimientoDaoImpl that it returns as
     * MovimientoDao. Like every other DAO field here, it is read once without a lock and, if null,
     * read again inside synchronized(this) before anything is created.
     */
    @Volatile
    @JvmField
    var movimientoDao: MovimientoDaoImpl? = null

    /**
     * Only getCategoriaDaoContract fills this field, and it returns the value as
     * CategoriaDaoContract.
     */
    @Volatile
    @JvmField
    var categoriaDao2: CategoriaDao2? = null

    /**
     * Only getSubCategoriaDao fills this field, and it returns the value as SubCategoriaDao.
     */
    @Volatile
    @JvmField
    var subCategoriaDao: SubCategoriaDaoImpl? = null

    /**
     * getScheduledMovementDao fills this field with a MultiDaoImpl built with 0 as its second
     * argument. tipoCambioDao holds a different MultiDaoImpl built with 1, so the two fields never
     * share an instance.
     */
    @Volatile
    @JvmField
    var scheduledMovementDao: MultiDaoImpl? = null

    /**
     * Only getPresupuestoDao fills this field, and it returns the value as PresupuestoDao.
     */
    @Volatile
    @JvmField
    var presupuestoDao: PresupuestoDaoImpl? = null

    /**
     * This is a CategoriaDaoImpl from getCategoriaDao. categoriaDao2 is a separate
     * CategoriaDao2 behind a different getter.
     */
    @Volatile
    @JvmField
    var categoriaDao: CategoriaDaoImpl? = null

    /**
     * Only getPresupuestoItemDao fills this field. The BudgetItemDaoImpl it holds is handed out as
     * PresupuestoItemDao, so the field name and the getter name do not match.
     */
    @Volatile
    @JvmField
    var budgetItemDao: BudgetItemDaoImpl? = null

    /**
     * Only getCurrencyDao fills this field, and it returns the MonedaDaoImpl as CurrencyDao.
     */
    @Volatile
    @JvmField
    var monedaDao: MonedaDaoImpl? = null

    /**
     * Only getTransferenciaDao fills this field, and it returns the value as
     * TransferenciaDao.
     */
    @Volatile
    @JvmField
    var transferenciaDao: TransferenciaDaoImpl? = null

    /**
     * Only getFraseDao fills this field, and it returns the value as FraseDao.
     */
    @Volatile
    @JvmField
    var fraseDao: FraseDaoImpl? = null

    /**
     * Only getReconocimientoDao fills this field, and it returns the value as ReconocimientoDao.
     */
    @Volatile
    @JvmField
    var reconocimientoDao: ReconocimientoDaoImpl? = null

    /**
     * Only getFraseDichaDao fills this field, and it returns the value as FraseDichaDao.
     */
    @Volatile
    @JvmField
    var fraseDichaDao: FraseDichaDaoImpl? = null

    /**
     * Only getTipoCambioDao fills this field, with MultiDaoImpl(this, 1) returned as
     * TipoCambioDao. The field type is MultiDaoImpl, the same class that scheduledMovementDao
     * holds.
     */
    @Volatile
    @JvmField
    var tipoCambioDao: MultiDaoImpl? = null

    /**
     * Only getEtiquetaDao fills this field, and it returns the value as EtiquetaDao.
     */
    @Volatile
    @JvmField
    var etiquetaDao: EtiquetaDao_Impl? = null

    /**
     * Only getReconocimientoLinkDao fills this field, and it returns the value as ReconocimientoLinkDao.
     */
    @Volatile
    @JvmField
    var reconocimientoLinkDao: ReconocimientoLinkDaoImpl? = null

    /**
     * This field is typed TagDao, and getMovimientoProgramadoExclusionDao is the only method that
     * reads or writes it.
     */
    @Volatile
    @JvmField
    var tagDao: TagDao? = null

    /**
     * Only getTarjetaCierreDao fills this field.
     */
    @Volatile
    @JvmField
    var tarjetaCierreDao: TarjetaCierreDaoImpl? = null

    /**
     * Only getReconocimientoDao2 fills this field, and it returns the value as ReconocimientoDao2.
     */
    @Volatile
    @JvmField
    var recognitionItemDao: RecognitionItemDaoImpl? = null

    /**
     * Only getReconciliationDao fills this field, and it returns the ReconocimientoItemTempDaoImpl
     * as ReconciliationDao.
     */
    @Volatile
    @JvmField
    var reconocimientoItemTempDao: ReconocimientoItemTempDaoImpl? = null

    /**
     * Only getIdRemover fills this field, and it returns the value as IdRemover.
     */
    @Volatile
    @JvmField
    var idRemover: IdRemoverImpl? = null

    /**
     * This field has the same type as accountDao but holds its own instance.
     * getExclusionDao builds it with 1 as the second argument, where getCuentaDao uses 0,
     * so the two getters never return the same object.
     */
    @Volatile
    @JvmField
    var exclusionDao: AccountDaoImpl? = null

    /**
     * RoomDatabase calls this during initialization with the builder's configuration. The helper
     * it returns is what openHelper refers to afterwards, and clearAllTables takes its
     * writableDatabase from it. Everything about the schema reaches SQLite through the delegate
     * defined inside.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate reports schema version 15, and the two strings after it are the identity
        // hash and a second hash that RoomOpenHelper compares with the value stored in
        // room_master_table when the database opens. createAllTables stores the first of them, so
        // the string in that INSERT and the first string passed here must stay identical.
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(15) {
                // Creates every table and index, then records the schema identity hash
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // Cuenta references Moneda and TipoCambio before those tables are created.
                    // SQLite accepts that at CREATE time and checks foreign keys only when rows
                    // are written. CuentaCuentaPagoId points back into Cuenta itself. TipoCambio
                    // has two NOT NULL references to Cuenta, so the two tables form a cycle.
                    // Because CuentaTipoCambioId and CuentaCuentaPagoId may be NULL, a Cuenta row
                    // can be inserted first and linked later. CuentaMonedaId is NOT NULL, so once
                    // foreign keys are on it needs an existing Moneda row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Cuenta` (`CuentaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CuentaNombre` TEXT, `CuentaDescripcion` TEXT, `CuentaMonedaSimbolo` TEXT, `CuentaMonedaId` INTEGER NOT NULL, `CuentaSaldoInicial` REAL NOT NULL, `CuentaSaldoIni` TEXT, `CuentaIconoIsColorful` INTEGER NOT NULL, `CuentaIcono` TEXT, `CuentaColor` TEXT, `CuentaColorLight` TEXT, `CuentaEsTarjeta` INTEGER, `CuentaFechaCierre` INTEGER, `CuentaFechaPago` INTEGER, `CuentaCuentaPagoId` INTEGER, `CuentaTipoCambioId` INTEGER, `CuentaLimiteCredito` TEXT, `CuentaPagoAutomatico` INTEGER, `CuentaTarjetaCreacion` INTEGER, `CuentaFSId` TEXT, `CuentaEstado` INTEGER NOT NULL, `CuentaOrden` INTEGER NOT NULL, `CuentaOcultarSaldo` INTEGER NOT NULL, FOREIGN KEY(`CuentaMonedaId`) REFERENCES `Moneda`(`MonedaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaCuentaPagoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaTipoCambioId`) REFERENCES `TipoCambio`(`TipoCambioId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    // Cuenta gets one index per foreign-key column. onValidateSchema expects the
                    // same three names, non-unique with ASC order, so renaming one here without
                    // changing that set makes validation fail.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaMonedaId` ON `Cuenta` (`CuentaMonedaId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaCuentaPagoId` ON `Cuenta` (`CuentaCuentaPagoId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaTipoCambioId` ON `Cuenta` (`CuentaTipoCambioId`)")
                    // Each Movimiento needs an existing Cuenta and SubCategoria, because both
                    // columns are NOT NULL. MovimientoMovimientoProgramadoId may be NULL, and a
                    // NULL value skips its foreign-key check. The amount is stored twice: as
                    // MovimientoMonto, REAL NOT NULL, and as MovimientoImporte, TEXT that may be
                    // NULL. Nothing in this schema keeps the two in step.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Movimiento` (`MovimientoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovimientoFSId` TEXT, `MovimientoNombre` TEXT, `MovimientoDescripcion` TEXT, `MovimientoMonto` REAL NOT NULL, `MovimientoImporte` TEXT, `MovimientoSigno` INTEGER NOT NULL, `MovimientoMoneda` TEXT, `MovimientoFecha` INTEGER, `MovimientoFechaCreacion` INTEGER, `MovimientoCuentaId` INTEGER NOT NULL, `MovimientoSubCategoriaId` INTEGER NOT NULL, `MovimientoAdjuntoPath` TEXT, `MovimientoAdjuntoPath2` TEXT, `MovimientoAdjuntoPath3` TEXT, `MovimientoMovimientoProgramadoId` INTEGER, `MovimientoUsuarioCreador` TEXT, `MovimientoPendiente` INTEGER NOT NULL, `MovimientoAdelantoMovProg` INTEGER NOT NULL, `MovimientoByMic` INTEGER NOT NULL, `MovimientoByMicMensaje` TEXT, FOREIGN KEY(`MovimientoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoSubCategoriaId`) REFERENCES `SubCategoria`(`SubCategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoMovimientoProgramadoId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoCuentaId` ON `Movimiento` (`MovimientoCuentaId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoSubCategoriaId` ON `Movimiento` (`MovimientoSubCategoriaId`)")
                    // MovimientoSigno and MovimientoFecha are not foreign keys. Their indexes,
                    // created on this line and two lines below, serve lookups on those columns,
                    // and both are still among the five Movimiento indexes that validation
                    // expects.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoSigno` ON `Movimiento` (`MovimientoSigno`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoMovimientoProgramadoId` ON `Movimiento` (`MovimientoMovimientoProgramadoId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoFecha` ON `Movimiento` (`MovimientoFecha`)")
                    // Categoria has no foreign keys and no indexes, which is why its validation
                    // sets are created with capacity 0. Flags such as CategoriaIconIsColorful and
                    // CategoriaExclude are INTEGER NOT NULL, since SQLite has no boolean type.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Categoria` (`CategoriaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CategoriaNombre` TEXT, `CategoriaDescripcion` TEXT, `CategoriaIcono` TEXT, `CategoriaIconIsColorful` INTEGER NOT NULL, `CategoriaColor` TEXT, `CategoriaColorLight` TEXT, `CategoriaSigno` INTEGER NOT NULL, `CategoriaTipo` INTEGER NOT NULL, `CategoriaFSId` TEXT, `CategoriaEstado` INTEGER NOT NULL, `CategoriaExclude` INTEGER NOT NULL)")
                    // Once foreign keys are on, each SubCategoria must point at an existing
                    // Categoria. With NO ACTION on delete, removing a Categoria that still has
                    // SubCategoria rows fails; the child rows are not removed with it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SubCategoria` (`SubCategoriaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SubCategoriaNombre` TEXT, `SubCategoriaDescripcion` TEXT, `SubCategoriaIcono` TEXT, `SubCategoriaIconIsColorful` INTEGER NOT NULL, `SubCategoriaColor` TEXT, `SubCategoriaColorLight` TEXT, `SubCategoriaCategoriaId` INTEGER NOT NULL, `SubCategoriaFSId` TEXT, `SubCategoriaEstado` INTEGER NOT NULL, `SubCategoriaExclude` INTEGER NOT NULL, FOREIGN KEY(`SubCategoriaCategoriaId`) REFERENCES `Categoria`(`CategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_SubCategoria_SubCategoriaCategoriaId` ON `SubCategoria` (`SubCategoriaCategoriaId`)")
                    // MovimientoProgramado links to Cuenta twice. MovimientoProgramadoCuentaId is
                    // NOT NULL, while MovProgTransfCuentaDestinoId may be NULL, so a row without a
                    // destination account passes the key check. Its 32 columns include a
                    // MovimientoPendiente column with the same name as one in Movimiento; column
                    // names only have to be unique within one table.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoProgramado` (`MovimientoProgramadoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovimientoProgramadoNombre` TEXT, `MovimientoProgramadoDescripcion` TEXT, `MovimientoProgramadoMonto` REAL NOT NULL, `MovimientoProgramadoImporte` TEXT, `MovimientoProgramadoSigno` INTEGER NOT NULL, `MovimientoProgramadoMoneda` TEXT, `MovimientoProgramadoFechaCreacion` INTEGER, `MovimientoProgramadoCuentaId` INTEGER NOT NULL, `MovimientoProgramadoSubCategoriaId` INTEGER NOT NULL, `MovimientoProgramadoFrecuencia` INTEGER NOT NULL, `MovimientoProgramadoAnio` INTEGER NOT NULL, `MovimientoProgramadoMes` INTEGER NOT NULL, `MovimientoProgramadoDia` INTEGER NOT NULL, `MovimientoProgramadoDiaSemana` INTEGER NOT NULL, `MovimientoProgramadoFecha` INTEGER, `MovimientoProgramadoFin` INTEGER, `MovimientoProgramadoAnioFin` INTEGER NOT NULL, `MovimientoProgramadoMesFin` INTEGER NOT NULL, `MovimientoProgramadoDiaFin` INTEGER NOT NULL, `MovimientoProgramadoCantRep` INTEGER, `MovimientoProgramadoHabilitado` INTEGER NOT NULL, `MovimientoProgramadoFechaHabilitado` INTEGER, `MovProgTransfCuentaDestinoId` INTEGER, `MovProgTransfOrigenImporte` TEXT, `MovProgTransfDestinoImporte` TEXT, `MovProgTransfTipoCambioImp` TEXT, `MovProgTransfTipoCambioOperacion` INTEGER, `MovimientoProgramadoFSId` TEXT, `MovimientoProgramadoEstado` INTEGER NOT NULL, `MovimientoProgramadoFechaUltimoMov` INTEGER, `MovimientoPendiente` INTEGER NOT NULL, FOREIGN KEY(`MovimientoProgramadoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoProgramadoSubCategoriaId`) REFERENCES `SubCategoria`(`SubCategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovProgTransfCuentaDestinoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovimientoProgramadoCuentaId` ON `MovimientoProgramado` (`MovimientoProgramadoCuentaId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovimientoProgramadoSubCategoriaId` ON `MovimientoProgramado` (`MovimientoProgramadoSubCategoriaId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovProgTransfCuentaDestinoId` ON `MovimientoProgramado` (`MovProgTransfCuentaDestinoId`)")
                    // PresupuestoCuenta is INTEGER NOT NULL but has no FOREIGN KEY clause, so
                    // SQLite does not check it against Cuenta. The column PresupuesotMes is
                    // written exactly the same way in onValidateSchema, and the two spellings must
                    // stay identical for the TableInfo comparison to pass.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Presupuesto` (`PresupuestoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PresupuestoDescripcion` TEXT, `PresupuestoFechaCreacion` INTEGER, `PresupuestoGranularidad` INTEGER NOT NULL, `PresupuestoFecha` INTEGER, `PresupuestoAnio` INTEGER NOT NULL, `PresupuesotMes` INTEGER NOT NULL, `PresupuestoCuenta` INTEGER NOT NULL, `PresupuestoFSId` TEXT, `PresupuestoEstado` INTEGER NOT NULL, `PresupuestoFechaActualizado` INTEGER)")
                    // PresupuestoGrupo rows belong to one Presupuesto through GrupoPresupuestoId,
                    // and PresupuestoItem rows in turn belong to one group, which gives the chain
                    // Presupuesto, PresupuestoGrupo, PresupuestoItem. With NO ACTION on delete,
                    // children have to be removed before their parent.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PresupuestoGrupo` (`GrupoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `GrupoFSId` TEXT, `GrupoPresupuestoId` INTEGER NOT NULL, `GrupoDescripcion` TEXT, `PresupuestoMonto` REAL NOT NULL, `PresupuestoImporte` TEXT, FOREIGN KEY(`GrupoPresupuestoId`) REFERENCES `Presupuesto`(`PresupuestoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PresupuestoGrupo_GrupoPresupuestoId` ON `PresupuestoGrupo` (`GrupoPresupuestoId`)")
                    // ItemSubcategoriaId and ItemCategoriaId are both nullable foreign keys, so an
                    // item may point at a SubCategoria, a Categoria, both or neither. The schema
                    // enforces no choice between them; it only requires that a non-NULL value
                    // exists in its parent table.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PresupuestoItem` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemFSId` TEXT, `ItemGrupoId` INTEGER NOT NULL, `ItemSubcategoriaId` INTEGER, `ItemCategoriaId` INTEGER, FOREIGN KEY(`ItemGrupoId`) REFERENCES `PresupuestoGrupo`(`GrupoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ItemSubcategoriaId`) REFERENCES `SubCategoria`(`SubCategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ItemCategoriaId`) REFERENCES `Categoria`(`CategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PresupuestoItem_ItemGrupoId` ON `PresupuestoItem` (`ItemGrupoId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PresupuestoItem_ItemSubcategoriaId` ON `PresupuestoItem` (`ItemSubcategoriaId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PresupuestoItem_ItemCategoriaId` ON `PresupuestoItem` (`ItemCategoriaId`)")
                    // Moneda has no outgoing foreign keys. Cuenta.CuentaMonedaId is the only
                    // column in this schema that references it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Moneda` (`MonedaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MonedaSimbolo` TEXT, `MonedaDescripcion` TEXT, `MonedaFSId` TEXT, `MonedaCodigo` TEXT)")
                    // A Transferencia ties two Cuenta rows and two Movimiento rows together, and
                    // all four columns are NOT NULL. Once foreign keys are on, both movements must
                    // exist before the transfer row is inserted. TransferenciaCierreId and
                    // TransferenciaMovProgId are nullable links to TarjetaCierre and
                    // MovimientoProgramado. The reference to TarjetaCierre, which is created
                    // further down, is accepted because SQLite looks up parent tables only when
                    // rows are written.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Transferencia` (`TransferenciaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransferenciaFecha` INTEGER, `TransferenciaDescripcion` TEXT, `CuentaOrigenId` INTEGER NOT NULL, `CuentaDestinoId` INTEGER NOT NULL, `TransferenciaCierreId` INTEGER, `MovimientoOrigenId` INTEGER NOT NULL, `MovimientoDestinoId` INTEGER NOT NULL, `MovimientoOrigenMonto` REAL NOT NULL, `MovimientoDestinoMonto` REAL NOT NULL, `MovimientoTipoCambio` REAL NOT NULL, `MovimientoOrigenImporte` TEXT, `MovimientoDestinoImporte` TEXT, `MovimientoTipoCambioImp` TEXT, `MovimientoTipoCambioOperacion` INTEGER NOT NULL, `TransferenciaMovProgId` INTEGER, `TransferenciaFSId` TEXT, `TransferenciaEstado` INTEGER NOT NULL, FOREIGN KEY(`CuentaOrigenId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaDestinoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoOrigenId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoDestinoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`TransferenciaCierreId`) REFERENCES `TarjetaCierre`(`TarjetaCierreId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`TransferenciaMovProgId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    // Transferencia gets six indexes, one for each of its six foreign-key columns,
                    // matching the six-entry index set built during validation.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaOrigenId` ON `Transferencia` (`CuentaOrigenId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaDestinoId` ON `Transferencia` (`CuentaDestinoId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoOrigenId` ON `Transferencia` (`MovimientoOrigenId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoDestinoId` ON `Transferencia` (`MovimientoDestinoId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_TransferenciaCierreId` ON `Transferencia` (`TransferenciaCierreId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Transferencia_TransferenciaMovProgId` ON `Transferencia` (`TransferenciaMovProgId`)")
                    // Frase has no foreign keys; FraseDicha.ReferenciaFraseId is the column that
                    // references it. IdiomaId is NOT NULL but is not tied to any table.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Frase` (`FraseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdiomaId` INTEGER NOT NULL, `FraseDescripcion` TEXT, `FraseAutor` TEXT, `AutorImagen` TEXT)")
                    // Reconocimiento has a NOT NULL link to Cuenta. ReconocimientoItem and
                    // ReconocimientoItemTemp point back at it through nullable columns. The column
                    // ReconocimientosPrecios is spelled exactly this way in the validation map as
                    // well.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Reconocimiento` (`ReconocimientoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ReconocimientoProductos` TEXT, `ReconocimientosPrecios` TEXT, `ReconocimientoCoincidenListas` INTEGER NOT NULL, `ReconocimientoFecha` INTEGER, `ReconocimientoFechaTicket` INTEGER, `ReconocimientoTicket` TEXT, `ReconocimientoCuentaId` INTEGER NOT NULL, `ReconocimientoFSId` TEXT, `ReconocimientoEstado` INTEGER NOT NULL, `ReconocimientoFechaActualizado` INTEGER, FOREIGN KEY(`ReconocimientoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reconocimiento_ReconocimientoCuentaId` ON `Reconocimiento` (`ReconocimientoCuentaId`)")
                    // Every FraseDicha row needs an existing Frase. While foreign keys are on,
                    // deleting a Frase that still has FraseDicha rows fails under NO ACTION.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `FraseDicha` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ReferenciaFraseId` INTEGER NOT NULL, `FraseDichaFecha` INTEGER, FOREIGN KEY(`ReferenciaFraseId`) REFERENCES `Frase`(`FraseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_FraseDicha_ReferenciaFraseId` ON `FraseDicha` (`ReferenciaFraseId`)")
                    // TipoCambio requires both CuentaIdOrigen and CuentaIdDestino to exist in
                    // Cuenta, while Cuenta.CuentaTipoCambioId may point back here. To satisfy both
                    // directions, insert the Cuenta rows first with CuentaTipoCambioId NULL, then
                    // the TipoCambio row, then update the Cuenta. The value is kept both as
                    // TipoCambio, REAL NOT NULL, and as TipoCambioImp, TEXT.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TipoCambio` (`TipoCambioId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TipoCambioFSId` TEXT, `CuentaIdOrigen` INTEGER NOT NULL, `CuentaIdDestino` INTEGER NOT NULL, `TipoCambio` REAL NOT NULL, `TipoCambioImp` TEXT, `TipoCambioOperacion` INTEGER NOT NULL, `TipoCambioEstado` INTEGER NOT NULL, FOREIGN KEY(`CuentaIdOrigen`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaIdDestino`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TipoCambio_CuentaIdOrigen` ON `TipoCambio` (`CuentaIdOrigen`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TipoCambio_CuentaIdDestino` ON `TipoCambio` (`CuentaIdDestino`)")
                    // Etiqueta has no foreign keys; MovimientoEtiqueta and MovimientoProgEtiqueta
                    // both reference EtiquetaId.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Etiqueta` (`EtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EtiquetaNombre` TEXT, `EtiquetaColor` TEXT, `EtiquetaFSId` TEXT, `EtiquetaEstado` INTEGER NOT NULL)")
                    // MovimientoEtiqueta links one Movimiento to one Etiqueta per row, and each
                    // row has its own id. Both of its indexes are non-unique and no UNIQUE
                    // constraint covers the pair, so the schema itself accepts the same pair more
                    // than once.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoEtiqueta` (`MovimientoEtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovEtiquetaMovId` INTEGER NOT NULL, `MovEtiquetaEtiquetaId` INTEGER NOT NULL, FOREIGN KEY(`MovEtiquetaMovId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovEtiquetaEtiquetaId`) REFERENCES `Etiqueta`(`EtiquetaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoEtiqueta_MovEtiquetaMovId` ON `MovimientoEtiqueta` (`MovEtiquetaMovId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoEtiqueta_MovEtiquetaEtiquetaId` ON `MovimientoEtiqueta` (`MovEtiquetaEtiquetaId`)")
                    // MovimientoProgEtiqueta does the same for MovimientoProgramado rows. Its
                    // movement column is named MovEtiquetaMovProgId, and that exact name also
                    // appears in the index name and in the validation map.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoProgEtiqueta` (`MovimientoProgEtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovEtiquetaMovProgId` INTEGER NOT NULL, `MovProgEtiquetaEtiquetaId` INTEGER NOT NULL, FOREIGN KEY(`MovEtiquetaMovProgId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovProgEtiquetaEtiquetaId`) REFERENCES `Etiqueta`(`EtiquetaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgEtiqueta_MovEtiquetaMovProgId` ON `MovimientoProgEtiqueta` (`MovEtiquetaMovProgId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgEtiqueta_MovProgEtiquetaEtiquetaId` ON `MovimientoProgEtiqueta` (`MovProgEtiquetaEtiquetaId`)")
                    // Each TarjetaCierre row belongs to one Cuenta.
                    // Transferencia.TransferenciaCierreId is the nullable column that points at
                    // these rows.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `TarjetaCierre` (`TarjetaCierreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TarjetaCierreFechaIni` INTEGER, `TarjetaCierreFechaFin` INTEGER, `TarjetaCierreCuentaId` INTEGER NOT NULL, `TarjetaCierreFSId` TEXT, `TarjetaCierreEstado` INTEGER NOT NULL, FOREIGN KEY(`TarjetaCierreCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_TarjetaCierre_TarjetaCierreCuentaId` ON `TarjetaCierre` (`TarjetaCierreCuentaId`)")
                    // ReconocimientoItem has two nullable foreign keys, to Reconocimiento and to
                    // Movimiento, so an item may exist without either.
                    // ItemReconocimientoSubcategoriaId is not declared as a foreign key. The eight
                    // box coordinates are INTEGER NOT NULL, so every row must set all of them.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ReconocimientoItem` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemFSId` TEXT, `ItemReconocimientoId` INTEGER, `ItemMovimientoId` INTEGER, `ItemTexto` TEXT, `ItemBoxTop` INTEGER NOT NULL, `ItemBoxBottom` INTEGER NOT NULL, `ItemBoxLeft` INTEGER NOT NULL, `ItemBoxRight` INTEGER NOT NULL, `ItemPrecio` TEXT, `ItemBoxPrecioTop` INTEGER NOT NULL, `ItemBoxPrecioBottom` INTEGER NOT NULL, `ItemBoxPrecioLeft` INTEGER NOT NULL, `ItemBoxPrecioRight` INTEGER NOT NULL, `ItemReconocimientoFSId` TEXT, `ItemReconocimientoSubcategoriaId` INTEGER, `ItemReconocimientoDate` INTEGER, FOREIGN KEY(`ItemReconocimientoId`) REFERENCES `Reconocimiento`(`ReconocimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ItemMovimientoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItem_ItemReconocimientoId` ON `ReconocimientoItem` (`ItemReconocimientoId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItem_ItemMovimientoId` ON `ReconocimientoItem` (`ItemMovimientoId`)")
                    // ReconocimientoItemTemp has one nullable foreign key, to Reconocimiento. Its
                    // ItemSubcategoriaId column shares its name with a PresupuestoItem column, but
                    // here it has no foreign key, so SQLite does not check it.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ReconocimientoItemTemp` (`ItemTempId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemTempFSId` TEXT, `ItemTempReconocimientoId` INTEGER, `ItemTempTexto` TEXT, `ItemTempProductoOPrecio` INTEGER NOT NULL, `ItemTempBoxTop` INTEGER NOT NULL, `ItemTempBoxBottom` INTEGER NOT NULL, `ItemTempBoxLeft` INTEGER NOT NULL, `ItemTempBoxRight` INTEGER NOT NULL, `ItemSubcategoriaId` INTEGER, `ItemTempDate` INTEGER, FOREIGN KEY(`ItemTempReconocimientoId`) REFERENCES `Reconocimiento`(`ReconocimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItemTemp_ItemTempReconocimientoId` ON `ReconocimientoItemTemp` (`ItemTempReconocimientoId`)")
                    // Import has no foreign keys. Its five count columns are INTEGER NOT NULL, and
                    // MovimientoImport is the table that joins Import rows to Movimiento.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Import` (`ImportId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ImportFecha` INTEGER, `CuentasCount` INTEGER NOT NULL, `MovimientosCount` INTEGER NOT NULL, `CategoriasCount` INTEGER NOT NULL, `SubcategoriasCount` INTEGER NOT NULL, `EtiquetasCount` INTEGER NOT NULL)")
                    // Both MovimientoImport keys are NOT NULL, so once foreign keys are on, a row
                    // can only be inserted after its Movimiento and its Import exist.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoImport` (`MovimientoImportId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MIMovimientoId` INTEGER NOT NULL, `MIImportId` INTEGER NOT NULL, FOREIGN KEY(`MIMovimientoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MIImportId`) REFERENCES `Import`(`ImportId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoImport_MIMovimientoId` ON `MovimientoImport` (`MIMovimientoId`)")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoImport_MIImportId` ON `MovimientoImport` (`MIImportId`)")
                    // Only ExclusionMovimientoProgramadoId is declared as a foreign key.
                    // ExclusionSubcategoriaId, ExclusionCuentaId and
                    // ExclusionTransfCuentaDestinoId are plain nullable integers that SQLite does
                    // not check. TipoCambioImp and TipoCambioOperacion are columns of this table;
                    // they only share their names with TipoCambio's columns.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `MovimientoProgramadoExclusion` (`ExclusionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExclusionFSId` TEXT, `ExclusionMovimientoProgramadoId` INTEGER NOT NULL, `ExclusionDate` INTEGER, `ExclusionAccion` INTEGER NOT NULL, `ExclusionEstado` INTEGER NOT NULL, `ExclusionImporte` TEXT, `ExclusionSubcategoriaId` INTEGER, `ExclusionCuentaId` INTEGER, `ExclusionDescripcion` TEXT, `ExclusionTransfCuentaDestinoId` INTEGER, `ExclusionTransfImporteDestino` TEXT, `TipoCambioImp` TEXT, `TipoCambioOperacion` INTEGER NOT NULL, `ExclusionHora` INTEGER, FOREIGN KEY(`ExclusionMovimientoProgramadoId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramadoExclusion_ExclusionMovimientoProgramadoId` ON `MovimientoProgramadoExclusion` (`ExclusionMovimientoProgramadoId`)")
                    // room_master_table is created after the entity tables and is not in
                    // dropAllTables, so it survives a drop and recreate. The INSERT OR REPLACE
                    // below then overwrites the existing row instead of failing on its primary
                    // key.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The hash written here is the same string passed first after the delegate to
                    // RoomOpenHelper. If they ever differ, the next open fails the identity check.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2311df143565327f8bcfd8af2747e1a')")
                }

                // Drops every table
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // The tables are dropped in the same order they are created, and
                    // room_master_table is left in place. Indexes are not dropped one by one,
                    // because SQLite removes a table's indexes together with the table.
                    // RoomOpenHelper uses this method when a version change has no migration and
                    // destructive fallback is allowed, and then calls createAllTables.
                    db.execSQL("DROP TABLE IF EXISTS `Cuenta`")
                    db.execSQL("DROP TABLE IF EXISTS `Movimiento`")
                    db.execSQL("DROP TABLE IF EXISTS `Categoria`")
                    db.execSQL("DROP TABLE IF EXISTS `SubCategoria`")
                    db.execSQL("DROP TABLE IF EXISTS `MovimientoProgramado`")
                    db.execSQL("DROP TABLE IF EXISTS `Presupuesto`")
                    db.execSQL("DROP TABLE IF EXISTS `PresupuestoGrupo`")
                    db.execSQL("DROP TABLE IF EXISTS `PresupuestoItem`")
                    db.execSQL("DROP TABLE IF EXISTS `Moneda`")
                    db.execSQL("DROP TABLE IF EXISTS `Transferencia`")
                    db.execSQL("DROP TABLE IF EXISTS `Frase`")
                    db.execSQL("DROP TABLE IF EXISTS `Reconocimiento`")
                    db.execSQL("DROP TABLE IF EXISTS `FraseDicha`")
                    db.execSQL("DROP TABLE IF EXISTS `TipoCambio`")
                    db.execSQL("DROP TABLE IF EXISTS `Etiqueta`")
                    db.execSQL("DROP TABLE IF EXISTS `MovimientoEtiqueta`")
                    db.execSQL("DROP TABLE IF EXISTS `MovimientoProgEtiqueta`")
                    db.execSQL("DROP TABLE IF EXISTS `TarjetaCierre`")
                    db.execSQL("DROP TABLE IF EXISTS `ReconocimientoItem`")
                    db.execSQL("DROP TABLE IF EXISTS `ReconocimientoItemTemp`")
                    db.execSQL("DROP TABLE IF EXISTS `Import`")
                    db.execSQL("DROP TABLE IF EXISTS `MovimientoImport`")
                    db.execSQL("DROP TABLE IF EXISTS `MovimientoProgramadoExclusion`")
                }

                // Forwards to the registered database callbacks
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // RoomOpenHelper calls this once, right after createAllTables has built a new
                    // database and stored the identity hash. mCallbacks holds the callbacks from
                    // the builder and may be null, so it is checked before the loop.
                    val _callbacks = this@FinanzasDataBase_Impl.mCallbacks
                    if (_callbacks != null) {
                        // Every element is cast to RoomDatabase.Callback. An element of any other type throws
                        // ClassCastException, and the callbacks after it do not run.
                        for (_callback in _callbacks) {
                            (_callback as RoomDatabase.Callback).onCreate(db)
                        }
                    }
                }

                // Keeps the opened database, enables foreign keys and forwards to the registered callbacks
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // mDatabase is set first, so the parent class already sees this connection as
                    // the open database before foreign keys, the tracker and the callbacks are
                    // handled below.
                    this@FinanzasDataBase_Impl.mDatabase = db
                    db.execSQL("PRAGMA foreign_keys = ON")
                    // The invalidation tracker is set up on this connection before the user
                    // callbacks run, so it is ready by the time they receive the database.
                    this@FinanzasDataBase_Impl.internalInitInvalidationTracker(db)
                    val _callbacks = this@FinanzasDataBase_Impl.mCallbacks
                    if (_callbacks != null) {
                        // The callbacks run last, after foreign keys are enabled, so rows they
                        // write are checked against the declared keys. The same cast to
                        // RoomDatabase.Callback applies as in onCreate.
                        for (_callback in _callbacks) {
                            (_callback as RoomDatabase.Callback).onOpen(db)
                        }
                    }
                }

                // Compares each table's expected schema with the one found in the database
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // For each of the 23 tables, this builds the expected columns, foreign keys
                    // and indexes, reads the real ones with TableInfo.read, and returns at the
                    // first mismatch with an Expected/Found message. RoomOpenHelper calls it after
                    // migrations and after creating tables in a database that was not empty, and
                    // an invalid result makes it throw with that message. The HashMap capacity, 23
                    // here, equals Cuenta's column count; it only sizes the map and does not cap
                    // it.
                    val _columnsCuenta: MutableMap<String, TableInfo.Column> = HashMap(23)
                    // TableInfo.Column takes the name, the declared type, the not-null flag and
                    // the position in the primary key. CuentaId is the only Cuenta column at
                    // position 1, matching its INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL
                    // declaration, and every other column uses 0. The not-null flag is true
                    // exactly where the CREATE statement says NOT NULL: for example, true for
                    // CuentaMonedaId and false for CuentaEsTarjeta.
                    _columnsCuenta.put("CuentaId", TableInfo.Column("CuentaId", "INTEGER", true, 1, null, 1))
                    _columnsCuenta.put("CuentaNombre", TableInfo.Column("CuentaNombre", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaDescripcion", TableInfo.Column("CuentaDescripcion", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaMonedaSimbolo", TableInfo.Column("CuentaMonedaSimbolo", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaMonedaId", TableInfo.Column("CuentaMonedaId", "INTEGER", true, 0, null, 1))
                    _columnsCuenta.put("CuentaSaldoInicial", TableInfo.Column("CuentaSaldoInicial", "REAL", true, 0, null, 1))
                    _columnsCuenta.put("CuentaSaldoIni", TableInfo.Column("CuentaSaldoIni", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaIconoIsColorful", TableInfo.Column("CuentaIconoIsColorful", "INTEGER", true, 0, null, 1))
                    _columnsCuenta.put("CuentaIcono", TableInfo.Column("CuentaIcono", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaColor", TableInfo.Column("CuentaColor", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaColorLight", TableInfo.Column("CuentaColorLight", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaEsTarjeta", TableInfo.Column("CuentaEsTarjeta", "INTEGER", false, 0, null, 1))
                    _columnsCuenta.put("CuentaFechaCierre", TableInfo.Column("CuentaFechaCierre", "INTEGER", false, 0, null, 1))
                    _columnsCuenta.put("CuentaFechaPago", TableInfo.Column("CuentaFechaPago", "INTEGER", false, 0, null, 1))
                    _columnsCuenta.put("CuentaCuentaPagoId", TableInfo.Column("CuentaCuentaPagoId", "INTEGER", false, 0, null, 1))
                    _columnsCuenta.put("CuentaTipoCambioId", TableInfo.Column("CuentaTipoCambioId", "INTEGER", false, 0, null, 1))
                    _columnsCuenta.put("CuentaLimiteCredito", TableInfo.Column("CuentaLimiteCredito", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaPagoAutomatico", TableInfo.Column("CuentaPagoAutomatico", "INTEGER", false, 0, null, 1))
                    _columnsCuenta.put("CuentaTarjetaCreacion", TableInfo.Column("CuentaTarjetaCreacion", "INTEGER", false, 0, null, 1))
                    _columnsCuenta.put("CuentaFSId", TableInfo.Column("CuentaFSId", "TEXT", false, 0, null, 1))
                    _columnsCuenta.put("CuentaEstado", TableInfo.Column("CuentaEstado", "INTEGER", true, 0, null, 1))
                    _columnsCuenta.put("CuentaOrden", TableInfo.Column("CuentaOrden", "INTEGER", true, 0, null, 1))
                    _columnsCuenta.put("CuentaOcultarSaldo", TableInfo.Column("CuentaOcultarSaldo", "INTEGER", true, 0, null, 1))
                    // ForeignKey takes the parent table, the on-delete action and the on-update
                    // action, then the child and parent columns. Both actions are NO ACTION, as in
                    // the CREATE statement. The set has three entries because Cuenta declares
                    // three FOREIGN KEY clauses.
                    val _foreignKeysCuenta: MutableSet<TableInfo.ForeignKey> = HashSet(3)
                    _foreignKeysCuenta.add(TableInfo.ForeignKey("Moneda", "NO ACTION", "NO ACTION",
                            listOf("CuentaMonedaId"),
                            listOf("MonedaId")))
                    // This self-reference makes Cuenta both child and parent. TableInfo.read
                    // reports it with Cuenta as the referenced table, just as it is listed here.
                    _foreignKeysCuenta.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaCuentaPagoId"),
                            listOf("CuentaId")))
                    _foreignKeysCuenta.add(TableInfo.ForeignKey("TipoCambio", "NO ACTION", "NO ACTION",
                            listOf("CuentaTipoCambioId"),
                            listOf("TipoCambioId")))
                    // Indexes are compared by name, uniqueness, columns and sort order. false
                    // means the index is not UNIQUE, and ASC is the order SQLite reports for a
                    // CREATE INDEX without an explicit order.
                    val _indicesCuenta: MutableSet<TableInfo.Index> = HashSet(3)
                    _indicesCuenta.add(TableInfo.Index("index_Cuenta_CuentaMonedaId", false,
                            listOf("CuentaMonedaId"),
                            listOf("ASC")))
                    _indicesCuenta.add(TableInfo.Index("index_Cuenta_CuentaCuentaPagoId", false,
                            listOf("CuentaCuentaPagoId"),
                            listOf("ASC")))
                    _indicesCuenta.add(TableInfo.Index("index_Cuenta_CuentaTipoCambioId", false,
                            listOf("CuentaTipoCambioId"),
                            listOf("ASC")))
                    // TableInfo equality compares the table name, the column map, the foreign-key
                    // set and the index set. A database that lacks one index or one NOT NULL
                    // therefore fails here even when every column exists.
                    val _infoCuenta: TableInfo = TableInfo("Cuenta", _columnsCuenta, _foreignKeysCuenta, _indicesCuenta)
                    val _existingCuenta: TableInfo = TableInfo.read(db, "Cuenta")
                    if (!_infoCuenta.equals(_existingCuenta)) {
                        // The message starts with the table name and, in parentheses, the entity
                        // class com.fentavo.expenless.Entidades.Cuenta. It then prints the
                        // expected and the found TableInfo so the two can be compared. Returning
                        // here skips all later tables, so only the first mismatch in this fixed
                        // order is reported.
                        return RoomOpenHelper.ValidationResult(false, ("Cuenta(com.fentavo.expenless.Entidades.Cuenta).\n"
                                + " Expected:\n" + _infoCuenta + "\n"
                                + " Found:\n" + _existingCuenta))
                    }
                    // Movimiento expects 21 columns, with MovimientoId again at primary-key
                    // position 1. The NOT NULL columns are MovimientoId, MovimientoMonto,
                    // MovimientoSigno, MovimientoCuentaId, MovimientoSubCategoriaId,
                    // MovimientoPendiente, MovimientoAdelantoMovProg and MovimientoByMic, which is
                    // eight in all.
                    val _columnsMovimiento: MutableMap<String, TableInfo.Column> = HashMap(21)
                    _columnsMovimiento.put("MovimientoId", TableInfo.Column("MovimientoId", "INTEGER", true, 1, null, 1))
                    _columnsMovimiento.put("MovimientoFSId", TableInfo.Column("MovimientoFSId", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoNombre", TableInfo.Column("MovimientoNombre", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoDescripcion", TableInfo.Column("MovimientoDescripcion", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoMonto", TableInfo.Column("MovimientoMonto", "REAL", true, 0, null, 1))
                    _columnsMovimiento.put("MovimientoImporte", TableInfo.Column("MovimientoImporte", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoSigno", TableInfo.Column("MovimientoSigno", "INTEGER", true, 0, null, 1))
                    _columnsMovimiento.put("MovimientoMoneda", TableInfo.Column("MovimientoMoneda", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoFecha", TableInfo.Column("MovimientoFecha", "INTEGER", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoFechaCreacion", TableInfo.Column("MovimientoFechaCreacion", "INTEGER", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoCuentaId", TableInfo.Column("MovimientoCuentaId", "INTEGER", true, 0, null, 1))
                    _columnsMovimiento.put("MovimientoSubCategoriaId", TableInfo.Column("MovimientoSubCategoriaId", "INTEGER", true, 0, null, 1))
                    _columnsMovimiento.put("MovimientoAdjuntoPath", TableInfo.Column("MovimientoAdjuntoPath", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoAdjuntoPath2", TableInfo.Column("MovimientoAdjuntoPath2", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoAdjuntoPath3", TableInfo.Column("MovimientoAdjuntoPath3", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoMovimientoProgramadoId", TableInfo.Column("MovimientoMovimientoProgramadoId", "INTEGER", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoUsuarioCreador", TableInfo.Column("MovimientoUsuarioCreador", "TEXT", false, 0, null, 1))
                    _columnsMovimiento.put("MovimientoPendiente", TableInfo.Column("MovimientoPendiente", "INTEGER", true, 0, null, 1))
                    _columnsMovimiento.put("MovimientoAdelantoMovProg", TableInfo.Column("MovimientoAdelantoMovProg", "INTEGER", true, 0, null, 1))
                    _columnsMovimiento.put("MovimientoByMic", TableInfo.Column("MovimientoByMic", "INTEGER", true, 0, null, 1))
                    _columnsMovimiento.put("MovimientoByMicMensaje", TableInfo.Column("MovimientoByMicMensaje", "TEXT", false, 0, null, 1))
                    // Three foreign keys are expected. MovimientoMovimientoProgramadoId is
                    // nullable but is still listed, because nullability belongs to the column
                    // entry, while the foreign key only names the columns.
                    val _foreignKeysMovimiento: MutableSet<TableInfo.ForeignKey> = HashSet(3)
                    _foreignKeysMovimiento.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("MovimientoCuentaId"),
                            listOf("CuentaId")))
                    // Both action arguments are NO ACTION, so their order makes no difference to
                    // this comparison. A different action in the CREATE statement would have to be
                    // mirrored here.
                    _foreignKeysMovimiento.add(TableInfo.ForeignKey("SubCategoria", "NO ACTION",
                            "NO ACTION", listOf("MovimientoSubCategoriaId"),
                            listOf("SubCategoriaId")))
                    _foreignKeysMovimiento.add(TableInfo.ForeignKey("MovimientoProgramado",
                            "NO ACTION", "NO ACTION",
                            listOf("MovimientoMovimientoProgramadoId"),
                            listOf("MovimientoProgramadoId")))
                    // Five indexes are expected, and two of them, on MovimientoSigno and
                    // MovimientoFecha, are on columns that no foreign key uses. Leaving either one
                    // out of createAllTables would make this comparison fail.
                    val _indicesMovimiento: MutableSet<TableInfo.Index> = HashSet(5)
                    _indicesMovimiento.add(TableInfo.Index("index_Movimiento_MovimientoCuentaId", false,
                            listOf("MovimientoCuentaId"),
                            listOf("ASC")))
                    _indicesMovimiento.add(TableInfo.Index("index_Movimiento_MovimientoSubCategoriaId", false,
                            listOf("MovimientoSubCategoriaId"),
                            listOf("ASC")))
                    _indicesMovimiento.add(TableInfo.Index("index_Movimiento_MovimientoSigno", false,
                            listOf("MovimientoSigno"),
                            listOf("ASC")))
                    // The index name repeats the column name MovimientoMovimientoProgramadoId, so
                    // a rename of the index or the column has to be made both in createAllTables
                    // and here.
                    _indicesMovimiento.add(TableInfo.Index("index_Movimiento_MovimientoMovimientoProgramadoId", false,
                            listOf("MovimientoMovimientoProgramadoId"), listOf("ASC")))
                    _indicesMovimiento.add(TableInfo.Index("index_Movimiento_MovimientoFecha", false,
                            listOf("MovimientoFecha"),
                            listOf("ASC")))
                    val _infoMovimiento: TableInfo = TableInfo("Movimiento", _columnsMovimiento, _foreignKeysMovimiento, _indicesMovimiento)
                    val _existingMovimiento: TableInfo = TableInfo.read(db, "Movimiento")
                    // This check is reached only after Cuenta has passed. If the Movimiento table
                    // is missing, TableInfo.read finds no columns, and the comparison fails here
                    // as well.
                    if (!_infoMovimiento.equals(_existingMovimiento)) {
                        return RoomOpenHelper.ValidationResult(false, ("Movimiento(com.fentavo.expenless.Entidades.Movimiento).\n"
                                + " Expected:\n" + _infoMovimiento + "\n"
                                + " Found:\n" + _existingMovimiento))
                    }
                    // Categoria expects 12 columns and no foreign keys or indexes. The empty sets
                    // built with capacity 0 still take part in equality, so an index added to the
                    // real Categoria table would make this check fail.
                    val _columnsCategoria: MutableMap<String, TableInfo.Column> = HashMap(12)
                    _columnsCategoria.put("CategoriaId", TableInfo.Column("CategoriaId", "INTEGER", true, 1, null, 1))
                    _columnsCategoria.put("CategoriaNombre", TableInfo.Column("CategoriaNombre", "TEXT", false, 0, null, 1))
                    _columnsCategoria.put("CategoriaDescripcion", TableInfo.Column("CategoriaDescripcion", "TEXT", false, 0, null, 1))
                    _columnsCategoria.put("CategoriaIcono", TableInfo.Column("CategoriaIcono", "TEXT", false, 0, null, 1))
                    _columnsCategoria.put("CategoriaIconIsColorful", TableInfo.Column("CategoriaIconIsColorful", "INTEGER", true, 0, null, 1))
                    _columnsCategoria.put("CategoriaColor", TableInfo.Column("CategoriaColor", "TEXT", false, 0, null, 1))
                    _columnsCategoria.put("CategoriaColorLight", TableInfo.Column("CategoriaColorLight", "TEXT", false, 0, null, 1))
                    _columnsCategoria.put("CategoriaSigno", TableInfo.Column("CategoriaSigno", "INTEGER", true, 0, null, 1))
                    _columnsCategoria.put("CategoriaTipo", TableInfo.Column("CategoriaTipo", "INTEGER", true, 0, null, 1))
                    _columnsCategoria.put("CategoriaFSId", TableInfo.Column("CategoriaFSId", "TEXT", false, 0, null, 1))
                    _columnsCategoria.put("CategoriaEstado", TableInfo.Column("CategoriaEstado", "INTEGER", true, 0, null, 1))
                    _columnsCategoria.put("CategoriaExclude", TableInfo.Column("CategoriaExclude", "INTEGER", true, 0, null, 1))
                    val _foreignKeysCategoria: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesCategoria: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoCategoria: TableInfo = TableInfo("Categoria", _columnsCategoria, _foreignKeysCategoria, _indicesCategoria)
                    val _existingCategoria: TableInfo = TableInfo.read(db, "Categoria")
                    if (!_infoCategoria.equals(_existingCategoria)) {
                        return RoomOpenHelper.ValidationResult(false, ("Categoria(com.fentavo.expenless.Entidades.Categoria).\n"
                                + " Expected:\n" + _infoCategoria + "\n"
                                + " Found:\n" + _existingCategoria))
                    }
                    // SubCategoria expects 11 columns and one foreign key to Categoria, backed by
                    // one index on SubCategoriaCategoriaId.
                    val _columnsSubCategoria: MutableMap<String, TableInfo.Column> = HashMap(11)
                    _columnsSubCategoria.put("SubCategoriaId", TableInfo.Column("SubCategoriaId", "INTEGER", true, 1, null, 1))
                    _columnsSubCategoria.put("SubCategoriaNombre", TableInfo.Column("SubCategoriaNombre", "TEXT", false, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaDescripcion", TableInfo.Column("SubCategoriaDescripcion", "TEXT", false, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaIcono", TableInfo.Column("SubCategoriaIcono", "TEXT", false, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaIconIsColorful", TableInfo.Column("SubCategoriaIconIsColorful", "INTEGER", true, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaColor", TableInfo.Column("SubCategoriaColor", "TEXT", false, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaColorLight", TableInfo.Column("SubCategoriaColorLight", "TEXT", false, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaCategoriaId", TableInfo.Column("SubCategoriaCategoriaId", "INTEGER", true, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaFSId", TableInfo.Column("SubCategoriaFSId", "TEXT", false, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaEstado", TableInfo.Column("SubCategoriaEstado", "INTEGER", true, 0, null, 1))
                    _columnsSubCategoria.put("SubCategoriaExclude", TableInfo.Column("SubCategoriaExclude", "INTEGER", true, 0, null, 1))
                    val _foreignKeysSubCategoria: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                    _foreignKeysSubCategoria.add(TableInfo.ForeignKey("Categoria", "NO ACTION",
                            "NO ACTION", listOf("SubCategoriaCategoriaId"),
                            listOf("CategoriaId")))
                    val _indicesSubCategoria: MutableSet<TableInfo.Index> = HashSet(1)
                    _indicesSubCategoria.add(TableInfo.Index("index_SubCategoria_SubCategoriaCategoriaId",
                            false, listOf("SubCategoriaCategoriaId"), listOf("ASC")))
                    val _infoSubCategoria: TableInfo = TableInfo("SubCategoria", _columnsSubCategoria, _foreignKeysSubCategoria, _indicesSubCategoria)
                    val _existingSubCategoria: TableInfo = TableInfo.read(db, "SubCategoria")
                    if (!_infoSubCategoria.equals(_existingSubCategoria)) {
                        return RoomOpenHelper.ValidationResult(false, ("SubCategoria(com.fentavo.expenless.Entidades.SubCategoria).\n"
                                + " Expected:\n" + _infoSubCategoria + "\n"
                                + " Found:\n" + _existingSubCategoria))
                    }
                    // MovimientoProgramado is the widest table, with 32 columns. Its NOT NULL
                    // integers Anio, Mes, Dia, DiaSemana, AnioFin, MesFin and DiaFin need a value
                    // in every row, while MovimientoProgramadoFecha, MovimientoProgramadoFin and
                    // MovimientoProgramadoCantRep may be NULL.
                    val _columnsMovimientoProgramado: MutableMap<String, TableInfo.Column> = HashMap(32)
                    _columnsMovimientoProgramado.put("MovimientoProgramadoId", TableInfo.Column("MovimientoProgramadoId", "INTEGER", true, 1, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoNombre", TableInfo.Column("MovimientoProgramadoNombre", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDescripcion", TableInfo.Column("MovimientoProgramadoDescripcion", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMonto", TableInfo.Column("MovimientoProgramadoMonto", "REAL", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoImporte", TableInfo.Column("MovimientoProgramadoImporte", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoSigno", TableInfo.Column("MovimientoProgramadoSigno", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMoneda", TableInfo.Column("MovimientoProgramadoMoneda", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFechaCreacion", TableInfo.Column("MovimientoProgramadoFechaCreacion", "INTEGER", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoCuentaId", TableInfo.Column("MovimientoProgramadoCuentaId", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoSubCategoriaId", TableInfo.Column("MovimientoProgramadoSubCategoriaId", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFrecuencia", TableInfo.Column("MovimientoProgramadoFrecuencia", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoAnio", TableInfo.Column("MovimientoProgramadoAnio", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMes", TableInfo.Column("MovimientoProgramadoMes", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDia", TableInfo.Column("MovimientoProgramadoDia", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDiaSemana", TableInfo.Column("MovimientoProgramadoDiaSemana", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFecha", TableInfo.Column("MovimientoProgramadoFecha", "INTEGER", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFin", TableInfo.Column("MovimientoProgramadoFin", "INTEGER", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoAnioFin", TableInfo.Column("MovimientoProgramadoAnioFin", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMesFin", TableInfo.Column("MovimientoProgramadoMesFin", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDiaFin", TableInfo.Column("MovimientoProgramadoDiaFin", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoCantRep", TableInfo.Column("MovimientoProgramadoCantRep", "INTEGER", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoHabilitado", TableInfo.Column("MovimientoProgramadoHabilitado", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFechaHabilitado", TableInfo.Column("MovimientoProgramadoFechaHabilitado", "INTEGER", false, 0, null, 1))
                    // The five MovProgTransf columns are all nullable,
                    // MovProgTransfTipoCambioOperacion included. By contrast, Transferencia's
                    // MovimientoTipoCambioOperacion is NOT NULL.
                    _columnsMovimientoProgramado.put("MovProgTransfCuentaDestinoId", TableInfo.Column("MovProgTransfCuentaDestinoId", "INTEGER", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfOrigenImporte", TableInfo.Column("MovProgTransfOrigenImporte", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfDestinoImporte", TableInfo.Column("MovProgTransfDestinoImporte", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfTipoCambioImp", TableInfo.Column("MovProgTransfTipoCambioImp", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfTipoCambioOperacion", TableInfo.Column("MovProgTransfTipoCambioOperacion", "INTEGER", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFSId", TableInfo.Column("MovimientoProgramadoFSId", "TEXT", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoEstado", TableInfo.Column("MovimientoProgramadoEstado", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFechaUltimoMov", TableInfo.Column("MovimientoProgramadoFechaUltimoMov", "INTEGER", false, 0, null, 1))
                    _columnsMovimientoProgramado.put("MovimientoPendiente", TableInfo.Column("MovimientoPendiente", "INTEGER", true, 0, null, 1))
                    // Two of the three foreign keys point at Cuenta through different child
                    // columns. Because the set holds ForeignKey values, the two stay separate
                    // entries as long as their column lists differ.
                    val _foreignKeysMovimientoProgramado: MutableSet<TableInfo.ForeignKey> = HashSet(3)
                    _foreignKeysMovimientoProgramado.add(TableInfo.ForeignKey("Cuenta", "NO ACTION",
                            "NO ACTION", listOf("MovimientoProgramadoCuentaId"),
                            listOf("CuentaId")))
                    _foreignKeysMovimientoProgramado.add(TableInfo.ForeignKey("SubCategoria", "NO ACTION",
                            "NO ACTION", listOf("MovimientoProgramadoSubCategoriaId"),
                            listOf("SubCategoriaId")))
                    // MovProgTransfCuentaDestinoId is nullable in the column map while this key
                    // still names it. SQLite checks it only on rows where it is not NULL.
                    _foreignKeysMovimientoProgramado.add(TableInfo.ForeignKey("Cuenta", "NO ACTION",
                            "NO ACTION", listOf("MovProgTransfCuentaDestinoId"),
                            listOf("CuentaId")))
                    val _indicesMovimientoProgramado: MutableSet<TableInfo.Index> = HashSet(3)
                    _indicesMovimientoProgramado.add(TableInfo.Index("index_MovimientoProgramado_MovimientoProgramadoCuentaId",
                            false, listOf("MovimientoProgramadoCuentaId"), listOf("ASC")))
                    _indicesMovimientoProgramado.add(TableInfo.Index("index_MovimientoProgramado_MovimientoProgramadoSubCategoriaId",
                            false, listOf("MovimientoProgramadoSubCategoriaId"), listOf("ASC")))
                    _indicesMovimientoProgramado.add(TableInfo.Index("index_MovimientoProgramado_MovProgTransfCuentaDestinoId",
                            false, listOf("MovProgTransfCuentaDestinoId"), listOf("ASC")))
                    val _infoMovimientoProgramado: TableInfo = TableInfo("MovimientoProgramado", _columnsMovimientoProgramado, _foreignKeysMovimientoProgramado, _indicesMovimientoProgramado)
                    val _existingMovimientoProgramado: TableInfo = TableInfo.read(db, "MovimientoProgramado")
                    if (!_infoMovimientoProgramado.equals(_existingMovimientoProgramado)) {
                        return RoomOpenHelper.ValidationResult(false, ("MovimientoProgramado(com.fentavo.expenless.Entidades.MovimientoProgramado).\n"
                                + " Expected:\n" + _infoMovimientoProgramado + "\n"
                                + " Found:\n" + _existingMovimientoProgramado))
                    }
                    // Presupuesto expects 11 columns and empty foreign-key and index sets. This
                    // matches the absence of FOREIGN KEY clauses in its CREATE statement,
                    // PresupuestoCuenta included.
                    val _columnsPresupuesto: MutableMap<String, TableInfo.Column> = HashMap(11)
                    _columnsPresupuesto.put("PresupuestoId", TableInfo.Column("PresupuestoId", "INTEGER", true, 1, null, 1))
                    _columnsPresupuesto.put("PresupuestoDescripcion", TableInfo.Column("PresupuestoDescripcion", "TEXT", false, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoFechaCreacion", TableInfo.Column("PresupuestoFechaCreacion", "INTEGER", false, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoGranularidad", TableInfo.Column("PresupuestoGranularidad", "INTEGER", true, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoFecha", TableInfo.Column("PresupuestoFecha", "INTEGER", false, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoAnio", TableInfo.Column("PresupuestoAnio", "INTEGER", true, 0, null, 1))
                    // This entry uses the same name as the CREATE statement, PresupuesotMes, which
                    // the column maps need in order to compare equal.
                    _columnsPresupuesto.put("PresupuesotMes", TableInfo.Column("PresupuesotMes", "INTEGER", true, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoCuenta", TableInfo.Column("PresupuestoCuenta", "INTEGER", true, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoFSId", TableInfo.Column("PresupuestoFSId", "TEXT", false, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoEstado", TableInfo.Column("PresupuestoEstado", "INTEGER", true, 0, null, 1))
                    _columnsPresupuesto.put("PresupuestoFechaActualizado", TableInfo.Column("PresupuestoFechaActualizado", "INTEGER", false, 0, null, 1))
                    val _foreignKeysPresupuesto: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesPresupuesto: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoPresupuesto: TableInfo = TableInfo("Presupuesto", _columnsPresupuesto, _foreignKeysPresupuesto, _indicesPresupuesto)
                    val _existingPresupuesto: TableInfo = TableInfo.read(db, "Presupuesto")
                    if (!_infoPresupuesto.equals(_existingPresupuesto)) {
                        return RoomOpenHelper.ValidationResult(false, ("Presupuesto(com.fentavo.expenless.Entidades.Presupuesto).\n"
                                + " Expected:\n" + _infoPresupuesto + "\n"
                                + " Found:\n" + _existingPresupuesto))
                    }
                    // PresupuestoGrupo expects six columns. PresupuestoMonto and
                    // PresupuestoImporte belong to this table even though their names start with
                    // Presupuesto, and of the two only PresupuestoMonto is NOT NULL.
                    val _columnsPresupuestoGrupo: MutableMap<String, TableInfo.Column> = HashMap(6)
                    _columnsPresupuestoGrupo.put("GrupoId", TableInfo.Column("GrupoId", "INTEGER", true, 1, null, 1))
                    _columnsPresupuestoGrupo.put("GrupoFSId", TableInfo.Column("GrupoFSId", "TEXT", false, 0, null, 1))
                    _columnsPresupuestoGrupo.put("GrupoPresupuestoId", TableInfo.Column("GrupoPresupuestoId", "INTEGER", true, 0, null, 1))
                    _columnsPresupuestoGrupo.put("GrupoDescripcion", TableInfo.Column("GrupoDescripcion", "TEXT", false, 0, null, 1))
                    _columnsPresupuestoGrupo.put("PresupuestoMonto", TableInfo.Column("PresupuestoMonto", "REAL", true, 0, null, 1))
                    _columnsPresupuestoGrupo.put("PresupuestoImporte", TableInfo.Column("PresupuestoImporte", "TEXT", false, 0, null, 1))
                    val _foreignKeysPresupuestoGrupo: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                    // With NO ACTION on delete, once foreign keys are on, a Presupuesto cannot be
                    // removed while PresupuestoGrupo rows still reference it.
                    _foreignKeysPresupuestoGrupo.add(TableInfo.ForeignKey("Presupuesto", "NO ACTION",
                            "NO ACTION", listOf("GrupoPresupuestoId"),
                            listOf("PresupuestoId")))
                    val _indicesPresupuestoGrupo: MutableSet<TableInfo.Index> = HashSet(1)
                    _indicesPresupuestoGrupo.add(TableInfo.Index("index_PresupuestoGrupo_GrupoPresupuestoId",
                            false, listOf("GrupoPresupuestoId"), listOf("ASC")))
                    val _infoPresupuestoGrupo: TableInfo = TableInfo("PresupuestoGrupo", _columnsPresupuestoGrupo, _foreignKeysPresupuestoGrupo, _indicesPresupuestoGrupo)
                    val _existingPresupuestoGrupo: TableInfo = TableInfo.read(db, "PresupuestoGrupo")
                    if (!_infoPresupuestoGrupo.equals(_existingPresupuestoGrupo)) {
                        return RoomOpenHelper.ValidationResult(false, ("PresupuestoGrupo(com.fentavo.expenless.Entidades.PresupuestoGrupo).\n"
                                + " Expected:\n" + _infoPresupuestoGrupo + "\n"
                                + " Found:\n" + _existingPresupuestoGrupo))
                    }
                    // PresupuestoItem expects five columns and three foreign keys, each backed by
                    // its own index. Only ItemGrupoId among the key columns is NOT NULL.
                    val _columnsPresupuestoItem: MutableMap<String, TableInfo.Column> = HashMap(5)
                    _columnsPresupuestoItem.put("ItemId", TableInfo.Column("ItemId", "INTEGER", true, 1, null, 1))
                    _columnsPresupuestoItem.put("ItemFSId", TableInfo.Column("ItemFSId", "TEXT", false, 0, null, 1))
                    _columnsPresupuestoItem.put("ItemGrupoId", TableInfo.Column("ItemGrupoId", "INTEGER", true, 0, null, 1))
                    _columnsPresupuestoItem.put("ItemSubcategoriaId", TableInfo.Column("ItemSubcategoriaId", "INTEGER", false, 0, null, 1))
                    _columnsPresupuestoItem.put("ItemCategoriaId", TableInfo.Column("ItemCategoriaId", "INTEGER", false, 0, null, 1))
                    val _foreignKeysPresupuestoItem: MutableSet<TableInfo.ForeignKey> = HashSet(3)
                    // This is the middle link of the budget chain: items point at groups, and
                    // groups point at Presupuesto.
                    _foreignKeysPresupuestoItem.add(TableInfo.ForeignKey("PresupuestoGrupo", "NO ACTION",
                            "NO ACTION", listOf("ItemGrupoId"), listOf("GrupoId")))
                    _foreignKeysPresupuestoItem.add(TableInfo.ForeignKey("SubCategoria", "NO ACTION",
                            "NO ACTION", listOf("ItemSubcategoriaId"),
                            listOf("SubCategoriaId")))
                    _foreignKeysPresupuestoItem.add(TableInfo.ForeignKey("Categoria", "NO ACTION",
                            "NO ACTION", listOf("ItemCategoriaId"),
                            listOf("CategoriaId")))
                    val _indicesPresupuestoItem: MutableSet<TableInfo.Index> = HashSet(3)
                    _indicesPresupuestoItem.add(TableInfo.Index("index_PresupuestoItem_ItemGrupoId",
                            false, listOf("ItemGrupoId"), listOf("ASC")))
                    _indicesPresupuestoItem.add(TableInfo.Index("index_PresupuestoItem_ItemSubcategoriaId",
                            false, listOf("ItemSubcategoriaId"), listOf("ASC")))
                    _indicesPresupuestoItem.add(TableInfo.Index("index_PresupuestoItem_ItemCategoriaId",
                            false, listOf("ItemCategoriaId"), listOf("ASC")))
                    val _infoPresupuestoItem: TableInfo = TableInfo("PresupuestoItem", _columnsPresupuestoItem, _foreignKeysPresupuestoItem, _indicesPresupuestoItem)
                    val _existingPresupuestoItem: TableInfo = TableInfo.read(db, "PresupuestoItem")
                    if (!_infoPresupuestoItem.equals(_existingPresupuestoItem)) {
                        return RoomOpenHelper.ValidationResult(false, ("PresupuestoItem(com.fentavo.expenless.Entidades.PresupuestoItem).\n"
                                + " Expected:\n" + _infoPresupuestoItem + "\n"
                                + " Found:\n" + _existingPresupuestoItem))
                    }
                    // Moneda expects five columns, with only MonedaId NOT NULL, and no foreign
                    // keys or indexes.
                    val _columnsMoneda: MutableMap<String, TableInfo.Column> = HashMap(5)
                    _columnsMoneda.put("MonedaId", TableInfo.Column("MonedaId", "INTEGER", true, 1, null, 1))
                    _columnsMoneda.put("MonedaSimbolo", TableInfo.Column("MonedaSimbolo", "TEXT", false, 0, null, 1))
                    _columnsMoneda.put("MonedaDescripcion", TableInfo.Column("MonedaDescripcion", "TEXT", false, 0, null, 1))
                    _columnsMoneda.put("MonedaFSId", TableInfo.Column("MonedaFSId", "TEXT", false, 0, null, 1))
                    _columnsMoneda.put("MonedaCodigo", TableInfo.Column("MonedaCodigo", "TEXT", false, 0, null, 1))
                    val _foreignKeysMoneda: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesMoneda: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoMoneda: TableInfo = TableInfo("Moneda", _columnsMoneda, _foreignKeysMoneda, _indicesMoneda)
                    val _existingMoneda: TableInfo = TableInfo.read(db, "Moneda")
                    if (!_infoMoneda.equals(_existingMoneda)) {
                        return RoomOpenHelper.ValidationResult(false, ("Moneda(com.fentavo.expenless.Entidades.Moneda).\n"
                                + " Expected:\n" + _infoMoneda + "\n"
                                + " Found:\n" + _existingMoneda))
                    }
                    // Transferencia expects 18 columns. Among the amount columns,
                    // MovimientoOrigenMonto, MovimientoDestinoMonto and MovimientoTipoCambio are
                    // REAL NOT NULL, while their TEXT counterparts ending in Importe or Imp may be
                    // NULL.
                    val _columnsTransferencia: MutableMap<String, TableInfo.Column> = HashMap(18)
                    _columnsTransferencia.put("TransferenciaId", TableInfo.Column("TransferenciaId", "INTEGER", true, 1, null, 1))
                    _columnsTransferencia.put("TransferenciaFecha", TableInfo.Column("TransferenciaFecha", "INTEGER", false, 0, null, 1))
                    _columnsTransferencia.put("TransferenciaDescripcion", TableInfo.Column("TransferenciaDescripcion", "TEXT", false, 0, null, 1))
                    _columnsTransferencia.put("CuentaOrigenId", TableInfo.Column("CuentaOrigenId", "INTEGER", true, 0, null, 1))
                    _columnsTransferencia.put("CuentaDestinoId", TableInfo.Column("CuentaDestinoId", "INTEGER", true, 0, null, 1))
                    _columnsTransferencia.put("TransferenciaCierreId", TableInfo.Column("TransferenciaCierreId", "INTEGER", false, 0, null, 1))
                    _columnsTransferencia.put("MovimientoOrigenId", TableInfo.Column("MovimientoOrigenId", "INTEGER", true, 0, null, 1))
                    _columnsTransferencia.put("MovimientoDestinoId", TableInfo.Column("MovimientoDestinoId", "INTEGER", true, 0, null, 1))
                    _columnsTransferencia.put("MovimientoOrigenMonto", TableInfo.Column("MovimientoOrigenMonto", "REAL", true, 0, null, 1))
                    _columnsTransferencia.put("MovimientoDestinoMonto", TableInfo.Column("MovimientoDestinoMonto", "REAL", true, 0, null, 1))
                    _columnsTransferencia.put("MovimientoTipoCambio", TableInfo.Column("MovimientoTipoCambio", "REAL", true, 0, null, 1))
                    _columnsTransferencia.put("MovimientoOrigenImporte", TableInfo.Column("MovimientoOrigenImporte", "TEXT", false, 0, null, 1))
                    _columnsTransferencia.put("MovimientoDestinoImporte", TableInfo.Column("MovimientoDestinoImporte", "TEXT", false, 0, null, 1))
                    _columnsTransferencia.put("MovimientoTipoCambioImp", TableInfo.Column("MovimientoTipoCambioImp", "TEXT", false, 0, null, 1))
                    _columnsTransferencia.put("MovimientoTipoCambioOperacion", TableInfo.Column("MovimientoTipoCambioOperacion", "INTEGER", true, 0, null, 1))
                    _columnsTransferencia.put("TransferenciaMovProgId", TableInfo.Column("TransferenciaMovProgId", "INTEGER", false, 0, null, 1))
                    _columnsTransferencia.put("TransferenciaFSId", TableInfo.Column("TransferenciaFSId", "TEXT", false, 0, null, 1))
                    _columnsTransferencia.put("TransferenciaEstado", TableInfo.Column("TransferenciaEstado", "INTEGER", true, 0, null, 1))
                    // Six foreign keys are expected: two to Cuenta, two to Movimiento, one to
                    // TarjetaCierre and one to MovimientoProgramado. The two keys for each
                    // repeated parent differ only in their child column.
                    val _foreignKeysTransferencia: MutableSet<TableInfo.ForeignKey> = HashSet(6)
                    _foreignKeysTransferencia.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaOrigenId"),
                            listOf("CuentaId")))
                    _foreignKeysTransferencia.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaDestinoId"),
                            listOf("CuentaId")))
                    _foreignKeysTransferencia.add(TableInfo.ForeignKey("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MovimientoOrigenId"),
                            listOf("MovimientoId")))
                    _foreignKeysTransferencia.add(TableInfo.ForeignKey("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MovimientoDestinoId"),
                            listOf("MovimientoId")))
                    // TarjetaCierre is checked later in this method than Transferencia; the order
                    // of the checks does not follow the direction of the foreign keys.
                    _foreignKeysTransferencia.add(TableInfo.ForeignKey("TarjetaCierre", "NO ACTION",
                            "NO ACTION", listOf("TransferenciaCierreId"),
                            listOf("TarjetaCierreId")))
                    _foreignKeysTransferencia.add(TableInfo.ForeignKey("MovimientoProgramado", "NO ACTION",
                            "NO ACTION", listOf("TransferenciaMovProgId"),
                            listOf("MovimientoProgramadoId")))
                    // Each of the six foreign-key columns has one non-unique index, so nothing in
                    // the schema stops two Transferencia rows from naming the same
                    // MovimientoOrigenId.
                    val _indicesTransferencia: MutableSet<TableInfo.Index> = HashSet(6)
                    _indicesTransferencia.add(TableInfo.Index("index_Transferencia_CuentaOrigenId",
                            false, listOf("CuentaOrigenId"), listOf("ASC")))
                    _indicesTransferencia.add(TableInfo.Index("index_Transferencia_CuentaDestinoId",
                            false, listOf("CuentaDestinoId"), listOf("ASC")))
                    _indicesTransferencia.add(TableInfo.Index("index_Transferencia_MovimientoOrigenId",
                            false, listOf("MovimientoOrigenId"), listOf("ASC")))
                    _indicesTransferencia.add(TableInfo.Index("index_Transferencia_MovimientoDestinoId",
                            false, listOf("MovimientoDestinoId"), listOf("ASC")))
                    _indicesTransferencia.add(TableInfo.Index("index_Transferencia_TransferenciaCierreId",
                            false, listOf("TransferenciaCierreId"), listOf("ASC")))
                    _indicesTransferencia.add(TableInfo.Index("index_Transferencia_TransferenciaMovProgId",
                            false, listOf("TransferenciaMovProgId"), listOf("ASC")))
                    val _infoTransferencia: TableInfo = TableInfo("Transferencia", _columnsTransferencia, _foreignKeysTransferencia, _indicesTransferencia)
                    val _existingTransferencia: TableInfo = TableInfo.read(db, "Transferencia")
                    if (!_infoTransferencia.equals(_existingTransferencia)) {
                        return RoomOpenHelper.ValidationResult(false, ("Transferencia(com.fentavo.expenless.Entidades.Transferencia).\n"
                                + " Expected:\n" + _infoTransferencia + "\n"
                                + " Found:\n" + _existingTransferencia))
                    }
                    // Frase expects five columns, with FraseId and IdiomaId NOT NULL, and no keys
                    // or indexes.
                    val _columnsFrase: MutableMap<String, TableInfo.Column> = HashMap(5)
                    _columnsFrase.put("FraseId", TableInfo.Column("FraseId", "INTEGER", true, 1, null, 1))
                    _columnsFrase.put("IdiomaId", TableInfo.Column("IdiomaId", "INTEGER", true, 0, null, 1))
                    _columnsFrase.put("FraseDescripcion", TableInfo.Column("FraseDescripcion", "TEXT", false, 0, null, 1))
                    _columnsFrase.put("FraseAutor", TableInfo.Column("FraseAutor", "TEXT", false, 0, null, 1))
                    _columnsFrase.put("AutorImagen", TableInfo.Column("AutorImagen", "TEXT", false, 0, null, 1))
                    val _foreignKeysFrase: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesFrase: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoFrase: TableInfo = TableInfo("Frase", _columnsFrase, _foreignKeysFrase, _indicesFrase)
                    val _existingFrase: TableInfo = TableInfo.read(db, "Frase")
                    if (!_infoFrase.equals(_existingFrase)) {
                        return RoomOpenHelper.ValidationResult(false, ("Frase(com.fentavo.expenless.Entidades.Frase).\n"
                                + " Expected:\n" + _infoFrase + "\n"
                                + " Found:\n" + _existingFrase))
                    }
                    // Reconocimiento expects 11 columns, with the ReconocimientosPrecios key
                    // written as in the CREATE statement. Besides the id, the NOT NULL columns are
                    // ReconocimientoCoincidenListas, ReconocimientoCuentaId and
                    // ReconocimientoEstado.
                    val _columnsReconocimiento: MutableMap<String, TableInfo.Column> = HashMap(11)
                    _columnsReconocimiento.put("ReconocimientoId", TableInfo.Column("ReconocimientoId", "INTEGER", true, 1, null, 1))
                    _columnsReconocimiento.put("ReconocimientoProductos", TableInfo.Column("ReconocimientoProductos", "TEXT", false, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientosPrecios", TableInfo.Column("ReconocimientosPrecios", "TEXT", false, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoCoincidenListas", TableInfo.Column("ReconocimientoCoincidenListas", "INTEGER", true, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoFecha", TableInfo.Column("ReconocimientoFecha", "INTEGER", false, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoFechaTicket", TableInfo.Column("ReconocimientoFechaTicket", "INTEGER", false, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoTicket", TableInfo.Column("ReconocimientoTicket", "TEXT", false, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoCuentaId", TableInfo.Column("ReconocimientoCuentaId", "INTEGER", true, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoFSId", TableInfo.Column("ReconocimientoFSId", "TEXT", false, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoEstado", TableInfo.Column("ReconocimientoEstado", "INTEGER", true, 0, null, 1))
                    _columnsReconocimiento.put("ReconocimientoFechaActualizado", TableInfo.Column("ReconocimientoFechaActualizado", "INTEGER", false, 0, null, 1))
                    val _foreignKeysReconocimiento: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                    // The only foreign key of Reconocimiento targets Cuenta, so Reconocimiento
                    // rows depend on Cuenta the same way Movimiento rows do.
                    _foreignKeysReconocimiento.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("ReconocimientoCuentaId"),
                            listOf("CuentaId")))
                    val _indicesReconocimiento: MutableSet<TableInfo.Index> = HashSet(1)
                    _indicesReconocimiento.add(TableInfo.Index("index_Reconocimiento_ReconocimientoCuentaId",
                            false, listOf("ReconocimientoCuentaId"), listOf("ASC")))
                    val _infoReconocimiento: TableInfo = TableInfo("Reconocimiento", _columnsReconocimiento, _foreignKeysReconocimiento, _indicesReconocimiento)
                    val _existingReconocimiento: TableInfo = TableInfo.read(db, "Reconocimiento")
                    if (!_infoReconocimiento.equals(_existingReconocimiento)) {
                        return RoomOpenHelper.ValidationResult(false, ("Reconocimiento(com.fentavo.expenless.Entidades.Reconocimiento).\n"
                                + " Expected:\n" + _infoReconocimiento + "\n"
                                + " Found:\n" + _existingReconocimiento))
                    }
                    // FraseDicha expects three columns and one foreign key to Frase with a
                    // matching index. Its primary key column is named ItemId, the same name
                    // PresupuestoItem and ReconocimientoItem use for theirs.
                    val _columnsFraseDicha: MutableMap<String, TableInfo.Column> = HashMap(3)
                    _columnsFraseDicha.put("ItemId", TableInfo.Column("ItemId", "INTEGER", true, 1, null, 1))
                    _columnsFraseDicha.put("ReferenciaFraseId", TableInfo.Column("ReferenciaFraseId", "INTEGER", true, 0, null, 1))
                    _columnsFraseDicha.put("FraseDichaFecha", TableInfo.Column("FraseDichaFecha", "INTEGER", false, 0, null, 1))
                    val _foreignKeysFraseDicha: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                    // With NO ACTION, while foreign keys are on, removing a Frase that still has
                    // FraseDicha rows is refused.
                    _foreignKeysFraseDicha.add(TableInfo.ForeignKey("Frase", "NO ACTION", "NO ACTION",
                            listOf("ReferenciaFraseId"),
                            listOf("FraseId")))
                    val _indicesFraseDicha: MutableSet<TableInfo.Index> = HashSet(1)
                    _indicesFraseDicha.add(TableInfo.Index("index_FraseDicha_ReferenciaFraseId",
                            false, listOf("ReferenciaFraseId"), listOf("ASC")))
                    val _infoFraseDicha: TableInfo = TableInfo("FraseDicha", _columnsFraseDicha, _foreignKeysFraseDicha, _indicesFraseDicha)
                    val _existingFraseDicha: TableInfo = TableInfo.read(db, "FraseDicha")
                    if (!_infoFraseDicha.equals(_existingFraseDicha)) {
                        return RoomOpenHelper.ValidationResult(false, ("FraseDicha(com.fentavo.expenless.Entidades.FraseDicha).\n"
                                + " Expected:\n" + _infoFraseDicha + "\n"
                                + " Found:\n" + _existingFraseDicha))
                    }
                    // TipoCambio expects eight columns and two foreign keys, both to Cuenta,
                    // through CuentaIdOrigen and CuentaIdDestino, each with its own index.
                    val _columnsTipoCambio: MutableMap<String, TableInfo.Column> = HashMap(8)
                    _columnsTipoCambio.put("TipoCambioId", TableInfo.Column("TipoCambioId", "INTEGER", true, 1, null, 1))
                    _columnsTipoCambio.put("TipoCambioFSId", TableInfo.Column("TipoCambioFSId", "TEXT", false, 0, null, 1))
                    _columnsTipoCambio.put("CuentaIdOrigen", TableInfo.Column("CuentaIdOrigen", "INTEGER", true, 0, null, 1))
                    _columnsTipoCambio.put("CuentaIdDestino", TableInfo.Column("CuentaIdDestino", "INTEGER", true, 0, null, 1))
                    _columnsTipoCambio.put("TipoCambio", TableInfo.Column("TipoCambio", "REAL", true, 0, null, 1))
                    _columnsTipoCambio.put("TipoCambioImp", TableInfo.Column("TipoCambioImp", "TEXT", false, 0, null, 1))
                    _columnsTipoCambio.put("TipoCambioOperacion", TableInfo.Column("TipoCambioOperacion", "INTEGER", true, 0, null, 1))
                    _columnsTipoCambio.put("TipoCambioEstado", TableInfo.Column("TipoCambioEstado", "INTEGER", true, 0, null, 1))
                    val _foreignKeysTipoCambio: MutableSet<TableInfo.ForeignKey> = HashSet(2)
                    _foreignKeysTipoCambio.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaIdOrigen"),
                            listOf("CuentaId")))
                    _foreignKeysTipoCambio.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaIdDestino"),
                            listOf("CuentaId")))
                    val _indicesTipoCambio: MutableSet<TableInfo.Index> = HashSet(2)
                    _indicesTipoCambio.add(TableInfo.Index("index_TipoCambio_CuentaIdOrigen",
                            false, listOf("CuentaIdOrigen"), listOf("ASC")))
                    _indicesTipoCambio.add(TableInfo.Index("index_TipoCambio_CuentaIdDestino",
                            false, listOf("CuentaIdDestino"), listOf("ASC")))
                    val _infoTipoCambio: TableInfo = TableInfo("TipoCambio", _columnsTipoCambio, _foreignKeysTipoCambio, _indicesTipoCambio)
                    val _existingTipoCambio: TableInfo = TableInfo.read(db, "TipoCambio")
                    if (!_infoTipoCambio.equals(_existingTipoCambio)) {
                        return RoomOpenHelper.ValidationResult(false, ("TipoCambio(com.fentavo.expenless.Entidades.TipoCambio).\n"
                                + " Expected:\n" + _infoTipoCambio + "\n"
                                + " Found:\n" + _existingTipoCambio))
                    }
                    // Etiqueta expects five columns and no keys or indexes.
                    val _columnsEtiqueta: MutableMap<String, TableInfo.Column> = HashMap(5)
                    _columnsEtiqueta.put("EtiquetaId", TableInfo.Column("EtiquetaId", "INTEGER", true, 1, null, 1))
                    _columnsEtiqueta.put("EtiquetaNombre", TableInfo.Column("EtiquetaNombre", "TEXT", false, 0, null, 1))
                    _columnsEtiqueta.put("EtiquetaColor", TableInfo.Column("EtiquetaColor", "TEXT", false, 0, null, 1))
                    _columnsEtiqueta.put("EtiquetaFSId", TableInfo.Column("EtiquetaFSId", "TEXT", false, 0, null, 1))
                    _columnsEtiqueta.put("EtiquetaEstado", TableInfo.Column("EtiquetaEstado", "INTEGER", true, 0, null, 1))
                    val _foreignKeysEtiqueta: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesEtiqueta: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoEtiqueta: TableInfo = TableInfo("Etiqueta", _columnsEtiqueta, _foreignKeysEtiqueta, _indicesEtiqueta)
                    val _existingEtiqueta: TableInfo = TableInfo.read(db, "Etiqueta")
                    if (!_infoEtiqueta.equals(_existingEtiqueta)) {
                        return RoomOpenHelper.ValidationResult(false, ("Etiqueta(com.fentavo.expenless.Entidades.Etiqueta).\n"
                                + " Expected:\n" + _infoEtiqueta + "\n"
                                + " Found:\n" + _existingEtiqueta))
                    }
                    // MovimientoEtiqueta expects three NOT NULL columns and two indexed foreign
                    // keys, one to Movimiento and one to Etiqueta.
                    val _columnsMovimientoEtiqueta: MutableMap<String, TableInfo.Column> = HashMap(3)
                    _columnsMovimientoEtiqueta.put("MovimientoEtiquetaId", TableInfo.Column("MovimientoEtiquetaId", "INTEGER", true, 1, null, 1))
                    _columnsMovimientoEtiqueta.put("MovEtiquetaMovId", TableInfo.Column("MovEtiquetaMovId", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoEtiqueta.put("MovEtiquetaEtiquetaId", TableInfo.Column("MovEtiquetaEtiquetaId", "INTEGER", true, 0, null, 1))
                    val _foreignKeysMovimientoEtiqueta: MutableSet<TableInfo.ForeignKey> = HashSet(2)
                    _foreignKeysMovimientoEtiqueta.add(TableInfo.ForeignKey("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MovEtiquetaMovId"),
                            listOf("MovimientoId")))
                    _foreignKeysMovimientoEtiqueta.add(TableInfo.ForeignKey("Etiqueta", "NO ACTION",
                            "NO ACTION", listOf("MovEtiquetaEtiquetaId"),
                            listOf("EtiquetaId")))
                    val _indicesMovimientoEtiqueta: MutableSet<TableInfo.Index> = HashSet(2)
                    _indicesMovimientoEtiqueta.add(TableInfo.Index("index_MovimientoEtiqueta_MovEtiquetaMovId",
                            false, listOf("MovEtiquetaMovId"), listOf("ASC")))
                    _indicesMovimientoEtiqueta.add(TableInfo.Index("index_MovimientoEtiqueta_MovEtiquetaEtiquetaId",
                            false, listOf("MovEtiquetaEtiquetaId"), listOf("ASC")))
                    val _infoMovimientoEtiqueta: TableInfo = TableInfo("MovimientoEtiqueta", _columnsMovimientoEtiqueta, _foreignKeysMovimientoEtiqueta, _indicesMovimientoEtiqueta)
                    val _existingMovimientoEtiqueta: TableInfo = TableInfo.read(db, "MovimientoEtiqueta")
                    if (!_infoMovimientoEtiqueta.equals(_existingMovimientoEtiqueta)) {
                        return RoomOpenHelper.ValidationResult(false, ("MovimientoEtiqueta(com.fentavo.expenless.Entidades.MovimientoEtiqueta).\n"
                                + " Expected:\n" + _infoMovimientoEtiqueta + "\n"
                                + " Found:\n" + _existingMovimientoEtiqueta))
                    }
                    // MovimientoProgEtiqueta expects the same shape as MovimientoEtiqueta, except
                    // that its first key points at MovimientoProgramado instead of Movimiento.
                    val _columnsMovimientoProgEtiqueta: MutableMap<String, TableInfo.Column> = HashMap(3)
                    _columnsMovimientoProgEtiqueta.put("MovimientoProgEtiquetaId", TableInfo.Column("MovimientoProgEtiquetaId", "INTEGER", true, 1, null, 1))
                    _columnsMovimientoProgEtiqueta.put("MovEtiquetaMovProgId", TableInfo.Column("MovEtiquetaMovProgId", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoProgEtiqueta.put("MovProgEtiquetaEtiquetaId", TableInfo.Column("MovProgEtiquetaEtiquetaId", "INTEGER", true, 0, null, 1))
                    val _foreignKeysMovimientoProgEtiqueta: MutableSet<TableInfo.ForeignKey> = HashSet(2)
                    _foreignKeysMovimientoProgEtiqueta.add(TableInfo.ForeignKey("MovimientoProgramado",
                            "NO ACTION", "NO ACTION", listOf("MovEtiquetaMovProgId"),
                            listOf("MovimientoProgramadoId")))
                    _foreignKeysMovimientoProgEtiqueta.add(TableInfo.ForeignKey("Etiqueta", "NO ACTION",
                            "NO ACTION", listOf("MovProgEtiquetaEtiquetaId"),
                            listOf("EtiquetaId")))
                    val _indicesMovimientoProgEtiqueta: MutableSet<TableInfo.Index> = HashSet(2)
                    _indicesMovimientoProgEtiqueta.add(TableInfo.Index("index_MovimientoProgEtiqueta_MovEtiquetaMovProgId",
                            false, listOf("MovEtiquetaMovProgId"), listOf("ASC")))
                    _indicesMovimientoProgEtiqueta.add(TableInfo.Index("index_MovimientoProgEtiqueta_MovProgEtiquetaEtiquetaId",
                            false, listOf("MovProgEtiquetaEtiquetaId"), listOf("ASC")))
                    val _infoMovimientoProgEtiqueta: TableInfo = TableInfo("MovimientoProgEtiqueta", _columnsMovimientoProgEtiqueta, _foreignKeysMovimientoProgEtiqueta, _indicesMovimientoProgEtiqueta)
                    val _existingMovimientoProgEtiqueta: TableInfo = TableInfo.read(db, "MovimientoProgEtiqueta")
                    if (!_infoMovimientoProgEtiqueta.equals(_existingMovimientoProgEtiqueta)) {
                        return RoomOpenHelper.ValidationResult(false, ("MovimientoProgEtiqueta(com.fentavo.expenless.Entidades.MovimientoProgEtiqueta).\n"
                                + " Expected:\n" + _infoMovimientoProgEtiqueta + "\n"
                                + " Found:\n" + _existingMovimientoProgEtiqueta))
                    }
                    // TarjetaCierre expects six columns. Its two date columns may be NULL, while
                    // TarjetaCierreCuentaId and TarjetaCierreEstado may not.
                    val _columnsTarjetaCierre: MutableMap<String, TableInfo.Column> = HashMap(6)
                    _columnsTarjetaCierre.put("TarjetaCierreId", TableInfo.Column("TarjetaCierreId", "INTEGER", true, 1, null, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreFechaIni", TableInfo.Column("TarjetaCierreFechaIni", "INTEGER", false, 0, null, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreFechaFin", TableInfo.Column("TarjetaCierreFechaFin", "INTEGER", false, 0, null, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreCuentaId", TableInfo.Column("TarjetaCierreCuentaId", "INTEGER", true, 0, null, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreFSId", TableInfo.Column("TarjetaCierreFSId", "TEXT", false, 0, null, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreEstado", TableInfo.Column("TarjetaCierreEstado", "INTEGER", true, 0, null, 1))
                    val _foreignKeysTarjetaCierre: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                    // This key makes TarjetaCierre one of several tables whose rows stop a Cuenta
                    // from being deleted while they still point at it.
                    _foreignKeysTarjetaCierre.add(TableInfo.ForeignKey("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("TarjetaCierreCuentaId"),
                            listOf("CuentaId")))
                    val _indicesTarjetaCierre: MutableSet<TableInfo.Index> = HashSet(1)
                    _indicesTarjetaCierre.add(TableInfo.Index("index_TarjetaCierre_TarjetaCierreCuentaId",
                            false, listOf("TarjetaCierreCuentaId"), listOf("ASC")))
                    val _infoTarjetaCierre: TableInfo = TableInfo("TarjetaCierre", _columnsTarjetaCierre, _foreignKeysTarjetaCierre, _indicesTarjetaCierre)
                    val _existingTarjetaCierre: TableInfo = TableInfo.read(db, "TarjetaCierre")
                    if (!_infoTarjetaCierre.equals(_existingTarjetaCierre)) {
                        return RoomOpenHelper.ValidationResult(false, ("TarjetaCierre(com.fentavo.expenless.Entidades.TarjetaCierre).\n"
                                + " Expected:\n" + _infoTarjetaCierre + "\n"
                                + " Found:\n" + _existingTarjetaCierre))
                    }
                    // ReconocimientoItem expects 17 columns. All eight box columns, four for the
                    // item and four for the price, are NOT NULL, while ItemTexto and ItemPrecio
                    // may be NULL.
                    val _columnsReconocimientoItem: MutableMap<String, TableInfo.Column> = HashMap(17)
                    _columnsReconocimientoItem.put("ItemId", TableInfo.Column("ItemId", "INTEGER", true, 1, null, 1))
                    _columnsReconocimientoItem.put("ItemFSId", TableInfo.Column("ItemFSId", "TEXT", false, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoId", TableInfo.Column("ItemReconocimientoId", "INTEGER", false, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemMovimientoId", TableInfo.Column("ItemMovimientoId", "INTEGER", false, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemTexto", TableInfo.Column("ItemTexto", "TEXT", false, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxTop", TableInfo.Column("ItemBoxTop", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxBottom", TableInfo.Column("ItemBoxBottom", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxLeft", TableInfo.Column("ItemBoxLeft", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxRight", TableInfo.Column("ItemBoxRight", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemPrecio", TableInfo.Column("ItemPrecio", "TEXT", false, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioTop", TableInfo.Column("ItemBoxPrecioTop", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioBottom", TableInfo.Column("ItemBoxPrecioBottom", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioLeft", TableInfo.Column("ItemBoxPrecioLeft", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioRight", TableInfo.Column("ItemBoxPrecioRight", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoFSId", TableInfo.Column("ItemReconocimientoFSId", "TEXT", false, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoSubcategoriaId", TableInfo.Column("ItemReconocimientoSubcategoriaId", "INTEGER", false, 0, null, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoDate", TableInfo.Column("ItemReconocimientoDate", "INTEGER", false, 0, null, 1))
                    val _foreignKeysReconocimientoItem: MutableSet<TableInfo.ForeignKey> = HashSet(2)
                    // Both ReconocimientoItem keys are nullable. The key entries are listed
                    // anyway, even though a row may leave either column NULL.
                    _foreignKeysReconocimientoItem.add(TableInfo.ForeignKey("Reconocimiento", "NO ACTION",
                            "NO ACTION", listOf("ItemReconocimientoId"),
                            listOf("ReconocimientoId")))
                    _foreignKeysReconocimientoItem.add(TableInfo.ForeignKey("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("ItemMovimientoId"),
                            listOf("MovimientoId")))
                    val _indicesReconocimientoItem: MutableSet<TableInfo.Index> = HashSet(2)
                    _indicesReconocimientoItem.add(TableInfo.Index("index_ReconocimientoItem_ItemReconocimientoId",
                            false, listOf("ItemReconocimientoId"), listOf("ASC")))
                    _indicesReconocimientoItem.add(TableInfo.Index("index_ReconocimientoItem_ItemMovimientoId",
                            false, listOf("ItemMovimientoId"), listOf("ASC")))
                    val _infoReconocimientoItem: TableInfo = TableInfo("ReconocimientoItem", _columnsReconocimientoItem, _foreignKeysReconocimientoItem, _indicesReconocimientoItem)
                    val _existingReconocimientoItem: TableInfo = TableInfo.read(db, "ReconocimientoItem")
                    if (!_infoReconocimientoItem.equals(_existingReconocimientoItem)) {
                        return RoomOpenHelper.ValidationResult(false, ("ReconocimientoItem(com.fentavo.expenless.Entidades.ReconocimientoItem).\n"
                                + " Expected:\n" + _infoReconocimientoItem + "\n"
                                + " Found:\n" + _existingReconocimientoItem))
                    }
                    // ReconocimientoItemTemp expects 11 columns. ItemTempProductoOPrecio and the
                    // four box columns are NOT NULL, and only ItemTempReconocimientoId is a
                    // foreign key.
                    val _columnsReconocimientoItemTemp: MutableMap<String, TableInfo.Column> = HashMap(11)
                    _columnsReconocimientoItemTemp.put("ItemTempId", TableInfo.Column("ItemTempId", "INTEGER", true, 1, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempFSId", TableInfo.Column("ItemTempFSId", "TEXT", false, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempReconocimientoId", TableInfo.Column("ItemTempReconocimientoId", "INTEGER", false, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempTexto", TableInfo.Column("ItemTempTexto", "TEXT", false, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempProductoOPrecio", TableInfo.Column("ItemTempProductoOPrecio", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxTop", TableInfo.Column("ItemTempBoxTop", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxBottom", TableInfo.Column("ItemTempBoxBottom", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxLeft", TableInfo.Column("ItemTempBoxLeft", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxRight", TableInfo.Column("ItemTempBoxRight", "INTEGER", true, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemSubcategoriaId", TableInfo.Column("ItemSubcategoriaId", "INTEGER", false, 0, null, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempDate", TableInfo.Column("ItemTempDate", "INTEGER", false, 0, null, 1))
                    val _foreignKeysReconocimientoItemTemp: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                    _foreignKeysReconocimientoItemTemp.add(TableInfo.ForeignKey("Reconocimiento",
                            "NO ACTION", "NO ACTION", listOf("ItemTempReconocimientoId"),
                            listOf("ReconocimientoId")))
                    val _indicesReconocimientoItemTemp: MutableSet<TableInfo.Index> = HashSet(1)
                    _indicesReconocimientoItemTemp.add(TableInfo.Index("index_ReconocimientoItemTemp_ItemTempReconocimientoId",
                            false, listOf("ItemTempReconocimientoId"), listOf("ASC")))
                    val _infoReconocimientoItemTemp: TableInfo = TableInfo("ReconocimientoItemTemp", _columnsReconocimientoItemTemp, _foreignKeysReconocimientoItemTemp, _indicesReconocimientoItemTemp)
                    val _existingReconocimientoItemTemp: TableInfo = TableInfo.read(db, "ReconocimientoItemTemp")
                    if (!_infoReconocimientoItemTemp.equals(_existingReconocimientoItemTemp)) {
                        return RoomOpenHelper.ValidationResult(false, ("ReconocimientoItemTemp(com.fentavo.expenless.Entidades.ReconocimientoItemTemp).\n"
                                + " Expected:\n" + _infoReconocimientoItemTemp + "\n"
                                + " Found:\n" + _existingReconocimientoItemTemp))
                    }
                    // Import expects seven columns; the five counts are NOT NULL and ImportFecha
                    // may be NULL.
                    val _columnsImport: MutableMap<String, TableInfo.Column> = HashMap(7)
                    _columnsImport.put("ImportId", TableInfo.Column("ImportId", "INTEGER", true, 1, null, 1))
                    _columnsImport.put("ImportFecha", TableInfo.Column("ImportFecha", "INTEGER", false, 0, null, 1))
                    _columnsImport.put("CuentasCount", TableInfo.Column("CuentasCount", "INTEGER", true, 0, null, 1))
                    _columnsImport.put("MovimientosCount", TableInfo.Column("MovimientosCount", "INTEGER", true, 0, null, 1))
                    _columnsImport.put("CategoriasCount", TableInfo.Column("CategoriasCount", "INTEGER", true, 0, null, 1))
                    _columnsImport.put("SubcategoriasCount", TableInfo.Column("SubcategoriasCount", "INTEGER", true, 0, null, 1))
                    _columnsImport.put("EtiquetasCount", TableInfo.Column("EtiquetasCount", "INTEGER", true, 0, null, 1))
                    val _foreignKeysImport: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesImport: MutableSet<TableInfo.Index> = HashSet(0)
                    val _infoImport: TableInfo = TableInfo("Import", _columnsImport, _foreignKeysImport, _indicesImport)
                    val _existingImport: TableInfo = TableInfo.read(db, "Import")
                    if (!_infoImport.equals(_existingImport)) {
                        // The entity class named in this message is in the Entidades.Import
                        // package, as is MovimientoImport's. The other 21 tables name classes
                        // directly in Entidades.
                        return RoomOpenHelper.ValidationResult(false, ("Import(com.fentavo.expenless.Entidades.Import.Import).\n"
                                + " Expected:\n" + _infoImport + "\n"
                                + " Found:\n" + _existingImport))
                    }
                    // MovimientoImport expects three NOT NULL columns and two indexed foreign
                    // keys, one to Movimiento and one to Import.
                    val _columnsMovimientoImport: MutableMap<String, TableInfo.Column> = HashMap(3)
                    _columnsMovimientoImport.put("MovimientoImportId", TableInfo.Column("MovimientoImportId", "INTEGER", true, 1, null, 1))
                    _columnsMovimientoImport.put("MIMovimientoId", TableInfo.Column("MIMovimientoId", "INTEGER", true, 0, null, 1))
                    _columnsMovimientoImport.put("MIImportId", TableInfo.Column("MIImportId", "INTEGER", true, 0, null, 1))
                    val _foreignKeysMovimientoImport: MutableSet<TableInfo.ForeignKey> = HashSet(2)
                    // MovimientoImport joins Movimiento and Import. Deleting either parent while a
                    // MovimientoImport row references it is refused once foreign keys are on.
                    _foreignKeysMovimientoImport.add(TableInfo.ForeignKey("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MIMovimientoId"), listOf("MovimientoId")))
                    _foreignKeysMovimientoImport.add(TableInfo.ForeignKey("Import", "NO ACTION",
                            "NO ACTION", listOf("MIImportId"), listOf("ImportId")))
                    val _indicesMovimientoImport: MutableSet<TableInfo.Index> = HashSet(2)
                    _indicesMovimientoImport.add(TableInfo.Index("index_MovimientoImport_MIMovimientoId",
                            false, listOf("MIMovimientoId"), listOf("ASC")))
                    _indicesMovimientoImport.add(TableInfo.Index("index_MovimientoImport_MIImportId",
                            false, listOf("MIImportId"), listOf("ASC")))
                    val _infoMovimientoImport: TableInfo = TableInfo("MovimientoImport", _columnsMovimientoImport, _foreignKeysMovimientoImport, _indicesMovimientoImport)
                    val _existingMovimientoImport: TableInfo = TableInfo.read(db, "MovimientoImport")
                    if (!_infoMovimientoImport.equals(_existingMovimientoImport)) {
                        return RoomOpenHelper.ValidationResult(false, ("MovimientoImport(com.fentavo.expenless.Entidades.Import.MovimientoImport).\n"
                                + " Expected:\n" + _infoMovimientoImport + "\n"
                                + " Found:\n" + _existingMovimientoImport))
                    }
                    // The local names say Exclusion, but the table checked is
                    // MovimientoProgramadoExclusion. It expects 15 columns, with
                    // TipoCambioOperacion NOT NULL and TipoCambioImp nullable.
                    val _columnsExclusion: MutableMap<String, TableInfo.Column> = HashMap(15)
                    _columnsExclusion.put("ExclusionId", TableInfo.Column("ExclusionId", "INTEGER", true, 1, null, 1))
                    _columnsExclusion.put("ExclusionFSId", TableInfo.Column("ExclusionFSId", "TEXT", false, 0, null, 1))
                    _columnsExclusion.put("ExclusionMovimientoProgramadoId", TableInfo.Column("ExclusionMovimientoProgramadoId", "INTEGER", true, 0, null, 1))
                    _columnsExclusion.put("ExclusionDate", TableInfo.Column("ExclusionDate", "INTEGER", false, 0, null, 1))
                    _columnsExclusion.put("ExclusionAccion", TableInfo.Column("ExclusionAccion", "INTEGER", true, 0, null, 1))
                    _columnsExclusion.put("ExclusionEstado", TableInfo.Column("ExclusionEstado", "INTEGER", true, 0, null, 1))
                    _columnsExclusion.put("ExclusionImporte", TableInfo.Column("ExclusionImporte", "TEXT", false, 0, null, 1))
                    _columnsExclusion.put("ExclusionSubcategoriaId", TableInfo.Column("ExclusionSubcategoriaId", "INTEGER", false, 0, null, 1))
                    _columnsExclusion.put("ExclusionCuentaId", TableInfo.Column("ExclusionCuentaId", "INTEGER", false, 0, null, 1))
                    _columnsExclusion.put("ExclusionDescripcion", TableInfo.Column("ExclusionDescripcion", "TEXT", false, 0, null, 1))
                    _columnsExclusion.put("ExclusionTransfCuentaDestinoId", TableInfo.Column("ExclusionTransfCuentaDestinoId", "INTEGER", false, 0, null, 1))
                    _columnsExclusion.put("ExclusionTransfImporteDestino", TableInfo.Column("ExclusionTransfImporteDestino", "TEXT", false, 0, null, 1))
                    _columnsExclusion.put("TipoCambioImp", TableInfo.Column("TipoCambioImp", "TEXT", false, 0, null, 1))
                    _columnsExclusion.put("TipoCambioOperacion", TableInfo.Column("TipoCambioOperacion", "INTEGER", true, 0, null, 1))
                    _columnsExclusion.put("ExclusionHora", TableInfo.Column("ExclusionHora", "INTEGER", false, 0, null, 1))
                    val _foreignKeysExclusion: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                    // This single foreign key ties each exclusion row to a MovimientoProgramado,
                    // and the index below spells out the full table and column names.
                    _foreignKeysExclusion.add(TableInfo.ForeignKey("MovimientoProgramado", "NO ACTION",
                            "NO ACTION", listOf("ExclusionMovimientoProgramadoId"),
                            listOf("MovimientoProgramadoId")))
                    val _indicesExclusion: MutableSet<TableInfo.Index> = HashSet(1)
                    _indicesExclusion.add(TableInfo.Index("index_MovimientoProgramadoExclusion_ExclusionMovimientoProgramadoId",
                            false, listOf("ExclusionMovimientoProgramadoId"), listOf("ASC")))
                    val _infoExclusion: TableInfo = TableInfo("MovimientoProgramadoExclusion", _columnsExclusion, _foreignKeysExclusion, _indicesExclusion)
                    val _existingExclusion: TableInfo = TableInfo.read(db, "MovimientoProgramadoExclusion")
                    if (!_infoExclusion.equals(_existingExclusion)) {
                        return RoomOpenHelper.ValidationResult(false, ("MovimientoProgramadoExclusion(com.fentavo.expenless.Entidades.MovimientoProgramadoExclusion).\n"
                                + " Expected:\n" + _infoExclusion + "\n"
                                + " Found:\n" + _existingExclusion))
                    }
                    // Reaching this line means all 23 tables matched. Other tables that may exist
                    // in the file are not examined.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "b2311df143565327f8bcfd8af2747e1a",
            "4d57bcd8d79007f6038d4e532f33eff8"
        )
        // The configuration passes the context, the file name and the RoomOpenHelper as the
        // callback. The two false arguments are the useNoBackupDirectory and
        // allowDataLossOnRecovery flags. A null config.name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
        // The factory comes from the configuration, so this schema code runs on whichever
        // SupportSQLiteOpenHelper implementation was configured. The returned helper is what
        // super.openHelper yields later.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because the schema has no full-text shadow tables and no views.
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        // The tracker is told about the same 23 tables as createAllTables. Observers can subscribe
        // only to these names, so a table added to the schema but not to this list cannot be
        // observed.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Cuenta", "Movimiento",
            "Categoria", "SubCategoria", "MovimientoProgramado", "Presupuesto", "PresupuestoGrupo",
            "PresupuestoItem", "Moneda", "Transferencia", "Frase", "Reconocimiento", "FraseDicha",
            "TipoCambio", "Etiqueta", "MovimientoEtiqueta", "MovimientoProgEtiqueta",
            "TarjetaCierre", "ReconocimientoItem", "ReconocimientoItemTemp", "Import",
            "MovimientoImport", "MovimientoProgramadoExclusion")
    }

    /**
     * Empties every table in one transaction while keeping the schema and room_master_table.
     * assertNotMainThread throws when this is called on the main thread, unless main-thread
     * queries were allowed on the builder.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The transaction makes the 23 deletes all-or-nothing. An exception in any DELETE
            // skips setTransactionSuccessful, and endTransaction then rolls every table back.
            super.beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // The array lists the tables in the same order as createAllTables, so a new table has
            // to be added here as well, or it would keep its rows after a clear.
            for (_table in arrayOf("Cuenta", "Movimiento", "Categoria", "SubCategoria",
                    "MovimientoProgramado", "Presupuesto", "PresupuestoGrupo", "PresupuestoItem",
                    "Moneda", "Transferencia", "Frase", "Reconocimiento", "FraseDicha", "TipoCambio",
                    "Etiqueta", "MovimientoEtiqueta", "MovimientoProgEtiqueta", "TarjetaCierre",
                    "ReconocimientoItem", "ReconocimientoItemTemp", "Import", "MovimientoImport",
                    "MovimientoProgramadoExclusion")) {
                // A plain DELETE leaves each table's AUTOINCREMENT counter in sqlite_sequence
                // untouched, so new rows continue numbering after the highest id used before the
                // clear. The names come from the fixed array, so the concatenation only ever
                // produces these 23 statements.
                _db.execSQL("DELETE FROM `" + _table + "`")
            }
            // This is the last step in the try block, so it runs only after all 23 DELETE
            // statements have succeeded.
            super.setTransactionSuccessful()
        } finally {
            // endTransaction runs even when a DELETE throws. If setTransactionSuccessful did not
            // run, it rolls back, and the exception still reaches the caller.
            super.endTransaction()
        }
    }

    /**
     * This database declares no automatic migrations, so it returns a new empty list on every
     * call. A version change has to be handled by migrations or destructive fallback configured on
     * the builder.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _migrations: MutableList<Migration> = ArrayList()
        return _migrations
    }

    /**
     * The empty set means the builder does not have to supply any AutoMigrationSpec instance.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * Each of the 22 DAO interfaces maps to an empty list, so none of them requires a type
     * converter from the builder. The keys are exactly the return types of the 22 getters below.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        // The key is the interface CuentaDao, not the concrete AccountDaoImpl that getCuentaDao
        // stores. The same holds for every entry here.
        _typeConvertersMap.put(CuentaDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(MovimientoDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CategoriaDaoContract::class.java, Collections.emptyList())
        _typeConvertersMap.put(EtiquetaDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ScheduledMovementDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PresupuestoDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CategoriaDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(PresupuestoItemDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CurrencyDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TransferenciaDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FraseDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReconocimientoDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FraseDichaDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TipoCambioDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SubCategoriaDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReconocimientoLinkDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(MovimientoProgramadoExclusionDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TarjetaCierreDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReconocimientoDao2::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReconciliationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(IdRemover::class.java, Collections.emptyList())
        _typeConvertersMap.put(ExclusionDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * This is double-checked lazy creation. Once the field is set, the first read returns without
     * a lock. The second read inside synchronized(this) stops two threads that both saw null from
     * each building a CategoriaDao2. The !! is needed because Kotlin cannot smart-cast a mutable
     * var property.
     */
    override fun getCategoriaDaoContract(): CategoriaDaoContract {
        if (categoriaDao2 != null) {
            return categoriaDao2!!
        } else {
            // All 22 getters lock on this same object, so a first-time creation in one getter
            // waits while another getter is creating its own object.
            synchronized(this) {
                if(categoriaDao2 == null) {
                    categoriaDao2 = CategoriaDao2(this)
                }
                return categoriaDao2!!
            }
        }
    }

    /**
     * This getter uses 0 as the second argument; getExclusionDao uses 1 and keeps its
     * result in exclusionDao.
     */
    override fun getCuentaDao(): CuentaDao {
        // The result is returned under the CuentaDao interface, while the field keeps the concrete
        // AccountDaoImpl type.
        if (accountDao != null) {
            return accountDao!!
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = AccountDaoImpl(this, 0)
                }
                return accountDao!!
            }
        }
    }

    /**
     * After the first call, the unlocked branch returns at once; the synchronized block runs only
     * while etiquetaDao is still null.
     */
    override fun getEtiquetaDao(): EtiquetaDao {
        if (etiquetaDao != null) {
            return etiquetaDao!!
        } else {
            synchronized(this) {
                if(etiquetaDao == null) {
                    etiquetaDao = EtiquetaDao_Impl(this)
                }
                return etiquetaDao!!
            }
        }
    }

    /**
     * In a race, threads A and B both find fraseDao null. A enters the lock and creates the
     * FraseDaoImpl; B then enters, sees the field A set and returns that same object, so only one
     * instance is built.
     */
    override fun getFraseDao(): FraseDao {
        if (fraseDao != null) {
            return fraseDao!!
        } else {
            synchronized(this) {
                if(fraseDao == null) {
                    fraseDao = FraseDaoImpl(this)
                }
                return fraseDao!!
            }
        }
    }

    /**
     * The FraseDichaDaoImpl is stored in the field before it is returned from inside the lock, so
     * the caller and later calls get the same object.
     */
    override fun getFraseDichaDao(): FraseDichaDao {
        if (fraseDichaDao != null) {
            return fraseDichaDao!!
        } else {
            synchronized(this) {
                if(fraseDichaDao == null) {
                    fraseDichaDao = FraseDichaDaoImpl(this)
                }
                return fraseDichaDao!!
            }
        }
    }

    /**
     * This getter serves a type from the backup package, but it follows the same check-lock-check
     * pattern and shares the lock on this with the DAO getters.
     */
    override fun getIdRemover(): IdRemover {
        if (idRemover != null) {
            return idRemover!!
        } else {
            synchronized(this) {
                if(idRemover == null) {
                    idRemover = IdRemoverImpl(this)
                }
                return idRemover!!
            }
        }
    }

    /**
     * The getter name and the field name differ, but the check, the creation and the return all
     * read monedaDao.
     */
    override fun getCurrencyDao(): CurrencyDao {
        if (monedaDao != null) {
            return monedaDao!!
        } else {
            synchronized(this) {
                if(monedaDao == null) {
                    monedaDao = MonedaDaoImpl(this)
                }
                return monedaDao!!
            }
        }
    }

    /**
     * The TagDao built here is returned as TagDaoContract.
     */
    override fun getMovimientoProgramadoExclusionDao(): MovimientoProgramadoExclusionDao {
        // The returned object is the TagDao held in tagDao, handed out under the
        // MovimientoProgramadoExclusionDao return type this override declares.
        if (tagDao != null) {
            return tagDao!!
        } else {
            synchronized(this) {
                if(tagDao == null) {
                    tagDao = TagDao(this)
                }
                return tagDao!!
            }
        }
    }

    /**
     * The MovimientoDaoImpl created here on the first call is the one movimientoDao keeps for
     * every later call to getMovimientoDao.
     */
    override fun getMovimientoDao(): MovimientoDao {
        if (movimientoDao != null) {
            return movimientoDao!!
        } else {
            synchronized(this) {
                if(movimientoDao == null) {
                    movimientoDao = MovimientoDaoImpl(this)
                }
                return movimientoDao!!
            }
        }
    }

    /**
     * ReconocimientoLinkDaoImpl comes from the dao package, while its interface comes from
     * app.finance.dao. The field holds the concrete class and the getter returns the interface.
     */
    override fun getReconocimientoLinkDao(): ReconocimientoLinkDao {
        if (reconocimientoLinkDao != null) {
            return reconocimientoLinkDao!!
        } else {
            synchronized(this) {
                if(reconocimientoLinkDao == null) {
                    reconocimientoLinkDao = ReconocimientoLinkDaoImpl(this)
                }
                return reconocimientoLinkDao!!
            }
        }
    }

    /**
     * The field name recognitionItemDao differs from the getter name; the lookups and the creation
     * here touch only that field.
     */
    override fun getReconocimientoDao2(): ReconocimientoDao2 {
        if (recognitionItemDao != null) {
            return recognitionItemDao!!
        } else {
            synchronized(this) {
                if(recognitionItemDao == null) {
                    recognitionItemDao = RecognitionItemDaoImpl(this)
                }
                return recognitionItemDao!!
            }
        }
    }

    /**
     * exclusionDao and accountDao are separate fields of the same class. The null checks here
     * never see the instance that getCuentaDao built, and getCuentaDao never sees this one.
     */
    override fun getExclusionDao(): ExclusionDao {
        if (exclusionDao != null) {
            return exclusionDao!!
        } else {
            synchronized(this) {
                if(exclusionDao == null) {
                    exclusionDao = AccountDaoImpl(this, 1)
                }
                return exclusionDao!!
            }
        }
    }

    /**
     * A second call skips the lock entirely, because budgetItemDao is non-null by then.
     */
    override fun getPresupuestoItemDao(): PresupuestoItemDao {
        if (budgetItemDao != null) {
            return budgetItemDao!!
        } else {
            synchronized(this) {
                if(budgetItemDao == null) {
                    budgetItemDao = BudgetItemDaoImpl(this)
                }
                return budgetItemDao!!
            }
        }
    }

    /**
     * The ReconocimientoDaoImpl is published through the volatile field, so threads that read it
     * without the lock see a fully built object.
     */
    override fun getReconocimientoDao(): ReconocimientoDao {
        if (reconocimientoDao != null) {
            return reconocimientoDao!!
        } else {
            synchronized(this) {
                if(reconocimientoDao == null) {
                    reconocimientoDao = ReconocimientoDaoImpl(this)
                }
                return reconocimientoDao!!
            }
        }
    }

    /**
     * This builds MultiDaoImpl with 1, which stays separate from the instance built with 0 in
     * getScheduledMovementDao.
     */
    override fun getTipoCambioDao(): TipoCambioDao {
        if (tipoCambioDao != null) {
            return tipoCambioDao!!
        } else {
            synchronized(this) {
                if(tipoCambioDao == null) {
                    tipoCambioDao = MultiDaoImpl(this, 1)
                }
                return tipoCambioDao!!
            }
        }
    }

    /**
     * The second null check inside the lock is what keeps concurrent first calls to a single
     * CategoriaDaoImpl. Without it, a thread that waited on the lock would overwrite the field
     * with a new instance.
     */
    override fun getCategoriaDao(): CategoriaDao {
        if (categoriaDao != null) {
            return categoriaDao!!
        } else {
            synchronized(this) {
                if(categoriaDao == null) {
                    categoriaDao = CategoriaDaoImpl(this)
                }
                return categoriaDao!!
            }
        }
    }

    /**
     * The SubCategoriaDaoImpl is created with this database on the first call; until then
     * subCategoriaDao is null.
     */
    override fun getSubCategoriaDao(): SubCategoriaDao {
        if (subCategoriaDao != null) {
            return subCategoriaDao!!
        } else {
            synchronized(this) {
                if(subCategoriaDao == null) {
                    subCategoriaDao = SubCategoriaDaoImpl(this)
                }
                return subCategoriaDao!!
            }
        }
    }

    override fun getTransferenciaDao(): TransferenciaDao {
        if (transferenciaDao != null) {
            return transferenciaDao!!
        } else {
            synchronized(this) {
                if(transferenciaDao == null) {
                    transferenciaDao = TransferenciaDaoImpl(this)
                }
                return transferenciaDao!!
            }
        }
    }

    /**
     * Nothing in this class sets a DAO field back to null, so each getter's object stays cached
     * for the life of this database object.
     */
    override fun getPresupuestoDao(): PresupuestoDao {
        if (presupuestoDao != null) {
            return presupuestoDao!!
        } else {
            synchronized(this) {
                if(presupuestoDao == null) {
                    presupuestoDao = PresupuestoDaoImpl(this)
                }
                return presupuestoDao!!
            }
        }
    }

    /**
     * MultiDaoImpl(this, 0) is stored in scheduledMovementDao and returned as
     * ScheduledMovementDao. It is guarded by the same monitor that getTipoCambioDao uses for its
     * own MultiDaoImpl.
     */
    override fun getScheduledMovementDao(): ScheduledMovementDao {
        if (scheduledMovementDao != null) {
            return scheduledMovementDao!!
        } else {
            synchronized(this) {
                if(scheduledMovementDao == null) {
                    scheduledMovementDao = MultiDaoImpl(this, 0)
                }
                return scheduledMovementDao!!
            }
        }
    }

    /**
     * The field name reconocimientoItemTempDao and the ReconciliationDao return type differ, and
     * only this getter touches that field.
     */
    override fun getReconciliationDao(): ReconciliationDao {
        if (reconocimientoItemTempDao != null) {
            return reconocimientoItemTempDao!!
        } else {
            synchronized(this) {
                if(reconocimientoItemTempDao == null) {
                    reconocimientoItemTempDao = ReconocimientoItemTempDaoImpl(this)
                }
                return reconocimientoItemTempDao!!
            }
        }
    }

    /**
     * getTarjetaCierreDao returns the TarjetaCierreDaoImpl as TarjetaCierreDao, following the same
     * lazy pattern as the other 21 getters.
     */
    override fun getTarjetaCierreDao(): TarjetaCierreDao {
        if (tarjetaCierreDao != null) {
            return tarjetaCierreDao!!
        } else {
            synchronized(this) {
                if(tarjetaCierreDao == null) {
                    tarjetaCierreDao = TarjetaCierreDaoImpl(this)
                }
                return tarjetaCierreDao!!
            }
        }
    }
}
