/*
 * Loads a province list and, for each province, a list of city names, then shows them in a
 * two-level options picker. getCity asks the repository on the IO dispatcher; if that throws, it
 * parses a bundled JSON string with Gson instead. The lists and the in-flight flag live in the
 * companion object, so all instances share them, and no reload happens while both lists are
 * non-empty. When the lists are not ready, showCity only starts a load, so the user must call it
 * again. The picked city name goes to LocationLiveData.getLatlngByCityName.
 */
package com.melsatix.core.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.core.bean.Province
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

class CustomLocationViewModel(private val commonRepository: CommonRepository) :
    BaseLoadingViewModel() {

    companion object {
        /**
         * Set while a load coroutine runs so that repeated getCity calls start no second request,
         * and cleared after both the success and fallback paths.
         */
        var isReq = false
        /**
         * city[i] holds the city names of province[i], and the picker relies on this to pair its
         * two columns.
         */
        var city: List<List<String>>? = null
        var province: List<String>? = null
    }

    fun getCity(ctx: Context) {
        if (isReq) return
        if (!province.isNullOrEmpty() && !city.isNullOrEmpty()) return
        viewModelScope.launch {
            isReq = true
            try {
                val city =
                    withContext(Dispatchers.IO) { commonRepository.getCity() }
                // The Companion qualifier is needed because the local val city shadows this field.
                Companion.city = city.map { data ->
                    data.item.map { item ->
                        item.name
                    }
                }
                province = city.map { data ->
                    data.name
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Fall back to the bundled city data
                val str = SupportUtil.readCityJson()
                if (str != null) {
                    val gsonType: Type =
                        object : TypeToken<List<Province>>() {}.type
                    val city1 =
                        Gson().fromJson<List<Province>>(
                            str,
                            gsonType
                        )
                    // No local shadows the name here, so this assigns the shared field directly.
                    city = city1.map { data ->
                        data.item.map { item ->
                            item.name
                        }
                    }
                    province = city1.map { data ->
                        data.name
                    }
                } else {
                    Toast.makeText(ctx, "城市数据加载失败", Toast.LENGTH_SHORT).show()
                }
            }
            isReq = false
        }
    }

    fun showCity(ctx: Context) {
        if (!province.isNullOrEmpty() && !city.isNullOrEmpty())
            PopUtil.createOptionsPicker(
                ctx, "选择城市",
                OnOptionsSelectListener { options1, options2, _, _ ->
                    val city2 = city?.get(options1)?.get(options2) ?: ""
                    LocationLiveData.getLatlngByCityName(city2)
                }, province!!, city
            ).show()
        else {
            // Only starts loading; the picker does not open by itself once the data arrives.
            getCity(ctx)
            toast("城市数据加载中")
        }
    }

    override fun netLoad() {
        // postValue can be called from any thread.
        uiState.postValue(6)
    }
}
