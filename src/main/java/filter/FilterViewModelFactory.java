package filter;

import dagger.internal.Factory;

/**
 * Makes the filter dialog's FilterViewModel (it has no dependencies), the way the component's other view model
 * factories do; the component binds it in its view model map, so FilterDialogFragment and the lists that open it
 * share one instance per activity.
 */
public final class FilterViewModelFactory implements Factory<FilterViewModel> {

  private static final FilterViewModelFactory INSTANCE = new FilterViewModelFactory();

  @Override
  public FilterViewModel get() {
    return new FilterViewModel();
  }

  public static FilterViewModelFactory create() {
    return INSTANCE;
  }
}
