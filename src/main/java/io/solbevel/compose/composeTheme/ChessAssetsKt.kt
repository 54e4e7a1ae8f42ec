/*
 * Exposes the current ChessAssets through a composition local that falls back to DarkChess when no
 * provider sets one.
 */
@file:JvmName("ChessAssetsKt")

package io.solbevel.compose.composeTheme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

// 按主题区分的棋牌资源，默认为 DarkChess
var LocalChessAssets: ProvidableCompositionLocal<ChessAssets> =
    compositionLocalOf {
        DarkChess
    }


/**
 * Reads the composition local, so it works only inside composition.
 */
@Composable
fun MaterialTheme.getChessAssets() = LocalChessAssets.current
