/*
 * Lets the user pick a city from a two-level province/city picker and hands the chosen city name
 * to LocationLiveData. The lists live in companion-object fields, so every instance shares one
 * loaded copy. showCity opens the picker only once both lists are filled; otherwise it starts
 * getCity and shows a loading toast. getCity fetches from the repository on the IO dispatcher and,
 * if that throws, parses a bundled JSON file with Gson instead.
 */
package com.melsatix.common.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.Province
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//选择城市
class CustomLocationViewModel(
    private val commonRepository: CommonRepository
) : BaseLoadingViewModel() {

    //选择城市
    fun showCity(ctx: Context) {
        // Both lists must be non-empty, since the picker reads city by the province index.
        if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
            getCity(ctx)
            toast("城市数据加载中")
        } else {
            //选择城市
            PopUtil.createOptionsPicker(
                ctx, "选择城市", OnOptionsSelectListener { options1, option2, options3, v ->
                    LocationLiveData.getLatlngByCityName(city?.get(options1)?.get(option2) ?: "")
                }, province as List<String?>, city as List<List<String?>>?
            ).show()
        }
    }

    //获取城市数据
    fun getCity(ctx: Context) {
        // isReq is shared across instances, so a second call while a load is running returns at
        // once.
        if (isReq) return
        if (province.isNullOrEmpty() || city.isNullOrEmpty()) {
            viewModelScope.launch {
                isReq = true
                try {
                    val city0 = withContext(Dispatchers.IO) {
                        commonRepository.getCity()
                    }
                    // city[i] holds the city names of province i, so the two lists stay
                    // index-aligned.
                    city = city0.map {
                        it.item.map { item ->
                            item.name
                        }
                    }
                    province = city0.map {
                        it.name
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On any repository exception the bundled JSON is used, and it is mapped the
                    // same way.
                    val json = SupportUtil.readCityJson()
                    if (json != null) {
                        val city0: List<com.melsatix.common.bean.Province> =
                            Gson().fromJson(
                                json,
                                object : TypeToken<List<com.melsatix.common.bean.Province>>() {}.type
                            )
                        city = city0.map {
                            it.item.map { item ->
                                item.name
                            }
                        }
                        province = city0.map {
                            it.name
                        }
                    } else {
                        // The failure toast shows only when both the repository and the bundled
                        // JSON yield nothing.
                        Toast.makeText(ctx, "城市数据加载失败", Toast.LENGTH_SHORT).show()
                    }
                }
                // Clearing the flag after either path lets a later call retry if the lists are
                // still empty.
                isReq = false
            }
        }
    }

    override fun netLoad() {
        // Posts CONTENT to uiState rather than loading anything.
        uiState.postValue(UiStatus.CONTENT)
    }

    companion object {
        private var city: List<List<String>>? = null
        private var province: List<String>? = null
        /**
         * True while a load coroutine is running.
         */
        private var isReq = false
    }
}
