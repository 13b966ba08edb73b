// Stand-in for com.flask.colorpicker.OnColorSelectedListener (QuadFlask colorpicker, not served by any
// registry here): told of each swatch tapped in the colour dialog.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
  void onColorSelected(int selectedColor);
}
