/*
 * Lets the user take a photo, or open an existing image passed as the intent's data URI, crop and
 * rotate it, and hand the result back to the caller. With no URI, the activity asks for camera
 * permission and runs a Fotoapparat preview. A captured bitmap then goes to the CropImageView.
 * Confirming the crop sends the bitmap to CameraViewModel for off-thread processing. The processed
 * bitmap comes back through bitmapLiveData, is stored in the injected LruCache under
 * CAMERA_CACHE_KEY, and the activity finishes with RESULT_OK. The shared _mode and
 * permissionGranted flags decide whether the camera object exists and may be started or stopped.
 */
package com.quaderel.app.ui.camera

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.renderscript.RenderScript
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.collection.LruCache
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import base.BaseActivity
import app.image.blur.BlurUtils
import androidx.core.content.ContextCompat as ContextColors
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.observe
import com.theartofdev.edmodo.cropper.CropImageView
import io.fotoapparat.configuration.CameraConfiguration
import dagger.android.AndroidInjection
import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.*
import io.fotoapparat.view.CameraView
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory

class CameraActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Created only in configureCamera, after permission is granted. In ONLY_CROPPER mode it is
     * never initialised, which is why the lifecycle code checks permissionGranted and _mode before
     * calling start or stop.
     */
    private lateinit var _fotoapparat: Fotoapparat
    /**
     * Becomes true only in onPermissionsGranted. While false, onStart and onStop leave the camera
     * alone.
     */
    private var permissionGranted = false
    /**
     * Tracks whether the torch was requested. It is reset to false when switching lenses, because
     * switchTo applies the base configuration with flash off.
     */
    private var flashOn = false
    /**
     * Starts as true because configureCamera opens the back() lens.
     */
    private var backCamera = true
    /**
     * Set in initMode during onCreate, so it is assigned before onStart or any click handler reads
     * it.
     */
    private lateinit var _mode: CameraMode
    /**
     * The first access, applyThemeColor in onCreate, builds the ViewModel through the injected
     * factory and subscribes onPhotoBitmapProcessed. For that reason injection must already have
     * happened.
     */
    private val _cameraViewModel by lazy {
        ViewModelProviders
                .of(this, viewModelFactory)
                .get(CameraViewModel::class.java)
                .apply {
                    observe(bitmapLiveData, ::onPhotoBitmapProcessed)
                }
    }
    /**
     * Each firstAvailable tries its options in order and uses the first one the device supports.
     * For example, continuous picture focus falls back to auto focus, then to fixed. Flash starts
     * off, and toggleFlash only ever changes a copy of this configuration.
     */
    private val cameraConfiguration = CameraConfiguration(
            pictureResolution = highestResolution(),
            previewResolution = highestResolution(),
            previewFpsRange = highestFps(),
            focusMode = firstAvailable(
                    continuousFocusPicture(),
                    autoFocus(),
                    fixed()
            ),
            antiBandingMode = firstAvailable(
                    auto(),
                    hz50(),
                    hz60(),
                    none()
            ),
            sensorSensitivity = highestSensorSensitivity(),
            jpegQuality = manualJpegQuality(100),
            flashMode = off()
    )
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The final bitmap reaches the caller through this shared cache rather than through the result
     * intent.
     */
    @Inject
    lateinit var cameraCache: LruCache<String, Bitmap>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that viewModelFactory and cameraCache are set before the lazy
        // ViewModel or any handler uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(pl.icevents.events.R.layout.activity_camera)

        bindClickListeners()
        applyThemeColor()
        initMode()
    }

    private fun applyThemeColor() {
        // Uses the event's mainLightColor when the repository returns colours, and otherwise falls
        // back to APP_MAIN_COLOR. Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        val color =
                _cameraViewModel.getEventColors()?.let { Color.parseColor(it.mainLightColor) }
                        ?: ContextColors.getColor(this, pl.icevents.events.R.color.APP_MAIN_COLOR)
        findViewById<ImageView>(ViewIds.image_cropper_confirm_button).setColorFilter(color)
    }

    private fun initMode() {
        // No data URI means the camera is used. A URI skips the permission request and the camera
        // entirely and goes straight to cropping.
        if (intent.data == null) {
            _mode = CameraMode.CAMERA

            EasyPermissions.requestPermissions(this, getString(pl.icevents.events.R.string.camera_rationale), PERMISSION_CAMERA, Manifest.permission.CAMERA)
        } else {
            _mode = CameraMode.ONLY_CROPPER
            showCropper(intent.data!!)
        }
    }

    private fun configureCamera() {
        _fotoapparat = Fotoapparat(
                context = this,
                view = findViewById<CameraView>(ViewIds.camera_view),
                scaleType = ScaleType.CenterCrop,
                lensPosition = back(),
                cameraConfiguration = cameraConfiguration,
                // camera errors are ignored
                cameraErrorCallback = { }
        )
        _fotoapparat.start()
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(ViewIds.camera_flash_button).setOnClickListener(::onFlashClick)
        findViewById<ImageView>(ViewIds.camera_switch_button).setOnClickListener(::onSwitchCameraClick)
        findViewById<ImageView>(ViewIds.camera_capture_button).setOnClickListener(::onCaptureClick)
        findViewById<ImageView>(ViewIds.camera_close_button).setOnClickListener(::onCloseClick)
        findViewById<ImageView>(ViewIds.image_cropper_rotate_button).setOnClickListener(::onRotateClick)
        findViewById<ImageView>(ViewIds.image_cropper_confirm_button).setOnClickListener(::onCropConfirmClick)
        // Receives the result of getCroppedImageAsync, which is started by the confirm button.
        findViewById<CropImageView>(ViewIds.image_cropper_view).setOnCropImageCompleteListener { view, result ->
            onCropCompleted(view, result)
        }
        findViewById<ImageView>(ViewIds.image_cropper_back_button).setOnClickListener(::onBackClick)
    }

    private fun onFlashClick(view: View) {
        toggleFlash()
    }

    private fun onSwitchCameraClick(view: View) {
        switchCamera()
    }

    private fun onCaptureClick(view: View) {
        takePicture()
    }

    private fun onCloseClick(view: View) {
        exitCamera()
    }

    private fun onRotateClick(view: View) {
        // Each tap turns the crop image by a further 90 degrees.
        findViewById<CropImageView>(ViewIds.image_cropper_view).rotateImage(90)
    }

    private fun onCropConfirmClick(view: View) {
        findViewById<CropImageView>(ViewIds.image_cropper_view).getCroppedImageAsync()
    }

    private fun onCropCompleted(view: CropImageView, result: CropImageView.CropResult) {
        _cameraViewModel.run {
            // processBitmap works off the main thread. The result arrives later in
            // onPhotoBitmapProcessed through bitmapLiveData.
            processBitmap(result.bitmap)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onPhotoBitmapProcessed(bitmap: Bitmap?) {
        // The observed value is assumed to be present. A null bitmap would throw here.
        cacheBitmap(CAMERA_CACHE_KEY, bitmap!!)
        finishWithResult()
    }

    fun cacheBitmap(key: String, photoBitmap: Bitmap) {
        cameraCache.put(key, photoBitmap)
    }

    private fun switchCamera() {
        // The lens chosen is the opposite of the current one. The base configuration resets flash
        // to off, so flashOn is cleared to match.
        _fotoapparat.switchTo(if (backCamera) front() else back(), cameraConfiguration)
        backCamera = !backCamera
        flashOn = false
    }

    private fun toggleFlash() {
        with(_fotoapparat) {
            // Builds a copy of the base configuration, so cameraConfiguration itself keeps flash
            // off. Turning the flash on asks for torch(), falling back to off() on devices without
            // one.
            val newCameraConfiguration = cameraConfiguration.copy(
                    flashMode = if (flashOn) off()
                    else firstAvailable(
                            torch(),
                            off()
                    )
            )
            this.updateConfiguration(
                    newCameraConfiguration
            )
        }
        flashOn = !flashOn
    }

    private fun takePicture() {
        _fotoapparat
                .takePicture()
                .toBitmap()
                .whenAvailable {
                    // A null bitmap is dropped, and the user stays on the camera preview.
                    it?.let { processCapturedPhoto(it) }
                }
    }

    private fun showCropper(uri: Uri) {
        showCropperLayout()
        findViewById<CropImageView>(ViewIds.image_cropper_view).setImageUriAsync(uri)
    }

    private fun showCropperLayout() {
        findViewById<FrameLayout>(ViewIds.camera_container).makeGone()
        // The preview is stopped only in CAMERA mode, because in ONLY_CROPPER mode _fotoapparat
        // was never created.
        if (_mode == CameraMode.CAMERA) {
            _fotoapparat.stop()
        }
        findViewById<ConstraintLayout>(ViewIds.image_cropper_container).makeVisible()

        findViewById<CropImageView>(ViewIds.image_cropper_view).apply {
            setShowProgressBar(true)
            scaleType = CropImageView.ScaleType.FIT_CENTER
            isAutoZoomEnabled = true
        }
    }

    private fun processCapturedPhoto(result: io.fotoapparat.result.BitmapPhoto) {
        showCropperLayout()

        findViewById<CropImageView>(ViewIds.image_cropper_view).apply {
            setImageBitmap(when {
                // The photo goes through BlurUtils when either side exceeds 4000 px. For example,
                // a 4032×3024 photo is processed, while a 4000×3000 photo is shown unchanged.
                result.bitmap.width > MAX_ALLOWED_IMAGE_SIZE || result.bitmap.height > MAX_ALLOWED_IMAGE_SIZE -> {
                    BlurUtils.blurBitmap(
                            RenderScript.create(this.context),
                            result.bitmap,
                            MAX_ALLOWED_IMAGE_SIZE
                    )
                }
                else -> result.bitmap
            }
            )
            // The cropper is turned by the negative of result.rotationDegrees.
            rotateImage(-result.rotationDegrees)
        }
    }

    private fun exitCamera() {
        // The fullscreen window flag is cleared before the activity closes.
        this.window
                .clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
        finish()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        permissionGranted = true
        configureCamera()
    }

    /**
     * Refusing camera permission closes the screen, since there is nothing to show without a URI.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        exitCamera()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onStart() {
        super.onStart()
        // On the first onStart after onCreate, permission has not been granted yet, so nothing
        // starts here; configureCamera starts the preview instead. Later restarts resume it only
        // in CAMERA mode.
        if (permissionGranted) {
            if (_mode == CameraMode.CAMERA) {
                _fotoapparat.start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (permissionGranted) {
            if (_mode == CameraMode.CAMERA) {
                _fotoapparat.stop()
            }
        }
    }

    override fun onBackPressed() {
        // From the cropper in CAMERA mode, back discards the photo, restarts the preview and shows
        // the camera again. In ONLY_CROPPER mode, or from the camera view, back closes the
        // activity.
        if (findViewById<ConstraintLayout>(ViewIds.image_cropper_container).isVisible && _mode == CameraMode.CAMERA) {
            _fotoapparat.start()
            findViewById<ConstraintLayout>(ViewIds.image_cropper_container).makeGone()
            findViewById<FrameLayout>(ViewIds.camera_container).makeVisible()
        } else {
            exitCamera()
        }
    }

    private fun finishWithResult() {
        // Only the result code is set. The caller reads the bitmap from cameraCache under
        // CAMERA_CACHE_KEY.
        setResult(Activity.RESULT_OK)
        exitCamera()
    }

    companion object {
        const val CAMERA_CACHE_KEY = "camera_result"
        private const val PERMISSION_CAMERA = 6969
        /**
         * Applies only to freshly captured photos. CameraViewModel applies its own separate limit
         * of 1080 to the cropped bitmap.
         */
        private const val MAX_ALLOWED_IMAGE_SIZE = 4000
    }
}
