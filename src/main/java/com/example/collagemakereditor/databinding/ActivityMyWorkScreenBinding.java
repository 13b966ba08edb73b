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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.collagemakereditor.R;

/**
 * A view binding for the {@code activity_my_work_screen.xml} layout file.
 */
public final class ActivityMyWorkScreenBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot. bind casts it to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;
  /**
   * View binding for the {@code adT} view with ID {@code adT}.
   */
  public final TextView adT;
  /**
   * View binding for the {@code back_btn} view with ID {@code back_btn}.
   */
  public final ImageView backBtn;
  /**
   * View binding for the {@code bannerlayout} view with ID {@code bannerlayout}.
   */
  public final RelativeLayout bannerlayout;
  /**
   * View binding for the {@code emptylottie} view with ID {@code emptylottie}.
   */
  public final LottieAnimationView emptylottie;
  /**
   * View binding for the {@code fl_adaptive_banner_container} view with ID {@code fl_adaptive_banner_container}.
   */
  public final FrameLayout flAdaptiveBannerContainer;
  /**
   * View binding for the {@code recyclerview} view with ID {@code recyclerview}.
   */
  public final RecyclerView recyclerview;
  /**
   * View binding for the {@code select_btn} view with ID {@code select_btn}.
   */
  public final TextView selectBtn;
  /**
   * View binding for the {@code toolbar} view with ID {@code toolbar}.
   */
  public final RelativeLayout toolbar;

  /**
   * adT and selectBtn are both TextView, and bannerlayout and toolbar are both RelativeLayout.
   * Swapping either pair here or in bind compiles but binds the wrong views.
   */
  private ActivityMyWorkScreenBinding(
      ConstraintLayout rootView,
      TextView adT,
      ImageView backBtn,
      RelativeLayout bannerlayout,
      LottieAnimationView emptylottie,
      FrameLayout flAdaptiveBannerContainer,
      RecyclerView recyclerview,
      TextView selectBtn,
      RelativeLayout toolbar
  ) {
    this.rootView = rootView;
    this.adT = adT;
    this.backBtn = backBtn;
    this.bannerlayout = bannerlayout;
    this.emptylottie = emptylottie;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.recyclerview = recyclerview;
    this.selectBtn = selectBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ActivityMyWorkScreenBinding} by
   * inflating {@code R.layout.activity_my_work_screen}.
   * <p>
   * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
   * by setting {@code attachToParent} to {@code true} if using a custom layout.
   *
   * @return A new instance of {@link ActivityMyWorkScreenBinding}
   * whose contents are inflated from {@code R.layout.activity_my_work_screen}.
   */
  @NonNull
  public static ActivityMyWorkScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ActivityMyWorkScreenBinding} by
   * inflating {@code R.layout.activity_my_work_screen}.
   * <p>
   * This <strong>does not</strong> add the inflated view to a parent, but can be overridden
   * by setting {@code attachToParent} to {@code true} if using a custom layout.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return A new instance of {@link ActivityMyWorkScreenBinding}
   * whose contents are inflated from {@code R.layout.activity_my_work_screen}.
   */
  @NonNull
  public static ActivityMyWorkScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets this layout's own root.
    final View root = inflater.inflate(R.layout.activity_my_work_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return ActivityMyWorkScreenBinding.bind(root);
  }

  /**
   * Binds the provided {@code rootView} to a new instance of {@link ActivityMyWorkScreenBinding}.
   *
   * @return A new instance of {@link ActivityMyWorkScreenBinding}
   * whose contents are bound to {@code rootView}.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static ActivityMyWorkScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Eight required lookups. The first one that fails breaks out, so only that ID appears in the
    // exception even if several are missing.
    missingId: {
      id = R.id.adT;
      TextView adT = ViewBindings.findChildViewById(rootView, id);
      if (adT == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bannerlayout;
      RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerlayout == null) {
        break missingId;
      }

      id = R.id.emptylottie;
      LottieAnimationView emptylottie = ViewBindings.findChildViewById(rootView, id);
      if (emptylottie == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.select_btn;
      TextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight views exist, so every public field is non-null.
      return new ActivityMyWorkScreenBinding((ConstraintLayout) rootView, adT, backBtn, bannerlayout,
          emptylottie, flAdaptiveBannerContainer, recyclerview, selectBtn, toolbar);
    }
    // Converts the numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
