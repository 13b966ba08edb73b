// Stand-in for com.xiaopo.flying.sticker.Sticker (the StickerView library, not served by any registry
// here): one item of the sticker layer, placed on it by its own Matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {

  private final Matrix matrix = new Matrix();

  /** Maps the sticker's own 0..width, 0..height box onto the StickerView. */
  public Matrix getMatrix() {
    return matrix;
  }

  /** Draws the sticker where its matrix puts it. */
  public abstract void draw(Canvas canvas);

  public abstract int getWidth();

  public abstract int getHeight();
}
