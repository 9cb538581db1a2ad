package app.budget;

import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.IOException;

/**
 * The ticket image came down from the cloud into its local file: it is shown in the receipt screen.
 */
public final class TicketDownloadListener implements OnSuccessListener<FileDownloadTask.TaskSnapshot> {

    public final ReceiptFragment fragment;
    public final Uri ticketUri;
    public final ImageView imageView;

    public TicketDownloadListener(ReceiptFragment fragment, Uri ticketUri, ImageView imageView) {
        this.fragment = fragment;
        this.ticketUri = ticketUri;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess(FileDownloadTask.TaskSnapshot snapshot) {
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            imageView.setImageBitmap(MediaStore.Images.Media.getBitmap(fragment.getActivity().getContentResolver(), ticketUri));
        } catch (IOException ignored) {
            // the file is not readable: the image stays empty
        }
    }
}
