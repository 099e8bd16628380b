/*
 * Singleton tags naming the rectangle, circle and polygon shape kinds.
 */
package interactive.map

sealed class ShapeKind {
    object RectangleKind : ShapeKind()
    object CircleKind : ShapeKind()
    object PolygonKind: ShapeKind()
}
