package streams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Copies a byte stream, read as UTF-8 text, into a writer. */
public final class StreamUtils {

    public static void copy(InputStream in, Writer out) throws IOException {
        Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
        char[] buffer = new char[4096];
        for (int n; (n = reader.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
