/*
 * Builds the content for one page of the gift pager, showing up to eight gifts from
 * SendGift.dataSource in two rows of four. Each page takes its slice of the shared list and logs
 * it. Short rows are padded with blank items so every row has four slots.
 */
package com.melsatix.common.ui.message.gift

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melsatix.common.utilities.toJson

import io.solbevel.compose.custom.page.PagerScope

import solbevel.solution.util.LogCat

/**
 * Each page holds eight items. Only the last page uses leftItem, and only when it is positive. For
 * example, with 19 gifts, pageCount 3 and leftItem 3, page 2 covers indices 16 to 19. The range
 * must fall within dataSource.
 */
fun giftPage(pageCount: Int, leftItem: Int): @Composable (PagerScope.(Int) -> Unit) = { page ->

    val start = page * 8
    val end = start + if (page + 1 != pageCount || leftItem <= 0) 8 else leftItem

    val pageListSource = SendGift.dataSource.subList(start, end)
    LogCat.d(
        "dataList:${SendGift.dataSource.size},leftItem:$leftItem,pageCount:$pageCount,page:$page,start:$start,end:$end,pageListSize:${pageListSource.size},pageListLast:${
            pageListSource.lastOrNull()?.toJson()
        }",
        "giftUI"
    )

    Column(
        modifier = Modifier.padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first row takes items 0 to 3 of the page, or all of them when there are fewer than
        // four.
        val rs1 =
            if (pageListSource.size >= 4) pageListSource.subList(0, 4).toMutableList() else pageListSource.toMutableList()
        dealDiff(rs1)
        // Both rows have weight 1, so they split the column height equally.
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = {
                rs1.forEach {
                    SendGift.GiftItemLayout(it)
                }
            }
        )

        Spacer(
            modifier = Modifier.height(15.dp)
        )

        // The second row takes items from index 4 on. It is empty when the page has four or fewer
        // items, and dealDiff then fills it with four blanks.
        val rs2 =
            if (pageListSource.size > 4) pageListSource.subList(
                4,
                pageListSource.lastIndex + 1
            ).toMutableList() else mutableListOf()
        dealDiff(rs2)
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = {
                rs2.forEach {
                    SendGift.GiftItemLayout(it)
                }
            }
        )
    }

}

/**
 * 当分组后一组不足4个时，填充空项
 */
private fun dealDiff(list: MutableList<SendGift.GiftListBeanItem>) {
    val size = 4 - list.size
    // A single blank instance fills every padding slot. Nothing is added when the list already
    // holds four or more items.
    val g = SendGift.GiftListBeanItem()
    if (size > 0) for (i in 0 until size) {
        list.add(g)
    }
}
