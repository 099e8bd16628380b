package com.quaderel.app.ui.camera

/**
 * How CameraActivity was opened: CAMERA takes a photo and then crops it, ONLY_CROPPER crops an
 * image passed in the intent data, so the camera is never started.
 */
enum class CameraMode {
    CAMERA,
    ONLY_CROPPER
}
