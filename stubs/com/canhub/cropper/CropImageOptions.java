// Stand-in for the image cropper (com.canhub.cropper): the served versions need androidx.core >= 1.9,
// which our resource linker cannot take. Options of a crop request; b and c are the two flags the
// app sets (the stand-in does not crop, so they change nothing).
package com.canhub.cropper;

public class CropImageOptions {
    public boolean b;
    public boolean c;
}
