// Stand-in for Google Drive: the user's Drive (and the Google sign-in it needs) can't be had here.
// The "drive" is a folder of this machine, the app's files/google-drive folder: backups are copied
// into it, listed and deleted there.
package drive;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class DriveClient {
    private final File folder;

    private DriveClient(File folder) {
        this.folder = folder;
    }

    public static DriveClient getClient(Context context) {
        return new DriveClient(new File(context.getFilesDir(), "google-drive"));
    }

    /** Copies the file into the drive under its name, replacing a file of that name. */
    public File upload(File file) throws IOException {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("The drive folder can't be created: " + folder);
        }
        File stored = new File(folder, file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(stored)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return stored;
    }

    public List<File> list() {
        List<File> files = new ArrayList<>();
        File[] all = folder.listFiles();
        if (all != null) {
            for (File file : all) {
                files.add(file);
            }
        }
        return files;
    }

    public void delete(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("The drive file can't be deleted: " + file);
        }
    }
}
