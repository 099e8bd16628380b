/*
 * Defines the closed set of states the QR reader view model posts to the screen. Some states carry
 * data: an error message, or the user returned by a check-in or check-out. The rest are stateless
 * singletons for invalid codes, restarting the scanner, the check-in frame and closing the screen.
 * The data-carrying classes compare by their single field, so two separately created states with
 * equal contents are equal.
 */
package com.quaderel.app.ui.qrreader

import com.quaderel.domain.user.UserDomainModel

sealed class QrReaderUIModel {
    /**
     * Equality and hash use only message, and a null message hashes to 0, so two states with null
     * messages are equal.
     */
    class ErrorMessageState(val message: String?) : QrReaderUIModel() {
        override fun equals(other: Any?): Boolean {
            return other is ErrorMessageState && message == other.message
        }

        override fun hashCode(): Int {
            return message?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "TreasureHuntQrCodeError(message=$message)"
        }
    }

    /**
     * Compared by user alone, so success states created on separate posts for an equal user count
     * as equal.
     */
    class CheckInSuccessState(
        val user: UserDomainModel,
    ) : QrReaderUIModel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CheckInSuccessState) return false

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String {
            return "CheckInUserSuccess(user=$user)"
        }
    }

    class CheckOutSuccessState(
        val user: UserDomainModel,
    ) : QrReaderUIModel() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CheckOutSuccessState) return false

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String {
            return "CheckOutUserSuccess(user=$user)"
        }
    }

    /**
     * Singleton states compare by identity, which is enough because each has exactly one instance.
     */
    object InvalidCodeState : QrReaderUIModel()

    object RestartScanningState : QrReaderUIModel()

    object CheckInFrameState : QrReaderUIModel()

    object CloseScreenState : QrReaderUIModel()

    object InvalidCodeErrorState : QrReaderUIModel()
}
