// Stand-in for the image cropper (com.canhub.cropper): the served versions need androidx.core >= 1.9,
// which our resource linker cannot take. The image to crop and the crop options.
package com.canhub.cropper;

import android.net.Uri;

public class CropImageContractOptions {
    public final Uri uri;
    public final CropImageOptions cropImageOptions;

    public CropImageContractOptions(Uri uri, CropImageOptions cropImageOptions) {
        this.uri = uri;
        this.cropImageOptions = cropImageOptions;
    }
}
