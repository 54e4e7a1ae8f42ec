/*
 * A ViewModel for a task's comments. It loads them in pages into commentList, posts new comments
 * with an optional media upload, and records praise for comments. Successful posts publish the
 * task id through commentSuccessTaskID and keep the new comment's id in newCommentID. Successful
 * praise publishes the comment id through commentPraiseSuccessID. insertNewComment2TaskItem only
 * edits a task's review list in memory.
 */
package com.melsatix.core.ui.find.comment

import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.UploadBean
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.ui.find.fragment.FindTaskFragment
import com.melsatix.core.utilities.FileUtilsLx
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskCommentViewModel(
    val findRepository: FindRepository,
    val commonRepository: CommonRepository
) : BaseAndroidViewModel() {

    /**
     * Zero-based index of the next page to request; it is shared by every call to getCommentList,
     * whatever id is passed.
     */
    private var page: Int = 0
    val commentList = MutableLiveData<LoadData<List<FindTaskListItem.Review>>>()
    val commentSuccessTaskID = MutableLiveData<String>()
    var newCommentID: String = ""
    val commentPraiseSuccessID: MutableLiveData<String> = MutableLiveData()


    fun getCommentList(id: String, loadMore: Boolean = false) {
        // A fresh load restarts at page 0; page advances only after a success, so a failed load
        // retries the same page.
        if (!loadMore) page = 0
        viewModelScope.launch {
            val result = catch {
                findRepository.getTaskComment(id, page)
            }
            if (result.getSuccess(true)) {
                page++
                commentList.value = LoadData(loadMore, result.data)
            } else {
                commentList.value = LoadData(loadMore, null, 0)
            }
        }
    }

    /**
     * Does nothing when tempComment is null. A reply goes right after its parent: if the parent
     * sits at index 2, the reply is inserted at 3. A reply whose parent is not found is appended,
     * and a top-level comment (pid 0) goes first.
     */
    fun insertNewComment2TaskItem(task: FindTaskListItem, tempComment: FindTaskListItem.Review?) {
        if (tempComment != null) {
            val newList = task.review.toMutableList()
            if (tempComment.pid != 0) {
                // Review ids are strings, so an id that is not numeric never matches a pid.
                val pidComment = newList.find { it.id.toIntOrNull() == tempComment.pid }
                if (pidComment == null)
                    newList.add(tempComment)
                else
                    newList.add(newList.indexOf(pidComment) + 1, tempComment)
            } else newList.add(0, tempComment)
            task.review = newList
        }
    }


    fun comment(aty: FragmentActivity, id: String, content: String, type: Int, replyID: String = "0", tipTitle: String = "发布评论中") {
        val dialog = PopUtil.createLoadingDialog(aty, tipTitle)
        dialog.show()
        viewModelScope.launch {
            var path: String = content
            //需要先把文件上传
            if (type != 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && content.contains("content://media")) {
                val uri = Uri.parse(content)
                path = FileUtilsLx.getFilePathByUri(aty, uri)
            }
            var uploadResult: Deferred<BaseResponse<UploadBean>>? = null
            //仅仅是文字的评论不需要上传了
            if (type != 1) {
                uploadResult = async {
                    catch {
                        when (type) {
                            2 -> commonRepository.uploadImageFile(path)
                            3 -> commonRepository.uploadAudioFile(path)
                            else -> commonRepository.uploadVideoFile(path)
                        }
                    }
                }
            }
            val uploadFileBean = uploadResult?.await()
            var newContent = content.trim()
            // After a successful upload, the server path (or an empty string if none) replaces the
            // content; a failed upload stops here without posting.
            if (uploadFileBean != null && uploadFileBean.getSuccess()) {
                newContent = uploadFileBean.data?.path ?: ""
            } else {
                if (uploadResult != null) {
                    dialog.dismiss()
                    toast("上传文件失败，请重试")
                    return@launch
                }
            }

            val result = catch {
                findRepository.taskCommentReview(id, newContent, type, replyID)
            }
            if (result.getSuccess()) {
                // The original content, such as a local path or URI, is cached rather than the
                // uploaded path.
                FindTaskComment.cacheCommentFilePath(type, content)
                newCommentID = "${result.data}"
                commentSuccessTaskID.postValue(id)
            }
            // The dialog is closed and the server message shown whether or not the post succeeded.
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                toast(result.msg)
            }
        }
    }

    fun commentPraise(id: String) {
        // Ids already in the fragment's praised set send no request; this method never adds to
        // that set.
        if (FindTaskFragment.commentPraiseIDSet.contains(id)) return
        viewModelScope.launch {
            val result = catch {
                findRepository.taskCommentPraise(id)
            }
            if (result.getSuccess()) {
                commentPraiseSuccessID.postValue(id)
            }
        }
    }
}
