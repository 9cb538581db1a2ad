/*
 * Lists scheduled movements in a RecyclerView. Each row shows its subcategory name, a schedule
 * text, a signed amount, an icon, a colored card and an enabled switch. Binding reads each
 * DTMovimientoProgramado from items. Toggling the switch writes the new enabled state to the local
 * database through host; when AccessChecker.isPremium() is true and a user id is stored, the
 * change is also mirrored to Firestore in one batch. Tapping a row opens either the transfer
 * editor or the movement editor through host's launcher, passing the scheduled movement id. items,
 * account, activity and host are used without null checks, so they must be set before the first
 * bind.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.Actividades.ActivityMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import access.AccessChecker;

import app.finance.dao.ScheduledMovement;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import listeners.SyncCompleteListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class ProgrammedMovementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list of DTMovimientoProgramado objects, cast on each access; the switch listener
     * changes these entries in place.
     */
    public ArrayList items;
    public DTCuenta account;
    /**
     * A row whose subcategory equals this id is shown with the transfer origin or destination
     * amount instead of the plain amount.
     */
    public int subCategoryId;
    /**
     * activity supplies resources, the package name and the context for the schedule text during
     * binding, while host supplies the database and the result launcher inside the listeners.
     */
    public ActivityMovimientoProgramado activity;
    public ActivityMovimientoProgramado host;

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Resources resources = activity.getResources();
        ProgrammedMovementHolder movementHolder = (ProgrammedMovementHolder) holder;
        movementHolder.titleView.setText(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoSubCategoriaNombre());
        int dia = ((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoDia();
        int mes = ((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoMes();
        int anio = ((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoAnio();
        int frecuencia = ((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoFrecuencia();
        Date fin = ((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoFin();

        // Schedule text is built by FinanzasUtil.buildFechaTitle from the day, month, year,
        // frequency and optional end date.
        String scheduleText = FinanzasUtil.buildFechaTitle(this.activity, dia, mes, anio, frecuencia, fin);
        movementHolder.scheduleView.setText(scheduleText);

        // Transfer rows: when the movement's account is the adapter's account, the origin amount
        // is shown with a minus sign in the first color; otherwise the destination amount is shown
        // unsigned in the second color. For example, a transfer out of this account in USD reads
        // "USD -" followed by the formatted origin amount.
        if (((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoSubCategoriaId() == this.subCategoryId) {
            if (((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoCuentaId() == this.account.getCuentaId()) {
                movementHolder.amountView.setTextColor(this.activity.getResources().getColor(2131099746));
                StringBuilder amountText = new StringBuilder();
                amountText.append(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoMoneda());
                amountText.append(" ");
                amountText.append("-");
                amountText.append(FinanzasUtil.formatAmount(((DTMovimientoProgramado) this.items.get(position)).getMovProgTransfOrigenImporte()));
                movementHolder.amountView.setText(amountText.toString());
            } else {
                movementHolder.amountView.setTextColor(this.activity.getResources().getColor(2131099750));
                StringBuilder amountText = new StringBuilder();
                amountText.append(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoMoneda());
                amountText.append(" ");
                amountText.append(FinanzasUtil.formatAmount(((DTMovimientoProgramado) this.items.get(position)).getMovProgTransfDestinoImporte()));
                movementHolder.amountView.setText(amountText.toString());
            }
        } else {
            StringBuilder amountText;
            // Other rows take their sign from the category: sign -1 prints a minus in the first
            // color, and any other value prints the amount unsigned in the second color.
            if (((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoCategoriaSigno() == -1) {
                movementHolder.amountView.setTextColor(this.activity.getResources().getColor(2131099746));
                amountText = new StringBuilder();
                amountText.append(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoMoneda());
                amountText.append(" ");
                amountText.append("-");
                amountText.append(FinanzasUtil.formatAmount(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoImporte()));
                movementHolder.amountView.setText(amountText.toString());
            } else {
                movementHolder.amountView.setTextColor(this.activity.getResources().getColor(2131099750));
                amountText = new StringBuilder();
                amountText.append(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoMoneda());
                amountText.append(" ");
                amountText.append(FinanzasUtil.formatAmount(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoImporte()));
                movementHolder.amountView.setText(amountText.toString());
            }
        }

        boolean enabled = ((DTMovimientoProgramado) this.items.get(position)).isMovimientoProgramadoHabilitado();
        Switch enabledSwitch = movementHolder.enabledSwitch;
        // Detach the listener of a recycled row before restoring the state
        enabledSwitch.setOnCheckedChangeListener(null);
        enabledSwitch.setChecked(enabled);
        // The listener captures the bound position, so it acts on whatever entry sits at that
        // index when the switch is toggled.
        enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {
                if (isChecked) {
                    ((DTMovimientoProgramado) ProgrammedMovementsAdapter.this.items.get(position)).setMovimientoProgramadoHabilitado(true);
                } else {
                    ((DTMovimientoProgramado) ProgrammedMovementsAdapter.this.items.get(position)).setMovimientoProgramadoHabilitado(false);
                }

                ActivityMovimientoProgramado temp = host;
                DTMovimientoProgramado desmov = (DTMovimientoProgramado) ProgrammedMovementsAdapter.this.items.get(position);
                String userId = temp.getSharedPreferences("MisFinanzasPref", 0).getString("fsUserId", "");
                // The stored row is reloaded by id and written back whole, so only the enabled
                // flag, and the enabled date when enabling, change in the database.
                DTMovimientoProgramado stored = temp.database.getScheduledMovementDao().getById(desmov.getMovimientoProgramadoId());
                if (isChecked) {
                    // Enabling stamps the same current time on both the stored row and the list
                    // entry; disabling keeps the previous enabled date.
                    Date now = Calendar.getInstance().getTime();
                    stored.setMovimientoProgramadoHabilitado(true);
                    stored.setMovimientoProgramadoFechaHabilitado(now);
                    desmov.setMovimientoProgramadoHabilitado(true);
                    desmov.setMovimientoProgramadoFechaHabilitado(now);
                    temp.database.getScheduledMovementDao().update(new ScheduledMovement(stored));
                } else {
                    stored.setMovimientoProgramadoHabilitado(false);
                    desmov.setMovimientoProgramadoHabilitado(false);
                    temp.database.getScheduledMovementDao().update(new ScheduledMovement(stored));
                }

                // Mirror the change in Firestore when sync is available
                if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(userId)) {
                    SyncCompleteListener completeListener = new SyncCompleteListener(1);
                    FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                    WriteBatch batch = firestore.batch();
                    DocumentReference userDocument = firestore.collection("usuarios").document(userId);
                    // Updates are queued only when the movement has a Firestore document id; the
                    // batch is committed either way, and the SyncCompleteListener receives its
                    // completion.
                    if (desmov.getMovimientoProgramadoFSId() != null) {
                        DocumentReference movementDocument = userDocument.collection("movimientos_programados")
                                .document(desmov.getMovimientoProgramadoFSId());
                        // These field names are the Firestore keys of the scheduled movement
                        // document. The user document's lastUpdateMovProg is set in the same
                        // batch, so all three writes commit together.
                        batch.update(movementDocument, "MovimientoProgramadoHabilitado", Boolean.valueOf(isChecked));
                        batch.update(movementDocument, "MovimientoProgramadoFechaHabilitado",
                                desmov.getMovimientoProgramadoFechaHabilitado());
                        batch.update(userDocument, "lastUpdateMovProg", DateUtils.now());
                    }
                    batch.commit().addOnCompleteListener(completeListener);
                }
            }
        });
        // Icon and circle color are resolved by name from the item's strings, against this
        // package's drawable and color resources.
        int iconId = this.activity.getResources().getIdentifier(((DTMovimientoProgramado) this.items.get(position)).getMovimientoProgramadoSubCategoriaIcono(), "drawable", this.activity.getPackageName());
        movementHolder.iconView.setImageResource(iconId);
        int color = resources.getColor(resources.getIdentifier(((DTMovimientoProgramado) this.items.get(position)).getMovimientoSubCategoriaCircleColor(), "color", this.activity.getPackageName()));
        movementHolder.colorCard.setCardBackgroundColor(color);
        movementHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent temp = null;
                DTMovimientoProgramado desmob = (DTMovimientoProgramado) ProgrammedMovementsAdapter.this.items.get(position);

                ActivityMovimientoProgramado hostActivity = host;
                // The first subcategory with tipo 1 is treated as the transfer subcategory. Rows
                // using it open the transfer screen in mode 4; all other rows open the movement
                // screen.
                int transferSubCategoryId = hostActivity.database.getSubCategoriaDao().getFirstByTipo(1).getSubCategoriaId();
                if (desmob.getMovimientoProgramadoSubCategoriaId() == transferSubCategoryId) {
                    temp = new Intent(hostActivity, ActivityAgregarTransferencia.class);
                    temp.putExtra("TransferenciaModoParametro", 4);
                } else {
                    temp = new Intent(hostActivity, ActivityAgregarMovimiento.class);
                    temp.putExtra("MovimientoProgramadoId", desmob.getMovimientoProgramadoId());
                }

                // The id is put for both branches; for the movement screen this repeats the same
                // key and value set above.
                temp.putExtra("MovimientoProgramadoId", desmob.getMovimientoProgramadoId());

                // Launching through host's launcher lets the host receive the editor's result.
                hostActivity.launcher.launch(temp);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType is.
        View view = ViewInflater.inflate(parent, 2131558749, parent, false);
        RecyclerView.ViewHolder movementHolder = new ProgrammedMovementHolder(view);
        return movementHolder;
    }

    /**
     * Looks up the row's views once, so binding does not search the layout again.
     */
    public static final class ProgrammedMovementHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView scheduleView;
        public final TextView amountView;
        public final CardView colorCard;
        public final Switch enabledSwitch;

        public ProgrammedMovementHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(2131362429);
            this.scheduleView = (TextView) itemView.findViewById(2131362627);
            this.amountView = (TextView) itemView.findViewById(2131362821);
            this.iconView = (ImageView) itemView.findViewById(2131362758);
            this.colorCard = (CardView) itemView.findViewById(2131362743);
            this.enabledSwitch = (Switch) itemView.findViewById(2131363035);
            ConstraintLayout rowLayout = (ConstraintLayout) itemView.findViewById(2131363204);
        }
    }
}
