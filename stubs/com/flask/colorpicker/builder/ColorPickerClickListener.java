// Stand-in for com.flask.colorpicker.builder.ColorPickerClickListener (QuadFlask colorpicker, not
// served by any registry here): the colour dialog's positive button hands the chosen colour on.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
  /** allColors holds the colours chosen in this dialog: here only the last selected one. */
  void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
