/*
 * Shows a bottom sheet offering camera, gallery and remove-avatar choices, and forwards each tap
 * to the AddPhotoListener the host supplies before closing the sheet. The host must call
 * setAddPhotoOptionsListener before any option is tapped, because the click handlers read the
 * lateinit listener. disableAvatarRemoval only has effect if it is called before the view is
 * created, since onCreateView reads the flag once.
 */
package com.quaderel.app.ui.global.settings.editprofile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaderel.app.extension.makeGone
import pl.icevents.events.R
import app.navigation.directions.ViewIds

class AddPhotoDialogFragment : BottomSheetDialogFragment() {

    interface AddPhotoListener {
        fun removeAvatar()
        fun launchCamera(uri: Uri? = null)
        fun pickFromGallery()
    }

    /**
     * Until setAddPhotoOptionsListener runs this is unset, so a tap on any option would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var addPhotoOptionsListener: AddPhotoListener

    private var avatarRemovable = true

    fun disableAvatarRemoval() {
        avatarRemovable = false
    }

    fun setAddPhotoOptionsListener(listener: AddPhotoListener) {
        this.addPhotoOptionsListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_add_photo, container, false)
        view.findViewById<TextView>(ViewIds.launch_camera_text_view).setOnClickListener { launchCamera() }
        view.findViewById<TextView>(ViewIds.pick_from_gallery_text_view).setOnClickListener { pickFromGallery() }
        // With removal allowed the option gets a handler; otherwise it and the separator view are
        // hidden and no handler is attached.
        if (avatarRemovable)
            view.findViewById<TextView>(ViewIds.remove_avatar_text_view).setOnClickListener { removeAvatar() }
        else {
            view.findViewById<TextView>(ViewIds.remove_avatar_text_view).makeGone()
            view.findViewById<View>(ViewIds.area_separator_view).makeGone()
        }
        return view
    }

    //region Listeners
    private fun launchCamera() {
        // No Uri is passed, so the listener's default of null applies.
        addPhotoOptionsListener.launchCamera()
        dismiss()
    }

    private fun pickFromGallery() {
        addPhotoOptionsListener.pickFromGallery()
        dismiss()
    }

    private fun removeAvatar() {
        addPhotoOptionsListener.removeAvatar()
        dismiss()
    }
    //endregion
}
