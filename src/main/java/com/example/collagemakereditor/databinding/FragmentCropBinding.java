/*
 * Binds fragment_crop: a CropImageView with flip, reset, undo and redo controls plus a header with
 * cancel and ok. inflate creates the layout and passes its root to bind. bind finds all eleven
 * required children by id and casts the root to ConstraintLayout. It then builds the instance, or
 * throws NullPointerException naming the first id it could not find. The class stores only these
 * references and does no cropping itself.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomArea;

  @NonNull
  public final ImageView cancel;

  /**
   * Typed as the cropper library's CropImageView, so crop, rotate and flip calls are made on this
   * field directly.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView flipHorizontal;

  @NonNull
  public final ImageView flipVertical;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView ok;

  /**
   * redo and undo are AppCompatImageView while the other icons are plain ImageView. The field type
   * follows what the lookup assigns, so AppCompat-specific methods are reachable only on these
   * two.
   */
  @NonNull
  public final AppCompatImageView redo;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final AppCompatImageView undo;

  /**
   * Private; bind is the only caller and passes arguments already verified as non-null.
   */
  private FragmentCropBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomArea,
      @NonNull ImageView cancel, @NonNull CropImageView cropView, @NonNull ImageView flipHorizontal,
      @NonNull ImageView flipVertical, @NonNull RelativeLayout header,
      @NonNull TextView headerTitle, @NonNull ImageView ok, @NonNull AppCompatImageView redo,
      @NonNull ImageView reset, @NonNull AppCompatImageView undo) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.cancel = cancel;
    this.cropView = cropView;
    this.flipHorizontal = flipHorizontal;
    this.flipVertical = flipVertical;
    this.header = header;
    this.headerTitle = headerTitle;
    this.ok = ok;
    this.redo = redo;
    this.reset = reset;
    this.undo = undo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the fragment_crop root itself. Passing parent
    // still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    // Requires a parent when true, since addView is invoked on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits this block early. The throw after it reads id, which still names the
    // view that failed.
    missingId: {
      // Lookups follow the field names in order. If flip_vertical and undo are both missing, only
      // flip_vertical is reported.
      id = R.id.bottom_area;
      CardView bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.flip_horizontal;
      ImageView flipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (flipHorizontal == null) {
        break missingId;
      }

      id = R.id.flip_vertical;
      ImageView flipVertical = ViewBindings.findChildViewById(rootView, id);
      if (flipVertical == null) {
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

      id = R.id.redo;
      AppCompatImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.undo;
      AppCompatImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // Cast after all eleven lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentCropBinding((ConstraintLayout) rootView, bottomArea, cancel, cropView,
          flipHorizontal, flipVertical, header, headerTitle, ok, redo, reset, undo);
    }
    // A missing undo view, for example, becomes the name package:id/undo in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
