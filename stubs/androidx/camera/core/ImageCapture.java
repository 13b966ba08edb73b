// Stand-in for CameraX (androidx.camera:camera-core, not served by any registry here): the still
// capture use case. takePicture encodes the bound lens's frame (lit by the flash when it is on) as a
// JPEG, inserts a row into the given collection, writes the JPEG through that row's uri and reports
// on the given executor.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;

    private int flashMode = FLASH_MODE_OFF;

    private ImageCapture() {
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    /**
     * The frame is encoded and written on the calling thread, and only the callback goes through
     * the executor; CameraX captures and saves asynchronously on its own threads.
     */
    public void takePicture(OutputFileOptions outputFileOptions, Executor executor,
            OnImageSavedCallback imageSavedCallback) {
        if (camera == null) {
            executor.execute(() -> imageSavedCallback.onError(
                    new ImageCaptureException("Not bound to a valid Camera", null)));
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        camera.frame(flashMode == FLASH_MODE_ON).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Uri savedUri;
        try {
            savedUri = outputFileOptions.contentResolver.insert(outputFileOptions.saveCollection,
                    new ContentValues(outputFileOptions.contentValues));
            if (savedUri == null) {
                throw new IOException("Failed to insert URI.");
            }
            try (OutputStream out = outputFileOptions.contentResolver.openOutputStream(savedUri)) {
                if (out == null) {
                    throw new IOException("Failed to open an output stream for " + savedUri);
                }
                jpeg.writeTo(out);
            }
        } catch (IOException | RuntimeException e) {
            // This exception carries no error code, whereas CameraX's ImageCaptureException
            // reports one such as ERROR_FILE_IO or ERROR_INVALID_CAMERA.
            executor.execute(() -> imageSavedCallback.onError(
                    new ImageCaptureException("Failed to write the image: " + e.getMessage(), e)));
            return;
        }
        executor.execute(() -> imageSavedCallback.onImageSaved(new OutputFileResults(savedUri)));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /**
     * Where a picture goes: a new row of a media store collection.
     */
    public static final class OutputFileOptions {
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        private OutputFileOptions(ContentResolver contentResolver, Uri saveCollection,
                ContentValues contentValues) {
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(ContentResolver contentResolver, Uri saveCollection,
                    ContentValues contentValues) {
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(contentResolver, saveCollection, contentValues);
            }
        }
    }

    public static final class Builder {

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
