/*
 * Closed set of three banner placements, each carrying a lowercase name.
 */
package banner

sealed class BannerPlacement(val name: kotlin.String) {
    object BottomPlacement : BannerPlacement("bottom")
    object TopPlacement : BannerPlacement("top")
    object PopupPlacement : BannerPlacement("popup")
}
