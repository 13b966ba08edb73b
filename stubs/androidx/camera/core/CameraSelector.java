// Stand-in for CameraX (androidx.camera:camera-core, not served by any registry here; the camera is
// a device): which of the two stand-in lenses a use case is bound to.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(0xFF2E5A87);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(0xFF8A4B2D);

    /**
     * The plain colour the stand-in sensor behind this lens sees.
     */
    private final int sceneColor;

    private CameraSelector(int sceneColor) {
        this.sceneColor = sceneColor;
    }

    /**
     * The stand-in sensor: one frame, 480 x 640, of the lens's colour. With the flash on, the scene
     * is lit: the colour goes halfway to white.
     */
    Bitmap frame(boolean flashOn) {
        int color = sceneColor;
        if (flashOn) {
            int r = (((color >> 16) & 0xff) + 255) / 2;
            int g = (((color >> 8) & 0xff) + 255) / 2;
            int b = ((color & 0xff) + 255) / 2;
            color = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        return frame;
    }
}
