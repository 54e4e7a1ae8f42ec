package com.melsatix.common

import android.webkit.WebView
import android.webkit.WebViewClient
import com.melsatix.common.ui.base.BaseActivity
import org.jetbrains.anko.startActivity

/**
 * 网页: 协议页和聊天中的链接, 标题显示在工具栏
 */
class AtyWeb : BaseActivity() {

    companion object {
        /**
         * Opened from the activity in front; with none tracked the call is dropped.
         */
        fun start(title: String, url: String) {
            MeetYouApplication.instance.lastAty?.startActivity<AtyWeb>("title" to title, "url" to url)
        }
    }

    override fun activityTitle(): String = intent.getStringExtra("title") ?: ""

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun init() {
        findViewById<WebView>(R.id.webView).apply {
            // Links open in this page instead of an outside browser.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
