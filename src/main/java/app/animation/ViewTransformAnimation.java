package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Emulates view transformation properties (alpha, pivot, rotation, scale, translation)
 * by attaching a zero-duration, fill-after Animation to a view that applies them.
 */
public final class ViewTransformAnimation extends Animation {
	/**
	 * True when the platform API level is below 11.
	 */
	public static final boolean LEGACY_API = Integer.valueOf(Build.VERSION.SDK) < 11;

	/**
	 * Keys are weak so views can be collected. Each value refers back to its view only through a
	 * WeakReference, which keeps the key collectable.
	 */
	private static final WeakHashMap<View, ViewTransformAnimation> INSTANCES =
		new WeakHashMap<View, ViewTransformAnimation>();

	private final Camera camera = new Camera();
	
	private float alpha = 1.0f;

	private float pivotX;
	private float pivotY;

	private float rotationX;
	private float rotationY;
	private float rotationZ;

	private float scaleX = 1.0f;
	private float scaleY = 1.0f;

	private float translationX;
	private float translationY;

	private final RectF bounds = new RectF();
	private final RectF tempBounds = new RectF();
	private final Matrix matrix = new Matrix();

	private final WeakReference<View> viewRef;
	
	private boolean hasPivot;
	
	/**
	 * Zero duration with fill-after keeps the final transformation applied after the animation
	 * ends, so the stored values stay on screen.
	 */
	private ViewTransformAnimation(View view) {
		setDuration(0);
		setFillAfter(true);

		view.setAnimation(this);
		
		viewRef = new WeakReference<View>(view);
	}
	
	private void applyMatrix(Matrix matrix, View view) {
		float viewWidth		= view.getWidth();
		float viewHeight	= view.getHeight();
		
		// Without an explicit pivot, the center of the current size is used; for example, a width
		// of 200 gives pivotX 100.
		float pivotX = hasPivot ? this.pivotX : viewWidth / 2.0f;
		float pivotY = hasPivot ? this.pivotY : viewHeight / 2.0f;
		
		float rotationX = this.rotationX;
		float rotationY = this.rotationY;
		float rotationZ = this.rotationZ;
		
		// Camera.getMatrix overwrites the matrix, so rotation must come before scale and
		// translation are posted.
		if (rotationX != 0 || rotationY != 0 || rotationZ != 0) {
			Camera camera = this.camera;
			// save/restore keeps rotations from accumulating on the shared camera across calls.
			camera.save();
			camera.rotateX(rotationX);
			camera.rotateY(rotationY);
			// The value is negated; flipping this sign reverses the direction of Z rotation.
			camera.rotateZ(-rotationZ);
			camera.getMatrix(matrix);
			camera.restore();
			// The pivot is moved to the origin before rotating and moved back afterwards, so the
			// rotation is about the pivot.
			matrix.preTranslate(-pivotX, -pivotY);
			matrix.postTranslate(pivotX, pivotY);
		}
		
		float scaleX = this.scaleX;
		float scaleY = this.scaleY;
		
		if (scaleX != 1.0f || scaleY != 1.0f) {
			// postScale scales about the origin, and the translation shifts the result back so the
			// pivot stays fixed. Width 100, pivotX 50, scaleX 2: the shift is -(50/100)*(200-100)
			// = -50, and 50*2-50 = 50.
			matrix.postScale(scaleX, scaleY);
			matrix.postTranslate(-(pivotX / viewWidth) * (viewWidth * scaleX - viewWidth),
										-(pivotY / viewHeight) * (viewHeight * scaleY - viewHeight));
		}
		
		// Translation is posted last, so it is never scaled or rotated.
		matrix.postTranslate(translationX, translationY);
	}
	
	/**
	 * Returns the shared ViewTransformAnimation for a specified view, creating and
	 * attaching a new one when none exists or the view's current animation is another one.
	 * 
	 * @param view the view to attach the animation to
	 * @return ViewTransformAnimation which manipulates the view
	 */
	public static ViewTransformAnimation getInstance(View view) {
		WeakHashMap<View, ViewTransformAnimation> instances = INSTANCES;
		
		// A new instance starts from default values, so replacing the view's animation discards
		// previously set transforms.
		ViewTransformAnimation animation = instances.get(view);
		if (animation == null || animation != view.getAnimation()) {
			animation = new ViewTransformAnimation(view);
			instances.put(view, animation);
		}
		
		return animation;
	}
	
