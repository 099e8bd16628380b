/*
 * Exposes a stored user-authorization flag as observable data. The flag is read from private
 * shared preferences at construction and pushed again when that key changes while observers are
 * active. It is also re-read on demand by isUserAuthorized().
 */
package app.authorization

import android.content.Context
import android.content.SharedPreferences
import app.livedata.SingleEventLiveData

class UserAuthorizationFlow(context: Context) : SingleEventLiveData<Boolean>() {

  private val preferences: SharedPreferences =
      context.getSharedPreferences("", Context.MODE_PRIVATE)

  init {
    value = preferences.getBoolean("_preferences_user_authorization", false)
  }

  private val preferenceListener =
      SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
        onPreferenceChanged(sharedPreferences, key)
      }

  private fun onPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
    // Any other key, and a null key, leaves the current value untouched.
    if (key != "_preferences_user_authorization") {
      return
    }

    val isUserAuthorized =
        sharedPreferences.getBoolean("_preferences_user_authorization", false)
    value = isUserAuthorized
  }

  override fun onActive() {
    super.onActive()
    preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
  }

  override fun onInactive() {
    super.onInactive()
    // While unregistered, preference changes are not pushed; the value catches up only when
    // isUserAuthorized() is called.
    preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
  }

  fun isUserAuthorized(): Boolean {
    val isUserAuthorized =
        preferences.getBoolean("_preferences_user_authorization", false)
    // Assigning only on a real change keeps observers from getting the same value twice.
    if (value != isUserAuthorized) {
      value = isUserAuthorized
    }

    return isUserAuthorized
  }
}
