/*
 * Stand-in for MaterialEditText (com.rengwuxian.materialedittext:library 2.1.4). The served AAR extends
 * the old support library's AppCompatEditText, so this build cannot use it; the stand-in extends the
 * androidx AppCompatEditText and keeps the two members the app calls: setPrimaryColor (the underline
 * takes that color while the field has focus) and setIconLeft (an icon at the start of the field).
 */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ViewCompat;

public class MaterialEditText extends AppCompatEditText {

  /** Space between the left icon and the text, as the library's default icon padding (16dp). */
  private static final int ICON_PADDING_DP = 16;

  public MaterialEditText(Context context) {
    super(context);
  }

  public MaterialEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** The underline shows this color while the field is focused, and the hint color otherwise. */
  public void setPrimaryColor(int color) {
    ViewCompat.setBackgroundTintList(this, underlineColors(color, getHintTextColors().getDefaultColor()));
  }

  /** Shows the icon at the start of the field, keeping the other compound drawables. */
  public void setIconLeft(Drawable drawable) {
    Drawable[] drawables = getCompoundDrawablesRelative();
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2], drawables[3]);
    setCompoundDrawablePadding(Math.round(ICON_PADDING_DP * getResources().getDisplayMetrics().density));
  }

  static ColorStateList underlineColors(int focusedColor, int baseColor) {
    return new ColorStateList(
        new int[][] {new int[] {android.R.attr.state_focused}, new int[] {}},
        new int[] {focusedColor, baseColor});
  }
}
