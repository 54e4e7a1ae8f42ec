package solbevel.solution.fragmentation_kt

/**
 * Per-fragment settings of the Fragmentation-style helpers.
 */
class SupportFragmentDelegate {
    /**
     * ARGB color given to the fragment's view when its background is set automatically; 0 means
     * the window background of the theme.
     */
    var defaultBackgroundColor: Int = 0
}
