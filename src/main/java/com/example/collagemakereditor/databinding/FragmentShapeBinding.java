/*
 * Inflates fragment_shape and binds its six required children. bind checks them in the order body,
 * cancel, face, glases, ok, recyclerview and stops at the first absent one, throwing a
 * NullPointerException that names its resource. A binding is only built once all six are found, so
 * none of its fields is null, and getRoot hands back the same ConstraintLayout that bind was
 * given.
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
 * Binding for fragment_shape: the body, face and glasses tabs over one sticker grid.
 */
public final class FragmentShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView body;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView face;

  @NonNull
  public final ImageView glases;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentShapeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView body,
      @NonNull ImageView cancel, @NonNull ImageView face, @NonNull ImageView glases,
      @NonNull ImageView ok, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.body = body;
    this.cancel = cancel;
    this.face = face;
    this.glases = glases;
    this.ok = ok;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be read against it; attaching is
    // done by hand afterwards, so the returned binding still wraps the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_shape, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      ImageView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.face;
      ImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.glases;
      ImageView glases = ViewBindings.findChildViewById(rootView, id);
      if (glases == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This throws ClassCastException unless rootView is a ConstraintLayout, the root type this
      // binding expects fragment_shape to have.
      return new FragmentShapeBinding((ConstraintLayout) rootView, body, cancel, face, glases, ok,
          recyclerview);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
