/*
 * Keeps transfers and exchange rates in step between the local database and the user's Firestore
 * documents. deleteTransfer and saveExchangeRate change local rows. saveExchangeRate also pushes
 * the rate to usuarios/{uid}/tipocambio in one batch when AccessChecker.isPremium() holds.
 * getExchangeRates reads local rates against the main account's currency. fetchTransfers starts an
 * asynchronous query on the transferencias collection, and importExchangeRates and importTransfers
 * take a completed query task and upsert each document locally by its Firestore id. Both imports
 * resolve Firestore account ids to local accounts, so those accounts must already exist locally
 * for a rate or transfer to be kept.
 */
package app.movements;

import access.AccessChecker;

import firestore.FieldMapBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTResumenTipoCambio;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import app.finance.dao.MovimientoData;
import app.finance.dao.TipoCambioDao;
import app.finance.dao.TipoCambioEntity;
import app.finance.dao.TransferenciaRow;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers with no fields of their own; the methods that touch local data fetch it through
 * FinanzasDataBase.getDatabase on each call.
 */
public final class TransferSync {
    /**
     * Removes the transfer row and then the two movements it points to, by their local ids, in
     * three separate DAO calls. The DTO must therefore carry the movement ids, as importTransfers
     * sets them through setMovimientoOrigenId and setMovimientoDestinoId.
     */
    public static void deleteTransfer(AppCompatActivity activity, DTTransferencia transferencia) {
        FinanzasDataBase databaseMF = FinanzasDataBase.getDatabase(activity);
        databaseMF.getTransferenciaDao().deleteTransferencia(transferencia.getTransferenciaId());
        databaseMF.getMovimientoDao().deleteById(transferencia.getMovimientoOrigenId());
        databaseMF.getMovimientoDao().deleteById(transferencia.getMovimientoDestinoId());
    }


