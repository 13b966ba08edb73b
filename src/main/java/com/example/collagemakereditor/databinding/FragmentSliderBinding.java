/*
 * Inflates fragment_slider and binds its seven required children: the back, delete and share
 * buttons, the file-name text, the two banner views and the pager. bind looks them up one by one
 * inside a labeled block; a missing child breaks out with id set to its resource, and the code
 * after the block throws a NullPointerException naming it. Only when all seven are found is the
 * constructor reached, so every field of a built binding is non-null.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.collagemakereditor.R;

/**
 * Binding for fragment_slider, the SliderFragment bottom sheet: the same views as fragment_sliders.
 */
public final class FragmentSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout bannerlayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ViewPager viewpager;

  private FragmentSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout bannerlayout, @NonNull ImageView delete, @NonNull TextView fileName,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull ImageView share,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.bannerlayout = bannerlayout;
    this.delete = delete;
    this.fileName = fileName;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.share = share;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, because an inflater told to attach returns the parent,
    // and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_slider, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the message: with several children missing, the first one in
      // this order is the one reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerlayout;
      RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerlayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSliderBinding((ConstraintLayout) rootView, back, bannerlayout, delete,
          fileName, flAdaptiveBannerContainer, share, viewpager);
    }
    // id still names the last lookup, the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
