package app.adapters;

import android.view.View;

import app.dialogs.AttachmentDialog;

/**
 * A listener for handling the click event of an attachment's button in the AttachmentsAdapter.
 * Opens a dialog with the attachment.
 */
public final class AttachmentDetailsListener implements View.OnClickListener {
    public final AttachmentsAdapter adapter;
    public final int position;

    /**
     * Constructs an AttachmentDetailsListener instance.
     *
     * @param adapter  The AttachmentsAdapter associated with the listener.
     * @param position The position of the attachment in the dataset.
     */
    public AttachmentDetailsListener(AttachmentsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Handles the click event by showing the attachment dialog.
     *
     * @param view The clicked view.
     */
    @Override
    public final void onClick(View view) {
        // The position is fixed when the row is bound. If the list changes without a rebind, this
        // opens another attachment or throws IndexOutOfBoundsException.
        AttachmentDialog attachmentDialog = new AttachmentDialog(adapter.attachments.get(position));
        attachmentDialog.show(adapter.activity.getSupportFragmentManager(), "missiles");
    }
}
