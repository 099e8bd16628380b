/*
 * Tests whether a path touches a point by intersecting it with a 2×2 square centred on that point.
 */
package com.quaderel.app.extension

import android.graphics.Path

fun Path.intersectsPoint(point: Pair<Float, Float>): Boolean {
    val rect = Path().apply {
        moveTo(point.first - 1, point.second - 1)
        lineTo(point.first - 1, point.second + 1)
        lineTo(point.first + 1, point.second + 1)
        lineTo(point.first + 1, point.second - 1)
        lineTo(point.first - 1, point.second - 1)
    }

    val path = Path()
    path.op(this, rect, Path.Op.INTERSECT)
    // A non-empty intersection means the path's area overlaps the square.
    return !path.isEmpty
}
