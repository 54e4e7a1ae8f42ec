/*
 * Fills a lazy list with one viewer thumbnail per SeeItem in data, and each thumbnail opens the
 * viewer through the fragment.
 */
package com.melsatix.common.ui.user.fragment

import androidx.compose.foundation.lazy.LazyListScope
import com.melsatix.common.bean.SeeItem

internal class ViewerItemsBuilder(
    private val data: List<SeeItem>,
    private val fragment: UserInfoAndDynamicFragment
) : Function1<LazyListScope, Unit> {

    /**
     * No key is supplied, so items are tracked by position. data serves as both the displayed list
     * and the viewer's list.
     */
    override fun invoke(scope: LazyListScope) {
        scope.items(
            data.size,
            itemContent = { index ->
                ViewerItemContent(
                    data,
                    index,
                    fragment = fragment,
                    data = data
                )
            }
        )
    }
}
