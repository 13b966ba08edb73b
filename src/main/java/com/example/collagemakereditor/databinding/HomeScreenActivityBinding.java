/*
 * Wraps the home_screen_activity layout so activity code reaches its sixteen named views through
 * typed final fields. Both inflate overloads inflate the layout and give its root to bind. bind
 * looks up fifteen children by id in a fixed order, takes mainLayout from the root itself, and
 * only then calls the private constructor. bind therefore either returns a binding with every
 * field set or throws before any binding exists, naming the first id it could not find. The root
 * appears twice, as the private rootView returned by getRoot and as the public mainLayout.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;

public final class HomeScreenActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout collage;

  @NonNull
  public final ImageView collageIcon;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageView drawer;

  @NonNull
  public final RelativeLayout editor;

  @NonNull
  public final ImageView editorIcon;

  @NonNull
  public final FrameLayout frameNativeLayoutCreated;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final RelativeLayout freestyle;

  @NonNull
  public final FrameLayout galleryFragmentContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headertext;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageView mainimage;

  @NonNull
  public final RelativeLayout mywork;

  @NonNull
  public final ImageView workIcon;

  /**
   * The parameter order must match the call at the end of bind. Many arguments share a type, so a
   * swapped pair would still compile and bind the wrong views.
   */
  private HomeScreenActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collage, @NonNull ImageView collageIcon,
      @NonNull LinearLayout controls, @NonNull ImageView drawer, @NonNull RelativeLayout editor,
      @NonNull ImageView editorIcon, @NonNull FrameLayout frameNativeLayoutCreated,
      @NonNull ImageView freeIcon, @NonNull RelativeLayout freestyle,
      @NonNull FrameLayout galleryFragmentContainer, @NonNull RelativeLayout header,
      @NonNull TextView headertext, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView mainimage, @NonNull RelativeLayout mywork, @NonNull ImageView workIcon) {
    this.rootView = rootView;
    this.collage = collage;
    this.collageIcon = collageIcon;
    this.controls = controls;
    this.drawer = drawer;
    this.editor = editor;
    this.editorIcon = editorIcon;
    this.frameNativeLayoutCreated = frameNativeLayoutCreated;
    this.freeIcon = freeIcon;
    this.freestyle = freestyle;
    this.galleryFragmentContainer = galleryFragmentContainer;
    this.header = header;
    this.headertext = headertext;
    this.mainLayout = mainLayout;
    this.mainimage = mainimage;
    this.mywork = mywork;
    this.workIcon = workIcon;
  }

  /**
   * Returning RelativeLayout narrows ViewBinding's View return type, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params. Attaching is done separately
    // below, and bind runs on the root in either case.
    View root = inflater.inflate(R.layout.home_screen_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null. If header and mywork are both absent, only header is
    // reported, and the lookups after it never run.
    missingId: {
      id = R.id.collage;
      RelativeLayout collage = ViewBindings.findChildViewById(rootView, id);
      if (collage == null) {
        break missingId;
      }

      id = R.id.collage_icon;
      ImageView collageIcon = ViewBindings.findChildViewById(rootView, id);
      if (collageIcon == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.drawer;
      ImageView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.editor;
      RelativeLayout editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.editor_icon;
      ImageView editorIcon = ViewBindings.findChildViewById(rootView, id);
      if (editorIcon == null) {
        break missingId;
      }

      id = R.id.frameNativeLayoutCreated;
      FrameLayout frameNativeLayoutCreated = ViewBindings.findChildViewById(rootView, id);
      if (frameNativeLayoutCreated == null) {
        break missingId;
      }

      id = R.id.free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.freestyle;
      RelativeLayout freestyle = ViewBindings.findChildViewById(rootView, id);
      if (freestyle == null) {
        break missingId;
      }

      id = R.id.gallery_fragment_container;
      FrameLayout galleryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (galleryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headertext;
      TextView headertext = ViewBindings.findChildViewById(rootView, id);
      if (headertext == null) {
        break missingId;
      }

      // mainLayout is not looked up because it is the root, which cannot be absent. A root that is
      // not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.mainimage;
      ImageView mainimage = ViewBindings.findChildViewById(rootView, id);
      if (mainimage == null) {
        break missingId;
      }

      id = R.id.mywork;
      RelativeLayout mywork = ViewBindings.findChildViewById(rootView, id);
      if (mywork == null) {
        break missingId;
      }

      id = R.id.work_icon;
      ImageView workIcon = ViewBindings.findChildViewById(rootView, id);
      if (workIcon == null) {
        break missingId;
      }

      // The first argument and mainLayout are the same root object, so getRoot() and the
      // mainLayout field refer to one view.
      return new HomeScreenActivityBinding((RelativeLayout) rootView, collage, collageIcon,
          controls, drawer, editor, editorIcon, frameNativeLayoutCreated, freeIcon, freestyle,
          galleryFragmentContainer, header, headertext, mainLayout, mainimage, mywork, workIcon);
    }
    // getResourceName gives the id's full package:type/name string for the message, instead of the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
