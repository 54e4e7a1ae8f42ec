/*
 * Refreshes the user info on first entry, then picks which dialog flow to run. If no user comes
 * back, it falls straight back to GlobalDialogViewModel.dealDialogs. Otherwise it caches the user
 * in CommonInfo and requests the goddess status. A status of 0 shows the become-lady layer when
 * shouldShowBecomeLady allows it, and every other outcome goes to dealDialogs on the main
 * dispatcher.
 */
package com.melsatix.common.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.firstEnter(
    aty: FragmentActivity, owner: LifecycleOwner,
    globalDialogViewModel: GlobalDialogViewModel
) {
    //即刻更新 userinfo
    val userInfoAsync = async { catch { InjectorFactory.provideApi().getUserInfo() } }
    // Runs as a child of the scope; failures are caught so the null-user fallback below applies.
    val awaite = userInfoAsync.await()
    // Only data is checked, so a response without data is treated as a failed call.
    val user = awaite.data
    if (user == null) { // 调用失败
        GlobalDialogViewModel.dealDialogs(aty, owner, globalDialogViewModel)
        return
    } else { // 调用成功
        // 更新本地缓存
        CommonInfo.updateUserInfo(user)
        // Set after updateUserInfo so that later reads of CommonInfo.userInfo see the fresh user.
        CommonInfo.userInfo = user
    }

    //获取女神状态
    val res = this.catch { InjectorFactory.provideApi().getGoddessStatus() }
    // The dialog choice runs on the main dispatcher, while the early fallback above runs on this
    // scope's own dispatcher.
    withContext(Dispatchers.Main) {
        if (res.getSuccess()) {
            val data = res.data
            if (data != null) {
                // shouldShowBecomeLady is only called when the status is 0; status 1, or status 0
                // with the check false, goes to dealDialogs.
                if (data.status == 0 && GlobalDialogViewModel.shouldShowBecomeLady()) {
                    GlobalDialogViewModel.showBecomeLady(aty) // 未认证女神 展示弹窗
                } else {
                    GlobalDialogViewModel.dealDialogs(aty, owner, globalDialogViewModel) // 走原弹窗逻辑
                }
            } else {
                GlobalDialogViewModel.dealDialogs(aty, owner, globalDialogViewModel) // 走原弹窗逻辑
            }
        } else {
            GlobalDialogViewModel.dealDialogs(aty, owner, globalDialogViewModel) // 走原弹窗逻辑
        }
    }
}
