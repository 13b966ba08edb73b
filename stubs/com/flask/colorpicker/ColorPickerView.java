// Stand-in for com.flask.colorpicker.ColorPickerView (QuadFlask colorpicker, not served by any registry
// here): a ring of `density` colour swatches spread over the hue wheel; a tap selects one.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

  public enum WHEEL_TYPE {
    FLOWER
  }

  private int[] colors = new int[0];
  private int selected = 0;
  private OnColorSelectedListener listener;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ColorPickerView(Context context) {
    super(context);
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setColor(Color.DKGRAY);
    ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
  }

  /** Lays out that many swatches, hue 0 first and clockwise round the wheel; the first is selected. */
  public void setDensity(int density) {
    // Every swatch here is fully saturated and sits on one ring, whereas in the library density
    // sets how finely a wheel of hue and saturation is sampled.
    colors = new int[Math.max(1, density)];
    for (int i = 0; i < colors.length; i++) {
      colors[i] = Color.HSVToColor(new float[] {360f * i / colors.length, 1f, 1f});
    }
    selected = 0;
    invalidate();
  }

  public void setOnColorSelectedListener(OnColorSelectedListener listener) {
    this.listener = listener;
  }

  public int getSelectedColor() {
    return colors[selected];
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = MeasureSpec.getSize(widthMeasureSpec);
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      size = (int) (240 * getResources().getDisplayMetrics().density);
    }
    setMeasuredDimension(size, size);
  }

  private float ringRadius() {
    return Math.min(getWidth(), getHeight()) / 2f * 0.7f;
  }

  private float swatchRadius() {
    float ring = ringRadius();
    float half = Math.min(getWidth(), getHeight()) / 2f;
    return Math.min(ring * (float) Math.sin(Math.PI / colors.length) * 0.9f, half - ring - 4);
  }

  private float swatchX(int i) {
    return getWidth() / 2f + ringRadius() * (float) Math.cos(2 * Math.PI * i / colors.length);
  }

  private float swatchY(int i) {
    return getHeight() / 2f + ringRadius() * (float) Math.sin(2 * Math.PI * i / colors.length);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float r = swatchRadius();
    for (int i = 0; i < colors.length; i++) {
      paint.setColor(colors[i]);
      canvas.drawCircle(swatchX(i), swatchY(i), r, paint);
    }
    canvas.drawCircle(swatchX(selected), swatchY(selected), r, ringPaint);
    // The middle shows the selected colour.
    paint.setColor(colors[selected]);
    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius() - 2 * r, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // A swatch is selected only on release and only when the touch is inside it; the library picks
    // the nearest colour while the finger is down or moving.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      return true;
    }
    if (event.getActionMasked() != MotionEvent.ACTION_UP) {
      return false;
    }
    float r = swatchRadius();
    for (int i = 0; i < colors.length; i++) {
      float dx = event.getX() - swatchX(i);
      float dy = event.getY() - swatchY(i);
      if (dx * dx + dy * dy <= r * r) {
        selected = i;
        invalidate();
        if (listener != null) {
          listener.onColorSelected(colors[i]);
        }
        return true;
      }
    }
    return false;
  }
}
