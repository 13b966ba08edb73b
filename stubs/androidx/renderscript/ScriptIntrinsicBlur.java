// Stand-in for androidx.renderscript (not served by any registry here): the Gaussian blur
// intrinsic, in plain Java. As RenderScript's, it blurs each byte channel with a kernel of
// 2 * ceil(radius) + 1 taps and sigma = 0.4 * radius + 0.6, first along rows, then along columns,
// repeating the edge pixels past the border.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private final int channels;
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur(Element element) {
        this.channels = element.size;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur(element);
    }

    /**
     * The radius in pixels, above 0 and at most 25.
     */
    public void setRadius(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /**
     * Blurs the input into output, which must be of the same size.
     */
    public void forEach(Allocation output) {
        if (output.width != input.width || output.height != input.height) {
            throw new IllegalArgumentException("Input and output allocations differ in size.");
        }
        float[] kernel = kernel();
        int reach = kernel.length / 2;
        int width = input.width;
        int height = input.height;
        float[] rows = new float[width * height * channels];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < channels; c++) {
                    float sum = 0f;
                    for (int k = -reach; k <= reach; k++) {
                        int sx = Math.min(width - 1, Math.max(0, x + k));
                        sum += kernel[k + reach] * (input.data[(y * width + sx) * channels + c] & 0xff);
                    }
                    rows[(y * width + x) * channels + c] = sum;
                }
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int c = 0; c < channels; c++) {
                    float sum = 0f;
                    for (int k = -reach; k <= reach; k++) {
                        int sy = Math.min(height - 1, Math.max(0, y + k));
                        sum += kernel[k + reach] * rows[(sy * width + x) * channels + c];
                    }
                    output.data[(y * width + x) * channels + c] =
                            (byte) Math.min(255, Math.max(0, Math.round(sum)));
                }
            }
        }
    }

    /**
     * The normalised Gaussian weights, centre in the middle.
     */
    private float[] kernel() {
        int reach = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] kernel = new float[2 * reach + 1];
        float total = 0f;
        for (int k = -reach; k <= reach; k++) {
            float weight = (float) Math.exp(-(k * k) / (2.0 * sigma * sigma));
            kernel[k + reach] = weight;
            total += weight;
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= total;
        }
        return kernel;
    }
}
