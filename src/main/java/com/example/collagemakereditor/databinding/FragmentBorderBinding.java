/*
 * Binds the fragment_border layout: a header with cancel and ok, a color list, and a Slider.
 * inflate creates the view tree and bind collects the six required children by id. bind returns an
 * instance only when every one is present and the root is a ConstraintLayout; otherwise it throws.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;
import com.google.android.material.slider.Slider;

public final class FragmentBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final Slider slider;

  private FragmentBorderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle, @NonNull ImageView ok,
      @NonNull RecyclerView recyclerViewColor, @NonNull Slider slider) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
    this.headerTitle = headerTitle;
    this.ok = ok;
    this.recyclerViewColor = recyclerViewColor;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.fragment_border, parent, false);
    // Manual attach after inflation; parent must then be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBorderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any null lookup jump straight to the error path with its id kept.
    missingId: {
      // Checks run cancel, header, header_title, ok, recyclerViewColor, slider. The first absent
      // one is the one named in the exception.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast can still fail if the layout's root element is some other ViewGroup.
      return new FragmentBorderBinding((ConstraintLayout) rootView, cancel, header, headerTitle, ok,
          recyclerViewColor, slider);
    }
    // For a missing slider the message reads Missing required view with ID: followed by the
    // package name and :id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
