/*
 * Lists the audio-visual items of one category named by the navigation arguments. onAttach injects
 * dependencies, then starts screen-time tracking and logs a display-screen event.
 * onActivityCreated builds the adapter with event colours from the activity-scoped MainViewModel,
 * sets up search and the title, and asks the category view model to load. Lists arrive through an
 * observer attached on first access to viewModel and replace the adapter's list. Taps open the
 * file or link, and the download icon downloads the attachment.
 */
package com.quaderel.app.ui.event.jalvetec.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AppAnalytics
import com.quaderel.app.extension.downloadFile
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.openFile
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.setupSearch
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import app.navigation.directions.ViewIds
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import app.viewmodel.ViewModelFactory
import audiovisual.model.AudioVisualDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualType
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import pl.icevents.events.R
import androidx.core.content.ContextCompat as ContextColors

class JalveTecCategoryFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory
    private val navArgs by navArgs<JalveTecCategoryFragmentArgs>()
    /**
     * Lazy, so the observer is attached on first use in onActivityCreated. By then
     * setupRecyclerView has created the adapter that updateJalveTec writes to.
     */
    private val viewModel: JalveTecCategoryViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JalveTecCategoryViewModel::class.java]
            .apply { observe(jalveTec, ::updateJalveTec) }
    }
    /**
     * Activity scope shares one MainViewModel, and its eventColors, with the activity; this throws
     * if the fragment is detached.
     */
    private val mainViewModel by lazy { ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java] }
    private lateinit var jalveTecAdapter: JalveTecAdapter
    private val viewTag: ViewTag.AudioVisualCategoryViewTag get() = ViewTag.AudioVisualCategoryViewTag

    private fun onAudioVisualClickListener(audioVisual: AudioVisualDomainModel) {
        // FILE items open the attachment's fileUrl and URL items open their linkUrl; either throws
        // if that value is null. Because the when is an expression without else, it must cover
        // every AudioVisualType.
        val file = when (audioVisual.type) {
            AudioVisualType.FILE -> audioVisual.attachment!!.fileUrl
            AudioVisualType.URL -> audioVisual.linkUrl!!
        }
        context?.openFile(file)
    }

    private fun onDownloadClickListener(audioVisual: AudioVisualDomainModel) {
        context?.downloadFile(audioVisual.title, audioVisual.attachment!!.fileUrl)
    }

    private fun setupRecyclerView() {
        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        itemDecoration.setDrawable(ContextColors.getDrawable(context!!, R.drawable.item_space_divider_1dp)!!)
        // Throws if MainViewModel has no event colours yet.
        jalveTecAdapter = JalveTecAdapter(mainViewModel.eventColors!!, ::onAudioVisualClickListener, ::onDownloadClickListener)

        view!!.findViewById<RecyclerView>(ViewIds.jalveTecRecyclerView).apply {
            adapter = jalveTecAdapter
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(itemDecoration)
        }
    }

    private fun updateJalveTec(jalveTec: List<AudioVisualDomainModel>?) {
        // A null list throws, so the view model must never post null.
        jalveTecAdapter.jalveTec = jalveTec!!
    }
    //SearchConfig
    fun getSearchConfig() = SearchConfig.JalveTecCategorySearchConfig(navArgs.categoryId, mainViewModel.eventColors!!)

    fun setupSearch() {
        setupSearch(getSearchConfig())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_audio_visuals_category, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupSearch()
        setAppBarTitle(navArgs.categoryName)
        // The category id from the arguments is what gets loaded; the same id also feeds search
        // and analytics.
        viewModel.loadJalveTec(navArgs.categoryId)
    }

    override fun onAttach(context: Context) {
        // Injection sets viewModelFactory before either lazy view model can be built. Tracking
        // uses the component id as item id and the category id as item name, and the display event
        // logs the same values.
        FragmentInjector.inject(this)
        ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.component.id)
            .setItemName(navArgs.categoryId.toString())
            .build()
            .startTracking(this)
        AppAnalytics.logDisplayScreen(viewTag, navArgs.component.id, navArgs.categoryId.toString())
        super.onAttach(context)
    }
}
