/*
 * Sets up the shared toolbar of the picker screens. BaseMediaPickActivity's onCreate lets the
 * parent chain run first, which sets the content view unless useBinding is on. It then optionally
 * colours the status bar and passes its overridable settings to configToolBar, with a back action
 * that finishes the activity. configToolBar finds the layout's R.id.toolbar and, for each child
 * view it finds, either sets content and a click handler or hides the view. An image resource of
 * -1 or a blank string means hidden, and any child view that is absent is skipped.
 */
package com.melsatix.common.ui.mediaPicker

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.melsatix.common.R
import com.melsatix.common.utilities.StatusBarUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.show

import solbevel.solution.delegate.findRootView

/**
 * Base of the picker screens: after the content view is set, colours the status bar (when asked)
 * and fills the layout's toolbar through configToolBar with the title and a back button that
 * finishes the screen.
 */
abstract class BaseMediaPickActivity : BaseRootActivityLast() {

    /**
     * When overridden to true, onCreate tints the status bar with the c1a1a1a colour resource; the
     * default leaves the status bar untouched.
     */
    open fun getNeedSetStatusBarByBase(): Boolean = false

    /**
     * True: black title and back icon (for a light toolbar); false: white ones.
     */
    open fun getBlackToolBar(): Boolean = false

    /**
     * False hides the back icon; the back text is driven only by leftStr, which this class never
     * passes.
     */
    open fun getShowLeft(): Boolean = true

    open fun getTitleStr(): String = ""

    @get:DrawableRes
    val leftRes: Int
        get() = if (getBlackToolBar()) R.drawable.btn_toolbar_back_black else R.drawable.btn_back_white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getNeedSetStatusBarByBase()) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.c1a1a1a))
        }
        // This runs after super.onCreate, so the toolbar can be found only if a layout containing
        // it has already been set.
        configToolBar(
            findRootView(),
            getTitleStr(),
            if (getBlackToolBar()) Color.BLACK else Color.WHITE,
            getShowLeft(),
            leftRes,
            leftClick = { finish() }
        )
    }
}

/**
 * tool bar配置方法：
 * 1、标题
 * 2、左侧返回按钮
 * 3、左侧最右侧文字
 * 4、右侧最左侧按钮
 * 5、右侧右侧按钮
 * 6、右侧最右侧文字
 */
fun configToolBar(
    rootView: View,
    titleStr: String,
    titleStrColor: Int,

    showLeft: Boolean,
    @DrawableRes leftRes: Int,

    leftStr: String = "",
    leftStrColor: Int? = null,
    leftClick: () -> Unit,
    rightRes: Int = -1,
    rightLeftRes: Int = -1,
    rightStr: String = "",
    rightStrColor: Int? = null,
    rightClick: () -> Unit = {}
): ConstraintLayout? {

    val toolBarRootv = rootView.findViewById<ConstraintLayout>(R.id.toolbar)
    toolBarRootv?.findViewById<TextView>(R.id.tv_title_toolbar)?.run {
        setTextColor(titleStrColor)
        text = titleStr
    }
    toolBarRootv?.findViewById<ImageView>(R.id.iv_left_toolbar)?.run {
        if (showLeft) {
            setImageResource(leftRes)
            setStopFastClickListener {
                leftClick()
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    // This icon gets no click listener, and it is shown only when rightLeftRes is not -1.
    toolBarRootv?.findViewById<ImageView>(R.id.iv_right_to_left_tv)?.run {
        if (rightLeftRes != -1) {
            setImageResource(rightLeftRes)

        }
        show(rightLeftRes != -1)
    }
    // The left text reuses leftClick, so it acts like the back icon; its colour falls back to
    // titleStrColor when leftStrColor is null.
    toolBarRootv?.findViewById<TextView>(R.id.tv_left_toolbar)?.run {
        if (leftStr.isNotBlank()) {
            setTextColor(leftStrColor ?: titleStrColor)
            text = leftStr
            setStopFastClickListener {
                leftClick()
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    toolBarRootv?.findViewById<ImageView>(R.id.iv_right_toolbar)?.run {
        if (rightRes != -1) {
            setImageResource(rightRes)
            setStopFastClickListener {
                rightClick()
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    // Shares rightClick with the right icon. Example: rightStr = "Done", rightStrColor = null and
    // titleStrColor = Color.WHITE give white "Done" text that calls rightClick, while rightRes
    // left at -1 keeps the right icon gone.
    toolBarRootv?.findViewById<TextView>(R.id.tv_right_toolbar)?.run {
        if (rightStr.isNotBlank()) {
            setTextColor(rightStrColor ?: titleStrColor)
            text = rightStr
            setStopFastClickListener {
                rightClick()
            }
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
    // Null when the root has no R.id.toolbar, in which case none of the steps above changed
    // anything.
    return toolBarRootv
}
