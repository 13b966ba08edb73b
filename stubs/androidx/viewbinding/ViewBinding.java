// Stand-in for androidx.viewbinding (Android's view binding runtime), which no registry here serves:
// the interface the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
