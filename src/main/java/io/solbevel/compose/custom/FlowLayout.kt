/*
 * Arranges children left to right and wraps to a new line when the next child would pass the
 * available width. The measure pass groups placeables into lines and records each line's tallest
 * child. The layout pass then places the lines top to bottom, aligning each child vertically
 * inside its line by gravity. The reported width is always constraints.maxWidth, and the height is
 * the sum of the line heights plus lineSpacing between lines.
 */
package io.solbevel.compose.custom

import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

@Composable
fun ComposeFlowLayout(
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    lineSpacing: Dp = 0.dp,
    gravity: Int = Gravity.TOP,
    content: @Composable () -> Unit
) {

    val compositeMeasurePolicy = object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            val maxWidth = constraints.maxWidth //流式布局可用宽度
            var width = 0 //每行的宽度
            var height = 0 //每行的高度

            val mAllPlaceable: ArrayList<List<Placeable>> = ArrayList() //每行的placeable
            val mLineHeight: ArrayList<Int> = ArrayList() //每行的高度

            var usedHeight = 0 // 已用高对

            var mPlaceable: MutableList<Placeable> = ArrayList() //每行的placeable

            measurables.forEachIndexed { index, measurable ->

                //子view
                //子view测量
                val placeable = measurable.measure(constraints)
                val eachWidth = placeable.width
                val eachHeight = placeable.height

                //判断是否要换行
                if (width + eachWidth > maxWidth) {

                    //换行
                    mLineHeight.add(height) //每行高度存储
                    mAllPlaceable.add(mPlaceable) //每行placeable 存储

                    mPlaceable = mutableListOf() //下一行新列表
                    mPlaceable.add(placeable) // 加入当前这个view

                    // Closes the finished line: its height plus one lineSpacing gap is added
                    // before the new line starts.
                    usedHeight += height + lineSpacing.toPx().toInt()

                    height = eachHeight

                    width = eachWidth //下一行宽度赋值

                } else {
                    //同一行
                    width += eachWidth + if (index == 0) 0 else itemSpacing.toPx().toInt()

                    height = max(height, eachHeight)
                    mPlaceable.add(placeable)
                }

                //最后一行存储
                if (index == measurables.size - 1) {
                    usedHeight += height
                    mLineHeight.add(height)
                    mAllPlaceable.add(mPlaceable)
                }

            }

            return layout(maxWidth, usedHeight) {
                var y = 0
                mAllPlaceable.forEachIndexed { index, list ->
                    val eachHeight = mLineHeight[index]
                    var x = 0

                    list.forEach {
                        it.placeRelative(
                            x,
                            getItemTop(gravity, eachHeight, y, it.height)
                        )
                        x += it.width + itemSpacing.toPx().toInt()

                    }
                    // Advances y by the same line height plus lineSpacing used for usedHeight, so
                    // the placement matches the measured height.
                    y += eachHeight + lineSpacing.toPx().toInt()

                }
            }
        }

    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = compositeMeasurePolicy
    )
}

// 按gravity计算子view在行内的顶部位置
private fun getItemTop(gravity: Int, height: Int, top: Int, itemHeight: Int) = when (gravity) {
    Gravity.CENTER -> top + (height - itemHeight) / 2
    Gravity.BOTTOM -> top + height - itemHeight
    else -> top
}
