/*
 * Renders one resource as HTML in a WebView and keeps it current while the screen is open. The
 * resource and its component come from the navigation arguments. A matching component-update event
 * from the activity-wide pusher view model triggers loadComponentData. A success state then calls
 * observeResources, and new categories reach onCategoriesUpdate, which redraws the page or
 * navigates back. Injection in onAttach must happen before either lazy view model is touched, and
 * setupWebView needs the view from onCreateView.
 */
package com.quaderel.app.ui.event.resources.detail

import analytics.AppAnalytics
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.observe
import com.quaderel.app.extension.setAppBarListener
import com.quaderel.app.extension.setAppBarTitle
import com.quaderel.app.extension.toHtml
import com.quaderel.app.firebase.analytics.ScreenOnTimeTimer
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.resources.ResourcesViewState as ResourcesUIModel
import com.quaderel.app.ui.event.resources.ResourcesViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.squareup.picasso.Picasso
import app.navigation.directions.ViewIds
import dagger.android.support.AndroidSupportInjection as FragmentInjector
import javax.inject.Inject
import network.observer.NetworkState as NetworkUIModel
import pl.icevents.events.R
import com.quaderel.app.ui.pusher.PusherMessageModel
import app.di.PusherViewModel
import app.viewmodel.ViewModelFactory
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URLConnection

class ResourceDetailsWebViewFragment : Fragment() {

