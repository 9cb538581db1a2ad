// Stand-in for ML Kit text recognition: the on-device recognizer needs a model that no registry here
// serves. This is a recognition result: text blocks with their boxes.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.List;

public class Text {
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;

        public TextBlock(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
