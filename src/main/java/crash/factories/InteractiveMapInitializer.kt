/*
 * Turns map locations and an optional background image into drawable figures scaled to fit the
 * view port. initialize hands the request to buildFigures after switching to the subscribe
 * scheduler, then returns the result on the main scheduler. buildFigures measures the combined
 * bounds of all shapes and the image with the minX, maxX, minY and maxY helpers. It builds one
 * translate-then-scale matrix from those bounds and passes every rect, polygon path and the image
 * through it, so they stay aligned. The result carries the figures and the scale used.
 */
package crash.factories

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.util.DisplayMetrics

import app.interactivemap.state.InitializeInteractiveMapShapesBody
import app.shapes.Shape
import app.usecase.base.SingleUseCase

import com.quaderel.domain.attachment.AttachmentDomainModel
import com.squareup.picasso.Picasso

import io.reactivex.Single

import schedulers.SchedulersFacade

import interactive.map.InteractiveMapLocationDomainModel
import interactive.map.InteractiveMapShape
import interactive.map.size

import kotlin.math.abs

class InteractiveMapInitializer(
  schedulersFacade: SchedulersFacade
) : SingleUseCase<InitializeInteractiveMapShapesBody, InteractiveMapInitializationResult>(
  main = schedulersFacade.getMainScheduler(),
  subscription = schedulersFacade.getSubscribeScheduler()
) {
  /**
   * The mapping step does a blocking image download inside buildFigures, so it must stay after
   * observeOnSubscribeScheduler; Picasso's synchronous get refuses to run on the main thread.
   */
  fun initialize(argument: InitializeInteractiveMapShapesBody): Single<InteractiveMapInitializationResult> =
    Single.just(argument)
      .observeOnSubscribeScheduler()
      .map {
        buildFigures(
          backgroundImage = it.backgroundImage,
          locations = it.locations,
          viewPortWidth = it.viewPortWidth,
          viewPortHeight = it.viewPortHeight,
          locationIdToSelect = it.locationIdToSelect,
          displayMetrics = it.displayMetrics
        )
      }
      .observeOnMainScheduler()

  /**
   * Returns the largest x reached by any shape, widened to half the bitmap width because the image
   * is treated as centred on the origin. Circles extend by their full size and rectangles by half
   * their size from the centre. A polygon without points yields null and is skipped, and if no
   * shape gives a value the !! throws.
   */
  private fun maxX(
    allFiguresList: List<InteractiveMapShape>,
    bitmap: Bitmap?
  ) = allFiguresList.mapNotNull {
    when (it) {
      is InteractiveMapShape.CircleShape -> it.center.first + it.size.first
      is InteractiveMapShape.PolygonShape -> it.points.map { point -> point.first }.maxOrNull()
      is InteractiveMapShape.RectangleShape -> it.center.first + (it.size.first / 2f)
    }
  }.maxOrNull()!!.let { maxX ->
    bitmap?.let { maxOf(maxX, it.width / 2f) } ?: maxX
  }

  /**
   * Works like maxX on the y axis, widened to half the bitmap height.
   */
  private fun maxY(
    allFiguresList: List<InteractiveMapShape>,
    bitmap: Bitmap?
  ) = allFiguresList.mapNotNull {
    when (it) {
      is InteractiveMapShape.CircleShape -> it.center.second + it.size.second
      is InteractiveMapShape.PolygonShape -> it.points.map { point -> point.second }.maxOrNull()
      is InteractiveMapShape.RectangleShape -> it.center.second + (it.size.second / 2f)
    }
  }.maxOrNull()!!.let { maxY ->
    bitmap?.let { maxOf(maxY, it.height / 2f) } ?: maxY
  }

  /**
   * Mirrors maxX for the smallest x, widened to minus half the bitmap width; it also throws
   * through !! when no shape gives a value.
   */
  private fun minX(
    allFiguresList: List<InteractiveMapShape>,
    bitmap: Bitmap?
  ) = allFiguresList.mapNotNull {
    when (it) {
      is InteractiveMapShape.CircleShape -> it.center.first - it.size.first
      is InteractiveMapShape.PolygonShape -> it.points.map { point -> point.first }.minOrNull()
      is InteractiveMapShape.RectangleShape -> it.center.first - (it.size.first / 2f)
    }
  }.minOrNull()!!.let { minX ->
    bitmap?.let { minOf(minX, -it.width / 2f) } ?: minX
  }

  /**
   * Mirrors maxY for the smallest y, widened to minus half the bitmap height.
   */
  private fun minY(
    allFiguresList: List<InteractiveMapShape>,
    bitmap: Bitmap?
  ) = allFiguresList.mapNotNull {
    when (it) {
      is InteractiveMapShape.CircleShape -> it.center.second - it.size.second
      is InteractiveMapShape.PolygonShape -> it.points.map { point -> point.second }.minOrNull()
      is InteractiveMapShape.RectangleShape -> it.center.second - (it.size.second / 2f)
    }
  }.minOrNull()!!.let { minY ->
    bitmap?.let { minOf(minY, -it.height / 2f) } ?: minY
  }

  /**
   * Takes the smaller of the two axis ratios, so the tighter axis decides and the whole content
   * fits. For 200x100 content in a 1000x400 view port the ratios are 5 and 4, giving 4.
   */
  private fun fitScale(
    contentWidth: Float,
    contentHeight: Float,
    viewPortWidth: Int,
    viewPortHeight: Int
  ) = minOf(
    viewPortWidth / contentWidth,
    viewPortHeight / contentHeight
  )


  private fun buildFigures(
    backgroundImage: AttachmentDomainModel?,
    locations: List<InteractiveMapLocationDomainModel>,
    viewPortWidth: Int,
    viewPortHeight: Int,
    locationIdToSelect: Int?,
    displayMetrics: DisplayMetrics
  ): InteractiveMapInitializationResult {

    // Picasso's get blocks until the image loads and throws on failure, which fails the Single.
    // With no background image the bitmap stays null and the bounds come from the shapes alone.
    val backgroundImageBitmap = backgroundImage?.let { attachmentDomainModel ->
      Picasso.get().load(attachmentDomainModel.fileUrl).get()
    }

    // This immutable ARGB_8888 copy, not the loaded bitmap, is the one measured and placed in the
    // result.
    val bitmap: Bitmap? = backgroundImageBitmap?.copy(Bitmap.Config.ARGB_8888, false)

    val allShapes = locations.map { it.shape }

    // These are the bounds of everything at once. For example, one rectangle centred at (10, 20)
    // sized 40x60 plus a 200x100 bitmap gives x from -100 to 100 and y from -50 to 50.
    val currentStartBoundingRectX = minX(allShapes, bitmap)
    val currentEndBoundingRectX = maxX(allShapes, bitmap)
    val currentStartBoundingRectY = minY(allShapes, bitmap)
    val currentEndBoundingRectY = maxY(allShapes, bitmap)

    // Only a negative minimum is shifted to zero; content that already starts at a positive
    // coordinate keeps its offset. In the example the shift is (100, 50).
    val translateX = if (currentStartBoundingRectX >= 0f) 0f else abs(currentStartBoundingRectX)
    val translateY = if (currentStartBoundingRectY >= 0f) 0f else abs(currentStartBoundingRectY)

    // The 0.9 factor leaves the content filling 90 percent of the tighter axis, so the example's 4
    // becomes 3.6. This reduced value is also returned as initialScaleFactor.
    val fitScale = fitScale(
      contentWidth = currentEndBoundingRectX - currentStartBoundingRectX,
      contentHeight = currentEndBoundingRectY - currentStartBoundingRectY,
      viewPortWidth = viewPortWidth,
      viewPortHeight = viewPortHeight
    ) * 0.9f // add margin

    // postTranslate then postScale applies the shift first and then scales the shifted
    // coordinates. In the example, corner (-100, -50) lands on (0, 0) and (100, 50) on (720, 360).
    val matrix = Matrix().apply {
      postTranslate(translateX, translateY)
      postScale(fitScale, fitScale)
    }

    val shapes = mutableListOf<Shape>()

    locations.forEach {
      val shape = it.shape
      // This rect comes from the one shape with no bitmap, and its top and bottom are given as
      // maxY and minY. mapRect replaces the rect with the bounds of its mapped corners, so it
      // comes out ordered.
      val rect = RectF(
        minX(listOf(shape), null),
        maxY(listOf(shape), null),
        maxX(listOf(shape), null),
        minY(listOf(shape), null)
      )
      // visual shape to f*cking scale
      matrix.mapRect(rect)

      // selected is true only when locationIdToSelect is non-null and equals the shape's id, and
      // highlighted mirrors the shape's visible flag. Any shape type not matched here throws
      // IllegalStateException, which fails the whole result.
      val figure =
        when (shape) {
          is InteractiveMapShape.RectangleShape -> Shape.RotatedRectShape(
            rect = rect,
            itemId = shape.locationId,
            locationName = it.name,
            labelVisible = false,
            selected = locationIdToSelect?.let { shape.locationId == locationIdToSelect } == true,
            colorHex = shape.color,
            rotation = 0f,
            displayMetrics = displayMetrics,
            highlighted = shape.visible,
            strokeWidth = shape.strokeWidth
          )
          is InteractiveMapShape.CircleShape -> Shape.RotatedOvalShape(
            rect = rect,
            itemId = shape.locationId,
            locationName = it.name,
            labelVisible = false,
            selected = locationIdToSelect?.let { shape.locationId == locationIdToSelect } == true,
            colorHex = shape.color,
            rotation = 0f,
            displayMetrics = displayMetrics,
            highlighted = shape.visible,
            strokeWidth = shape.strokeWidth
          )
          is InteractiveMapShape.PolygonShape -> {
            // The outline is traced in map coordinates and closed by a final line back to its
            // first point. It is then moved into view coordinates with the same matrix as the
            // rect. Polygons get a fixed stroke width of 1 rather than the shape's own.
            val path = Path().apply {
              shape.points.forEachIndexed { index, point ->
                if (index == 0) {
                  moveTo(point.first, point.second)
                } else {
                  lineTo(point.first, point.second)
                }
              }
              // Without this guard, first() would throw for a polygon with no points; such a
              // polygon keeps an empty path.
              if (shape.points.isNotEmpty()) {
                shape.points.first().run {
                  lineTo(this.first, this.second)
                }
              }
              transform(matrix)
            }
            Shape.PathShape(
              rect = rect,
              itemId = shape.locationId,
              locationName = it.name,
              labelVisible = false,
              selected = locationIdToSelect?.let { shape.locationId == locationIdToSelect } == true,
              colorHex = shape.color,
              strokeWidth = 1f,
              displayMetrics = displayMetrics,
              highlighted = shape.visible,
              path = path,
              initPath = path
            )
          }
          else -> throw IllegalStateException("Unhandled interactive map shape")
        }
      shapes.add(figure)
    }

    // The image rect is centred on the origin, matching how the bounds helpers widened the
    // content, and uses the same matrix so it lines up with the figures.
    bitmap?.run {
      val rect = RectF(-this.width / 2f, this.height / 2f, this.width / 2f, -this.height / 2f)
      matrix.mapRect(rect)

      // Inserting at index 0 puts the image ahead of every location figure in the list.
      shapes.add(0, Shape.BitmapShape(
        rect = rect,
        imageBitmap = this
      ))
    }

    return InteractiveMapInitializationResult(
      initializedFigures = shapes,
      initialScaleFactor = fitScale
    )
  }
}
