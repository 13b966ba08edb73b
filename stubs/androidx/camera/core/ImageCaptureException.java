// Stand-in for CameraX (androidx.camera:camera-core, not served by any registry here): why a
// picture was not saved.
package androidx.camera.core;

public class ImageCaptureException extends Exception {

    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
