// Stand-in for androidx.renderscript (not served by any registry here): the type of one cell of an
// allocation. Only U8_4, four unsigned bytes per pixel, is used.
package androidx.renderscript;

public class Element {
    /**
     * Bytes per cell.
     */
    final int size;

    private Element(int size) {
        this.size = size;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(4);
    }
}
