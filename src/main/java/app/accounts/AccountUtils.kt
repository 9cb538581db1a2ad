/*
 * Manages the local store of accounts. It seeds a starting cash account in an empty database,
 * deletes an account along with every record tied to it, picks the default account, and totals
 * balances with optional exchange-rate conversion. loadAccountsFromCloud fetches accounts from
 * Firestore under usuarios/{email}/cuentas. The completed query task can be handed to
 * importAccounts, which parses each document, resolves the payer account and currency against the
 * local database, and inserts or updates rows keyed by the Firestore id. Three small helpers test
 * strings and write them as Latin-1 or UTF-16LE bytes to a LittleEndianOutput.
 */
package app.accounts

import app.finance.dao.Cuenta
import app.finance.dao.PresupuestoRow
import app.finance.dao.TipoCambioEntity
import app.finance.dao.TransferenciaRow
import app.movements.AccountSortComparator
import app.movements.BudgetSync
import app.movements.MovimientoHelper
import app.movements.RecognitionHelper
import app.movements.TransferSync
import scheduled.MovementQuery
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.fentavo.expenless.R
import com.fentavo.expenless.Auxiliares.FinanzasDataBase
import com.fentavo.expenless.TiposDatos.DTCuenta
import com.fentavo.expenless.TiposDatos.DTMoneda
import com.fentavo.expenless.TiposDatos.DTMovimiento
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado
import com.fentavo.expenless.TiposDatos.DTReconocimiento
import com.fentavo.expenless.TiposDatos.DTTransferencia
import com.fentavo.expenless.TiposDatos.DTTipoCambio
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import org.apache.poi.util.LittleEndianOutput

object AccountUtils : ActivityResultCallback<Any?> {
    // solo comprueba que el resultado no sea nulo
    override fun onActivityResult(o: Any?) {
        // The cast throws if the value is null or is not an ActivityResult. Otherwise the value is
        // discarded and no result is acted on.
        o as ActivityResult
    }

    /**
     * Inserts a single cash account only when the account table is empty, and returns it with its
     * new id. If any account already exists, it inserts nothing and returns null, so repeated
     * calls add at most one account.
     */
    @JvmStatic
    fun createDefaultAccount(context: ContextWrapper): DTCuenta? {
        val database = FinanzasDataBase.getDatabase(context)
        if (database.cuentaDao.getAll().size == 0) {
            val res = context.resources
            val dtCuenta = DTCuenta()
            dtCuenta.cuentaSaldoIni = BigDecimal.ZERO
            dtCuenta.cuentaNombre = res.getString(R.string.efectivo)
            dtCuenta.cuentaDescripcion = res.getString(R.string.efectivo)
            dtCuenta.cuentaMonedaId = 74
            dtCuenta.cuentaMonedaSimbolo = "US$"
            // Colors and the icon are stored as resource entry names (strings), not numeric
            // resource ids, which can change between builds.
            dtCuenta.cuentaColor = res.getResourceEntryName(R.color.verde)
            dtCuenta.isCuentaIconoIsColorful = true
            dtCuenta.cuentaColorLight = res.getResourceEntryName(R.color.verde1)
            dtCuenta.cuentaIcono = res.getResourceEntryName(R.drawable.banco)
            dtCuenta.inicializarDatosTarjeta()

            val cuentaId =
                database.cuentaDao.insert(Cuenta(dtCuenta))
            // insert returns the new row id as a Long. It is narrowed to Int so the returned
            // object carries the id the database assigned.
            dtCuenta.cuentaId = cuentaId.toInt()
            return dtCuenta
        } else return null
    }

