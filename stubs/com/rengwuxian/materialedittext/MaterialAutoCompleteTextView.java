/*
 * Stand-in for MaterialAutoCompleteTextView (com.rengwuxian.materialedittext:library 2.1.4). The served
 * AAR extends the old support library's AppCompatAutoCompleteTextView, so this build cannot use it; the
 * stand-in extends the androidx AppCompatAutoCompleteTextView and keeps the member the app calls:
 * setPrimaryColor (the underline takes that color while the field has focus).
 */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.view.ViewCompat;

public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  public MaterialAutoCompleteTextView(Context context) {
    super(context);
  }

  public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MaterialAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** The underline shows this color while the field is focused, and the hint color otherwise. */
  public void setPrimaryColor(int color) {
    ViewCompat.setBackgroundTintList(
        this, MaterialEditText.underlineColors(color, getHintTextColors().getDefaultColor()));
  }
}
