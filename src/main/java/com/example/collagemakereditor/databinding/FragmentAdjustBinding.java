/*
 * Gives typed, non-null references to the views of the fragment_adjust layout, so callers skip
 * their own findViewById calls. Either inflate overload builds the layout and passes its root to
 * bind. bind can also take a root that was inflated elsewhere. It looks up each required child by
 * id, then casts the root to ConstraintLayout and calls the private constructor. If any child is
 * absent, bind throws instead of returning a partial object. So every public field of an instance
 * holds a view, and the instance stores nothing beyond these references.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;
import com.google.android.material.slider.Slider;

public final class FragmentAdjustBinding implements ViewBinding {
  /**
   * getRoot exposes this root; it is private so callers reach it only through the ViewBinding
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button brightness;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final Button contrast;

  @NonNull
  public final Button fade;

  @NonNull
  public final HorizontalScrollView hList;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  /**
   * Typed as ImageFilterView rather than ImageView, so callers can use its filter setters without
   * a cast.
   */
  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final LinearLayout linearL;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final Button saturation;

  @NonNull
  public final TextView seekvalue;

  @NonNull
  public final Button shadow;

  @NonNull
  public final Slider slider;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull Button brightness, @NonNull ImageView cancel, @NonNull Button contrast,
      @NonNull Button fade, @NonNull HorizontalScrollView hList, @NonNull RelativeLayout header,
      @NonNull TextView headerTitle, @NonNull ImageFilterView image, @NonNull LinearLayout linearL,
      @NonNull ImageView ok, @NonNull Button saturation, @NonNull TextView seekvalue,
      @NonNull Button shadow, @NonNull Slider slider) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.brightness = brightness;
    this.cancel = cancel;
    this.contrast = contrast;
    this.fade = fade;
    this.hList = hList;
    this.header = header;
    this.headerTitle = headerTitle;
    this.image = image;
    this.linearL = linearL;
    this.ok = ok;
    this.saturation = saturation;
    this.seekvalue = seekvalue;
    this.shadow = shadow;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view bind received, already attached to a parent if inflate was asked to
    // attach it.
    return rootView;
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, but parent is still passed, because LayoutInflater uses it to
    // build the root's layout params. Attaching by hand below keeps the inflated root as the value
    // given to bind; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_adjust, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor. id still holds the id whose lookup failed.
    missingId: {
      // Lookups run in field-name order. When several views are absent, only the first one in this
      // order is reported.
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.brightness;
      Button brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.contrast;
      Button contrast = ViewBindings.findChildViewById(rootView, id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.fade;
      Button fade = ViewBindings.findChildViewById(rootView, id);
      if (fade == null) {
        break missingId;
      }

      id = R.id.h_list;
      HorizontalScrollView hList = ViewBindings.findChildViewById(rootView, id);
      if (hList == null) {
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

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearL;
      LinearLayout linearL = ViewBindings.findChildViewById(rootView, id);
      if (linearL == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.saturation;
      Button saturation = ViewBindings.findChildViewById(rootView, id);
      if (saturation == null) {
        break missingId;
      }

      id = R.id.seekvalue;
      TextView seekvalue = ViewBindings.findChildViewById(rootView, id);
      if (seekvalue == null) {
        break missingId;
      }

      id = R.id.shadow;
      Button shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown, and only after all fifteen lookups succeed.
      return new FragmentAdjustBinding((ConstraintLayout) rootView, bottom, brightness, cancel,
          contrast, fade, hList, header, headerTitle, image, linearL, ok, saturation, seekvalue,
          shadow, slider);
    }
    // Resolves the numeric id to its full resource name, of the form package:id/entry. For
    // example, a missing slider gives a message ending in :id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding the wrong view or layout fails here, with the id named, rather than later on a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