    //Metodo que verifica si es necesari insertar o actualizar el tipo de cambio y luego lo hace.
    public static void saveExchangeRate(Context context, String currentUserFSId, DTCuenta cuentaOrigen, DTCuenta cuentaDestino) {
        // The existing rate is looked up by the currency ids of the two accounts, not by their
        // account ids. In both branches the amount comes from
        // cuentaOrigen.getCuentaTipoCambioImp().
        FinanzasDataBase databaseMF = FinanzasDataBase.getDatabase(context);
        DTTipoCambio tipoCambio = databaseMF.getTipoCambioDao().getByCuentas(cuentaOrigen.getCuentaMonedaId(), cuentaDestino.getCuentaMonedaId());

        // Starts as update; only the insert branch switches it to 1, and the Firestore step below
        // uses it to decide whether a new document id is needed.
        int operacion = 2; //1 Insert - 2 Update
        if (tipoCambio != null) {
            //update
            tipoCambio.setTipoCambioImp(new BigDecimal(cuentaOrigen.getCuentaTipoCambioImp()));
            // Only the amount changes on update; the entity is rebuilt from the DTO and its id
            // copied so the DAO update targets the row that was found.
            TipoCambioEntity tipoCambioParse = new TipoCambioEntity(tipoCambio);
            tipoCambioParse.id = tipoCambio.getTipoCambioId();
            databaseMF.getTipoCambioDao().updateTipoCambio(tipoCambioParse);
        } else {
            //insert
            TipoCambioEntity tipoCambioParse  = new TipoCambioEntity();
            // A new row records the two account ids, operation 2 and the origin account's rate as
            // its amount.
            tipoCambioParse.cuentaIdOrigen = cuentaOrigen.getCuentaId();
            tipoCambioParse.cuentaIdDestino = cuentaDestino.getCuentaId();
            tipoCambioParse.operacion = 2;
            tipoCambioParse.importe = new BigDecimal(cuentaOrigen.getCuentaTipoCambioImp());
            // The DTO is built before the insert, so its id is filled afterwards from the returned
            // row id, narrowed from long to int.
            tipoCambio = new DTTipoCambio(tipoCambioParse);
            long id = databaseMF.getTipoCambioDao().insert(tipoCambioParse);

            tipoCambio.setTipoCambioId((int) id);

            operacion = 1;
        }

        // Remote sync runs only for premium users with a non-empty Firestore user id; otherwise
        // the method ends after the local write.
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(currentUserFSId)) {
            // The Firestore account ids are set on the DTO only so the map below can send them;
            // this method does not write them back to the local row.
            tipoCambio.setCuentaOrigenFSId(cuentaOrigen.getCuentaFSId());
            tipoCambio.setCuentaDestinoFSId(cuentaDestino.getCuentaFSId());
            // Only logs the outcome. The same object is later cast to a Void listener for the
            // commit, which works because it reads nothing but isSuccessful and getException.
            OnCompleteListener<QuerySnapshot> listener = task -> {
                if (task.isSuccessful()) {
                    Log.w("LOGTEST", "Se completo insert tipo cambio batch.", task.getException());
                } else {
                    Log.w("LOGTEST", "Error getting documents.", task.getException());
                }
            };

            String tipoCambioFSId = tipoCambio.getTipoCambioFSId();
            String cuentaOrigenFSId = tipoCambio.getCuentaOrigenFSId();
            String cuentaDestinoFSId = tipoCambio.getCuentaDestinoFSId();
            BigDecimal tipoCambioImp = tipoCambio.getTipoCambioImp();
            int tipoCambioOperacion = tipoCambio.getTipoCambioOperacion();


            FirebaseFirestore db = FirebaseFirestore.getInstance();
            WriteBatch batch = db.batch();
            DocumentReference cuentaRef;
            var userRef = db.collection("usuarios").document(currentUserFSId);
            // A rate that was just inserted, or one that never got a Firestore id, gets a fresh
            // auto-id document. That id is stored locally at once, before the commit finishes, so
            // later saves take the else branch and reuse the document; set creates it if it is
            // still missing.
            if (operacion == 1 || tipoCambioFSId == null) {
                cuentaRef = userRef.collection("tipocambio").document();
                databaseMF.getTipoCambioDao().updateFsId(tipoCambio.getTipoCambioId(), cuentaRef.getId());
            } else {
                cuentaRef = userRef.collection("tipocambio").document(tipoCambioFSId);
            }
            // The amount goes up as a string, for example a BigDecimal of 36.50 becomes "36.50",
            // which importExchangeRates turns back with new BigDecimal(String). The operation goes
            // up as a number and comes back from Firestore as a long.
            HashMap hashMap = FieldMapBuilder.build("CuentaOrigenFSId", cuentaOrigenFSId, "CuentaDestinoFSId", cuentaDestinoFSId);
            hashMap.put("TipoCambioImp", String.valueOf(tipoCambioImp));
            hashMap.put("TipoCambioOperacion", tipoCambioOperacion);
            // set replaces the whole document, so fields left out of the map are dropped remotely.
            batch.set(cuentaRef, hashMap);

            // Unlike set, update fails when the user document does not exist, and because a batch
            // commits atomically the rate write fails with it.
            batch.update(userRef, "lastUpdateTipoCambio", DateUtils.now());
            batch.commit().addOnCompleteListener((OnCompleteListener<Void>) (OnCompleteListener) listener);
        }
    }

    /**
     * Maps each given account id to the rate from that account's currency to the main account's
     * currency, with both accounts attached to the returned DTO.
     */
    public static HashMap<Integer, DTTipoCambio> getExchangeRates(Context context, int[] cuentaIds) {
        DTResumenTipoCambio resultMF = new DTResumenTipoCambio();
        resultMF.setHayError(false);
        // The main account comes from the MisFinanzasPref preferences via CurrencyCodeSync;
        // without one, or with a null id array, the returned map is empty.
        SharedPreferences sharedPref = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        FinanzasDataBase databaseMF = FinanzasDataBase.getDatabase(context);
        TipoCambioDao tipoCambioDao = databaseMF.getTipoCambioDao();
        HashMap<Integer, DTTipoCambio> tiposCambio = new HashMap<Integer, DTTipoCambio>();

        //Si hay cuentas
        DTCuenta cuentaPref = CurrencyCodeSync.getCuentaPrincipal(context, sharedPref);
        if (cuentaIds != null && cuentaPref != null) {
            // Example: ids {3, 5}, where account 3 shares the main currency and account 5 has a
            // stored rate, give a map with only key 5. Ids of missing accounts, and of currencies
            // without a stored rate, get no key either, so an absent key does not tell those cases
            // apart. A repeated id simply puts the same entry again.
            for (int i = 0; i < cuentaIds.length; i++) {
                DTTipoCambio tipoCambio = null;
                DTCuenta cuentaOrigen = databaseMF.getCuentaDao().getDtById(cuentaIds[i]);
                if (cuentaOrigen != null) {
                    if (cuentaOrigen.getCuentaMonedaId() != cuentaPref.getCuentaMonedaId()) {
                        tipoCambio = tipoCambioDao.getByCuentas(cuentaOrigen.getCuentaMonedaId(), cuentaPref.getCuentaMonedaId());
                        if (tipoCambio != null) {
                            tipoCambio.setCuentaOrigen(cuentaOrigen);
                            tipoCambio.setCuentaDestino(cuentaPref);
                            tiposCambio.put(cuentaIds[i], tipoCambio);
                        } else {
                            resultMF.setHayError(true);
                        }
                    }
                }
            }
        }
        resultMF.setTipoCambios(tiposCambio);

        return resultMF.getTipoCambios();
    }

    /**
     * Starts an asynchronous read of usuarios/{key}/transferencias and passes the
     * Task<QuerySnapshot> to the raw listener. Nothing is stored here; the task's result has the
     * shape that importTransfers reads.
     */
    public static void fetchTransfers(String key, OnCompleteListener listener) {
        CollectionReference cuentaRef = FirebaseFirestore.getInstance()
                .collection("usuarios")
                .document(key)
                .collection("transferencias");
        Task<QuerySnapshot> querys = cuentaRef.get();
        querys.addOnCompleteListener(listener);
    }

    /**
     * Upserts each Firestore rate document into the local table, matched by its document id. The
     * task must have completed successfully, since Task.getResult throws otherwise.
     */
    public static void importExchangeRates(Context context, Task<QuerySnapshot> taskResultado) {
        Map<String, Object> dictonary;
        FinanzasDataBase dataBaseMF = FinanzasDataBase.getDatabase(context);
        for (QueryDocumentSnapshot document : (QuerySnapshot) taskResultado.getResult()) {
            String tipoCambioFSId = document.getId();
            dictonary = document.getData();
            String cuentaOrigenFSId = (String) dictonary.get("CuentaOrigenFSId");
            String cuentaDestinoFSId = (String) dictonary.get("CuentaDestinoFSId");
            // TipoCambioImp must be a string and TipoCambioOperacion a number. If either is
            // missing, new BigDecimal or the long unboxing throws, and the remaining documents are
            // not processed.
            BigDecimal tipoCambioImp = new BigDecimal((String) dictonary.get("TipoCambioImp"));
            int tipoCambioOperacion = (int) ((long) dictonary.get("TipoCambioOperacion"));
            DTTipoCambio tipoCambioFS = new DTTipoCambio();
            tipoCambioFS.setTipoCambioFSId(tipoCambioFSId);
            tipoCambioFS.setCuentaOrigenFSId(cuentaOrigenFSId);
            tipoCambioFS.setCuentaDestinoFSId(cuentaDestinoFSId);
            tipoCambioFS.setTipoCambioImp(tipoCambioImp);
            tipoCambioFS.setTipoCambioOperacion(tipoCambioOperacion);
            //Buscar la cuenta origen y destino
            DTCuenta cuentaOrigen = dataBaseMF.getCuentaDao().getDtByFsId(tipoCambioFS.getCuentaOrigenFSId());
            DTCuenta cuentaDestino = dataBaseMF.getCuentaDao().getDtByFsId(tipoCambioFS.getCuentaDestinoFSId());
            if (cuentaOrigen != null && cuentaDestino != null) {
                tipoCambioFS.setCuentaIdOrigen(cuentaOrigen.getCuentaId());
                tipoCambioFS.setCuentaIdDestino(cuentaDestino.getCuentaId());
                //Insert or update
                FinanzasDataBase databaseMF = FinanzasDataBase.getDatabase(context);

                DTTipoCambio tipoCambioFB = databaseMF.getTipoCambioDao().getTipoCambioByFsId(tipoCambioFS.getTipoCambioFSId());

                // Both insert and update write estado 2, the same value importTransfers gives
                // transfers.
                tipoCambioFS.setTipoCambioEstado(2);
                if (tipoCambioFB == null) {
                    //insert
                    databaseMF.getTipoCambioDao().insertTipoCambios(new TipoCambioEntity(tipoCambioFS));
                } else {
                    //update
                    tipoCambioFS.setTipoCambioId(tipoCambioFB.getTipoCambioId());
                    TipoCambioEntity pTipoCambio = new TipoCambioEntity(tipoCambioFS);
                    databaseMF.getTipoCambioDao().updateTipoCambio(pTipoCambio);
                }
            }
        }
    }

    /**
     * Upserts each transfer document locally together with its two movements, turning every
     * Firestore id it carries into a local id. Like importExchangeRates, it needs a successfully
     * completed task.
     */
    public static void importTransfers(Context context, Task taskResultado) {
        ArrayList<DTTransferencia> transferencias = new ArrayList();
        for (QueryDocumentSnapshot document : (QuerySnapshot) taskResultado.getResult()) {

            // Documents without TransferenciaFecha are skipped entirely.
            if (document.getData().containsKey("TransferenciaFecha")) {
                String transferenciaFSId = document.getId();
                Map<String, Object> dictonary = document.getData();
                // The date must be a Firestore Timestamp. Both movement amounts are stored as
                // strings and parsed to BigDecimal, so a missing origin or destination amount
                // throws.
                Date transferenciaFecha = ((Timestamp) dictonary.get("TransferenciaFecha")).toDate();

                String transferenciaDescripcion = (String) dictonary.get("TransferenciaDescripcion");
                String transferenciaCierreFSId = (String) dictonary.get("TransferenciaCierreFSId");
                String movimientoOrigenFSId = (String) dictonary.get("MovimientoOrigenFSId");
                String movimientoDestinoFSId = (String) dictonary.get("MovimientoDestinoFSId");
                BigDecimal movimientoOrigenImporte = new BigDecimal((String) dictonary.get("MovimientoOrigenImporte"));
                BigDecimal movimientoDestinoImporte = new BigDecimal((String) dictonary.get("MovimientoDestinoImporte"));

                //Si no existe el tipo de cambio se lo asigno a vacio
                BigDecimal movimientoTipoCambioImp = (dictonary.get("MovimientoTipoCambioImp") == null) ? null : new BigDecimal((String) dictonary.get("MovimientoTipoCambioImp"));
                // Unlike the optional rate amount and ids around it, this field must be present,
                // because the cast to long unboxes it.
                int movimientoTipoCambioOperacion = (int) ((long) dictonary.get("MovimientoTipoCambioOperacion"));
                String movimientoTipoCambioFSId = (dictonary.get("MovimientoTipoCambioFSId") == null) ? null : (String) dictonary.get("MovimientoTipoCambioFSId");
                String transferenciaMovProgFSId = (dictonary.get("TransferenciaMovProgFSId") == null) ? null : (String) dictonary.get("TransferenciaMovProgFSId");

                //Busco la cuenta origen y destino
                String cuentaOrigenFSId = (String) dictonary.get("CuentaOrigenFSId");
                String cuentaDestinoFSId = (String) dictonary.get("CuentaDestinoFSId");
                FinanzasDataBase dataBaseMF = FinanzasDataBase.getDatabase(context);

                //Armo la transferencia con los IDs de firestore
                DTTransferencia transferenciaFS = new DTTransferencia();
                transferenciaFS.setTransferenciaFSId(transferenciaFSId);
                transferenciaFS.setTransferenciaFecha(transferenciaFecha);
                transferenciaFS.setTransferenciaDescripcion(transferenciaDescripcion);
                transferenciaFS.setMovimientoTipoCambioImp(movimientoTipoCambioImp);
                transferenciaFS.setMovimientoTipoCambioOperacion(movimientoTipoCambioOperacion);
                transferenciaFS.setMovimientoTipoCambioFSId(movimientoTipoCambioFSId);
                transferenciaFS.setMovimientoOrigenFSId(movimientoOrigenFSId);
                transferenciaFS.setMovimientoDestinoFSId(movimientoDestinoFSId);
                transferenciaFS.setMovimientoOrigenMonto(movimientoOrigenImporte);
                transferenciaFS.setMovimientoDestinoMonto(movimientoDestinoImporte);
                transferenciaFS.setCuentaOrigenFSId(cuentaOrigenFSId);
                transferenciaFS.setCuentaDestinoFSId(cuentaDestinoFSId);
                transferenciaFS.setTransferenciaMovProgFSId(transferenciaMovProgFSId);
                transferenciaFS.setTransferenciaCierreFSId(transferenciaCierreFSId);

                //Busco la cuenta origen y destino
                DTCuenta cuentaOrigen = dataBaseMF.getCuentaDao().getDtByFsId(cuentaOrigenFSId);
                DTCuenta cuentaDestino = dataBaseMF.getCuentaDao().getDtByFsId(cuentaDestinoFSId);
                // Movements created below take this subcategory and its Firestore id.
                DTSubCategoria categoria = dataBaseMF.getSubCategoriaDao().getDefault();

                //Si la categoría de la subcategoría no existe, uso una por defecto.
                if (dataBaseMF.getCategoriaDaoContract().findById(categoria.getSubCategoriaCategoriaId()) == null) {
                    // If this lookup finds nothing, categoria becomes null. The check below then
                    // drops the document, and because both accounts exist, its movements are not
                    // deleted.
                    categoria = dataBaseMF.getSubCategoriaDao().getById(0);
                }
                if (cuentaOrigen != null && cuentaDestino != null && categoria != null) {
                    //Para hacer la transferencia temporal levanto los 2 movim.
                    //Ya esta implicito que las cuentas y la categoría de movimientos existen.
                    DTMovimiento movimientoOrigen = dataBaseMF.getMovimientoDao().findByFsIdMovimiento(transferenciaFS.getMovimientoOrigenFSId());

                    DTMovimiento movimientoDestino = dataBaseMF.getMovimientoDao().findByFsIdMovimiento(transferenciaFS.getMovimientoDestinoFSId());

                    //Si no existe el movimiento lo creo
                    if (movimientoOrigen == null) {
                        // Origin movement: sign -1, the origin amount, the origin account and
                        // esDestino false. Name and description both take the transfer
                        // description, and the creation time is the moment of import.
                        movimientoOrigen = new DTMovimiento();
                        movimientoOrigen.setMovimientoFSId(transferenciaFS.getMovimientoOrigenFSId());
                        movimientoOrigen.setMovimientoCuentaId(cuentaOrigen.getCuentaId());
                        movimientoOrigen.setMovimientoSigno(-1);
                        movimientoOrigen.setMovimientoImporte(transferenciaFS.getMovimientoOrigenMonto());
                        movimientoOrigen.setMovimientoFecha(transferenciaFS.getTransferenciaFecha());
                        movimientoOrigen.setMovimientoSubCategoriaId(categoria.getSubCategoriaId());
                        movimientoOrigen.setMovimientoDescripcion(transferenciaFS.getTransferenciaDescripcion());
                        movimientoOrigen.setMovimientoNombre(transferenciaFS.getTransferenciaDescripcion());
                        movimientoOrigen.setMovimientoFechaCreacion(Calendar.getInstance().getTime());

                        movimientoOrigen.setMovimientoCuentaEsDestino(false);
                        movimientoOrigen.setMovimientoSubCategoriaFSId(categoria.getSubCategoriaFSId());
                        movimientoOrigen.setMovimientoCuentaFSId(cuentaOrigen.getCuentaFSId());

                        // The generated row id is kept on the DTO so the transfer can link to it
                        // below.
                        movimientoOrigen.setMovimientoId((int) dataBaseMF.getMovimientoDao().insertMovimiento(new MovimientoData(movimientoOrigen)));

                    }

                    //Si no existe el movimiento destino lo creo
                    if (movimientoDestino == null) {
                        // Mirrors the origin movement with sign 1, the destination amount, the
                        // destination account and esDestino true.
                        movimientoDestino = new DTMovimiento();
                        movimientoDestino.setMovimientoFSId(transferenciaFS.getMovimientoDestinoFSId());
                        movimientoDestino.setMovimientoCuentaId(cuentaDestino.getCuentaId());
                        movimientoDestino.setMovimientoSigno(1);
                        movimientoDestino.setMovimientoImporte(transferenciaFS.getMovimientoDestinoMonto());
                        movimientoDestino.setMovimientoFecha(transferenciaFS.getTransferenciaFecha());
                        movimientoDestino.setMovimientoSubCategoriaId(categoria.getSubCategoriaId());
                        movimientoDestino.setMovimientoDescripcion(transferenciaFS.getTransferenciaDescripcion());
                        movimientoDestino.setMovimientoNombre(transferenciaFS.getTransferenciaDescripcion());
                        movimientoDestino.setMovimientoFechaCreacion(Calendar.getInstance().getTime());

                        movimientoDestino.setMovimientoCuentaEsDestino(true);
                        movimientoDestino.setMovimientoSubCategoriaFSId(categoria.getSubCategoriaFSId());
                        movimientoDestino.setMovimientoCuentaFSId(cuentaDestino.getCuentaFSId());

                        movimientoDestino.setMovimientoId((int) dataBaseMF.getMovimientoDao().insertMovimiento(new MovimientoData(movimientoDestino)));
                    }

                    //Seteo los datos de Cuenta Origen para mostrar
                    transferenciaFS.setCuentaOrigenId(cuentaOrigen.getCuentaId());
                    transferenciaFS.setCuentaOrigenMonedaDescripcion(cuentaOrigen.getCuentaMonedaDescripcion());
                    transferenciaFS.setCuentaOrigenDescripcion(cuentaOrigen.getCuentaDescripcion());
                    transferenciaFS.setCuentaOrigenMonedaSimbolo(cuentaOrigen.getCuentaMonedaSimbolo());
                    transferenciaFS.setCuentaOrigenIcon(cuentaOrigen.getCuentaIcono());
                    transferenciaFS.setCuentaOrigenColor(cuentaOrigen.getCuentaColor());
                    transferenciaFS.setCuentaOrigenColorLigth(cuentaOrigen.getCuentaColorLight());
                    transferenciaFS.setCuentaOrigenIsColorful(cuentaOrigen.isCuentaIconoIsColorful());

                    //Seteo los datos de Cuenta Destino para mostrar
                    transferenciaFS.setCuentaDestinoId(cuentaDestino.getCuentaId());
                    transferenciaFS.setCuentaDestinoMonedaDescripcion(cuentaDestino.getCuentaMonedaDescripcion());
                    transferenciaFS.setCuentaDestinoDescripcion(cuentaDestino.getCuentaDescripcion());
                    transferenciaFS.setCuentaDestinoMonedaSimbolo(cuentaDestino.getCuentaMonedaSimbolo());
                    transferenciaFS.setCuentaDestinoIcon(cuentaDestino.getCuentaIcono());
                    transferenciaFS.setCuentaDestinoColor(cuentaDestino.getCuentaColor());
                    transferenciaFS.setCuentaDestinoColorLigth(cuentaDestino.getCuentaColorLight());
                    transferenciaFS.setCuentaDestinoIsColorful(cuentaDestino.isCuentaIconoIsColorful());

                    //Vinculo los Movimientos para el mostrar
                    transferenciaFS.setMovimientoOrigenId(movimientoOrigen.getMovimientoId());
                    transferenciaFS.setMovimientoDestinoId(movimientoDestino.getMovimientoId());

                    //Busco el movimiento programado para vincularlo
                    if (transferenciaFS.getTransferenciaMovProgFSId() != null) {
                        DTMovimientoProgramado movimientoPrograma = dataBaseMF.getScheduledMovementDao().getByFsId(transferenciaFS.getTransferenciaMovProgFSId());
                        if (movimientoPrograma != null) {
                            transferenciaFS.setTransferenciaMovProgId(movimientoPrograma.getMovimientoProgramadoId());

                            //Vinculo al mov. programado para que cuando actualice su fecha tmb la actualice en el mov. generado
                            movimientoOrigen.setMovimientoMovimientoProgramadoId(movimientoPrograma.getMovimientoProgramadoId());
                            movimientoDestino.setMovimientoMovimientoProgramadoId(movimientoPrograma.getMovimientoProgramadoId());
                            // Both movements are already stored above, so the link is written to their rows.
                            dataBaseMF.getOpenHelper().getWritableDatabase().execSQL("UPDATE Movimiento SET MovimientoMovimientoProgramadoId = ? WHERE MovimientoId IN (?, ?)",
                                    new Object[]{movimientoPrograma.getMovimientoProgramadoId(), movimientoOrigen.getMovimientoId(), movimientoDestino.getMovimientoId()});
                        }
                    }
                    //Seteo el CierreId
                    if (transferenciaFS.getTransferenciaCierreFSId() != null && transferenciaFS.getTransferenciaCierreFSId().compareTo("") != 0) {
                        var cierre = dataBaseMF.getTarjetaCierreDao().getByFsId(transferenciaFS.getTransferenciaCierreFSId());
                        if (cierre != null) {
                            transferenciaFS.setTransferenciaCierreId(cierre.getTarjetaCierreId());
                        }
                    }


                    FinanzasDataBase databaseMF = FinanzasDataBase.getDatabase(context);
                    // Upsert by Firestore id. A new row is inserted with estado 2; an existing one
                    // keeps its local id and is updated with estado 2. Since movements are also
                    // matched by Firestore id, importing the same document again does not
                    // duplicate the transfer or its movements.
                    DTTransferencia transferenciaFB = databaseMF.getTransferenciaDao().findTransferenciaByFSId(transferenciaFS.getTransferenciaFSId());

                    if (transferenciaFB == null) {
                        //insert
                        transferenciaFS.setTransferenciaEstado(2);
                        databaseMF.getTransferenciaDao().insertTransferencia(new TransferenciaRow(transferenciaFS));
                    } else {
                        //update
                        TransferenciaRow transferenciaParse = new TransferenciaRow(transferenciaFS);
                        transferenciaParse.transferenciaId = transferenciaFB.getTransferenciaId();
                        transferenciaParse.transferenciaEstado = 2;
                        databaseMF.getTransferenciaDao().updateTransferencia(transferenciaParse);
                    }
                } else {
                    // Only a missing account removes the local movements with these Firestore ids,
                    // so no movements remain from a transfer that cannot be stored. When only the
                    // subcategory is missing, they are left in place.
                    if (cuentaOrigen == null || cuentaDestino == null) {
                        dataBaseMF.getMovimientoDao().deleteByFsId(transferenciaFS.getMovimientoOrigenFSId());
                        dataBaseMF.getMovimientoDao().deleteByFsId(transferenciaFS.getMovimientoDestinoFSId());
                    }
                    transferenciaFS = null;
                }
                // The list gathers just the transfers that were stored locally.
                if (transferenciaFS != null) {
                    transferencias.add(transferenciaFS);
                }
            }
        }
    }

}
