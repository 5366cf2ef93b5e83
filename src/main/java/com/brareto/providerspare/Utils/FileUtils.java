package com.brareto.providerspare.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the content behind a Uri into a cache file, named with an extension from its media type
 * (or its name), so it can be uploaded as a file part.
 */
public class FileUtils {

    public static File getFile(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String name = uri.getLastPathSegment();
        String ext = type != null ? type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg")
                : name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "tmp";
        try {
            File file = File.createTempFile("upload", "." + ext, context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
