/*
 * Loads the current user's album or video list page by page into `albums`, uploads images and
 * videos before registering them with `addAlbum`, and deletes entries. `getAlbum` and `getVideo`
 * share one `page` counter, and `isSeeVideo` decides which of them `netLoad` and `upload` call to
 * refresh. `image` (and optionally `imageMask`) must be set before `upload` is called. Successful
 * changes are broadcast through `EventBus` keys so other screens can react.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.BitmapUtil
import com.melsatix.common.utilities.`catch`
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyAlbumViewModel(val commonRepository: CommonRepository, val userRepository: UserRepository) : BaseLoadingViewModel() {
    /**
     * Read once from `CommonInfo` when the view model is created. If it is null or empty,
     * `getAlbum` and `getVideo` return without loading anything.
     */
    var userId:String? = CommonInfo.userInfo?.userId

    /**
     * Holds the next page to request. It is reset to 1 on a fresh load and advanced only after a
     * non-empty page, so an empty result leaves it unchanged.
     */
    var page = 1
    val albums = MutableLiveData<LoadData<List<AlbumItem>>>()
    /**
     * Set to the id of a successfully deleted entry.
     */
    val deleteId = MutableLiveData<Long>()
    /**
     * Passed as the last argument of `addAlbum` for image uploads. Video uploads always pass 0.
     */
    var isFace = 0
    /**
     * Cleared after every upload attempt, successful or not, so each `upload` call needs freshly
     * set paths.
     */
    var image: String? = null
    var imageMask: String? = null

    var isOpen = false
    var isDeleteMode = false
    var isSeeVideo = false
    fun getAlbum(loadMore: Boolean = false) {
        if (userId.isNullOrEmpty()) return
        if (!loadMore) {
            page = 1
        }
        viewModelScope.launch {
            val response = `catch` {
                userRepository.getAlbum(userId!!, page)
            }
            if (response.getSuccess(true)) {
                // type 2 marks a video entry
                if (response.data?.find { it.type ==2 } != null){
                    CommonInfo.isAlbumHasVideo = true
                }
                uiState.value = UiStatus.CONTENT
                // The `loadMore` flag travels with the list, telling observers whether this page
                // follows earlier ones.
                albums.value = LoadData(loadMore, response.data ?: arrayListOf())
                // Example: a fresh load requests page 1 and, if items come back, sets `page` to 2
                // for the next `loadMore` call.
                if (!response.data.isNullOrEmpty()) page++
            } else {
                uiState.value = UiStatus.LOAD_ERROR
            }
        }
    }
    fun getVideo(loadMore: Boolean=false){
        if (userId.isNullOrEmpty()) return
        if (!loadMore) {
            page = 1
        }
        viewModelScope.launch {
            val response = `catch` { InjectorFactory.provideApi().getVideo(userId!!,page) }
            if (response.getSuccess(true)){
                // Each video item's mask is set to its own image.
                response.data?.let {
                    for (item in it){
                        item.imageMask = item.image
                    }
                }
                uiState.value = UiStatus.CONTENT
                albums.value = LoadData(loadMore, response.data ?: arrayListOf())
                if (!response.data.isNullOrEmpty()) page++

            }else{
                uiState.value = UiStatus.LOAD_ERROR
            }
        }
    }

    fun uploadVideo(it:String){
        viewModelScope.launch{
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val videoRes = `catch` { commonRepository.uploadVideoFile(it) }
            // On a failed file upload, the server message is shown and no album entry is created.
            if (!videoRes.getSuccess()){
                uiState.value = UiStatus.HIDE_LOADING
                toast(videoRes.msg)
                return@launch
            }
           val response = `catch` {
               val path = videoRes.data!!.path
               // The uploaded path is registered as type 2, with dimensions read from the local
               // video file.
               userRepository.addAlbum(path,null,2,BitmapUtil.getVideoWidthAndHeight(it),0)
           }
            uiState.value = UiStatus.HIDE_LOADING
            if (response.getSuccess()){
                CommonInfo.isAlbumHasVideo = true
                EventBus.instance.with<Boolean>("album_update").value = true
                EventBus.instance.with<Boolean>("upload_video").value = true
                toast("上传成功")
                // Whichever list is on screen is reloaded from page 1.
                netLoad()
            }else{
                toast("上传失败")
            }
        }

    }

    fun upload() {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            // The image and the optional mask upload concurrently. Without a mask,
            // `responseImageMask` stays null and passes the check below.
            val uploadImage = async {
                `catch` {
                    commonRepository.uploadImageFile(image!!)
                }
            }
            val uploadImageMask = if (!imageMask.isNullOrEmpty()) async {
                `catch` {
                    commonRepository.uploadImageFile(imageMask!!)
                }
            } else null
            val responseImage = uploadImage.await()
            val responseImageMask = uploadImageMask?.await()
            // The size is read from the local file before the paths are cleared.
            val size = BitmapUtil.getWidthAndHeight(image!!)
            image = null
            imageMask = null
            // Fails if the image upload failed, or if a mask was uploaded and that upload failed.
            if (!responseImage.getSuccess() || (responseImageMask != null && !responseImageMask.getSuccess())) {
                toast("上传失败")
                uiState.value = UiStatus.HIDE_LOADING
                return@launch
            }
            val response = `catch` {
                // Registered as type 0, with the mask path only when a mask was uploaded.
                userRepository.addAlbum(responseImage.data!!.path, responseImageMask?.data?.path, 0, size,isFace)
            }
            if (!response.getSuccess()) {
                toast("上传失败")

            } else {
                EventBus.instance.with<Boolean>("album_update").value = true

                toast("上传成功")
                // Refreshes whichever list is showing.
                if (isSeeVideo){
                    getVideo()
                }else{
                    getAlbum()
                }

            }
            // Hidden after the refresh is started. The refresh runs in its own coroutine and does
            // not wait here.
            uiState.value = UiStatus.HIDE_LOADING
        }
    }

    fun deleteAlbum(id: Long) {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = `catch` {
                userRepository.deleteAlbum(id)
            }
            uiState.value = UiStatus.HIDE_LOADING
            // The server message is shown whether or not the delete succeeded.
            toast(response.msg)
            if (response.getSuccess()) {
                deleteId.value = id
                EventBus.instance.with<Boolean>("album_delete").postValue(true)

            }
        }
    }

    /**
     * Always reloads from page 1 of whichever list `isSeeVideo` selects.
     */
    override fun netLoad() {
        if (isSeeVideo){
            getVideo()
        }else{
            getAlbum()
        }
    }
}
