/*
 * Holds the main screen's state: the selected tab, the user's profile and pending app-update data.
 * getInfo loads the profile, posts it to userInfo and copies it into CommonInfo. appUpdate
 * publishes to updateInfo only when the server offers a newer build that has a download path.
 * downloadApk then fetches that build, saves it in the app's files directory and opens the
 * installer only if it passes a package-name and signature check. Any failure on the download path
 * shows the same toast.
 */
package com.melsatix.core.viewmodel

import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.UpdateItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.db.User
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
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

    private val tabIndex = MutableLiveData(0)
    fun getTabIndex() = tabIndex

    fun onTabChange(index: Int) {
        // Sets the value only when the index changes, so observers are not notified again for the
        // tab already shown. For example, a current value of 2 and an index of 2 leaves it
        // unchanged.
        if (tabIndex.value == null || tabIndex.value!! != index) {
            tabIndex.value = index
        }
    }

    var isRegister = false
    var updateInfo = MutableLiveData<UpdateItem>()

    val newMessage = userRepository.queryNewMessageCount()
    var downloadUrl  = ""

    var lastTabPos = 0

    var location: AMapLocation? = null

    val requestMoney = MutableLiveData<Boolean>()
    val showDialog = MutableLiveData(false)

    private val userInfo = MutableLiveData<User>()
    fun getUserInfo() = userInfo

    fun getInfo() {
        viewModelScope.launch {
            // When getSuccess is false, nothing is posted and userInfo keeps its previous value.
            val rep = catch { userRepository.getUserInfo() }
            if(rep.getSuccess()) {
                userInfo.postValue(rep.data)
                // Any exception here, including the one from null data, is printed and ignored, so
                // the value already posted stays in place.
                try {
                    CommonInfo.updateUserInfo(rep.data!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun appUpdate() {
        viewModelScope.launch {
            val rep = catch { commonRepository.appUpdate() }
            if(rep.getSuccess()) {
                if(rep.data == null) return@launch
                // The server already reports the installed version
                if(rep.data!!.version == AppUtils.getAppVersionName() || rep.data!!.version == AppUtils.getAppVersionName().replace(".", "") || rep.data!!.versionCode <= AppUtils.getAppVersionCode()) {
                    return@launch
                }
                if(rep.data!!.path.isNullOrBlank()) {
                    return@launch
                }
                // Assigned directly rather than posted, because viewModelScope's launch runs on
                // the main dispatcher.
                updateInfo.value = rep.data!!
            }
        }
    }

    fun downloadApk(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            commonRepository.downloadUrl(url).enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        // Writing the file is blocking work, so it runs on IO. The installer and
                        // the toast switch back to Main.
                        viewModelScope.launch(Dispatchers.IO) {
                            val newVersionApk = MeetYouApplication.getInstance()
                                .getFilesDir()
                                .getAbsolutePath() + File.separator + "new.apk"
                            // Installs only when the body was written and the signature check
                            // passes. Otherwise it shows the failure toast.
                            if (SupportUtil.responseToApkFile(newVersionApk, response.body())
                                && isSignedLikeThisApp(newVersionApk)) {
                                withContext(Dispatchers.Main) {
                                    AppUtils.installApp(newVersionApk)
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

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    toast("更新apk失败")
                    t.printStackTrace()
                }
            })
        }
    }

    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(apkPath: String): Boolean {
        return try {
            val context = MeetYouApplication.getInstance()
            val pm = context.packageManager
            // Returns false when the file cannot be parsed as a package.
            val archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES) ?: return false
            // An APK for a different package is rejected even if its signatures match.
            if (archive.packageName != context.packageName) return false
            val installed = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures ?: return false
            val installedSigs = installed.signatures ?: return false
            // Compares the signatures as sets, so their order does not matter. An archive with no
            // signatures is rejected, and any exception above yields false.
            archiveSigs.isNotEmpty() && archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
