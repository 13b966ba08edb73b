// Stand-in for com.xiaopo.flying.sticker.StickerView (the StickerView library, not served by any
// registry here): a FrameLayout that draws its stickers above its children. A touch selects the top
// sticker under the finger and drags it; two fingers scale and rotate it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class StickerView extends FrameLayout {

  /** Bottom first; the last one is drawn on top. */
  private final ArrayList<Sticker> stickers = new ArrayList<>();
  private Sticker currentSticker;

  /** The current sticker's matrix and the fingers when the gesture (re)started. */
  private final Matrix downMatrix = new Matrix();
  private float downX, downY;
  private float downDistance, downAngle;
  private boolean twoFingers;

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Adds the sticker on top, centred (and shrunk to fit if larger than the view), and selects it. */
  public void addSticker(final Sticker sticker) {
    stickers.add(sticker);
    currentSticker = sticker;
    if (isLaidOut()) {
      place(sticker);
    } else {
      post(new Runnable() {
        @Override
        public void run() {
          place(sticker);
        }
      });
    }
  }

  private void place(Sticker sticker) {
    float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(),
        (float) getHeight() / sticker.getHeight()));
    Matrix matrix = sticker.getMatrix();
    matrix.reset();
    matrix.postScale(scale, scale);
    matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
        (getHeight() - sticker.getHeight() * scale) / 2f);
    invalidate();
  }

  public Sticker getCurrentSticker() {
    return currentSticker;
  }

  public boolean remove(Sticker sticker) {
    if (!stickers.remove(sticker)) {
      return false;
    }
    if (currentSticker == sticker) {
      currentSticker = null;
    }
    invalidate();
    return true;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (Sticker sticker : stickers) {
      sticker.draw(canvas);
    }
  }

  /** The top sticker whose box holds the point, or null. */
  private Sticker findSticker(float x, float y) {
    Matrix inverse = new Matrix();
    float[] point = new float[2];
    for (int i = stickers.size() - 1; i >= 0; i--) {
      Sticker sticker = stickers.get(i);
      if (!sticker.getMatrix().invert(inverse)) {
        continue;
      }
      point[0] = x;
      point[1] = y;
      inverse.mapPoints(point);
      if (point[0] >= 0 && point[1] >= 0
          && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
        return sticker;
      }
    }
    return null;
  }

  /** Takes the touch from the children when it starts on a sticker. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return ev.getActionMasked() == MotionEvent.ACTION_DOWN
        && findSticker(ev.getX(), ev.getY()) != null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        currentSticker = findSticker(event.getX(), event.getY());
        if (currentSticker == null) {
          invalidate();
          return false;
        }
        startOneFinger(event, 0);
        return true;
      case MotionEvent.ACTION_POINTER_DOWN:
        if (currentSticker != null && event.getPointerCount() == 2) {
          startTwoFingers(event);
        }
        return true;
      case MotionEvent.ACTION_POINTER_UP:
        if (currentSticker != null && event.getPointerCount() == 2) {
          // The finger left down carries on dragging.
          startOneFinger(event, event.getActionIndex() == 0 ? 1 : 0);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (currentSticker == null) {
          return false;
        }
        Matrix matrix = currentSticker.getMatrix();
        matrix.set(downMatrix);
        if (twoFingers && event.getPointerCount() >= 2) {
          float scale = distance(event) / downDistance;
          float rotation = angle(event) - downAngle;
          float midX = (event.getX(0) + event.getX(1)) / 2f;
          float midY = (event.getY(0) + event.getY(1)) / 2f;
          // Scales and turns about the first midpoint, then follows the midpoint's move.
          matrix.postScale(scale, scale, downX, downY);
          matrix.postRotate(rotation, downX, downY);
          matrix.postTranslate(midX - downX, midY - downY);
        } else {
          matrix.postTranslate(event.getX() - downX, event.getY() - downY);
        }
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        twoFingers = false;
        return true;
    }
    return true;
  }

  private void startOneFinger(MotionEvent event, int index) {
    twoFingers = false;
    downMatrix.set(currentSticker.getMatrix());
    downX = event.getX(index);
    downY = event.getY(index);
  }

  private void startTwoFingers(MotionEvent event) {
    twoFingers = true;
    downMatrix.set(currentSticker.getMatrix());
    downX = (event.getX(0) + event.getX(1)) / 2f;
    downY = (event.getY(0) + event.getY(1)) / 2f;
    downDistance = distance(event);
    downAngle = angle(event);
  }

  private static float distance(MotionEvent event) {
    return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
  }

  private static float angle(MotionEvent event) {
    return (float) Math.toDegrees(
        Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
  }
}
