/*
 * Wraps a data-bound fragment layout in a StatusView that switches pages (loading, error,
 * no-location, content) according to a view model's uiState. onCreateView builds the StatusView
 * around the binding root. lazyInit obtains the view model and starts observing its state, and
 * onVisible triggers the single first network load. Subclasses that return true from
 * needCustomDealLocation hold that first load back until locating succeeds and coordinates and
 * city exist. When locating fails, they show the no-location page with a manual city picker.
 */
package com.melsatix.core.ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.view.StatusView
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.viewmodel.CustomLocationViewModel
import com.melsatix.core.viewmodel.CustomLocationViewModelFactory

/**
 * 封装基类需要重写的步骤
 * <p>stateView 作为当前Fragment 根view</p>
 *
 */
abstract class BaseStatusFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * Becomes the fragment's root view, either directly or inside the swipe-back wrapper, with the
     * binding root as its content.
     */
    protected lateinit var stateView: StatusView

    /**
     * Assigned only in lazyInit from onInit, so the error-click listener and doFirstNetLoad rely
     * on lazyInit having run first.
     */
    private lateinit var viewModel: BaseLoadingViewModel

    // 自定义定位用
    internal val customLocationViewModel: CustomLocationViewModel by activityViewModels {
        // activityViewModels scopes this to the host activity, so fragments of the same activity
        // share one instance.
        CustomLocationViewModelFactory()
    }

    /**
     * 首次数据请求是否尚未发出
     */
    private var isFirstNetLoadRequest = true

    abstract fun onInit(): BaseLoadingViewModel


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        binding.lifecycleOwner = viewLifecycleOwner

        stateView = StatusView(requireContext(), binding.root).apply {
            setOnStateChangeListener(object : StatusView.OnStateChangeListener {
                override fun onErrorClick() {
                    // Retrying from the error page calls netLoad directly, bypassing the
                    // first-load and location checks in doFirstNetLoad.
                    viewModel.netLoad()
                    this@BaseStatusFragment.onErrorPageClick()
                }

                override fun onContentShow() {
                    // Marks the view model finished once content is shown, which makes
                    // canFirstNetLoad return false from then on.
                    viewModel.isFinish = true
                }
            })
        }


        return if (swipeBack) attachToSwipeBack(stateView) else stateView
    }


    override fun lazyInit() {
        super.lazyInit()
        viewModel = onInit()
        setListener()
        subscribeUi()
        // Every uiState value goes straight to stateView, so the view model decides which page is
        // visible.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            stateView.setState(state)
        }
        if (needCustomDealLocation()) {
            dealCustomLocation()
        }
    }


    /**
     * 监听定位结果：成功时恢复加载并发起首次请求，失败时显示无定位页面
     */
    private fun dealCustomLocation() {
        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner) { isSuccess ->
            Log.e("baseFgt-定位结果", "$viewLifecycleOwner-$isSuccess")

            // A success result only acts while the no-location page is up: it switches to loading
            // and retries the first load, which doFirstNetLoad still skips if it was already sent.
            if (isSuccess) {
                // 7：无定位状态，1：加载中
                if (stateView.getState() == 7) {
                    stateView.setState(1)
                    doFirstNetLoad()
                }
            } else {
                /**
                 * 正在请求定位则不处理
                 */
                if (LocationLiveData.isInReq()) {
                    // A failure reported while a location request is still running is not treated
                    // as final, so the page is left unchanged.
                    return@observe
                }
                customLocationViewModel.getCity(requireActivity())

                // After switching to the no-location page, its button is relabelled and given a
                // listener that opens the city picker via showCity.
                stateView.setState(7)
                val btnOpenLocation = stateView.findViewById<Button>(R.id.btnOpenLocation).apply {
                    text = "手动设置位置"
                }
                btnOpenLocation.setOnClickListener {
                    customLocationViewModel.showCity(requireActivity())
                }
            }
        }

    }


    open fun setListener() {}

    open fun subscribeUi() {}


    /**
     * 可见时进行首次请求
     */
    override fun onVisible() {
        super.onVisible()
        doFirstNetLoad()
    }

    /**
     * 首次数据请求
     */
    internal fun doFirstNetLoad() {
        if (canFirstNetLoad().not()) return
        // 需要自定城市定位，但缺无位置信息不请求数据
        if (needCustomDealLocation() && stateView.getState() == 7) {
            // Stops while the no-location page is shown; the success observer calls this again
            // after leaving that page.
            return
        }

        // 需要自定城市定位，刚定位完成没有返回时，延迟加载
        if (needCustomDealLocation() && (CommonInfo.lat <= 0 || CommonInfo.lng <= 0 || CommonInfo.city.isNullOrBlank())) {
            // Polls every 1200 ms until lat and lng are both positive and city is non-blank, e.g.
            // lat 0 gives retries at 1.2 s, 2.4 s and so on, with the first-request flag still
            // true.
            stateView.postDelayed({
                doFirstNetLoad()
            }, 1200)
            return
        }

        // Cleared before netLoad so later onVisible or location callbacks cannot send the first
        // request a second time.
        isFirstNetLoadRequest = false

        viewModel.netLoad()
    }

    /**
     * 是否可以进行首次数据请求
     */
    open fun canFirstNetLoad(): Boolean {
        // True only while content has not been shown and no first request has been sent;
        // subclasses may override this condition.
        return viewModel.isFinish.not() && isFirstNetLoadRequest
    }


    /**
     * 是否需要自定义处理定位结果
     */
    open fun needCustomDealLocation(): Boolean = false


    open fun onErrorPageClick() {

    }


}
