/*
 * Opens the ticket image in an AttachmentDialog: each click builds a new dialog for the Uri fixed
 * at construction and hands it to ReceiptFragment.showAttachment.
 */
package app.budget;

import android.net.Uri;
import android.view.View;

import app.dialogs.AttachmentDialog;

public final class TicketImageClickListener implements View.OnClickListener {

    public final ReceiptFragment fragment;
    public final Uri ticketUri;


    public TicketImageClickListener(ReceiptFragment fragment, Uri ticketUri) {
        this.fragment = fragment;
        this.ticketUri = ticketUri;
    }
    @Override
    public void onClick(View v) {
        AttachmentDialog dialog = new AttachmentDialog(ticketUri);
        fragment.showAttachment(dialog);
    }
}
