package app.accounts

import app.finance.dao.CardClosingRecord
import app.finance.dao.Cuenta
import app.movements.AccountSortComparator
import app.movements.BudgetSync
import app.movements.MovimientoHelper
import app.movements.RecognitionHelper
import app.movements.TransferSync
import R3.g_2
import Y2.e_2
import Y2.f_2
import scheduled.MovementQuery
import Z6.l_2
import Z6.m_2
import e.a_2
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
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
import com.fentavo.expenless.TiposDatos.DTTipoCambio
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap

object AccountUtils : a_2 {
    /**
     * Collapses each path to the shortest path it extends. Each sorted path is replaced by the
     * current representative when that representative is a strict prefix of it; otherwise it
     * becomes the new representative. For example, sorted [a], [a,b], [c] maps to a, a, c, giving
     * [a, c]. The first path is added twice (once here, once by the loop), and `distinct()`
     * removes the duplicate. Empty input is returned unchanged.
     */
    fun distinctPaths(paths: List<f_2>): List<f_2> {
        if (paths.isEmpty()) return paths

        val sortedPaths = paths.sortedWith(e_2())
        val result = mutableListOf<f_2>()
        val first = sortedPaths.first()
        result.add(first)

        var rep = first
        for (p in sortedPaths) {
            // mantener como representante aquel camino más corto (prefijo)
            if (!isPrefix(rep, p)) {
                rep = p
            }
            result.add(rep)
        }
        return result.distinct()
    }

    // solo comprueba que el resultado no sea nulo
    override fun b(o: Any?) {
        // Any other type throws `ClassCastException`.
        o as ActivityResult
    }

    /**
     * Runs only when no accounts exist; otherwise returns null without writing anything.
     */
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
            dtCuenta.cuentaColor = res.getResourceEntryName(R.color.verde)
            dtCuenta.cuentaIconoIsColorful = true
            dtCuenta.cuentaColorLight = res.getResourceEntryName(R.color.verde1)
            dtCuenta.cuentaIcono = res.getResourceEntryName(R.drawable.banco)
            dtCuenta.inicializarDatosTarjeta()

