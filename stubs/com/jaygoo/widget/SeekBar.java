/*
 * Stand-in for com.jaygoo.widget.SeekBar of Jay-Goo's RangeSeekBar (v3.0.0, served only by JitPack, not
 * here): one thumb of a RangeSeekBar, with the indicator (a label bubble) drawn above it.
 * Some of the app's code still calls it under the shrunk app's short names, which follow the
 * library's members in alphabetical order; each short name below passes on to its member:
 * B setIndicatorBackgroundColor, D setIndicatorHeight, E/F/G/H setIndicatorPaddingBottom/Left/Right/Top,
 * I setIndicatorShowMode, J setIndicatorText, K setIndicatorTextColor, N setIndicatorWidth,
 * d getContext, j getProgress.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

public class SeekBar {

  public static final int INDICATOR_SHOW_WHEN_TOUCH = 0;
  public static final int INDICATOR_ALWAYS_HIDE = 1;
  public static final int INDICATOR_ALWAYS_SHOW_AFTER_TOUCH = 2;
  public static final int INDICATOR_ALWAYS_SHOW = 3;

  private final RangeSeekBar rangeSeekBar;
  private final boolean isLeft;
  private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint indicatorTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /** Position of the thumb along the bar, 0 at the start and 1 at the end. */
  float currPercent;
  boolean touched;

  private int indicatorShowMode = INDICATOR_ALWAYS_HIDE;
  private String indicatorText;
  private int indicatorWidth;
  private int indicatorHeight;
  private int indicatorPaddingLeft;
  private int indicatorPaddingRight;
  private int indicatorPaddingTop;
  private int indicatorPaddingBottom;
  private final int indicatorMargin;
  private final float indicatorRadius;
  private final int thumbSize;

  SeekBar(RangeSeekBar rangeSeekBar, boolean isLeft) {
    this.rangeSeekBar = rangeSeekBar;
    this.isLeft = isLeft;
    float density = rangeSeekBar.getResources().getDisplayMetrics().density;
    thumbSize = Math.round(26 * density);
    indicatorMargin = Math.round(4 * density);
    indicatorRadius = 4 * density;
    thumbPaint.setStyle(Paint.Style.FILL);
    thumbPaint.setColor(Color.WHITE);
    thumbBorderPaint.setStyle(Paint.Style.STROKE);
    thumbBorderPaint.setStrokeWidth(density);
    thumbBorderPaint.setColor(0xFFD7D7D7);
    indicatorPaint.setStyle(Paint.Style.FILL);
    indicatorPaint.setColor(0xFF4BD962);
    indicatorTextPaint.setColor(Color.WHITE);
    indicatorTextPaint.setTextAlign(Paint.Align.CENTER);
    indicatorTextPaint.setTextSize(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 14, rangeSeekBar.getResources().getDisplayMetrics()));
  }

  public void setIndicatorBackgroundColor(int color) {
    indicatorPaint.setColor(color);
    rangeSeekBar.invalidate();
  }

  /** Height of the indicator in pixels; 0 or less fits the text. */
  public void setIndicatorHeight(int height) {
    indicatorHeight = height;
    rangeSeekBar.requestLayout();
  }

  /** In pixels. */
  public void setIndicatorPaddingBottom(int padding) {
    indicatorPaddingBottom = padding;
    rangeSeekBar.requestLayout();
  }

  /** In pixels. */
  public void setIndicatorPaddingLeft(int padding) {
    indicatorPaddingLeft = padding;
    rangeSeekBar.invalidate();
  }

  /** In pixels. */
  public void setIndicatorPaddingRight(int padding) {
    indicatorPaddingRight = padding;
    rangeSeekBar.invalidate();
  }

  /** In pixels. */
  public void setIndicatorPaddingTop(int padding) {
    indicatorPaddingTop = padding;
    rangeSeekBar.requestLayout();
  }

  /** One of the INDICATOR_* modes. */
  public void setIndicatorShowMode(int showMode) {
    indicatorShowMode = showMode;
    rangeSeekBar.requestLayout();
  }

  /** The label shown in the indicator; null shows the thumb's value. */
  public void setIndicatorText(String text) {
    indicatorText = text;
    rangeSeekBar.invalidate();
  }

  public void setIndicatorTextColor(int color) {
    indicatorTextPaint.setColor(color);
    rangeSeekBar.invalidate();
  }

  /** Width of the indicator in pixels; 0 or less fits the text. */
  public void setIndicatorWidth(int width) {
    indicatorWidth = width;
    rangeSeekBar.invalidate();
  }

  /** The context of the RangeSeekBar the thumb belongs to. */
  public Context getContext() {
    return rangeSeekBar.getContext();
  }

  /** The thumb's value within the bar's range. */
  public float getProgress() {
    return rangeSeekBar.getMinProgress()
        + (rangeSeekBar.getMaxProgress() - rangeSeekBar.getMinProgress()) * currPercent;
  }

  // The shrunk app's short names.

  public void B(int color) {
    setIndicatorBackgroundColor(color);
  }

  public void D(int height) {
    setIndicatorHeight(height);
  }

  public void E(int padding) {
    setIndicatorPaddingBottom(padding);
  }

  public void F(int padding) {
    setIndicatorPaddingLeft(padding);
  }

  public void G(int padding) {
    setIndicatorPaddingRight(padding);
  }

  public void H(int padding) {
    setIndicatorPaddingTop(padding);
  }

  public void I(int showMode) {
    setIndicatorShowMode(showMode);
  }

  public void J(String text) {
    setIndicatorText(text);
  }

  public void K(int color) {
    setIndicatorTextColor(color);
  }

  public void N(int width) {
    setIndicatorWidth(width);
  }

  public Context d() {
    return getContext();
  }

  public float j() {
    return getProgress();
  }

  boolean isLeft() {
    return isLeft;
  }

  int getThumbSize() {
    return thumbSize;
  }

  /** Height the indicator takes above the thumb, margin included; 0 when it never shows. */
  int getIndicatorSpace() {
    if (indicatorShowMode == INDICATOR_ALWAYS_HIDE) {
      return 0;
    }
    return indicatorBoxHeight() + indicatorMargin;
  }

  private int indicatorBoxHeight() {
    if (indicatorHeight > 0) {
      return indicatorHeight;
    }
    Paint.FontMetrics metrics = indicatorTextPaint.getFontMetrics();
    return Math.round(metrics.descent - metrics.ascent) + indicatorPaddingTop + indicatorPaddingBottom;
  }

  private boolean isIndicatorShown() {
    switch (indicatorShowMode) {
      case INDICATOR_ALWAYS_SHOW:
        return true;
      case INDICATOR_SHOW_WHEN_TOUCH:
        return rangeSeekBar.isTracking(this);
      case INDICATOR_ALWAYS_SHOW_AFTER_TOUCH:
        return touched;
      default:
        return false;
    }
  }

  /** Draws the thumb centred at (centerX, centerY) and, when shown, its indicator above it. */
  void draw(Canvas canvas, float centerX, float centerY) {
    float radius = thumbSize / 2f;
    canvas.drawCircle(centerX, centerY, radius, thumbPaint);
    canvas.drawCircle(centerX, centerY, radius, thumbBorderPaint);
    if (!isIndicatorShown()) {
      return;
    }
    String text = indicatorText != null ? indicatorText : formatValue(getProgress());
    float textWidth = indicatorTextPaint.measureText(text);
    float boxWidth = indicatorWidth > 0 ? indicatorWidth : textWidth + indicatorPaddingLeft + indicatorPaddingRight;
    float boxHeight = indicatorBoxHeight();
    float bottom = centerY - radius - indicatorMargin;
    RectF box = new RectF(centerX - boxWidth / 2f, bottom - boxHeight, centerX + boxWidth / 2f, bottom);
    canvas.drawRoundRect(box, indicatorRadius, indicatorRadius, indicatorPaint);
    Paint.FontMetrics metrics = indicatorTextPaint.getFontMetrics();
    float textCenterX = box.left + indicatorPaddingLeft + (box.width() - indicatorPaddingLeft - indicatorPaddingRight) / 2f;
    float textBaseline = box.centerY() - (metrics.ascent + metrics.descent) / 2f;
    canvas.drawText(text, textCenterX, textBaseline, indicatorTextPaint);
  }

  private static String formatValue(float value) {
    return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
  }
}
