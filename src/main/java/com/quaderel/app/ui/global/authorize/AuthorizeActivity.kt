/*
 * Hosts the login and registration screens in one navigation host and picks which one opens first
 * from the "authorization_mode" extra. onCreate injects, lays the window out edge to edge, logs
 * the start of authorization when a source view tag is passed, then builds the nav graph and
 * registers a back handler. _navController is set there and must exist before onSupportNavigateUp
 * or handleBack run. Back pops the nested fragments while they have a back stack and otherwise
 * finishes with RESULT_CANCELED, and renderAuthorizeState turns network error states into a
 * one-button dialog.
 */
package com.quaderel.app.ui.global.authorize

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector as HasFragmentInjector
import dagger.android.AndroidInjection as ActivityInjector
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import network.observer.NetworkState as NetworkUIModel
import analytics.AppAnalytics
import app.navigation.directions.ViewIds
import com.quaderel.app.firebase.analytics.ViewTag
import javax.inject.Inject
import pl.icevents.events.R

class AuthorizeActivity :
	BaseActivity(),
	HasFragmentInjector {

	@Inject
	lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

	private lateinit var _navController: NavController

	override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
		return fragmentDispatchingAndroidInjector
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so the fragment injector is ready when fragments
		// restored from savedInstanceState are attached inside super.onCreate.
		ActivityInjector.inject(this)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_authorize)
		window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		// Dark status bar icons where the platform supports them
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
			window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		}

		// Analytics are logged only when the caller supplied a ViewTag; a missing extra skips the
		// log.
		intent?.getParcelableExtra<ViewTag>("source_view_tag")
			?.let {
				AppAnalytics.logStartAuthorizationProcess(
					sourceViewTag = it
				)
			}

		// A missing intent, missing extras or missing key all fall back to the login mode.
		val authorizationMode = intent?.extras?.getString("authorization_mode")
			?: "authorization_mode_login"
		setupNavigation(authorizationMode)
	}

	override fun onSupportNavigateUp(): Boolean {
		return _navController.navigateUp()
	}

	private fun setupNavGraph(authorizationMode: String) {
		val navHost =
			supportFragmentManager.findFragmentById(R.id.authorize_nav_host_fragment) as NavHostFragment
		_navController = navHost.navController
		navHost.navController.navInflater.inflate(R.navigation.navigation_authorize)
			.apply {
				// Only the exact "authorization_mode_register" value opens registration; the login
				// default and any unknown string start at loginFragment.
				startDestination = when (authorizationMode) {
					"authorization_mode_register" -> R.id.registerFragment
					else -> R.id.loginFragment
				}

				// The activity's extras become the start destination's arguments, so values passed
				// in the launching intent reach the first fragment.
				_navController.setGraph(this, intent?.extras)
			}
	}

	private fun setupNavigation(authorizationMode: String) {
		setupNavGraph(authorizationMode)

		// Enabled from creation, so every back press goes through handleBack; registering with
		// this activity as lifecycle owner removes the callback when the activity is destroyed.
		val onBackPressedCallback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				handleBack()
			}
		}

		onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
	}

	private fun showErrorDialog(message: String) {
		AlertDialogBuilder(this)
			.setMessage(message)
			.setPositiveButton(R.string.accept_capital_letters) { dialog, _ ->
				dialog.dismiss()
			}
			.show()
	}

	fun handleBack() {
		// The !! throws if no fragment is found under ViewIds.authorizeFragmentContainer. A count
		// of zero means the start destination is showing.
		val hasBackStack = supportFragmentManager.findFragmentById(ViewIds.authorizeFragmentContainer)!!
			.childFragmentManager.backStackEntryCount != 0
		if (hasBackStack) {
			_navController.navigateUp()
		} else {
			// Leaving from the first screen reports cancellation to the caller.
			setResult(Activity.RESULT_CANCELED)
			finish()
		}
	}

	fun renderAuthorizeState(networkState: NetworkUIModel?) {
		// The four message-carrying errors show their own text; null and any state not listed fall
		// to the empty else branch and show nothing.
		when (networkState) {
			is NetworkUIModel.ErrorMessage -> showErrorDialog(networkState.message)
			is NetworkUIModel.DataNotFound -> showErrorDialog(networkState.message)
			is NetworkUIModel.NotAuthenticated -> showErrorDialog(networkState.message)
			is NetworkUIModel.NotAuthorized -> showErrorDialog(networkState.message)
			is NetworkUIModel.Offline -> showErrorDialog(resources.getString(R.string.connection_offline_text))
			is NetworkUIModel.ServerUnavailable -> showErrorDialog(
				getString(R.string.error_server_unavailable)
			)
			else -> { }
		}
	}
}
