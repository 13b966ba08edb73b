// Stand-in for androidx.renderscript (the RenderScript support library, not served by any registry
// here): the context the allocations and scripts belong to. The scripts run as plain Java on the
// calling thread, so the context holds nothing.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
