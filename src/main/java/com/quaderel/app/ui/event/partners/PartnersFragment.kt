/*
 * Shows an event component's partners as one category view per partner category, with an
 * empty-state placeholder when there are none. A partner tap, a deep link or a search result opens
 * that partner's details. Dependencies are injected in onAttach, before the lazily created view
 * model is first touched in onActivityCreated, and that first touch also subscribes the fragment
 * to the partner list and the network state. onActivityCreated then sets the title and search,
 * renders cached categories or asks the view model to load them, and handles any pending deep
 * link.
 */
package com.quaderel.app.ui.event.partners

import analytics.AppAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.makeGone
import com.quaderel.app.extension.makeVisible
import com.quaderel.app.extension.navigate
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.partnerscategoryview.PartnersCategoryView
import app.link.DeepLinkParser
import dagger.android.support.AndroidSupportInjection as Injector
import javax.inject.Inject
import network.observer.NetworkLoadingObserver
import network.observer.NetworkState as NetworkUIModel
import partnermodel.PartnerCategory
import pl.icevents.events.R
import progressoverlay.ActivityProgressOverlay
import app.navigation.directions.ViewIds
import app.viewmodel.ViewModelFactory

class PartnersFragment : Fragment() {

  @Inject lateinit var viewModelFactory: ViewModelFactory
  /**
   * Both observers are registered once, on first access; viewModelFactory must already be injected
   * by then, or the lateinit read throws.
   */
  private val _partnersViewModel: PartnersViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory)
      .get(PartnersViewModel::class.java).apply {
        observe(partners) {
          onPartnerCategoriesUpdate(it)
        }

        observe(partnersObserver) {
          updateNetworkState(it)
        }
      }
  }
  private val args: PartnersFragmentArgs by navArgs()
  private var deepLink: String? = null

  private fun onPartnerCategoriesUpdate(partnerCategories: List<PartnerCategory>?) {
    // Null and empty lists both show the placeholder; any other list replaces the container's
    // contents.
    when {
      partnerCategories.isNullOrEmpty() -> showEmptyState()
      else -> renderPartnerCategories(partnerCategories)
    }
  }

  private fun updateNetworkState(networkState: NetworkUIModel) {
    setAppBarListener(networkState)
  }

  private fun getPartnersCategoryView(category: PartnerCategory): PartnersCategoryView {
    // context!! throws if the fragment is not attached when this runs.
    return PartnersCategoryView(context!!)
      .apply {
        setCategory(category) {
          navigateToPartnerDetails(it.id)
        }
      }
  }

  private fun getViewTag(): ViewTag.PartnersViewTag = ViewTag.PartnersViewTag

  override fun onAttach(context: Context) {
    Injector.inject(this)
    // Screen-time tracking and the display-screen event are both keyed by the component id from
    // the navigation arguments.
    ScreenOnTimeTimer.Builder(getViewTag())
      .setItemId(args.component.id)
      .build()
      .startTracking(this)

    AppAnalytics.logDisplayScreen(getViewTag(), args.component.id)

    super.onAttach(context)
    // Copied into a field so consumeDeepLink can clear it without changing the arguments.
    deepLink = args.deepLink
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_partners, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    NetworkLoadingObserver(
      this,
      ActivityProgressOverlay(this),
      _partnersViewModel.categoriesObserver
    )

    setAppBarTitle(args.component.label)
    openSearch()
    loadPartnerCategories()
    consumeDeepLink()
    // Tapping the placeholder asks the view model to load again.
    requireView().findViewById<EmptyStatePlaceholder>(ViewIds.partners_empty_placeholder)
      .setOnClickListener { _partnersViewModel.refresh() }
  }

  // The deep link is handled once, then cleared.
  private fun consumeDeepLink() {
    // Nothing happens when there is no deep link or the parser finds no id in it.
    deepLink?.let {
      DeepLinkParser.EventLinks.getPollId(it)?.let { partnerId ->
        navigateToPartnerDetails(partnerId)
      }
    }
    deepLink = null
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful result for request code 442 that carries data is handled.
    if (requestCode == 442 && resultCode == Activity.RESULT_OK && data != null) {
      // A missing extra reads as -1, which takeIf turns into null, so no navigation happens; any
      // other value, e.g. 17, opens partner 17.
      val partnerId = data.getIntExtra("SEARCH_RESULT_PARTNERS", -1).takeIf { it != -1 }

      if (partnerId != null) {
        navigateToPartnerDetails(partnerId)
      }
    }
  }

  fun openSearch() {
    setupSearch(getSearchConfig())
  }

  fun getSearchConfig(): SearchConfig {
    return SearchConfig.PartnersSearchConfig(args.component.id)
  }

  private fun loadPartnerCategories() {
    // A list the view model already holds, for example after the view is recreated while the view
    // model survives, is rendered without reloading; otherwise the component is handed to the view
    // model before refresh is called.
    _partnersViewModel.partners.value?.let {
      renderPartnerCategories(it)
    } ?: run {
      _partnersViewModel.setComponent(args.component)
      _partnersViewModel.refresh()
    }
  }

  private fun renderPartnerCategories(partnerCategories: List<PartnerCategory>) {
    requireView().findViewById<View>(ViewIds.partners_empty_placeholder)
      .makeGone()
    // The container is cleared first, so repeated updates do not stack duplicate category views.
    requireView().findViewById<LinearLayout>(ViewIds.partners_container)
      .removeAllViews()

    for (category in partnerCategories) {
      requireView().findViewById<LinearLayout>(ViewIds.partners_container)
        .addView(getPartnersCategoryView(category))
    }
  }

  private fun navigateToPartnerDetails(partnerId: Int) {
    navigate(
      PartnersFragmentDirections.actionToPartnerDetails(
        component = this@PartnersFragment.args.component,
        partnerId = partnerId
      )
    )
  }

  private fun showEmptyState() {
    requireView().findViewById<LinearLayout>(ViewIds.partners_container)
      .removeAllViews()

    requireView().findViewById<View>(ViewIds.partners_empty_placeholder)
      .makeVisible()
  }
}
