package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.ResourceIds;
import com.google.android.material.shape.*;

/** Describes the model which determines the shapes of the corners and edges of a shape. */
public class ShapeAppearanceModel {

  /** The {@link CornerSize} for the top left corner of this shape */
  CornerSize topLeftCornerSize;
  /** The {@link CornerSize} for the bottom right corner of this shape */
  CornerSize bottomRightCornerSize;
  /** The {@link CornerSize} for the top right corner of this shape */
  CornerSize topRightCornerSize;
  /** The {@link CornerSize} for the bottom left corner of this shape */
  CornerSize bottomLeftCornerSize;
  /** The {@link CornerTreatment} of the top left corner of this shape */
  CornerTreatment topLeftCorner;
  /** The {@link CornerTreatment} of the top right corner of this shape */
  CornerTreatment topRightCorner;
  /** The {@link CornerTreatment} of the bottom left corner of this shape */
  CornerTreatment bottomLeftCorner;
  /** The {@link CornerTreatment} of the bottom right corner of this shape */
  CornerTreatment bottomRightCorner;
  /** The {@link EdgeTreatment} of the top edge of this shape */
  EdgeTreatment topEdge;
  /** The {@link EdgeTreatment} of the bottom edge of this shape */
  EdgeTreatment bottomEdge;
  /** The {@link EdgeTreatment} of the left edge of this shape */
  EdgeTreatment leftEdge;
  /** The {@link EdgeTreatment} of the right edge of this shape */
  EdgeTreatment rightEdge;

  /** A relative {@link CornerSize} of 0.5. */
  public static final CornerSize HALF_SIZE = new RelativeCornerSize(0.5f);

  /** Interface for applying a {@link CornerSize} transformation. */
  public interface CornerSizeUnaryOperator {
    CornerSize apply(CornerSize cornerSize);
  }

  /** A class that is used to construct the shape model that describes the corners */
  public static final class ShapeAppearanceModelBuilder {
    /**
     * These mirror the model's twelve fields. build() copies them by reference, so every model
     * built from one builder shares the same treatment and size objects.
     */
    private EdgeTreatment leftEdge;
    private EdgeTreatment rightEdge;
    private EdgeTreatment bottomEdge;
    private EdgeTreatment topEdge;
    private CornerSize topLeftCornerSize;
    private CornerSize topRightCornerSize;
    private CornerSize bottomLeftCornerSize;
    private CornerSize bottomRightCornerSize;
    private CornerTreatment topLeftCorner;
    private CornerTreatment topRightCorner;
    private CornerTreatment bottomLeftCorner;
    private CornerTreatment bottomRightCorner;

    /** Creates a builder with default treatments and zero corner sizes. */
    public ShapeAppearanceModelBuilder() {
      topLeftCorner = ShapeDefaults.createCornerTreatment();
      topRightCorner = ShapeDefaults.createCornerTreatment();
      bottomLeftCorner = ShapeDefaults.createCornerTreatment();
      bottomRightCorner = ShapeDefaults.createCornerTreatment();
      topLeftCornerSize = new AbsoluteCornerSize(0);
      topRightCornerSize = new AbsoluteCornerSize(0);
      bottomLeftCornerSize = new AbsoluteCornerSize(0);
      bottomRightCornerSize = new AbsoluteCornerSize(0);
      topEdge = ShapeDefaults.createEdgeTreatment();
      rightEdge = ShapeDefaults.createEdgeTreatment();
      bottomEdge = ShapeDefaults.createEdgeTreatment();
      leftEdge = ShapeDefaults.createEdgeTreatment();
    }

    /**
     * Only references are copied, so the new builder shares treatment and size objects with the
     * source model. Setters replace fields rather than mutate them, so later builder changes never
     * alter the source model.
     */
    public ShapeAppearanceModelBuilder(ShapeAppearanceModel shapeAppearanceModel) {
      topLeftCorner = shapeAppearanceModel.topLeftCorner;
      topRightCorner = shapeAppearanceModel.topRightCorner;
      bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
      bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
      topLeftCornerSize = shapeAppearanceModel.topLeftCornerSize;
      topRightCornerSize = shapeAppearanceModel.topRightCornerSize;
      bottomRightCornerSize = shapeAppearanceModel.bottomRightCornerSize;
      bottomLeftCornerSize = shapeAppearanceModel.bottomLeftCornerSize;
      topEdge = shapeAppearanceModel.topEdge;
      rightEdge = shapeAppearanceModel.rightEdge;
      bottomEdge = shapeAppearanceModel.bottomEdge;
      leftEdge = shapeAppearanceModel.leftEdge;
    }

