// Stand-in for ML Kit text recognition: the on-device recognizer needs a model that no registry here
// serves. The client hands the image to Debian's tesseract command (package tesseract-ocr): the
// bitmap is written to a temporary PNG, "tesseract <png> stdout tsv" gives one row per block, line
// and word with its box, and those rows become the Text's blocks, lines and elements. A missing
// command or a failed run fails the Task.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> {
            try {
                return Tasks.forResult(recognize(image));
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        };
    }

    static Text recognize(InputImage image) throws IOException, InterruptedException {
        File png = File.createTempFile("mlkit", ".png");
        try {
            try (OutputStream out = new FileOutputStream(png)) {
                image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            List<String> rows = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String row; (row = reader.readLine()) != null; ) {
                    rows.add(row);
                }
            }
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed with exit code " + process.exitValue());
            }
            return parseTsv(rows);
        } finally {
            png.delete();
        }
    }

    /**
     * TSV columns: level, page, block, paragraph, line, word, left, top, width, height, conf, text.
     * Level 2 opens a block, level 4 a line, level 5 is a word; blocks and lines without words are
     * left out.
     */
    static Text parseTsv(List<String> rows) {
        List<Text.TextBlock> blocks = new ArrayList<>();
        List<Text.Line> lines = new ArrayList<>();
        List<Text.Element> words = new ArrayList<>();
        Rect blockBox = null;
        Rect lineBox = null;
        for (String row : rows) {
            String[] f = row.split("\t", -1);
            if (f.length < 12 || !f[0].matches("\\d+")) {
                continue;
            }
            int level = Integer.parseInt(f[0]);
            int left = Integer.parseInt(f[6]);
            int top = Integer.parseInt(f[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
            if (level == 2) {
                closeLine(lines, words, lineBox);
                closeBlock(blocks, lines, blockBox);
                blockBox = box;
                lineBox = null;
            } else if (level == 4) {
                closeLine(lines, words, lineBox);
                lineBox = box;
            } else if (level == 5 && !f[11].trim().isEmpty()) {
                words.add(new Text.Element(f[11].trim(), box));
            }
        }
        closeLine(lines, words, lineBox);
        closeBlock(blocks, lines, blockBox);
        return new Text(blocks);
    }

    private static void closeLine(List<Text.Line> lines, List<Text.Element> words, Rect box) {
        if (!words.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (Text.Element word : words) {
                text.append(text.length() > 0 ? " " : "").append(word.getText());
            }
            lines.add(new Text.Line(text.toString(), box, new ArrayList<>(words)));
            words.clear();
        }
    }

    private static void closeBlock(List<Text.TextBlock> blocks, List<Text.Line> lines, Rect box) {
        if (!lines.isEmpty()) {
            StringBuilder text = new StringBuilder();
            for (Text.Line line : lines) {
                text.append(text.length() > 0 ? "\n" : "").append(line.getText());
            }
            blocks.add(new Text.TextBlock(text.toString(), box, new ArrayList<>(lines)));
            lines.clear();
        }
    }
}
