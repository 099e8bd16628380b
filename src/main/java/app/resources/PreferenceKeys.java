package app.resources;

import com.google.android.material.R;

/**
 * The theme attributes ElevationTinter reads: whether the elevation overlay is on, its colour and
 * the surface colour it applies to.
 */
public final class PreferenceKeys {
    public static final int pref_shadow_display = R.attr.elevationOverlayEnabled;
    public static final int pref_shadow_color = R.attr.elevationOverlayColor;
    public static final int pref_ambient_shadow_color = R.attr.colorSurface;
}
