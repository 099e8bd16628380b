/*
 * Declares an AndroidInjector for SearchActivity, with a nested abstract Builder for that type.
 */
package app.di3;

import com.quaderel.app.ui.global.search.SearchActivity;

import dagger.android.AndroidInjector;

public interface SearchActivityInjector extends AndroidInjector<SearchActivity> {

    abstract class Builder extends AndroidInjector.Builder<SearchActivity> { }

}
