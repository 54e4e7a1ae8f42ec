package com.melsatix.common.utilities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Process
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.net.BaseResponse
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.math.roundToInt

val gson: Gson by lazy {
    Gson()
}

fun String?.getNick(length: Int = 5): String {
    return getMaxLength(this, length)
}

@JvmName("getNickOf")
fun getNick(string: String?, length: Int = 5): String = string.getNick(length)

fun getMaxLength(text: String?, length: Int = 5): String {
    val string = (text ?: "")
    // Text no longer than the limit is returned as is; otherwise "abc123" with length 3 becomes
    // "abc...". Null becomes an empty string.
    return if (length >= string.length) {
        string
    } else {
        string.substring(0, length) + "..."
    }
}

fun Number.moneyTrans(): String {
    // Rounds to two decimals first, then prints whole values without a fraction: 12.0 gives "12",
    // 12.345 gives "12.35", 3.1 gives "3.1".
    val value = "%.2f".format(Locale.US, this.toDouble()).toDouble()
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
fun moneyTrans(value: Number): String = value.moneyTrans()

@JvmName("moneyTransOf")
fun moneyTrans(value: String): String = value.moneyTrans()

fun Any.toJson(): String {
    return gson.toJson(this)
}

@JvmName("toJsonOf")
fun toJson(any: Any?): String = gson.toJson(any)

inline fun <reified T> String?.fromJson(): T = gson.fromJson<T>(this, object : TypeToken<T>() {}.type)

/**
 * Any exception from the job becomes a response with errCode 21 instead of propagating, so
 * callers must check errCode.
 */
suspend inline fun <R : BaseResponse<*>> safeCall(crossinline block: suspend () -> R): R {
    return withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            @Suppress("UNCHECKED_CAST")
            BaseResponse<Any>().apply {
                errCode = 21
                msg = "请求出错"
                Log.e("请求出错", "请求取消")
            } as R
        }
    }
}

suspend inline fun <R : BaseResponse<*>> ViewModel.catch(crossinline block: suspend () -> R): R = safeCall(block)

suspend inline fun <R : BaseResponse<*>> CoroutineScope?.catch(crossinline block: suspend () -> R): R = safeCall(block)

suspend inline fun <R : BaseResponse<*>> CoroutineScope?.catch__2(crossinline block: suspend () -> R): R = safeCall(block)

@JvmName("catch__2Of")
suspend inline fun <R : BaseResponse<*>> catch__2(scope: CoroutineScope?, crossinline block: suspend () -> R): R =
    scope.catch__2(block)

inline fun View.setStopFastClickListener(crossinline l: (v: View) -> Unit) {
    setOnClickListener {
        // Clicks inside the SupportUtil.isFastClick window are dropped.
        if (!SupportUtil.isFastClick()) {
            l(this)
        }
    }
}

@JvmName("setStopFastClickListenerOf")
inline fun setStopFastClickListener(view: View, crossinline l: (v: View) -> Unit) = view.setStopFastClickListener(l)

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

fun relaunchApp(isKillProcess: Boolean) = relaunchApp(MeetYouApplication.instance, isKillProcess)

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
