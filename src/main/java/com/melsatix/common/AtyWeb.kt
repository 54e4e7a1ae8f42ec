package com.melsatix.common

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.melsatix.common.ui.base.BaseActivity
import org.jetbrains.anko.startActivity

/**
 * Shows one web page with a progress bar. Both extras, "url" and "name", are put in by start.
 */
class AtyWeb : BaseActivity() {

    companion object {
        /**
         * Opened from the activity in front; with none tracked the call is dropped.
         */
        fun start(title: String, url: String) {
            MeetYouApplication.instance.lastAty?.startActivity<AtyWeb>("name" to title, "url" to url)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    /**
     * Expects a ProgressBar and a WebView in activity_web; findViewById fails here if either id is
     * missing.
     */
    override fun init() {
        val wbView = findViewById<WebView>(R.id.wbView)
        val pb = findViewById<ProgressBar>(R.id.pbProgress)
        val url = intent.getStringExtra("url")
        // The page starts loading before either client is set, so a very fast load could report
        // progress or finish before these callbacks exist.
        wbView.loadUrl(url)
        wbView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The bar is hidden only once the page finishes and is never shown again by this
                // code.
                pb.visibility = View.GONE
            }
        }
        wbView.webChromeClient = object : WebChromeClient() {
            // newProgress runs 0 to 100, which matches a ProgressBar's default max of 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                pb.progress = newProgress
            }
        }

    }

    override fun activityTitle(): String {
        // With no "name" extra the title falls back to the fixed default text.
        return intent.getStringExtra("name") ?: "旅尤"
    }

}
