/*
 * Inflates fragment_filter and holds typed references to its three required children. bind walks
 * the ids in a fixed order inside the missingId block; the first lookup that returns null breaks
 * out, and since id still holds that lookup's id, the thrown message names the child that was
 * absent. A successful bind returns a binding whose fields are all non-null.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;

/**
 * Binding for fragment_filter: the filter thumbnails row and its apply and cancel buttons.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonApplyFilter;

  @NonNull
  public final ImageView buttonCancelFilter;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  private FragmentFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonApplyFilter, @NonNull ImageView buttonCancelFilter,
      @NonNull RecyclerView recyclerViewFilter) {
    this.rootView = rootView;
    this.buttonApplyFilter = buttonApplyFilter;
    this.buttonCancelFilter = buttonCancelFilter;
    this.recyclerViewFilter = recyclerViewFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it returns the parent rather
    // than the inflated root; adding the root by hand keeps bind working on the layout's own root.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_apply_filter;
      ImageView buttonApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilter == null) {
        break missingId;
      }

      id = R.id.button_cancel_filter;
      ImageView buttonCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelFilter == null) {
        break missingId;
      }

      id = R.id.recyclerViewFilter;
      RecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentFilterBinding((ConstraintLayout) rootView, buttonApplyFilter,
          buttonCancelFilter, recyclerViewFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
