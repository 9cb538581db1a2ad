package com.fentavo.expenless.Auxiliares

import backup.IdRemover
import backup.IdRemoverImpl
import app.finance.dao.AccountDaoImpl
import app.finance.dao.BudgetItemDaoImpl
import app.finance.dao.CategoriaDao
import dao.CategoriaDao2_Impl
import app.finance.dao.CategoriaDaoContract
import app.finance.dao.CategoriaDaoImpl
import app.finance.dao.CuentaDao
import app.finance.dao.CurrencyDao
import dao.EtiquetaDao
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
import dao.TagDaoContract
import dao.TagDao_Impl
import app.finance.dao.TarjetaCierreDao
import app.finance.dao.TarjetaCierreDaoImpl
import app.finance.dao.TipoCambioDao
import app.finance.dao.TransferenciaDao
import dao.TransferenciaDaoImpl
import java.util.Collections
import n0.j_2
import n0.m_2
import n0.n_2

/**
 * This one database object hands out one DAO per field below. Each DAO is built on first request
 * with this object as its database and is then reused for the life of the object.
 */
@Suppress("LocalVariableName")
class FinanzasDataBase_Impl : FinanzasDataBase() {

    // DAO instances, each created on first request
    @Volatile
    @JvmField
    var accountDao: AccountDaoImpl? = null

    @Volatile
    @JvmField
    var movimientoDao: MovimientoDaoImpl? = null

    /**
     * Only getMovimientoEtiquetaDao fills this field, and it returns the value as
     * CategoriaDaoContract.
     */
    @Volatile
    @JvmField
    var categoriaDao2: CategoriaDao2_Impl? = null

    /**
     * Only getMonedaDao fills this field, and it returns the value as SubCategoriaDao.
     */
    @Volatile
    @JvmField
    var subCategoriaDao: SubCategoriaDaoImpl? = null

    /**
     * getReconocimientoDao fills this field with a MultiDaoImpl built with 0 as its second
     * argument. tipoCambioDao holds a different MultiDaoImpl built with 1, so the two fields never
     * share an instance.
     */
    @Volatile
    @JvmField
    var scheduledMovementDao: MultiDaoImpl? = null

    /**
     * Only getTarjetaCierreDao fills this field, and it returns the value as PresupuestoDao.
     */
    @Volatile
    @JvmField
    var presupuestoDao: PresupuestoDaoImpl? = null

    /**
     * This is a CategoriaDaoImpl from getCategoriaDao. categoriaDao2 is a separate
     * CategoriaDao2_Impl behind a different getter.
     */
    @Volatile
    @JvmField
    var categoriaDao: CategoriaDaoImpl? = null

    /**
     * Only getPresupuestoItemDao fills this field.
     */
    @Volatile
    @JvmField
    var budgetItemDao: BudgetItemDaoImpl? = null

    /**
     * Only getCurrencyDao fills this field, and it returns the value as CurrencyDao.
     */
    @Volatile
    @JvmField
    var monedaDao: MonedaDaoImpl? = null

    /**
     * Only getMovimientoProgramadoDao fills this field, and it returns the value as
     * TransferenciaDao.
     */
    @Volatile
    @JvmField
    var transferenciaDao: TransferenciaDaoImpl? = null

    /**
     * Only getMovimientoDao fills this field, and it returns the value as FraseDao.
     */
    @Volatile
    @JvmField
    var fraseDao: FraseDaoImpl? = null

    /**
     * Only getPresupuestoGrupoDao fills this field, and it returns the value as ReconocimientoDao.
     */
    @Volatile
    @JvmField
    var reconocimientoDao: ReconocimientoDaoImpl? = null

    /**
     * Only getMovimientoImportDao fills this field, and it returns the value as FraseDichaDao.
     */
    @Volatile
    @JvmField
    var fraseDichaDao: FraseDichaDaoImpl? = null

    /**
     * getTipoCambioDao fills this field with MultiDaoImpl(this, 1). It stays separate from the
     * instance built with 0 in scheduledMovementDao.
     */
    @Volatile
    @JvmField
    var tipoCambioDao: MultiDaoImpl? = null

    /**
     * Only getImportDao fills this field, and it returns the value as EtiquetaDao.
     */
    @Volatile
    @JvmField
    var etiquetaDao: EtiquetaDao_Impl? = null

    /**
     * Only getTarjetaDao fills this field, and it returns the value as ReconocimientoLinkDao.
     */
    @Volatile
    @JvmField
    var reconocimientoLinkDao: ReconocimientoLinkDaoImpl? = null

    /**
     * Only getMovimientoProgramadoExclusionDao fills this field, and it returns the value as
     * TagDaoContract.
     */
    @Volatile
    @JvmField
    var tagDao: TagDao_Impl? = null

    /**
     * Only getCardClosingDao fills this field.
     */
    @Volatile
    @JvmField
    var tarjetaCierreDao: TarjetaCierreDaoImpl? = null

    /**
     * Only getRecognitionItemDao fills this field, and it returns the value as ReconocimientoDao2.
     */
    @Volatile
    @JvmField
    var recognitionItemDao: RecognitionItemDaoImpl? = null

    /**
     * Only getReconciliationDao fills this field, and it returns the value as ReconciliationDao.
     */
    @Volatile
    @JvmField
    var reconocimientoItemTempDao: ReconocimientoItemTempDaoImpl? = null

    /**
     * Only getDataBackupDao fills this field, and it returns the value as IdRemover.
     */
    @Volatile
    @JvmField
    var idRemover: IdRemoverImpl? = null

    /**
     * This field has the same type as accountDao but holds its own instance.
     * getReconocimientoItemDao builds it with 1 as the second argument, where getCuentaDao uses 0,
     * so the two getters never return the same object.
     */
    @Volatile
    @JvmField
    var exclusionDao: AccountDaoImpl? = null