    /**
     * Removes an account and every kind of record that refers to it, each through its own helper
     * or DAO. Every dependent lookup uses the account id, and the account row itself is deleted
     * only at the very end.
     */
    @JvmStatic
    fun deleteAccountData(context: AppCompatActivity, cuenta: DTCuenta) {
        val db = FinanzasDataBase.getDatabase(context)

        // Eliminar transferencias
        val movimientosProgramados =
            db.transferenciaDao.findTransferenciasByCierre(cuenta!!.cuentaId)
        for (movProg in movimientosProgramados as List<DTTransferencia>) {
            TransferSync.deleteTransfer(context, movProg)
        }

        // eliminar categorias
        val categorias = db.tipoCambioDao.getByCuentaId(cuenta.cuentaId)
        for (categoria in categorias as List<DTTipoCambio>) {
            db.tipoCambioDao.deleteTipoCambio(TipoCambioEntity(categoria))
        }

        // eliminar subcategorias pagadas por otra cuenta
        val presupuestosPagados =
            db.reconocimientoDao.listByCuenta(cuenta.cuentaId)

        for (presupuestoPagado in presupuestosPagados as List<DTReconocimiento>) {
            RecognitionHelper.removeRecognition(context, presupuestoPagado.reconocimientoId, false, null)
        }

        // Eliminar movimientos
        val movimientos =
            db.movimientoDao.listByCuentas(intArrayOf(cuenta.cuentaId))
        for (mov in movimientos as List<DTMovimiento>) {
            MovimientoHelper.deleteMovimiento(
                db.movimientoDao,
                db.reconocimientoLinkDao,
                db.reconocimientoDao2,
                db.transferenciaDao,
                db.idRemover,
                mov
            )
        }

        // Eliminar los presupuestos que referencian ésta tarjeta
        val tarjetaCierres =
            db.presupuestoDao.findPresupuestosByGranularidad(cuenta.cuentaId)
        for (tc in tarjetaCierres as List<PresupuestoRow>) {
            BudgetSync.deleteBudget(context, tc.presupuestoId)
        }

        // Eliminar movimientos programados
        val recon = db.scheduledMovementDao.getByCuentaId(cuenta.cuentaId)
        for (mov in recon as List<DTMovimientoProgramado>) {
            MovementQuery.deleteMovimientoProgramado(
                context,
                mov.movimientoProgramadoId,
                true
            )
        }

        // Eliminar cierres de tarjeta, desvinculando antes sus transferencias
        val tarjetas =
            db.tarjetaCierreDao.getByCuentaId(cuenta.cuentaId)
        // Each card closing's transfers have transferenciaCierreId reset to 0 and are saved before
        // the closing row is deleted. This way no transfer keeps the id of a removed closing; 0 is
        // the value used here for "no closing".
        for (tc in tarjetas) {
            val transferenciasCierre =
                db.transferenciaDao.findTransferenciasByCuenta(tc.tarjetaCierreId)
            for (mp in transferenciasCierre as List<TransferenciaRow>) {
                mp.transferenciaCierreId = 0
                db.transferenciaDao.updateTransferencia(mp)
            }
            db.tarjetaCierreDao.deleteById(tc.tarjetaCierreId)
        }

        // Ver las cuentas que se pagan con ésta
        val cuentaPagos =
            (db.cuentaDao.getAll() as List<DTCuenta>).filter { it.cuentaCuentaPagoId == cuenta.cuentaId }.map { Cuenta(it) }
        // Accounts paid from the one being removed lose both their payer link and automatic
        // payment. None is left pointing at a deleted id with pagoAutomatico still on.
        for (c in cuentaPagos) {
            c.pagoAutomatico = false
            c.cuentaPagoId = null
            db.cuentaDao.update(c)
        }

        // Finalmente eliminar la cuenta
        db.cuentaDao.delete(Cuenta(cuenta))
    }

    /**
     * Starts an asynchronous Firestore read of every document in the user's cuentas subcollection
     * and returns at once. The listener receives the completed task, whose result is what
     * importAccounts parses. A null email throws before any request is made.
     */
    @JvmStatic
    fun loadAccountsFromCloud(defaultEmail: String?, listener: OnCompleteListener<QuerySnapshot>) {
        val db = FirebaseFirestore.getInstance()
        val cuentasRef =
            db.collection("usuarios").document(defaultEmail!!).collection("cuentas")
        cuentasRef.get().addOnCompleteListener(listener)
    }

    /**
     * Returns the account whose id is stored under CuentaDefecto, where 0 or a missing key means
     * none was chosen. If the id is unset or no longer found, it falls back to the first account
     * listDt returns, and returns null only when there are no accounts. Example: CuentaDefecto = 5
     * with account 5 deleted, and listDt giving accounts 3 and 7, returns account 3.
     */
    @JvmStatic
    fun getDefaultAccount(
        context: Context,
        shPr: SharedPreferences
    ): DTCuenta? {
        val cuentaDefecto = shPr.getInt("CuentaDefecto", 0)

        return if (cuentaDefecto != 0) {
            FinanzasDataBase.getDatabase(context).cuentaDao.getDtById(
                cuentaDefecto
            )
                ?: if (FinanzasDataBase.getDatabase(context).cuentaDao.listDt().size > 0) {
                    FinanzasDataBase.getDatabase(context).cuentaDao.listDt()
                        .get(0) as DTCuenta
                } else {
                    null
                }
        } else {
            if (FinanzasDataBase.getDatabase(context).cuentaDao.listDt().size > 0) {
                FinanzasDataBase.getDatabase(context).cuentaDao.listDt().get(0) as DTCuenta
            } else {
                null
            }
        }
    }

