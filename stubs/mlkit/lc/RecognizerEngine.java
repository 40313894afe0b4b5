/*
 * Stand-in for ML Kit's on-device text recognizer (ML Kit and its model are not served), under the
 * renamed name the OCR code uses. It hands the image to Debian's tesseract (package tesseract-ocr
 * with tesseract-ocr-eng, run as the `tesseract` command): the image is written as a PNG and the
 * text tesseract prints is the result. Where tesseract is not installed no text is found: the
 * empty result reaches the caller through the normal task path.
 */
package lc;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import bitmap.BitmapInfo;
import ocr.RecognizedText;

public final class RecognizerEngine {

    public RecognizedText recognize(BitmapInfo image) {
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ProcessBuilder builder = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread: tesseract's OpenMP threads spin for long on a busy machine.
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, n);
                }
            }
            if (process.waitFor() != 0) {
                return new RecognizedText("");
            }
            return new RecognizedText(new String(text.toByteArray(), StandardCharsets.UTF_8).trim());
        } catch (IOException e) {
            return new RecognizedText("");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new RecognizedText("");
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }
}
