// Stand-in for CameraX (androidx.camera:camera-core, not served by any registry here): the preview
// use case. While bound it hands the lens's frame to its surface provider (a PreviewView's), on the
// main thread, as bindToLifecycle and setSurfaceProvider are called there.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        onCameraChanged();
    }

    @Override
    void onCameraChanged() {
        if (surfaceProvider != null) {
            surfaceProvider.onFrame(camera == null ? null : camera.frame(false));
        }
    }

    /**
     * Takes the frames of the bound lens; null when the preview is unbound.
     */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    public static final class Builder {

        public Preview build() {
            return new Preview();
        }
    }
}