    /**
     * Sums the opening balances of the given accounts, then adds the total of all their movements.
     * When convertirMoneda is true, each opening balance is multiplied by the rate stored under
     * that account's id in tipoCambios. An account without an entry, or a null map, keeps its
     * balance unconverted. Example: A opens at 100 with rate 0.5 and B at 20 with no entry, giving
     * 50 + 20 = 70 before movements are added.
     */
    @JvmStatic
    fun getTotalBalance(
        context: Context,
        cuentaIds: IntArray,
        convertirMoneda: Boolean,
        tipoCambios: HashMap<Int, DTTipoCambio>?
    ): BigDecimal {
        var saldoTotal = BigDecimal.ZERO
        val cuentas =
            FinanzasDataBase.getDatabase(context).cuentaDao.getByIds(
                cuentaIds
            )


        for (cuenta in (cuentas as List<DTCuenta>).map { Cuenta(it) }) {
            var saldoIni: BigDecimal?
            if (convertirMoneda) {
                val tipoCambio = tipoCambios?.get(cuenta.cuentaId)

                saldoIni = if (tipoCambio != null) {
                    cuenta.saldoIni.multiply(tipoCambio.tipoCambioImp)
                } else {
                    cuenta.saldoIni
                }
            } else {
                saldoIni = cuenta.saldoIni
            }
            // BigDecimal is immutable and add returns a new value, so the running sum must be
            // reassigned on each pass.
            saldoTotal = saldoTotal.add(saldoIni)
        }

        // Obtener el total de todos los movimientos de las cuentas seleccionadas
        val totalMovimiento = MovimientoHelper.sumWithConversion(
            0, context,
            tipoCambios, FinanzasDataBase.getDatabase(context).movimientoDao
                .listByCuentas(cuentaIds) as List<DTMovimiento>, convertirMoneda
        )
        // The movement total is the movimientoImporte of the object returned by sumWithConversion,
        // which was called with the same flag and rate map as the opening balances.
        saldoTotal = saldoTotal.add(totalMovimiento.movimientoImporte)
        return saldoTotal
    }

    /**
     * Returns true when any character lies above 0xFF and so cannot be represented in ISO-8859-1.
     * Null and empty strings give false. Example: "café" is false since é is 0xE9, while "€" at
     * 0x20AC is true.
     */
    fun hasWideChars(s: String?): Boolean {
        if (s == null) return false
        for (i in s.indices) {
            if (s[i].code > 0xFF) return true
        }
        return false
    }

    /**
     * Writes one byte per character with no length prefix. Characters above 0xFF become the
     * charset's replacement byte, and hasWideChars reports beforehand whether that would happen.
     */
    fun writeLatin1(str: String, s: LittleEndianOutput) {
        s.write(str.toByteArray(charset("ISO-8859-1")))
    }

    /**
     * Writes two bytes per UTF-16 code unit, low byte first, with no byte-order mark and no length
     * prefix; "ab" becomes four bytes.
     */
    fun writeUtf16Le(str: String, w: LittleEndianOutput) {
        w.write(str.toByteArray(charset("UTF-16LE")))
    }

