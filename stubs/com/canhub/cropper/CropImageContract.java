// Stand-in for the image cropper (com.canhub.cropper): the served versions need androidx.core >= 1.9,
// which our resource linker cannot take. There is no crop screen: the contract answers at once with
// the source image unchanged (or an error when there is none).
package com.canhub.cropper;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public class CropImageContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {
    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        throw new UnsupportedOperationException("No crop screen is available");
    }

    @Override
    public SynchronousResult<CropImageView.CropResult> getSynchronousResult(Context context, CropImageContractOptions input) {
        if (input.uri == null) {
            return new SynchronousResult<>(new CropImageView.CropResult(null, new IllegalArgumentException("No image to crop")));
        }
        return new SynchronousResult<>(new CropImageView.CropResult(input.uri, null));
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        return new CropImageView.CropResult(null, new IllegalStateException("No crop screen is available"));
    }
}
