package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;

/**
 * A view binding for the {@code activity_canvas.xml} layout file.
 */
public final class ActivityCanvasBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final LinearLayout textFooter;
  /**
   * View binding for the {@code button_apply_action} view with ID {@code button_apply_action}.
   */
  @NonNull
  public final TextView buttonApplyAction;
  /**
   * View binding for the {@code button_cancel_action} view with ID {@code button_cancel_action}.
   */
  @NonNull
  public final TextView buttonCancelAction;
  /**
   * View binding for the {@code canvas_relative_layout} view with ID {@code canvas_relative_layout}.
   */
  @NonNull
  public final RelativeLayout canvasRelativeLayout;

  private ActivityCanvasBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView buttonApplyAction,
      @NonNull TextView buttonCancelAction,
      @NonNull RelativeLayout canvasRelativeLayout,
      LinearLayout textFooter
  ) {
    this.rootView = rootView;
    this.buttonApplyAction = buttonApplyAction;
    this.buttonCancelAction = buttonCancelAction;
    this.canvasRelativeLayout = canvasRelativeLayout;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ActivityCanvasBinding} by
   * inflating {@code R.layout.activity_canvas}.
   * <p>
   * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
   * by setting {@code attachToParent} to {@code true} if using a custom layout.
   *
   * @return A new instance of {@link ActivityCanvasBinding}
   * whose contents are inflated from {@code R.layout.activity_canvas}.
   */
  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ActivityCanvasBinding} by
   * inflating {@code R.layout.activity_canvas}.
   * <p>
   * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
   * by setting {@code attachToParent} to {@code true} if using a custom layout.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return A new instance of {@link ActivityCanvasBinding}
   * whose contents are inflated from {@code R.layout.activity_canvas}.
   */
  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets this layout's own root.
    final View root = inflater.inflate(R.layout.activity_canvas, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return ActivityCanvasBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityCanvasBinding}.
   *
   * @return A new instance of {@link ActivityCanvasBinding}
   * whose contents are bound to {@code rootView}.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityCanvasBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view for the exception below.
    missingId: {
      id = R.id.button_apply_action;
      TextView buttonApplyAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyAction == null) {
        break missingId;
      }

      id = R.id.button_cancel_action;
      TextView buttonCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelAction == null) {
        break missingId;
      }

      // The canvas layout is the root itself rather than a looked-up child, so this field and
      // getRoot return the same view. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view exception.
      RelativeLayout canvasRelativeLayout = (RelativeLayout) rootView;

      id = R.id.text_footer;
      LinearLayout textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      return new ActivityCanvasBinding((RelativeLayout) rootView, buttonApplyAction,
          buttonCancelAction, canvasRelativeLayout,textFooter);
    }
    // Converts the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
