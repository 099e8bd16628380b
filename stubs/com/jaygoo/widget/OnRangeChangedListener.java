/*
 * Stand-in for com.jaygoo.widget.OnRangeChangedListener of Jay-Goo's RangeSeekBar (v3.0.0, served only
 * by JitPack, not here). RangeSeekBar calls onRangeChanged on every change and onStartTrackingTouch /
 * onStopTrackingTouch when the user puts a finger on a thumb and lifts it. Some of the app's listeners
 * still implement the tracking callbacks under the shrunk app's short names b and c; the tracking
 * callbacks pass on to those names, so a listener implements either pair.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {

  /** The values changed, by the user's drag (isFromUser) or by code. */
  void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

  /** The user put a finger on the left (isLeft) or right thumb. */
  default void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    b(view, isLeft);
  }

  /** The user lifted the finger from the left (isLeft) or right thumb. */
  default void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
    c(view, isLeft);
  }

  /** onStartTrackingTouch under the shrunk app's short name. */
  default void b(RangeSeekBar view, boolean isLeft) {
    // A listener that overrides neither name does not act on the start of tracking.
  }

  /** onStopTrackingTouch under the shrunk app's short name. */
  default void c(RangeSeekBar view, boolean isLeft) {
    // A listener that overrides neither name does not act on the end of tracking.
  }
}
