// Stand-in for com.flask.colorpicker.builder.ColorPickerDialogBuilder (QuadFlask colorpicker, not
// served by any registry here): builds an AlertDialog holding a ColorPickerView of swatches.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

  private final AlertDialog.Builder builder;
  private final ColorPickerView pickerView;

  private ColorPickerDialogBuilder(Context context) {
    builder = new AlertDialog.Builder(context);
    pickerView = new ColorPickerView(context);
    pickerView.setDensity(8);
    builder.setView(pickerView);
  }

  public static ColorPickerDialogBuilder with(Context context) {
    return new ColorPickerDialogBuilder(context);
  }

  public ColorPickerDialogBuilder setTitle(String title) {
    builder.setTitle(title);
    return this;
  }

  /** The swatches always form one ring, which is the only wheel type offered. */
  public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
    // The argument is ignored, whereas the library draws a different wheel for each wheel type.
    return this;
  }

  public ColorPickerDialogBuilder density(int density) {
    pickerView.setDensity(density);
    return this;
  }

  public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
    pickerView.setOnColorSelectedListener(listener);
    return this;
  }

  public ColorPickerDialogBuilder setPositiveButton(CharSequence text,
      final ColorPickerClickListener onClickListener) {
    builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        int color = pickerView.getSelectedColor();
        onClickListener.onClick(dialog, color, new Integer[] {color});
      }
    });
    return this;
  }

  public ColorPickerDialogBuilder setNegativeButton(CharSequence text,
      DialogInterface.OnClickListener onClickListener) {
    builder.setNegativeButton(text, onClickListener);
    return this;
  }

  public AlertDialog build() {
    return builder.create();
  }
}
