/*
 * Binds fragment_draw: a drawingView canvas, brush, eraser and color icons, undo and redo, a size
 * Slider, and a preview image inside header and footer areas. inflate produces the layout and bind
 * resolves the children. mainLayout is not looked up by id; bind uses the root view itself for it.
 * Construction happens only when every child lookup succeeds. Otherwise bind throws with the first
 * missing id, and a root of the wrong type fails at the cast.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;
import com.google.android.material.slider.Slider;
import com.mihir.drawingcanvas.drawingView;

public final class FragmentDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brush;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView color;

  /**
   * The field shares its name with its type drawingView. Inside bind, once the local of the same
   * name is declared, that name refers to the variable.
   */
  @NonNull
  public final drawingView drawingView;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout iconArea;

  @NonNull
  public final ImageView imagePreview;

  /**
   * The same object as rootView, exposed publicly under the layout's own name for the root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView undo;

  @NonNull
  public final LinearLayout undoredoLayout;

  /**
   * Takes the root twice, once as rootView and once as mainLayout; bind passes the same object for
   * both.
   */
  private FragmentDrawBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brush,
      @NonNull ImageView cancel, @NonNull ImageView color, @NonNull drawingView drawingView,
      @NonNull ImageView eraser, @NonNull ConstraintLayout footer, @NonNull ConstraintLayout header,
      @NonNull LinearLayout iconArea, @NonNull ImageView imagePreview,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView ok, @NonNull ImageView redo,
      @NonNull Slider slider, @NonNull ImageView undo, @NonNull LinearLayout undoredoLayout) {
    this.rootView = rootView;
    this.brush = brush;
    this.cancel = cancel;
    this.color = color;
    this.drawingView = drawingView;
    this.eraser = eraser;
    this.footer = footer;
    this.header = header;
    this.iconArea = iconArea;
    this.imagePreview = imagePreview;
    this.mainLayout = mainLayout;
    this.ok = ok;
    this.redo = redo;
    this.slider = slider;
    this.undo = undo;
    this.undoredoLayout = undoredoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root, which bind and the mainLayout
    // cast depend on.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    // A parent must be given whenever attaching is requested, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block. id then holds the id that was last tried, which is
    // the one named in the error.
    missingId: {
      id = R.id.brush;
      ImageView brush = ViewBindings.findChildViewById(rootView, id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.drawing_view;
      // The local variable reuses the type's name. From here on, drawingView in expressions means
      // this variable.
      drawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon_area;
      LinearLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      // The root itself supplies mainLayout, so there is no lookup or null check. This cast runs
      // before the ok, redo, slider, undo and undoredo_layout lookups. A non-ConstraintLayout root
      // therefore throws ClassCastException here, before any of those views can be reported
      // missing.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.undoredo_layout;
      LinearLayout undoredoLayout = ViewBindings.findChildViewById(rootView, id);
      if (undoredoLayout == null) {
        break missingId;
      }

      // Casts the same root again, so getRoot() and mainLayout return one and the same view.
      return new FragmentDrawBinding((ConstraintLayout) rootView, brush, cancel, color, drawingView,
          eraser, footer, header, iconArea, imagePreview, mainLayout, ok, redo, slider, undo,
          undoredoLayout);
    }
    // Converts the failing id to its package:id/name form. For a missing undoredo_layout, the
    // message ends in :id/undoredo_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
