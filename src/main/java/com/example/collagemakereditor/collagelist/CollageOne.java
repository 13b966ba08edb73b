/*
 * Builds the single-photo layouts for an imageWidth by imageHeight canvas: twelve layouts that
 * each hold one quad covering the whole canvas. The first is left plain. Each of the other eleven
 * gets one MaskPair that joins 0 with a mask drawable resource id, added to the layout's
 * maskPairList before the layout is appended. Layouts go into the inherited collageLayoutList in
 * the order written, and shapeCount records the one tile each layout holds.
 */
package com.example.collagemakereditor.collagelist;

import android.graphics.PointF;

import com.example.collagemakereditor.R;

import java.util.ArrayList;
import java.util.List;

public class CollageOne extends Collage {
    /**
     * Matches the one quad that every layout here holds; the constructor never reads it.
     */
    public static int shapeCount = 1;

    /**
     * The arguments are not checked: a zero width or height gives a rectangle with no area. On a
     * 1080 x 1920 canvas the quad's corners are (0,0), (0,1920), (1080,1920) and (1080,0), the
     * full canvas.
     */
    public CollageOne(int imageWidth, int imageHeight) {
        List<PointF[]> pointList;

        collageLayoutList = new ArrayList<>();
        pointList = new ArrayList<>();
        // Corners run top-left, bottom-left, bottom-right, top-right; every layout in this class
        // repeats exactly these four points in this order, so the layouts differ only in the mask
        // added.
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        // Index 0 of collageLayoutList is the only layout to which this constructor adds no
        // MaskPair.
        CollageLayout collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        //mask butterfly
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        // Each masked layout builds its own point list and CollageLayout even though the points
        // are identical, so each mask is added to a separate CollageLayout object.
        collageLayout = new CollageLayout(pointList);
        // The 0 passed with the drawable resource id is also the only index this layout's one-quad
        // point list has.
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_butterfly));
        collageLayoutList.add(collageLayout);

        //mask cloud
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_cloud));
        collageLayoutList.add(collageLayout);

        //mask clover
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_clover));
        collageLayoutList.add(collageLayout);

        //mask leaf
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_leaf));
        collageLayoutList.add(collageLayout);

        //mask left foot
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_left_foot));
        collageLayoutList.add(collageLayout);

        //mask diamond
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_diamond));
        collageLayoutList.add(collageLayout);

        //mask hexagon
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_hexagon));
        collageLayoutList.add(collageLayout);

        //mask heart
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_heart));
        collageLayoutList.add(collageLayout);

        //mask paw
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_paw));
        collageLayoutList.add(collageLayout);

        //mask circle
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_circle));
        collageLayoutList.add(collageLayout);

        //mask twitter
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWidth * 0f, imageHeight * 0f),
                new PointF(imageWidth * 0f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 1f),
                new PointF(imageWidth * 1f, imageHeight * 0f)
        });
        collageLayout = new CollageLayout(pointList);
        // This is the last of the twelve layouts, so collageLayoutList ends with one plain entry
        // followed by eleven masked ones, in the order written.
        collageLayout.maskPairList.add(new MaskPair(0, R.drawable.mask_twitter));
        collageLayoutList.add(collageLayout);
    }

}
