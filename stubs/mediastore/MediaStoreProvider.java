// Stand-in for the phone's media store (android.provider.MediaStore.Images, authority "media"):
// Robolectric has no MediaProvider, so this ContentProvider keeps the image rows in SQLite and the
// images themselves as real files under the external storage folder. The start command and the
// tests register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Keeps image rows in one SQLite table and their bytes as files under external storage. Insert
 * creates an empty file and its row, openFile streams that file and records width and height after
 * a write, and delete removes rows together with their files. Thumbnails and delete requests build
 * on the same id lookup through fileOf and query. Every uri must match a volume's images/media
 * path, with or without an id, or the call throws.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "images";
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;

    // MediaStore's own keys for createDeleteRequest's call and loadThumbnail's rotation.
    private static final String CREATE_DELETE_REQUEST_CALL = "create_delete_request";
    private static final String EXTRA_CLIP_DATA = "clip_data";
    private static final String EXTRA_RESULT = "result";
    private static final String EXTRA_ORIENTATION = "android.provider.extra.ORIENTATION";

    // Any volume (external, external_primary) reaches the same images table.
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        matcher.addURI("media", "*/images/media", IMAGES);
        matcher.addURI("media", "*/images/media/#", IMAGE_ID);
        helper = new SQLiteOpenHelper(getContext(), "mediastore.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The table has no is_pending column, so insertOrThrow and update fail on values
                // that set it, whereas the real media store accepts is_pending.
                db.execSQL("CREATE TABLE " + TABLE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "_display_name TEXT, "
                        + "relative_path TEXT, "
                        + "bucket_display_name TEXT, "
                        + "bucket_id INTEGER, "
                        + "orientation INTEGER DEFAULT 0, "
                        + "date_added INTEGER, "
                        + "date_modified INTEGER, "
                        + "width INTEGER, "
                        + "height INTEGER, "
                        + "mime_type TEXT, "
                        + "_data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        int match = match(uri);
        return helper.getReadableDatabase().query(TABLE, projection, where(match, selection),
                whereArgs(uri, match, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        if (match(uri) == IMAGES) return "vnd.android.cursor.dir/image";
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * The file goes to <external storage>/<relative_path><display name>, "Pictures/" when no
     * relative_path is given; an existing name gets " (1)", " (2)" ... before its extension. The
     * bucket is the folder. The file is created empty and written through openOutputStream.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (match(uri) != IMAGES) throw new IllegalArgumentException("Unknown uri " + uri);
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        long now = System.currentTimeMillis();

        String relativePath = row.getAsString("relative_path");
        // Any relative_path is kept as given here, whereas the real media store rejects image
        // paths outside its standard top-level folders such as Pictures or DCIM.
        if (relativePath == null || relativePath.isEmpty()) relativePath = "Pictures/";
        if (!relativePath.endsWith("/")) relativePath += "/";
        String name = row.getAsString("_display_name");
        if (name == null || name.isEmpty()) name = now + ".jpg";

        File folder = new File(Environment.getExternalStorageDirectory(), relativePath);
        File file = new File(folder, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int n = 1; file.exists(); n++) {
            file = new File(folder, base + " (" + n + ")" + extension);
        }
        try {
            folder.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create " + file, e);
        }

        row.put("_display_name", file.getName());
        row.put("relative_path", relativePath);
        row.put("bucket_display_name", folder.getName());
        row.put("bucket_id", bucketId(folder));
        row.put("_data", file.getAbsolutePath());
        if (!row.containsKey("mime_type")) {
            row.put("mime_type", URLConnection.guessContentTypeFromName(file.getName()));
        }
        if (!row.containsKey("date_added")) row.put("date_added", now / 1000);
        if (!row.containsKey("date_modified")) row.put("date_modified", now / 1000);

        long id = helper.getWritableDatabase().insertOrThrow(TABLE, null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        // Only the row changes: a new _display_name or relative_path neither moves the file nor
        // refreshes _data, unlike the real media store, which moves the file to match.
        return helper.getWritableDatabase().update(TABLE, values, where(match, selection),
                whereArgs(uri, match, selectionArgs));
    }

    /** Deletes the rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        String where = where(match, selection);
        String[] args = whereArgs(uri, match, selectionArgs);
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor c = db.query(TABLE, new String[]{"_data"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                if (c.getString(0) != null) new File(c.getString(0)).delete();
            }
        }
        return db.delete(TABLE, where, args);
    }

    /**
     * Opens the row's file for ContentResolver.openInputStream / openOutputStream. Once a written
     * file is closed, its width and height are read from the image.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final File file = fileOf(uri);
        int pfdMode = ParcelFileDescriptor.parseMode(mode);
        if (pfdMode == ParcelFileDescriptor.MODE_READ_ONLY) {
            return ParcelFileDescriptor.open(file, pfdMode);
        }
        file.getParentFile().mkdirs();
        final long id = ContentUris.parseId(uri);
        try {
            return ParcelFileDescriptor.open(file, pfdMode, new Handler(Looper.getMainLooper()),
                    e -> {
                        BitmapFactory.Options bounds = new BitmapFactory.Options();
                        bounds.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                        if (bounds.outWidth <= 0) return;
                        ContentValues size = new ContentValues();
                        size.put("width", bounds.outWidth);
                        size.put("height", bounds.outHeight);
                        helper.getWritableDatabase().update(TABLE, size, "_id=?",
                                new String[]{String.valueOf(id)});
                    });
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    /**
     * ContentResolver.loadThumbnail (behind MediaStore.Images.Thumbnails.getThumbnail) asks with
     * the thumbnail size in EXTRA_SIZE: the image is scaled down to fit it and served as a JPEG,
     * with the row's orientation for loadThumbnail to rotate by.
     */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts,
                                                  CancellationSignal signal)
            throws FileNotFoundException {
        Point size = opts == null ? null : opts.getParcelable(ContentResolver.EXTRA_SIZE);
        if (size == null) return super.openTypedAssetFile(uri, mimeTypeFilter, opts, signal);

        File file = fileOf(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new FileNotFoundException("No image in " + file);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size.x
                && options.outHeight / (options.inSampleSize * 2) >= size.y) {
            options.inSampleSize *= 2;
        }
        Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (image == null) throw new FileNotFoundException("Cannot decode " + file);
        float scale = Math.min(1f, Math.min(size.x / (float) image.getWidth(),
                size.y / (float) image.getHeight()));
        Bitmap thumbnail = Bitmap.createScaledBitmap(image,
                Math.max(1, Math.round(image.getWidth() * scale)),
                Math.max(1, Math.round(image.getHeight() * scale)), true);

        // Each request gets its own file, unlinked once open, so parallel requests don't meet.
        ParcelFileDescriptor thumbFd;
        try {
            File thumbFile = File.createTempFile("thumbnail", ".jpg", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(thumbFile)) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            thumbFd = ParcelFileDescriptor.open(thumbFile, ParcelFileDescriptor.MODE_READ_ONLY);
            thumbFile.delete();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        if (thumbnail != image) thumbnail.recycle();
        image.recycle();

        Bundle extras = new Bundle();
        try (Cursor c = query(uri, new String[]{"orientation"}, null, null, null)) {
            extras.putInt(EXTRA_ORIENTATION, c.moveToFirst() ? c.getInt(0) : 0);
        }
        return new AssetFileDescriptor(thumbFd, 0, AssetFileDescriptor.UNKNOWN_LENGTH, extras);
    }

    /**
     * MediaStore.createDeleteRequest: answers with a PendingIntent for the confirmation dialog,
     * its intent carrying the uris as ClipData. Nothing is deleted here; the rows go only when the
     * user confirms (the system deletes them and reports RESULT_OK to the caller).
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!CREATE_DELETE_REQUEST_CALL.equals(method)) return super.call(method, arg, extras);
        ClipData uris = extras.getParcelable(EXTRA_CLIP_DATA);
        // The intent's action is the method name, and nothing in this stub handles it, so sending
        // the PendingIntent deletes no rows here, whereas the system's confirmation screen does.
        Intent intent = new Intent(CREATE_DELETE_REQUEST_CALL);
        intent.setClipData(uris);
        Bundle result = new Bundle();
        result.putParcelable(EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private int match(Uri uri) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) throw new IllegalArgumentException("Unknown uri " + uri);
        return match;
    }

    // A uri with an id selects that row, together with the caller's own selection.
    private static String where(int match, String selection) {
        if (match != IMAGE_ID) return selection;
        return selection == null || selection.isEmpty() ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] whereArgs(Uri uri, int match, String[] selectionArgs) {
        if (match != IMAGE_ID) return selectionArgs;
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0) System.arraycopy(selectionArgs, 0, args, 1, count);
        return args;
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        if (match(uri) != IMAGE_ID) throw new FileNotFoundException("Not an image: " + uri);
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst() || c.getString(0) == null) {
                throw new FileNotFoundException("No image for " + uri);
            }
            return new File(c.getString(0));
        }
    }

    // The same folder always gives the same bucket, as the media store's bucket_id does.
    private static int bucketId(File folder) {
        return folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode();
    }
}
