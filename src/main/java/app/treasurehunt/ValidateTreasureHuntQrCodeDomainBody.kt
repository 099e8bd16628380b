/*
 * Pairs an event id with a scanned QR code UUID.
 */
package app.treasurehunt

data class ValidateTreasureHuntQrCodeDomainBody (
    val eventId : Int,
    val qrCodeUuid : String
)
