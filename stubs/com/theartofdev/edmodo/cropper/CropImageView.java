// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, not served by any
// registry here): shows a bitmap under a crop window whose edges are dragged by touch, rotates and
// flips the image itself, and returns the window's pixels and rectangle.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

  /** The image as rotated and flipped so far; null when cleared. */
  private Bitmap bitmap;

  /** The crop window in image coordinates. */
  private final RectF window = new RectF();

  /** Where the image is drawn in the view: fitted whole and centred. */
  private final RectF imageBounds = new RectF();

  /**
   * This view always fits the whole image and never zooms, so the flag is only kept, not acted on.
   */
  private boolean autoZoomEnabled = true;

  /** Which window edges the current touch drags. */
  private boolean dragLeft, dragTop, dragRight, dragBottom;

  private final float touchRadius;
  private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
  private final Paint shadePaint = new Paint();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    touchRadius = 24 * density;
    shadePaint.setColor(Color.argb(119, 0, 0, 0));
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStrokeWidth(2 * density);
  }

  public void setAutoZoomEnabled(boolean autoZoomEnabled) {
    this.autoZoomEnabled = autoZoomEnabled;
  }

  /** Shows the bitmap with the crop window over the whole image. Null clears the view. */
  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    if (bitmap != null) {
      window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    } else {
      window.setEmpty();
    }
    invalidate();
  }

  public void clearImage() {
    setImageBitmap(null);
  }

  /** The window here is always free-form (nothing fixes a ratio), so this only redraws it. */
  public void clearAspectRatio() {
    invalidate();
  }

  /** The crop window in image coordinates, or null when there is no image. */
  public Rect getCropRect() {
    if (bitmap == null) {
      return null;
    }
    Rect rect = new Rect();
    window.round(rect);
    rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    return rect;
  }

  /** The pixels inside the crop window, or null when there is no image. */
  public Bitmap getCroppedImage() {
    Rect rect = getCropRect();
    if (rect == null || rect.isEmpty()) {
      return null;
    }
    int w = rect.width();
    int h = rect.height();
    int[] pixels = new int[w * h];
    bitmap.getPixels(pixels, 0, w, rect.left, rect.top, w, h);
    return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
  }

  /**
   * Rotates the image by a multiple of 90 degrees (positive is clockwise). The window turns with it,
   * so it keeps the same pixels.
   */
  public void rotateImage(int degrees) {
    if (bitmap == null) {
      return;
    }
    int turns = ((degrees / 90) % 4 + 4) % 4;
    for (int i = 0; i < turns; i++) {
      int h = bitmap.getHeight();
      transform(90, 1, 1);
      window.set(h - window.bottom, window.left, h - window.top, window.right);
    }
    invalidate();
  }

  /** Mirrors the image left to right; the window is mirrored with it. */
  public void flipImageHorizontally() {
    if (bitmap == null) {
      return;
    }
    int w = bitmap.getWidth();
    transform(0, -1, 1);
    window.set(w - window.right, window.top, w - window.left, window.bottom);
    invalidate();
  }

  /** Mirrors the image top to bottom; the window is mirrored with it. */
  public void flipImageVertically() {
    if (bitmap == null) {
      return;
    }
    int h = bitmap.getHeight();
    transform(0, 1, -1);
    window.set(window.left, h - window.bottom, window.right, h - window.top);
    invalidate();
  }

  /** Turns (clockwise) and mirrors the image itself, pixel for pixel. */
  private void transform(float degrees, float scaleX, float scaleY) {
    Matrix matrix = new Matrix();
    matrix.setRotate(degrees);
    matrix.postScale(scaleX, scaleY);
    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
  }

  /** Fits the whole image in the view, centred; returns the image-to-view scale. */
  private float fitImage() {
    float scale = Math.min((float) getWidth() / bitmap.getWidth(),
        (float) getHeight() / bitmap.getHeight());
    float w = bitmap.getWidth() * scale;
    float h = bitmap.getHeight() * scale;
    float left = (getWidth() - w) / 2f;
    float top = (getHeight() - h) / 2f;
    imageBounds.set(left, top, left + w, top + h);
    return scale;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
      return;
    }
    float scale = fitImage();
    canvas.drawBitmap(bitmap, null, imageBounds, imagePaint);
    float l = imageBounds.left + window.left * scale;
    float t = imageBounds.top + window.top * scale;
    float r = imageBounds.left + window.right * scale;
    float b = imageBounds.top + window.bottom * scale;
    // Shades the image outside the window.
    canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, t, shadePaint);
    canvas.drawRect(imageBounds.left, b, imageBounds.right, imageBounds.bottom, shadePaint);
    canvas.drawRect(imageBounds.left, t, l, b, shadePaint);
    canvas.drawRect(r, t, imageBounds.right, b, shadePaint);
    canvas.drawRect(l, t, r, b, borderPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
      return false;
    }
    float scale = fitImage();
    // The touch in image coordinates.
    float x = (event.getX() - imageBounds.left) / scale;
    float y = (event.getY() - imageBounds.top) / scale;
    float radius = touchRadius / scale;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        boolean inRows = y > window.top - radius && y < window.bottom + radius;
        boolean inColumns = x > window.left - radius && x < window.right + radius;
        dragLeft = inRows && Math.abs(x - window.left) < radius;
        dragRight = inRows && !dragLeft && Math.abs(x - window.right) < radius;
        dragTop = inColumns && Math.abs(y - window.top) < radius;
        dragBottom = inColumns && !dragTop && Math.abs(y - window.bottom) < radius;
        if (!(dragLeft || dragRight || dragTop || dragBottom)) {
          return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
      case MotionEvent.ACTION_MOVE:
        // The window stays inside the image and at least minSize across.
        float minSize = Math.min(Math.min(bitmap.getWidth(), bitmap.getHeight()), 2 * radius);
        if (dragLeft) {
          window.left = Math.max(0, Math.min(x, window.right - minSize));
        }
        if (dragRight) {
          window.right = Math.min(bitmap.getWidth(), Math.max(x, window.left + minSize));
        }
        if (dragTop) {
          window.top = Math.max(0, Math.min(y, window.bottom - minSize));
        }
        if (dragBottom) {
          window.bottom = Math.min(bitmap.getHeight(), Math.max(y, window.top + minSize));
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragLeft = dragTop = dragRight = dragBottom = false;
        return true;
    }
    return true;
  }
}
