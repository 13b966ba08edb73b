/*
 * Tracks two touch pointers across MotionEvents and reports, in degrees, how far the line between
 * them has turned since the second finger went down. Down events record pointer ids, and the
 * second finger's down also fixes the start positions of both fingers. Each move with both ids set
 * recomputes the angle, stores it for getAngle and calls the listener. Lifting or cancelling
 * clears ids, so moves report nothing until a second finger goes down again.
 */
package com.example.collagemakereditor.Utils;

import android.view.MotionEvent;

public class RotationDetectorGesture {
    private static final int INVALID_POINTER_ID = -1;
    private final OnRotationGestureListener mListener;
    /**
     * Last computed turn, kept within -180 to 180 degrees.
     */
    private float mAngle;
    /**
     * Positions of both fingers when the second went down; every later angle is measured against
     * this fixed line.
     */
    private float firstStartX,firstStartY,secondStartX,secondStartY;
    private int pointerId1;
    private int pointerId2;

    public float getAngle() {
        return mAngle;
    }

    public RotationDetectorGesture(OnRotationGestureListener listener) {
        mListener = listener;
        pointerId1 = INVALID_POINTER_ID;
        pointerId2 = INVALID_POINTER_ID;
    }

    public void onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerId1 = ev.getPointerId(ev.getActionIndex());
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerId2 = ev.getPointerId(ev.getActionIndex());

                int index1 = ev.findPointerIndex(pointerId1);
                int index2 = ev.findPointerIndex(pointerId2);

                int totalPointers = ev.getPointerCount();

                // If the first id was never set, findPointerIndex gives -1; clearing the second id
                // then keeps moves from measuring against stale start positions.
                if (index1 < 0 || index1 >= totalPointers || index2 < 0 || index2 >= totalPointers) {
                    pointerId2 = INVALID_POINTER_ID;
                    return;
                }

                firstStartX = ev.getX(index1);
                firstStartY = ev.getY(index1);

                secondStartX = ev.getX(index2);
                secondStartY = ev.getY(index2);

                break;

            case MotionEvent.ACTION_UP:
                pointerId1 = INVALID_POINTER_ID;
                break;

            // When the first finger lifts, the finger still down takes its place, so a finger
            // added next turns against it.
            case MotionEvent.ACTION_POINTER_UP:
                if (ev.getPointerId(ev.getActionIndex()) == pointerId1) pointerId1 = pointerId2;
                // Any second-finger lift ends the rotation, and a new finger down captures fresh
                // start positions.
                pointerId2 = INVALID_POINTER_ID;
                break;

            case MotionEvent.ACTION_CANCEL:
                pointerId1 = INVALID_POINTER_ID;
                pointerId2 = INVALID_POINTER_ID;
                break;
            case  MotionEvent.ACTION_MOVE :
                if (pointerId1 != INVALID_POINTER_ID && pointerId2 != INVALID_POINTER_ID) {

                    int index1t = ev.findPointerIndex(pointerId1);
                    int index2t = ev.findPointerIndex(pointerId2);

                    int total = ev.getPointerCount();

                    if (index1t < 0 || index1t >= total || index2t < 0 || index2t >= total) {
                        return;
                    }

                    float x1 = ev.getX(ev.findPointerIndex(pointerId1));
                    float y1 = ev.getY(ev.findPointerIndex(pointerId1));
                    float x2 = ev.getX(ev.findPointerIndex(pointerId2));
                    float y2 = ev.getY(ev.findPointerIndex(pointerId2));
                    // Both lines run from the second finger to the first. Start first (0,0),
                    // second (10,0) gives 0°; current second (0,10), first (0,0) gives 90°, so
                    // mAngle is 0 - 90 = -90.
                    mAngle = angleBetweenLines(secondStartX, secondStartY, firstStartX, firstStartY, x2, y2, x1, y1);
                    if (mListener != null) {
                        mListener.OnRotation(this);
                    }
                }
                break;
        }
    }

    private float angleBetweenLines(float firstStartX, float firstStartY, float firstEndX, float firstEndY, float secondStartX, float secondStartY, float secondEndX, float secondEndY) {
        float angle1 = (float) Math.atan2((firstStartY - firstEndY), (firstStartX - firstEndX));
        float angle2 = (float) Math.atan2((secondStartY - secondEndY), (secondStartX - secondEndX));

        // Java's % keeps the sign, leaving a value in (-360, 360) that the checks fold into [-180,
        // 180]: 170° minus -170° is 340, which becomes -20.
        float angle = (float) Math.toDegrees(angle1 - angle2) % 360;
        if (angle < -180.f)
            angle += 360.0f;
        if (angle > 180.f)
            angle -= 360.0f;
        return angle;
    }

    public static interface OnRotationGestureListener {
        /**
         * Called after mAngle is updated, so getAngle on the passed detector returns the new
         * value.
         */
        void OnRotation(RotationDetectorGesture rotationDetector);
    }
}
