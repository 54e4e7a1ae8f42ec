/*
 * Holds the main screen's state and runs its background jobs on the view model's coroutine scope.
 * Tab selection goes through onTabChange into tabIndex. getInfo fetches the current user and
 * publishes it to userInfo and CommonInfo. appUpdate compares the server's latest release with a
 * fixed installed version and publishes only a newer one to updateInfo. downloadApk fetches a
 * given URL, writes the body to a file in app storage and hands that file to the installer,
 * showing a toast on failure.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.UpdateItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.User
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository
) : BaseAndroidViewModel() {

    var isRegister = false

    var lastTabPos = 0

    var location: AMapLocation? = null

    val tabIndex = MutableLiveData<Int>(0)

    /**
     * 版本更新接口
     */
    var updateInfo = MutableLiveData<UpdateItem>()

    /**
     * 新消息数量
     */
    val newMessage = userRepository.queryNewMessageCount()

    var downloadUrl: String = ""

    val requestMoney = MutableLiveData<Boolean>()

    val showDialog = MutableLiveData<Boolean>(false)

    val userInfo = MutableLiveData<User>()

    /**
     * Writes tabIndex only when the index changes, so observers are not notified again for the
     * same tab: with tabIndex at 2, onTabChange(2) does nothing and onTabChange(3) sets 3. The
     * last assignment runs only while the value is null.
     */
    fun onTabChange(index: Int) {
        tabIndex.value?.let {
            if (it != index) {
                tabIndex.value = index
            }
            return
        }

        tabIndex.value = index
    }

    /**
     * 获取当前用户信息
     */
    fun getInfo() {
        viewModelScope.launch {
            val response = catch {
                userRepository.getUserInfo()
            }
            // On an unsuccessful response nothing is published, and userInfo keeps its last value.
            if (response.getSuccess()) {
                userInfo.postValue(response.data)
                // userInfo is posted before CommonInfo is updated, so an exception from the update
                // is only printed and does not withdraw the posted value.
                try {
                    CommonInfo.updateUserInfo(response.data!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 检测应用是否更新
     */
    fun appUpdate() {
        viewModelScope.launch {
            val response = catch {
                commonRepository.appUpdate()
            }
            if (response.getSuccess() && response.data != null) {
                // 用户在安装包中的版本
                val userApkVS = "3.9.1"
                // The installed version is checked in three forms: a server reply with version
                // "3.9.1", version "391" or versionCode 391 counts as already installed, and the
                // coroutine ends with no prompt.
                val userApkVCS = "3.9.1".replace(".", "")
                val userApkVC = 391

                // 获取最新版本apk
                val latestVS = response.data!!.version
                val latestVC = response.data!!.versionCode
                // 已是当前安装的版本则不提示更新
                if (latestVS == userApkVS || latestVS == userApkVCS || latestVC == userApkVC) {
                    return@launch
                }
                // A null or blank download path also ends the coroutine without publishing, so
                // updateInfo only carries a release that has a usable path.
                response.data!!.path?.takeIf { it.isBlank().not() } ?: return@launch
                // Direct value assignment works here because viewModelScope launches on the main
                // dispatcher by default.
                updateInfo.value = response.data!!
            }
        }
    }

    /**
     * 下载apk
     */
    fun downloadApk(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.downloadUrl(url).enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    toast("更新apk失败")
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // 下载后自动更新apk
                        viewModelScope.launch(Dispatchers.IO) {
                            // Every download targets the same new.apk under the app's files
                            // directory, so a later download replaces the earlier file.
                            val apkFile =
                                MeetYouApplication.instance.filesDir.absolutePath + File.separator + "new.apk"
                            val apkFilePath = apkFile
                            val saveSuccess =
                                SupportUtil.responseToApkFile(apkFilePath, response.body())
                            if (saveSuccess) {
                                withContext(Dispatchers.Main) {
                                    AppUtils.installApp(apkFilePath)
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    toast("更新apk失败")
                                }
                            }
                        }
                    } else {
                        toast("更新apk失败")
                    }
                }
            })
        }
    }
}
