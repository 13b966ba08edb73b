package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;

/**
 * A view binding for the {@code activity_camera_screen.xml} layout file.
 */
public final class ActivityCameraScreenBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. bind casts it to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;
  /**
   * View binding for the {@code cameraView} view with ID {@code cameraView}.
   */
  public final PreviewView cameraView;
  /**
   * View binding for the {@code capture} view with ID {@code capture}.
   */
  public final ImageView capture;
  /**
   * View binding for the {@code flash} view with ID {@code flash}.
   */
  public final ImageView flash;
  /**
   * View binding for the {@code switch_camera} view with ID {@code switch_camera}.
   */
  public final ImageView switchCamera;
  /**
   * View binding for the {@code toolbar} view with ID {@code toolbar}.
   */
  public final RelativeLayout toolbar;
  /**
   * View binding for back_btn. It is looked up first in bind, so its absence is reported before
   * any other missing view.
   */
  public final ImageView backBtn;

  /**
   * Four parameters are ImageView. Swapping the order here or in bind still compiles but binds the
   * wrong views.
   */
  private ActivityCameraScreenBinding(
      ConstraintLayout rootView,
      ImageView backBtn,
      PreviewView cameraView,
      ImageView capture,
      ImageView flash,
      ImageView switchCamera,
      RelativeLayout toolbar
  ) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cameraView = cameraView;
    this.capture = capture;
    this.flash = flash;
    this.switchCamera = switchCamera;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ActivityCameraScreenBinding} by
   * inflating {@code R.layout.activity_camera_screen}.
   * <p>
   * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
   * by setting {@code attachToParent} to {@code true} if using a custom layout.
   *
   * @return A new instance of {@link ActivityCameraScreenBinding}
   * whose contents are inflated from {@code R.layout.activity_camera_screen}.
   */
  @NonNull
  public static ActivityCameraScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ActivityCameraScreenBinding} by
   * inflating {@code R.layout.activity_camera_screen}.
   * <p>
   * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
   * by setting {@code attachToParent} to {@code true} if using a custom layout.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return A new instance of {@link ActivityCameraScreenBinding}
   * whose contents are inflated from {@code R.layout.activity_camera_screen}.
   */
  @NonNull
  public static ActivityCameraScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets this layout's own root.
    final View root = inflater.inflate(R.layout.activity_camera_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return ActivityCameraScreenBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityCameraScreenBinding}.
   *
   * @return A new instance of {@link ActivityCameraScreenBinding}
   * whose contents are bound to {@code rootView}.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityCameraScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the missing view, which the message
    // below names.
    missingId: {
    	id = R.id.back_btn;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
    	if(backView == null){
    		break missingId;
    	}
    	
      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageView flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six views exist, so no field is null.
      return new ActivityCameraScreenBinding((ConstraintLayout) rootView, backView, cameraView,
          capture, flash, switchCamera, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
