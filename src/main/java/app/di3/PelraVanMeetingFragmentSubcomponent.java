/*
 * Provides the Builder through which the meeting fragment's injector is made;
 * AndroidInjector.Builder's create seeds the fragment, then builds.
 */
package app.di3;

import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects members into PelraVanMeetingFragment.
 */
public interface PelraVanMeetingFragmentSubcomponent extends AndroidInjector<PelraVanMeetingFragment> {
  abstract class Builder extends AndroidInjector.Builder<PelraVanMeetingFragment> {
  }
}
