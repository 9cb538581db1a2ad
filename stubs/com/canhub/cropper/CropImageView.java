// Stand-in for the image cropper (com.canhub.cropper): the served versions need androidx.core >= 1.9,
// which our resource linker cannot take. Only the crop result type is kept.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageView {
    /** The outcome of a crop: the image's uri, or the error that stopped it. */
    public static class CropResult {
        private final Uri uriContent;
        private final Exception error;

        public CropResult(Uri uriContent, Exception error) {
            this.uriContent = uriContent;
            this.error = error;
        }

        public Uri getUriContent() {
            return uriContent;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