	private void computeBounds(RectF rect, View view) {
		rect.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
		
		Matrix matrix = this.matrix;
		matrix.reset();
		applyMatrix(matrix, view);
		matrix.mapRect(rect);
		// The matrix maps view-local coordinates; offsetting by left/top moves the rect into
		// parent coordinates.
		rect.offset(view.getLeft(), view.getTop());
		
		// Keeps left <= right and top <= bottom, which the later union with the previous bounds
		// relies on.
		if (rect.right < rect.left) {
			final float f = rect.right;
			rect.right = rect.left;
			rect.left = f;
		}
		
		if (rect.bottom < rect.top) {
			final float f = rect.top;
			rect.top = rect.bottom;
			rect.bottom = f;
		}
	}
	
	private void invalidateParent() {
		View view = viewRef.get();
		// There is nothing to invalidate when the view is collected or has no parent. The parent
		// is cast to View below.
		if (view == null || view.getParent() == null) {
			return;
		}
		
		final RectF rect = tempBounds;
		computeBounds(rect, view);
		// The union with the bounds captured before the change makes both the area the view left
		// and the area it now covers redraw. Rounding outward covers partially touched pixels.
		rect.union(bounds);
		
		((View) view.getParent()).invalidate(
				(int) Math.floor(rect.left),
				(int) Math.floor(rect.top),
				(int) Math.ceil(rect.right),
				(int) Math.ceil(rect.bottom));
	}
	
	private void captureBounds() {
		View view = viewRef.get();
		if (view != null) {
			computeBounds(bounds, view);
		}
	}

	/**
	 * Sets the transformation pivot point.
	 * @param pivotY transformation pivot point Y coordinate (in pixels) relative to the view.
	 */
	public void setPivotY(float pivotY) {
		// The hasPivot check lets the first call switch off the implicit center even when the
		// value equals the stored 0. The other pivot coordinate then keeps its stored value, not
		// the center.
		if (!hasPivot || this.pivotY != pivotY) {
			// This must run before the field changes so the captured bounds reflect the old
			// transform.
			captureBounds();

			hasPivot	= true;
			this.pivotY	= pivotY;
			
			invalidateParent();
		}
	}
	
	/**
	 * Sets the transformation pivot point.
	 * @param pivotX transformation pivot point X coordinate (in pixels) relative to the view.
	 */
	public void setPivotX(float pivotX) {
		if (!hasPivot || this.pivotX != pivotX) {
			captureBounds();
			
			hasPivot	= true;
			this.pivotX	= pivotX;
			
			invalidateParent();
		}
	}
	
	/**
	 * Sets the rotation of the view about the Z axis.
	 * @param rotationZ rotation around the Z axis, in degrees.
	 */
	public void setRotationZ(float rotationZ) {
		if (this.rotationZ != rotationZ) {
			captureBounds();
			
			this.rotationZ = rotationZ;
			
			invalidateParent();
		}
	}
	
	/**
	 * Sets the rotation of the view about the X axis.
	 * @param rotationX rotation around the X axis, in degrees.
	 */
	public void setRotationX(float rotationX) {
		if (this.rotationX != rotationX) {
			captureBounds();
			
			this.rotationX = rotationX;
			
			invalidateParent();
		}
	}
	
	/**
	 * Sets the rotation of the view about the Y axis.
	 * @param rotationY rotation around the Y axis, in degrees.
	 */
	public void setRotationY(float rotationY) {
		if (this.rotationY != rotationY) {
			captureBounds();
			
			this.rotationY = rotationY;
			
			invalidateParent();
		}
	}
	
	/**
	 * Sets the alpha level of the view.
	 *  
	 * @param alpha Alpha value (1.0 is opaque; 0.0 is invisible).
	 */
	public void setAlpha(float alpha) {
		// Alpha does not change the bounds, so only the view itself is invalidated.
		if (this.alpha != alpha) {
			this.alpha = alpha;

			View view = viewRef.get();
			if (view != null) {
				view.invalidate();
			}
		}
	}

	/**
	 * Sets the horizontal position of the view by setting its X translation
	 * relative to the view's left edge.
	 *
	 * @param left The desired left position.
	 */
	public void setLeft(float left) {
		View view = viewRef.get();
		if (view != null) {
			// Converts an absolute left into a translation: left 120 on a view laid out at 100
			// gives translationX 20. Nothing happens if the view is gone.
			setTranslationX(left - view.getLeft());
		}
	}

