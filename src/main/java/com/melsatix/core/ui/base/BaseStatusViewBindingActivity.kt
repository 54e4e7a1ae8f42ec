/*
 * Builds an activity on a fixed base layout holding a StatusView and an optional toolbar. It
 * starts the view model's network load at once and defers inflating the real content until the
 * load reports state 6. From then on the StatusView shows whatever uiState emits; error clicks
 * retry through netLoad, and content display marks the view model finished. binding stays
 * uninitialised until that inflation, which isBind lets subclasses check.
 */
package com.melsatix.core.ui.base

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melsatix.core.R
import com.melsatix.core.ui.view.StatusView
import com.melsatix.core.utilities.StatusBarUtil

abstract class BaseStatusViewBindingActivity<T : ViewDataBinding> : BaseActivity() {

    open val baseLayoutId: Int = R.layout.base_layout

    /**
     * 是否包含 toolbar
     */
    open val includeToolBar: Boolean = true
    open val isUseDefStatusBarColor: Boolean = true
    private lateinit var viewModel: BaseLoadingViewModel
    lateinit var statusView: StatusView
        protected set
    lateinit var binding: T
        protected set

    abstract fun onLoad(): BaseLoadingViewModel
    abstract fun onBindAfter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isUseDefStatusBarColor) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.c1a1a1a))
        }

        // The base layout is set here instead of layoutId, which is why autoSetContentByLayoutId
        // returns false.
        setContentView(baseLayoutId)

        if (includeToolBar) {
            setToolBar()
        }

        statusView = findViewById<StatusView>(R.id.svStatus).apply {
            setOnStateChangeListener(object : StatusView.OnStateChangeListener {

                override fun onErrorClick() {
                    // 错误页面网络重新加载
                    viewModel.netLoad()
                    this@BaseStatusViewBindingActivity.onErrorPageClick()
                }

                override fun onContentShow() {
                    this@BaseStatusViewBindingActivity.viewModel.isFinish = true
                }
            })
        }

        viewModel = onLoad()

        // Loading starts before the content layout exists, so onLoad must not touch binding.
        viewModel.netLoad()

        viewModel.uiState.observe(this) { state ->
            // inflate the content layout once the first load has finished (state 6)
            state?.let {
                // Inflation happens only while isFinish is false; after onContentShow sets it,
                // later state 6 values just update the StatusView without rebuilding the binding.
                if (!viewModel.isFinish() && 6 == it) {
                    binding = DataBindingUtil.inflate<T>(layoutInflater, layoutId, null, false)!!
                    binding.lifecycleOwner = this@BaseStatusViewBindingActivity
                    statusView.setContent(binding.root)
                    onBindAfter()
                    subscribeUI()
                }
            }

            // Called after the content is attached, so the StatusView already holds the content
            // when it switches to state 6.
            statusView.setState(state)
        }
    }


    open fun setToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolBar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolBarText).text = activityTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        if (showBack) {
            // Back navigation finishes the activity only when showBack is true; otherwise no
            // navigation handler is set.
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    protected fun isBind(): Boolean {
        // False until the first state 6 inflates the content, so code that may run earlier should
        // check this before reading binding.
        return ::binding.isInitialized
    }

    open fun onErrorPageClick() {}

    open fun subscribeUI() {}

    override val autoSetContentByLayoutId: Boolean
        get() = false
}
