// Stand-in for CameraX (androidx.camera:camera-core, not served by any registry here): what Preview
// and ImageCapture share, the lens they are bound to.
package androidx.camera.core;

public abstract class UseCase {
    /**
     * The bound lens, or null while unbound.
     */
    CameraSelector camera;

    /**
     * Stand-in's own, called by ProcessCameraProvider: binds to a lens, or unbinds with null.
     */
    public void bindToCamera(CameraSelector camera) {
        this.camera = camera;
        onCameraChanged();
    }

    void onCameraChanged() {
    }
}