	/**
	 * Sets the vertical position of the view by setting its Y translation
	 * relative to the view's top edge.
	 *
	 * @param top The desired top position.
	 */
	public void setTop(float top) {
		View view = viewRef.get();
		if (view != null) {
			setTranslationY(top - view.getTop());
		}
	}

	/**
	 * Sets the translation of the view along the X axis.
	 * @param translationX translation along the X axis.
	 */
	public void setTranslationX(float translationX) {
		if (this.translationX != translationX) {
			captureBounds();
			
			this.translationX = translationX;
			
			invalidateParent();
		}
	}
	
	/**
	 * Sets the translation of the view along the Y axis.
	 * @param translationY translation along the Y axis.
	 */
	public void setTranslationY(float translationY) {
		if (this.translationY != translationY) {
			captureBounds();
			
			this.translationY = translationY;
			
			invalidateParent();
		}
	}

	/**
	 * Sets the X scale of the view.
	 * @param scaleX scale along the X axis.
	 */
	public void setScaleX(float scaleX) {
		if (this.scaleX != scaleX) {
			captureBounds();
			
			this.scaleX = scaleX;
			
			invalidateParent();
		}
	}
	
	/**
	 * Sets the Y scale of the view.
	 * @param scaleY scale along the Y axis.
	 */
	public void setScaleY(float scaleY) {
		if (this.scaleY != scaleY) {
			captureBounds();
			
			this.scaleY = scaleY;
			
			invalidateParent();
		}
	}
	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {
		View view = viewRef.get();
		if (view != null) {
			// interpolatedTime is ignored, and the stored values are applied as they are.
			transformation.setAlpha(this.alpha);
			applyMatrix(transformation.getMatrix(), view);
		}
	}
	
	/**
	 * Returns the alpha transparency.
	 * @return alpha transparency.
	 */
	public float getAlpha() {
		return alpha;
	}
	
	/**
	 * Returns the pivot point X position.
	 * @return pivot point X position.
	 */
	public float getPivotX() {
		// Returns the stored value, which stays 0 until set, even though the effective pivot is
		// then the view center.
		return pivotX;
	}
	
	/**
	 * Returns the pivot point Y position.
	 * @return pivot point Y position.
	 */
	public float getPivotY() {
		return pivotY;
	}
	
	/**
	 * Returns the rotation around the Z axis.
	 * @return rotation around the Z axis
	 */
	public float getRotationZ() {
		return rotationZ;
	}
	
	/**
	 * Returns the rotation around the X axis.
	 * @return rotation around the X axis
	 */
	public float getRotationX() {
		return rotationX;
	}
	
	/**
	 * Returns the rotation around the Y axis.
	 * @return rotation around the Y axis
	 */
	public float getRotationY() {
		return rotationY;
	}
	
	/**
	 * Returns the scale along the X axis.
	 * @return scale along the X axis.
	 */
	public float getScaleX() {
		return scaleX;
	}
	
	/**
	 * Returns the scale along the Y axis.
	 * @return scale along the Y axis.
	 */
	public float getScaleY() {
		return scaleY;
	}
	
	/**
	 * Returns the scroll X position
	 * @return scroll X position
	 */
	public int getScrollX() {
		View view = viewRef.get();
		if (view ==null) {
			return 0;
		}
		
		return view.getScrollX();
	}
	
	/**
	 * Returns the scroll Y position
	 * @return scroll Y position
	 */
	public int getScrollY() {
		View view = viewRef.get();
		if (view ==null) {
			return 0;
		}
		
		return view.getScrollY();
	}
	
	/**
	 * Returns the translation along X axis.
	 * @return translation along X axis.
	 */
	public float getTranslationX() {
		return translationX;
	}
	
	/**
	 * Returns the translation along Y axis.
	 * @return translation along Y axis.
	 */
	public float getTranslationY() {
		return translationY;
	}

	/**
	 * Gets the horizontal location of the view: its left edge plus the X translation.
	 *
	 * @return The computed left position.
	 */
	public float getLeftPosition() {
		View view = viewRef.get();
		
		return view == null ? 0 : view.getLeft() + translationX;
	}

	/**
	 * Gets the vertical location of the view: its top edge plus the Y translation.
	 *
	 * @return The computed top position.
	 */
	public float getTopPosition() {
		View view = viewRef.get();
		
		return view == null ? 0 : view.getTop() + translationY;
	}
}
