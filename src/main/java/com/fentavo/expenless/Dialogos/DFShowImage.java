/*
 * Shows the image at a Uri in a dialog whose only view is an ImageView that Glide loads into. The
 * Uri is written to the saved state and read back in onCreateDialog, so the dialog still shows it
 * after the fragment is recreated through the empty constructor.
 */
package com.fentavo.expenless.Dialogos;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

/**
 * Shows an attached image full width, as AttachmentDialog does for a stored attachment, here for
 * any Uri (a file or a picked document).
 */
public class DFShowImage extends DialogFragment {

    private Uri imageUri;

    /**
     * The framework recreates the fragment through this constructor; the Uri then comes back from
     * the saved state.
     */
    public DFShowImage() {
    }

    public DFShowImage(Uri imageUri) {
        this.imageUri = imageUri;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On a first showing there is no saved state, and the Uri set by the constructor is
            // used as it is.
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        ImageView imagen = new ImageView(requireContext());
        imagen.setAdjustViewBounds(true);
        // Passing the fragment ties the load to its lifecycle, so the request stops when the
        // dialog goes away.
        Glide.with(this).load(imageUri).into(imagen);
        return new AlertDialog.Builder(requireContext())
                .setView(imagen)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
