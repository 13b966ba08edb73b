package com.example.collagemakereditor.collagelist;

import java.util.List;

/**
 * Base of the layout sets for one photo count. Each subclass fills collageLayoutList in its
 * constructor, scaled to the width and height it is given; with 1 x 1 the points are fractions of
 * the canvas.
 */
public abstract class Collage {
    public List<CollageLayout> collageLayoutList;

    /**
     * Picks the layout set for size photos. There are sets for 1, 2, 4 and 9 only, so 3 photos get
     * the four-slot layouts and 5 to 8 the nine-slot ones; the slots past size stay empty. A size
     * below 1 gets the one-slot layouts, a size above 9 the nine-slot ones.
     */
    public static Collage CreateCollage(int size, int width, int height) {
        if (size <= 1) {
            return new CollageOne(width, height);
        } else if (size == 2) {
            return new CollageTwo(width, height);
        } else if (size <= 4) {
            return new CollageFour(width, height);
        }
        return new CollageNine(width, height);
    }
}
