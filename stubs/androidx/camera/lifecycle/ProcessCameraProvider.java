// Stand-in for CameraX (androidx.camera:camera-lifecycle, not served by any registry here; the
// camera is a device): binds use cases to one of the stand-in lenses for as long as their lifecycle
// owner lives. Called on the main thread, as CameraX requires.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    /**
     * The bound use cases, each with the owner whose lifecycle holds it.
     */
    private final Map<UseCase, LifecycleOwner> bound = new WeakHashMap<>();
    /**
     * The owners whose destruction is watched, each watched once.
     */
    private final Set<LifecycleOwner> watched = Collections.newSetFromMap(new WeakHashMap<>());

    private ProcessCameraProvider() {
    }

    /**
     * The stand-in camera needs no start-up, so the future is complete from the start: a listener
     * runs at once through its executor.
     */
    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    /**
     * Binds the use cases to the lens; they are unbound when the owner is destroyed. An owner already
     * destroyed binds nothing.
     */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        for (UseCase useCase : useCases) {
            bound.put(useCase, lifecycleOwner);
            useCase.bindToCamera(cameraSelector);
        }
        if (watched.add(lifecycleOwner)) {
            lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    watched.remove(owner);
                    unbindOwner(owner);
                }
            });
        }
    }

    public void unbindAll() {
        List<UseCase> useCases = new ArrayList<>(bound.keySet());
        bound.clear();
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(null);
        }
    }

    private void unbindOwner(LifecycleOwner owner) {
        Iterator<Map.Entry<UseCase, LifecycleOwner>> entries = bound.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<UseCase, LifecycleOwner> entry = entries.next();
            if (entry.getValue() == owner) {
                entries.remove();
                entry.getKey().bindToCamera(null);
            }
        }
    }
}
