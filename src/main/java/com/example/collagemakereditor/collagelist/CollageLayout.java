package com.example.collagemakereditor.collagelist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout of a collage: a polygon per photo slot, in the order the slots are filled, plus the
 * masks laid over some of the slots. The list is kept as given, not copied.
 */
public class CollageLayout {
    /**
     * Slot i of the layout is shapeList.get(i); each array walks its polygon's outline.
     */
    public List<PointF[]> shapeList;

    /**
     * MaskPair.index names the slot, MaskPair.id the mask drawable drawn over it. Empty unless a
     * layout adds pairs.
     */
    public List<MaskPair> maskPairList = new ArrayList<>();

    /**
     * The slot whose area is cut out of the slots below it, so an inset slot does not sit on a
     * photo. -1 means no slot is cut out.
     */
    private int clearIndex = -1;

    public CollageLayout(List<PointF[]> shapeList) {
        this.shapeList = shapeList;
    }

    public int getClearIndex() {
        return clearIndex;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }
}
