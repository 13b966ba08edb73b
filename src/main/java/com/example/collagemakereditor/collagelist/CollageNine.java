/*
 * Builds nine alternative nine-tile layouts for a canvas of imageWith by imageHeight pixels, each
 * tile a PointF[4] whose corners are fixed fractions of the canvas size multiplied out to float
 * pixel positions. The constructor fills the inherited collageLayoutList one layout at a time: it
 * gathers nine corner arrays into a new list, wraps that list in a CollageLayout and appends it,
 * so list order is the order the layouts are written. Every tile is an axis-aligned rectangle, and
 * in each layout the nine tiles cover the canvas without overlapping. Nothing but the two
 * constructor arguments feeds the coordinates.
 */
package com.example.collagemakereditor.collagelist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own beyond the static tile count; everything built goes into
 * collageLayoutList, a field inherited rather than declared here.
 */
public class CollageNine extends Collage {
    /**
     * Matches the nine quads added per layout below, but the constructor never reads it, so the
     * hand-written tile counts and this value have to be kept in step by hand.
     */
    public static int shapeCount = 9;

    /**
     * Works purely in pixel space: each corner is a fraction times imageWith or imageHeight, so
     * the same fractions scale to any canvas size. The arguments are not checked; with imageWith 0
     * every x is 0 and all tiles collapse to zero width, and negative sizes mirror the tiles
     * across the axis.
     */
    public CollageNine(int imageWith, int imageHeight) {
        List<PointF[]> pointList;
        // Assigned a new list before anything is added, replacing any earlier value; layouts are
        // appended in written order, so index 0 is the uneven 3x3 grid and index 8 the
        // four-three-two row layout.
        collageLayoutList = new ArrayList<>();
        pointList = new ArrayList<>();
        // Layout 0 is a 3x3 grid split 0.25 / 0.5 / 0.25 on both axes, so the centre tile has four
        // times a corner tile's area. Tiles go top row left to right, then left middle, bottom
        // row, right middle and the centre last. For a 1000 x 800 canvas this first tile spans
        // (0,0) to (250,200) and the centre spans (250,200) to (750,600).
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.25f),
        });
        // Corner order is not uniform: the tile above starts at its lower-left corner and runs
        // upward, this one starts at its lower-left and runs right, so code reading these arrays
        // cannot assume index 0 is a particular corner.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 0.25f),
                new PointF(imageWith * 0.75f, imageHeight * 0.25f),
                new PointF(imageWith * 0.75f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.75f, imageHeight * 0.25f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.75f),
                new PointF(imageWith * 0.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.25f, imageHeight * 0.25f),
                new PointF(imageWith * 0.25f, imageHeight * 0.75f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0f, imageHeight * 1.0f),
                new PointF(imageWith * 0f, imageHeight * 0.75f),
                new PointF(imageWith * 0.25f, imageHeight * 0.75f),
                new PointF(imageWith * 0.25f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 0.75f),
                new PointF(imageWith * 0.75f, imageHeight * 0.75f),
                new PointF(imageWith * 0.75f, imageHeight * 1.0f),
                new PointF(imageWith * 0.25f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 0.75f),
                new PointF(imageWith * 1.0f, imageHeight * 0.75f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.75f, imageHeight * 1.0f),
        });
        // The right-middle tile is added before the centre, so in both grid layouts index 7 is the
        // right-middle tile and index 8 the centre.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 0.75f),
                new PointF(imageWith * 0.75f, imageHeight * 0.25f),
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
                new PointF(imageWith * 1.0f, imageHeight * 0.75f),
        });
        // The centre shares each of its four edges with the middle tile on that side; for example
        // its top edge at 0.25 * imageHeight is the bottom edge of the top-middle tile.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 0.75f),
                new PointF(imageWith * 0.75f, imageHeight * 0.25f),
                new PointF(imageWith * 0.25f, imageHeight * 0.25f),
                new PointF(imageWith * 0.25f, imageHeight * 0.75f),
        });
        CollageLayout collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // A new list is made for each layout instead of clearing the previous one, so no two
        // CollageLayout objects are handed the same list instance.
        pointList = new ArrayList<>();
        // Layout 1 is an even 3x3 grid in thirds, listed in the same order as layout 0. The thirds
        // are float literals, so on a 1080-wide canvas 0.3333333f gives about 359.99997 rather
        // than 360; neighbouring tiles use the identical literal for a shared edge, so their edges
        // still coincide exactly, and the outer edge uses 1.0f to land exactly on 1080.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.3333333f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0f, imageHeight * 1.0f),
                new PointF(imageWith * 0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.3333333f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
        });
        collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // Layout 2: the top three quarters of the height hold three rows of two half-width tiles,
        // listed row by row, left then right, and the bottom quarter holds three one-third-width
        // tiles. The bottom row's cuts at 1/3 and 2/3 do not line up with the half cut above, so
        // the only boundary shared across that seam is the horizontal line at 0.75 * imageHeight.
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.5f, imageHeight * 0.0f),
                new PointF(imageWith * 0.5f, imageHeight * 0.25f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.5f, imageHeight * 0.25f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.5f),
                new PointF(imageWith * 0.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.5f, imageHeight * 0.25f),
                new PointF(imageWith * 0.5f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 0.5f),
                new PointF(imageWith * 0.5f, imageHeight * 0.25f),
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
                new PointF(imageWith * 1.0f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0f, imageHeight * 0.75f),
                new PointF(imageWith * 0f, imageHeight * 0.5f),
                new PointF(imageWith * 0.5f, imageHeight * 0.5f),
                new PointF(imageWith * 0.5f, imageHeight * 0.75f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 0.75f),
                new PointF(imageWith * 0.5f, imageHeight * 0.5f),
                new PointF(imageWith * 1.0f, imageHeight * 0.5f),
                new PointF(imageWith * 1.0f, imageHeight * 0.75f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0f, imageHeight * 1.0f),
                new PointF(imageWith * 0f, imageHeight * 0.75f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.75f),
                new PointF(imageWith * 0.3333333f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.75f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.75f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.75f),
                new PointF(imageWith * 1.0f, imageHeight * 0.75f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
        });
        collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // Layout 3 is a pinwheel: a central half-size square ringed by four strips, each 0.75 of a
        // side long and cut at its midpoint into two 0.375 pieces. The left strip runs y 0 to 0.75
        // and is cut at 0.375; the top strip runs x 0.25 to 1 and is cut at 0.25 + 0.375 = 0.625;
        // the bottom and right strips follow the same rule. On an 800 x 800 canvas the top strip
        // spans x 200 to 800 with its cut at x 500.
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.375f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.375f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.75f),
                new PointF(imageWith * 0.0f, imageHeight * 0.375f),
                new PointF(imageWith * 0.25f, imageHeight * 0.375f),
                new PointF(imageWith * 0.25f, imageHeight * 0.75f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.0f, imageHeight * 0.75f),
                new PointF(imageWith * 0.375f, imageHeight * 0.75f),
                new PointF(imageWith * 0.375f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 0.25f),
                new PointF(imageWith * 0.625f, imageHeight * 0.25f),
                new PointF(imageWith * 0.625f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.625f, imageHeight * 0.25f),
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.625f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.375f, imageHeight * 0.75f),
                new PointF(imageWith * 0.75f, imageHeight * 0.75f),
                new PointF(imageWith * 0.75f, imageHeight * 1.0f),
                new PointF(imageWith * 0.375f, imageHeight * 1.0f),
        });
        // Unlike layouts 0 and 1, the centre square here is the seventh tile added (index 6), not
        // the last; the two right-strip tiles follow it.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 0.75f),
                new PointF(imageWith * 0.25f, imageHeight * 0.25f),
                new PointF(imageWith * 0.75f, imageHeight * 0.25f),
                new PointF(imageWith * 0.75f, imageHeight * 0.75f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.75f, imageHeight * 0.25f),
                new PointF(imageWith * 0.75f, imageHeight * 0.625f),
                new PointF(imageWith * 1.0f, imageHeight * 0.625f),
        });
        // This lower right piece runs from 0.625 down to the bottom edge, so it fills the
        // bottom-right corner that the bottom strip, ending at x 0.75, leaves open.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.625f),
                new PointF(imageWith * 0.75f, imageHeight * 0.625f),
        });
        collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // Layout 4: a top band one third high is cut at x = 1/3 into a small tile and a wide tile.
        // Below it, a quarter-wide left column spans the rest of the height beside a 3 x 2 grid of
        // quarter-width cells. The band's cut at 1/3 and the column edge at 0.25 are different x
        // values, so no vertical boundary runs the full height. On a 1200 x 900 canvas the column
        // is 300 wide and runs from y = 900 * 0.3333333f, about 300, down to 900.
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.25f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.25f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
        });
        // The wide tile spans x from 1/3 to 1, two thirds of the width, and with the 1/3-wide tile
        // before it completes the top band.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.25f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.75f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.75f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.75f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 1.0f),
                new PointF(imageWith * 0.5f, imageHeight * 1.0f),
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.25f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 1.0f),
                new PointF(imageWith * 0.75f, imageHeight * 1.0f),
                new PointF(imageWith * 0.75f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.75f, imageHeight * 0.6666667f),
        });
        collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // Layout 5: the top half is a 3 x 2 grid of one-third-wide, quarter-high tiles listed row
        // by row. The bottom half has one large tile two thirds wide, and the remaining right
        // third is cut at 0.75 * imageHeight into two tiles.
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.0f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.25f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 0.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.25f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.25f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 0.25f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0f, imageHeight * 0.5f),
                new PointF(imageWith * 0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.25f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.25f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.25f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 0.5f),
                new PointF(imageWith * 1.0f, imageHeight * 0.5f),
                new PointF(imageWith * 1.0f, imageHeight * 0.25f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.25f),
        });
        // This large tile is index 6 and covers a third of the canvas area (2/3 wide x 1/2 high),
        // the largest tile of this layout.
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.0f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 1.0f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.75f),
                new PointF(imageWith * 1.0f, imageHeight * 0.75f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.75f),
                new PointF(imageWith * 1.0f, imageHeight * 0.75f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
        });
        collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // Layout 6 is built on fifths of the width: one full-height strip on the left, then four
        // columns each cut at half height. Tiles 1 to 4 are the top halves left to right and tiles
        // 5 to 8 the bottom halves left to right. On a 1000 x 600 canvas the strip is 200 x 600
        // and every other tile is 200 x 300.
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.2f, imageHeight * 1.0f),
                new PointF(imageWith * 0.2f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.4f, imageHeight * 0.0f),
                new PointF(imageWith * 0.2f, imageHeight * 0.0f),
                new PointF(imageWith * 0.2f, imageHeight * 0.5f),
                new PointF(imageWith * 0.4f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6f, imageHeight * 0.0f),
                new PointF(imageWith * 0.4f, imageHeight * 0.0f),
                new PointF(imageWith * 0.4f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.8f, imageHeight * 0.0f),
                new PointF(imageWith * 0.6f, imageHeight * 0.0f),
                new PointF(imageWith * 0.6f, imageHeight * 0.5f),
                new PointF(imageWith * 0.8f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.8f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.5f),
                new PointF(imageWith * 0.8f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.2f, imageHeight * 1.0f),
                new PointF(imageWith * 0.4f, imageHeight * 1.0f),
                new PointF(imageWith * 0.4f, imageHeight * 0.5f),
                new PointF(imageWith * 0.2f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.4f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6f, imageHeight * 0.5f),
                new PointF(imageWith * 0.4f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6f, imageHeight * 1.0f),
                new PointF(imageWith * 0.8f, imageHeight * 1.0f),
                new PointF(imageWith * 0.8f, imageHeight * 0.5f),
                new PointF(imageWith * 0.6f, imageHeight * 0.5f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.8f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.5f),
                new PointF(imageWith * 0.8f, imageHeight * 0.5f),
        });
        collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // Layout 7 has three rows of equal one-third height holding four, two and three tiles:
        // quarter-width tiles on top, halves in the middle, thirds at the bottom, each row listed
        // left to right. Only the horizontal seams at 1/3 and 2/3 of the height run the full
        // width.
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.3333333f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.75f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.75f, imageHeight * 0.0f),
                new PointF(imageWith * 0.5f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.75f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.3333333f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
        });
        collageLayout = new CollageLayout(pointList);
        collageLayoutList.add(collageLayout);

        // Layout 8 keeps layout 7's four-quarter top row but puts thirds in the middle row and
        // halves in the bottom row, giving four, three and two tiles; on a 1200-wide canvas the
        // rows' tiles are 300, about 400 and 600 wide.
        pointList = new ArrayList<>();
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.3333333f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.25f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.5f, imageHeight * 0.0f),
                new PointF(imageWith * 0.25f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.75f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.75f, imageHeight * 0.0f),
                new PointF(imageWith * 0.5f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.75f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 1.0f, imageHeight * 0.0f),
                new PointF(imageWith * 0.75f, imageHeight * 0.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.3333333f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.3333333f, imageHeight * 0.3333333f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.6666667f, imageHeight * 0.6666667f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 1.0f, imageHeight * 0.3333333f),
                new PointF(imageWith * 0.6666667f, imageHeight * 0.3333333f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.0f, imageHeight * 1.0f),
                new PointF(imageWith * 0.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.5f, imageHeight * 1.0f),
        });
        pointList.add(new PointF[]{
                new PointF(imageWith * 0.5f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 1.0f),
                new PointF(imageWith * 1.0f, imageHeight * 0.6666667f),
                new PointF(imageWith * 0.5f, imageHeight * 0.6666667f),
        });
        collageLayout = new CollageLayout(pointList);
        // This is the last of the nine layouts, so collageLayoutList ends with nine entries of
        // nine tiles each.
        collageLayoutList.add(collageLayout);
    }
}
