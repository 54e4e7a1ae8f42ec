/*
 * Names the two faces, front and back, that a flipper layout can show.
 */
package io.solbevel.compose.custom

enum class FlipperLayoutSide {
    Front, Back;
}
