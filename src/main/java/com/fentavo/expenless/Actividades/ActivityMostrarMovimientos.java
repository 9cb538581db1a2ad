package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.adapters.MovementsAdapter;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import scheduled.MovementQuery;

/**
 * Movement list opened from lists and charts. The extra "Modo" (PARAMETRO) picks the rows:
 * 1 pending movements (of the selected accounts) and 6 movements between "MovFechaInicio" and "MovFechaFin" (text
 * dd/MM/yyyy HH:mm:ss) of the sign "MovPendientesSigno" (0 = both); 4 the movements of the
 * scheduled movement "ObjetoId"; 5 the movements of the account "ObjetoId" (without it, of the
 * selected accounts); 7 the expenses of the budget "ObjetoId" that no budget group covers and 8
 * those of its group "GrupoPresupuestoId"; 10 every movement. The rows, grouped by day, open the movement or transfer editor.
 */
public class ActivityMostrarMovimientos extends AppCompatActivity implements MovementsAdapter.MovementListener {

    public static final String PARAMETRO = "Modo";

    public FinanzasDataBase database;
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Intent> editorLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mostrar_movimientos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = FinanzasDataBase.getDatabase(this);
        editorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        cargarMovimientos();
                    }
                });
        recyclerView = findViewById(R.id.recycler_movimientos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cargarMovimientos();
    }

    public final void cargarMovimientos() {
        DTBalance balance = new DTBalance();
        boolean transferencias = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).getBoolean("IncluirTransferencias", false);
        balance.setMovimientos(MovimientoHelper.groupByDate(2,
                buscarMovimientos(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle()), transferencias));
        balance.setMonedaSimbolo("");
        balance.setShowCuentaNombre(true);
        // The adapter opens a coming occurrence (a row not saved yet) with onPendingClick.
        balance.setReadOnly(true);
        recyclerView.setAdapter(new MovementsAdapter(this, balance));
    }

    public final List<DTMovimiento> buscarMovimientos(Bundle extras) {
        int modo = extras.getInt(PARAMETRO, 10);
        int objetoId = extras.getInt("ObjetoId");
        int signo = extras.getInt("MovPendientesSigno");
        List<DTMovimiento> encontrados = new ArrayList<>();
        switch (modo) {
            case 1:
            case 6:
                // Pending rows are the coming occurrences of the scheduled movements of the selected
                // accounts, as the pending card counts them (newest first, as every list); mode 6
                // takes every movement.
                Date inicio = DateUtils.parseDate(extras.getString("MovFechaInicio"));
                Date fin = DateUtils.parseDate(extras.getString("MovFechaFin"));
                List<DTMovimiento> enRango = modo == 1 ? MovementQuery.query(this, ((ContextoAplicacion) getApplication()).getSelectedAccountIds(), inicio, fin, null, 0)
                        : database.getMovimientoDao().listFiltered(todasLasCuentas(), inicio, fin, 0, false, 0, false);
                for (DTMovimiento m : enRango) {
                    if ((modo == 6 || m.isMovimientoPendiente()) && (signo == 0 || m.getMovimientoSigno() == signo)) {
                        encontrados.add(m);
                    }
                }
                encontrados.sort((a, b) -> b.getMovimientoFecha().compareTo(a.getMovimientoFecha()));
                return encontrados;
            case 4:
                return database.getMovimientoDao().listByProgramado(objetoId);
            case 5:
                // The home's "See all" names no account: the movements of the accounts it shows.
                return objetoId != 0 ? database.getMovimientoDao().listByCuentaOrdered(objetoId)
                        : database.getMovimientoDao().listByAccountsDates(((ContextoAplicacion) getApplication()).getSelectedAccountIds(),
                        DateUtils.createDate(1, 1, 1900), DateUtils.createDate(1, 1, 2900), 0, false);
            case 7:
            case 8:
                DTPresupuesto presupuesto = database.getPresupuestoDao().getPresupuestoById(objetoId);
                int mes = presupuesto.getPresupuestoGranularidad() == 2 ? presupuesto.getPresupuesotMes() : 1;
                Date desde = DateUtils.createDate(1, mes, presupuesto.getPresupuestoAnio());
                Date hasta = new Date((presupuesto.getPresupuestoGranularidad() == 2
                        ? DateUtils.addMonths(1, desde) : DateUtils.addYears(1, desde)).getTime() - 1);
                List<DTPresupuestoGrupoItem> items = database.getCategoriaDao().getItemsByPresupuesto(objetoId);
                int grupoId = extras.getInt("GrupoPresupuestoId");
                List<DTMovimiento> periodo = database.getMovimientoDao().listFiltered(
                        new int[]{presupuesto.getPresupuestoCuentaId()}, desde, hasta, 0, false, 0, false);
                for (DTMovimiento m : periodo) {
                    boolean cubierto = false;
                    for (DTPresupuestoGrupoItem item : items) {
                        if ((modo == 7 || item.getItemGrupoId() == grupoId) && cubre(item, m)) {
                            cubierto = true;
                        }
                    }
                    if (m.getMovimientoSigno() < 0 && cubierto == (modo == 8)) {
                        encontrados.add(m);
                    }
                }
                return encontrados;
            default:
                return database.getMovimientoDao().listByAccountsDates(todasLasCuentas(),
                        DateUtils.createDate(1, 1, 1900), DateUtils.createDate(1, 1, 2900), 0, false);
        }
    }

    public static boolean cubre(DTPresupuestoGrupoItem item, DTMovimiento m) {
        Integer subCategoriaId = item.getItemSubcategoriaId();
        Integer categoriaId = item.getItemCategoriaId();
        return (subCategoriaId != null && subCategoriaId != 0 && subCategoriaId == m.getMovimientoSubCategoriaId())
                || ((subCategoriaId == null || subCategoriaId == 0) && categoriaId != null && categoriaId == m.getMovimientoCategoriaId());
    }

    public final int[] todasLasCuentas() {
        List<DTCuenta> cuentas = database.getCuentaDao().listDt();
        int[] ids = new int[cuentas.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = cuentas.get(i).getCuentaId();
        }
        return ids;
    }

    @Override
    public void onMovimientoClick(DTMovimiento movimiento) {
        abrirEditor(movimiento, 0);
    }

    /** An occurrence opens in its editor (mode 7), a scheduled transfer's in the transfer editor. */
    @Override
    public void onPendingClick(DTMovimiento pendiente) {
        Intent intent = new Intent(this, pendiente.getMovimientoCategoriaTipo() != 1 ? ActivityAgregarMovimiento.class : ActivityAgregarTransferencia.class);
        if (pendiente.getMovimientoCategoriaTipo() != 1) {
            intent.putExtra("MovimientoProgramadoAdelantarId", pendiente.getMovimientoMovimientoProgramadoId());
            intent.putExtra("MovimientoProgramadoExlusionId", pendiente.getMovimientoExclusionId());
            intent.putExtra("MovimientoProgramadoAdelantarDate", DateUtils.formatDate(pendiente.getMovimientoFecha()));
        } else {
            intent.putExtra("TransferenciaMovProgExclusionId", pendiente.getMovimientoExclusionId());
            intent.putExtra("TransferenciaMovProgIdAdelantar", pendiente.getMovimientoMovimientoProgramadoId());
            intent.putExtra("TransferenciaMovProgDateAdelantar", pendiente.getMovimientoFecha());
            intent.putExtra("TransferenciaModoParametro", 7);
        }
        editorLauncher.launch(intent);
    }

    @Override
    public void onMovimientoAction(DTMovimiento movimiento, int action) {
        abrirEditor(movimiento, action);
    }

    @Override
    public void onTransferAction(DTTransferencia transferencia, int action) {
        Intent intent = new Intent(this, ActivityAgregarTransferencia.class);
        intent.putExtra("TransferenciaMovimientoId", transferencia.getMovimientoOrigenId());
        // Same modes as the search screen: 0 open (2), 1 copy (5), 2 delete (6).
        intent.putExtra("TransferenciaModoParametro", action == 2 ? 6 : action == 1 ? 5 : 2);
        editorLauncher.launch(intent);
    }

    // Acciones: 0 abrir, 1 copiar, 2 eliminar
    public final void abrirEditor(DTMovimiento movimiento, int action) {
        Intent intent = new Intent(this, ActivityAgregarMovimiento.class);
        if (action == 1) {
            intent.putExtra("MovimientoACopiarId", movimiento.getMovimientoId());
        } else {
            intent.putExtra("ParamMovimiento", movimiento.getMovimientoId());
            intent.putExtra("MovimientoEliminar", action == 2);
        }
        editorLauncher.launch(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
