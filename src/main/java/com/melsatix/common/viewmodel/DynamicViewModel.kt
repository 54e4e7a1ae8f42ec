/*
 * Loads pages of dynamic items for the current id through UserRepository, deletes single items,
 * and reports results through LiveData. getData requests either page 0 or the page after page, and
 * keeps page unchanged until a request succeeds. delDynamic returns the deleted item's position
 * through del. netLoad starts a first-page load.
 */
package com.melsatix.common.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.DynamicItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class DynamicViewModel(val userRepository: UserRepository) : BaseLoadingViewModel(){

 var page = 0
 var id = ""
 val dataList = MutableLiveData<LoadData<List<DynamicItem>>>()
 var imageIcon = ""
 var nick = ""
 var uid = ""
 var areSelf = false
 var chatKey = ""
  val del = MutableLiveData<Int>()

fun getData(loadMore : Boolean = false){
 viewModelScope.launch {
  // A refresh always asks for page 0, and loadMore with page at 2 asks for 3.
  var tempPage =0
  if (loadMore){
   tempPage = page+1
  }
  var result = catch {  userRepository.dynamic(id, tempPage) }
  Log.e("他人动态返回值",Gson().toJson(result)+"传参数"+ id + "  " + tempPage)
  if(!isFinish()) uiState.value = UiStatus.CONTENT
  if (result.getSuccess(true)){
   page = tempPage
   dataList.value = LoadData(loadMore,result.data ?: ArrayList())
  }else{
   // The failure value goes to dataList only when isFinish() is true; otherwise only the toast
   // appears.
   if (isFinish()){
    dataList.value = LoadData(loadMore,null, 1)
   }
   toast(result.msg)
  }
 }
}

fun delDynamic (position : Int,id:String){
 viewModelScope.launch {
  uiState.value = UiStatus.LOADING_WITH_OTHER
  var result = catch {  userRepository.delDynamic(id) }
  if(result.getSuccess()){
   del.value = position
  }
  else{
   toast(result.msg)
  }
  // Loading is hidden whether the delete succeeded or failed.
  uiState.value = UiStatus.HIDE_LOADING
 }

}

 override fun netLoad() {
  getData()
 }

}
