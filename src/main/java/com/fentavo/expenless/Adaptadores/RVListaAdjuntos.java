/*
 * Shows attachment images, given as content URIs, in a RecyclerView list, and lets the user open
 * one full-size or remove it. Each bind decodes the image through MediaStore and wires two
 * listeners to the row. Tapping the image opens a DFShowImage dialog for that URI. Tapping the
 * delete button removes the entry from the list passed to the constructor, which is the same list
 * getData returns. The showRemove flag decides whether the delete button is visible, and it is
 * only applied when a row is bound.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Dialogos.DFShowImage;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTAdjunto;

import java.io.IOException;
import java.util.ArrayList;

public class RVListaAdjuntos extends RecyclerView.Adapter<RVListaAdjuntos.AdjuntoViewHolder> {
    public static int EDIT_PICKFILE_RESULT_CODE = 4;

    private static final int PICKFILE_RESULT_CODE = 3;

    private final Context context;
    private final ArrayList<DTAdjunto> data;
    private boolean showRemove;

    public RVListaAdjuntos(ArrayList<DTAdjunto> data, Context context, boolean showRemove) {
        this.data = data;
        this.context = context;
        this.showRemove = showRemove;
    }

    /**
     * Only stores the flag and calls no notify method, so rows already on screen keep their button
     * visibility until they are bound again.
     */
    public void showRemoveButton(boolean show) {
        this.showRemove = show ;
    }

    @Override
    public AdjuntoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_adjunto, parent, false);
        return new AdjuntoViewHolder(view);
    }

    public ArrayList<DTAdjunto> getData() { return data; }

    @Override
    public void onBindViewHolder(AdjuntoViewHolder viewHolder, int position) {
        Uri imageUri = data.get(position).getUri();

        Uri targetUri = data.get(position).getUri();
        Bitmap bitmap;
        try {
            // The full image is decoded on every bind. On IOException only the stack trace is
            // printed and the row's image is cleared.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), targetUri);
            viewHolder.adjuntoImagen.setImageBitmap(bitmap);
        } catch (IOException e) {
            viewHolder.adjuntoImagen.setImageDrawable(null);
            e.printStackTrace();
        }

        viewHolder.adjuntoImagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URI captured at bind time goes to the dialog, so the dialog shows the image
                // this row displayed.
                DFShowImage missilesDialog = new DFShowImage(imageUri);

                // The cast needs the constructor's context to be a FragmentActivity; any other
                // context throws ClassCastException when the image is tapped.
                missilesDialog.show(((FragmentActivity)context).getSupportFragmentManager(), "missiles");
            }
        });

        viewHolder.borrarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. The range-changed call rebinds
                // the rows from that index onward, so they capture their new positions; for
                // example, removing index 1 from 4 items rebinds indexes 1 to 2.
                data.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, data.size());
            }
        });

        // Visibility is set in both branches because holders are recycled and would otherwise keep
        // the last row's state.
        if(showRemove) {
            viewHolder.borrarButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.borrarButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's image view and delete button so each bind skips findViewById.
     */
    public static class AdjuntoViewHolder extends RecyclerView.ViewHolder {

        ImageView adjuntoImagen;
        ImageButton borrarButton;

        private AdjuntoViewHolder(View itemView) {
            super(itemView);
            adjuntoImagen = itemView.findViewById(R.id.adjuntoMovIV);
            borrarButton = itemView.findViewById(R.id.buttonBorrarAdjunto);
        }
    }
}
