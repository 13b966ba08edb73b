package com.example.collagemakereditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.example.collagemakereditor.Activity.CollageScreen;
import com.example.collagemakereditor.databinding.CreateCollageActivityBinding;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

// Throw-away check (h8): delete before finishing.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class H8LayoutTmpTest {
  @Test
  public void inflatesAndBinds() throws Exception {
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
    Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    bmp.eraseColor(Color.rgb(30, 120, 200));
    try (FileOutputStream out = new FileOutputStream(photo)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageScreen.class)
        .putExtra("selected_image_path", photo.getPath());
    System.out.println("MARK before setup");
    CollageScreen a = Robolectric.buildActivity(CollageScreen.class, intent).setup().get();
    for (int i = 0; i < 50 && a.collageView.getPhotos().isEmpty(); i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    System.out.println("photos " + a.collageView.getPhotos().size() + " finishing " + a.isFinishing());
    CreateCollageActivityBinding b = a.binding;
    Bitmap bmp2 = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
    bmp2.eraseColor(Color.rgb(220, 140, 40));
    a.collageView.setPhotos(java.util.Arrays.asList(bmp, bmp2));
    java.lang.reflect.Method m = CollageScreen.class.getDeclaredMethod("showCollageLayouts");
    m.setAccessible(true);
    m.invoke(a);
    shadowOf(Looper.getMainLooper()).idle();
    if (b.getRoot() != b.collageMainLayout) throw new AssertionError("root");
    System.out.println("MARK slider");
    new com.google.android.material.slider.Slider(a);
    System.out.println("MARK button");
    new com.google.android.material.button.MaterialButton(a);
    System.out.println("MARK image");
    new androidx.appcompat.widget.AppCompatImageView(a);
    System.out.println("MARK flipper");
    new com.example.collagemakereditor.Utils.CustomViewFlipper(a);
    System.out.println("MARK sticker");
    new com.xiaopo.flying.sticker.StickerView(a);
    System.out.println("MARK rv");
    new androidx.recyclerview.widget.RecyclerView(a);
    for (String n : new String[] {"fragment_border", "fragment_adjust", "frame_view_item", "activity_camera_screen"}) {
      System.out.println("MARK " + n);
      LayoutInflater.from(a).inflate(a.getResources().getIdentifier(n, "layout", a.getPackageName()), null);
    }
    System.out.println("MARK before fresh");
    CreateCollageActivityBinding fresh = CreateCollageActivityBinding.inflate(LayoutInflater.from(a));
    System.out.println("fresh root " + fresh.getRoot().getClass() + " flipper children " + fresh.collageViewFlipper.getChildCount());
    dump(b.getRoot(), "");
    shot(a, "h8-1.png");
    b.buttonSpace.performClick();
    b.collageContextMenu.setVisibility(View.VISIBLE);
    b.selectImageSwap.setVisibility(View.VISIBLE);
    shadowOf(Looper.getMainLooper()).idle();
    shot(a, "h8-2.png");
    b.collageContextMenu.setVisibility(View.GONE);
    b.selectImageSwap.setVisibility(View.GONE);
    b.buttonRatio.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.button916.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("sticker after 9:16 " + b.LoadStickerview.getWidth() + "x" + b.LoadStickerview.getHeight());
    shot(a, "h8-3.png");
    b.buttonCollageLayout.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    b.seekbarSize.setValue(55.000004f);
    b.seekbarPadding.setValue(12.5f);
    shot(a, "h8-4.png");
    b.buttonSpace.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    shot(a, "h8-4b.png");
    b.buttonBlur.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    shot(a, "h8-5.png");
  }

  private static void dump(View v, String ind) {
    String extra = "";
    if (v instanceof Button) extra = " top=" + (((Button) v).getCompoundDrawables()[1] != null);
    else if (v instanceof ImageView) extra = " src=" + (((ImageView) v).getDrawable() != null);
    if (v instanceof TextView) extra += " '" + ((TextView) v).getText() + "'";
    String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
    System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + v.getWidth() + "x" + v.getHeight()
        + " vis=" + v.getVisibility() + extra);
    if (v instanceof ViewGroup && !(v instanceof androidx.recyclerview.widget.RecyclerView)) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
    }
  }

  private static void shot(CollageScreen a, String name) throws Exception {
    View root = a.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("/tmp/h8/" + name)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
  }
}
