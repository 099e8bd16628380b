/*
 * Tints surface colors by elevation, using theme values read once in the constructor: an enable
 * flag, a shadow color, an ambient color and the display density. Only a color equal to the
 * ambient color, ignoring alpha, is tinted, and only when the flag is on; every other color is
 * returned unchanged. The shadow color is layered over the opaque base at an opacity that grows
 * with the logarithm of elevation. The base's original alpha is then put back.
 */
package app.ui.shadow;

import android.content.Context;
import android.graphics.Color;

import app.resources.PreferenceKeys;
import com.google.android.material.color.MaterialColors;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationTinter {

    private static final float LINEAR_START = 2f;
    private static final float LINEAR_SCALE = 4.5f;

    private final int ambientColor;
    private final int shadowColor;
    private final boolean enabled;
    private final float density;

    public ElevationTinter(Context context) {
        this.enabled = MaterialAttributes.resolveBoolean(
                context,
                PreferenceKeys.pref_shadow_display,
                false);
        this.shadowColor = MaterialColors.getColor(
                context,
                PreferenceKeys.pref_shadow_color,
                0);
        this.ambientColor = MaterialColors.getColor(
                context,
                PreferenceKeys.pref_ambient_shadow_color,
                0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Forces alpha to 255 before comparing, so the ambient color matches at any transparency.
     */
    private boolean isAmbientColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) ==
                ambientColor;
    }

    public float elevationAlpha(float elevationDp) {
        // A non-positive density or elevation gives no overlay. Otherwise opacity is (2 + 4.5 *
        // ln(1 + elevationDp / density)) / 100, capped at 1; e.g. elevationDp 8 with density 2
        // gives ln 5 ≈ 1.609, and 2 + 7.24 = 9.24, so about 0.092.
        if (density <= 0 || elevationDp <= 0) return 0f;

        return Math.min(
                (LINEAR_START + LINEAR_SCALE * (float) Math.log1p(elevationDp / density)) / 100f,
                1f);
    }

    public int applyShadow(int ambient, float elevationDp) {
        final float alpha = elevationAlpha(elevationDp);

        // Blends on the opaque color so the overlay's strength does not depend on the input's
        // alpha, then restores that alpha on the result.
        final int baseAlpha = Color.alpha(ambient);
        final int baseOpaque = ColorUtils.setAlphaComponent(ambient, 255);

        final int blended = MaterialColors.layer(
                baseOpaque,
                shadowColor,
                alpha);

        return ColorUtils.setAlphaComponent(blended, baseAlpha);
    }

    public int tintIfNeeded(int color, float elevationDp) {
        if (!enabled || !isAmbientColor(color)) return color;
        return applyShadow(color, elevationDp);
    }

    public int getElevatedColor(float elevationDp) {
        return tintIfNeeded(ambientColor, elevationDp);
    }

    public boolean isEnabled() {
        return enabled;
    }
}
