package interactive.map

// Neither id nor kind is kept by the shape.
sealed class InteractiveMapShape(
    id: Int,
    val locationId: Int,
    kind: ShapeKind,
    val color: String,
    val order: Int,
    val visible: Boolean
) {
    /**
     * Rectangle placed by center and size, each an x/y float pair, plus a stroke width.
     */
    class RectangleShape(
        val center: Pair<Float, Float>,
        val size: Pair<Float, Float>,
        val strokeWidth: Float,
        id: Int,
        locationId: Int,
        color: String,
        order: Int,
        visible: Boolean,
    ) : InteractiveMapShape(id, locationId, ShapeKind.RectangleKind, color, order, visible)

    /**
     * Radius is a float pair like center, not a single value; also has a stroke width.
     */
    class CircleShape(
        val center: Pair<Float, Float>,
        val radius: Pair<Float, Float>,
        val strokeWidth: Float,
        id: Int,
        locationId: Int,
        color: String,
        order: Int,
        visible: Boolean,
    ) : InteractiveMapShape(id, locationId, ShapeKind.CircleKind, color, order, visible)

    /**
     * Polygon is described only by its points and has no stroke width.
     */
    class PolygonShape(
        val points: List<Pair<Float, Float>>,
        id: Int,
        locationId: Int,
        color: String,
        order: Int,
        visible: Boolean,
    ) : InteractiveMapShape(id, locationId, ShapeKind.CircleKind, color, order, visible)
}

/**
 * A circle's size, as the map bounds read it: the radius pair, which it reaches past its center on
 * each side.
 */
val InteractiveMapShape.CircleShape.size: Pair<Float, Float>
    get() = radius
