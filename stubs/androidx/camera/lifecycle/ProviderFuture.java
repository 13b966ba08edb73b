// Stand-in for the ListenableFuture (Guava's, not on the class path here) that CameraX's
// ProcessCameraProvider.getInstance returns. The stand-in camera needs no start-up, so the future is
// complete from the start: a listener runs at once through its executor.
package androidx.camera.lifecycle;

import java.util.concurrent.Executor;

public final class ProviderFuture {
    private final ProcessCameraProvider provider;

    ProviderFuture(ProcessCameraProvider provider) {
        this.provider = provider;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public ProcessCameraProvider get() {
        return provider;
    }
}
