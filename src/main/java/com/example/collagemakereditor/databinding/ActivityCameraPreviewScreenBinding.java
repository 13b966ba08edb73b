package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;

/**
 * A view binding for the {@code activity_camera_preview_screen.xml} layout file.
 */
public final class ActivityCameraPreviewScreenBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot. bind casts it to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    private final ConstraintLayout rootView;
    /**
     * View binding for the {@code cancel} view with ID {@code cancel}.
     */
    public final ImageView cancel;
    /**
     * View binding for the {@code controllayout} view with ID {@code controllayout}.
     */
    public final ConstraintLayout controllayout;
    /**
     * View binding for the {@code fragment} view with ID {@code fragment}.
     */
    public final FrameLayout fragment;
    /**
     * View binding for the {@code ok} view with ID {@code ok}.
     */
    public final AppCompatImageView ok;

    /**
     * View binding for the preview view with ID preview. It is required in bind, so it is never
     * null here.
     */
    public final ImageView preview;

    private ActivityCameraPreviewScreenBinding(
            ConstraintLayout rootView,
            ImageView cancel,
            ConstraintLayout controllayout,
            FrameLayout fragment,
            AppCompatImageView ok,
            ImageView preview
    ) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.controllayout = controllayout;
        this.fragment = fragment;
        this.ok = ok;
        this.preview = preview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ActivityCameraPreviewScreenBinding} by
     * inflating {@code R.layout.activity_camera_preview_screen}.
     * <p>
     * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
     * by setting {@code attachToParent} to {@code true} if using a custom layout.
     *
     * @return A new instance of {@link ActivityCameraPreviewScreenBinding}
     * whose contents are inflated from {@code R.layout.activity_camera_preview_screen}.
     */
    @NonNull
    public static ActivityCameraPreviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ActivityCameraPreviewScreenBinding} by
     * inflating {@code R.layout.activity_camera_preview_screen}.
     * <p>
     * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
     * by setting {@code attachToParent} to {@code true} if using a custom layout.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return A new instance of {@link ActivityCameraPreviewScreenBinding}
     * whose contents are inflated from {@code R.layout.activity_camera_preview_screen}.
     */
    @NonNull
    public static ActivityCameraPreviewScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; the view is added below instead, so bind always
        // receives the layout's own root rather than the parent.
        final View root = inflater.inflate(R.layout.activity_camera_preview_screen, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return ActivityCameraPreviewScreenBinding.bind(root);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link ActivityCameraPreviewScreenBinding}.
     *
     * @return A new instance of {@link ActivityCameraPreviewScreenBinding}
     * whose contents are bound to {@code rootView}.
     */
    @NonNull
    @SuppressWarnings("ResourceType")
    public static ActivityCameraPreviewScreenBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it names the view that was not found.
        int id;
        // Any failed lookup leaves this block for the exception below. Only the first missing ID
        // is reported, even if several are absent.
        missingId:
        {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.controllayout;
            ConstraintLayout controllayout = ViewBindings.findChildViewById(rootView, id);
            if (controllayout == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.ok;
            AppCompatImageView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            // Reached only when all five views were found, so every public field is non-null.
            return new ActivityCameraPreviewScreenBinding((ConstraintLayout) rootView, cancel, controllayout, fragment, ok, preview);
        }
        // Converts the numeric ID to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
