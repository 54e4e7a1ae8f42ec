/*
 * Holds two colors in Compose state, so composables that read them recompose when they change.
 */
package io.solbevel.compose.style

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class StyleColors(
    homeBackColor: Color,
    homeTitleTvColor: Color
) {
    /**
     * The setters are private, so after construction only update can change these values; copy
     * gives a separate instance with the current values.
     */
    var homeBackColor by mutableStateOf(homeBackColor)
        private set
    var homeTitleTvColor by mutableStateOf(homeTitleTvColor)
        private set

    fun update(colors: StyleColors) {
        homeBackColor = colors.homeBackColor
        homeTitleTvColor = colors.homeTitleTvColor
    }

    fun copy(): StyleColors = StyleColors(homeBackColor, homeTitleTvColor)
}