            val cuentaId =
                database.cuentaDao.insert(Cuenta(dtCuenta))
            // The DAO returns a `Long` row id; it is narrowed to `Int` for the DTO.
            dtCuenta.cuentaId = cuentaId.toInt()
            return dtCuenta
        } else return null
    }

    /**
     * Order matters: records that reference the account or its cards are removed or unlinked
     * first, and the account row is deleted last.
     */
    fun deleteAccountData(context: AppCompatActivity, cuenta: DTCuenta) {
        val db = FinanzasDataBase.getDatabase(context)

        // Eliminar transferencias
        val movimientosProgramados =
            db.movimientoProgramadoDao.getTransferenciasByCuenta(cuenta!!.cuentaId)
        for (movProg in movimientosProgramados) {
            TransferSync.deleteTransfer(context, movProg)
        }

        // eliminar categorias
        val categorias = db.categoriaDao.getByCuenta(cuenta.cuentaId)
        for (categoria in categorias) {
            db.categoriaDao.delete(categoria)
        }

        // eliminar subcategorias pagadas por otra cuenta
        val presupuestosPagados =
            db.presupuestoGrupoDao.getByCuenta(cuenta.cuentaId)

        for (presupuestoPagado in presupuestosPagados) {
            RecognitionHelper.removeRecognition(context, presupuestoPagado.id, false, null)
        }

        // Eliminar movimientos
        val movimientos =
            db.reconocimientoItemTempDao.getByCuentas(intArrayOf(cuenta.cuentaId))
        for (mov in movimientos) {
            MovimientoHelper.deleteMovimiento(
                db.reconocimientoItemTempDao,
                db.tarjetaDao,
                db.tipoCambioDao,
                db.movimientoProgramadoDao,
                db.dataBackupDao,
                mov
            )
        }

        // Eliminar los presupuestos que referencian ésta tarjeta
        val tarjetaCierres =
            db.tarjetaCierreDao.getByCuenta(cuenta.cuentaId)
        for (tc in tarjetaCierres) {
            BudgetSync.deleteBudget(context, tc.presupuestoId)
        }

        // Eliminar movimientos programados
        val recon = db.reconocimientoDao.getByCuenta(cuenta.cuentaId)
        for (mov in recon) {
            MovementQuery.deleteMovimientoProgramado(
                context,
                mov.movimientoProgramadoId,
                true
            )
        }

        // Eliminar cierres de tarjeta, desvinculando antes sus transferencias
        val tarjetas =
            db.subCategoriaDao.getByCuenta(cuenta.cuentaId)
        for (tc in tarjetas) {
            val transferenciasCierre =
                db.movimientoProgramadoDao.getByCierre(tc.tarjetaCierreId)
            for (mp in transferenciasCierre) {
                // Clears the link before the closing record is deleted, so no scheduled movement
                // is left pointing at a removed closing.
                mp.transferenciaCierreId = 0
                db.movimientoProgramadoDao.update(mp)
            }
            db.subCategoriaDao.delete(CardClosingRecord(tc))
        }

        // Ver las cuentas que se pagan con ésta
        val cuentaPagos =
            db.cuentaDao.getByCuentaPago(cuenta.cuentaId)
        for (c in cuentaPagos) {
            // Accounts paid by this one keep existing but lose auto-pay and the payment link.
            c.pagoAutomatico = false
            c.cuentaPagoId = null
            db.cuentaDao.update(c)
        }

        // Finalmente eliminar la cuenta
        db.cuentaDao.delete(Cuenta(cuenta))
    }

    /** Camina en DFS y compara IDs */
    fun findByPath(root: g_2, path: f_2): g_2? {
        val idsEnCamino = path.b.map { it.first }
        // An empty path yields null, not `root`.
        if (idsEnCamino.isEmpty()) return null

        var current: g_2 = root
        // `findChild` searches the whole subtree, not just direct children. It also matches the
        // node itself, so consecutive equal ids resolve to the same node.
        for (id in idsEnCamino) {
            val next = findChild(current, id) ?: return null
            current = next
        }
        return current
    }

    /**
     * Only `n_2` nodes are compared by id (`j`, falling back to `n`). Other kinds are either
     * searched through or end the search with null. The first match in depth-first child order
     * wins.
     */
    fun findChild(node: g_2, targetId: String): g_2? = when (node) {
        is g_2.n_2 -> if ((node.b.j ?: node.b.n ?: "") == targetId) node
        else findFirst(node.b.s.mapNotNull { it.c }, targetId)

        is g_2.o_2 -> findFirst(node.b.o.map { it.a_6 }, targetId)
        is g_2.c_2 -> null
        is g_2.b_2 -> findFirst(node.b.t, targetId)
        is g_2.p_2 -> null
        is g_2.f_2 -> findFirst(node.b.t, targetId)
        is g_2.d_2 -> findFirst(node.b.r, targetId)
        is g_2.j_2 -> findFirst(node.b.o, targetId)
        is g_2.g_3 -> null
        is g_2.m_2 -> null
        is g_2.i_2 -> null
        is g_2.e_2 -> null
        is g_2.h -> null
        is g_2.l_2 -> null
        is g_2.k_2 -> null
        is g_2.q_2 -> null
    }

    fun findFirst(nodes: Iterable<g_2>, targetId: String): g_2? {
        for (n in nodes) {
            val found = findChild(n, targetId)
            if (found != null) return found
        }
        return null
    }

    /** devuelve el DivStateLayout cuyo path coincide exactamente */
    fun findLayoutByPath(root: View, path: f_2): DivStateLayout? {
        // Non-container views cannot hold a `DivStateLayout`, so they end the search.
        if (root !is ViewGroup) return null

        if (root is DivStateLayout) {
            val divStateLayout = root
            // Pre-order check: an outer layout with a matching path wins over any nested match.
            if (divStateLayout.path?.a() == path.a()) {
                return divStateLayout
            }
        }

        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i) ?: throw IndexOutOfBoundsException()
            val hit = (findLayoutByPath(
                child
                , path
            )
                    )
            if (hit != null) return hit
        }
        return null
    }

    fun loadAccountsFromCloud(defaultEmail: String?, listener: OnCompleteListener<QuerySnapshot>) {
        val db = FirebaseFirestore.getInstance()
        val cuentasRef =
            db.collection("usuarios").document(defaultEmail!!).collection("cuentas")
        cuentasRef.get().addOnCompleteListener(listener)
    }

    fun getDefaultAccount(
        context: Context,
        shPr: SharedPreferences
    ): DTCuenta? {
        // 0 means no default is stored.
        val cuentaDefecto = shPr.getInt("CuentaDefecto", 0)

        return if (cuentaDefecto != 0) {
            FinanzasDataBase.getDatabase(context).cuentaDao.getById(
                cuentaDefecto
            )
                ?: if (FinanzasDataBase.getDatabase(context).cuentaDao.getList().size > 0) {
                    FinanzasDataBase.getDatabase(context).cuentaDao.getList()
                        .get(0)
                } else {
                    null
                }
        } else {
            if (FinanzasDataBase.getDatabase(context).cuentaDao.getList().size > 0) {
                FinanzasDataBase.getDatabase(context).cuentaDao.getList().get(0)
            } else {
                null
            }
        }
    }

    fun getTotalBalance(
        context: Context,
        cuentaIds: IntArray,
        convertirMoneda: Boolean,
        tipoCambios: HashMap<Int, DTTipoCambio>
    ): BigDecimal {
        var saldoTotal = BigDecimal.ZERO
        val cuentas =
            FinanzasDataBase.getDatabase(context).cuentaDao.getByIds(
                cuentaIds
            )


        for (cuenta in cuentas) {
            var saldoIni: BigDecimal?
            if (convertirMoneda) {
                // Rates are keyed by account id. A missing rate leaves the initial balance
                // unconverted. For example, 100 with rate 0.5 adds 50.
                val tipoCambio = tipoCambios[cuenta.cuentaId]

                saldoIni = if (tipoCambio != null) {
                    cuenta.saldoIni.multiply(tipoCambio.tipoCambioImp)
                } else {
                    cuenta.saldoIni
                }
            } else {
                saldoIni = cuenta.saldoIni
            }
            saldoTotal = saldoTotal.add(saldoIni)
        }

        // Obtener el total de todos los movimientos de las cuentas seleccionadas
        val totalMovimiento = MovimientoHelper.sumWithConversion(
            0, context,
            tipoCambios, FinanzasDataBase.getDatabase(context).reconocimientoItemTempDao
                .getForBalance(cuentaIds), convertirMoneda
        )
        // Movements of the same accounts are added after the initial balances, using the same
        // conversion flag and rates.
        saldoTotal = saldoTotal.add(totalMovimiento.movimientoImporte)
        return saldoTotal
    }

    /**
     * A strict prefix must have the same `a`, a shorter `b`, and matching leading elements. Equal
     * paths are not prefixes of each other, so a duplicate becomes its own representative and is
     * merged by `distinct()`.
     */
    private fun isPrefix(prefix: f_2, full: f_2): Boolean =
        prefix.a == full.a &&
                prefix.b.size < full.b.size &&
                prefix.b.indices.all { prefix.b[it] == full.b[it] }

    fun hasWideChars(s: String?): Boolean {
        if (s == null) return false
        for (i in s.indices) {
            // Any UTF-16 unit above 0xFF cannot be encoded in ISO-8859-1. Null counts as having no
            // wide chars.
            if (s[i].code > 0xFF) return true
        }
        return false
    }

    fun writeLatin1(str: String, s: m_2) {
        // Characters outside Latin-1 are replaced, not rejected, by `toByteArray`. Check
        // `hasWideChars` first to avoid losing them.
        s.write(str.toByteArray(charset("ISO-8859-1")))
    }

    fun writeUtf16Le(str: String, w: l_2) {
        // UTF-16LE writes two bytes per char and no byte-order mark.
        w.write(str.toByteArray(charset("UTF-16LE")))
    }

    fun filterKeys(
        coll: Map<String, i0.e_2?>,
        predicate: (String) -> Boolean
    ): ArrayList<String> {

        return coll
            .filter { !it.value?.b!! && !it.value!!.c }
            .keys
            .filterTo(ArrayList()) { predicate(it) }
    }

    fun importAccounts(context: Context, task: Task<QuerySnapshot?>) {
        val cuentas: MutableList<DTCuenta> = ArrayList<DTCuenta>()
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

        // All documents are parsed before any database write. A missing required field throws and
        // aborts the whole import without partial inserts.
        for (d in task.result!!) {
            // Only documents with `CuentaNombre` are treated as accounts.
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
                cuentaFechaCierre =
                    (d.data["CuentaFechaCierre"] as Long?)!!.toInt()
                cuentaFechaPago = (d.data["CuentaFechaPago"] as Long?)!!.toInt()
                cuentaCuentaPagoFSId = null
                if (d.data["CuentaCuentaPagoFSId"] != null) {
                    cuentaCuentaPagoFSId =
                        d.data["CuentaCuentaPagoFSId"] as String?
                }
                cuentaTipoCambioFSId = null
                if (d.data["CuentaTipoCambioFSId"] != null) {
                    cuentaTipoCambioFSId =
                        d.data["CuentaTipoCambioFSId"] as String?
                }
                cuentaLimiteCredito =
                    (BigDecimal(
                        (d.data["CuentaLimiteCredito"] as String?)!!
                    ))
                cuentaPagoAutomatico = (d.data["CuentaPagoAutomatico"] as Boolean?)!!

                cuentaTarjetaCreacion = null
                if (d.data["CuentaTarjetaCreacion"] != null) {
                    cuentaTarjetaCreacion =
                        (d.data["CuentaTarjetaCreacion"] as Timestamp?)!!.toDate()
                }

                // Optional fields default to order 0, balance not hidden, and no card creation
                // date.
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

                dtCuenta.cuentaIconoIsColorful = cuentaIconoIsColorful
                dtCuenta.cuentaIcono = cuentaIcono
                dtCuenta.cuentaColor = cuentaColor
                dtCuenta.cuentaColorLight = cuentaColorLight

                dtCuenta.cuentaSaldoIni = cuentaSaldoIni

                dtCuenta.cuentaEsTarjeta = cuentaEsTarjeta
                dtCuenta.cuentaFechaCierre = cuentaFechaCierre
                dtCuenta.cuentaFechaPago = cuentaFechaPago
                dtCuenta.cuentaPagoFSId = cuentaCuentaPagoFSId
                dtCuenta.cuentaTipoCambioFSId = cuentaTipoCambioFSId

                dtCuenta.cuentaLimiteCredito = cuentaLimiteCredito
                dtCuenta.cuentaPagoAutomatico = cuentaPagoAutomatico
                dtCuenta.cuentaTarjetaCreacion = cuentaTarjetaCreacion
                dtCuenta.cuentaOrden = cuentaOrden
                dtCuenta.cuentaSaldo = BigDecimal(0)
                dtCuenta.cuentaOcultarSaldo = cuentaOcultarSaldo

                cuentas.add(dtCuenta)
            }
        }


        // cuentas
        Collections.sort(cuentas, AccountSortComparator())

        var cuentaPago: DTCuenta?
        var moneda: DTMoneda?

        for (cuenta in cuentas) {
            val cuentaEx =
                FinanzasDataBase.getDatabase(context).cuentaDao.getByFSId(
                    cuenta.cuentaFSId
                )
            moneda =
                FinanzasDataBase.getDatabase(context).presupuestoItemDao.getByFSId(
                    cuenta.cuentaMonedaFSId
                )
            cuentaPago = null
            // The payer is looked up among accounts already in the local database. A payer that is
            // inserted later in this same loop is not found yet, so the link stays unset.
            if (cuenta.cuentaPagoFSId != null && cuenta.cuentaPagoFSId.compareTo("") != 0) {
                cuentaPago =
                    FinanzasDataBase.getDatabase(context).cuentaDao.getByFSId(
                        cuenta.cuentaPagoFSId
                    )
            }

            // The local exchange-rate id is not carried over; only the cloud id
            // (`cuentaTipoCambioFSId`) is kept.
            cuenta.cuentaTipoCambioId = null

            cuenta.cuentaEstado = 2

            if (cuentaPago != null) {
                cuenta.cuentaCuentaPagoId = cuentaPago.cuentaId
            }
            // The currency is resolved by cloud id first, then by the imported numeric id, then
            // the default currency.
            if (moneda != null) {
                cuenta.cuentaMonedaId = moneda.monedaId
            }
            else {
                val m =
                    FinanzasDataBase.getDatabase(context).presupuestoItemDao.getById(
                        cuenta.cuentaMonedaId
                    )
                if (m == null) {
                    cuenta.cuentaMonedaId = FinanzasDataBase.getDatabase(context).presupuestoItemDao
                        .getDefault().monedaId
                } else {
                    cuenta.cuentaMonedaId = m.monedaId
                }
            }

            if (cuentaEx == null) {
                val cuentaParaInsertar = Cuenta(cuenta)
                val monedaExiste = FinanzasDataBase.getDatabase(context).presupuestoItemDao
                    .getById(cuentaParaInsertar.monedaId)
                // Rechecks the currency on the entity copy and falls back to the default before
                // insert.
                if (monedaExiste == null) {
                    cuentaParaInsertar.monedaId =
                        FinanzasDataBase.getDatabase(context).presupuestoItemDao.getDefault().monedaId
                }
                FinanzasDataBase.getDatabase(context).cuentaDao.insert(
                    cuentaParaInsertar
                )
            } else {
                // Reuses the existing local id so the update targets the row matched by cloud id.
                cuenta.cuentaId = cuentaEx.cuentaId
                FinanzasDataBase.getDatabase(context).cuentaDao.update(Cuenta(cuenta))
            }
        }
    }
}
