/*
 * Converts a two-letter country code into a flag emoji.
 */
package com.quaderel.app.extension

fun String.toFlagEmoji(): String {
    if (length != 2) {
        return ""
    }

    val upperCaseCode = this.toUpperCase()

    if (!upperCaseCode[0].isLetter() || !upperCaseCode[1].isLetter()) {
        return ""
    }

    // Each letter maps to a regional indicator symbol: "U" is 0x55, so 0x55 - 0x41 + 0x1F1E6 =
    // 0x1F1FA.
    val firstLetter = Character.codePointAt(upperCaseCode, 0) - 0x41 + 0x1F1E6
    val secondLetter = Character.codePointAt(upperCaseCode, 1) - 0x41 + 0x1F1E6

    return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
}
