/*
 * Runs a LinkedIn OAuth authorization-code sign-in inside a WebView and returns the resulting
 * token to the caller. onCreate loads the authorization URL, which carries the client id from
 * resources and a random per-instance state. The WebViewClient watches for the redirect address,
 * checks that its state matches, and hands the code to LinkedInLoginUseCase. A token ends the
 * activity with RESULT_OK and the "linked_in_result" extra, while a state mismatch, missing code
 * or failed request finishes without a result, which the caller sees as RESULT_CANCELED.
 */
package com.quaderel.app.ui.global.authorize

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.domain.usecase.LinkedInLoginArgument as LinkedInLoginParams
import app.domain.usecase.LinkedInLoginUseCase
import app.navigation.directions.ViewIds
import base.BaseActivity
import dagger.android.AndroidInjection as ActivityInjector
import io.reactivex.disposables.CompositeDisposable
import java.security.SecureRandom
import javax.inject.Inject
import pl.icevents.events.R

class LinkedInActivity : BaseActivity() {

	@Inject
	lateinit var getLinkedInAccessTokenUseCase: LinkedInLoginUseCase

	private val disposables = CompositeDisposable()

	/**
	 * 32 random bytes, each formatted as two lowercase hex digits, give a 64-character string; a
	 * byte of -1 becomes "ff" and 10 becomes "0a". A recreated activity gets a new value along
	 * with a newly loaded URL.
	 */
	private val authorizationState: String = ByteArray(32)
		.also { SecureRandom().nextBytes(it) }
		.joinToString("") { "%02x".format(it) }

	override fun onCreate(savedInstanceState: Bundle?) {
		ActivityInjector.inject(this)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_linkedin)
		findViewById<WebView>(ViewIds.linkedInWebView).requestFocus(View.FOCUS_DOWN)
		setupWebView()
		findViewById<WebView>(ViewIds.linkedInWebView).loadUrl(buildAuthorizationUrl())
	}

	override fun onBackPressed() {
		// Back first walks the WebView's page history and leaves the activity only when there is
		// none.
		if (findViewById<WebView>(ViewIds.linkedInWebView).canGoBack()) {
			findViewById<WebView>(ViewIds.linkedInWebView).goBack()
		} else {
			super.onBackPressed()
		}
	}

	/**
	 * An in-flight token request is kept across pauses so the activity can still finish with
	 * that result. It is dropped only when the activity is destroyed.
	 */
	override fun onPause() {
		super.onPause()
	}

	override fun onDestroy() {
		disposables.clear()
		super.onDestroy()
	}

	private fun setupWebView() {
		val webView = findViewById<WebView>(ViewIds.linkedInWebView)
		webView.settings.builtInZoomControls = true
		webView.settings.displayZoomControls = false
		webView.settings.loadWithOverviewMode = true
		webView.settings.useWideViewPort = true
		webView.settings.javaScriptEnabled = true
		webView.webViewClient = object : WebViewClient() {
			override fun shouldOverrideUrlLoading(view: WebView?, uri: String?): Boolean {
				// A null uri becomes the string "null", which never matches, so loading proceeds.
				// The match uses contains, so any URL holding the redirect address, with any
				// query, is treated as the callback.
				if (uri.toString().contains("https://auth.example/linkedin_callback")) {
					val parsedUri = Uri.parse(uri)
					// The callback is accepted only when it returns the state sent with the request
					val state = parsedUri.getQueryParameter("state")
					val ourState = authorizationState
					// A null state also differs from the generated hex string, so both cases end
					// here.
					if (state != ourState || state == null) {
						finish()
						return true
					}

					val code = parsedUri.getQueryParameter("code")
					if (code != null) {
						fetchAccessToken(code)
					} else {
						finish()
						return true
					}
				}

				// Reached for non-callback pages and after the token request has started, letting
				// the WebView load the page itself.
				return false
			}
		}
	}

	private fun fetchAccessToken(code: String) {
		// The request is added to disposables so onDestroy can cancel it; an error ends the
		// activity without setting a result.
		disposables.add(
			getLinkedInAccessTokenUseCase.loginWithLinkedIn(
				LinkedInLoginParams(
					userCode = code
				)
			)
				.subscribe(
					{ finishWithResult(it) },
					{ finish() }
				)
		)
	}

	private fun finishWithResult(token: String) {
		val intent = Intent()
		intent.putExtra("linked_in_result", token)
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	private fun buildAuthorizationUrl(): String {
		// Values are appended without URL encoding; scope is already encoded, with %20 joining the
		// two scopes. The redirect_uri here must equal the address shouldOverrideUrlLoading looks
		// for, or the callback is never intercepted.
		return StringBuilder()
			.append("https://www.linkedin.com/oauth/v2/authorization")
			.append("?")
			.append("client_id")
			.append("=")
			.append(resources.getString(R.string.LINKEDIN_KEY))
			.append("&")
			.append("response_type")
			.append("=")
			.append("code")
			.append("&")
			.append("state")
			.append("=")
			.append(authorizationState)
			.append("&")
			.append("redirect_uri")
			.append("=")
			.append("https://auth.example/linkedin_callback")
			.append("&")
			.append("scope")
			.append("=")
			.append("r_liteprofile%20r_emailaddress")
			.toString()
	}
}