    /**
     * Sets the top left {@link CornerTreatment} of the corner.
     *
     * @param topLeftCorner A new {@link CornerTreatment}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setTopLeftCorner(@Nullable CornerTreatment topLeftCorner) {
      // The treatment is stored first. If it is a RoundedCornerTreatment or CutCornerTreatment,
      // its own size then replaces the current corner size as an absolute size. Null or any other
      // treatment leaves the size as it was.
      this.topLeftCorner = topLeftCorner;
      float size = getTreatmentSize(this.topLeftCorner);
      // -1 means no size. A treatment whose size field is exactly -1 is handled the same way and
      // leaves the size alone.
      if (size != -1f) {
        setTopLeftCornerSize(size);
      }
      return this;
    }

    /**
     * Gets the size of a {@link RoundedCornerTreatment} or {@link CutCornerTreatment}. For any
     * other treatment it returns {@code -1}, meaning no absolute size exists.
     */
    private static float getTreatmentSize(@Nullable CornerTreatment topLeftCorner) {
      // -1 is the no-size value the four corner setters compare against. Null fails both
      // instanceof checks and so returns -1.
      float size = -1;
      // Material keeps a treatment's size package-private; its own builder reads it by the same rule.
      if (topLeftCorner instanceof RoundedCornerTreatment) {
        size = com.google.android.material.shape.ShapeAppearanceModel.builder().setTopLeftCornerSize(-1f)
            .setTopLeftCorner(topLeftCorner).build().getTopLeftCornerSize().getCornerSize(new RectF());
      } else if (topLeftCorner instanceof CutCornerTreatment) {
        size = com.google.android.material.shape.ShapeAppearanceModel.builder().setTopLeftCornerSize(-1f)
            .setTopLeftCorner(topLeftCorner).build().getTopLeftCornerSize().getCornerSize(new RectF());
      }
      return size;
    }

    /**
     * Sets the top right {@link CornerTreatment} of the corner.
     *
     * @param topRightCorner A new {@link CornerTreatment}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setTopRightCorner(@Nullable CornerTreatment topRightCorner) {
      // Same rule as the top left setter: a rounded or cut treatment overwrites this corner's size
      // with its own.
      this.topRightCorner = topRightCorner;
      float size = getTreatmentSize(this.topRightCorner);
      if (size != -1f) {
        setTopRightCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the bottom left {@link CornerTreatment} of the corner.
     *
     * @param bottomLeftCorner A new {@link CornerTreatment}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setBottomLeftCorner(
        @Nullable CornerTreatment bottomLeftCorner) {
      // Same rule as the top left setter: a rounded or cut treatment overwrites this corner's size
      // with its own.
      this.bottomLeftCorner = bottomLeftCorner;
      float size = getTreatmentSize(this.bottomLeftCorner);
      if (size != -1f) {
        setBottomLeftCornerSize(size);
      }
      return this;
    }

    /**
     * Sets the bottom right {@link CornerTreatment} of the corner.
     *
     * @param bottomRightCorner A new {@link CornerTreatment}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setBottomRightCorner(
        @Nullable CornerTreatment bottomRightCorner) {
      // Same rule as the top left setter: a rounded or cut treatment overwrites this corner's size
      // with its own.
      this.bottomRightCorner = bottomRightCorner;
      float size = getTreatmentSize(this.bottomRightCorner);
      if (size != -1f) {
        setBottomRightCornerSize(size);
      }
      return this;
    }

    /**
     * @param cornerSize A new top left {@link CornerSize}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setTopLeftCornerSize(@NonNull CornerSize cornerSize) {
      this.topLeftCornerSize = cornerSize;
      return this;
    }

    /**
     * Sets a size for the top left corner.
     *
     * @param cornerSize The absolute corner size in pixels.
     * @see #setTopLeftCornerSize(CornerSize)
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setTopLeftCornerSize(float cornerSize) {
      this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * @param cornerSize A new top right {@link CornerSize}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setTopRightCornerSize(@NonNull CornerSize cornerSize) {
      this.topRightCornerSize = cornerSize;
      return this;
    }

    /**
     * Sets a size for the top right corner.
     *
     * @param cornerSize The absolute corner size in pixels.
     * @see #setTopRightCornerSize(CornerSize)
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setTopRightCornerSize(float cornerSize) {
      this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * @param cornerSize A new bottom left {@link CornerSize}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setBottomLeftCornerSize(@NonNull CornerSize cornerSize) {
      this.bottomLeftCornerSize = cornerSize;
      return this;
    }

    /**
     * Sets a size for the bottom left corner.
     *
     * @param cornerSize The absolute corner size in pixels.
     * @see #setBottomLeftCornerSize(CornerSize)
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setBottomLeftCornerSize(float cornerSize) {
      this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * @param cornerSize A new bottom right {@link CornerSize}.
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setBottomRightCornerSize(@NonNull CornerSize cornerSize) {
      this.bottomRightCornerSize = cornerSize;
      return this;
    }

    /**
     * Sets a size for the bottom right corner.
     *
     * @param cornerSize The absolute corner size in pixels.
     * @see #setBottomRightCornerSize(CornerSize)
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setBottomRightCornerSize(float cornerSize) {
      this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /**
     * Builds a ShapeAppearanceModel from the current state of this builder.
     *
     * @return A new ShapeAppearanceModel.
     */
    @NonNull
    public ShapeAppearanceModel build() {
      return new ShapeAppearanceModel(this);
    }

