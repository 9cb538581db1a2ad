/*
 * Lists receipt recognitions from the public recognitions field, which the caller sets before the
 * list is shown. Each bind reads the date and time format codes from the MisFinanzasPref
 * preferences. It then fills in the account, date, time, item count and total with currency, and a
 * status icon that is unchecked when the movement count is zero and checked otherwise. It also
 * loads the stored ticket image when the ticket's path resolves. A tap starts
 * ActivityAgregarReconocimiento for a result, with the recognition id and a mode chosen from the
 * recognition's items and its entries in the reconciliation DAO.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarReconocimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.helpers.ViewInflater;
import app.files.AdjuntoPathResolver;
import app.util.DateUtils;
import app.util.FinanzasUtil;

public final class RecognitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<DTReconocimiento> recognitions;

    public final int getItemCount()
    {
        return this.recognitions.size();
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position)
    {
        Context context = vh.itemView.getContext();
        // Mode 0 is MODE_PRIVATE, and both format codes default to 1 when unset.
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", 0);
        int fechaFormato = prefs.getInt("FechaFormato", 1);
        int horaFormato = prefs.getInt("HoraFormato", 1);
        Resources res = context.getResources();

        ImageView iconoCuenta = ((RecognitionHolder)vh).ticketImage;
        String cuentaDescripcion = this.recognitions.get(position).getCuentaDescripcion();
        ((RecognitionHolder)vh).accountText.setText(cuentaDescripcion);

        String recognitionFecha = DateUtils.formatDate(fechaFormato, this.recognitions.get(position).getReconocimientoFecha());
        ((RecognitionHolder)vh).dateText.setText(recognitionFecha);

        // The time is taken from the same recognition date as the date text.
        String recognitionHora = DateUtils.formatTime(horaFormato, this.recognitions.get(position).getReconocimientoFecha());
        ((RecognitionHolder)vh).timeText.setText(recognitionHora);

        String strItem = res.getString(R.string.item);
        int cantItems = this.recognitions.get(position).getReconocimientoCantItems();
        int cantidadMovimientos = this.recognitions.get(position).getReconocimientoCantidadMovimientos();
        ImageView ivRecognition = ((RecognitionHolder)vh).statusIcon;

        if (cantidadMovimientos == 0)
        {
            ivRecognition.setImageResource(R.drawable.ic_unchecked_blue);
        }
        else
        {
            ivRecognition.setImageResource(R.drawable.ic_checked_blue);
        }
        // The item string resource works as a format pattern, with the count as its only argument.
        String recognizedItems = String.format(strItem, cantItems);
        ((RecognitionHolder)vh).itemCountText.setText(recognizedItems);

        // The ticket image is set only when a ticket is stored and its path resolves; otherwise
        // this view is cleared.
        iconoCuenta.setImageDrawable(null);
        if (this.recognitions.get(position).getReconocimientoTicket() != null)
        {
            // Ticket names are resolved under the Tickets folder; a null result leaves the image
            // cleared.
            String ticketPathResolved = AdjuntoPathResolver.resolvePath(context, "Tickets", this.recognitions.get(position).getReconocimientoTicket());

            if (ticketPathResolved!= null)
            {
                File ticketFile = new File(ticketPathResolved);
                Uri ticketUri = Uri.fromFile(ticketFile);

                try
                {
                    // Loads the bitmap through the content resolver from a file URI. An
                    // IOException shows the error drawable instead, so the row still binds.
                    Bitmap ticket = MediaStore.Images.Media.getBitmap(context.getContentResolver(), ticketUri);
                    iconoCuenta.setImageBitmap(ticket);
                }
                catch (IOException e)
                {
                    iconoCuenta.setImageResource(R.drawable.error);
                    e.printStackTrace();
                }
            }
        }

        // The amount comes first, then the account's currency symbol.
        String strImporte = FinanzasUtil.formatAmount(this.recognitions.get(position).getReconocimientoMontoTotal()) + " " + this.recognitions.get(position).getCuentaMonedaSimbolo();
        ((RecognitionHolder)vh).amountText.setText(strImporte);

        View.OnClickListener ocl = new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent i = new Intent(v.getContext(), ActivityAgregarReconocimiento.class);

                // Recognitions with items, or with stored entries, open in mode 3; the rest in mode 2
                if (!recognitions.get(position).isReconocimientoTieneItems())
                {
                    Context c = v.getContext();
                    int reconocimientoId = recognitions.get(position).getReconocimientoId();
                    // The DAO query runs when the row is tapped, so the mode reflects the database
                    // at that moment. For example, a recognition with no items and no rows here
                    // opens in mode 2.
                    List cotizaciones = FinanzasDataBase.getDatabase(c).getReconciliationDao().getByReconocimientoId(reconocimientoId);

                    if (cotizaciones.size() <= 0)
                    {
                        i.putExtra("ModoActivity", 2);
                    }
                    else
                    {
                        i.putExtra("ModoActivity", 3);
                    }
                }
                else
                {
                    i.putExtra("ModoActivity", 3);
                }
                // The recognition id is sent in every mode. The next line's cast needs the item
                // view's context to be an Activity, and the result returns under request code 3.
                i.putExtra("ReconocimientoId", recognitions.get(position).getReconocimientoId());
                ((Activity) context).startActivityForResult(i, 3);

            }
        };
        ((RecognitionHolder)vh).container.setOnClickListener(ocl);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = ViewInflater.inflate(parent, R.layout.recognition_row, parent, false);
        return new RecognitionHolder(itemView);
    }

    /**
     * Caches the row's views once. ticketImage is cleared on every bind before any ticket is
     * loaded, so a recycled row never keeps another recognition's ticket.
     */
    public static final class RecognitionHolder extends RecyclerView.ViewHolder
    {
        public final TextView accountText;
        public final TextView amountText;
        public final ConstraintLayout container;
        public final TextView dateText;
        public final TextView itemCountText;
        public final ImageView statusIcon;
        public final TextView timeText;
        public final ImageView ticketImage;

        public RecognitionHolder(View itemView)
        {
            super(itemView);
            this.itemCountText = itemView.findViewById(R.id.favCuentaCantidadItems);
            this.accountText = itemView.findViewById(R.id.favCuentaCuenta);
            this.dateText = itemView.findViewById(R.id.favCuentaFecha);
            this.ticketImage = itemView.findViewById(R.id.favCuentaTicket);
            this.amountText = itemView.findViewById(R.id.recognitionRowAmount);
            this.timeText = itemView.findViewById(R.id.favCuentaHora);
            this.statusIcon = itemView.findViewById(R.id.recognitionRowMovementStatus);
            this.container = itemView.findViewById(R.id.tarjetaContenedorClienteMostrar);
        }
    }
}