    private val navArgs by navArgs<ResourceDetailsWebViewFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created on first access, which needs viewModelFactory already injected, and its three
     * observers are registered at that moment. When navigateUpEnabled is true, onActivityCreated
     * does not touch it, so it is first created only when a matching component update arrives.
     */
    private val _resourcesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ResourcesViewModel::class.java).apply {
                observe(state, ::updateFragmentState)
                observe(loadingHandlerLiveData, ::updateNetworkState)
                observe(categories, ::onCategoriesUpdate)
            }
    }
    private val _pusherViewModel by lazy {
        // Scoped to the activity, so other fragments of the same activity get the same instance.
        // activity!! throws if the fragment is not attached when first accessed.
        ViewModelProviders.of(activity!!, viewModelFactory)
            .get(PusherViewModel::class.java).apply {
                observe(stateLiveData, ::updateComponent)
            }
    }

    /**
     * Starts as the navigation argument and is replaced by the matching entry each time categories
     * are refreshed.
     */
    private lateinit var _resource: ResourceDomainModel

    override fun onAttach(context: Context) {
        // Must run first: screenOnTimeTimer and the lazy view models both rely on injected state,
        // and navArgs is read here already.
        FragmentInjector.inject(this)
        screenOnTimeTimer.startTracking(this)
        logDisplayScreen()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs parsing throws if the required arguments are missing, so a bad navigation call
        // fails here.
        _resource = navArgs.resource
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resource_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setAppBarTitle(_resource.title)
        // With up-navigation the app bar shows a back icon and no initial load is requested.
        // Otherwise the component data is loaded at once, which also creates the resources view
        // model and its observers.
        if (navArgs.navigateUpEnabled)
            activity!!.findViewById<MeetingAppBar>(ViewIds.meetingAppBar).useBackExitIcon()
        else _resourcesViewModel.loadComponentData(navArgs.component)
        setupWebView()
        // Reading the property is what creates the pusher view model and subscribes
        // updateComponent.
        _pusherViewModel
    }

    // Reloads the shown resource from the refreshed categories and leaves the screen when it is gone
    private fun onCategoriesUpdate(categories: List<ResourceCategoryDomainModel>?) {
        // Three outcomes: no categories pops one screen; a missing category pops back to
        // resourcesFragment, keeping it; a missing resource pops one screen. Example: for resource
        // 7 in category 3, a refresh holding category 3 with resources 5 and 7 redraws using the
        // new copy of 7.
        if (categories.isNullOrEmpty()) {
            findNavController().popBackStack()
            return
        }
        val category = categories.firstOrNull { it.id == _resource.resourcesCategoryId }
            ?: run {
                findNavController().popBackStack(R.id.resourcesFragment, false)
                return
            }
        _resource = category.resources.firstOrNull { it.id == _resource.id }
            ?: run {
                findNavController().popBackStack()
                return
            }
        // view!! throws if the view has already been destroyed when categories arrive.
        view?.findViewById<WebView>(ViewIds.resourceWebView)!!.loadData(
            _resource.toHtml(),
            "text/html",
            "UTF-8"
        )
    }

    private fun setupWebView() {
        val webView = view?.findViewById<WebView>(ViewIds.resourceWebView)!!
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        // Overview mode with a wide viewport fits the page to the screen width, and built-in zoom
        // with hidden controls leaves pinch zoom only.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Image requests are loaded through Picasso and handed back as JPEG or PNG data
            override fun shouldInterceptRequest(
                view: WebView,
                url: String
            ): WebResourceResponse? {
                // The type is guessed from the URL's file name only. "logo.png" gives image/png
                // and is re-encoded as PNG, "photo.gif" falls through to default loading, and a
                // URL with no extension gives null.
                val contentType = URLConnection.guessContentTypeFromName(url)
                return try {
                    if (contentType == null || !contentType.startsWith("image"))
                        return super.shouldInterceptRequest(view, url)
                    // Blocking load; WebView calls shouldInterceptRequest off the main thread, so
                    // the synchronous get is allowed here.
                    val bitmap = Picasso.get().load(url).get()
                    val bos = ByteArrayOutputStream()
                    when {
                        contentType.endsWith("jpeg") -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        contentType.endsWith("png") -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        else -> return super.shouldInterceptRequest(view, url)
                    }
                    val bis = ByteArrayInputStream(bos.toByteArray())
                    WebResourceResponse(
                        contentType,
                        "UTF-8",
                        bis
                    )
                } catch (e: IOException) {
                    // Any I/O failure from Picasso falls back to the WebView's own loading.
                    super.shouldInterceptRequest(view, url)
                }
            }
            // Pre-N overload; the one below serves API 24 and later with the same scheme rules.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
                when {
                    urlString == null -> return false
                    // Phone and messaging links go to another app through ACTION_VIEW, and
                    // returning true stops the WebView from loading them. Every other URL returns
                    // false and loads inside the WebView.
                    urlString.startsWith("tel:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("sms:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("smsto:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("mms:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("mmsto:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                }
                return false
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                val urlString = request?.url?.toString()
                when {
                    urlString == null -> return false
                    urlString.startsWith("tel:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("sms:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("smsto:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("mms:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                    urlString.startsWith("mmsto:") -> {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }
                }
                return false
            }
        }
        // First render; later renders come from onCategoriesUpdate.
        webView.loadData(
            _resource.toHtml(),
            "text/html",
            "UTF-8"
        )
    }

    private fun updateComponent(event: PusherMessageModel) {
        // Only ComponentUpdated events for this screen's component trigger a reload; all other
        // events are dropped.
        if (event !is PusherMessageModel.ComponentUpdated)
            return
        if (event.componentId != navArgs.component.id)
            return
        _resourcesViewModel.loadComponentData(navArgs.component)
    }

    private fun updateFragmentState(state: ResourcesUIModel) {
        // Non-success states are ignored here; network progress arrives separately through
        // updateNetworkState.
        if (state !is ResourcesUIModel.ResourcesSuccess)
            return
        _resourcesViewModel.observeResources(navArgs.component.id)
    }

    private fun updateNetworkState(networkState: NetworkUIModel) {
        setAppBarListener(networkState)
    }

    private val viewTag get() = ViewTag.ResourceHtmlViewTag

    /**
     * The getter builds a new timer on every read. It is read once, in onAttach.
     */
    private val screenOnTimeTimer: ScreenOnTimeTimer
        get() = ScreenOnTimeTimer.ScreenOnTimeTimerBuilder(viewTag)
            .setItemId(navArgs.component.id)
            .setItemName(navArgs.resource.id.toString())
            .build()

    /**
     * Logged with the same component id and resource id as the timer.
     */
    private fun logDisplayScreen() {
        AppAnalytics.logDisplayScreen(
            viewTag = viewTag, componentId = navArgs.component.id,
            itemId = navArgs.resource.id.toString()
        )
    }
}
