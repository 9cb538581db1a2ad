// Stand-in for ML Kit text recognition: the on-device recognizer needs a model that no registry here
// serves, so the client's process() fails its Task saying that no recognizer is available.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> Tasks.forException(
                new IllegalStateException("No text recognizer is available (its model is not installed)"));
    }
}
