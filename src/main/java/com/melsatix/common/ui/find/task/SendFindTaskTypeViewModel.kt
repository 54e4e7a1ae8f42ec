/*
 * Loads pages of default task templates by type and posts each result as LoadData for the adapter,
 * with loadState 1 marking a failure.
 */
package com.melsatix.common.ui.find.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.FindRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class SendFindTaskTypeViewModel(val findRepository: FindRepository):BaseAndroidViewModel(){
    val checkedIndex = MutableLiveData(0)
    private var page = 0
    var dataList = MutableLiveData<LoadData<List<SendFindTaskDefItem>>>()

    fun changeChecked(index:Int){
        getList(index,false)
        checkedIndex.postValue(index)
    }

    fun getList(type:Int,loadMore:Boolean){
        viewModelScope.launch {
            // The page counter moves only on success. With page at 2, a failed load-more leaves it
            // at 2, so the next attempt asks for page 3 again.
            val tempPage = if(loadMore)page +1 else 0
            val data = catch {
                findRepository.getDefaultTaskList(type,tempPage)
            }
            if(data.getSuccess()){
                page = tempPage
                dataList.postValue(LoadData(loadMore,data.data))
            }else{
                dataList.postValue(LoadData(loadMore,null,1))
            }
        }
    }
}
