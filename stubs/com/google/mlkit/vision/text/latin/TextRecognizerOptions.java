// Stand-in for ML Kit text recognition: the on-device recognizer needs a model that no registry here
// serves. These are the options naming the Latin-script recognizer.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
