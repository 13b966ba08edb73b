// Stand-in for com.mihir.drawingcanvas.drawingView (the DrawingCanvas library, not served by any
// registry here): touch draws strokes in the brush colour and size on a transparent background;
// undo and redo step through the strokes.
package com.mihir.drawingcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class drawingView extends View {

  /** A finished or growing stroke with the paint it was drawn with. */
  private static class Stroke {
    final Path path = new Path();
    final Paint paint;

    Stroke(int color, float width) {
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(color);
      paint.setStrokeWidth(width);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setStrokeCap(Paint.Cap.ROUND);
    }
  }

  private final ArrayList<Stroke> strokes = new ArrayList<>();
  private final ArrayList<Stroke> undone = new ArrayList<>();
  private Stroke current;
  private int brushColor = Color.BLACK;
  /** The brush size in dp, as setSizeForBrush takes it. */
  private int brushSize = 10;

  public drawingView(Context context) {
    this(context, null);
  }

  public drawingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBrushColor(int color) {
    brushColor = color;
  }

  public int getBrushSize() {
    return brushSize;
  }

  public void setSizeForBrush(int size) {
    brushSize = size;
  }

  public void undo() {
    if (!strokes.isEmpty()) {
      undone.add(strokes.remove(strokes.size() - 1));
      invalidate();
    }
  }

  public void redo() {
    if (!undone.isEmpty()) {
      strokes.add(undone.remove(undone.size() - 1));
      invalidate();
    }
  }

  /** Removes every stroke, with nothing left to redo. */
  public void clearDrawingBoard() {
    strokes.clear();
    undone.clear();
    current = null;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (Stroke stroke : strokes) {
      canvas.drawPath(stroke.path, stroke.paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        current = new Stroke(brushColor, brushSize * getResources().getDisplayMetrics().density);
        current.path.moveTo(x, y);
        // A tap alone leaves a dot.
        current.path.lineTo(x, y);
        strokes.add(current);
        undone.clear();
        break;
      case MotionEvent.ACTION_MOVE:
        if (current == null) {
          return false;
        }
        for (int i = 0; i < event.getHistorySize(); i++) {
          current.path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
        }
        current.path.lineTo(x, y);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        current = null;
        break;
      default:
        return true;
    }
    invalidate();
    return true;
  }
}
