/*
 * Loads one page of the current user's album and handles image upload, video upload and delete,
 * each in a viewModelScope coroutine that wraps repository calls in catch and checks them with
 * getSuccess. Uploads first send the file through commonRepository, then register the returned
 * path with userRepository.addAlbum. On success they post to EventBus channels and call getAlbum
 * again to refresh albums. Upload and delete set uiState to 8 before the work and 9 after, while
 * getAlbum sets 6 or 3. image and imageMask must be set before upload is called.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.AlbumItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.BitmapUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MyAlbumViewModel(private val commonRepository: CommonRepository,
                       private val userRepository: UserRepository) : BaseLoadingViewModel(){


    val albums = MutableLiveData<LoadData<List<AlbumItem>>>()

    val deleteId = MutableLiveData<Long>()

    var isDeleteMode = false

    var isOpen = false

    private var page = 1

    var userId = CommonInfo.userInfo?.userId


    internal fun getAlbum() {
        // If userId is null or empty, nothing loads and uiState is left unchanged.
        if (userId.isNullOrEmpty()) return
        viewModelScope.launch {
            val it = catch {
                // page starts at 1 and is never changed here, so every call fetches the same page
                // and loadMore is always false.
                userRepository.getAlbum(userId!!,page)
            }
            if (it.getSuccess(true)) {
                // Type 2 is the value uploadVideo passes to addAlbum; the flag is only ever set to
                // true here, never reset when no such item is found.
                val videoItem = it.data?.firstOrNull { it.type == 2 }
                if (videoItem != null) {
                    //判断一下相册是否拥有一个视频
                    CommonInfo.albumHasVideo = true
                }
                uiState.value = 6
                // A null data list becomes an empty ArrayList, so observers always receive a list.
                albums.value = LoadData(loadMore = false, data = it.data ?: ArrayList())
            } else {
                uiState.value = 3
            }
        }
    }

    override fun netLoad() {
        getAlbum()
    }

    var image:String? =null
    var imageMask:String? = null
    /**
     * Sent as the last addAlbum argument for images; video uploads always send 0.
     */
    var isFace = 0


    fun uploadVideo(it: String){
        viewModelScope.launch {
            uiState.value = 8
            val videoRes = catch {
                commonRepository.uploadVideoFile(it)
            }
            if (!videoRes.getSuccess()){
                uiState.value= 9
                toast(videoRes.msg)
                return@launch
            }
            //上传视频
            val result = catch {
                val uploadBean = videoRes.data!!
                // Measured from the local path after the upload succeeds; an exception here is
                // caught together with addAlbum.
                val widthAndHeight = BitmapUtil.getVideoWidthAndHeight(it)
                userRepository.addAlbum(uploadBean.path,null,2,widthAndHeight,0)
            }
            uiState.value= 9
            if (result.getSuccess()) {
                CommonInfo.albumHasVideo = true
                EventBus.getInstance().with("album_update").value = true
                EventBus.getInstance().with("upload_video").value = true
                toast("上传成功")
                getAlbum()
            } else {
                toast("上传失败")
            }
        }
    }

    fun upload(){
        viewModelScope.launch {
            uiState.value= 8
            // The image and mask uploads run concurrently; the mask job starts only when imageMask
            // is non-empty, otherwise imageMaskFile stays null.
            val imageFile = async {
                catch {
                    commonRepository.uploadImageFile(image!!)
                }
            }
            val imageMaskFile = if (imageMask.isNullOrEmpty()) {
                null
            } else {
                async {
                    catch {
                        commonRepository.uploadImageFile(imageMask!!)
                    }
                }
            }
            val imageFileC = imageFile.await()
            val imageMaskFileC = imageMaskFile?.await()
            // image must still be non-null here, which is why it is cleared only after this size
            // is read.
            val widthAndHeight = BitmapUtil.getWidthAndHeight(image!!)
            image = null
            imageMask = null
            // A failed mask upload fails the whole action even when the main image succeeded.
            if (!imageFileC.getSuccess()||(imageMaskFileC!= null&&!imageMaskFileC.getSuccess())){
                toast("上传失败")
                uiState.value= 9
                return@launch
            }
            //上传图片
            val result = catch {
                val uploadBean = imageFileC.data!!
                val maskBean = imageMaskFileC?.data
                userRepository.addAlbum(uploadBean.path,maskBean?.path,0,widthAndHeight,isFace)
            }
            if (!result.getSuccess()) {
                toast("上传失败")
            } else {
                //相册图片有更新
                EventBus.getInstance().with("album_update").value = true
                toast("上传成功")
                getAlbum()
            }
            // Unlike uploadVideo, this clears the loading state after the success toast and
            // refresh are started.
            uiState.value= 9
        }
    }

    fun deleteAlbum(id: Long) {
        viewModelScope.launch {
            uiState.value= 8
            val it = catch {
                userRepository.deleteAlbum(id)
            }
            uiState.value= 9
            // The server message is shown on both success and failure.
            toast(it.msg)
            if (it.getSuccess()) {
                // Only the removed id is published; the list is not reloaded here.
                deleteId.value = id
                EventBus.getInstance().with("album_delete").postValue(true)
            }
        }
    }



}
