/*
 * Wraps the fragment_write_text layout so callers reach its eight views as typed fields instead of
 * looking them up again. Both inflate overloads pass the inflated root to bind. bind finds each
 * required child under the root in a fixed order and only then calls the private constructor, so a
 * binding exists only after every lookup has succeeded. The root is used twice, as the value
 * behind getRoot and as fontFragmentLayout.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;

public final class FragmentWriteTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonFontOk;

  @NonNull
  public final ImageView buttonTextColor;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText edittextFont;

  @NonNull
  public final LinearLayout fontFragmentLayout;

  @NonNull
  public final RecyclerView gridviewFont;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView textviewFont;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentWriteTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonFontOk,
      @NonNull ImageView buttonTextColor, @NonNull ImageView cancel,
      @NonNull EditText edittextFont, @NonNull LinearLayout fontFragmentLayout,
      @NonNull RecyclerView gridviewFont, @NonNull TextView headerTitle,
      @NonNull TextView textviewFont) {
    this.rootView = rootView;
    this.buttonFontOk = buttonFontOk;
    this.buttonTextColor = buttonTextColor;
    this.cancel = cancel;
    this.edittextFont = edittextFont;
    this.fontFragmentLayout = fontFragmentLayout;
    this.gridviewFont = gridviewFont;
    this.headerTitle = headerTitle;
    this.textviewFont = textviewFont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for the root's layout params.
    // Attaching, if asked for, is done by the addView below, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_write_text, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported. For
    // example, if button_text_color is missing, id still holds R.id.button_text_color at the
    // break, and edittext_font and the ids after it are never searched.
    missingId: {
      id = R.id.button_font_ok;
      ImageView buttonFontOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonFontOk == null) {
        break missingId;
      }

      id = R.id.button_text_color;
      ImageView buttonTextColor = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextColor == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edittext_font;
      EditText edittextFont = ViewBindings.findChildViewById(rootView, id);
      if (edittextFont == null) {
        break missingId;
      }

      // There is no lookup here, because this field is the root itself and cannot be missing. A
      // root that is not a LinearLayout fails the cast with a ClassCastException instead of the
      // error below.
      LinearLayout fontFragmentLayout = (LinearLayout) rootView;

      id = R.id.gridview_font;
      RecyclerView gridviewFont = ViewBindings.findChildViewById(rootView, id);
      if (gridviewFont == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.textview_font;
      TextView textviewFont = ViewBindings.findChildViewById(rootView, id);
      if (textviewFont == null) {
        break missingId;
      }

      return new FragmentWriteTextBinding((LinearLayout) rootView, buttonFontOk, buttonTextColor,
          cancel, edittextFont, fontFragmentLayout, gridviewFont, headerTitle, textviewFont);
    }
    // getResourceName turns the int id into its full package:type/name form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
