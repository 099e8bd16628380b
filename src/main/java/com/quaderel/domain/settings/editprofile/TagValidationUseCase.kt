/*
 * Turns a stream of typed tag text into tag validation states. validate stores the tag list and
 * composes the stream. Each emitted string is then trimmed and checked against tag names, ignoring
 * case, producing one state per emission.
 */
package com.quaderel.domain.settings.editprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class TagValidationUseCase {

    /**
     * Each validate call overwrites this field, and containsTag reads it when a value is emitted,
     * so streams returned earlier also use the newest list.
     */
    private lateinit var _tagList: List<ProfileTagWithEventDomainModel>

    fun validate(
        tagToValidate: Observable<String>,
        tagList: List<ProfileTagWithEventDomainModel>): Observable<EditProfileState> {

        _tagList = tagList

        return tagToValidate.
                compose (validationFunction).map(::passThrough)
    }

    private fun containsTag(text: String): Boolean {
        for (tag in _tagList) {
            if (tag.tag.name.equals(text, true)) {
                return true
            }
        }
        return false
    }

    // Drops trailing characters until the text matches a tag name (ignoring case) or is empty
    private fun trimToExistingTag(text: String): String {
        var tempString = text
        // For example, with tags ["Kotlin"], the input "Kotlinx" gives "Kotlin", while "Java"
        // shrinks to an empty string.
        while (!containsTag(tempString) && tempString.isNotEmpty()) {
            tempString = tempString.substring(0, tempString.length - 1)
        }
        return tempString
    }

    private fun mapTagInput(observable: Observable<String>): ObservableSource<EditProfileState> {
        return observable.flatMap { this.validateTagInput(it) }
    }

    private fun validateTagInput(tagInput: String): Observable<EditProfileState> {
        return Observable
            .just(tagInput)
            .map(::trimWhitespace)
            .map(::toTagState)
    }

    private val validationFunction =
        ObservableTransformer<String, EditProfileState> { observable -> mapTagInput(observable) }

    private fun trimWhitespace(tag: String) = tag.trim()

    /**
     * Empty or all-blank input gives TagInvalidState with an empty string, unless some tag name is
     * itself empty.
     */
    private fun toTagState(text: String) =
        if (containsTag(text)) {
            EditProfileState.TagValidState(text)
        } else {
            EditProfileState.TagInvalidState(trimToExistingTag(text))
        }

    private fun passThrough(state: EditProfileState) = state


}
