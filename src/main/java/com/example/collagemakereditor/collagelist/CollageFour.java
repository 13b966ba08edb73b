/*
 * Builds twenty layouts of four cells each and stores them, in order, in the inherited
 * collageLayoutList, all inside the constructor. Each layout is a CollageLayout made from a list
 * of PointF polygons whose corners are fixed fractions of the given width and height, so the same
 * designs scale to any frame size. Three of the layouts use the same plain 2×2 grid and differ
 * only in the MaskPair entries added to their maskPairList afterwards. The points are computed
 * once at construction, so a frame of another size needs a new instance. Comments below read y = 0
 * as the top edge.
 */
package com.example.collagemakereditor.collagelist;

import android.graphics.PointF;

import com.example.collagemakereditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the four-cell layouts; the class adds no methods, so all of its work is the list filled
 * by the constructor.
 */
public class CollageFour extends Collage{
    /**
     * Matches the layouts built below: each of the twenty entries holds exactly four polygons.
     * Being static, it can be read without building an instance.
     */
    public static int shapeCount=4;

    /**
     * width and height are ints multiplied by float fractions, so vertices are floats and are not
     * rounded to pixels. For example, 1000 × 0.3333333f gives about 333.3333. Sizes are not
     * checked: a width of 0 collapses every polygon onto the y axis.
     */
    public CollageFour(int width, int height){
        // Replaces whatever list the field held with an empty one. Entries are appended in source
        // order, so a layout's index is its entry number minus one: entry1 is at index 0 and
        // entry20 is at index 19.
        collageLayoutList = new ArrayList<>();

        // Layout 1 is a plain 2×2 grid split at half width and half height. Its cells are listed
        // as top-left, bottom-left, top-right, bottom-right. With width 1000 and height 800, the
        // first cell is (0,400), (500,400), (500,0), (0,0).
        List<PointF[]> pointArrayList= new ArrayList<>();
        pointArrayList.add(new PointF[]{new PointF(width*0f, height*0.5f), new PointF(width*0.5f, height*0.5f), new PointF(width*0.5f, height*0f), new PointF(width*0f, height*0f)});
        pointArrayList.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, height*0.5f), new PointF(width*0f, height*0.5f)});
        pointArrayList.add(new PointF[]{new PointF(width*0.5f, height*0.5f), new PointF(width*1.0f, height*0.5f), new PointF(width*1.0f, height*0f), new PointF(width*0.5f, height*0f)});
        pointArrayList.add(new PointF[]{new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, height*0.5f), new PointF(width*1.0f, height*0.5f), new PointF(width*1.0f, height*1.0f)});

        // No masks are added to this layout, unlike the next two, which share its geometry.
        CollageLayout entry1 = new CollageLayout(pointArrayList);
        collageLayoutList.add(entry1);

        // Layout 2 repeats layout 1's grid with freshly created PointF objects, so the entries
        // built here share no point instances. Changing one entry's coordinates therefore leaves
        // the other entries unchanged.
        List<PointF[]> pointArrayList2=new ArrayList<>();
        pointArrayList2.add(new PointF[]{new PointF(width*0f, height*0.5f), new PointF(width*0.5f, height*0.5f), new PointF(width*0.5f, height*0f), new PointF(width*0f, height*0f)});
        pointArrayList2.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, height*0.5f), new PointF(width*0f, height*0.5f)});
        pointArrayList2.add(new PointF[]{new PointF(width*0.5f, height*0.5f), new PointF(width*1.0f, height*0.5f), new PointF(width*1.0f, height*0f), new PointF(width*0.5f, height*0f)});
        pointArrayList2.add(new PointF[]{new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, height*0.5f), new PointF(width*1.0f, height*0.5f), new PointF(width*1.0f, height*1.0f)});
        CollageLayout entry2 = new CollageLayout(pointArrayList2);
        // The first argument runs from 0 to 3, one value per polygon position in pointArrayList2.
        // Each value is paired with the same hexagon drawable, so every cell gets that mask.
        entry2.maskPairList.add(new MaskPair(0, R.drawable.mask_hexagon));
        entry2.maskPairList.add(new MaskPair(1, R.drawable.mask_hexagon));
        entry2.maskPairList.add(new MaskPair(2, R.drawable.mask_hexagon));
        entry2.maskPairList.add(new MaskPair(3, R.drawable.mask_hexagon));
        collageLayoutList.add(entry2);


        // Layout 3 is the same 2×2 grid again, this time with the heart drawable added for all
        // four positions.
        List<PointF[]> pointArrayList3=new ArrayList<>();
        pointArrayList3.add(new PointF[]{new PointF(width*0f, height*0.5f), new PointF(width*0.5f, height*0.5f), new PointF(width*0.5f, height*0f), new PointF(width*0f, height*0f)});
        pointArrayList3.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, height*0.5f), new PointF(width*0f, height*0.5f)});
        pointArrayList3.add(new PointF[]{new PointF(width*0.5f, height*0.5f), new PointF(width*1.0f, height*0.5f), new PointF(width*1.0f, height*0f), new PointF(width*0.5f, height*0f)});
        pointArrayList3.add(new PointF[]{new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, height*0.5f), new PointF(width*1.0f, height*0.5f), new PointF(width*1.0f, height*1.0f)});
        CollageLayout entry3 = new CollageLayout(pointArrayList3);
        entry3.maskPairList.add(new MaskPair(0, R.drawable.mask_heart));
        entry3.maskPairList.add(new MaskPair(1, R.drawable.mask_heart));
        entry3.maskPairList.add(new MaskPair(2, R.drawable.mask_heart));
        entry3.maskPairList.add(new MaskPair(3, R.drawable.mask_heart));
        collageLayoutList.add(entry3);

        // Layout 4 has four full-height vertical strips, each a quarter of the width, listed from
        // left to right. With width 1000, the seams fall at x = 250, 500 and 750.
        List<PointF[]> pointArrayList4=new ArrayList<>();
        pointArrayList4.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.25f, height*1.0f), new PointF(width*0.25f, height*0f), new PointF(width*0f, height*0f)});
        pointArrayList4.add(new PointF[]{new PointF(width*0.25f, height*1.0f), new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, height*0f), new PointF(width*0.25f, height*0f)});
        pointArrayList4.add(new PointF[]{new PointF(width*0.5f, height*1.0f), new PointF(width*0.75f, height*1.0f), new PointF(width*0.75f, height*0f), new PointF(width*0.5f, height*0f)});
        pointArrayList4.add(new PointF[]{new PointF(width*0.75f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, height*0f), new PointF(width*0.75f, height*0f)});
        CollageLayout entry4 = new CollageLayout(pointArrayList4);
        collageLayoutList.add(entry4);

        // Layout 5 is a pinwheel: every polygon has the centre (0.5w, 0.5h) as one vertex. The
        // outer vertices sit a third or two thirds of the way along the edges. The cells are
        // listed as bottom-left, bottom-right, top-left, top-right.
        List<PointF[]> pointArrayList5=new ArrayList<>();
        pointArrayList5.add(new PointF[]{new PointF(0f, height*1.0f), new PointF(width*0f, height*0.3333333f), new PointF(width*0.5f, height*0.5f), new PointF(width*0.3333333f, height*1.0f)});
        pointArrayList5.add(new PointF[]{new PointF(width*0.3333333f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, height*0.6666667f), new PointF(width*0.5f, height*0.5f)});
        pointArrayList5.add(new PointF[]{new PointF(width*0.5f, height*0.5f), new PointF(width*0.6666667f, height*0f), new PointF(width*0f, height*0f), new PointF(width*0f, height*0.3333333f)});
        pointArrayList5.add(new PointF[]{new PointF(width*0.6666667f, height*0f), new PointF(width*1.0f, height*0f), new PointF(width*1.0f, height*0.66667f), new PointF(width*0.5f, height*0.5f)});
        CollageLayout entry5 = new CollageLayout(pointArrayList5);
        collageLayoutList.add(entry5);

        // Layout 6 is cut by a slanted seam from (w/3, 0) to (2w/3, h). Both inner points lie on
        // that seam: at y = 0.5333334h, x = 1/3 + 0.5333334/3 ≈ 0.5111w, and at y = 0.4666667h, x
        // ≈ 0.4889w. Because both sides of the seam bend only at points on the same line,
        // neighbouring cells meet edge to edge. Moving either point off the line would open a gap
        // or an overlap.
        List<PointF[]> pointArrayList6=new ArrayList<>();
        // The bottom-left cell runs from the left edge at 2h/3 to the first seam point and then
        // down to (2w/3, h).
        pointArrayList6.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0f, height*0.6666667f), new PointF(width*0.5111083f, height*0.5333334f), new PointF(width*0.6666667f, height*1.0f)});
        pointArrayList6.add(new PointF[]{new PointF(width*0.5111083f, height*0.5333334f), new PointF(width*0.3333333f, height*0f), new PointF(width*0f, height*0f), new PointF(width*0f, height*0.6666667f)});
        pointArrayList6.add(new PointF[]{new PointF(width*0.6666667f, height*1.0f),  new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, height*0.3333333f), new PointF(width*0.4888892f, height*0.4666667f)});
        // The top-right cell is bounded by a seam from the right edge at h/3 to the second seam
        // point, which mirrors the seam on the left.
        pointArrayList6.add(new PointF[]{new PointF(width*1.0f, height*0f),  new PointF(width*0.3333333f, height*0f),  new PointF(width*0.4888892f, height*0.4666667f), new PointF(width*1.0f, height*0.3333333f)});
        CollageLayout entry6 = new CollageLayout(pointArrayList6);
        collageLayoutList.add(entry6);

        // Layout 7 uses the same slanted seam as layout 6, with the whole region to its left as
        // polygon 0. The region to its right is cut into three bands at h/3 and 2h/3. The inner
        // vertices are where those bands meet the seam: at y = 2h/3, x = 1/3 + 2/9 ≈ 0.5555558w,
        // and at y = h/3, x = 1/3 + 1/9 ≈ 0.4444417w.
        List<PointF[]> pointArrayList7=new ArrayList<>();
        pointArrayList7.add(new PointF[]{new PointF(width*0f, height*1f), new PointF(width*0f, height*0f),  new PointF(width*0.3333333f, height*0f), new PointF(width*0.6666667f,height*1f)});
        // This is the bottom band on the right, from 2h/3 down to h. Polygon 2 below is the middle
        // band and polygon 3 is the top band.
        pointArrayList7.add(new PointF[]{new PointF(width*0.6666667f,height*1f), new PointF(width*1.0f,height*1f), new PointF(width*1f, height*0.6666667f),new PointF(width*0.5555558f, height*0.6666667f)});
        pointArrayList7.add(new PointF[]{new PointF(width*1.0f,  height*0.6666667f), new PointF(width*1.0f, height*0.3333333f),  new PointF(width*0.4444417f, height*0.3333333f),  new PointF(width*0.5555558f, height*0.6666667f)});
        pointArrayList7.add(new PointF[]{new PointF(width*1.0f, height*0f), new PointF(width*0.3333333f, height*0f),  new PointF(width*0.4444417f, height*0.3333333f),  new PointF(width*1.0f, height*0.3333333f)});
        CollageLayout entry7 = new CollageLayout(pointArrayList7);
        collageLayoutList.add(entry7);

        // Layout 8 places squares of side 0.375 in the bottom-left and top-right corners. The rest
        // of the frame is cut along the diagonal from (0.375w, 0.625h) to (0.625w, 0.375h) into
        // two five-vertex regions.
        List<PointF[]> pointArrayList8=new ArrayList<>();
        pointArrayList8.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0f, height*0.625f), new PointF(width*0.375f, height*0.625f), new PointF(width*0.375f, height*1.0f)});
        pointArrayList8.add(new PointF[]{new PointF(width*1.0f, height*0f), new PointF(width*0.625f, height*0f), new PointF(width*0.625f, height*0.375f), new PointF(width*1.0f, height*0.375f)});
        // This array has five vertices, so the arrays are not all of length four. Code that walks
        // these polygons has to use each array's own length.
        pointArrayList8.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*0f, height*0.625f), new PointF(width*0.375f, height*0.625f),new PointF(width*0.625f, height*0.375f),new PointF(width*0.625f, height*0f) });
        pointArrayList8.add(new PointF[]{new PointF(width*1.0f, height*0.375f), new PointF(width*0.625f, height*0.375f), new PointF(width*0.375f, height*0.625f), new PointF(width*0.375f, height*1f), new PointF(width*1.0f, height*1f)});
        CollageLayout entry8 = new CollageLayout(pointArrayList8);
        collageLayoutList.add(entry8);

        // Layout 9 mirrors layout 8: the squares are in the top-left and bottom-right corners. The
        // two larger regions meet along the diagonal from (0.375w, 0.375h) to (0.625w, 0.625h).
        List<PointF[]> pointArrayList9=new ArrayList<>();
        pointArrayList9.add(new PointF[]{new PointF(width*0f, height*0.375f), new PointF(width*0f, height*0f), new PointF(width*0.375f, height*0f), new PointF(width*0.375f, height*0.375f)});
        pointArrayList9.add(new PointF[]{new PointF(width*1.0f, height*1.0f), new PointF(width*0.625f, height*1.0f), new PointF(width*0.625f, height*0.625f), new PointF(width*1.0f, height*0.625f)});
        // This is the lower-left region, again with five vertices. The next array is the
        // upper-right region.
        pointArrayList9.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0f, height*0.375f), new PointF(width*0.375f, height*0.375f),new PointF(width*0.625f, height*0.625f),new PointF(width*0.625f, height*1f)});
        pointArrayList9.add(new PointF[]{new PointF(width*1.0f, height*0f), new PointF(width*1.0f, height*0.625f), new PointF(width*0.625f, height*0.625f), new PointF(width*0.375f, height*0.375f), new PointF(width*0.375f, height*0f)});
        CollageLayout entry9 = new CollageLayout(pointArrayList9);
        collageLayoutList.add(entry9);

        // Layout 10 has two columns split at half width, with staggered horizontal seams. The left
        // column is split at h/3 (polygon 0 above, polygon 1 below) and the right column at 2h/3
        // (polygon 2 below, polygon 3 above). With height 900, the seams fall at y = 300 on the
        // left and y = 600 on the right.
        List<PointF[]> pointArrayList10 = new ArrayList<>();
        pointArrayList10.add(new PointF[]{new PointF(0f, 0.3333333f*height), new PointF(width*0.5f, 0.3333333f*height), new PointF(width*0.5f, height*0f), new PointF(width*0f, height*0f)});
        pointArrayList10.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.5f, height*1.0f), new PointF(width*0.5f, 0.3333333f*height), new PointF(width*0f, 0.3333333f*height)});
        pointArrayList10.add(new PointF[]{new PointF(width*0.5f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, 0.6666667f*height), new PointF(width*0.5f, 0.6666667f*height)});
        pointArrayList10.add(new PointF[]{new PointF(width*1.0f, 0.6666667f*height), new PointF(width*1.0f, height*0f), new PointF(width*0.5f, height*0f), new PointF(width*0.5f, 0.6666667f*height)});
        CollageLayout entry10 = new CollageLayout(pointArrayList10);
        collageLayoutList.add(entry10);

        // Layout 11 has a horizontal seam at 0.4583333h. The lower row is split at 0.5416667w and
        // the upper row at 0.4166667w, so the two vertical seams do not line up. The cells are
        // listed as lower-left, lower-right, upper-left, upper-right.
        List<PointF[]>pointArrayList11=new ArrayList<>();
        pointArrayList11.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.5416667f, height*1.0f), new PointF(width*0.5416667f, height*0.4583333f), new PointF(width*0f, height*0.4583333f)});
        pointArrayList11.add(new PointF[]{new PointF(width*0.5416667f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, height*0.4583333f), new PointF(width*0.5416667f, height*0.4583333f)});
        pointArrayList11.add(new PointF[]{new PointF(width*0f, height*0.4583333f), new PointF(width*0f, height*0f), new PointF(width*0.4166667f, height*0f), new PointF(width*0.4166667f, height*0.4583333f)});
        pointArrayList11.add(new PointF[]{new PointF(width*1.0f, height*0.4583333f), new PointF(width*1.0f, height*0f), new PointF(width*0.4166667f, height*0f), new PointF(width*0.4166667f, height*0.4583333f)});
        CollageLayout entry11 = new CollageLayout(pointArrayList11);
        collageLayoutList.add(entry11);

        // Layout 12 has a full-width band above 0.5833333h. Below it are three equal columns split
        // at w/3 and 2w/3, listed from left to right.
        List<PointF[]>pointArrayList12=new ArrayList<>();
        pointArrayList12.add(new PointF[]{new PointF(width*0f, height*0.5833333f), new PointF(width*0f, height*0f), new PointF(width*1.0f, height*0f), new PointF(width*1.0f, height*0.5833333f)});
        pointArrayList12.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0f, height*0.5833333f), new PointF(width*0.3333333f, height*0.5833333f), new PointF(width*0.3333333f, height*1.0f)});
        pointArrayList12.add(new PointF[]{new PointF(width*0.3333333f, height*1.0f), new PointF(width*0.6666667f, height*1.0f), new PointF(width*0.6666667f, height*0.5833333f), new PointF(width*0.3333333f, height*0.5833333f)});
        pointArrayList12.add(new PointF[]{new PointF(width*0.6666667f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, height*0.5833333f), new PointF(width*0.6666667f, height*0.5833333f)});
        CollageLayout entry12 = new CollageLayout(pointArrayList12);
        collageLayoutList.add(entry12);

        // Layout 13 inverts layout 12 with a different height: three equal columns sit above
        // 0.4166667h, and the last polygon is a full-width band below them.
        List<PointF[]>pointArrayList13=new ArrayList<>();
        pointArrayList13.add(new PointF[]{new PointF(0f, 0.4166667f*height), new PointF(width*0.3333333f, 0.4166667f*height), new PointF(width*0.3333333f, height*0f), new PointF(width*0f, height*0f)});
        pointArrayList13.add(new PointF[]{new PointF(width*0.3333333f, 0.4166667f*height), new PointF(width*0.6666667f, 0.4166667f*height), new PointF(width*0.6666667f, height*0f), new PointF(width*0.3333333f, height*0f)});
        pointArrayList13.add(new PointF[]{new PointF(width*0.6666667f, 0.4166667f*height), new PointF(width*1.0f, 0.4166667f*height), new PointF(width*1.0f, height*0f), new PointF(width*0.6666667f, height*0f)});
        pointArrayList13.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0f, 0.4166667f*height), new PointF(width*1.0f, 0.4166667f*height), new PointF(width*1.0f, height*1.0f)});
        CollageLayout entry13 = new CollageLayout(pointArrayList13);
        collageLayoutList.add(entry13);

        // Layout 14 has a full-height column on the left, up to 0.5833333w. The right column is
        // split into three equal rows, listed from the y = 0 edge downward as polygons 1, 2 and 3.
        List<PointF[]>pointArrayList14=new ArrayList<>();
        pointArrayList14.add(new PointF[]{new PointF(0f, height*1.0f), new PointF(0.5833333f*width, height*1.0f), new PointF(0.5833333f*width, 0f), new PointF(0f, height*0f)});
        pointArrayList14.add(new PointF[]{new PointF(1.0f*width, 0.3333333f*height), new PointF(1.0f*width, 0f), new PointF(0.5833333f*width, height*0f), new PointF(0.5833333f*width, 0.3333333f*height)});
        pointArrayList14.add(new PointF[]{new PointF(1.0f*width, 0.3333333f*height), new PointF(0.5833333f*width, 0.3333333f*height), new PointF(0.5833333f*width, 0.6666667f*height), new PointF(1.0f*width, 0.6666667f*height)});
        pointArrayList14.add(new PointF[]{new PointF(0.5833333f*width, height*1.0f), new PointF(1.0f*width, height*1.0f), new PointF(1.0f*width, 0.6666667f*height), new PointF(0.5833333f*width, 0.6666667f*height)});
        CollageLayout entry14 = new CollageLayout(pointArrayList14);
        collageLayoutList.add(entry14);

        // Layout 15 has a full-height column on the right, starting at 0.4166667w (polygon 0). The
        // left column is split into three rows listed from the y = h edge upward: polygon 1 covers
        // 2h/3 to h, polygon 2 covers h/3 to 2h/3, and polygon 3 covers 0 to h/3.
        List<PointF[]>pointArrayList15 = new ArrayList<>();
        pointArrayList15.add(new PointF[]{new PointF(width*0.4166667f, height*0f), new PointF(width*0.4166667f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, height*0f)});
        pointArrayList15.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.4166667f, height*1.0f), new PointF(width*0.4166667f, 0.6666667f*height), new PointF(width*0f, 0.6666667f*height)});
        pointArrayList15.add(new PointF[]{new PointF(width*0.4166667f, 0.6666667f*height), new PointF(width*0.4166667f, 0.3333333f*height), new PointF(width*0f, 0.3333333f*height), new PointF(width*0f, 0.6666667f*height)});
        pointArrayList15.add(new PointF[]{new PointF(width*0.4166667f, 0.3333333f*height), new PointF(width*0.4166667f, height*0f), new PointF(width*0f, height*0f), new PointF(width*0f, 0.3333333f*height)});
        CollageLayout entry15 = new CollageLayout(pointArrayList15);
        collageLayoutList.add(entry15);

        // Layout 16 is a 2×2 grid with its seams moved to x = 2w/3 and y = h/3. The largest cell
        // is polygon 1, spanning 0 to 2w/3 across and h/3 to h down.
        List<PointF[]>pointArrayList16=new ArrayList<>();
        pointArrayList16.add(new PointF[]{new PointF(width*0.6666667f, 0.3333333f*height), new PointF(width*0.6666667f, height*0f), new PointF(width*0f, height*0f), new PointF(width*0f, 0.3333333f*height)});
        pointArrayList16.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.6666667f, height*1.0f), new PointF(width*0.6666667f, 0.3333333f*height), new PointF(width*0f, 0.3333333f*height)});
        pointArrayList16.add(new PointF[]{new PointF(width*0.6666667f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, 0.3333333f*height), new PointF(width*0.6666667f, 0.3333333f*height)});
        pointArrayList16.add(new PointF[]{new PointF(width*0.6666667f, height*0.0f), new PointF(width*1.0f, height*0.0f), new PointF(width*1.0f, 0.3333333f*height), new PointF(width*0.6666667f, 0.3333333f*height)});
        CollageLayout entry16 = new CollageLayout(pointArrayList16);
        collageLayoutList.add(entry16);

        // Layout 17 is a 2×2 grid with seams at x = w/3 and y = 2h/3. The largest cell is the last
        // one, spanning w/3 to w across and 0 to 2h/3 down.
        List<PointF[]>pointArrayList17 = new ArrayList<>();
        pointArrayList17.add(new PointF[]{new PointF(width * 0.3333333f, 0.6666667f * height), new PointF(width * 0.3333333f, height * 0f), new PointF(width * 0.0f, height * 0f), new PointF(width * 0.0f, 0.6666667f * height)});
        pointArrayList17.add(new PointF[]{new PointF(width * 0.0f, height * 1.0f), new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 0.3333333f, 0.6666667f * height), new PointF(width * 0.0f, 0.6666667f * height)});
        pointArrayList17.add(new PointF[]{new PointF(width * 0.3333333f, height * 1.0f), new PointF(width * 1.0f, height * 1.0f), new PointF(width * 1.0f, 0.6666667f * height), new PointF(width * 0.3333333f, 0.6666667f * height)});
        pointArrayList17.add(new PointF[]{new PointF(width * 0.3333333f, height * 0), new PointF(width * 1.0f, height * 0), new PointF(width * 1.0f, 0.6666667f * height), new PointF(width * 0.3333333f, 0.6666667f * height)});
        CollageLayout entry17 = new CollageLayout(pointArrayList17);
        collageLayoutList.add(entry17);

        // Layout 18 has a full-width band from 0 to h/3. Below it sits a large cell from 0 to
        // 2w/3. To its right are two stacked cells: polygon 3 covers h/3 to 2h/3 and polygon 2
        // covers 2h/3 to h.
        List<PointF[]>pointArrayList18=new ArrayList<>();
        pointArrayList18.add(new PointF[]{new PointF(0f, 0.3333333f*height), new PointF(0f, height*0f), new PointF(1.0f*width, height*0f), new PointF(1.0f*width, 0.3333333f*height)});
        pointArrayList18.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0.6666667f, height*1.0f), new PointF(width*0.6666667f, 0.3333333f*height), new PointF(width*0f, 0.3333333f*height)});
        pointArrayList18.add(new PointF[]{new PointF(width*0.6666667f, height*1.0f), new PointF(width*1.0f, height*1.0f), new PointF(width*1.0f, 0.6666667f*height), new PointF(width*0.6666667f, 0.6666667f*height)});
        pointArrayList18.add(new PointF[]{new PointF(width*0.6666667f, 0.6666667f*height), new PointF(width*0.6666667f, 0.3333333f*height), new PointF(width*1.0f, 0.3333333f*height), new PointF(width*1.0f, 0.6666667f*height)});
        CollageLayout entry18 = new CollageLayout(pointArrayList18);
        collageLayoutList.add(entry18);

        // Layout 19 rotates layout 18's idea. A full-width band runs from 2h/3 to h. Above it, a
        // large cell covers w/3 to w. Left of that are two stacked cells: polygon 2 covers h/3 to
        // 2h/3 and polygon 3 covers 0 to h/3.
        List<PointF[]>pointArrayList19=new ArrayList<>();
        pointArrayList19.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0f, 0.6666667f*height), new PointF(width*1f, 0.6666667f*height), new PointF(width*1f, height*1.0f)});
        pointArrayList19.add(new PointF[]{new PointF(width*1f, 0.6666667f*height), new PointF(width*1f, height*0f), new PointF(width*0.3333333f, height*0f), new PointF(width*0.3333333f, 0.6666667f*height)});
        pointArrayList19.add(new PointF[]{new PointF(width*0f, 0.6666667f*height), new PointF(width*0.3333333f, 0.6666667f*height), new PointF(width*0.3333333f, 0.3333333f*height), new PointF(width*0f, 0.3333333f*height)});
        pointArrayList19.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*0.3333333f, height*0f), new PointF(width*0.3333333f, 0.3333333f*height), new PointF(width*0f, 0.3333333f*height)});
        CollageLayout entry19 = new CollageLayout(pointArrayList19);
        collageLayoutList.add(entry19);

        // Layout 20 has full-width bands from 0.75h to h (polygon 0) and from 0 to 0.25h (polygon
        // 1). The middle band is split at half width into polygon 2 on the left and polygon 3 on
        // the right. With height 800, the band seams fall at y = 200 and y = 600.
        List<PointF[]>pointArrayList20=new ArrayList<>();
        pointArrayList20.add(new PointF[]{new PointF(width*0f, height*1.0f), new PointF(width*0f, height*0.75f), new PointF(width*1.0f, height*0.75f), new PointF(width*1.0f, height*1.0f)});
        pointArrayList20.add(new PointF[]{new PointF(width*0f, height*0.25f), new PointF(width*0f, height*0f), new PointF(width*1.0f, height*0f), new PointF(width*1.0f, height*0.25f)});
        pointArrayList20.add(new PointF[]{new PointF(width*0f, height*0.75f), new PointF(width*0f, height*0.25f), new PointF(width*0.5f, height*0.25f), new PointF(width*0.5f, height*0.75f)});
        pointArrayList20.add(new PointF[]{new PointF(width*0.5f, height*0.75f), new PointF(width*0.5f, height*0.25f), new PointF(width*1.0f, height*0.25f), new PointF(width*1.0f, height*0.75f)});
        CollageLayout entry20 = new CollageLayout(pointArrayList20);
        // This last append leaves twenty layouts in the list, with this one at index 19.
        collageLayoutList.add(entry20);
    }
}
