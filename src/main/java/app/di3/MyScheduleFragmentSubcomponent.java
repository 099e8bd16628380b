/*
 * Declares the injector for MyScheduleFragment's members; its Builder seeds the fragment and
 * produces the injector.
 */
package app.di3;

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import dagger.android.AndroidInjector;

public interface MyScheduleFragmentSubcomponent extends AndroidInjector<MyScheduleFragment> {
  abstract class Builder extends AndroidInjector.Builder<MyScheduleFragment> {
  }
}
