package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;

/**
 * Each field matches one view id in fragment_background_color_image. The field type is the class
 * the lookup is assigned to.
 */
public final class FragmentBackgroundColorImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is never looked up by id; bind takes it as its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomPart;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView hideColorContainer;

  @NonNull
  public final ImageView ok;

  /**
   * Two separate lists, one for colors and one for patterns. Each is checked on its own, so a
   * layout lacking either one fails to bind.
   */
  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewPattern;

  /**
   * Reached only after bind confirms that all nine child views exist.
   */
  private FragmentBackgroundColorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomPart, @NonNull ImageView cancel,
      @NonNull LinearLayout colorContainer, @NonNull RelativeLayout header,
      @NonNull TextView headerTitle, @NonNull ImageView hideColorContainer, @NonNull ImageView ok,
      @NonNull RecyclerView recyclerViewColor, @NonNull RecyclerView recyclerViewPattern) {
    this.rootView = rootView;
    this.bottomPart = bottomPart;
    this.cancel = cancel;
    this.colorContainer = colorContainer;
    this.header = header;
    this.headerTitle = headerTitle;
    this.hideColorContainer = hideColorContainer;
    this.ok = ok;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewPattern = recyclerViewPattern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundColorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundColorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is deferred so that bind
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_background_color_image, parent, false);
    // A true flag with a null parent fails at addView, so a parent must be supplied whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundColorImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. When a lookup returns null, the break leaves id naming
    // that view for the error message.
    missingId: {
      // Order follows the field names. A layout missing both bottom_part and ok reports
      // bottom_part.
      id = R.id.bottom_part;
      RelativeLayout bottomPart = ViewBindings.findChildViewById(rootView, id);
      if (bottomPart == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color_container;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hide_color_container;
      ImageView hideColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideColorContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerViewColor;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.recyclerViewPattern;
      RecyclerView recyclerViewPattern = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPattern == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose top element is not a ConstraintLayout fails
      // with ClassCastException only after all nine children are found.
      return new FragmentBackgroundColorImageBinding((ConstraintLayout) rootView, bottomPart,
          cancel, colorContainer, header, headerTitle, hideColorContainer, ok, recyclerViewColor,
          recyclerViewPattern);
    }
    // getResourceName turns the int id into a readable package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
