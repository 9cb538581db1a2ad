// Stand-in for ML Kit text recognition: the on-device recognizer needs a model that no registry here
// serves. A recognizer turns an image into Text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    Task<Text> process(InputImage image);
}
