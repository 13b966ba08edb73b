// Stand-in for androidx.renderscript (not served by any registry here): an allocation holding its
// own copy of a bitmap's pixels, four bytes per pixel (U8_4), in the bitmap's own byte order.
package androidx.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Allocation {
    final int width;
    final int height;
    /**
     * width * height cells of four bytes, row by row.
     */
    final byte[] data;

    private Allocation(int width, int height) {
        this.width = width;
        this.height = height;
        this.data = new byte[width * height * 4];
    }

    /**
     * Copies the bitmap's pixels in; a bitmap not in ARGB_8888 is converted first.
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Bitmap source = bitmap.getConfig() == Bitmap.Config.ARGB_8888
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        Allocation allocation = new Allocation(source.getWidth(), source.getHeight());
        source.copyPixelsToBuffer(ByteBuffer.wrap(allocation.data));
        return allocation;
    }

    /**
     * Writes the pixels into the bitmap, which must be ARGB_8888 and of the same size. As with
     * RenderScript, the bitmap's pixels are written even when it is immutable.
     */
    public void copyTo(Bitmap bitmap) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height
                || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Cannot update allocation from bitmap, sizes mismatch");
        }
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
    }
}
