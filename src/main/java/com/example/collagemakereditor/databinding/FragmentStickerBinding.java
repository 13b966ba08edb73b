/*
 * Inflates fragment_sticker and binds its three required children, cancel, done and recyclerview.
 * bind tries each id in that order, and the first one not found breaks out of the missingId block
 * so that a NullPointerException names it; otherwise all three fields are set and non-null.
 * inflate adds the root to parent itself instead of letting the inflater attach it, so bind always
 * works on the inflated root.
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
 * Binding for fragment_sticker: the emoji grid with cancel and done.
 */
public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView done;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView done, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching left off, this returns the new root even when parent is given; parent then
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout; any other root fails this cast.
      return new FragmentStickerBinding((ConstraintLayout) rootView, cancel, done, recyclerview);
    }
    // id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
