/*
 * Groups a banner list with a list of filter items in one payload.
 */
package com.melsatix.common.bean

data class FindData(
    val banner: List<BannerItem>,
    val list: List<FindFilterItem>
)
