package shape;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

/** The corner and edge treatments a {@link ShapeAppearanceModel} starts from or reads from a style. */
final class ShapeDefaults {

  private ShapeDefaults() {}

  /** The default corner: rounded. */
  static CornerTreatment createCornerTreatment() {
    return new RoundedCornerTreatment();
  }

  /** The corner of a {@link CornerFamily}: cut for {@link CornerFamily#CUT}, otherwise rounded. */
  static CornerTreatment createCornerTreatment(int cornerFamily) {
    if (cornerFamily == CornerFamily.CUT) {
      return new CutCornerTreatment();
    }
    return createCornerTreatment();
  }

  /** The default edge: a plain straight {@link EdgeTreatment}. */
  static EdgeTreatment createEdgeTreatment() {
    return new EdgeTreatment();
  }
}
