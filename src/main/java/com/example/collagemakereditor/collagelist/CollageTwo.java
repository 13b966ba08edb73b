/*
 * Builds the catalogue of two-slot collage layouts for a canvas of the given width and height. The
 * constructor fills the collageLayoutList inherited from Collage with 16 CollageLayout objects.
 * Each is built from a list of exactly two PointF polygons, whose coordinates are fixed fractions
 * multiplied by width or height. Some layouts also attach mask drawables to slot indexes through
 * maskPairList and call setClearIndex. The list keeps insertion order, so anything that picks a
 * layout by position depends on the order of the blocks below.
 */
package com.example.collagemakereditor.collagelist;

import android.graphics.PointF;

import com.example.collagemakereditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own besides shapeCount; collageLayoutList comes from Collage, and
 * nothing here reads it back.
 */
public class CollageTwo extends Collage {

    /**
     * Every layout built below holds exactly two polygons, which matches this value; it is a
     * public, non-final static, so other code can reassign it.
     */
    public static int shapeCount = 2;

    /**
     * Points are computed once from these two values and stored, so a canvas of another size needs
     * a new instance; with a zero dimension, all points of that axis collapse to 0.
     */
    public CollageTwo(int width,int height){
        // Each layout holds one polygon per photo slot, scaled to width x height.
        collageLayoutList = new ArrayList<>();
        // A fresh list is made for each layout rather than cleared, so a list already handed to an
        // earlier CollageLayout is never changed afterwards.
        List<PointF[]> pList = new ArrayList<>();

        // Left half as slot 0, listed bottom-left, bottom-right, top-right, top-left; for 1000x800
        // that gives (0,800), (500,800), (500,0), (0,0).
        PointF p0 = new PointF(0 * width,1 * height);
        PointF p1 = new PointF(0.5F * width, 1 * height);
        PointF p2 = new PointF(0.5F * width, 0 * height);
        PointF p3 = new PointF(0 * width, 0 * height);
        pList.add(new PointF[]{p0,p1,p2,p3});
        // Right half as slot 1, listed starting from its top-left corner, so the two slots share
        // the vertical edge at x = 0.5 * width.
        PointF p4 = new PointF(0.5F * width,0 * height);
        PointF p5 = new PointF(1 * width,0 * height);
        PointF p6 = new PointF(1 * width,1 * height);
        PointF p7 = new PointF(0.5F * width,1 * height);
        pList.add(new PointF[]{p4,p5,p6,p7});

        CollageLayout collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Horizontal halves: slot 0 is the strip from 0.5 * height down to height (larger y is
        // lower on an Android canvas), and slot 1 is the strip above it.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0.5F * height) , new PointF(1 * width,0.5F * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0 * width,0.5F * height),new PointF(0 * width,0 * height), new PointF(1 * width,0 * height),new PointF(1 * width,0.5F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Slots overlap: slot 0 spans x 0 to 0.6 * width and slot 1 spans 0.4 * width to width, so
        // on a 1000-wide canvas both cover x 400 to 600.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0.6F * width,1f * height),new PointF(0.6F * width,0f * height),new PointF(0f * width,0f * height)});
        pList.add(new PointF[]{new PointF(0.4F * width,0 * height),new PointF(1 * width,0 * height),new PointF(1 * width,1f * height),new PointF(0.4F * width,1f * height)});
        collageLayout = new CollageLayout(pList);
        // MaskPair pairs a slot index with a drawable; here both slots get the heart drawable.
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_heart));
        collageLayout.maskPairList.add(new MaskPair(1,R.drawable.mask_heart));
        // Slot 1 is the later-added polygon in this layout; the same index is passed to
        // setClearIndex in every layout that calls it.
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Slot 0 is the whole canvas and slot 1 an inset square lying inside it; at 1000 wide,
        // slot 1 runs from x 130 to 870.
        pList.add(new PointF[]{new PointF(0,1 * height),new PointF(0 * width,0 * height),new PointF(1 * width,0 * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.13F * width,0.13F * height), new PointF(0.13F * width,0.87F * height),new PointF(0.87F * width,0.87F * height),new PointF(0.87F * width,0.13F * height)});
        collageLayout = new CollageLayout(pList);
        // Only the inner slot is masked; slot 0 gets no MaskPair.
        collageLayout.maskPairList.add(new MaskPair(1, R.drawable.mask_heart));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Split at one third of the height: slot 1 is the top third (about 300 of 900) and slot 0
        // the two thirds below.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0.3333333F * height) , new PointF(1 * width,0.3333333F * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0 * width,0.3333333F * height),new PointF(0 * width,0 * height), new PointF(1 * width,0 * height),new PointF(1 * width,0.3333333F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        pList.add(new PointF[]{new PointF(0 * width,1 * height),new PointF(0 * width,0 * height), new PointF(1 * width,0 * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.13F * width,0.13F * height), new PointF(0.13F * width,0.87F * height),new PointF(0.87F * width,0.87F * height),new PointF(0.87F * width,0.13F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayout.maskPairList.add(new MaskPair(1, R.drawable.mask_cloud));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Zigzag split: the shared edge alternates between y 0.5833 * height and 0.41667 * height
        // at x steps of about one sixth of width.
        pList.add(new PointF[]{new PointF(0 * width,1 * height),new PointF(0 * width,0.5833F * height),new PointF(0.1667F * width,0.41667F * height) , new PointF(0.333F * width,0.5833F  * height),new PointF(0.5F * width,0.41667f * height)
                ,new PointF(0.6667F * width,0.5833F * height),new PointF(0.8333F * width,0.41667F * height),new PointF(1 * width,0.5833F * height),new PointF(1 * width,1 * height)});
        // Lists the same zigzag vertices in reverse order after the top corners, so both polygons
        // share that edge point for point.
        pList.add(new PointF[]{new PointF(0 * width,0.5833F * height), new PointF(0 * width,0 * height),new PointF(1 * width,0 * height),new PointF(1 * width,0.5833F * height),new PointF(0.8333F * width,0.41667F * height)
                ,new PointF(0.6667F * width,0.5833F * height),new PointF(0.5F * width,0.41667f * height),new PointF(0.333F * width,0.5833F  * height),new PointF(0.1667F * width,0.41667F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Again the inset-square geometry, this time with the hexagon drawable on slot 1.
        pList.add(new PointF[]{new PointF(0 * width,1 * height),new PointF(0 * width,0 * height), new PointF(1 * width,0 * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.13F * width,0.13F * height), new PointF(0.13F * width,0.87F * height),new PointF(0.87F * width,0.87F * height),new PointF(0.87F * width,0.13F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayout.maskPairList.add(new MaskPair(1, R.drawable.mask_hexagon));
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);


        pList = new ArrayList<>();
        // Slanted split: the boundary runs from 0.5 * height on the left edge to 0.3333333 *
        // height on the right.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0.5F * height) , new PointF(1 * width,0.3333333F * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0 * width,0.5F * height),new PointF(0 * width,0 * height), new PointF(1 * width,0f * height),new PointF(1 * width,0.3333333F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Horizontal split at two thirds of the height, the mirror of the one-third layout above.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0.6666667F * height) , new PointF(1 * width,0.6666667F * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0 * width,0.6666667F * height),new PointF(0 * width,0 * height), new PointF(1 * width,0 * height),new PointF(1 * width,0.6666667F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Slanted the other way: from one third of the height on the left edge to two thirds on
        // the right.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0.3333333F * height) , new PointF(1 * width,0.6666667F * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0 * width,0.3333333F * height),new PointF(0 * width,0 * height), new PointF(1 * width,0f * height),new PointF(1 * width,0.6666667F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);


        pList = new ArrayList<>();
        // Slot 1 is a small square spanning 0.6 to 0.9333333 of each axis, near the bottom-right
        // corner; no mask is attached, but setClearIndex is still called.
        pList.add(new PointF[]{new PointF(0 * width,1 * height),new PointF(0 * width,0 * height), new PointF(1 * width,0 * height),new PointF(1 * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.6F * width,0.6F * height), new PointF(0.6F * width,0.9333333F * height),new PointF(0.9333333F * width,0.9333333F * height),new PointF(0.9333333F * width,0.6F * height)});
        collageLayout = new CollageLayout(pList);
        collageLayout.setClearIndex(1);
        collageLayoutList.add(collageLayout);


        pList = new ArrayList<>();
        // Vertical split with slot 0 as the left third of the width.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0 * height) , new PointF(0.3333333F * width,0 * height),new PointF(0.3333333F * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.3333333F * width,0 * height),new PointF(1 * width,0 * height), new PointF(1 * width,1 * height),new PointF(0.3333333F * width,1 * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Diagonal split whose boundary runs from x = width / 3 at the top to x = 2 * width / 3 at
        // the bottom.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0 * height) , new PointF(0.3333333F * width,0 * height),new PointF(0.6666667F * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.3333333F * width,0 * height),new PointF(1 * width,0 * height), new PointF(1 * width,1 * height),new PointF(0.6666667F * width,1 * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        // Vertical split at two thirds of the width.
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0 * height) , new PointF(0.6666667F * width,0 * height),new PointF(0.6666667F * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.6666667F * width,0 * height),new PointF(1 * width,0 * height), new PointF(1 * width,1 * height),new PointF(0.6666667F * width,1 * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);

        pList = new ArrayList<>();
        pList.add(new PointF[]{new PointF(0 * width,1f * height),new PointF(0 * width,0 * height) , new PointF(0.6666667F * width,0 * height),new PointF(0.3333333F * width,1 * height)});
        pList.add(new PointF[]{new PointF(0.6666667F * width,0 * height),new PointF(1 * width,0 * height), new PointF(1 * width,1 * height),new PointF(0.3333333F * width,1 * height)});
        collageLayout = new CollageLayout(pList);
        collageLayoutList.add(collageLayout);


    }
}
