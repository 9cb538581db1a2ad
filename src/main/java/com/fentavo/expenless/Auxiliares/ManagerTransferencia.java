package com.fentavo.expenless.Auxiliares;

import com.fentavo.expenless.Entidades.FinanzasDataBase;

import android.content.Context;

import com.fentavo.expenless.Entidades.Cuenta;
import com.fentavo.expenless.Entidades.Transferencia;
import com.fentavo.expenless.TiposDatos.Export.DTExportTransferencia;

import java.util.List;

public class ManagerTransferencia {

    /**
     * Accounts are matched by name, so every origin and destination account named in the list must
     * already exist before transfers are imported. The DTOs in the list are changed in place. An
     * empty list inserts nothing.
     */
    public static void importarTransferencias(Context ct, List<DTExportTransferencia> transferencias){

        FinanzasDataBase db = FinanzasDataBase.getInstance(ct);

        for (DTExportTransferencia t: transferencias) {

            //Obtengo las cuentas de origen y destino a partir del nombre
            Cuenta cuentaOrigen = db.getCuentaDao().findByName(t.getCuentaOrigenNombre());
            Cuenta cuentaDestino = db.getCuentaDao().findByName(t.getCuentaDestinoNombre());

            //Se actualiza la transferencia a importar con el id de las cuentas correspondientes
            t.setCuentaOrigenId(cuentaOrigen.getCuentaId());
            t.setCuentaDestinoId(cuentaDestino.getCuentaId());

            Transferencia transferencia = new Transferencia(t);
            db.getTransferenciaDao().insertAll(transferencia);
        }
    }
}
