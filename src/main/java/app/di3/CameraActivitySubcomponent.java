/*
 * Declares the injector for CameraActivity; its Builder is handed the activity, then builds.
 */
package app.di3;

import com.quaderel.app.ui.camera.CameraActivity;
import dagger.android.AndroidInjector;

public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
  abstract class Builder extends AndroidInjector.Builder<CameraActivity> {
  }
}
