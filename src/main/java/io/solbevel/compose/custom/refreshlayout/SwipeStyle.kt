package io.solbevel.compose.custom.refreshlayout

enum class SwipeStyle {
    Translate,//内容滚动
    FixedBehind,//内容不动，indicator在内容下面
    FixedFront,//内容不动，indicator在内容上面
    /**
     * Indicator moves with the content.
     */
    FixedContent//内容不动，indicator跟随内容滚动
}
