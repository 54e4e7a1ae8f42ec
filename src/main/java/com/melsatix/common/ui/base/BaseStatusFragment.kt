/*
 * Wraps a data-binding layout in a StatusView that switches between loading, content, error and
 * location-prompt states as the view model's uiState changes. lazyInit gets the view model from
 * onInit, runs setListener and subscribeUi, then observes uiState. onVisible starts the first
 * netLoad once, guarded by isFirstNetLoadRequest and the view model's isFinish. When
 * needCustomDealLocation is true, the first load waits for a location: failure shows a prompt with
 * a manual city button, success from that prompt retries, and missing coordinates or city retry
 * every 1200 ms.
 */
package com.melsatix.common.ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.melsatix.common.R
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.view.StatusView
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.viewmodel.CustomLocationViewModel
import com.melsatix.common.viewmodel.CustomLocationViewModelFactory

/**
 * Fragment 的基类
 * 服务 数据绑定 视图显示
 */
abstract class BaseStatusFragment<T : ViewDataBinding>  : BaseXmlBindingFragment<T>(){

    private val customLocationViewModel by activityViewModels <CustomLocationViewModel>(factoryProducer = { CustomLocationViewModelFactory() })
    protected lateinit var stateView : StatusView              //状态视图控制
    private lateinit var viewModel: BaseLoadingViewModel
    private var isFirstNetLoadRequest: Boolean = true




    abstract fun onInit( ): BaseLoadingViewModel                //初始化做的事情，初始化ViewModel
    open fun onErrorPageClick(){}                               //错误页面被点击后被调用
    open fun setListener(){}                                    //设置控件监听器
    open fun subscribeUi() {}                                   //绑定数据
    open fun needCustomDealLocation():Boolean{return false}     //位置信息是否需要自己做


    /**
     * Replaces the parent's inflation so the binding root sits inside a StatusView. The inflated
     * view has no parent, and StatusView takes it as its content.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        stateView = StatusView(requireContext(), binding.root)
        // viewModel is only assigned in lazyInit, so these callbacks expect lazyInit to have run.
        // onContentShow sets isFinish, which makes canFirstNetLoad false from then on.
        stateView.setOnStateChangeListener(object :StatusView.OnStateChangeListener{
            override fun onContentShow() {
                viewModel.isFinish = true
            }
            override fun onErrorClick() {
                viewModel.netLoad()
                onErrorPageClick()
            }
        })
        return if(swipeBack) attachToSwipeBack(stateView) else stateView
    }

    override fun lazyInit() {
        super.lazyInit()
        viewModel = onInit()
        setListener()
        subscribeUi()
        // A null state would throw here because of !!.
        viewModel.uiState.observe(viewLifecycleOwner,{
            stateView.setState(it!!)
        })

        if(needCustomDealLocation()){
            dealCustomLocation()
        }

    }


    // 监听位置状态
    private fun dealCustomLocation() {

        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner,{
            Log.e("baseFgt-定位结果",viewLifecycleOwner.toString()+"-"+it)
            if(it){
                // LOCATION_ERROR is the location prompt; only when that prompt is up does a location
                // success switch to LOADING and start the deferred first load.
                if(stateView.getState()==UiStatus.LOCATION_ERROR){
                    stateView.setState(UiStatus.LOADING)
                    doFirstNetLoad()
                }
            }else{
                // While LocationLiveData.isInReq is true, a false result is ignored, so the prompt
                // is not shown during a request still in progress.
                if(LocationLiveData.isInReq)return@observe
                customLocationViewModel.getCity(requireActivity())
                stateView.setState(UiStatus.LOCATION_ERROR)
                // The prompt's button is relabelled and its click replaced so it opens manual city
                // selection through showCity.
                stateView.findViewById<Button>(R.id.btnOpenLocation).text="手动设置位置"
                stateView.findViewById<Button>(R.id.btnOpenLocation).setOnClickListener {
                    customLocationViewModel.showCity(requireActivity())
                }
            }
        })
    }

    /**
     * 当前Fragment的内容一旦显示 就做一件事 ： 拉取网络资源
     */
    override fun onVisible() {
        super.onVisible()
        doFirstNetLoad()
    }

    private fun doFirstNetLoad(){
        // Example: custom location on and state LOCATION_ERROR, so nothing loads; a later location
        // success sets LOADING and calls this again.
        if(canFirstNetLoad()
                && ((!needCustomDealLocation())||(needCustomDealLocation() && stateView.getState()!=UiStatus.LOCATION_ERROR))){
            if(needCustomDealLocation()){
                if(CommonInfo.lat<=0||CommonInfo.lng<=0||CommonInfo.city.isBlank()){
                    // isFirstNetLoadRequest stays true, so the delayed retry passes the guard
                    // again until lat, lng and city are all set.
                    stateView.postDelayed({doFirstNetLoad()}, 1200L)
                    return
                }
            }
            // Cleared before netLoad so later onVisible calls do not start another first load.
            isFirstNetLoadRequest = false
            viewModel.netLoad()
        }
    }

    /**
     * 第一次是否能拉取网络请求
     */
    open fun canFirstNetLoad():Boolean{
        // Open so subclasses can widen or narrow when the automatic first load happens.
        return !viewModel.isFinish && isFirstNetLoadRequest
    }



}
