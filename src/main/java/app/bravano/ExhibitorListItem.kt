/*
 * Models exhibitor list rows: section headers, regular exhibitors and VIP exhibitors, tagged with
 * kind 0, 1 and 2 respectively.
 */
package app.bravano

sealed class ExhibitorListItem(
    val kind: Int
) {
    data class SectionItem(
        val title: String) : ExhibitorListItem(0)

    data class ExhibitorItem(
        val exhibitor: ExhibitorDomainModel) : ExhibitorListItem(1)

    data class ExhibitorVipItem(
        val exhibitor: ExhibitorDomainModel) : ExhibitorListItem(2)
}
