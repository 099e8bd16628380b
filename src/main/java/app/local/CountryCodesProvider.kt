/*
 * Builds a map from each ISO country's display name, in the default locale, to its two-letter
 * country code.
 */
package app.local

import java.util.Locale
import repository.SettingsMapRepository

class CountryCodesProvider : SettingsMapRepository {
    override fun getSettingsMap(): Map<String, String> =
        Locale.getISOCountries().associate {
            val locale = Locale("", it)
            locale.displayCountry to it
        }
}
