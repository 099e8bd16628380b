/*
 * Stand-in for ReadMoreTextView (com.borjabravo:readmoretextview 2.1.0), which no registry here serves.
 * The real view trims long text behind a "Read more" link; the app only sets its text, click listener
 * and uses it as a shared-element view, so the stand-in is a plain AppCompatTextView that shows its
 * whole text.
 */
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

  public ReadMoreTextView(Context context) {
    super(context);
  }

  public ReadMoreTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