    /**
     * Builds the object returned to the caller from config and a callback that carries this
     * schema. In that callback, a() creates the schema, b() drops it, c() and d() forward to the
     * registered callbacks, and f() checks the tables against the expected layout.
     */
    override fun e(config: n0.b_2): r0.c_2 {
        // The first hash literal passed after this callback is the same text that a() writes into
        // room_master_table. Any change to a table, column, foreign key or index must change both
        // copies together, or they will differ.
        val _openCallback = n_2(
            config,
            object : n_2.a_2(15) {
                // Creates every table and index, then records the schema identity hash
                override fun a(db: s0.c_2) {
                    // Cuenta refers to Moneda and TipoCambio, which are created further down.
                    // SQLite accepts a foreign key to a table that does not exist yet and only
                    // resolves it when a row is written, so a() need not create parent tables
                    // first. CuentaCuentaPagoId points back into Cuenta itself.
                    db.v("CREATE TABLE IF NOT EXISTS `Cuenta` (`CuentaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CuentaNombre` TEXT, `CuentaDescripcion` TEXT, `CuentaMonedaSimbolo` TEXT, `CuentaMonedaId` INTEGER NOT NULL, `CuentaSaldoInicial` REAL NOT NULL, `CuentaSaldoIni` TEXT, `CuentaIconoIsColorful` INTEGER NOT NULL, `CuentaIcono` TEXT, `CuentaColor` TEXT, `CuentaColorLight` TEXT, `CuentaEsTarjeta` INTEGER, `CuentaFechaCierre` INTEGER, `CuentaFechaPago` INTEGER, `CuentaCuentaPagoId` INTEGER, `CuentaTipoCambioId` INTEGER, `CuentaLimiteCredito` TEXT, `CuentaPagoAutomatico` INTEGER, `CuentaTarjetaCreacion` INTEGER, `CuentaFSId` TEXT, `CuentaEstado` INTEGER NOT NULL, `CuentaOrden` INTEGER NOT NULL, `CuentaOcultarSaldo` INTEGER NOT NULL, FOREIGN KEY(`CuentaMonedaId`) REFERENCES `Moneda`(`MonedaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaCuentaPagoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaTipoCambioId`) REFERENCES `TipoCambio`(`TipoCambioId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    // Each foreign key child column gets its own index. With foreign_keys on,
                    // deleting or updating a parent row makes SQLite look up matching child rows,
                    // and without these indexes each such lookup scans the whole child table.
                    db.v("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaMonedaId` ON `Cuenta` (`CuentaMonedaId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaCuentaPagoId` ON `Cuenta` (`CuentaCuentaPagoId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Cuenta_CuentaTipoCambioId` ON `Cuenta` (`CuentaTipoCambioId`)")
                    // MovimientoCuentaId and MovimientoSubCategoriaId are NOT NULL, so with
                    // foreign_keys on, every Movimiento needs an existing Cuenta and SubCategoria.
                    // MovimientoMovimientoProgramadoId may be NULL, and a NULL there is never
                    // checked against MovimientoProgramado.
                    db.v("CREATE TABLE IF NOT EXISTS `Movimiento` (`MovimientoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovimientoFSId` TEXT, `MovimientoNombre` TEXT, `MovimientoDescripcion` TEXT, `MovimientoMonto` REAL NOT NULL, `MovimientoImporte` TEXT, `MovimientoSigno` INTEGER NOT NULL, `MovimientoMoneda` TEXT, `MovimientoFecha` INTEGER, `MovimientoFechaCreacion` INTEGER, `MovimientoCuentaId` INTEGER NOT NULL, `MovimientoSubCategoriaId` INTEGER NOT NULL, `MovimientoAdjuntoPath` TEXT, `MovimientoAdjuntoPath2` TEXT, `MovimientoAdjuntoPath3` TEXT, `MovimientoMovimientoProgramadoId` INTEGER, `MovimientoUsuarioCreador` TEXT, `MovimientoPendiente` INTEGER NOT NULL, `MovimientoAdelantoMovProg` INTEGER NOT NULL, `MovimientoByMic` INTEGER NOT NULL, `MovimientoByMicMensaje` TEXT, FOREIGN KEY(`MovimientoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoSubCategoriaId`) REFERENCES `SubCategoria`(`SubCategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoMovimientoProgramadoId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoCuentaId` ON `Movimiento` (`MovimientoCuentaId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoSubCategoriaId` ON `Movimiento` (`MovimientoSubCategoriaId`)")
                    // This index is not tied to a foreign key. It is one of five indexes on
                    // Movimiento, and f() must list all five, this one included.
                    db.v("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoSigno` ON `Movimiento` (`MovimientoSigno`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoMovimientoProgramadoId` ON `Movimiento` (`MovimientoMovimientoProgramadoId`)")
                    // Like MovimientoSigno, this index exists only here and in the matching entry
                    // in f(). Removing it from either place makes the check in f() fail.
                    db.v("CREATE INDEX IF NOT EXISTS `index_Movimiento_MovimientoFecha` ON `Movimiento` (`MovimientoFecha`)")
                    // Categoria has no foreign keys and no indexes, so f() builds empty sets for
                    // both. An index added here without a matching entry there makes the check
                    // fail.
                    db.v("CREATE TABLE IF NOT EXISTS `Categoria` (`CategoriaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CategoriaNombre` TEXT, `CategoriaDescripcion` TEXT, `CategoriaIcono` TEXT, `CategoriaIconIsColorful` INTEGER NOT NULL, `CategoriaColor` TEXT, `CategoriaColorLight` TEXT, `CategoriaSigno` INTEGER NOT NULL, `CategoriaTipo` INTEGER NOT NULL, `CategoriaFSId` TEXT, `CategoriaEstado` INTEGER NOT NULL, `CategoriaExclude` INTEGER NOT NULL)")
                    // SubCategoriaCategoriaId is NOT NULL and uses ON DELETE NO ACTION. With
                    // foreign_keys on, deleting a Categoria that still has SubCategoria rows fails
                    // rather than cascading.
                    db.v("CREATE TABLE IF NOT EXISTS `SubCategoria` (`SubCategoriaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SubCategoriaNombre` TEXT, `SubCategoriaDescripcion` TEXT, `SubCategoriaIcono` TEXT, `SubCategoriaIconIsColorful` INTEGER NOT NULL, `SubCategoriaColor` TEXT, `SubCategoriaColorLight` TEXT, `SubCategoriaCategoriaId` INTEGER NOT NULL, `SubCategoriaFSId` TEXT, `SubCategoriaEstado` INTEGER NOT NULL, `SubCategoriaExclude` INTEGER NOT NULL, FOREIGN KEY(`SubCategoriaCategoriaId`) REFERENCES `Categoria`(`CategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_SubCategoria_SubCategoriaCategoriaId` ON `SubCategoria` (`SubCategoriaCategoriaId`)")
                    // Two foreign keys point into Cuenta, MovimientoProgramadoCuentaId and
                    // MovProgTransfCuentaDestinoId, so either one blocks deleting a Cuenta it
                    // names. The column MovimientoPendiente has the same name as a column in
                    // Movimiento; names only have to be unique within one table.
                    db.v("CREATE TABLE IF NOT EXISTS `MovimientoProgramado` (`MovimientoProgramadoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovimientoProgramadoNombre` TEXT, `MovimientoProgramadoDescripcion` TEXT, `MovimientoProgramadoMonto` REAL NOT NULL, `MovimientoProgramadoImporte` TEXT, `MovimientoProgramadoSigno` INTEGER NOT NULL, `MovimientoProgramadoMoneda` TEXT, `MovimientoProgramadoFechaCreacion` INTEGER, `MovimientoProgramadoCuentaId` INTEGER NOT NULL, `MovimientoProgramadoSubCategoriaId` INTEGER NOT NULL, `MovimientoProgramadoFrecuencia` INTEGER NOT NULL, `MovimientoProgramadoAnio` INTEGER NOT NULL, `MovimientoProgramadoMes` INTEGER NOT NULL, `MovimientoProgramadoDia` INTEGER NOT NULL, `MovimientoProgramadoDiaSemana` INTEGER NOT NULL, `MovimientoProgramadoFecha` INTEGER, `MovimientoProgramadoFin` INTEGER, `MovimientoProgramadoAnioFin` INTEGER NOT NULL, `MovimientoProgramadoMesFin` INTEGER NOT NULL, `MovimientoProgramadoDiaFin` INTEGER NOT NULL, `MovimientoProgramadoCantRep` INTEGER, `MovimientoProgramadoHabilitado` INTEGER NOT NULL, `MovimientoProgramadoFechaHabilitado` INTEGER, `MovProgTransfCuentaDestinoId` INTEGER, `MovProgTransfOrigenImporte` TEXT, `MovProgTransfDestinoImporte` TEXT, `MovProgTransfTipoCambioImp` TEXT, `MovProgTransfTipoCambioOperacion` INTEGER, `MovimientoProgramadoFSId` TEXT, `MovimientoProgramadoEstado` INTEGER NOT NULL, `MovimientoProgramadoFechaUltimoMov` INTEGER, `MovimientoPendiente` INTEGER NOT NULL, FOREIGN KEY(`MovimientoProgramadoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoProgramadoSubCategoriaId`) REFERENCES `SubCategoria`(`SubCategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovProgTransfCuentaDestinoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovimientoProgramadoCuentaId` ON `MovimientoProgramado` (`MovimientoProgramadoCuentaId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovimientoProgramadoSubCategoriaId` ON `MovimientoProgramado` (`MovimientoProgramadoSubCategoriaId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramado_MovProgTransfCuentaDestinoId` ON `MovimientoProgramado` (`MovProgTransfCuentaDestinoId`)")
                    // Presupuesto declares no foreign key, so PresupuestoCuenta is a plain integer
                    // that nothing checks against Cuenta. The column PresupuesotMes must be
                    // spelled exactly as its key in f().
                    db.v("CREATE TABLE IF NOT EXISTS `Presupuesto` (`PresupuestoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PresupuestoDescripcion` TEXT, `PresupuestoFechaCreacion` INTEGER, `PresupuestoGranularidad` INTEGER NOT NULL, `PresupuestoFecha` INTEGER, `PresupuestoAnio` INTEGER NOT NULL, `PresupuesotMes` INTEGER NOT NULL, `PresupuestoCuenta` INTEGER NOT NULL, `PresupuestoFSId` TEXT, `PresupuestoEstado` INTEGER NOT NULL, `PresupuestoFechaActualizado` INTEGER)")
                    // Presupuesto, PresupuestoGrupo and PresupuestoItem form a chain of NO ACTION
                    // keys. With foreign_keys on, rows must be deleted bottom up: items first,
                    // then groups, then the Presupuesto.
                    db.v("CREATE TABLE IF NOT EXISTS `PresupuestoGrupo` (`GrupoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `GrupoFSId` TEXT, `GrupoPresupuestoId` INTEGER NOT NULL, `GrupoDescripcion` TEXT, `PresupuestoMonto` REAL NOT NULL, `PresupuestoImporte` TEXT, FOREIGN KEY(`GrupoPresupuestoId`) REFERENCES `Presupuesto`(`PresupuestoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_PresupuestoGrupo_GrupoPresupuestoId` ON `PresupuestoGrupo` (`GrupoPresupuestoId`)")
                    // ItemSubcategoriaId and ItemCategoriaId are both nullable, and a NULL skips
                    // its check. The schema therefore accepts a row that sets one, both or neither
                    // of them; only ItemGrupoId is required.
                    db.v("CREATE TABLE IF NOT EXISTS `PresupuestoItem` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemFSId` TEXT, `ItemGrupoId` INTEGER NOT NULL, `ItemSubcategoriaId` INTEGER, `ItemCategoriaId` INTEGER, FOREIGN KEY(`ItemGrupoId`) REFERENCES `PresupuestoGrupo`(`GrupoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ItemSubcategoriaId`) REFERENCES `SubCategoria`(`SubCategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ItemCategoriaId`) REFERENCES `Categoria`(`CategoriaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_PresupuestoItem_ItemGrupoId` ON `PresupuestoItem` (`ItemGrupoId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_PresupuestoItem_ItemSubcategoriaId` ON `PresupuestoItem` (`ItemSubcategoriaId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_PresupuestoItem_ItemCategoriaId` ON `PresupuestoItem` (`ItemCategoriaId`)")
                    // Cuenta.CuentaMonedaId is NOT NULL and refers here, so with foreign_keys on,
                    // a Moneda row must exist before any Cuenta can be inserted.
                    db.v("CREATE TABLE IF NOT EXISTS `Moneda` (`MonedaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MonedaSimbolo` TEXT, `MonedaDescripcion` TEXT, `MonedaFSId` TEXT, `MonedaCodigo` TEXT)")
                    // MovimientoOrigenId and MovimientoDestinoId are NOT NULL, so both Movimiento
                    // rows must exist before the Transferencia that joins them. Deleting either
                    // movement while the transfer row still names it fails. For example, a
                    // transfer linking movements 10 and 11 blocks `DELETE FROM Movimiento WHERE
                    // MovimientoId = 10`.
                    db.v("CREATE TABLE IF NOT EXISTS `Transferencia` (`TransferenciaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TransferenciaFecha` INTEGER, `TransferenciaDescripcion` TEXT, `CuentaOrigenId` INTEGER NOT NULL, `CuentaDestinoId` INTEGER NOT NULL, `TransferenciaCierreId` INTEGER, `MovimientoOrigenId` INTEGER NOT NULL, `MovimientoDestinoId` INTEGER NOT NULL, `MovimientoOrigenMonto` REAL NOT NULL, `MovimientoDestinoMonto` REAL NOT NULL, `MovimientoTipoCambio` REAL NOT NULL, `MovimientoOrigenImporte` TEXT, `MovimientoDestinoImporte` TEXT, `MovimientoTipoCambioImp` TEXT, `MovimientoTipoCambioOperacion` INTEGER NOT NULL, `TransferenciaMovProgId` INTEGER, `TransferenciaFSId` TEXT, `TransferenciaEstado` INTEGER NOT NULL, FOREIGN KEY(`CuentaOrigenId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaDestinoId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoOrigenId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovimientoDestinoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`TransferenciaCierreId`) REFERENCES `TarjetaCierre`(`TarjetaCierreId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`TransferenciaMovProgId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaOrigenId` ON `Transferencia` (`CuentaOrigenId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Transferencia_CuentaDestinoId` ON `Transferencia` (`CuentaDestinoId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoOrigenId` ON `Transferencia` (`MovimientoOrigenId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Transferencia_MovimientoDestinoId` ON `Transferencia` (`MovimientoDestinoId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Transferencia_TransferenciaCierreId` ON `Transferencia` (`TransferenciaCierreId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Transferencia_TransferenciaMovProgId` ON `Transferencia` (`TransferenciaMovProgId`)")
                    // Frase has no foreign keys. IdiomaId is a required integer that no table
                    // constraint checks.
                    db.v("CREATE TABLE IF NOT EXISTS `Frase` (`FraseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IdiomaId` INTEGER NOT NULL, `FraseDescripcion` TEXT, `FraseAutor` TEXT, `AutorImagen` TEXT)")
                    // ReconocimientoCuentaId is NOT NULL, so each Reconocimiento is tied to an
                    // existing Cuenta while foreign_keys is on.
                    db.v("CREATE TABLE IF NOT EXISTS `Reconocimiento` (`ReconocimientoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ReconocimientoProductos` TEXT, `ReconocimientosPrecios` TEXT, `ReconocimientoCoincidenListas` INTEGER NOT NULL, `ReconocimientoFecha` INTEGER, `ReconocimientoFechaTicket` INTEGER, `ReconocimientoTicket` TEXT, `ReconocimientoCuentaId` INTEGER NOT NULL, `ReconocimientoFSId` TEXT, `ReconocimientoEstado` INTEGER NOT NULL, `ReconocimientoFechaActualizado` INTEGER, FOREIGN KEY(`ReconocimientoCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_Reconocimiento_ReconocimientoCuentaId` ON `Reconocimiento` (`ReconocimientoCuentaId`)")
                    // FraseDicha rows block deleting the Frase they refer to.
                    db.v("CREATE TABLE IF NOT EXISTS `FraseDicha` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ReferenciaFraseId` INTEGER NOT NULL, `FraseDichaFecha` INTEGER, FOREIGN KEY(`ReferenciaFraseId`) REFERENCES `Frase`(`FraseId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_FraseDicha_ReferenciaFraseId` ON `FraseDicha` (`ReferenciaFraseId`)")
                    // TipoCambio and Cuenta refer to each other. CuentaIdOrigen and
                    // CuentaIdDestino are NOT NULL, while Cuenta.CuentaTipoCambioId may be NULL.
                    // With foreign_keys on, the only workable order is to insert the Cuenta rows
                    // with CuentaTipoCambioId NULL, then insert the TipoCambio, then update the
                    // Cuenta. The table also has a column named TipoCambio.
                    db.v("CREATE TABLE IF NOT EXISTS `TipoCambio` (`TipoCambioId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TipoCambioFSId` TEXT, `CuentaIdOrigen` INTEGER NOT NULL, `CuentaIdDestino` INTEGER NOT NULL, `TipoCambio` REAL NOT NULL, `TipoCambioImp` TEXT, `TipoCambioOperacion` INTEGER NOT NULL, `TipoCambioEstado` INTEGER NOT NULL, FOREIGN KEY(`CuentaIdOrigen`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`CuentaIdDestino`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_TipoCambio_CuentaIdOrigen` ON `TipoCambio` (`CuentaIdOrigen`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_TipoCambio_CuentaIdDestino` ON `TipoCambio` (`CuentaIdDestino`)")
                    // Etiqueta has no foreign keys. MovimientoEtiqueta and MovimientoProgEtiqueta
                    // both refer to it, so a tag that is still attached to either cannot be
                    // deleted while foreign_keys is on.
                    db.v("CREATE TABLE IF NOT EXISTS `Etiqueta` (`EtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EtiquetaNombre` TEXT, `EtiquetaColor` TEXT, `EtiquetaFSId` TEXT, `EtiquetaEstado` INTEGER NOT NULL)")
                    // This table pairs a Movimiento with an Etiqueta. Both of its indexes are
                    // non-unique and there is no UNIQUE constraint on the pair, so the schema
                    // accepts the same pair more than once.
                    db.v("CREATE TABLE IF NOT EXISTS `MovimientoEtiqueta` (`MovimientoEtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovEtiquetaMovId` INTEGER NOT NULL, `MovEtiquetaEtiquetaId` INTEGER NOT NULL, FOREIGN KEY(`MovEtiquetaMovId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovEtiquetaEtiquetaId`) REFERENCES `Etiqueta`(`EtiquetaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoEtiqueta_MovEtiquetaMovId` ON `MovimientoEtiqueta` (`MovEtiquetaMovId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoEtiqueta_MovEtiquetaEtiquetaId` ON `MovimientoEtiqueta` (`MovEtiquetaEtiquetaId`)")
                    // This table does the same for MovimientoProgramado and Etiqueta. Duplicate
                    // pairs are likewise not rejected.
                    db.v("CREATE TABLE IF NOT EXISTS `MovimientoProgEtiqueta` (`MovimientoProgEtiquetaId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MovEtiquetaMovProgId` INTEGER NOT NULL, `MovProgEtiquetaEtiquetaId` INTEGER NOT NULL, FOREIGN KEY(`MovEtiquetaMovProgId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MovProgEtiquetaEtiquetaId`) REFERENCES `Etiqueta`(`EtiquetaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoProgEtiqueta_MovEtiquetaMovProgId` ON `MovimientoProgEtiqueta` (`MovEtiquetaMovProgId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoProgEtiqueta_MovProgEtiquetaEtiquetaId` ON `MovimientoProgEtiqueta` (`MovProgEtiquetaEtiquetaId`)")
                    // TarjetaCierre is referenced from Transferencia.TransferenciaCierreId. That
                    // column is nullable, so a transfer may exist without any closing row.
                    db.v("CREATE TABLE IF NOT EXISTS `TarjetaCierre` (`TarjetaCierreId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TarjetaCierreFechaIni` INTEGER, `TarjetaCierreFechaFin` INTEGER, `TarjetaCierreCuentaId` INTEGER NOT NULL, `TarjetaCierreFSId` TEXT, `TarjetaCierreEstado` INTEGER NOT NULL, FOREIGN KEY(`TarjetaCierreCuentaId`) REFERENCES `Cuenta`(`CuentaId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_TarjetaCierre_TarjetaCierreCuentaId` ON `TarjetaCierre` (`TarjetaCierreCuentaId`)")
                    // ItemReconocimientoId and ItemMovimientoId are both nullable, so an item can
                    // exist before it is linked to either table. ItemReconocimientoSubcategoriaId
                    // has no foreign key at all.
                    db.v("CREATE TABLE IF NOT EXISTS `ReconocimientoItem` (`ItemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemFSId` TEXT, `ItemReconocimientoId` INTEGER, `ItemMovimientoId` INTEGER, `ItemTexto` TEXT, `ItemBoxTop` INTEGER NOT NULL, `ItemBoxBottom` INTEGER NOT NULL, `ItemBoxLeft` INTEGER NOT NULL, `ItemBoxRight` INTEGER NOT NULL, `ItemPrecio` TEXT, `ItemBoxPrecioTop` INTEGER NOT NULL, `ItemBoxPrecioBottom` INTEGER NOT NULL, `ItemBoxPrecioLeft` INTEGER NOT NULL, `ItemBoxPrecioRight` INTEGER NOT NULL, `ItemReconocimientoFSId` TEXT, `ItemReconocimientoSubcategoriaId` INTEGER, `ItemReconocimientoDate` INTEGER, FOREIGN KEY(`ItemReconocimientoId`) REFERENCES `Reconocimiento`(`ReconocimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`ItemMovimientoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItem_ItemReconocimientoId` ON `ReconocimientoItem` (`ItemReconocimientoId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItem_ItemMovimientoId` ON `ReconocimientoItem` (`ItemMovimientoId`)")
                    // Unlike the column of the same name in PresupuestoItem, ItemSubcategoriaId
                    // here carries no foreign key. Only ItemTempReconocimientoId is checked, and
                    // only when it is not NULL.
                    db.v("CREATE TABLE IF NOT EXISTS `ReconocimientoItemTemp` (`ItemTempId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemTempFSId` TEXT, `ItemTempReconocimientoId` INTEGER, `ItemTempTexto` TEXT, `ItemTempProductoOPrecio` INTEGER NOT NULL, `ItemTempBoxTop` INTEGER NOT NULL, `ItemTempBoxBottom` INTEGER NOT NULL, `ItemTempBoxLeft` INTEGER NOT NULL, `ItemTempBoxRight` INTEGER NOT NULL, `ItemSubcategoriaId` INTEGER, `ItemTempDate` INTEGER, FOREIGN KEY(`ItemTempReconocimientoId`) REFERENCES `Reconocimiento`(`ReconocimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_ReconocimientoItemTemp_ItemTempReconocimientoId` ON `ReconocimientoItemTemp` (`ItemTempReconocimientoId`)")
                    // Import has no foreign keys. Its count columns are NOT NULL, so every insert
                    // must supply all five.
                    db.v("CREATE TABLE IF NOT EXISTS `Import` (`ImportId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ImportFecha` INTEGER, `CuentasCount` INTEGER NOT NULL, `MovimientosCount` INTEGER NOT NULL, `CategoriasCount` INTEGER NOT NULL, `SubcategoriasCount` INTEGER NOT NULL, `EtiquetasCount` INTEGER NOT NULL)")
                    // This table joins Movimiento and Import. Both columns are NOT NULL, so a row
                    // needs an existing movement and an existing import.
                    db.v("CREATE TABLE IF NOT EXISTS `MovimientoImport` (`MovimientoImportId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MIMovimientoId` INTEGER NOT NULL, `MIImportId` INTEGER NOT NULL, FOREIGN KEY(`MIMovimientoId`) REFERENCES `Movimiento`(`MovimientoId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`MIImportId`) REFERENCES `Import`(`ImportId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoImport_MIMovimientoId` ON `MovimientoImport` (`MIMovimientoId`)")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoImport_MIImportId` ON `MovimientoImport` (`MIImportId`)")
                    // Only ExclusionMovimientoProgramadoId is a foreign key.
                    // ExclusionSubcategoriaId, ExclusionCuentaId and
                    // ExclusionTransfCuentaDestinoId are plain integers that nothing checks.
                    db.v("CREATE TABLE IF NOT EXISTS `MovimientoProgramadoExclusion` (`ExclusionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExclusionFSId` TEXT, `ExclusionMovimientoProgramadoId` INTEGER NOT NULL, `ExclusionDate` INTEGER, `ExclusionAccion` INTEGER NOT NULL, `ExclusionEstado` INTEGER NOT NULL, `ExclusionImporte` TEXT, `ExclusionSubcategoriaId` INTEGER, `ExclusionCuentaId` INTEGER, `ExclusionDescripcion` TEXT, `ExclusionTransfCuentaDestinoId` INTEGER, `ExclusionTransfImporteDestino` TEXT, `TipoCambioImp` TEXT, `TipoCambioOperacion` INTEGER NOT NULL, `ExclusionHora` INTEGER, FOREIGN KEY(`ExclusionMovimientoProgramadoId`) REFERENCES `MovimientoProgramado`(`MovimientoProgramadoId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                    db.v("CREATE INDEX IF NOT EXISTS `index_MovimientoProgramadoExclusion_ExclusionMovimientoProgramadoId` ON `MovimientoProgramadoExclusion` (`ExclusionMovimientoProgramadoId`)")
                    // room_master_table is created last. No DROP in b() removes it.
                    db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // id is the primary key, so INSERT OR REPLACE overwrites the single row when
                    // a() runs again rather than adding a second one.
                    db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2311df143565327f8bcfd8af2747e1a')")
                }

                // Drops every table
                override fun b(db: s0.c_2) {
                    // Every DROP uses IF EXISTS, so a schema that was only partly created can
                    // still be dropped. In SQLite, indexes go with their tables, so no DROP INDEX
                    // is needed.
                    db.v("DROP TABLE IF EXISTS `Cuenta`")
                    db.v("DROP TABLE IF EXISTS `Movimiento`")
                    db.v("DROP TABLE IF EXISTS `Categoria`")
                    db.v("DROP TABLE IF EXISTS `SubCategoria`")
                    db.v("DROP TABLE IF EXISTS `MovimientoProgramado`")
                    db.v("DROP TABLE IF EXISTS `Presupuesto`")
                    db.v("DROP TABLE IF EXISTS `PresupuestoGrupo`")
                    db.v("DROP TABLE IF EXISTS `PresupuestoItem`")
                    db.v("DROP TABLE IF EXISTS `Moneda`")
                    db.v("DROP TABLE IF EXISTS `Transferencia`")
                    db.v("DROP TABLE IF EXISTS `Frase`")
                    db.v("DROP TABLE IF EXISTS `Reconocimiento`")
                    db.v("DROP TABLE IF EXISTS `FraseDicha`")
                    db.v("DROP TABLE IF EXISTS `TipoCambio`")
                    db.v("DROP TABLE IF EXISTS `Etiqueta`")
                    db.v("DROP TABLE IF EXISTS `MovimientoEtiqueta`")
                    db.v("DROP TABLE IF EXISTS `MovimientoProgEtiqueta`")
                    db.v("DROP TABLE IF EXISTS `TarjetaCierre`")
                    db.v("DROP TABLE IF EXISTS `ReconocimientoItem`")
                    db.v("DROP TABLE IF EXISTS `ReconocimientoItemTemp`")
                    db.v("DROP TABLE IF EXISTS `Import`")
                    db.v("DROP TABLE IF EXISTS `MovimientoImport`")
                    db.v("DROP TABLE IF EXISTS `MovimientoProgramadoExclusion`")
                }

                // Forwards to the registered database callbacks
                override fun c(db: s0.c_2) {
                    // A null list means no callbacks are registered, and the loop is skipped.
                    val _callbacks = this@FinanzasDataBase_Impl.f
                    if (_callbacks != null) {
                        // Every element is cast to m_2.b_2. An element of any other type throws
                        // ClassCastException, and the callbacks after it do not run.
                        for (_callback in _callbacks) {
                            (_callback as m_2.b_2).a(db)
                        }
                    }
                }

                // Keeps the opened database, enables foreign keys and forwards to the registered callbacks
                override fun d(db: s0.c_2) {
                    this@FinanzasDataBase_Impl.a = db
                    // In SQLite, foreign key enforcement is per connection and off by default, so
                    // this runs on every open. It comes before the callbacks so that any rows they
                    // write are checked.
                    db.v("PRAGMA foreign_keys = ON")
                    this@FinanzasDataBase_Impl.k(db)
                    val _callbacks = this@FinanzasDataBase_Impl.f
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            (_callback as m_2.b_2).b(db)
                        }
                    }
                }

                override fun e(db: s0.c_2) {
                    p0.b_2.a(db)
                }

                // Compares each table's expected schema with the one found in the database
                override fun f(db: s0.c_2): n_2.b_2 {
                    // The value passed to HashMap is only an initial capacity, here 23 for the 23
                    // columns of Cuenta. A column missing from this map, or present in the table
                    // but not here, makes the comparison differ.
                    val _columnsCuenta: MutableMap<String, p0.c_2.a_2> = HashMap(23)
                    // The leading 1 appears only on the AUTOINCREMENT primary key column. The
                    // boolean is true exactly for the columns declared NOT NULL in a(); for
                    // example, CuentaEsTarjeta has no NOT NULL there, so its entry uses false.
                    _columnsCuenta.put("CuentaId", p0.c_2.a_2(1, "CuentaId", "INTEGER", null, true, 1))
                    _columnsCuenta.put("CuentaNombre", p0.c_2.a_2(0, "CuentaNombre", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaDescripcion", p0.c_2.a_2(0, "CuentaDescripcion", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaMonedaSimbolo", p0.c_2.a_2(0, "CuentaMonedaSimbolo", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaMonedaId", p0.c_2.a_2(0, "CuentaMonedaId", "INTEGER", null, true, 1))
                    _columnsCuenta.put("CuentaSaldoInicial", p0.c_2.a_2(0, "CuentaSaldoInicial", "REAL", null, true, 1))
                    _columnsCuenta.put("CuentaSaldoIni", p0.c_2.a_2(0, "CuentaSaldoIni", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaIconoIsColorful", p0.c_2.a_2(0, "CuentaIconoIsColorful", "INTEGER", null, true, 1))
                    _columnsCuenta.put("CuentaIcono", p0.c_2.a_2(0, "CuentaIcono", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaColor", p0.c_2.a_2(0, "CuentaColor", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaColorLight", p0.c_2.a_2(0, "CuentaColorLight", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaEsTarjeta", p0.c_2.a_2(0, "CuentaEsTarjeta", "INTEGER", null, false, 1))
                    _columnsCuenta.put("CuentaFechaCierre", p0.c_2.a_2(0, "CuentaFechaCierre", "INTEGER", null, false, 1))
                    _columnsCuenta.put("CuentaFechaPago", p0.c_2.a_2(0, "CuentaFechaPago", "INTEGER", null, false, 1))
                    _columnsCuenta.put("CuentaCuentaPagoId", p0.c_2.a_2(0, "CuentaCuentaPagoId", "INTEGER", null, false, 1))
                    _columnsCuenta.put("CuentaTipoCambioId", p0.c_2.a_2(0, "CuentaTipoCambioId", "INTEGER", null, false, 1))
                    _columnsCuenta.put("CuentaLimiteCredito", p0.c_2.a_2(0, "CuentaLimiteCredito", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaPagoAutomatico", p0.c_2.a_2(0, "CuentaPagoAutomatico", "INTEGER", null, false, 1))
                    _columnsCuenta.put("CuentaTarjetaCreacion", p0.c_2.a_2(0, "CuentaTarjetaCreacion", "INTEGER", null, false, 1))
                    _columnsCuenta.put("CuentaFSId", p0.c_2.a_2(0, "CuentaFSId", "TEXT", null, false, 1))
                    _columnsCuenta.put("CuentaEstado", p0.c_2.a_2(0, "CuentaEstado", "INTEGER", null, true, 1))
                    _columnsCuenta.put("CuentaOrden", p0.c_2.a_2(0, "CuentaOrden", "INTEGER", null, true, 1))
                    _columnsCuenta.put("CuentaOcultarSaldo", p0.c_2.a_2(0, "CuentaOcultarSaldo", "INTEGER", null, true, 1))
                    // The Cuenta entry is the self-reference through CuentaCuentaPagoId. It counts
                    // like any other foreign key.
                    val _foreignKeysCuenta: MutableSet<p0.c_2.b_2> = HashSet(3)
                    _foreignKeysCuenta.add(p0.c_2.b_2("Moneda", "NO ACTION", "NO ACTION",
                            listOf("CuentaMonedaId"),
                            listOf("MonedaId")))
                    _foreignKeysCuenta.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaCuentaPagoId"),
                            listOf("CuentaId")))
                    _foreignKeysCuenta.add(p0.c_2.b_2("TipoCambio", "NO ACTION", "NO ACTION",
                            listOf("CuentaTipoCambioId"),
                            listOf("TipoCambioId")))
                    // The false flag matches a(), where none of these indexes is declared UNIQUE.
                    val _indicesCuenta: MutableSet<p0.c_2.d_2> = HashSet(3)
                    _indicesCuenta.add(p0.c_2.d_2("index_Cuenta_CuentaMonedaId", false,
                            listOf("CuentaMonedaId"),
                            listOf("ASC")))
                    _indicesCuenta.add(p0.c_2.d_2("index_Cuenta_CuentaCuentaPagoId", false,
                            listOf("CuentaCuentaPagoId"),
                            listOf("ASC")))
                    _indicesCuenta.add(p0.c_2.d_2("index_Cuenta_CuentaTipoCambioId", false,
                            listOf("CuentaTipoCambioId"),
                            listOf("ASC")))
                    val _infoCuenta: p0.c_2 = p0.c_2("Cuenta", _columnsCuenta, _foreignKeysCuenta, _indicesCuenta)
                    // This reads what the table in db actually holds, to compare with the expected
                    // _infoCuenta.
                    val _existingCuenta: p0.c_2 = p0.c_2.a(db, "Cuenta")
                    if (!_infoCuenta.equals(_existingCuenta)) {
                        // The message puts the expected and found descriptions one after the
                        // other, so the log shows which part differs.
                        return n_2.b_2(false, ("Cuenta(com.fentavo.expenless.Entidades.Cuenta).\n"
                                + " Expected:\n" + _infoCuenta + "\n"
                                + " Found:\n" + _existingCuenta))
                    }
                    // Movimiento has 21 columns, 3 foreign keys and 5 indexes. The capacities
                    // passed to the collections are only starting sizes, not limits.
                    val _columnsMovimiento: MutableMap<String, p0.c_2.a_2> = HashMap(21)
                    _columnsMovimiento.put("MovimientoId", p0.c_2.a_2(1, "MovimientoId", "INTEGER", null, true, 1))
                    _columnsMovimiento.put("MovimientoFSId", p0.c_2.a_2(0, "MovimientoFSId", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoNombre", p0.c_2.a_2(0, "MovimientoNombre", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoDescripcion", p0.c_2.a_2(0, "MovimientoDescripcion", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoMonto", p0.c_2.a_2(0, "MovimientoMonto", "REAL", null, true, 1))
                    _columnsMovimiento.put("MovimientoImporte", p0.c_2.a_2(0, "MovimientoImporte", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoSigno", p0.c_2.a_2(0, "MovimientoSigno", "INTEGER", null, true, 1))
                    _columnsMovimiento.put("MovimientoMoneda", p0.c_2.a_2(0, "MovimientoMoneda", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoFecha", p0.c_2.a_2(0, "MovimientoFecha", "INTEGER", null, false, 1))
                    _columnsMovimiento.put("MovimientoFechaCreacion", p0.c_2.a_2(0, "MovimientoFechaCreacion", "INTEGER", null, false, 1))
                    _columnsMovimiento.put("MovimientoCuentaId", p0.c_2.a_2(0, "MovimientoCuentaId", "INTEGER", null, true, 1))
                    _columnsMovimiento.put("MovimientoSubCategoriaId", p0.c_2.a_2(0, "MovimientoSubCategoriaId", "INTEGER", null, true, 1))
                    _columnsMovimiento.put("MovimientoAdjuntoPath", p0.c_2.a_2(0, "MovimientoAdjuntoPath", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoAdjuntoPath2", p0.c_2.a_2(0, "MovimientoAdjuntoPath2", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoAdjuntoPath3", p0.c_2.a_2(0, "MovimientoAdjuntoPath3", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoMovimientoProgramadoId", p0.c_2.a_2(0, "MovimientoMovimientoProgramadoId", "INTEGER", null, false, 1))
                    _columnsMovimiento.put("MovimientoUsuarioCreador", p0.c_2.a_2(0, "MovimientoUsuarioCreador", "TEXT", null, false, 1))
                    _columnsMovimiento.put("MovimientoPendiente", p0.c_2.a_2(0, "MovimientoPendiente", "INTEGER", null, true, 1))
                    _columnsMovimiento.put("MovimientoAdelantoMovProg", p0.c_2.a_2(0, "MovimientoAdelantoMovProg", "INTEGER", null, true, 1))
                    _columnsMovimiento.put("MovimientoByMic", p0.c_2.a_2(0, "MovimientoByMic", "INTEGER", null, true, 1))
                    _columnsMovimiento.put("MovimientoByMicMensaje", p0.c_2.a_2(0, "MovimientoByMicMensaje", "TEXT", null, false, 1))
                    val _foreignKeysMovimiento: MutableSet<p0.c_2.b_2> = HashSet(3)
                    _foreignKeysMovimiento.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("MovimientoCuentaId"),
                            listOf("CuentaId")))
                    _foreignKeysMovimiento.add(p0.c_2.b_2("SubCategoria", "NO ACTION",
                            "NO ACTION", listOf("MovimientoSubCategoriaId"),
                            listOf("SubCategoriaId")))
                    _foreignKeysMovimiento.add(p0.c_2.b_2("MovimientoProgramado",
                            "NO ACTION", "NO ACTION",
                            listOf("MovimientoMovimientoProgramadoId"),
                            listOf("MovimientoProgramadoId")))
                    val _indicesMovimiento: MutableSet<p0.c_2.d_2> = HashSet(5)
                    _indicesMovimiento.add(p0.c_2.d_2("index_Movimiento_MovimientoCuentaId", false,
                            listOf("MovimientoCuentaId"),
                            listOf("ASC")))
                    _indicesMovimiento.add(p0.c_2.d_2("index_Movimiento_MovimientoSubCategoriaId", false,
                            listOf("MovimientoSubCategoriaId"),
                            listOf("ASC")))
                    // MovimientoSigno and MovimientoFecha are the only indexes on this table that
                    // do not back a foreign key. Both must stay in step with a().
                    _indicesMovimiento.add(p0.c_2.d_2("index_Movimiento_MovimientoSigno", false,
                            listOf("MovimientoSigno"),
                            listOf("ASC")))
                    _indicesMovimiento.add(p0.c_2.d_2("index_Movimiento_MovimientoMovimientoProgramadoId", false,
                            listOf("MovimientoMovimientoProgramadoId"), listOf("ASC")))
                    _indicesMovimiento.add(p0.c_2.d_2("index_Movimiento_MovimientoFecha", false,
                            listOf("MovimientoFecha"),
                            listOf("ASC")))
                    val _infoMovimiento: p0.c_2 = p0.c_2("Movimiento", _columnsMovimiento, _foreignKeysMovimiento, _indicesMovimiento)
                    val _existingMovimiento: p0.c_2 = p0.c_2.a(db, "Movimiento")
                    if (!_infoMovimiento.equals(_existingMovimiento)) {
                        return n_2.b_2(false, ("Movimiento(com.fentavo.expenless.Entidades.Movimiento).\n"
                                + " Expected:\n" + _infoMovimiento + "\n"
                                + " Found:\n" + _existingMovimiento))
                    }
                    // Categoria has 12 columns and nothing else.
                    val _columnsCategoria: MutableMap<String, p0.c_2.a_2> = HashMap(12)
                    _columnsCategoria.put("CategoriaId", p0.c_2.a_2(1, "CategoriaId", "INTEGER", null, true, 1))
                    _columnsCategoria.put("CategoriaNombre", p0.c_2.a_2(0, "CategoriaNombre", "TEXT", null, false, 1))
                    _columnsCategoria.put("CategoriaDescripcion", p0.c_2.a_2(0, "CategoriaDescripcion", "TEXT", null, false, 1))
                    _columnsCategoria.put("CategoriaIcono", p0.c_2.a_2(0, "CategoriaIcono", "TEXT", null, false, 1))
                    _columnsCategoria.put("CategoriaIconIsColorful", p0.c_2.a_2(0, "CategoriaIconIsColorful", "INTEGER", null, true, 1))
                    _columnsCategoria.put("CategoriaColor", p0.c_2.a_2(0, "CategoriaColor", "TEXT", null, false, 1))
                    _columnsCategoria.put("CategoriaColorLight", p0.c_2.a_2(0, "CategoriaColorLight", "TEXT", null, false, 1))
                    _columnsCategoria.put("CategoriaSigno", p0.c_2.a_2(0, "CategoriaSigno", "INTEGER", null, true, 1))
                    _columnsCategoria.put("CategoriaTipo", p0.c_2.a_2(0, "CategoriaTipo", "INTEGER", null, true, 1))
                    _columnsCategoria.put("CategoriaFSId", p0.c_2.a_2(0, "CategoriaFSId", "TEXT", null, false, 1))
                    _columnsCategoria.put("CategoriaEstado", p0.c_2.a_2(0, "CategoriaEstado", "INTEGER", null, true, 1))
                    _columnsCategoria.put("CategoriaExclude", p0.c_2.a_2(0, "CategoriaExclude", "INTEGER", null, true, 1))
                    // Empty sets are expected here because a() declares no foreign key or index on
                    // Categoria. A table that has either would not match.
                    val _foreignKeysCategoria: MutableSet<p0.c_2.b_2> = HashSet(0)
                    val _indicesCategoria: MutableSet<p0.c_2.d_2> = HashSet(0)
                    val _infoCategoria: p0.c_2 = p0.c_2("Categoria", _columnsCategoria, _foreignKeysCategoria, _indicesCategoria)
                    val _existingCategoria: p0.c_2 = p0.c_2.a(db, "Categoria")
                    if (!_infoCategoria.equals(_existingCategoria)) {
                        return n_2.b_2(false, ("Categoria(com.fentavo.expenless.Entidades.Categoria).\n"
                                + " Expected:\n" + _infoCategoria + "\n"
                                + " Found:\n" + _existingCategoria))
                    }
                    // SubCategoria has 11 columns, one foreign key and one index.
                    val _columnsSubCategoria: MutableMap<String, p0.c_2.a_2> = HashMap(11)
                    _columnsSubCategoria.put("SubCategoriaId", p0.c_2.a_2(1, "SubCategoriaId", "INTEGER", null, true, 1))
                    _columnsSubCategoria.put("SubCategoriaNombre", p0.c_2.a_2(0, "SubCategoriaNombre", "TEXT", null, false, 1))
                    _columnsSubCategoria.put("SubCategoriaDescripcion", p0.c_2.a_2(0, "SubCategoriaDescripcion", "TEXT", null, false, 1))
                    _columnsSubCategoria.put("SubCategoriaIcono", p0.c_2.a_2(0, "SubCategoriaIcono", "TEXT", null, false, 1))
                    _columnsSubCategoria.put("SubCategoriaIconIsColorful", p0.c_2.a_2(0, "SubCategoriaIconIsColorful", "INTEGER", null, true, 1))
                    _columnsSubCategoria.put("SubCategoriaColor", p0.c_2.a_2(0, "SubCategoriaColor", "TEXT", null, false, 1))
                    _columnsSubCategoria.put("SubCategoriaColorLight", p0.c_2.a_2(0, "SubCategoriaColorLight", "TEXT", null, false, 1))
                    _columnsSubCategoria.put("SubCategoriaCategoriaId", p0.c_2.a_2(0, "SubCategoriaCategoriaId", "INTEGER", null, true, 1))
                    _columnsSubCategoria.put("SubCategoriaFSId", p0.c_2.a_2(0, "SubCategoriaFSId", "TEXT", null, false, 1))
                    _columnsSubCategoria.put("SubCategoriaEstado", p0.c_2.a_2(0, "SubCategoriaEstado", "INTEGER", null, true, 1))
                    _columnsSubCategoria.put("SubCategoriaExclude", p0.c_2.a_2(0, "SubCategoriaExclude", "INTEGER", null, true, 1))
                    val _foreignKeysSubCategoria: MutableSet<p0.c_2.b_2> = HashSet(1)
                    _foreignKeysSubCategoria.add(p0.c_2.b_2("Categoria", "NO ACTION",
                            "NO ACTION", listOf("SubCategoriaCategoriaId"),
                            listOf("CategoriaId")))
                    val _indicesSubCategoria: MutableSet<p0.c_2.d_2> = HashSet(1)
                    _indicesSubCategoria.add(p0.c_2.d_2("index_SubCategoria_SubCategoriaCategoriaId",
                            false, listOf("SubCategoriaCategoriaId"), listOf("ASC")))
                    val _infoSubCategoria: p0.c_2 = p0.c_2("SubCategoria", _columnsSubCategoria, _foreignKeysSubCategoria, _indicesSubCategoria)
                    val _existingSubCategoria: p0.c_2 = p0.c_2.a(db, "SubCategoria")
                    if (!_infoSubCategoria.equals(_existingSubCategoria)) {
                        return n_2.b_2(false, ("SubCategoria(com.fentavo.expenless.Entidades.SubCategoria).\n"
                                + " Expected:\n" + _infoSubCategoria + "\n"
                                + " Found:\n" + _existingSubCategoria))
                    }
                    // MovimientoProgramado has 32 columns. Its MovimientoPendiente key is separate
                    // from the key of the same name in the Movimiento map.
                    val _columnsMovimientoProgramado: MutableMap<String, p0.c_2.a_2> = HashMap(32)
                    _columnsMovimientoProgramado.put("MovimientoProgramadoId", p0.c_2.a_2(1, "MovimientoProgramadoId", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoNombre", p0.c_2.a_2(0, "MovimientoProgramadoNombre", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDescripcion", p0.c_2.a_2(0, "MovimientoProgramadoDescripcion", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMonto", p0.c_2.a_2(0, "MovimientoProgramadoMonto", "REAL", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoImporte", p0.c_2.a_2(0, "MovimientoProgramadoImporte", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoSigno", p0.c_2.a_2(0, "MovimientoProgramadoSigno", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMoneda", p0.c_2.a_2(0, "MovimientoProgramadoMoneda", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFechaCreacion", p0.c_2.a_2(0, "MovimientoProgramadoFechaCreacion", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoCuentaId", p0.c_2.a_2(0, "MovimientoProgramadoCuentaId", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoSubCategoriaId", p0.c_2.a_2(0, "MovimientoProgramadoSubCategoriaId", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFrecuencia", p0.c_2.a_2(0, "MovimientoProgramadoFrecuencia", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoAnio", p0.c_2.a_2(0, "MovimientoProgramadoAnio", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMes", p0.c_2.a_2(0, "MovimientoProgramadoMes", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDia", p0.c_2.a_2(0, "MovimientoProgramadoDia", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDiaSemana", p0.c_2.a_2(0, "MovimientoProgramadoDiaSemana", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFecha", p0.c_2.a_2(0, "MovimientoProgramadoFecha", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFin", p0.c_2.a_2(0, "MovimientoProgramadoFin", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoAnioFin", p0.c_2.a_2(0, "MovimientoProgramadoAnioFin", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoMesFin", p0.c_2.a_2(0, "MovimientoProgramadoMesFin", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoDiaFin", p0.c_2.a_2(0, "MovimientoProgramadoDiaFin", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoCantRep", p0.c_2.a_2(0, "MovimientoProgramadoCantRep", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoHabilitado", p0.c_2.a_2(0, "MovimientoProgramadoHabilitado", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFechaHabilitado", p0.c_2.a_2(0, "MovimientoProgramadoFechaHabilitado", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfCuentaDestinoId", p0.c_2.a_2(0, "MovProgTransfCuentaDestinoId", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfOrigenImporte", p0.c_2.a_2(0, "MovProgTransfOrigenImporte", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfDestinoImporte", p0.c_2.a_2(0, "MovProgTransfDestinoImporte", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfTipoCambioImp", p0.c_2.a_2(0, "MovProgTransfTipoCambioImp", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovProgTransfTipoCambioOperacion", p0.c_2.a_2(0, "MovProgTransfTipoCambioOperacion", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFSId", p0.c_2.a_2(0, "MovimientoProgramadoFSId", "TEXT", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoEstado", p0.c_2.a_2(0, "MovimientoProgramadoEstado", "INTEGER", null, true, 1))
                    _columnsMovimientoProgramado.put("MovimientoProgramadoFechaUltimoMov", p0.c_2.a_2(0, "MovimientoProgramadoFechaUltimoMov", "INTEGER", null, false, 1))
                    _columnsMovimientoProgramado.put("MovimientoPendiente", p0.c_2.a_2(0, "MovimientoPendiente", "INTEGER", null, true, 1))
                    val _foreignKeysMovimientoProgramado: MutableSet<p0.c_2.b_2> = HashSet(3)
                    _foreignKeysMovimientoProgramado.add(p0.c_2.b_2("Cuenta", "NO ACTION",
                            "NO ACTION", listOf("MovimientoProgramadoCuentaId"),
                            listOf("CuentaId")))
                    _foreignKeysMovimientoProgramado.add(p0.c_2.b_2("SubCategoria", "NO ACTION",
                            "NO ACTION", listOf("MovimientoProgramadoSubCategoriaId"),
                            listOf("SubCategoriaId")))
                    // This second entry to Cuenta differs from the first only in its column list.
                    // Because of that, both entries stay in the set instead of collapsing into
                    // one.
                    _foreignKeysMovimientoProgramado.add(p0.c_2.b_2("Cuenta", "NO ACTION",
                            "NO ACTION", listOf("MovProgTransfCuentaDestinoId"),
                            listOf("CuentaId")))
                    val _indicesMovimientoProgramado: MutableSet<p0.c_2.d_2> = HashSet(3)
                    _indicesMovimientoProgramado.add(p0.c_2.d_2("index_MovimientoProgramado_MovimientoProgramadoCuentaId",
                            false, listOf("MovimientoProgramadoCuentaId"), listOf("ASC")))
                    _indicesMovimientoProgramado.add(p0.c_2.d_2("index_MovimientoProgramado_MovimientoProgramadoSubCategoriaId",
                            false, listOf("MovimientoProgramadoSubCategoriaId"), listOf("ASC")))
                    _indicesMovimientoProgramado.add(p0.c_2.d_2("index_MovimientoProgramado_MovProgTransfCuentaDestinoId",
                            false, listOf("MovProgTransfCuentaDestinoId"), listOf("ASC")))
                    val _infoMovimientoProgramado: p0.c_2 = p0.c_2("MovimientoProgramado", _columnsMovimientoProgramado, _foreignKeysMovimientoProgramado, _indicesMovimientoProgramado)
                    val _existingMovimientoProgramado: p0.c_2 = p0.c_2.a(db, "MovimientoProgramado")
                    if (!_infoMovimientoProgramado.equals(_existingMovimientoProgramado)) {
                        return n_2.b_2(false, ("MovimientoProgramado(com.fentavo.expenless.Entidades.MovimientoProgramado).\n"
                                + " Expected:\n" + _infoMovimientoProgramado + "\n"
                                + " Found:\n" + _existingMovimientoProgramado))
                    }
                    // Presupuesto has 11 columns, with empty sets for foreign keys and indexes,
                    // matching a().
                    val _columnsPresupuesto: MutableMap<String, p0.c_2.a_2> = HashMap(11)
                    _columnsPresupuesto.put("PresupuestoId", p0.c_2.a_2(1, "PresupuestoId", "INTEGER", null, true, 1))
                    _columnsPresupuesto.put("PresupuestoDescripcion", p0.c_2.a_2(0, "PresupuestoDescripcion", "TEXT", null, false, 1))
                    _columnsPresupuesto.put("PresupuestoFechaCreacion", p0.c_2.a_2(0, "PresupuestoFechaCreacion", "INTEGER", null, false, 1))
                    _columnsPresupuesto.put("PresupuestoGranularidad", p0.c_2.a_2(0, "PresupuestoGranularidad", "INTEGER", null, true, 1))
                    _columnsPresupuesto.put("PresupuestoFecha", p0.c_2.a_2(0, "PresupuestoFecha", "INTEGER", null, false, 1))
                    _columnsPresupuesto.put("PresupuestoAnio", p0.c_2.a_2(0, "PresupuestoAnio", "INTEGER", null, true, 1))
                    // The map key and the column name inside the entry must both equal the name
                    // used in a(), character for character.
                    _columnsPresupuesto.put("PresupuesotMes", p0.c_2.a_2(0, "PresupuesotMes", "INTEGER", null, true, 1))
                    _columnsPresupuesto.put("PresupuestoCuenta", p0.c_2.a_2(0, "PresupuestoCuenta", "INTEGER", null, true, 1))
                    _columnsPresupuesto.put("PresupuestoFSId", p0.c_2.a_2(0, "PresupuestoFSId", "TEXT", null, false, 1))
                    _columnsPresupuesto.put("PresupuestoEstado", p0.c_2.a_2(0, "PresupuestoEstado", "INTEGER", null, true, 1))
                    _columnsPresupuesto.put("PresupuestoFechaActualizado", p0.c_2.a_2(0, "PresupuestoFechaActualizado", "INTEGER", null, false, 1))
                    val _foreignKeysPresupuesto: MutableSet<p0.c_2.b_2> = HashSet(0)
                    val _indicesPresupuesto: MutableSet<p0.c_2.d_2> = HashSet(0)
                    val _infoPresupuesto: p0.c_2 = p0.c_2("Presupuesto", _columnsPresupuesto, _foreignKeysPresupuesto, _indicesPresupuesto)
                    val _existingPresupuesto: p0.c_2 = p0.c_2.a(db, "Presupuesto")
                    if (!_infoPresupuesto.equals(_existingPresupuesto)) {
                        return n_2.b_2(false, ("Presupuesto(com.fentavo.expenless.Entidades.Presupuesto).\n"
                                + " Expected:\n" + _infoPresupuesto + "\n"
                                + " Found:\n" + _existingPresupuesto))
                    }
                    // PresupuestoMonto and PresupuestoImporte are columns of PresupuestoGrupo, not
                    // of Presupuesto.
                    val _columnsPresupuestoGrupo: MutableMap<String, p0.c_2.a_2> = HashMap(6)
                    _columnsPresupuestoGrupo.put("GrupoId", p0.c_2.a_2(1, "GrupoId", "INTEGER", null, true, 1))
                    _columnsPresupuestoGrupo.put("GrupoFSId", p0.c_2.a_2(0, "GrupoFSId", "TEXT", null, false, 1))
                    _columnsPresupuestoGrupo.put("GrupoPresupuestoId", p0.c_2.a_2(0, "GrupoPresupuestoId", "INTEGER", null, true, 1))
                    _columnsPresupuestoGrupo.put("GrupoDescripcion", p0.c_2.a_2(0, "GrupoDescripcion", "TEXT", null, false, 1))
                    _columnsPresupuestoGrupo.put("PresupuestoMonto", p0.c_2.a_2(0, "PresupuestoMonto", "REAL", null, true, 1))
                    _columnsPresupuestoGrupo.put("PresupuestoImporte", p0.c_2.a_2(0, "PresupuestoImporte", "TEXT", null, false, 1))
                    val _foreignKeysPresupuestoGrupo: MutableSet<p0.c_2.b_2> = HashSet(1)
                    _foreignKeysPresupuestoGrupo.add(p0.c_2.b_2("Presupuesto", "NO ACTION",
                            "NO ACTION", listOf("GrupoPresupuestoId"),
                            listOf("PresupuestoId")))
                    val _indicesPresupuestoGrupo: MutableSet<p0.c_2.d_2> = HashSet(1)
                    _indicesPresupuestoGrupo.add(p0.c_2.d_2("index_PresupuestoGrupo_GrupoPresupuestoId",
                            false, listOf("GrupoPresupuestoId"), listOf("ASC")))
                    val _infoPresupuestoGrupo: p0.c_2 = p0.c_2("PresupuestoGrupo", _columnsPresupuestoGrupo, _foreignKeysPresupuestoGrupo, _indicesPresupuestoGrupo)
                    val _existingPresupuestoGrupo: p0.c_2 = p0.c_2.a(db, "PresupuestoGrupo")
                    if (!_infoPresupuestoGrupo.equals(_existingPresupuestoGrupo)) {
                        return n_2.b_2(false, ("PresupuestoGrupo(com.fentavo.expenless.Entidades.PresupuestoGrupo).\n"
                                + " Expected:\n" + _infoPresupuestoGrupo + "\n"
                                + " Found:\n" + _existingPresupuestoGrupo))
                    }
                    // The two nullable references use false here, matching their missing NOT NULL
                    // in a().
                    val _columnsPresupuestoItem: MutableMap<String, p0.c_2.a_2> = HashMap(5)
                    _columnsPresupuestoItem.put("ItemId", p0.c_2.a_2(1, "ItemId", "INTEGER", null, true, 1))
                    _columnsPresupuestoItem.put("ItemFSId", p0.c_2.a_2(0, "ItemFSId", "TEXT", null, false, 1))
                    _columnsPresupuestoItem.put("ItemGrupoId", p0.c_2.a_2(0, "ItemGrupoId", "INTEGER", null, true, 1))
                    _columnsPresupuestoItem.put("ItemSubcategoriaId", p0.c_2.a_2(0, "ItemSubcategoriaId", "INTEGER", null, false, 1))
                    _columnsPresupuestoItem.put("ItemCategoriaId", p0.c_2.a_2(0, "ItemCategoriaId", "INTEGER", null, false, 1))
                    val _foreignKeysPresupuestoItem: MutableSet<p0.c_2.b_2> = HashSet(3)
                    _foreignKeysPresupuestoItem.add(p0.c_2.b_2("PresupuestoGrupo", "NO ACTION",
                            "NO ACTION", listOf("ItemGrupoId"), listOf("GrupoId")))
                    _foreignKeysPresupuestoItem.add(p0.c_2.b_2("SubCategoria", "NO ACTION",
                            "NO ACTION", listOf("ItemSubcategoriaId"),
                            listOf("SubCategoriaId")))
                    _foreignKeysPresupuestoItem.add(p0.c_2.b_2("Categoria", "NO ACTION",
                            "NO ACTION", listOf("ItemCategoriaId"),
                            listOf("CategoriaId")))
                    val _indicesPresupuestoItem: MutableSet<p0.c_2.d_2> = HashSet(3)
                    _indicesPresupuestoItem.add(p0.c_2.d_2("index_PresupuestoItem_ItemGrupoId",
                            false, listOf("ItemGrupoId"), listOf("ASC")))
                    _indicesPresupuestoItem.add(p0.c_2.d_2("index_PresupuestoItem_ItemSubcategoriaId",
                            false, listOf("ItemSubcategoriaId"), listOf("ASC")))
                    _indicesPresupuestoItem.add(p0.c_2.d_2("index_PresupuestoItem_ItemCategoriaId",
                            false, listOf("ItemCategoriaId"), listOf("ASC")))
                    val _infoPresupuestoItem: p0.c_2 = p0.c_2("PresupuestoItem", _columnsPresupuestoItem, _foreignKeysPresupuestoItem, _indicesPresupuestoItem)
                    val _existingPresupuestoItem: p0.c_2 = p0.c_2.a(db, "PresupuestoItem")
                    if (!_infoPresupuestoItem.equals(_existingPresupuestoItem)) {
                        return n_2.b_2(false, ("PresupuestoItem(com.fentavo.expenless.Entidades.PresupuestoItem).\n"
                                + " Expected:\n" + _infoPresupuestoItem + "\n"
                                + " Found:\n" + _existingPresupuestoItem))
                    }
                    // Moneda has 5 columns and no constraints beyond its primary key.
                    val _columnsMoneda: MutableMap<String, p0.c_2.a_2> = HashMap(5)
                    _columnsMoneda.put("MonedaId", p0.c_2.a_2(1, "MonedaId", "INTEGER", null, true, 1))
                    _columnsMoneda.put("MonedaSimbolo", p0.c_2.a_2(0, "MonedaSimbolo", "TEXT", null, false, 1))
                    _columnsMoneda.put("MonedaDescripcion", p0.c_2.a_2(0, "MonedaDescripcion", "TEXT", null, false, 1))
                    _columnsMoneda.put("MonedaFSId", p0.c_2.a_2(0, "MonedaFSId", "TEXT", null, false, 1))
                    _columnsMoneda.put("MonedaCodigo", p0.c_2.a_2(0, "MonedaCodigo", "TEXT", null, false, 1))
                    val _foreignKeysMoneda: MutableSet<p0.c_2.b_2> = HashSet(0)
                    val _indicesMoneda: MutableSet<p0.c_2.d_2> = HashSet(0)
                    val _infoMoneda: p0.c_2 = p0.c_2("Moneda", _columnsMoneda, _foreignKeysMoneda, _indicesMoneda)
                    val _existingMoneda: p0.c_2 = p0.c_2.a(db, "Moneda")
                    if (!_infoMoneda.equals(_existingMoneda)) {
                        return n_2.b_2(false, ("Moneda(com.fentavo.expenless.Entidades.Moneda).\n"
                                + " Expected:\n" + _infoMoneda + "\n"
                                + " Found:\n" + _existingMoneda))
                    }
                    // Transferencia has 18 columns, the most foreign keys of any table, and one
                    // index for each of those keys.
                    val _columnsTransferencia: MutableMap<String, p0.c_2.a_2> = HashMap(18)
                    _columnsTransferencia.put("TransferenciaId", p0.c_2.a_2(1, "TransferenciaId", "INTEGER", null, true, 1))
                    _columnsTransferencia.put("TransferenciaFecha", p0.c_2.a_2(0, "TransferenciaFecha", "INTEGER", null, false, 1))
                    _columnsTransferencia.put("TransferenciaDescripcion", p0.c_2.a_2(0, "TransferenciaDescripcion", "TEXT", null, false, 1))
                    _columnsTransferencia.put("CuentaOrigenId", p0.c_2.a_2(0, "CuentaOrigenId", "INTEGER", null, true, 1))
                    _columnsTransferencia.put("CuentaDestinoId", p0.c_2.a_2(0, "CuentaDestinoId", "INTEGER", null, true, 1))
                    _columnsTransferencia.put("TransferenciaCierreId", p0.c_2.a_2(0, "TransferenciaCierreId", "INTEGER", null, false, 1))
                    _columnsTransferencia.put("MovimientoOrigenId", p0.c_2.a_2(0, "MovimientoOrigenId", "INTEGER", null, true, 1))
                    _columnsTransferencia.put("MovimientoDestinoId", p0.c_2.a_2(0, "MovimientoDestinoId", "INTEGER", null, true, 1))
                    _columnsTransferencia.put("MovimientoOrigenMonto", p0.c_2.a_2(0, "MovimientoOrigenMonto", "REAL", null, true, 1))
                    _columnsTransferencia.put("MovimientoDestinoMonto", p0.c_2.a_2(0, "MovimientoDestinoMonto", "REAL", null, true, 1))
                    _columnsTransferencia.put("MovimientoTipoCambio", p0.c_2.a_2(0, "MovimientoTipoCambio", "REAL", null, true, 1))
                    _columnsTransferencia.put("MovimientoOrigenImporte", p0.c_2.a_2(0, "MovimientoOrigenImporte", "TEXT", null, false, 1))
                    _columnsTransferencia.put("MovimientoDestinoImporte", p0.c_2.a_2(0, "MovimientoDestinoImporte", "TEXT", null, false, 1))
                    _columnsTransferencia.put("MovimientoTipoCambioImp", p0.c_2.a_2(0, "MovimientoTipoCambioImp", "TEXT", null, false, 1))
                    _columnsTransferencia.put("MovimientoTipoCambioOperacion", p0.c_2.a_2(0, "MovimientoTipoCambioOperacion", "INTEGER", null, true, 1))
                    _columnsTransferencia.put("TransferenciaMovProgId", p0.c_2.a_2(0, "TransferenciaMovProgId", "INTEGER", null, false, 1))
                    _columnsTransferencia.put("TransferenciaFSId", p0.c_2.a_2(0, "TransferenciaFSId", "TEXT", null, false, 1))
                    _columnsTransferencia.put("TransferenciaEstado", p0.c_2.a_2(0, "TransferenciaEstado", "INTEGER", null, true, 1))
                    // Two entries target Cuenta and two target Movimiento. Each pair is told apart
                    // only by its column list.
                    val _foreignKeysTransferencia: MutableSet<p0.c_2.b_2> = HashSet(6)
                    _foreignKeysTransferencia.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaOrigenId"),
                            listOf("CuentaId")))
                    _foreignKeysTransferencia.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaDestinoId"),
                            listOf("CuentaId")))
                    _foreignKeysTransferencia.add(p0.c_2.b_2("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MovimientoOrigenId"),
                            listOf("MovimientoId")))
                    _foreignKeysTransferencia.add(p0.c_2.b_2("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MovimientoDestinoId"),
                            listOf("MovimientoId")))
                    _foreignKeysTransferencia.add(p0.c_2.b_2("TarjetaCierre", "NO ACTION",
                            "NO ACTION", listOf("TransferenciaCierreId"),
                            listOf("TarjetaCierreId")))
                    _foreignKeysTransferencia.add(p0.c_2.b_2("MovimientoProgramado", "NO ACTION",
                            "NO ACTION", listOf("TransferenciaMovProgId"),
                            listOf("MovimientoProgramadoId")))
                    val _indicesTransferencia: MutableSet<p0.c_2.d_2> = HashSet(6)
                    _indicesTransferencia.add(p0.c_2.d_2("index_Transferencia_CuentaOrigenId",
                            false, listOf("CuentaOrigenId"), listOf("ASC")))
                    _indicesTransferencia.add(p0.c_2.d_2("index_Transferencia_CuentaDestinoId",
                            false, listOf("CuentaDestinoId"), listOf("ASC")))
                    _indicesTransferencia.add(p0.c_2.d_2("index_Transferencia_MovimientoOrigenId",
                            false, listOf("MovimientoOrigenId"), listOf("ASC")))
                    _indicesTransferencia.add(p0.c_2.d_2("index_Transferencia_MovimientoDestinoId",
                            false, listOf("MovimientoDestinoId"), listOf("ASC")))
                    _indicesTransferencia.add(p0.c_2.d_2("index_Transferencia_TransferenciaCierreId",
                            false, listOf("TransferenciaCierreId"), listOf("ASC")))
                    _indicesTransferencia.add(p0.c_2.d_2("index_Transferencia_TransferenciaMovProgId",
                            false, listOf("TransferenciaMovProgId"), listOf("ASC")))
                    val _infoTransferencia: p0.c_2 = p0.c_2("Transferencia", _columnsTransferencia, _foreignKeysTransferencia, _indicesTransferencia)
                    val _existingTransferencia: p0.c_2 = p0.c_2.a(db, "Transferencia")
                    if (!_infoTransferencia.equals(_existingTransferencia)) {
                        return n_2.b_2(false, ("Transferencia(com.fentavo.expenless.Entidades.Transferencia).\n"
                                + " Expected:\n" + _infoTransferencia + "\n"
                                + " Found:\n" + _existingTransferencia))
                    }
                    // Frase has 5 columns, with empty key and index sets.
                    val _columnsFrase: MutableMap<String, p0.c_2.a_2> = HashMap(5)
                    _columnsFrase.put("FraseId", p0.c_2.a_2(1, "FraseId", "INTEGER", null, true, 1))
                    _columnsFrase.put("IdiomaId", p0.c_2.a_2(0, "IdiomaId", "INTEGER", null, true, 1))
                    _columnsFrase.put("FraseDescripcion", p0.c_2.a_2(0, "FraseDescripcion", "TEXT", null, false, 1))
                    _columnsFrase.put("FraseAutor", p0.c_2.a_2(0, "FraseAutor", "TEXT", null, false, 1))
                    _columnsFrase.put("AutorImagen", p0.c_2.a_2(0, "AutorImagen", "TEXT", null, false, 1))
                    val _foreignKeysFrase: MutableSet<p0.c_2.b_2> = HashSet(0)
                    val _indicesFrase: MutableSet<p0.c_2.d_2> = HashSet(0)
                    val _infoFrase: p0.c_2 = p0.c_2("Frase", _columnsFrase, _foreignKeysFrase, _indicesFrase)
                    val _existingFrase: p0.c_2 = p0.c_2.a(db, "Frase")
                    if (!_infoFrase.equals(_existingFrase)) {
                        return n_2.b_2(false, ("Frase(com.fentavo.expenless.Entidades.Frase).\n"
                                + " Expected:\n" + _infoFrase + "\n"
                                + " Found:\n" + _existingFrase))
                    }
                    // Reconocimiento has 11 columns and one foreign key to Cuenta.
                    val _columnsReconocimiento: MutableMap<String, p0.c_2.a_2> = HashMap(11)
                    _columnsReconocimiento.put("ReconocimientoId", p0.c_2.a_2(1, "ReconocimientoId", "INTEGER", null, true, 1))
                    _columnsReconocimiento.put("ReconocimientoProductos", p0.c_2.a_2(0, "ReconocimientoProductos", "TEXT", null, false, 1))
                    _columnsReconocimiento.put("ReconocimientosPrecios", p0.c_2.a_2(0, "ReconocimientosPrecios", "TEXT", null, false, 1))
                    _columnsReconocimiento.put("ReconocimientoCoincidenListas", p0.c_2.a_2(0, "ReconocimientoCoincidenListas", "INTEGER", null, true, 1))
                    _columnsReconocimiento.put("ReconocimientoFecha", p0.c_2.a_2(0, "ReconocimientoFecha", "INTEGER", null, false, 1))
                    _columnsReconocimiento.put("ReconocimientoFechaTicket", p0.c_2.a_2(0, "ReconocimientoFechaTicket", "INTEGER", null, false, 1))
                    _columnsReconocimiento.put("ReconocimientoTicket", p0.c_2.a_2(0, "ReconocimientoTicket", "TEXT", null, false, 1))
                    _columnsReconocimiento.put("ReconocimientoCuentaId", p0.c_2.a_2(0, "ReconocimientoCuentaId", "INTEGER", null, true, 1))
                    _columnsReconocimiento.put("ReconocimientoFSId", p0.c_2.a_2(0, "ReconocimientoFSId", "TEXT", null, false, 1))
                    _columnsReconocimiento.put("ReconocimientoEstado", p0.c_2.a_2(0, "ReconocimientoEstado", "INTEGER", null, true, 1))
                    _columnsReconocimiento.put("ReconocimientoFechaActualizado", p0.c_2.a_2(0, "ReconocimientoFechaActualizado", "INTEGER", null, false, 1))
                    val _foreignKeysReconocimiento: MutableSet<p0.c_2.b_2> = HashSet(1)
                    _foreignKeysReconocimiento.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("ReconocimientoCuentaId"),
                            listOf("CuentaId")))
                    val _indicesReconocimiento: MutableSet<p0.c_2.d_2> = HashSet(1)
                    _indicesReconocimiento.add(p0.c_2.d_2("index_Reconocimiento_ReconocimientoCuentaId",
                            false, listOf("ReconocimientoCuentaId"), listOf("ASC")))
                    val _infoReconocimiento: p0.c_2 = p0.c_2("Reconocimiento", _columnsReconocimiento, _foreignKeysReconocimiento, _indicesReconocimiento)
                    val _existingReconocimiento: p0.c_2 = p0.c_2.a(db, "Reconocimiento")
                    if (!_infoReconocimiento.equals(_existingReconocimiento)) {
                        return n_2.b_2(false, ("Reconocimiento(com.fentavo.expenless.Entidades.Reconocimiento).\n"
                                + " Expected:\n" + _infoReconocimiento + "\n"
                                + " Found:\n" + _existingReconocimiento))
                    }
                    // ItemId also names the primary key of PresupuestoItem and ReconocimientoItem.
                    // Each map is separate, so the keys do not clash.
                    val _columnsFraseDicha: MutableMap<String, p0.c_2.a_2> = HashMap(3)
                    _columnsFraseDicha.put("ItemId", p0.c_2.a_2(1, "ItemId", "INTEGER", null, true, 1))
                    _columnsFraseDicha.put("ReferenciaFraseId", p0.c_2.a_2(0, "ReferenciaFraseId", "INTEGER", null, true, 1))
                    _columnsFraseDicha.put("FraseDichaFecha", p0.c_2.a_2(0, "FraseDichaFecha", "INTEGER", null, false, 1))
                    val _foreignKeysFraseDicha: MutableSet<p0.c_2.b_2> = HashSet(1)
                    _foreignKeysFraseDicha.add(p0.c_2.b_2("Frase", "NO ACTION", "NO ACTION",
                            listOf("ReferenciaFraseId"),
                            listOf("FraseId")))
                    val _indicesFraseDicha: MutableSet<p0.c_2.d_2> = HashSet(1)
                    _indicesFraseDicha.add(p0.c_2.d_2("index_FraseDicha_ReferenciaFraseId",
                            false, listOf("ReferenciaFraseId"), listOf("ASC")))
                    val _infoFraseDicha: p0.c_2 = p0.c_2("FraseDicha", _columnsFraseDicha, _foreignKeysFraseDicha, _indicesFraseDicha)
                    val _existingFraseDicha: p0.c_2 = p0.c_2.a(db, "FraseDicha")
                    if (!_infoFraseDicha.equals(_existingFraseDicha)) {
                        return n_2.b_2(false, ("FraseDicha(com.fentavo.expenless.Entidades.FraseDicha).\n"
                                + " Expected:\n" + _infoFraseDicha + "\n"
                                + " Found:\n" + _existingFraseDicha))
                    }
                    // The key TipoCambio is a column name here, not the table name passed below.
                    val _columnsTipoCambio: MutableMap<String, p0.c_2.a_2> = HashMap(8)
                    _columnsTipoCambio.put("TipoCambioId", p0.c_2.a_2(1, "TipoCambioId", "INTEGER", null, true, 1))
                    _columnsTipoCambio.put("TipoCambioFSId", p0.c_2.a_2(0, "TipoCambioFSId", "TEXT", null, false, 1))
                    _columnsTipoCambio.put("CuentaIdOrigen", p0.c_2.a_2(0, "CuentaIdOrigen", "INTEGER", null, true, 1))
                    _columnsTipoCambio.put("CuentaIdDestino", p0.c_2.a_2(0, "CuentaIdDestino", "INTEGER", null, true, 1))
                    _columnsTipoCambio.put("TipoCambio", p0.c_2.a_2(0, "TipoCambio", "REAL", null, true, 1))
                    _columnsTipoCambio.put("TipoCambioImp", p0.c_2.a_2(0, "TipoCambioImp", "TEXT", null, false, 1))
                    _columnsTipoCambio.put("TipoCambioOperacion", p0.c_2.a_2(0, "TipoCambioOperacion", "INTEGER", null, true, 1))
                    _columnsTipoCambio.put("TipoCambioEstado", p0.c_2.a_2(0, "TipoCambioEstado", "INTEGER", null, true, 1))
                    val _foreignKeysTipoCambio: MutableSet<p0.c_2.b_2> = HashSet(2)
                    _foreignKeysTipoCambio.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaIdOrigen"),
                            listOf("CuentaId")))
                    _foreignKeysTipoCambio.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("CuentaIdDestino"),
                            listOf("CuentaId")))
                    val _indicesTipoCambio: MutableSet<p0.c_2.d_2> = HashSet(2)
                    _indicesTipoCambio.add(p0.c_2.d_2("index_TipoCambio_CuentaIdOrigen",
                            false, listOf("CuentaIdOrigen"), listOf("ASC")))
                    _indicesTipoCambio.add(p0.c_2.d_2("index_TipoCambio_CuentaIdDestino",
                            false, listOf("CuentaIdDestino"), listOf("ASC")))
                    val _infoTipoCambio: p0.c_2 = p0.c_2("TipoCambio", _columnsTipoCambio, _foreignKeysTipoCambio, _indicesTipoCambio)
                    val _existingTipoCambio: p0.c_2 = p0.c_2.a(db, "TipoCambio")
                    if (!_infoTipoCambio.equals(_existingTipoCambio)) {
                        return n_2.b_2(false, ("TipoCambio(com.fentavo.expenless.Entidades.TipoCambio).\n"
                                + " Expected:\n" + _infoTipoCambio + "\n"
                                + " Found:\n" + _existingTipoCambio))
                    }
                    // Etiqueta has 5 columns and no constraints beyond its primary key.
                    val _columnsEtiqueta: MutableMap<String, p0.c_2.a_2> = HashMap(5)
                    _columnsEtiqueta.put("EtiquetaId", p0.c_2.a_2(1, "EtiquetaId", "INTEGER", null, true, 1))
                    _columnsEtiqueta.put("EtiquetaNombre", p0.c_2.a_2(0, "EtiquetaNombre", "TEXT", null, false, 1))
                    _columnsEtiqueta.put("EtiquetaColor", p0.c_2.a_2(0, "EtiquetaColor", "TEXT", null, false, 1))
                    _columnsEtiqueta.put("EtiquetaFSId", p0.c_2.a_2(0, "EtiquetaFSId", "TEXT", null, false, 1))
                    _columnsEtiqueta.put("EtiquetaEstado", p0.c_2.a_2(0, "EtiquetaEstado", "INTEGER", null, true, 1))
                    val _foreignKeysEtiqueta: MutableSet<p0.c_2.b_2> = HashSet(0)
                    val _indicesEtiqueta: MutableSet<p0.c_2.d_2> = HashSet(0)
                    val _infoEtiqueta: p0.c_2 = p0.c_2("Etiqueta", _columnsEtiqueta, _foreignKeysEtiqueta, _indicesEtiqueta)
                    val _existingEtiqueta: p0.c_2 = p0.c_2.a(db, "Etiqueta")
                    if (!_infoEtiqueta.equals(_existingEtiqueta)) {
                        return n_2.b_2(false, ("Etiqueta(com.fentavo.expenless.Entidades.Etiqueta).\n"
                                + " Expected:\n" + _infoEtiqueta + "\n"
                                + " Found:\n" + _existingEtiqueta))
                    }
                    // Both columns of this join table are NOT NULL, so both entries use true.
                    val _columnsMovimientoEtiqueta: MutableMap<String, p0.c_2.a_2> = HashMap(3)
                    _columnsMovimientoEtiqueta.put("MovimientoEtiquetaId", p0.c_2.a_2(1, "MovimientoEtiquetaId", "INTEGER", null, true, 1))
                    _columnsMovimientoEtiqueta.put("MovEtiquetaMovId", p0.c_2.a_2(0, "MovEtiquetaMovId", "INTEGER", null, true, 1))
                    _columnsMovimientoEtiqueta.put("MovEtiquetaEtiquetaId", p0.c_2.a_2(0, "MovEtiquetaEtiquetaId", "INTEGER", null, true, 1))
                    val _foreignKeysMovimientoEtiqueta: MutableSet<p0.c_2.b_2> = HashSet(2)
                    _foreignKeysMovimientoEtiqueta.add(p0.c_2.b_2("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MovEtiquetaMovId"),
                            listOf("MovimientoId")))
                    _foreignKeysMovimientoEtiqueta.add(p0.c_2.b_2("Etiqueta", "NO ACTION",
                            "NO ACTION", listOf("MovEtiquetaEtiquetaId"),
                            listOf("EtiquetaId")))
                    val _indicesMovimientoEtiqueta: MutableSet<p0.c_2.d_2> = HashSet(2)
                    _indicesMovimientoEtiqueta.add(p0.c_2.d_2("index_MovimientoEtiqueta_MovEtiquetaMovId",
                            false, listOf("MovEtiquetaMovId"), listOf("ASC")))
                    _indicesMovimientoEtiqueta.add(p0.c_2.d_2("index_MovimientoEtiqueta_MovEtiquetaEtiquetaId",
                            false, listOf("MovEtiquetaEtiquetaId"), listOf("ASC")))
                    val _infoMovimientoEtiqueta: p0.c_2 = p0.c_2("MovimientoEtiqueta", _columnsMovimientoEtiqueta, _foreignKeysMovimientoEtiqueta, _indicesMovimientoEtiqueta)
                    val _existingMovimientoEtiqueta: p0.c_2 = p0.c_2.a(db, "MovimientoEtiqueta")
                    if (!_infoMovimientoEtiqueta.equals(_existingMovimientoEtiqueta)) {
                        return n_2.b_2(false, ("MovimientoEtiqueta(com.fentavo.expenless.Entidades.MovimientoEtiqueta).\n"
                                + " Expected:\n" + _infoMovimientoEtiqueta + "\n"
                                + " Found:\n" + _existingMovimientoEtiqueta))
                    }
                    // This is the same layout as MovimientoEtiqueta, but it refers to
                    // MovimientoProgramado.
                    val _columnsMovimientoProgEtiqueta: MutableMap<String, p0.c_2.a_2> = HashMap(3)
                    _columnsMovimientoProgEtiqueta.put("MovimientoProgEtiquetaId", p0.c_2.a_2(1, "MovimientoProgEtiquetaId", "INTEGER", null, true, 1))
                    _columnsMovimientoProgEtiqueta.put("MovEtiquetaMovProgId", p0.c_2.a_2(0, "MovEtiquetaMovProgId", "INTEGER", null, true, 1))
                    _columnsMovimientoProgEtiqueta.put("MovProgEtiquetaEtiquetaId", p0.c_2.a_2(0, "MovProgEtiquetaEtiquetaId", "INTEGER", null, true, 1))
                    val _foreignKeysMovimientoProgEtiqueta: MutableSet<p0.c_2.b_2> = HashSet(2)
                    _foreignKeysMovimientoProgEtiqueta.add(p0.c_2.b_2("MovimientoProgramado",
                            "NO ACTION", "NO ACTION", listOf("MovEtiquetaMovProgId"),
                            listOf("MovimientoProgramadoId")))
                    _foreignKeysMovimientoProgEtiqueta.add(p0.c_2.b_2("Etiqueta", "NO ACTION",
                            "NO ACTION", listOf("MovProgEtiquetaEtiquetaId"),
                            listOf("EtiquetaId")))
                    val _indicesMovimientoProgEtiqueta: MutableSet<p0.c_2.d_2> = HashSet(2)
                    _indicesMovimientoProgEtiqueta.add(p0.c_2.d_2("index_MovimientoProgEtiqueta_MovEtiquetaMovProgId",
                            false, listOf("MovEtiquetaMovProgId"), listOf("ASC")))
                    _indicesMovimientoProgEtiqueta.add(p0.c_2.d_2("index_MovimientoProgEtiqueta_MovProgEtiquetaEtiquetaId",
                            false, listOf("MovProgEtiquetaEtiquetaId"), listOf("ASC")))
                    val _infoMovimientoProgEtiqueta: p0.c_2 = p0.c_2("MovimientoProgEtiqueta", _columnsMovimientoProgEtiqueta, _foreignKeysMovimientoProgEtiqueta, _indicesMovimientoProgEtiqueta)
                    val _existingMovimientoProgEtiqueta: p0.c_2 = p0.c_2.a(db, "MovimientoProgEtiqueta")
                    if (!_infoMovimientoProgEtiqueta.equals(_existingMovimientoProgEtiqueta)) {
                        return n_2.b_2(false, ("MovimientoProgEtiqueta(com.fentavo.expenless.Entidades.MovimientoProgEtiqueta).\n"
                                + " Expected:\n" + _infoMovimientoProgEtiqueta + "\n"
                                + " Found:\n" + _existingMovimientoProgEtiqueta))
                    }
                    // TarjetaCierre has 6 columns and one foreign key to Cuenta.
                    val _columnsTarjetaCierre: MutableMap<String, p0.c_2.a_2> = HashMap(6)
                    _columnsTarjetaCierre.put("TarjetaCierreId", p0.c_2.a_2(1, "TarjetaCierreId", "INTEGER", null, true, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreFechaIni", p0.c_2.a_2(0, "TarjetaCierreFechaIni", "INTEGER", null, false, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreFechaFin", p0.c_2.a_2(0, "TarjetaCierreFechaFin", "INTEGER", null, false, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreCuentaId", p0.c_2.a_2(0, "TarjetaCierreCuentaId", "INTEGER", null, true, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreFSId", p0.c_2.a_2(0, "TarjetaCierreFSId", "TEXT", null, false, 1))
                    _columnsTarjetaCierre.put("TarjetaCierreEstado", p0.c_2.a_2(0, "TarjetaCierreEstado", "INTEGER", null, true, 1))
                    val _foreignKeysTarjetaCierre: MutableSet<p0.c_2.b_2> = HashSet(1)
                    _foreignKeysTarjetaCierre.add(p0.c_2.b_2("Cuenta", "NO ACTION", "NO ACTION",
                            listOf("TarjetaCierreCuentaId"),
                            listOf("CuentaId")))
                    val _indicesTarjetaCierre: MutableSet<p0.c_2.d_2> = HashSet(1)
                    _indicesTarjetaCierre.add(p0.c_2.d_2("index_TarjetaCierre_TarjetaCierreCuentaId",
                            false, listOf("TarjetaCierreCuentaId"), listOf("ASC")))
                    val _infoTarjetaCierre: p0.c_2 = p0.c_2("TarjetaCierre", _columnsTarjetaCierre, _foreignKeysTarjetaCierre, _indicesTarjetaCierre)
                    val _existingTarjetaCierre: p0.c_2 = p0.c_2.a(db, "TarjetaCierre")
                    if (!_infoTarjetaCierre.equals(_existingTarjetaCierre)) {
                        return n_2.b_2(false, ("TarjetaCierre(com.fentavo.expenless.Entidades.TarjetaCierre).\n"
                                + " Expected:\n" + _infoTarjetaCierre + "\n"
                                + " Found:\n" + _existingTarjetaCierre))
                    }
                    // ReconocimientoItem has 17 columns. Only the columns ending in Id that appear
                    // in the foreign key set below are constrained.
                    val _columnsReconocimientoItem: MutableMap<String, p0.c_2.a_2> = HashMap(17)
                    _columnsReconocimientoItem.put("ItemId", p0.c_2.a_2(1, "ItemId", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemFSId", p0.c_2.a_2(0, "ItemFSId", "TEXT", null, false, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoId", p0.c_2.a_2(0, "ItemReconocimientoId", "INTEGER", null, false, 1))
                    _columnsReconocimientoItem.put("ItemMovimientoId", p0.c_2.a_2(0, "ItemMovimientoId", "INTEGER", null, false, 1))
                    _columnsReconocimientoItem.put("ItemTexto", p0.c_2.a_2(0, "ItemTexto", "TEXT", null, false, 1))
                    _columnsReconocimientoItem.put("ItemBoxTop", p0.c_2.a_2(0, "ItemBoxTop", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemBoxBottom", p0.c_2.a_2(0, "ItemBoxBottom", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemBoxLeft", p0.c_2.a_2(0, "ItemBoxLeft", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemBoxRight", p0.c_2.a_2(0, "ItemBoxRight", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemPrecio", p0.c_2.a_2(0, "ItemPrecio", "TEXT", null, false, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioTop", p0.c_2.a_2(0, "ItemBoxPrecioTop", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioBottom", p0.c_2.a_2(0, "ItemBoxPrecioBottom", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioLeft", p0.c_2.a_2(0, "ItemBoxPrecioLeft", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemBoxPrecioRight", p0.c_2.a_2(0, "ItemBoxPrecioRight", "INTEGER", null, true, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoFSId", p0.c_2.a_2(0, "ItemReconocimientoFSId", "TEXT", null, false, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoSubcategoriaId", p0.c_2.a_2(0, "ItemReconocimientoSubcategoriaId", "INTEGER", null, false, 1))
                    _columnsReconocimientoItem.put("ItemReconocimientoDate", p0.c_2.a_2(0, "ItemReconocimientoDate", "INTEGER", null, false, 1))
                    val _foreignKeysReconocimientoItem: MutableSet<p0.c_2.b_2> = HashSet(2)
                    _foreignKeysReconocimientoItem.add(p0.c_2.b_2("Reconocimiento", "NO ACTION",
                            "NO ACTION", listOf("ItemReconocimientoId"),
                            listOf("ReconocimientoId")))
                    _foreignKeysReconocimientoItem.add(p0.c_2.b_2("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("ItemMovimientoId"),
                            listOf("MovimientoId")))
                    val _indicesReconocimientoItem: MutableSet<p0.c_2.d_2> = HashSet(2)
                    _indicesReconocimientoItem.add(p0.c_2.d_2("index_ReconocimientoItem_ItemReconocimientoId",
                            false, listOf("ItemReconocimientoId"), listOf("ASC")))
                    _indicesReconocimientoItem.add(p0.c_2.d_2("index_ReconocimientoItem_ItemMovimientoId",
                            false, listOf("ItemMovimientoId"), listOf("ASC")))
                    val _infoReconocimientoItem: p0.c_2 = p0.c_2("ReconocimientoItem", _columnsReconocimientoItem, _foreignKeysReconocimientoItem, _indicesReconocimientoItem)
                    val _existingReconocimientoItem: p0.c_2 = p0.c_2.a(db, "ReconocimientoItem")
                    if (!_infoReconocimientoItem.equals(_existingReconocimientoItem)) {
                        return n_2.b_2(false, ("ReconocimientoItem(com.fentavo.expenless.Entidades.ReconocimientoItem).\n"
                                + " Expected:\n" + _infoReconocimientoItem + "\n"
                                + " Found:\n" + _existingReconocimientoItem))
                    }
                    // ReconocimientoItemTemp has 11 columns and one foreign key.
                    val _columnsReconocimientoItemTemp: MutableMap<String, p0.c_2.a_2> = HashMap(11)
                    _columnsReconocimientoItemTemp.put("ItemTempId", p0.c_2.a_2(1, "ItemTempId", "INTEGER", null, true, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempFSId", p0.c_2.a_2(0, "ItemTempFSId", "TEXT", null, false, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempReconocimientoId", p0.c_2.a_2(0, "ItemTempReconocimientoId", "INTEGER", null, false, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempTexto", p0.c_2.a_2(0, "ItemTempTexto", "TEXT", null, false, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempProductoOPrecio", p0.c_2.a_2(0, "ItemTempProductoOPrecio", "INTEGER", null, true, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxTop", p0.c_2.a_2(0, "ItemTempBoxTop", "INTEGER", null, true, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxBottom", p0.c_2.a_2(0, "ItemTempBoxBottom", "INTEGER", null, true, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxLeft", p0.c_2.a_2(0, "ItemTempBoxLeft", "INTEGER", null, true, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempBoxRight", p0.c_2.a_2(0, "ItemTempBoxRight", "INTEGER", null, true, 1))
                    _columnsReconocimientoItemTemp.put("ItemSubcategoriaId", p0.c_2.a_2(0, "ItemSubcategoriaId", "INTEGER", null, false, 1))
                    _columnsReconocimientoItemTemp.put("ItemTempDate", p0.c_2.a_2(0, "ItemTempDate", "INTEGER", null, false, 1))
                    val _foreignKeysReconocimientoItemTemp: MutableSet<p0.c_2.b_2> = HashSet(1)
                    _foreignKeysReconocimientoItemTemp.add(p0.c_2.b_2("Reconocimiento",
                            "NO ACTION", "NO ACTION", listOf("ItemTempReconocimientoId"),
                            listOf("ReconocimientoId")))
                    val _indicesReconocimientoItemTemp: MutableSet<p0.c_2.d_2> = HashSet(1)
                    _indicesReconocimientoItemTemp.add(p0.c_2.d_2("index_ReconocimientoItemTemp_ItemTempReconocimientoId",
                            false, listOf("ItemTempReconocimientoId"), listOf("ASC")))
                    val _infoReconocimientoItemTemp: p0.c_2 = p0.c_2("ReconocimientoItemTemp", _columnsReconocimientoItemTemp, _foreignKeysReconocimientoItemTemp, _indicesReconocimientoItemTemp)
                    val _existingReconocimientoItemTemp: p0.c_2 = p0.c_2.a(db, "ReconocimientoItemTemp")
                    if (!_infoReconocimientoItemTemp.equals(_existingReconocimientoItemTemp)) {
                        return n_2.b_2(false, ("ReconocimientoItemTemp(com.fentavo.expenless.Entidades.ReconocimientoItemTemp).\n"
                                + " Expected:\n" + _infoReconocimientoItemTemp + "\n"
                                + " Found:\n" + _existingReconocimientoItemTemp))
                    }
                    // Import has 7 columns and no foreign keys.
                    val _columnsImport: MutableMap<String, p0.c_2.a_2> = HashMap(7)
                    _columnsImport.put("ImportId", p0.c_2.a_2(1, "ImportId", "INTEGER", null, true, 1))
                    _columnsImport.put("ImportFecha", p0.c_2.a_2(0, "ImportFecha", "INTEGER", null, false, 1))
                    _columnsImport.put("CuentasCount", p0.c_2.a_2(0, "CuentasCount", "INTEGER", null, true, 1))
                    _columnsImport.put("MovimientosCount", p0.c_2.a_2(0, "MovimientosCount", "INTEGER", null, true, 1))
                    _columnsImport.put("CategoriasCount", p0.c_2.a_2(0, "CategoriasCount", "INTEGER", null, true, 1))
                    _columnsImport.put("SubcategoriasCount", p0.c_2.a_2(0, "SubcategoriasCount", "INTEGER", null, true, 1))
                    _columnsImport.put("EtiquetasCount", p0.c_2.a_2(0, "EtiquetasCount", "INTEGER", null, true, 1))
                    val _foreignKeysImport: MutableSet<p0.c_2.b_2> = HashSet(0)
                    val _indicesImport: MutableSet<p0.c_2.d_2> = HashSet(0)
                    val _infoImport: p0.c_2 = p0.c_2("Import", _columnsImport, _foreignKeysImport, _indicesImport)
                    val _existingImport: p0.c_2 = p0.c_2.a(db, "Import")
                    if (!_infoImport.equals(_existingImport)) {
                        // The class name in this message is one package deeper than the other
                        // entity names.
                        return n_2.b_2(false, ("Import(com.fentavo.expenless.Entidades.Import.Import).\n"
                                + " Expected:\n" + _infoImport + "\n"
                                + " Found:\n" + _existingImport))
                    }
                    // MovimientoImport has 3 columns and two foreign keys.
                    val _columnsMovimientoImport: MutableMap<String, p0.c_2.a_2> = HashMap(3)
                    _columnsMovimientoImport.put("MovimientoImportId", p0.c_2.a_2(1, "MovimientoImportId", "INTEGER", null, true, 1))
                    _columnsMovimientoImport.put("MIMovimientoId", p0.c_2.a_2(0, "MIMovimientoId", "INTEGER", null, true, 1))
                    _columnsMovimientoImport.put("MIImportId", p0.c_2.a_2(0, "MIImportId", "INTEGER", null, true, 1))
                    val _foreignKeysMovimientoImport: MutableSet<p0.c_2.b_2> = HashSet(2)
                    _foreignKeysMovimientoImport.add(p0.c_2.b_2("Movimiento", "NO ACTION",
                            "NO ACTION", listOf("MIMovimientoId"), listOf("MovimientoId")))
                    _foreignKeysMovimientoImport.add(p0.c_2.b_2("Import", "NO ACTION",
                            "NO ACTION", listOf("MIImportId"), listOf("ImportId")))
                    val _indicesMovimientoImport: MutableSet<p0.c_2.d_2> = HashSet(2)
                    _indicesMovimientoImport.add(p0.c_2.d_2("index_MovimientoImport_MIMovimientoId",
                            false, listOf("MIMovimientoId"), listOf("ASC")))
                    _indicesMovimientoImport.add(p0.c_2.d_2("index_MovimientoImport_MIImportId",
                            false, listOf("MIImportId"), listOf("ASC")))
                    val _infoMovimientoImport: p0.c_2 = p0.c_2("MovimientoImport", _columnsMovimientoImport, _foreignKeysMovimientoImport, _indicesMovimientoImport)
                    val _existingMovimientoImport: p0.c_2 = p0.c_2.a(db, "MovimientoImport")
                    if (!_infoMovimientoImport.equals(_existingMovimientoImport)) {
                        return n_2.b_2(false, ("MovimientoImport(com.fentavo.expenless.Entidades.Import.MovimientoImport).\n"
                                + " Expected:\n" + _infoMovimientoImport + "\n"
                                + " Found:\n" + _existingMovimientoImport))
                    }
                    // The local names use Exclusion, but the table checked is
                    // MovimientoProgramadoExclusion, as the strings below show.
                    val _columnsExclusion: MutableMap<String, p0.c_2.a_2> = HashMap(15)
                    _columnsExclusion.put("ExclusionId", p0.c_2.a_2(1, "ExclusionId", "INTEGER", null, true, 1))
                    _columnsExclusion.put("ExclusionFSId", p0.c_2.a_2(0, "ExclusionFSId", "TEXT", null, false, 1))
                    _columnsExclusion.put("ExclusionMovimientoProgramadoId", p0.c_2.a_2(0, "ExclusionMovimientoProgramadoId", "INTEGER", null, true, 1))
                    _columnsExclusion.put("ExclusionDate", p0.c_2.a_2(0, "ExclusionDate", "INTEGER", null, false, 1))
                    _columnsExclusion.put("ExclusionAccion", p0.c_2.a_2(0, "ExclusionAccion", "INTEGER", null, true, 1))
                    _columnsExclusion.put("ExclusionEstado", p0.c_2.a_2(0, "ExclusionEstado", "INTEGER", null, true, 1))
                    _columnsExclusion.put("ExclusionImporte", p0.c_2.a_2(0, "ExclusionImporte", "TEXT", null, false, 1))
                    _columnsExclusion.put("ExclusionSubcategoriaId", p0.c_2.a_2(0, "ExclusionSubcategoriaId", "INTEGER", null, false, 1))
                    _columnsExclusion.put("ExclusionCuentaId", p0.c_2.a_2(0, "ExclusionCuentaId", "INTEGER", null, false, 1))
                    _columnsExclusion.put("ExclusionDescripcion", p0.c_2.a_2(0, "ExclusionDescripcion", "TEXT", null, false, 1))
                    _columnsExclusion.put("ExclusionTransfCuentaDestinoId", p0.c_2.a_2(0, "ExclusionTransfCuentaDestinoId", "INTEGER", null, false, 1))
                    _columnsExclusion.put("ExclusionTransfImporteDestino", p0.c_2.a_2(0, "ExclusionTransfImporteDestino", "TEXT", null, false, 1))
                    _columnsExclusion.put("TipoCambioImp", p0.c_2.a_2(0, "TipoCambioImp", "TEXT", null, false, 1))
                    _columnsExclusion.put("TipoCambioOperacion", p0.c_2.a_2(0, "TipoCambioOperacion", "INTEGER", null, true, 1))
                    _columnsExclusion.put("ExclusionHora", p0.c_2.a_2(0, "ExclusionHora", "INTEGER", null, false, 1))
                    val _foreignKeysExclusion: MutableSet<p0.c_2.b_2> = HashSet(1)
                    _foreignKeysExclusion.add(p0.c_2.b_2("MovimientoProgramado", "NO ACTION",
                            "NO ACTION", listOf("ExclusionMovimientoProgramadoId"),
                            listOf("MovimientoProgramadoId")))
                    val _indicesExclusion: MutableSet<p0.c_2.d_2> = HashSet(1)
                    _indicesExclusion.add(p0.c_2.d_2("index_MovimientoProgramadoExclusion_ExclusionMovimientoProgramadoId",
                            false, listOf("ExclusionMovimientoProgramadoId"), listOf("ASC")))
                    val _infoExclusion: p0.c_2 = p0.c_2("MovimientoProgramadoExclusion", _columnsExclusion, _foreignKeysExclusion, _indicesExclusion)
                    val _existingExclusion: p0.c_2 = p0.c_2.a(db, "MovimientoProgramadoExclusion")
                    if (!_infoExclusion.equals(_existingExclusion)) {
                        return n_2.b_2(false, ("MovimientoProgramadoExclusion(com.fentavo.expenless.Entidades.MovimientoProgramadoExclusion).\n"
                                + " Expected:\n" + _infoExclusion + "\n"
                                + " Found:\n" + _existingExclusion))
                    }
                    // This point is reached only when every table matched.
                    return n_2.b_2(true, null)
                }
            },
            "b2311df143565327f8bcfd8af2747e1a",
            "4d57bcd8d79007f6038d4e532f33eff8"
        )
        val _sqliteConfig = r0.c_2.b_2(config.a, config.b, _openCallback, false, false)
        val _helper: r0.c_2 = config.c.a(_sqliteConfig)
        // e() returns the helper without storing it in any field of this class.
        return _helper
    }

    /**
     * Lists every table that a(), and only a(), creates, all 23 in the same order. Both maps are
     * empty because the schema declares no views.
     */
    override fun d(): j_2 {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return j_2(this, _shadowTablesMap, _viewTables, "Cuenta", "Movimiento",
            "Categoria", "SubCategoria", "MovimientoProgramado", "Presupuesto", "PresupuestoGrupo",
            "PresupuestoItem", "Moneda", "Transferencia", "Frase", "Reconocimiento", "FraseDicha",
            "TipoCambio", "Etiqueta", "MovimientoEtiqueta", "MovimientoProgEtiqueta",
            "TarjetaCierre", "ReconocimientoItem", "ReconocimientoItemTemp", "Import",
            "MovimientoImport", "MovimientoProgramadoExclusion")
    }

    /**
     * Always returns a new empty list, whatever specs are passed in.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        val _migrations: MutableList<Any?> = ArrayList()
        return _migrations
    }

    /**
     * Always returns a new empty set.
     */
    override fun h(): MutableSet<Class<out A0.b_2>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out A0.b_2>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * There is one entry for each of the 22 interface types that the getters below return, each
     * mapped to an empty list. The keys are those interfaces, not the Impl classes.
     */
    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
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
        _typeConvertersMap.put(TagDaoContract::class.java, Collections.emptyList())
        _typeConvertersMap.put(TarjetaCierreDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReconocimientoDao2::class.java, Collections.emptyList())
        _typeConvertersMap.put(ReconciliationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(IdRemover::class.java, Collections.emptyList())
        _typeConvertersMap.put(ExclusionDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * The unlocked check is the fast path once the field is set. The recheck inside the lock makes
     * two threads racing on the first call build only one instance. Every getter locks this same
     * object, so first calls to different DAOs wait for each other. No code here sets a field back
     * to null, so the `!!` reads after a non-null check always see a value.
     */
    override fun getMovimientoEtiquetaDao(): CategoriaDaoContract {
        if (categoriaDao2 != null) {
            return categoriaDao2!!
        } else {
            synchronized(this) {
                if(categoriaDao2 == null) {
                    categoriaDao2 = CategoriaDao2_Impl(this)
                }
                return categoriaDao2!!
            }
        }
    }

    /**
     * This getter uses 0 as the second argument; getReconocimientoItemDao uses 1 and keeps its
     * result in exclusionDao.
     */
    override fun getCuentaDao(): CuentaDao {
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
     * The EtiquetaDao_Impl built here is stored in etiquetaDao and returned as EtiquetaDao.
     */
    override fun getImportDao(): EtiquetaDao {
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
     * The FraseDaoImpl built here is returned as FraseDao.
     */
    override fun getMovimientoDao(): FraseDao {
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
     * The FraseDichaDaoImpl built here is returned as FraseDichaDao.
     */
    override fun getMovimientoImportDao(): FraseDichaDao {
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
     * This getter is the only one that creates an IdRemoverImpl.
     */
    override fun getDataBackupDao(): IdRemover {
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
     * The MonedaDaoImpl built here is stored in monedaDao.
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
     * The TagDao_Impl built here is returned as TagDaoContract.
     */
    override fun getMovimientoProgramadoExclusionDao(): TagDaoContract {
        if (tagDao != null) {
            return tagDao!!
        } else {
            synchronized(this) {
                if(tagDao == null) {
                    tagDao = TagDao_Impl(this)
                }
                return tagDao!!
            }
        }
    }

    /**
     * The MovimientoDaoImpl built here is returned as MovimientoDao.
     */
    override fun getReconocimientoItemTempDao(): MovimientoDao {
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
     * The ReconocimientoLinkDaoImpl built here is returned as ReconocimientoLinkDao.
     */
    override fun getTarjetaDao(): ReconocimientoLinkDao {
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
     * The RecognitionItemDaoImpl built here is returned as ReconocimientoDao2.
     */
    override fun getRecognitionItemDao(): ReconocimientoDao2 {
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
     * This builds a second AccountDaoImpl, with 1 as its second argument, which stays separate
     * from the one in accountDao.
     */
    override fun getReconocimientoItemDao(): ExclusionDao {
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
     * The BudgetItemDaoImpl built here is returned as PresupuestoItemDao.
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
     * The ReconocimientoDaoImpl built here is returned as ReconocimientoDao.
     */
    override fun getPresupuestoGrupoDao(): ReconocimientoDao {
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
     * getReconocimientoDao.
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
     * The CategoriaDaoImpl built here is returned as CategoriaDao.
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
     * The SubCategoriaDaoImpl built here is returned as SubCategoriaDao.
     */
    override fun getMonedaDao(): SubCategoriaDao {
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

    /**
     * The TransferenciaDaoImpl built here is returned as TransferenciaDao.
     */
    override fun getMovimientoProgramadoDao(): TransferenciaDao {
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
     * The PresupuestoDaoImpl built here is returned as PresupuestoDao.
     */
    override fun getTarjetaCierreDao(): PresupuestoDao {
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
     * This builds MultiDaoImpl with 0, which stays separate from the instance built with 1 in
     * getTipoCambioDao.
     */
    override fun getReconocimientoDao(): ScheduledMovementDao {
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
     * The ReconocimientoItemTempDaoImpl built here is returned as ReconciliationDao.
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
     * The TarjetaCierreDaoImpl built here is returned as TarjetaCierreDao.
     */
    override fun getCardClosingDao(): TarjetaCierreDao {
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
