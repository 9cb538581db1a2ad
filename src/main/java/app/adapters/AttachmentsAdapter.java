package app.adapters;

import app.helpers.ViewInflater;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.TiposDatos.DTAdjunto;

import java.io.IOException;
import java.util.ArrayList;

// region AttachmentsAdapter

public final class AttachmentsAdapter extends RecyclerView.Adapter {
    /**
     * The click listeners share this list and activity and read them by position when a click
     * happens.
     */
    public final ArrayList<DTAdjunto> attachments;
    public final ActivityAgregarMovimiento activity;
    public boolean editable;

    /**
     * RecyclerView ViewHolder for displaying an image attachment in the list.
     */
    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        /**
         * The image opens a preview on tap, and the button opens the attachment dialog.
         */
        public final ImageView image;
        public final ImageButton removeButton;

        /**
         * Constructs a new AttachmentViewHolder.
         *
         * @param view The view for the viewHolder.
         */
        public AttachmentViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.removeButton = view.findViewById(R.id.removeButton);
        }
    }

    public AttachmentsAdapter(ArrayList<DTAdjunto> attachments, ActivityAgregarMovimiento activity) {
        super();
        this.attachments = attachments;
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new AttachmentViewHolder(
            ViewInflater.inflate(parent, R.layout.attachment_item_edit, parent, false));
    }

    /**
     * Binds the data to the provided AttachmentViewHolder at the specified position.
     *
     * @param holder    The AttachmentViewHolder to bind the data to.
     * @param position  The position of the attachment in the attachments list.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        attachments.get(position).getUri();

        Uri uri = attachments.get(position).getUri();
        // The bitmap is decoded from the content URI during binding. On IOException the row is
        // still bound, and the image is cleared.
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            ((AttachmentViewHolder) holder).image.setImageBitmap(bitmap);
        } catch (IOException e) {
            ((AttachmentViewHolder) holder).image.setImageDrawable(null);
            e.printStackTrace();
        }

        ((AttachmentViewHolder) holder).image.setOnClickListener(
            new AttachmentPreviewListener(this, position));

        // The remove button opens the same attachment dialog as tapping the image.
        final AttachmentDetailsListener listener = new AttachmentDetailsListener(this, position);
        ((AttachmentViewHolder) holder).removeButton.setOnClickListener(listener);

    }

    @Override
    public final int getItemCount() {
        return attachments.size();
    }
}
// endregion
