package app.files;

import android.content.Context;

import java.io.File;

/** Folders of the app's own files (Attachs, Tickets, Backups, Exports) inside its files directory. */
public final class AdjuntoPathResolver {

    /** @return the absolute path of folder {@code dir}, created when missing. */
    public static String resolveDirectory(Context context, String dir) {
        File folder = new File(context.getFilesDir(), dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** @return the absolute path of file {@code name} in folder {@code dir}. */
    public static String resolvePath(Context context, String dir, String name) {
        return new File(resolveDirectory(context, dir), name).getAbsolutePath();
    }
}
