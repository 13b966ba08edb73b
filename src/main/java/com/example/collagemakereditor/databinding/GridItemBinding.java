/*
 * Wraps the grid_item layout, a RelativeLayout root holding a text container, a
 * GallerySquareImageView, a remove ImageView and three TextViews. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves the six children in a fixed order and hands
 * them to the private constructor. Because a binding is built only after all six lookups succeed,
 * every public field is non-null for the binding's lifetime. A missing child makes bind throw a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.AppWidget.GallerySquareImageView;
import com.example.collagemakereditor.R;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gridItemTextContainer;

  @NonNull
  public final GallerySquareImageView imageView;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewPath;

  @NonNull
  public final TextView textViewSelectedItemCount;

  private GridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridItemTextContainer, @NonNull GallerySquareImageView imageView,
      @NonNull ImageView removeImage, @NonNull TextView textViewCount,
      @NonNull TextView textViewPath, @NonNull TextView textViewSelectedItemCount) {
    this.rootView = rootView;
    this.gridItemTextContainer = gridItemTextContainer;
    this.imageView = imageView;
    this.removeImage = removeImage;
    this.textViewCount = textViewCount;
    this.textViewPath = textViewPath;
    this.textViewSelectedItemCount = textViewSelectedItemCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params. Attaching happens through the addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order decides the message. If both remove_image and textView_path are absent, id is
    // R.id.remove_image when the break happens, so only remove_image is named.
    missingId: {
      id = R.id.grid_item_text_container;
      RelativeLayout gridItemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTextContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The lookup's result type comes from the variable it is assigned to. A view with this id
      // that is not a GallerySquareImageView therefore fails with ClassCastException here, not
      // with the missing-view error.
      GallerySquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.remove_image;
      ImageView removeImage = ViewBindings.findChildViewById(rootView, id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textView_path;
      TextView textViewPath = ViewBindings.findChildViewById(rootView, id);
      if (textViewPath == null) {
        break missingId;
      }

      id = R.id.textViewSelectedItemCount;
      TextView textViewSelectedItemCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedItemCount == null) {
        break missingId;
      }

      return new GridItemBinding((RelativeLayout) rootView, gridItemTextContainer, imageView,
          removeImage, textViewCount, textViewPath, textViewSelectedItemCount);
    }
    // The int id is turned into its full resource name, so the exception tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
