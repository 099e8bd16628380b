/*
 * Declares a filter choice as three strings: an id, name and colour.
 */
package app.event.components

interface FilterOption {
  val filterId: String
  val filterName: String
  val filterColor: String
}
