/*
 * Fetches the gift list through the user repository, then switches to the main thread to publish
 * it into the shared SendGift state. The first gift becomes the selected one, and the whole list
 * is appended to the data source. Each outcome passes the result message to its own callback, and
 * a failure also shows a toast.
 */
package com.melsatix.common.ui.message.gift

import android.widget.Toast
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadGiftList(
    afterSuccess: (String) -> Unit,
    afterFailed: (String) -> Unit
) {
    val result = catch {
        InjectorFactory.provideUserRepository().getGift()
    }
    withContext(Dispatchers.Main) {
        if (result.getSuccess()) {
            // A null payload counts as an empty list, so nothing is selected, yet afterSuccess
            // still runs.
            val data = result.data ?: ArrayList()
            // 请求成功后，默认选中获取到列表中的第一个
            val giftID = data.firstOrNull()
            if (giftID != null) {
                SendGift.sendGiftID.value = giftID.id
                SendGift.giftSvgName = giftID.svgName
                SendGift.giftName = giftID.name
                giftID.checked = true
            }
            SendGift.dataSource.addAll(data)
            afterSuccess(result.msg)
        } else {
            Toast.makeText(MeetYouApplication.instance, result.msg, Toast.LENGTH_SHORT).show()
            afterFailed(result.msg)
        }
    }
}
