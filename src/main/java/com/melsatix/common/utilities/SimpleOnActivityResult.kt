package com.melsatix.common.utilities

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * 不重写 onActivityResult 而用回调拿到页面结果: 每次启动注册一次, 返回后注销
 */
class SimpleOnActivityResult private constructor(private val aty: FragmentActivity) {

    fun startForResult(clazz: Class<*>, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        startForResult(Intent(aty, clazz), callback)
    }

    fun startForResult(intent: Intent, callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        val requestCode = nextCode.incrementAndGet()
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = aty.activityResultRegistry.register(
            "simple_for_result_$requestCode",
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback(requestCode, result.resultCode, result.data)
        }
        launcher.launch(intent)
    }

    companion object {
        private val nextCode = AtomicInteger()

        fun simpleForResult(aty: FragmentActivity) = SimpleOnActivityResult(aty)
    }
}
