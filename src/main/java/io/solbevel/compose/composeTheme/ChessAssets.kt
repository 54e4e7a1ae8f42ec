/*
 * Interface for theme-specific chess assets, read through LocalChessAssets.
 */
package io.solbevel.compose.composeTheme

interface ChessAssets {


}
