/*
 * Holds typed references to the views of the create_collage_activity layout so callers can reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates that
 * layout and optionally attaches it to a parent, or from bind, which takes a tree that is already
 * inflated. Both paths end in bind, which resolves each id beneath the root in a fixed order and
 * fails with a NullPointerException naming the first id it cannot find. Once built, the instance
 * exposes each view through a public final field and the root through getRoot, and it holds no
 * other state.
 */
package com.example.collagemakereditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.collagemakereditor.R;
import com.example.collagemakereditor.Utils.CustomViewFlipper;
import com.google.android.material.slider.Slider;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Implements the ViewBinding contract, whose only requirement is getRoot. The constructor is
 * private, so bind is the only place instances are made, and bind calls it only after every lookup
 * has returned a view. That is why every field can be final and marked NonNull.
 */
public final class CreateCollageActivityBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind passes the same object here and
   * to collageMainLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the StickerView from the flying sticker library. The field keeps the leading capital
   * of its id, R.id.LoadStickerview, because each field name follows its id name with underscores
   * removed and the following letter raised to upper case. For example, adjust_fragment_container
   * becomes adjustFragmentContainer.
   */
  @NonNull
  public final StickerView LoadStickerview;

  @NonNull
  public final TextView adT;

  @NonNull
  public final Button adjustBtn;

  @NonNull
  public final FrameLayout adjustFragmentContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout backgroundFrameContainer;

  @NonNull
  public final RelativeLayout bannerlayout;

  @NonNull
  public final Button borderBtn;

  /**
   * button11 through button916 are plain Buttons whose ids have exactly the same names. The
   * binding gives them no behaviour; click handling must be attached by whoever holds the binding.
   */
  @NonNull
  public final Button button11;

  @NonNull
  public final Button button12;

  @NonNull
  public final Button button169;

  @NonNull
  public final Button button21;

  @NonNull
  public final Button button23;

  @NonNull
  public final Button button32;

  @NonNull
  public final Button button34;

  @NonNull
  public final Button button43;

  @NonNull
  public final Button button45;

  @NonNull
  public final Button button57;

  @NonNull
  public final Button button916;

  @NonNull
  public final Button buttonAdjustment;

  @NonNull
  public final Button buttonBackground;

  @NonNull
  public final Button buttonBlur;

  @NonNull
  public final Button buttonCenter;

  /**
   * The buttonCollageContext fields map ids of the form button_collage_context_*, for example
   * button_collage_context_zoom_in to buttonCollageContextZoomIn. Like every field here, they only
   * reference the views and carry no listeners or state.
   */
  @NonNull
  public final Button buttonCollageContextFilter;

  @NonNull
  public final Button buttonCollageContextFlipHorizontal;

  @NonNull
  public final Button buttonCollageContextFlipVertical;

  @NonNull
  public final Button buttonCollageContextMoveDown;

  @NonNull
  public final Button buttonCollageContextMoveLeft;

  @NonNull
  public final Button buttonCollageContextMoveRight;

  @NonNull
  public final Button buttonCollageContextMoveUp;

  @NonNull
  public final Button buttonCollageContextRotateLeft;

  @NonNull
  public final Button buttonCollageContextRotateNegative;

  @NonNull
  public final Button buttonCollageContextRotatePositive;

  @NonNull
  public final Button buttonCollageContextRotateRight;

  @NonNull
  public final Button buttonCollageContextZoomIn;

  @NonNull
  public final Button buttonCollageContextZoomOut;

  @NonNull
  public final Button buttonCollageLayout;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonFit;

  @NonNull
  public final Button buttonRatio;

  @NonNull
  public final Button buttonSpace;

  @NonNull
  public final Button buttonSwap;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final LinearLayout collageContextContainer;

  /**
   * collageContextMenu, collageFooter and collageRatioHorizontalScrollView are all
   * HorizontalScrollViews found by id. The last keeps the camel-cased part of its id,
   * collage_ratio_horizontalScrollView, with the first letter of each underscore-separated part
   * raised.
   */
  @NonNull
  public final HorizontalScrollView collageContextMenu;

  @NonNull
  public final FrameLayout collageEffectFragmentContainer;

  @NonNull
  public final HorizontalScrollView collageFooter;

  @NonNull
  public final LinearLayout collageFooterInnerContainer;

  @NonNull
  public final RelativeLayout collageHeader;

  /**
   * Not found by id. bind takes this from rootView itself, so it is the same object that getRoot
   * returns. Changing the visibility, layout params or children through one of these fields
   * changes them for the other as well.
   */
  @NonNull
  public final RelativeLayout collageMainLayout;

  @NonNull
  public final HorizontalScrollView collageRatioHorizontalScrollView;

  @NonNull
  public final RelativeLayout collageTextViewFragmentContainer;

  /**
   * A CustomViewFlipper from the app's Utils package. bind only checks that a view with this id
   * exists; the child views it flips between are whatever the layout places inside it.
   */
  @NonNull
  public final CustomViewFlipper collageViewFlipper;

  @NonNull
  public final Button cropBtn;

  @NonNull
  public final FrameLayout cropFragmentContainer;

  @NonNull
  public final Button drawBtn;

  @NonNull
  public final FrameLayout drawFragmentContainer;

  @NonNull
  public final FrameLayout flAdaptiveBannerContainer;

  @NonNull
  public final Button frameBtn;

  @NonNull
  public final FrameLayout framelayoutBorder;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView hideSelectImageWarning;

  @NonNull
  public final ImageView hideSelectImageWarningFilter;

  @NonNull
  public final TextView paddingValue;

  @NonNull
  public final ImageView ratioCancel;

  @NonNull
  public final ImageView ratioDone;

  @NonNull
  public final RelativeLayout ratioHeader;

  /**
   * Only the reference is bound. No adapter or layout manager is set here, so the holder of the
   * binding has to supply both before the list shows any rows.
   */
  @NonNull
  public final RecyclerView recyclerViewCollage;

  @NonNull
  public final ImageView roundIcon;

  @NonNull
  public final TextView roundValue;

  @NonNull
  public final ImageView save;

  @NonNull
  public final LinearLayout seekbarBlurContainer;

  /**
   * The four Slider fields are Material Sliders, which report float values. Their ranges, steps
   * and starting values come from the layout, because the binding sets none of them and adds no
   * listeners.
   */
  @NonNull
  public final Slider seekbarCollageBlur;

  @NonNull
  public final RelativeLayout seekbarCornerContainer;

  @NonNull
  public final Slider seekbarPadding;

  @NonNull
  public final Slider seekbarRound;

  @NonNull
  public final Slider seekbarSize;

  @NonNull
  public final RelativeLayout seekbarSpaceContainer;

  @NonNull
  public final LinearLayout selectImageFilter;

  @NonNull
  public final TextView selectImageFilterText;

  @NonNull
  public final LinearLayout selectImageSwap;

  @NonNull
  public final TextView selectImageSwapText;

  @NonNull
  public final Button shapeBtn;

  @NonNull
  public final FrameLayout shapeFragmentContainer;

  @NonNull
  public final ImageView sizeIcon;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final ImageView spaceIcon;

  @NonNull
  public final Button stickerBtn;

  /**
   * Receives one argument per view, in the same order as the fields, and stores each one as it is.
   * The argument list is long, so a reordering between the call in bind and this signature would
   * put views of the same type into the wrong fields without any compile error, because
   * neighbouring parameters often share a type. Button arguments are the clearest case.
   */
  private CreateCollageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull StickerView LoadStickerview, @NonNull TextView adT, @NonNull Button adjustBtn,
      @NonNull FrameLayout adjustFragmentContainer, @NonNull ImageView back,
      @NonNull FrameLayout backgroundFrameContainer, @NonNull RelativeLayout bannerlayout,
      @NonNull Button borderBtn, @NonNull Button button11, @NonNull Button button12,
      @NonNull Button button169, @NonNull Button button21, @NonNull Button button23,
      @NonNull Button button32, @NonNull Button button34, @NonNull Button button43,
      @NonNull Button button45, @NonNull Button button57, @NonNull Button button916,
      @NonNull Button buttonAdjustment, @NonNull Button buttonBackground, @NonNull Button buttonBlur,
      @NonNull Button buttonCenter, @NonNull Button buttonCollageContextFilter,
      @NonNull Button buttonCollageContextFlipHorizontal,
      @NonNull Button buttonCollageContextFlipVertical,
      @NonNull Button buttonCollageContextMoveDown,
      @NonNull Button buttonCollageContextMoveLeft,
      @NonNull Button buttonCollageContextMoveRight,
      @NonNull Button buttonCollageContextMoveUp,
      @NonNull Button buttonCollageContextRotateLeft,
      @NonNull Button buttonCollageContextRotateNegative,
      @NonNull Button buttonCollageContextRotatePositive,
      @NonNull Button buttonCollageContextRotateRight,
      @NonNull Button buttonCollageContextZoomIn,
      @NonNull Button buttonCollageContextZoomOut, @NonNull Button buttonCollageLayout,
      @NonNull Button buttonDelete, @NonNull Button buttonFit, @NonNull Button buttonRatio,
      @NonNull Button buttonSpace, @NonNull Button buttonSwap, @NonNull Button buttonText,
      @NonNull LinearLayout collageContextContainer,
      @NonNull HorizontalScrollView collageContextMenu,
      @NonNull FrameLayout collageEffectFragmentContainer,
      @NonNull HorizontalScrollView collageFooter,
      @NonNull LinearLayout collageFooterInnerContainer, @NonNull RelativeLayout collageHeader,
      @NonNull RelativeLayout collageMainLayout,
      @NonNull HorizontalScrollView collageRatioHorizontalScrollView,
      @NonNull RelativeLayout collageTextViewFragmentContainer,
      @NonNull CustomViewFlipper collageViewFlipper, @NonNull Button cropBtn,
      @NonNull FrameLayout cropFragmentContainer, @NonNull Button drawBtn,
      @NonNull FrameLayout drawFragmentContainer,
      @NonNull FrameLayout flAdaptiveBannerContainer, @NonNull Button frameBtn,
      @NonNull FrameLayout framelayoutBorder, @NonNull TextView headerTitle,
      @NonNull ImageView hideSelectImageWarning,
      @NonNull ImageView hideSelectImageWarningFilter, @NonNull TextView paddingValue,
      @NonNull ImageView ratioCancel, @NonNull ImageView ratioDone,
      @NonNull RelativeLayout ratioHeader, @NonNull RecyclerView recyclerViewCollage,
      @NonNull ImageView roundIcon, @NonNull TextView roundValue, @NonNull ImageView save,
      @NonNull LinearLayout seekbarBlurContainer, @NonNull Slider seekbarCollageBlur,
      @NonNull RelativeLayout seekbarCornerContainer, @NonNull Slider seekbarPadding,
      @NonNull Slider seekbarRound, @NonNull Slider seekbarSize,
      @NonNull RelativeLayout seekbarSpaceContainer,
      @NonNull LinearLayout selectImageFilter, @NonNull TextView selectImageFilterText,
      @NonNull LinearLayout selectImageSwap, @NonNull TextView selectImageSwapText,
      @NonNull Button shapeBtn, @NonNull FrameLayout shapeFragmentContainer,
      @NonNull ImageView sizeIcon, @NonNull TextView sizeValue, @NonNull ImageView spaceIcon,
      @NonNull Button stickerBtn) {
    // rootView is stored apart from collageMainLayout even though bind passes the same
    // RelativeLayout for both arguments.
    this.rootView = rootView;
    this.LoadStickerview = LoadStickerview;
    this.adT = adT;
    this.adjustBtn = adjustBtn;
    this.adjustFragmentContainer = adjustFragmentContainer;
    this.back = back;
    this.backgroundFrameContainer = backgroundFrameContainer;
    this.bannerlayout = bannerlayout;
    this.borderBtn = borderBtn;
    this.button11 = button11;
    this.button12 = button12;
    this.button169 = button169;
    this.button21 = button21;
    this.button23 = button23;
    this.button32 = button32;
    this.button34 = button34;
    this.button43 = button43;
    this.button45 = button45;
    this.button57 = button57;
    this.button916 = button916;
    this.buttonAdjustment = buttonAdjustment;
    this.buttonBackground = buttonBackground;
    this.buttonBlur = buttonBlur;
    this.buttonCenter = buttonCenter;
    this.buttonCollageContextFilter = buttonCollageContextFilter;
    this.buttonCollageContextFlipHorizontal = buttonCollageContextFlipHorizontal;
    this.buttonCollageContextFlipVertical = buttonCollageContextFlipVertical;
    this.buttonCollageContextMoveDown = buttonCollageContextMoveDown;
    this.buttonCollageContextMoveLeft = buttonCollageContextMoveLeft;
    this.buttonCollageContextMoveRight = buttonCollageContextMoveRight;
    this.buttonCollageContextMoveUp = buttonCollageContextMoveUp;
    this.buttonCollageContextRotateLeft = buttonCollageContextRotateLeft;
    this.buttonCollageContextRotateNegative = buttonCollageContextRotateNegative;
    this.buttonCollageContextRotatePositive = buttonCollageContextRotatePositive;
    this.buttonCollageContextRotateRight = buttonCollageContextRotateRight;
    this.buttonCollageContextZoomIn = buttonCollageContextZoomIn;
    this.buttonCollageContextZoomOut = buttonCollageContextZoomOut;
    this.buttonCollageLayout = buttonCollageLayout;
    this.buttonDelete = buttonDelete;
    this.buttonFit = buttonFit;
    this.buttonRatio = buttonRatio;
    this.buttonSpace = buttonSpace;
    this.buttonSwap = buttonSwap;
    this.buttonText = buttonText;
    this.collageContextContainer = collageContextContainer;
    this.collageContextMenu = collageContextMenu;
    this.collageEffectFragmentContainer = collageEffectFragmentContainer;
    this.collageFooter = collageFooter;
    this.collageFooterInnerContainer = collageFooterInnerContainer;
    this.collageHeader = collageHeader;
    this.collageMainLayout = collageMainLayout;
    this.collageRatioHorizontalScrollView = collageRatioHorizontalScrollView;
    this.collageTextViewFragmentContainer = collageTextViewFragmentContainer;
    this.collageViewFlipper = collageViewFlipper;
    this.cropBtn = cropBtn;
    this.cropFragmentContainer = cropFragmentContainer;
    this.drawBtn = drawBtn;
    this.drawFragmentContainer = drawFragmentContainer;
    this.flAdaptiveBannerContainer = flAdaptiveBannerContainer;
    this.frameBtn = frameBtn;
    this.framelayoutBorder = framelayoutBorder;
    this.headerTitle = headerTitle;
    this.hideSelectImageWarning = hideSelectImageWarning;
    this.hideSelectImageWarningFilter = hideSelectImageWarningFilter;
    this.paddingValue = paddingValue;
    this.ratioCancel = ratioCancel;
    this.ratioDone = ratioDone;
    this.ratioHeader = ratioHeader;
    this.recyclerViewCollage = recyclerViewCollage;
    this.roundIcon = roundIcon;
    this.roundValue = roundValue;
    this.save = save;
    this.seekbarBlurContainer = seekbarBlurContainer;
    this.seekbarCollageBlur = seekbarCollageBlur;
    this.seekbarCornerContainer = seekbarCornerContainer;
    this.seekbarPadding = seekbarPadding;
    this.seekbarRound = seekbarRound;
    this.seekbarSize = seekbarSize;
    this.seekbarSpaceContainer = seekbarSpaceContainer;
    this.selectImageFilter = selectImageFilter;
    this.selectImageFilterText = selectImageFilterText;
    this.selectImageSwap = selectImageSwap;
    this.selectImageSwapText = selectImageSwapText;
    this.shapeBtn = shapeBtn;
    this.shapeFragmentContainer = shapeFragmentContainer;
    this.sizeIcon = sizeIcon;
    this.sizeValue = sizeValue;
    this.spaceIcon = spaceIcon;
    this.stickerBtn = stickerBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCollageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCollageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. The inflater then
    // returns the inflated root itself rather than the parent, which is the view bind needs.
    // Attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.create_collage_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent and true, a NullPointerException is thrown before any binding
    // exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view in the freshly inflated tree surfaces here as the NullPointerException
    // thrown by bind. In that case the root has already been added to the parent if attachment was
    // requested.
    return bind(root);
  }

  @NonNull
  public static CreateCollageActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block lets every failed lookup jump to the same error code after the block. The
    // only way to leave the block without an error is the return that builds the binding.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. The
      // error message after the block depends on this order.
      id = R.id.LoadStickerview;
      // findChildViewById returns null when rootView is not a ViewGroup, so binding a plain View
      // fails here with LoadStickerview reported as missing. Otherwise it searches the descendants
      // and returns the first match, and rootView itself is never matched.
      StickerView LoadStickerview = ViewBindings.findChildViewById(rootView, id);
      if (LoadStickerview == null) {
        break missingId;
      }

      id = R.id.adT;
      // The lookup is generic and the result is cast to the declared type on assignment. A view
      // that has this id but a different class therefore causes a ClassCastException here, not the
      // missing-view error.
      TextView adT = ViewBindings.findChildViewById(rootView, id);
      if (adT == null) {
        break missingId;
      }

      id = R.id.adjust_btn;
      Button adjustBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustBtn == null) {
        break missingId;
      }

      id = R.id.adjust_fragment_container;
      FrameLayout adjustFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adjustFragmentContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background_frame_container;
      FrameLayout backgroundFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrameContainer == null) {
        break missingId;
      }

      id = R.id.bannerlayout;
      RelativeLayout bannerlayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerlayout == null) {
        break missingId;
      }

      id = R.id.border_btn;
      Button borderBtn = ViewBindings.findChildViewById(rootView, id);
      if (borderBtn == null) {
        break missingId;
      }

      // Lookups follow the field order. When several views are absent, the one earliest in this
      // sequence is named. For example, if both back and save are missing, the message names back,
      // because its lookup comes first.
      id = R.id.button11;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button12;
      Button button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }

      id = R.id.button169;
      Button button169 = ViewBindings.findChildViewById(rootView, id);
      if (button169 == null) {
        break missingId;
      }

      id = R.id.button21;
      Button button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button23;
      Button button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.button32;
      Button button32 = ViewBindings.findChildViewById(rootView, id);
      if (button32 == null) {
        break missingId;
      }

      id = R.id.button34;
      Button button34 = ViewBindings.findChildViewById(rootView, id);
      if (button34 == null) {
        break missingId;
      }

      id = R.id.button43;
      Button button43 = ViewBindings.findChildViewById(rootView, id);
      if (button43 == null) {
        break missingId;
      }

      id = R.id.button45;
      Button button45 = ViewBindings.findChildViewById(rootView, id);
      if (button45 == null) {
        break missingId;
      }

      id = R.id.button57;
      Button button57 = ViewBindings.findChildViewById(rootView, id);
      if (button57 == null) {
        break missingId;
      }

      id = R.id.button916;
      Button button916 = ViewBindings.findChildViewById(rootView, id);
      if (button916 == null) {
        break missingId;
      }

      id = R.id.buttonAdjustment;
      Button buttonAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdjustment == null) {
        break missingId;
      }

      id = R.id.buttonBackground;
      Button buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.buttonBlur;
      Button buttonBlur = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlur == null) {
        break missingId;
      }

      id = R.id.buttonCenter;
      Button buttonCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCenter == null) {
        break missingId;
      }

      // The ids for the context buttons use underscores, unlike buttonCenter and the others nearby
      // that use camel case. Each field is still named by the same underscore-to-capital rule.
      id = R.id.button_collage_context_filter;
      Button buttonCollageContextFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextFilter == null) {
        break missingId;
      }

      id = R.id.button_collage_context_flip_horizontal;
      Button buttonCollageContextFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.button_collage_context_flip_vertical;
      Button buttonCollageContextFlipVertical = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextFlipVertical == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_down;
      Button buttonCollageContextMoveDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveDown == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_left;
      Button buttonCollageContextMoveLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveLeft == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_right;
      Button buttonCollageContextMoveRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveRight == null) {
        break missingId;
      }

      id = R.id.button_collage_context_move_up;
      Button buttonCollageContextMoveUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextMoveUp == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_left;
      Button buttonCollageContextRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotateLeft == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_negative;
      Button buttonCollageContextRotateNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotateNegative == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_positive;
      Button buttonCollageContextRotatePositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotatePositive == null) {
        break missingId;
      }

      id = R.id.button_collage_context_rotate_right;
      Button buttonCollageContextRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextRotateRight == null) {
        break missingId;
      }

      id = R.id.button_collage_context_zoom_in;
      Button buttonCollageContextZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextZoomIn == null) {
        break missingId;
      }

      id = R.id.button_collage_context_zoom_out;
      Button buttonCollageContextZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageContextZoomOut == null) {
        break missingId;
      }

      id = R.id.buttonCollageLayout;
      Button buttonCollageLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollageLayout == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonFit;
      Button buttonFit = ViewBindings.findChildViewById(rootView, id);
      if (buttonFit == null) {
        break missingId;
      }

      id = R.id.buttonRatio;
      Button buttonRatio = ViewBindings.findChildViewById(rootView, id);
      if (buttonRatio == null) {
        break missingId;
      }

      id = R.id.buttonSpace;
      Button buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.buttonSwap;
      Button buttonSwap = ViewBindings.findChildViewById(rootView, id);
      if (buttonSwap == null) {
        break missingId;
      }

      id = R.id.buttonText;
      Button buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.collage_context_container;
      LinearLayout collageContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageContextContainer == null) {
        break missingId;
      }

      id = R.id.collage_context_menu;
      HorizontalScrollView collageContextMenu = ViewBindings.findChildViewById(rootView, id);
      if (collageContextMenu == null) {
        break missingId;
      }

      id = R.id.collage_effect_fragment_container;
      FrameLayout collageEffectFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageEffectFragmentContainer == null) {
        break missingId;
      }

      id = R.id.collage_footer;
      HorizontalScrollView collageFooter = ViewBindings.findChildViewById(rootView, id);
      if (collageFooter == null) {
        break missingId;
      }

      id = R.id.collage_footer_inner_container;
      LinearLayout collageFooterInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageFooterInnerContainer == null) {
        break missingId;
      }

      id = R.id.collage_header;
      RelativeLayout collageHeader = ViewBindings.findChildViewById(rootView, id);
      if (collageHeader == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, because findChildViewById only
      // searches children and could never return rootView. If rootView is not a RelativeLayout,
      // this cast throws ClassCastException. It runs only after every earlier lookup has
      // succeeded, so a missing earlier view is reported first.
      RelativeLayout collageMainLayout = (RelativeLayout) rootView;

      // The lookups resume after the root cast. A root of the wrong class is already rejected by
      // this point, so it never reaches the remaining checks.
      id = R.id.collage_ratio_horizontalScrollView;
      HorizontalScrollView collageRatioHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (collageRatioHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.collage_text_view_fragment_container;
      RelativeLayout collageTextViewFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (collageTextViewFragmentContainer == null) {
        break missingId;
      }

      id = R.id.collage_view_flipper;
      CustomViewFlipper collageViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (collageViewFlipper == null) {
        break missingId;
      }

      id = R.id.crop_btn;
      Button cropBtn = ViewBindings.findChildViewById(rootView, id);
      if (cropBtn == null) {
        break missingId;
      }

      id = R.id.crop_fragment_container;
      FrameLayout cropFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropFragmentContainer == null) {
        break missingId;
      }

      id = R.id.draw_btn;
      Button drawBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawBtn == null) {
        break missingId;
      }

      id = R.id.draw_fragment_container;
      FrameLayout drawFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_adaptive_banner_container;
      FrameLayout flAdaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.frame_btn;
      Button frameBtn = ViewBindings.findChildViewById(rootView, id);
      if (frameBtn == null) {
        break missingId;
      }

      id = R.id.framelayout_border;
      FrameLayout framelayoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutBorder == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.hide_select_image_warning;
      ImageView hideSelectImageWarning = ViewBindings.findChildViewById(rootView, id);
      if (hideSelectImageWarning == null) {
        break missingId;
      }

      id = R.id.hide_select_image_warning_filter;
      ImageView hideSelectImageWarningFilter = ViewBindings.findChildViewById(rootView, id);
      if (hideSelectImageWarningFilter == null) {
        break missingId;
      }

      id = R.id.padding_value;
      TextView paddingValue = ViewBindings.findChildViewById(rootView, id);
      if (paddingValue == null) {
        break missingId;
      }

      id = R.id.ratio_cancel;
      ImageView ratioCancel = ViewBindings.findChildViewById(rootView, id);
      if (ratioCancel == null) {
        break missingId;
      }

      id = R.id.ratio_done;
      ImageView ratioDone = ViewBindings.findChildViewById(rootView, id);
      if (ratioDone == null) {
        break missingId;
      }

      id = R.id.ratio_header;
      RelativeLayout ratioHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratioHeader == null) {
        break missingId;
      }

      // Resolved like the others. A RecyclerView here only needs to exist; its contents are not
      // inspected.
      id = R.id.recyclerViewCollage;
      RecyclerView recyclerViewCollage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCollage == null) {
        break missingId;
      }

      id = R.id.round_icon;
      ImageView roundIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundIcon == null) {
        break missingId;
      }

      id = R.id.round_value;
      TextView roundValue = ViewBindings.findChildViewById(rootView, id);
      if (roundValue == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seekbar_blur_container;
      LinearLayout seekbarBlurContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBlurContainer == null) {
        break missingId;
      }

      // Each Slider lookup casts to the Material Slider class. A platform SeekBar carrying this id
      // would fail the cast rather than be reported as missing.
      id = R.id.seekbar_collage_blur;
      Slider seekbarCollageBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCollageBlur == null) {
        break missingId;
      }

      id = R.id.seekbar_corner_container;
      RelativeLayout seekbarCornerContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCornerContainer == null) {
        break missingId;
      }

      id = R.id.seekbar_padding;
      Slider seekbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPadding == null) {
        break missingId;
      }

      id = R.id.seekbar_round;
      Slider seekbarRound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRound == null) {
        break missingId;
      }

      id = R.id.seekbar_size;
      Slider seekbarSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSize == null) {
        break missingId;
      }

      id = R.id.seekbar_space_container;
      RelativeLayout seekbarSpaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpaceContainer == null) {
        break missingId;
      }

      id = R.id.select_image_filter;
      LinearLayout selectImageFilter = ViewBindings.findChildViewById(rootView, id);
      if (selectImageFilter == null) {
        break missingId;
      }

      id = R.id.select_image_filter_text;
      TextView selectImageFilterText = ViewBindings.findChildViewById(rootView, id);
      if (selectImageFilterText == null) {
        break missingId;
      }

      id = R.id.select_image_swap;
      LinearLayout selectImageSwap = ViewBindings.findChildViewById(rootView, id);
      if (selectImageSwap == null) {
        break missingId;
      }

      id = R.id.select_image_swap_text;
      TextView selectImageSwapText = ViewBindings.findChildViewById(rootView, id);
      if (selectImageSwapText == null) {
        break missingId;
      }

      id = R.id.shape_btn;
      Button shapeBtn = ViewBindings.findChildViewById(rootView, id);
      if (shapeBtn == null) {
        break missingId;
      }

      id = R.id.shape_fragment_container;
      FrameLayout shapeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.size_icon;
      ImageView sizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sizeIcon == null) {
        break missingId;
      }

      id = R.id.size_value;
      TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = R.id.space_icon;
      ImageView spaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceIcon == null) {
        break missingId;
      }

      // The last lookup. Reaching the code after it means every id above was found, so the
      // constructor receives only non-null views.
      id = R.id.sticker_btn;
      Button stickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (stickerBtn == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView parameter. The cast cannot fail at this point
      // because the cast above has already succeeded. The same object is also passed as
      // collageMainLayout.
      return new CreateCollageActivityBinding((RelativeLayout) rootView, LoadStickerview, adT,
          adjustBtn, adjustFragmentContainer, back, backgroundFrameContainer, bannerlayout,
          borderBtn, button11, button12, button169, button21, button23, button32, button34, button43,
          button45, button57, button916, buttonAdjustment, buttonBackground, buttonBlur,
          buttonCenter, buttonCollageContextFilter, buttonCollageContextFlipHorizontal,
          buttonCollageContextFlipVertical, buttonCollageContextMoveDown,
          buttonCollageContextMoveLeft, buttonCollageContextMoveRight, buttonCollageContextMoveUp,
          buttonCollageContextRotateLeft, buttonCollageContextRotateNegative,
          buttonCollageContextRotatePositive, buttonCollageContextRotateRight,
          buttonCollageContextZoomIn, buttonCollageContextZoomOut, buttonCollageLayout,
          buttonDelete, buttonFit, buttonRatio, buttonSpace, buttonSwap, buttonText,
          collageContextContainer, collageContextMenu, collageEffectFragmentContainer,
          collageFooter, collageFooterInnerContainer, collageHeader, collageMainLayout,
          collageRatioHorizontalScrollView, collageTextViewFragmentContainer, collageViewFlipper,
          cropBtn, cropFragmentContainer, drawBtn, drawFragmentContainer, flAdaptiveBannerContainer,
          frameBtn, framelayoutBorder, headerTitle, hideSelectImageWarning,
          hideSelectImageWarningFilter, paddingValue, ratioCancel, ratioDone, ratioHeader,
          recyclerViewCollage, roundIcon, roundValue, save, seekbarBlurContainer,
          seekbarCollageBlur, seekbarCornerContainer, seekbarPadding, seekbarRound, seekbarSize,
          seekbarSpaceContainer, selectImageFilter, selectImageFilterText, selectImageSwap,
          selectImageSwapText, shapeBtn, shapeFragmentContainer, sizeIcon, sizeValue, spaceIcon,
          stickerBtn);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into a name in package:type/entry form, for example
    // com.example.collagemakereditor:id/back, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never see a partly filled
    // binding. The message is the fixed prefix joined to the resource name by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
