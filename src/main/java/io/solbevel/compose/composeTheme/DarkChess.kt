/*
 * Default ChessAssets instance, which LocalChessAssets supplies when none is provided.
 */
package io.solbevel.compose.composeTheme

object DarkChess : ChessAssets {


}
