/*
 * Declares the injector that supplies ContactPersonFragment's members; the nested Builder takes
 * the fragment instance and builds that injector.
 */
package app.di3;

import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment;
import dagger.android.AndroidInjector;

public interface ContactPersonFragmentSubcomponent extends AndroidInjector<ContactPersonFragment> {
  abstract class Builder extends AndroidInjector.Builder<ContactPersonFragment> {
  }
}
