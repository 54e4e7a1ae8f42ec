package io.solbevel.compose.composeTheme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BezierShape(
    private val padding: Float
) : Shape {
    /**
     * The path starts at the implicit origin (0, 0), the top-left corner.
     */
    override fun createOutline(
        size: Size, layoutDirection: LayoutDirection, density: Density
    ): Outline {
        // Example: with size 100x50 and padding 10, both sides end at y=40. The control point is
        // (50, 50), so the bottom curve's lowest point is y=45.
        val path = Path().apply {

            // Left edge down to the start of the curve
            lineTo(0f, size.height - padding)

            // Bottom edge curving down toward the full height at the center
            quadraticBezierTo(
                size.width / 2, size.height, size.width, size.height - padding

            )
            lineTo(
                size.width, size.height - padding
            )
            // Right edge up and back along the top
            lineTo(size.width, 0f)
            lineTo(0f, 0f)

        }
        // Generic is used because the curved edge is neither a rectangle nor a rounded rectangle.
        return Outline.Generic(path)

    }

    override fun toString(): String = "DiagonalShape"
}
