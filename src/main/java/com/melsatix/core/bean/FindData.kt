/*
 * Bundles a list of banner items with a list of filter items.
 */
package com.melsatix.core.bean

data class FindData(
    val banner: List<BannerItem>,
    val list: List<FindFilterItem>
)
