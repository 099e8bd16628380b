/*
 * Shows a person's avatar in a dialog that fades in, taking the person from navigation arguments.
 * It loads both the 200 and 750 thumbnails with Picasso into two image views. Touches go through
 * handleTouch, which closes the dialog with its animation when they land outside the user
 * container.
 */
package com.quaderel.app.ui.global.profile.avatar

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.avatar.args.AvatarDialogFragmentArgs
import com.quaderel.app.extension.loadImage
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.widget.dialog.DialogAnimationType
import com.squareup.picasso.Picasso
import app.ui.dialog.AnimatedDialogFragment
import kotlinx.android.synthetic.main.popup_avatar.*
import pl.icevents.events.R

class AvatarDialogFragment : AnimatedDialogFragment(
  enterAnimationType = DialogAnimationType.FADE
) {
  private val args: AvatarDialogFragmentArgs by navArgs()

  override fun getViewTag(): ViewTag = ViewTag.AvatarPopupView

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.popup_avatar, container, false)

  override fun handleTouch(
    dialog: View?,
    event: MotionEvent
  ): Boolean {
    // getGlobalVisibleRect gives screen coordinates, which match the event's rawX and rawY.
    val infoRegion =
      Rect().apply {
        containerUserFull.getGlobalVisibleRect(this)
      }

    // A touch outside the container dismisses the dialog and is consumed
    val shouldInterrupt = infoRegion.contains(event.rawX.toInt(), event.rawY.toInt())
      .takeIf { !it }
      ?.let {
        // let runs only for an outside touch, where takeIf kept false; its Unit result is
        // non-null, so the method returns true. An inside touch gives null and so false, leaving
        // the event to the dialog.
        dismissWithAnimation()
      } != null
    return shouldInterrupt
  }

  /**
   * The picture is asserted non-null, so the person passed in must have one.
   */
  override fun initViews() {
    Picasso.get().loadImage(
      url = args.person.picture!!.thumbnail200Url,
      target = avatar_popup_image_view
    )

    Picasso.get().loadImage(
      url = args.person.picture!!.thumbnail750Url,
      target = avatar_popup_high_res_image_view
    )
  }
}
