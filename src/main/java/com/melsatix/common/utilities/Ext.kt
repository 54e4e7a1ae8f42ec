package com.melsatix.common.utilities

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.ResponseCode
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.roundToInt

val gson: Gson by lazy {
    Gson()
}

fun FragmentActivity.changeAppIcon() {
    // Disabling one launcher alias and enabling the other swaps the icon; DONT_KILL_APP keeps the
    // running process alive.
    packageManager.setComponentEnabledSetting(
        ComponentName(
            this,
            this.application.packageName + ".SplashActivityWithLogic"
        ),
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )

    packageManager.setComponentEnabledSetting(
        ComponentName(
            this,
            this.application.packageName + ".changeAfter"
        ),
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
}

fun String?.getNick(length: Int = 5): String {
    return getMaxLength(length)
}

@JvmName("getNickOf")
fun getNick(string: String?, length: Int = 5): String {
    return string.getNick(length)
}

fun String?.getMaxLength(length: Int = 5): String {
    val string = (this ?: "")
    // Text no longer than the limit is returned as is; otherwise "abc123" with length 3 becomes
    // "abc...". Null becomes an empty string.
    return if (length >= string.length) {
        string
    } else {
        string.substring(0, length) + "..."
    }
}

@JvmName("getMaxLengthOf")
fun getMaxLength(text: String?, length: Int = 5): String {
    return text.getMaxLength(length)
}

fun String.isURL():Boolean{
    return this.contains("http://") || this.contains("https://")
}

fun Double.moneyTrans(): String {
    // Rounds to two decimals first, then prints whole values without a fraction: 12.0 gives "12",
    // 12.345 gives "12.35", 3.1 gives "3.1".
    val value = "%.2f".format(Locale.US, this).toDouble()
    val value2 = value.roundToInt() - value
    return if (value2 == 0.0) {
        (value.toLong()).toString()
    } else {
        value.toString()
    }
}

/**
 * On input that does not parse as a number the original string is returned unchanged and the
 * exception is only printed.
 */
fun String.moneyTrans(): String {
    var span = this
    try {
        val spanFloat = span.toDouble()
        span = spanFloat.moneyTrans()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return span
}

@JvmName("moneyTransOf")
fun moneyTrans(value: Double): String {
    return value.moneyTrans()
}

@JvmName("moneyTransOf")
fun moneyTrans(value: String): String {
    return value.moneyTrans()
}


inline fun <reified P> String.toPOJO(): P {
    return gson.fromJson(this, P::class.java)
}

fun Any.toJson(): String {
    return gson.toJson(this)
}

@JvmName("toJsonOf")
fun toJson(any: Any?): String {
    return gson.toJson(any)
}

inline fun <reified T> String?.fromJson(): T {
    return gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
}

fun RecyclerView.findCenterPosition(
    layoutManager: RecyclerView.LayoutManager,
    helper: OrientationHelper
): Int {
    //             获取当前可视范围内的个数
    val childCount = layoutManager.childCount;
    // No attached children means nothing to measure, so no position.
    if (childCount == 0) {
        return RecyclerView.NO_POSITION;
    }

    var closestChild: View? = null;

    var closest = Int.MAX_VALUE;
    //获取RecyclerView的中间的位置
    val center = helper.startAfterPadding + helper.totalSpace / 2

    //遍历获取与当前点最接近的Item
    for (i in 0 until childCount) {
        val child = layoutManager.getChildAt(i);
        //获取Item的中间位置
        //helper.getDecoratedStart是获取Item左边的距离(相对于RecyclerView)
        // helper.getDecoratedMeasurement是获取Item的宽度
        val childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
        val absDistance = Math.abs(childCenter - center);

        // Strict comparison keeps the earlier child when two are equally close to the center.
        if (absDistance < closest) {
            closest = absDistance;
            closestChild = child;
        }
    }

    return if (closestChild != null) {
        layoutManager.getPosition(closestChild);
    } else {
        RecyclerView.NO_POSITION
    }
}


suspend inline fun <R : BaseResponse<*>> ViewModel.catch(crossinline block: suspend () -> R): R {
    // Any exception from the job becomes a response with errCode 21 instead of propagating, so
    // callers must check errCode.
    return withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse<Any>().apply {
                errCode = ResponseCode.NET_CANCEL
                msg = "请求出错"
                Log.e("请求出错", "请求取消")
            } as R
        }
    }
}

suspend inline fun <R : BaseResponse<*>> CoroutineScope?.catch(crossinline block: suspend () -> R): R {
    return withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResponse<Any>().apply {
                errCode = ResponseCode.NET_CANCEL
                msg = "请求出错"
                Log.e("请求出错", "请求取消")
            } as R
        }
    }
}

suspend inline fun <R : BaseResponse<*>> safeCall(crossinline block: suspend () -> R): R {
    return null.catch(block)
}

inline fun View.setStopFastClickListener(crossinline l: (v: View) -> Unit) {
    setOnClickListener {
        // Clicks inside the SupportUtil.isFastClick window are dropped.
        if (!SupportUtil.isFastClick()) {
            l(this)
        }
    }
}

@JvmName("setStopFastClickListenerOf")
inline fun setStopFastClickListener(view: View, crossinline l: (v: View) -> Unit) {
    view.setStopFastClickListener(l)
}

fun View.show(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Restarts the app from its launcher activity in a new task; with isKillProcess the old process
 * is killed afterwards.
 */
fun relaunchApp(context: Context, isKillProcess: Boolean) {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)
    if (isKillProcess) Process.killProcess(Process.myPid())
}

fun relaunchApp(isKillProcess: Boolean) {
    relaunchApp(MeetYouApplication.instance, isKillProcess)
}

fun FragmentActivity.getCameraPermission(onGranted: () -> Unit, onDenied: () -> Unit = {}) {
    PermissionX.init(this)
        .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .request { allGranted, _, _ -> if (allGranted) onGranted() else onDenied() }
}

fun FragmentActivity.getFilePermission(onGranted: () -> Unit, onDenied: () -> Unit = {}) {
    PermissionX.init(this)
        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        .request { allGranted, _, _ -> if (allGranted) onGranted() else onDenied() }
}


/**
 * 解决 viewPager2 切换动画
 */
fun ViewPager2.clearAnim() {
    // Zero durations stop item animations from playing when ViewPager2 switches pages.
    recycleView().itemAnimator?.apply {
        removeDuration = 0
        changeDuration = 0
        addDuration = 0
    }

}

/**
 * 获取 viewPager 的 RecyclerView
 */
fun ViewPager2.recycleView(): RecyclerView {
    // ViewPager2 exposes no public getter for its inner RecyclerView, so the private field is read
    // by reflection; renaming or removing the field makes this throw.
    val field = this.javaClass.getDeclaredField("mRecyclerView")
    field.isAccessible = true
    return field.get(this) as RecyclerView

}
