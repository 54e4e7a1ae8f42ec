/*
 * Flips between the two sides of a card by rotating each face around the X axis and fading it,
 * driven by one transition shared by both faces. Each recomposition points the transition state at
 * the requested side, and a change of side (or first use) rebuilds a state list with one animated
 * face per side. Once the transition settles, every face but the target is dropped, so only one
 * side stays composed. The faces are stacked in a Box and keyed by side.
 */
package io.solbevel.compose.custom

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Any side other than Front maps to Front.
 */
fun FlipperLayoutSide.flip(): FlipperLayoutSide {
    return if (this == FlipperLayoutSide.Front) FlipperLayoutSide.Back else FlipperLayoutSide.Front
}

@Composable
fun FlipperLayout(
    flipperSide: FlipperLayoutSide,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    content: @Composable (FlipperLayoutSide) -> Unit,
) {
    //防止需要复用
    var sequenceList = remember { mutableStateListOf<AnimationItem>() }
    // 记录当前旋转的状态机，MutableTransitionState备份初始状态
    val transitionState = remember { MutableTransitionState(flipperSide) }
    // 检测切换的项是否有变化，可以反复快速触发切换，可能有问题
    val isFlipChanged = flipperSide != transitionState.targetState
    // Assigned only after the comparison above, so isFlipChanged still sees the previous target;
    // the transition then animates from currentState toward this value.
    transitionState.targetState = flipperSide
    // 创建transition animation(关联state machine 并且收集transition的信息)
    val transition = updateTransition(transitionState, "")

    // 状态有变化列表更新（初始化需要更新一次）
    if (isFlipChanged || sequenceList.isEmpty()) {
        // Both faces are rebuilt so the side that is leaving can animate out alongside the one
        // coming in.
        sequenceList.clear()
        FlipperLayoutSide.values().forEach { side ->
            sequenceList.add(
                AnimationItem(side) {
                    // 只变化rotation x（角度，正负180）和alpha（透明度）属性
                    val animatedRotation by transition.animateFloat(
                        transitionSpec = { animationSpec },
                        label = ""
                    ) { targetSide ->
                        when (side) {
                            // alpha 0 -> 1, rotationX: 180 -> 0
                            FlipperLayoutSide.Front -> if (targetSide == side) 0f else 180f
                            // alpha 0 -> 1, rotationX: -180 -> 0
                            FlipperLayoutSide.Back -> if (targetSide == side) 0f else -180f
                        }
                    }

                    // The target face fades from 0 to 1 while the other fades from 1 to 0, hiding
                    // whichever face is turned away.
                    val animatedAlpha by transition.animateFloat(
                        transitionSpec = { animationSpec },
                        label = ""
                    ) { targetSide ->
                        if (targetSide == side) 1f else 0f
                    }

                    Box(modifier = Modifier.graphicsLayer {
                        this.rotationX = animatedRotation
                        this.alpha = animatedAlpha
                    }) {
                        content(side)
                    }
                }
            )
        }
    } else if (transitionState.currentState == transitionState.targetState) {
        // Runs only after the animation settles.
        sequenceList.removeAll { it.side != transitionState.targetState }
    }


    Box(modifier, contentAlignment = Alignment.TopStart) {
        sequenceList.forEach {
            // Keying by side keeps each face's composition attached to its side when the other
            // item is removed.
            key(it.side) {
                it.content()
            }
        }
    }
}
