/*
 * Loads a task's comments page by page, posts new comments with an optional media upload first,
 * and sends likes for comments, reporting results through LiveData. The page counter is shared
 * across calls: a load without loadMore resets it, and each successful load advances it. Posting
 * converts the content URI where needed, uploads the file, submits the comment with the uploaded
 * path or the trimmed text, and then publishes the task id. insertNewComment2TaskItem lets a
 * caller place a new comment into a task's local review list.
 */
package com.melsatix.common.ui.find.comment

import android.os.Build
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.UploadBean
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.ui.find.fragment.FindTaskFragment
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.catch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import solbevel.solution.util.FileUtilW

/**
 * describe : 任务评论
 */
class TaskCommentViewModel(
    val findRepository: FindRepository,
    val commonRepository: CommonRepository
) : BaseAndroidViewModel() {

    /**
     * Zero-based page of the next request; it only advances on success, so a failed load retries
     * the same page.
     */
    private var page = 0

    val commentList = MutableLiveData<LoadData<List<FindTaskListItem.Review>>>()

    val commentSuccessTaskID = MutableLiveData<String>()

    var newCommentID = ""


    fun getCommentList(
        id: String,
        loadMore: Boolean = false,
    ) {
        if (loadMore.not())
            page = 0

        viewModelScope.launch {
            val response = this.catch {
                findRepository.getTaskComment(id, page)
            }
            // Advancing page before publishing means the next loadMore call asks for the following
            // page.
            if (response.getSuccess(true)) {
                page++
                commentList.value = LoadData(loadMore, response.data)
            } else {
                commentList.value = LoadData(loadMore, null, 0)
            }
        }
    }

    /**
     * Top-level comments (pid 0) go to the front. A reply goes right after the review whose id
     * parses to pid, e.g. ids [5, 7] with pid 5 give [5, reply, 7]. The reply is appended if no id
     * matches or the id is not numeric. A null comment does nothing.
     */
    fun insertNewComment2TaskItem(task: FindTaskListItem, tempComment: FindTaskListItem.Review?) {

        if (tempComment == null) {
            return
        }

        val oldComments = task.review.toMutableList()

        when {
            tempComment.pid != 0 -> {
                val parentItem = oldComments.firstOrNull { it.id.toIntOrNull() == tempComment.pid }

                if (parentItem == null) {
                    oldComments.add(tempComment)
                } else {
                    val fatherIndex = oldComments.indexOf(parentItem)
                    oldComments.add(fatherIndex + 1, tempComment)
                }
            }
            else -> {
                oldComments.add(0, tempComment)
            }
        }
        // Assigns a new list instead of mutating the task's existing one.
        task.review = oldComments
    }

    /**
     * type selects the handling: 1 skips upload, 2 uploads an image, 3 audio, and any other value
     * a video. The dialog is shown here and dismissed on every exit path.
     */
    fun comment(
        aty: FragmentActivity,
        id: String,
        content: String,
        type: Int,
        replyID: String = "0",
        tipTitle: String = "发布评论中"
    ) {

        val loadingDialog = PopUtil.createLoadingDialog(aty, tipTitle)
        loadingDialog.show()

        viewModelScope.launch {

            // On Android Q and above, media content URIs are resolved to a file path before
            // upload, except for recordings (type 3).
            var realSubmitContent = content
            //录音无需转换 content uri
            if (type != 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && content.contains(
                    "content://media"
                )
            ) {
                realSubmitContent = FileUtilW.getFilePathByUri(aty, Uri.parse(content))
            }

            //类型 1 无需上传文件
            val uploadDeferred = if (type == 1) null else {
                async {
                    this.catch {
                        when (type) {
                            2 -> commonRepository.uploadImageFile(realSubmitContent)
                            3 -> commonRepository.uploadAudioFile(realSubmitContent)
                            else -> commonRepository.uploadVideoFile(realSubmitContent)
                        }
                    }
                }
            }
            // Null when type is 1, because no upload is started.
            val uploadResponse: BaseResponse<UploadBean>? = uploadDeferred?.await()


            // A successful upload replaces the content with the server path, or an empty string if
            // no data came back. A failed upload stops here, so no comment is posted.
            realSubmitContent = content.trim()
            if (uploadResponse?.getSuccess() == true) {
                realSubmitContent = uploadResponse.data?.path ?: ""
            } else if (uploadDeferred != null) {
                loadingDialog.dismiss()
                toast("上传文件失败，请重试")
                return@launch
            }

            //发布评论
            val response = this.catch {
                findRepository.taskCommentReview(id, realSubmitContent, type, replyID)
            }

            if (response.getSuccess()) {
                // Caches the original content as passed in, not the uploaded path.
                FindTaskComment.cacheCommentFilePath(type, content)
                newCommentID = response.data.toString()
                commentSuccessTaskID.postValue(id)
            }

            // Runs whether the post succeeded or not, showing the server message.
            withContext(Dispatchers.Main) {
                loadingDialog.dismiss()
                toast(response.msg)
            }
        }
    }


    val commentPraiseSuccessID = MutableLiveData<String>()

    fun commentPraise(id: String) {
        // Already-liked ids are skipped using the set held by FindTaskFragment; this method never
        // adds to that set itself.
        if (FindTaskFragment.commentPraiseIDSet.contains(id)) return
        viewModelScope.launch {
            val res = this.catch {
                findRepository.taskCommentPraise(id)
            }
            if (res.getSuccess()) {
                commentPraiseSuccessID.postValue(id)
            }
        }
    }
}
