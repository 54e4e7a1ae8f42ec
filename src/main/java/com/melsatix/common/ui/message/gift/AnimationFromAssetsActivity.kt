/*
 * Plays an SVGA animation from the gift folder of the app's assets, started from the activity the
 * application holds as lastAty. start packs the animation name and a close-after-one-play flag
 * into the intent, and the activity reads them back as arguments when it builds its view in
 * onCreate. A tap always closes it, and the companion keeps call state shared across instances.
 */
package com.melsatix.common.ui.message.gift

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.opensource.svgaplayer.SVGAImageView
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.set
import solbevel.solution.util.getStatusBar

class AnimationFromAssetsActivity : AppCompatActivity() {


    companion object {
        var isCalling: Boolean = false
        var callingUserID: String = ""

        fun shouldShowGiftSituation(isCalling: Boolean, callingUserID: String) {
            AnimationFromAssetsActivity.isCalling = isCalling
            // The ID is cleared whenever isCalling is false, so no stale caller ID outlives a
            // call.
            AnimationFromAssetsActivity.callingUserID = if (!isCalling) "" else callingUserID
        }


        fun start(svgaName: String, closeAfterPlayOnce: Boolean = true) {
            // With no last activity held, nothing is started.
            MeetYouApplication.instance.lastAty?.let {
                val intent = Intent(it, AnimationFromAssetsActivity::class.java).apply {
                    set("svgaName", svgaName)
                    set("closeAfterPlayOnce", closeAfterPlayOnce)
                }
                it.startActivity(intent)
            }
        }
    }

    private val closeAfterPlayOnce by activityArgument<Boolean>()
    private val svgaName by activityArgument<String>()

    private fun doSvga() {


        setContentView(R.layout.layout_svga)
        val iv = findViewById<SVGAImageView>(R.id.iv)

        // A name of "rose" loads "gift/rose.svga", so callers pass names without the extension.
        iv.parserSource("gift/$svgaName.svga")

        iv.onClick {
            finish()
        }
        iv.setAfterAnimEnd {
            // When the flag is false, the activity stays open after the animation ends until it is
            // tapped.
            if (closeAfterPlayOnce)
                finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getStatusBar().insert2StatusBar(true)
        doSvga()
    }
}