    /**
     * Works in two passes. First, every document holding CuentaNombre is parsed into a DTCuenta
     * and documents without it are skipped. Then the list is sorted, and each account is written
     * locally: updated when a row with the same Firestore id exists, inserted otherwise. Reading
     * task.result on a failed task throws, and so does a missing required field.
     */
    @JvmStatic
    fun importAccounts(context: Context, task: Task<QuerySnapshot?>) {
        // All documents are parsed into this list before any database write, so a malformed
        // document throws before anything is stored.
        val cuentas: MutableList<DTCuenta> = ArrayList<DTCuenta>()
        // These variables are reassigned for every document. Optional ones are reset to their
        // defaults inside the loop, so no value carries over from the previous document.
        var firestoreId: String
        var cuentaNombre: String?
        var cuentaDescripcion: String?
        var cuentaMonedaDescripcion: String?
        var cuentaMonedaId: Int
        var cuentaMonedaFSId: String?
        var cuentaMonedaSimbolo: String?
        var cuentaIconoIsColorful: Boolean
        var cuentaIcono: String?
        var cuentaColor: String?
        var cuentaColorLight: String?
        var cuentaSaldoIni: BigDecimal
        var cuentaEsTarjeta: Boolean
        var cuentaFechaCierre: Int
        var cuentaFechaPago: Int
        var cuentaCuentaPagoFSId: String?
        var cuentaTipoCambioFSId: String?
        var cuentaLimiteCredito: BigDecimal
        var cuentaPagoAutomatico: Boolean
        var cuentaTarjetaCreacion: Date?
        var cuentaOrden: Int
        var cuentaOcultarSaldo: Boolean

        for (d in task.result!!) {
            if (d.data.containsKey("CuentaNombre")) {
                firestoreId = d.id
                cuentaNombre = d.data["CuentaNombre"] as String?
                cuentaDescripcion = d.data["CuentaDescripcion"] as String?
                cuentaMonedaDescripcion = d.data["CuentaMonedaDescripcion"] as String?
                cuentaMonedaId = (d.data["CuentaMonedaId"] as Long?)!!.toInt()
                cuentaMonedaFSId = d.data["CuentaMonedaFSId"] as String?
                cuentaMonedaSimbolo = d.data["CuentaMonedaSimbolo"] as String?

                // Icon
                cuentaIconoIsColorful = (d.data["CuentaIconoIsColorful"] as Boolean?)!!
                cuentaIcono = d.data["CuentaIcono"] as String?
                cuentaColor = d.data["CuentaColor"] as String?
                cuentaColorLight = d.data["CuentaColorLight"] as String?

                cuentaSaldoIni =
                    (BigDecimal((d.data["CuentaSaldoIni"] as String?)))

                // Detail
                cuentaEsTarjeta = (d.data["CuentaEsTarjeta"] as Boolean?)!!
                // Firestore returns whole numbers as Long. toInt keeps only the low 32 bits, and a
                // missing required field fails at !! with a NullPointerException.
                cuentaFechaCierre =
                    (d.data["CuentaFechaCierre"] as Long?)!!.toInt()
                cuentaFechaPago = (d.data["CuentaFechaPago"] as Long?)!!.toInt()
                cuentaCuentaPagoFSId = null
                // The payer and exchange-rate links are optional and stay null when absent. They
                // hold Firestore ids; only the payer is resolved to a local id in the second pass.
                if (d.data["CuentaCuentaPagoFSId"] != null) {
                    cuentaCuentaPagoFSId =
                        d.data["CuentaCuentaPagoFSId"] as String?
                }
                cuentaTipoCambioFSId = null
                if (d.data["CuentaTipoCambioFSId"] != null) {
                    cuentaTipoCambioFSId =
                        d.data["CuentaTipoCambioFSId"] as String?
                }
                // Money amounts such as CuentaSaldoIni and CuentaLimiteCredito are stored as
                // strings and parsed into exact BigDecimal values. A missing value throws
                // NullPointerException and a non-numeric one throws NumberFormatException.
                cuentaLimiteCredito =
                    (BigDecimal(
                        (d.data["CuentaLimiteCredito"] as String?)!!
                    ))
                cuentaPagoAutomatico = (d.data["CuentaPagoAutomatico"] as Boolean?)!!

                // The creation date is stored as a Firestore Timestamp and converted to
                // java.util.Date. It stays null when the field is absent.
                cuentaTarjetaCreacion = null
                if (d.data["CuentaTarjetaCreacion"] != null) {
                    cuentaTarjetaCreacion =
                        (d.data["CuentaTarjetaCreacion"] as Timestamp?)!!.toDate()
                }

                // Documents without CuentaOrden or CuentaOcultarSaldo get 0 and false.
                cuentaOrden = 0
                if (d.data["CuentaOrden"] != null) {
                    cuentaOrden = (d.data["CuentaOrden"] as Long?)!!.toInt()
                }

                cuentaOcultarSaldo = false
                if (d.data["CuentaOcultarSaldo"] != null) {
                    cuentaOcultarSaldo = (d.data["CuentaOcultarSaldo"] as Boolean?)!!
                }

                val dtCuenta = DTCuenta()

                dtCuenta.cuentaFSId = firestoreId
                dtCuenta.cuentaNombre = cuentaNombre
                dtCuenta.cuentaDescripcion = cuentaDescripcion
                dtCuenta.cuentaMonedaSimbolo = cuentaMonedaSimbolo
                dtCuenta.cuentaMonedaDescripcion = cuentaMonedaDescripcion
                dtCuenta.cuentaMonedaId = cuentaMonedaId
                dtCuenta.cuentaMonedaFSId = cuentaMonedaFSId

                dtCuenta.isCuentaIconoIsColorful = cuentaIconoIsColorful
                dtCuenta.cuentaIcono = cuentaIcono
                dtCuenta.cuentaColor = cuentaColor
                dtCuenta.cuentaColorLight = cuentaColorLight

                dtCuenta.cuentaSaldoIni = cuentaSaldoIni

                dtCuenta.isCuentaEsTarjeta = cuentaEsTarjeta
                dtCuenta.cuentaFechaCierre = cuentaFechaCierre
                dtCuenta.cuentaFechaPago = cuentaFechaPago
                dtCuenta.cuentaPagoFSId = cuentaCuentaPagoFSId
                dtCuenta.cuentaTipoCambioFSId = cuentaTipoCambioFSId

                dtCuenta.cuentaLimiteCredito = cuentaLimiteCredito
                dtCuenta.cuentaPagoAutomatico = cuentaPagoAutomatico
                dtCuenta.cuentaTarjetaCreacion = cuentaTarjetaCreacion
                dtCuenta.cuentaOrden = cuentaOrden
                // The running balance is not imported; it starts at zero.
                dtCuenta.cuentaSaldo = BigDecimal(0)
                dtCuenta.isCuentaOcultarSaldo = cuentaOcultarSaldo

                cuentas.add(dtCuenta)
            }
        }


        // cuentas
        Collections.sort(cuentas, AccountSortComparator())

        var cuentaPago: DTCuenta?
        var moneda: DTMoneda?

        for (cuenta in cuentas) {
            // Matching on the Firestore id lets a repeated import update the same local row
            // instead of adding a duplicate.
            val cuentaEx =
                FinanzasDataBase.getDatabase(context).cuentaDao.getDtByFsId(
                    cuenta.cuentaFSId
                )
            moneda =
                FinanzasDataBase.getDatabase(context).currencyDao.getCurrencyByFsId(
                    cuenta.cuentaMonedaFSId
                )
            cuentaPago = null
            // An empty payer id counts as none. Each payer lookup reads the local database as it
            // stands at that moment, so a payer inserted later in this loop is not found yet. The
            // order set by AccountSortComparator therefore decides which payers resolve.
            if (cuenta.cuentaPagoFSId != null && cuenta.cuentaPagoFSId.compareTo("") != 0) {
                cuentaPago =
                    FinanzasDataBase.getDatabase(context).cuentaDao.getDtByFsId(
                        cuenta.cuentaPagoFSId
                    )
            }

            // The exchange-rate link is cleared rather than resolved, and every imported account
            // gets cuentaEstado 2.
            cuenta.cuentaTipoCambioId = null

            cuenta.cuentaEstado = 2

            // When no payer is found, cuentaCuentaPagoId is left as the new DTCuenta had it.
            if (cuentaPago != null) {
                cuenta.cuentaCuentaPagoId = cuentaPago.cuentaId
            }
            // Currency is resolved in three steps: by Firestore id, then by the imported numeric
            // id, then the database's default currency. The stored id therefore comes from the
            // local currency table, not straight from the document.
            if (moneda != null) {
                cuenta.cuentaMonedaId = moneda.monedaId
            }
            else {
                val m =
                    FinanzasDataBase.getDatabase(context).currencyDao.getCurrencyById(
                        cuenta.cuentaMonedaId
                    )
                if (m == null) {
                    cuenta.cuentaMonedaId = FinanzasDataBase.getDatabase(context).currencyDao
                        .getDefaultCurrency().monedaId
                } else {
                    cuenta.cuentaMonedaId = m.monedaId
                }
            }

            if (cuentaEx == null) {
                val cuentaParaInsertar = Cuenta(cuenta)
                val monedaExiste = FinanzasDataBase.getDatabase(context).currencyDao
                    .getCurrencyById(cuentaParaInsertar.monedaId)
                // Currency existence is checked again on the Cuenta built for insertion, falling
                // back to the default currency before the row is written.
                if (monedaExiste == null) {
                    cuentaParaInsertar.monedaId =
                        FinanzasDataBase.getDatabase(context).currencyDao.getDefaultCurrency().monedaId
                }
                FinanzasDataBase.getDatabase(context).cuentaDao.insert(
                    cuentaParaInsertar
                )
            } else {
                // The local id is carried over so the update targets the existing row. Every
                // imported field then overwrites the local values, including the zeroed running
                // balance.
                cuenta.cuentaId = cuentaEx.cuentaId
                FinanzasDataBase.getDatabase(context).cuentaDao.update(Cuenta(cuenta))
            }
        }
    }
}
