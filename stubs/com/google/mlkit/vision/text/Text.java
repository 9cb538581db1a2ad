// Stand-in for ML Kit text recognition: the on-device recognizer needs a model that no registry here
// serves, so TextRecognition hands the image to Debian's tesseract. This is a recognition result:
// text blocks made of lines made of elements (words), each with its box in image pixels.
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

    /** A block's text is its lines joined by "\n". */
    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;
        private final List<Line> lines;

        public TextBlock(String text, Rect boundingBox, List<Line> lines) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.lines = lines;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /** A line's text is its elements joined by spaces. */
    public static class Line {
        private final String text;
        private final Rect boundingBox;
        private final List<Element> elements;

        public Line(String text, Rect boundingBox, List<Element> elements) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.elements = elements;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element {
        private final String text;
        private final Rect boundingBox;

        public Element(String text, Rect boundingBox) {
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