    /**
     * Sets a bottom right {@link CornerTreatment} of the corner for a specific kind and size
     *
     * @param cornerTreatment The kind of {@link CornerTreatment} to create
     * @param cornerSize A new bottom right {@link CornerSize}.
     * @return A reference to this Builder.
     */
    public ShapeAppearanceModelBuilder setBottomRightCorner(
        int cornerTreatment, @NonNull CornerSize cornerSize) {
      // The treatment is set first, so any size it carries is then overwritten by cornerSize.
      // Swapping the two calls would let a rounded or cut treatment's own size win.
      return setBottomRightCorner(ShapeDefaults.createCornerTreatment(cornerTreatment))
          .setBottomRightCornerSize(cornerSize);
    }

    /**
     * Sets a bottom left {@link CornerTreatment} of the corner for a specific kind and size
     *
     * @param cornerTreatment The kind of {@link CornerTreatment} to create
     * @param cornerSize A new bottom left {@link CornerSize}.
     * @return A reference to this Builder.
     */
    public ShapeAppearanceModelBuilder setBottomLeftCorner(
        int cornerTreatment, @NonNull CornerSize cornerSize) {
      // Same order as the bottom right overload, so the explicit size is applied last and wins.
      return setBottomLeftCorner(ShapeDefaults.createCornerTreatment(cornerTreatment))
          .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets a top right {@link CornerTreatment} of the corner for a specific kind and size
     *
     * @param cornerTreatment The kind of {@link CornerTreatment} to create
     * @param cornerSize A new top right {@link CornerSize}.
     * @return A reference to this Builder.
     */
    public ShapeAppearanceModelBuilder setTopRightCorner(
        int cornerTreatment, @NonNull CornerSize cornerSize) {
      // Same order as the bottom right overload, so the explicit size is applied last and wins.
      return this.setTopRightCorner(ShapeDefaults.createCornerTreatment(cornerTreatment))
          .setTopRightCornerSize(cornerSize);
    }

    /**
     * Sets a top left {@link CornerTreatment} of the corner for a specific kind and size
     *
     * @param cornerTreatment The kind of {@link CornerTreatment} to create
     * @param cornerSize A new top left {@link CornerSize}.
     * @return A reference to this Builder.
     */
    public ShapeAppearanceModelBuilder setTopLeftCorner(
        int cornerTreatment, @NonNull CornerSize cornerSize) {
      // Same order as the bottom right overload, so the explicit size is applied last and wins.
      return this.setTopLeftCorner(ShapeDefaults.createCornerTreatment(cornerTreatment))
          .setTopLeftCornerSize(cornerSize);
    }

    /**
     * Sets the sizes for all corners to {@link CornerSize}.
     *
     * @param cornerSize A new {@link CornerSize}.
     * @return A reference to this Builder.
     */
    public ShapeAppearanceModelBuilder setAllCornerSizes(@NonNull CornerSize cornerSize) {
      // All four corners receive the same CornerSize instance.
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Sets all the corners to an absolute {@link CornerSize}.
     *
     * @param cornerSize The absolute corner size in pixels.
     * @see #setAllCornerSizes(CornerSize)
     * @return A reference to this Builder.
     */
    @NonNull
    public ShapeAppearanceModelBuilder setAllCornerSizes(float cornerSize) {
      // Each corner gets its own AbsoluteCornerSize holding the same value.
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

  }

  /** Get a new builder with default values */
  @NonNull
  public static ShapeAppearanceModelBuilder builder() {
    return new ShapeAppearanceModelBuilder();
  }

  /**
   * Gets a builder initialized from the corner attributes of a style.
   *
   * @param context Context used to read the style
   * @param themeResId The style to read, or the theme overlay when {@code defaultStyleResId} is set
   * @param defaultStyleResId The style to read within the theme overlay, or 0
   */
  @NonNull
  public static ShapeAppearanceModelBuilder builderFromStyle(
      @NonNull Context context, int themeResId, int defaultStyleResId) {
    // A default size of 0 applies when the style sets neither a per-corner size nor an all-corner
    // size.
    return builderFromStyleWithCornerSize(context, themeResId, defaultStyleResId, 0);
  }

  @NonNull
  private static ShapeAppearanceModelBuilder builderFromStyleWithCornerSize(
      @NonNull Context context,
      int themeResId,
      int defaultStyleResId,
      int defaultCornerSize) {
    return builderFromStyleAndSize(
        context,
        themeResId,
        defaultStyleResId,
        new AbsoluteCornerSize(defaultCornerSize));
  }

  @NonNull
  private static ShapeAppearanceModelBuilder builderFromStyleAndSize(
      @NonNull Context context,
      int themeResId,
      int defaultStyleResId,
      @NonNull CornerSize defaultCornerSize) {
    // With two styles, themeResId becomes a theme overlay on a wrapped context and the attributes
    // come from defaultStyleResId. When defaultStyleResId is 0, themeResId itself is read.
    if (defaultStyleResId != 0) {
      // Apply the first style as a theme overlay and read the attributes from the second one.
      context = new ContextThemeWrapper(context, themeResId);
      themeResId = defaultStyleResId;
    }

    // This TypedArray must be recycled. The finally block does that even if a read throws, and
    // only after the builder has been fully built.
    TypedArray a = context
        .obtainStyledAttributes(themeResId, ResourceIds.shapeAppearance);

    final int defaultFamily;
    int cornerFamilyTopLeft;
    int cornerFamilyTopRight;
    int cornerFamilyBottomRight;
    try {
      // Family fallback order: the per-corner value, then shapeAppearanceCornerFamily, then 0. The
      // result is passed to ShapeDefaults.createCornerTreatment.
      defaultFamily = a.getInt(ResourceIds.shapeAppearanceCornerFamily, 0);
      cornerFamilyTopLeft = a.getInt(ResourceIds.shapeAppearanceCornerFamilyTopLeft, defaultFamily);
      cornerFamilyTopRight = a.getInt(ResourceIds.shapeAppearanceCornerFamilyTopRight, defaultFamily);
      cornerFamilyBottomRight =
          a.getInt(ResourceIds.shapeAppearanceCornerFamilyBottomRight, defaultFamily);
      int cornerFamilyBottomLeft =
          a.getInt(ResourceIds.shapeAppearanceCornerFamilyBottomLeft, defaultFamily);

      // Size fallback order: the per-corner value, then the all-corner size, then
      // defaultCornerSize. For example, an all-corner size of 8dp at density 2 with no top-left
      // value gives the top left an absolute 16 px.
      CornerSize allCornerSize =
          readCornerSize(a, ResourceIds.shapeAppearanceCornerSize, defaultCornerSize);
      CornerSize topLeftCornerSize =
          readCornerSize(a, ResourceIds.shapeAppearanceCornerSizeTopLeft, allCornerSize);
      CornerSize topRightCornerSize =
          readCornerSize(a, ResourceIds.shapeAppearanceCornerSizeTopRight, allCornerSize);
      CornerSize bottomRightCornerSize =
          readCornerSize(a, ResourceIds.shapeAppearanceCornerSizeBottomRight, allCornerSize);
      CornerSize bottomLeftCornerSize =
          readCornerSize(a, ResourceIds.shapeAppearanceCornerSizeBottomLeft, allCornerSize);

      // The int overloads set each size after its treatment, so sizes read from the style always
      // override any size the created treatment carries.
      return new ShapeAppearanceModelBuilder()
          .setTopLeftCorner(cornerFamilyTopLeft, topLeftCornerSize)
          .setTopRightCorner(cornerFamilyTopRight, topRightCornerSize)
          .setBottomRightCorner(cornerFamilyBottomRight, bottomRightCornerSize)
          .setBottomLeftCorner(cornerFamilyBottomLeft, bottomLeftCornerSize);
    } finally {
      a.recycle();
    }
  }

  /**
   * Gets a builder initialized from the shape appearance styles referenced by an AttributeSet.
   *
   * @param context Context used to read the attributes
   * @param attrs Attribute set
   * @param defStyleAttr Default style attribute
   * @param defStyleRes Default style resource
   */
  @NonNull
  public static ShapeAppearanceModelBuilder builderFromAttributes(
      @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    return builderFromAttributesWithCornerSize(context, attrs, defStyleAttr, defStyleRes, 0);
  }

  @NonNull
  public static ShapeAppearanceModelBuilder builderFromAttributesWithCornerSize(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      int defaultCornerSize) {
    return builderFromAttributesAndSize(context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
  }

  @NonNull
  public static ShapeAppearanceModelBuilder builderFromAttributesAndSize(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes,
      @NonNull CornerSize defaultCornerSize) {
    // Only the two style references are read here. The array is recycled before delegating,
    // because the styles are read through a separate TypedArray. A missing reference reads as 0.
    TypedArray a = context
        .obtainStyledAttributes(attrs, ResourceIds.shapeStyle, defStyleAttr, defStyleRes);
    int themeResId = a.getResourceId(ResourceIds.shapeStyleAppearance, 0);
    int defaultStyleResId = a.getResourceId(ResourceIds.shapeStyleAppearanceOverlay, 0);
    a.recycle();

    return builderFromStyleAndSize(context, themeResId, defaultStyleResId, defaultCornerSize);
  }

  @NonNull
  private static CornerSize readCornerSize(
      @NonNull TypedArray a, int index, @NonNull CornerSize defaultValue) {
    // peekValue returns null for an absent attribute, which falls back to defaultValue.
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    // Dimensions become whole pixels. complexToDimensionPixelSize rounds to the nearest pixel and
    // makes any nonzero value at least 1 px, so 4dp at density 2.625 (10.5) gives 11.
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Fractions become relative sizes. With both bases at 1, 50% and 50%p each give 0.5.
      return new RelativeCornerSize(value.getFraction(1f, 1f));
    } else {
      // Any other value type, such as a plain integer or float, is ignored and defaultValue is
      // used.
      return defaultValue;
    }
  }

  /** Get the current {@link EdgeTreatment} of the top side of the shape */
  @NonNull
  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  /** Gets the {@link CornerTreatment} of the bottom left corner of the shape */
  @NonNull
  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  /** Gets the {@link CornerSize} of the bottom left corner of the shape. */
  @NonNull
  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  /** Gets the {@link CornerTreatment} of the bottom right corner of the shape */
  @NonNull
  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  /** Gets the {@link CornerSize} of the bottom right corner of the shape. */
  @NonNull
  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  /** Get the current {@link EdgeTreatment} of the left side of the shape */
  @NonNull
  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  /** Get the current {@link EdgeTreatment} of the right side of the shape */
  @NonNull
  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  /** Get the current {@link EdgeTreatment} of the bottom side of the shape */
  @NonNull
  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  /** Get the current {@link CornerTreatment} of the top left corner of the shape */
  @NonNull
  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  /** Gets the {@link CornerSize} of the top left corner of the shape. */
  @NonNull
  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  /** Gets the {@link CornerTreatment} of the top right corner of the shape */
  @NonNull
  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  /** Gets the {@link CornerSize} of the top right corner of the shape. */
  @NonNull
  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /**
   * @param bounds The bounds of the shape.
   * @return true if all edges are plain {@link EdgeTreatment}s, all corners are {@link
   *     RoundedCornerTreatment}s and all corner sizes are equal for the given bounds.
   */
  public boolean isRoundRect(@NonNull RectF bounds) {
    // This needs an exact class match, so any EdgeTreatment subclass fails the check.
    boolean hasDefaultEdges =
        leftEdge.getClass().equals(EdgeTreatment.class)
            && rightEdge.getClass().equals(EdgeTreatment.class)
            && topEdge.getClass().equals(EdgeTreatment.class)
            && bottomEdge.getClass().equals(EdgeTreatment.class);

    // Sizes are resolved against bounds and compared with exact float equality, so the same model
    // can match for one bounds and differ for another.
    float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
    boolean hasMatchingCornerSizes =
        topRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
            && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSize
            && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSize;

    // Unlike the edge check this uses instanceof, so RoundedCornerTreatment subclasses still
    // count.
    boolean hasRoundedCornerTreatments =
        topRightCorner instanceof RoundedCornerTreatment
            && topLeftCorner instanceof RoundedCornerTreatment
            && bottomRightCorner instanceof RoundedCornerTreatment
            && bottomLeftCorner instanceof RoundedCornerTreatment;

    return hasDefaultEdges && hasMatchingCornerSizes && hasRoundedCornerTreatments;
  }

  /** Create a {@link ShapeAppearanceModelBuilder} that contains the properties of this shape. */
  @NonNull
  public ShapeAppearanceModelBuilder toBuilder() {
    // Carries over all twelve fields, including the edge treatments.
    return new ShapeAppearanceModelBuilder(this);
  }

  /**
   * Returns a copy of this model with an absolute size applied to all of its corners.
   *
   * @param cornerSize An absolute size for each corner.
   */
  @NonNull
  public ShapeAppearanceModel withCornerSize(float cornerSize) {
    // Treatments and edges are kept. Only the four sizes change, each to a new AbsoluteCornerSize.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * Returns a copy of this model with a {@link CornerSize} applied to all of its corners.
   *
   * @param cornerSize An absolute or relative size for each corner.
   */
  @NonNull
  public ShapeAppearanceModel withCornerSize(@NonNull CornerSize cornerSize) {
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * Transforms the corner sizes using a {@link CornerSizeUnaryOperator} and creates a new model
   * with the transformed {@link CornerSize}s.
   *
   * @param sizeTransformer A transformer for converting corner to a new size.
   */
  @NonNull
  public ShapeAppearanceModel transform(@NonNull CornerSizeUnaryOperator sizeTransformer) {
    // Sizes are read from this model, not from the builder, and each corner is transformed on its
    // own. Treatments and edges stay unchanged.
    return toBuilder()
        .setTopLeftCornerSize(sizeTransformer.apply(getTopLeftCornerSize()))
        .setTopRightCornerSize(sizeTransformer.apply(getTopRightCornerSize()))
        .setBottomLeftCornerSize(sizeTransformer.apply(getBottomLeftCornerSize()))
        .setBottomRightCornerSize(sizeTransformer.apply(getBottomRightCornerSize()))
        .build();
  }

  /**
   * Copies references, so treatment and size objects stay shared with the builder. Reassigning
   * builder fields afterwards does not affect this model.
   */
  private ShapeAppearanceModel(ShapeAppearanceModelBuilder builder) {
    this.topLeftCorner = builder.topLeftCorner;
    this.topRightCorner = builder.topRightCorner;
    this.bottomRightCorner = builder.bottomRightCorner;
    this.bottomLeftCorner = builder.bottomLeftCorner;
    this.topLeftCornerSize = builder.topLeftCornerSize;
    this.topRightCornerSize = builder.topRightCornerSize;
    this.bottomRightCornerSize = builder.bottomRightCornerSize;
    this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
    this.topEdge = builder.topEdge;
    this.rightEdge = builder.rightEdge;
    this.bottomEdge = builder.bottomEdge;
    this.leftEdge = builder.leftEdge;
  }

  /** Creates a model with default corner and edge treatments and corner sizes of 0. */
  public ShapeAppearanceModel() {
    // Uses the same defaults as the no-argument builder. Keep the two in step so both starting
    // points describe the same shape.
    this.topLeftCorner = ShapeDefaults.createCornerTreatment();
    this.topRightCorner = ShapeDefaults.createCornerTreatment();
    this.bottomRightCorner = ShapeDefaults.createCornerTreatment();
    this.bottomLeftCorner = ShapeDefaults.createCornerTreatment();
    this.topLeftCornerSize = new AbsoluteCornerSize(0);
    this.topRightCornerSize = new AbsoluteCornerSize(0);
    this.bottomLeftCornerSize = new AbsoluteCornerSize(0);
    this.bottomRightCornerSize = new AbsoluteCornerSize(0);
    this.topEdge = ShapeDefaults.createEdgeTreatment();
    this.rightEdge = ShapeDefaults.createEdgeTreatment();
    this.bottomEdge = ShapeDefaults.createEdgeTreatment();
    this.leftEdge = ShapeDefaults.createEdgeTreatment();
  }
}
