/*
 * Checks each country string in a stream against the country display names of the JVM's available
 * locales, and turns it into an edit-profile state. validate takes a snapshot of the names into
 * _countriesList, then each emission is trimmed, classified by validateCountry, passed to the
 * callback and emitted again. The snapshot is only filled by validate, so the stream must come
 * from validate before any value is classified. The helper lookups rebuild the name list on every
 * call instead of reading the snapshot.
 */
package com.quaderel.domain.settings.editprofile

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import java.util.Locale
import com.quaderel.domain.settings.editprofile.EditProfileState as EditProfileDomainModel

open class CountryValidator() {
    /**
     * Exact, case-sensitive list used only for the first check in validateCountry.
     */
    private lateinit var _countriesList: List<String>

    private val validationTransformer: ObservableTransformer<String, EditProfileDomainModel> =
        ObservableTransformer<String, EditProfileDomainModel> { stringObservable ->
            stringObservable.transformCountries()
        }

    /**
     * Calls the callback for its side effect and passes the same state on unchanged.
     */
    private fun notifyValidationResult(
        onValidationResult: (EditProfileDomainModel) -> Unit,
        state: EditProfileDomainModel
    ): EditProfileDomainModel {
        onValidationResult(state)
        return state
    }

    private fun findMatchingCountry(country: String): String {
        getAvailableCountries().forEach { countryValue ->
            if (countryValue.equals(country, true))
                return countryValue
        }

        return ""
    }

    /**
     * Builds a sorted list of non-blank display names with no exact duplicates; the names follow
     * the JVM default locale.
     */
    private fun getAvailableCountries(): List<String> {
        val set = mutableListOf<String>()
        val availableLocales = Locale.getAvailableLocales()

        for(availableLocale in availableLocales) {
            val countryName = availableLocale.displayCountry
            if (countryName.trim().isNotEmpty() && !set.contains(countryName)) {
                set.add(countryName)
            }
        }

        set.sort()
        return set
    }

    private fun isUniqueMatch(country: String): Boolean =
        getAvailableCountries().filter { countryEntry ->
            countryEntry.equals(country, true)
        }.size == 1

    private fun isKnownCountry(country: String): Boolean =
        getAvailableCountries().any { it.equals(country, ignoreCase = true) }

    /**
     * Drops the last character until the rest equals some name (ignoring case), or until nothing
     * is left. With English names, "Francee" becomes "France", while "Xyz" becomes "".
     */
    private fun trimToKnownCountry(country: String): String {
        var countryValue = country

        while (!isKnownCountry(countryValue) && countryValue.isNotEmpty()) {
            countryValue = countryValue.substring(0, countryValue.length - 1)
        }
        return countryValue
    }

    fun validate(
        countryToValidate: Observable<String>,
        onValidationResult: (EditProfileDomainModel) -> Unit,
    ): Observable<EditProfileDomainModel> {
        // Must run before the stream is subscribed, because validateCountry reads this lateinit
        // list.
        _countriesList = getAvailableCountries()

        return countryToValidate
            .compose(validationTransformer)
            .map { notifyValidationResult(onValidationResult, it) }
    }

    private fun Observable<String>.transformCountries(): Observable<EditProfileDomainModel> {
        return this.flatMap { it.validateCountryInput() }
    }

    private fun String.validateCountryInput(): Observable<EditProfileDomainModel> {
        return Observable.just(this)
            .map { it.trimInput() }
            .map { it.validateCountry() }
    }

    private fun String.trimInput(): String = this.trim()

    /**
     * An exact match such as " France " (trimmed to "France") gives EmptyState. "france" matches
     * only when case is ignored; if it matches one name, it is auto-completed to that name's
     * spelling, "France". Input that matches no name gives an error state carrying the trimmed
     * prefix.
     */
    private fun String.validateCountry(): EditProfileDomainModel {
        return when {
            _countriesList.contains(this) -> EditProfileDomainModel.EmptyState
            isKnownCountry(this) -> {
                when {
                    isUniqueMatch(this) -> {
                        EditProfileDomainModel.CountryAutoCompletedState(findMatchingCountry(this))
                    }
                    else -> EditProfileDomainModel.EmptyState
                }
            }
            else -> EditProfileDomainModel.CountryErrorState(trimToKnownCountry(this))
        }
    }

}
