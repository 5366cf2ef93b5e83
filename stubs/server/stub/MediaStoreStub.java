// Stands in for Android's media store (authority "media") under Robolectric, which has none: each item
// is a file in the provider's own folder, its type kept in memory. Tests and the start register it
// with Robolectric.setupContentProvider(MediaStoreStub.class, "media"); add(...) puts a gallery image in.
// Each item's streams are also handed to Robolectric's resolver, as closing a file-descriptor stream
// fails on JDK 17 without --add-opens java.base/java.io.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaStoreStub extends ContentProvider {
    private final Map<String, String> types = new LinkedHashMap<>();
    private long next;

    /** Stores content as a new gallery image of the given type and returns its content://media/... Uri. */
    public static Uri add(ContentResolver resolver, byte[] content, String type) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(content);
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(String id) {
        File dir = new File(getContext().getFilesDir(), "media");
        dir.mkdirs();
        return new File(dir, id);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String type = values == null ? null : values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        Uri item = ContentUris.withAppendedId(uri, ++next);
        types.put(item.getLastPathSegment(), type == null ? "image/jpeg" : type);
        File file = file(item.getLastPathSegment());
        ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
        resolver.registerInputStreamSupplier(item, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        resolver.registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!types.containsKey(uri.getLastPathSegment())) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file(uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return types.get(uri.getLastPathSegment());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection, its arguments and sort order are ignored: these four columns
        // always come back, with DISPLAY_NAME holding the id, whereas Android's media store
        // applies the projection and selection.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE});
        for (Map.Entry<String, String> item : types.entrySet()) {
            // A Uri whose last segment is not a stored id matches every row, so an unknown item id
            // lists all items rather than giving Android's empty cursor.
            if (item.getKey().equals(uri.getLastPathSegment()) || !types.containsKey(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{Long.parseLong(item.getKey()), item.getKey(), item.getValue(), file(item.getKey()).length()});
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A known id counts as one updated row, but the values are ignored, whereas Android's
        // media store writes them.
        return types.containsKey(uri.getLastPathSegment()) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return types.remove(uri.getLastPathSegment()) != null && file(uri.getLastPathSegment()).delete() ? 1 : 0;
    }
}
