/*
 * Sets the base layout, an optional toolbar and a default status bar colour, finds the StatusView
 * svStatus, and starts netLoad on the view model from onLoad right in onCreate. The subclass
 * layout is inflated lazily. When a CONTENT state arrives while isFinish is false, getLayoutId()
 * is inflated into the status view, then onBindAfter and subscribeUI run. Every state is then
 * passed to statusView. binding is lateinit, so isBind reports whether that inflation has
 * happened.
 */
package com.melsatix.common.ui.base

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melsatix.common.R
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.ui.view.StatusView
import com.melsatix.common.utilities.StatusBarUtil

/**
 * Activity 的基类
 * 服务 数据绑定 视图显示
 * BaseLoadingViewModel 仅抽象方法 onLoad 。 以及 成功 失败等之间状态的切换
 */
abstract class BaseStatusViewBindingActivity<T : ViewDataBinding>:BaseActivity(){

    private lateinit var viewModel: BaseLoadingViewModel
    protected lateinit var statusView: StatusView               /*状态视图*/
    open val baseLayoutId = R.layout.base_layout
    lateinit var binding : T
        protected set
    protected val isBind : Boolean get() = this::binding.isInitialized
    open val  includeToolBar = true
    open val isUseDefStatusBarColor = true
    /**
     * False because onCreate calls setContentView(baseLayoutId) itself and puts the subclass
     * layout into the status view.
     */
    override val autoSetContentByLayoutId = false

    open fun onErrorPageClick(){}                               /* 网络错误页面 被点击的事件 */
    open fun subscribeUI() {}                                   /* 绑定数据 */
    abstract fun onBindAfter()                                  /* Activity 成功绑定数据了干的事	*/
    abstract fun onLoad(): BaseLoadingViewModel                 /* Activity 初始化时做的事，例如初始化ViewModel */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(isUseDefStatusBarColor) StatusBarUtil.setColor(this,resources.getColor(R.color.c1a1a1a))
        setContentView(baseLayoutId)
        if(includeToolBar) setToolBar()
        statusView = findViewById(R.id.svStatus)!!
        statusView.setOnStateChangeListener(object :StatusView.OnStateChangeListener{
            override fun onContentShow() {
                viewModel.isFinish = true
            }
            override fun onErrorClick() {
                viewModel.netLoad()
                onErrorPageClick()
            }
        })

        viewModel = onLoad()
        // The load starts before observing. LiveData still delivers its latest value when the
        // observer is added.
        viewModel.netLoad()
        viewModel.uiState.observe(this,{
            // init 与 第一次成功页面显示
           if(!viewModel.isFinish && it!=null){
               if(UiStatus.CONTENT == it){
                   // Inflation happens before setState(it) below, so the content view is in place
                   // when the status view switches to CONTENT.
                   binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
                   binding.lifecycleOwner = this
                   statusView.setContent(binding.root)
                   onBindAfter()
                   subscribeUI()
               }
           }
            // A null state would throw here because of !!.
            statusView.setState(it!!)
        })
    }



    /**
     * Relies on base_layout containing toolBar and toolBarText. The action bar title is hidden and
     * activityTitle() is shown in the TextView instead. The back arrow only appears, and only
     * finishes the activity, when showBack is true.
     */
    open fun setToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolBar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolBarText).text = activityTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        if(showBack) toolbar.setNavigationOnClickListener { finish() }
    }


}
