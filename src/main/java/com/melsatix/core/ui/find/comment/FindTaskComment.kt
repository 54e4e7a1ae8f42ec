/*
 * Shows a bottom dialog where a user writes a comment on a task as text, picture, video or voice,
 * and publishes the finished comment to observers of this LiveData singleton. Between
 * showCommentLayer and setComment, the object holds the task ID, reply ID, media type, grid
 * adapter, camera file and recording timer, and reset clears them. Each render function swaps the
 * dialog's content container for one media type. setComment refuses a picture or video path
 * already in a per-user preference set; otherwise it posts a TaskCommentData, resets state and
 * dismisses anyLayer if it is set.
 */
package com.melsatix.core.ui.find.comment

import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.melsatix.core.R
import com.melsatix.core.bean.MediaItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.adapter.ImagePickerAdapter
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SimpleOnActivityResult
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Timer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import solbevel.solution.audio.wav.WavRecorder

/**
 * @description 发任务出来的评论弹层
 */
object FindTaskComment : MutableLiveData<FindTaskComment.TaskCommentData>() {

    /**
     * TAG is also the key of the stored path set and the prefix of the preference file name in
     * fileMd5SpUtils.
     */
    private const val TAG = "FindTaskComment"
    /**
     * In-memory copy of published picture and video paths; setComment reloads it from preferences,
     * and cacheCommentFilePath writes the whole set back.
     */
    private var filePathSet : MutableSet<String> = mutableSetOf()
    /**
     * Value posted to observers: type carries a CommentType.t number, and createTime is taken when
     * the object is built.
     */
    class TaskCommentData(
        val taskID: String,
        val type: Int,
        val content: String = "",
        val replayID: String = "0",//回复的分享ID
        val createTime: Long = System.currentTimeMillis()
    )

    //需要保存的任务内容
    private var taskID = ""
    private var replayID = ""
    /**
     * Read by renderCamera, setComment and showDoTaskTypeDialog; every render function overwrites
     * it with the type it shows.
     */
    var mediaType = CommentType.TEXT

    /**
     * Any number other than 1 to 3 maps to VIDEO, so type 5 (the auto-play case in
     * showCommentLayer) and 4 both become VIDEO.
     */
    fun fromTypeInt(int: Int): CommentType {
        return when (int) {
            1 -> CommentType.TEXT
            2 -> CommentType.PIC
            3 -> CommentType.AUDIO
            else -> CommentType.VIDEO
        }
    }

    /**
     * t is the number stored in TaskCommentData.type and checked by cacheCommentFilePath; des is
     * the label put into the showDoTaskTypeDialog text.
     */
    enum class CommentType(val t: Int, val des: String) {
        TEXT(t = 1, des = "文字"),
        PIC(t = 2, des = "图片"),
        AUDIO(t = 3, des = "语音"),
        VIDEO(t = 4, des = "视频"),
    }

    val checkMediaList = mutableListOf<MediaItem>()
    /**
     * Adapter of the current picture or video grid; renderCamera inserts captured files at its
     * head and reset drops it.
     */
    var rvAdapter: ImagePickerAdapter? = null

    var audioFile: File? = null
    /**
     * File the camera app writes into; renderCamera creates it and checks that it exists in the
     * result callback.
     */
    var cameraFile: File? = null

    var audioStartRecordTime: Long = 0L
    var audioStartRecordTimer: Timer? = null

    var anyLayer: Layer? = null


    /**
     * When CommonInfo.isMan is true, the call goes to the text-only layer and type, isFromDoTask
     * and cancelable are ignored. Otherwise auto-play is true for type 5 or when not opened from
     * doing a task, e.g. type 5 with isFromDoTask true gives auto-play true and mediaType VIDEO.
     * Task, reply and type are stored before the dialog is shown.
     */
    fun showCommentLayer(
        aty: FragmentActivity,
        taskID: String,
        type: Int = 1,
        replayID: String = "0",
        isFromDoTask: Boolean = false,
        cancelable: Boolean = true
    ) {
        if (CommonInfo.isMan) {
            showCommentLayerForMan(aty, taskID, replayID)
            return
        } else {
            val isAutoPlay = when (type) {
                5 -> {
                    true
                }
                else -> !isFromDoTask
            }
            this.taskID = taskID
            this.replayID = replayID
            this.mediaType = fromTypeInt(type)
            AnyLayer.dialog(aty)
                    .contentView(R.layout.layout_find_task_comment)
                    .backgroundColorInt(Color.parseColor("#85000000"))
                    .gravity(Gravity.BOTTOM)
                    .compatSoftInput(false)
                    .cancelableOnTouchOutside(cancelable)
                    .cancelableOnClickKeyBack(cancelable)
                    .bindData(CommentDataBinder(isAutoPlay,aty,type))
                .onDismissListener(CommentDismissListener(aty))
                .show()
        }

    }


    /**
     * 显示做任务的弹窗
     */
    internal fun showDoTaskTypeDialog(aty: FragmentActivity) {
        // Uses whatever mediaType is stored at call time, so it reflects the last showCommentLayer
        // or render call.
        val desc = "这是一个${mediaType.des}任务,\n请按照要求做任务"

        PopUtil.createTextDialog(
            aty = aty,
            title = "好的",
            desc = desc
        ).show()
    }

    //自媒体使用只能文本类型的
    private fun showCommentLayerForMan(aty: FragmentActivity, taskID: String, replayID: String = "0") {
        this.taskID = taskID
        this.replayID = replayID
        // Always text, whatever the caller wants, and the dialog can always be dismissed by
        // outside touch or back.
        this.mediaType = fromTypeInt(1)
        AnyLayer.dialog(aty)
                .contentView(R.layout.layout_find_task_comment)
                .backgroundColorInt(Color.parseColor("#85000000"))
                .gravity(Gravity.BOTTOM)
                .compatSoftInput(false)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .bindData(CommentManDataBinder(aty))
                .onDismissListener(CommentManDismissListener(aty))
                .show()

    }

    /**
     * Called after a comment is posted; the recording timer is cancelled before being dropped,
     * which discards its scheduled tasks.
     */
    internal fun reset() {
        taskID = ""
        replayID = "0"
        this.mediaType = fromTypeInt(1)
        checkMediaList.clear()
        rvAdapter = null
        audioFile = null
        cameraFile = null
        audioStartRecordTime = 0L
        audioStartRecordTimer?.cancel()
        audioStartRecordTimer = null
    }

    internal fun renderText(aty: FragmentActivity, container: ViewGroup): View {
        // inflate with a root attaches the layout to container and returns container, so the later
        // lookups search the whole container and the clearing keeps only one type view in it.
        container.removeAllViews()
        mediaType = CommentType.TEXT

        val childView = View.inflate(aty, R.layout.layout_find_task_comment_type_text, container)

        val etComment = childView.findViewById<EditText>(R.id.et)
        val ivNext = childView.findViewById<ImageView>(R.id.iv)

        etComment.addTextChangedListener(CommentTextWatcher(ivNext,aty))
        etComment.requestFocus()
        return childView
    }

    private fun renderPic(
        aty: FragmentActivity,
        container: ViewGroup,
        type: CommentType = CommentType.PIC
    ): View {
        // Same clear-then-inflate pattern as renderText; here type decides the tip, the camera
        // intent and the media flag of captured items.
        container.removeAllViews()
        mediaType = type

        val childView = View.inflate(aty, R.layout.layout_find_task_comment_type_media, container)

        val tvTip = childView.findViewById<TextView>(R.id.tv_video_tip)
        val rv = childView.findViewById<RecyclerView>(R.id.rv)
        val ivNext = childView.findViewById<ImageView>(R.id.iv)


        tvTip.visibility = if (type == CommentType.VIDEO) View.VISIBLE else View.GONE

        // The grid starts with an empty list.
        rvAdapter = ImagePickerAdapter(
            ArrayList<MediaItem>(), 1
        ).apply {
            setOnCameraListener {
                renderCamera(aty)//点击相机
            }
            setOnCheckListener(PicCheckListener(this,aty,ivNext))
        }

        rv.layoutManager = GridLayoutManager(aty, 4)
        rv.adapter = rvAdapter

        // Launched on GlobalScope with the default dispatcher, so the load runs off the main
        // thread and is not tied to the dialog's lifetime.
        GlobalScope.launch {
            renderPicLoad()
        }

        ivNext.setOnClickListener(PicClickListener(aty,type))
        return childView
    }

    internal fun renderVideo(aty: FragmentActivity, container: ViewGroup): View {
        return renderPic(aty, container, CommentType.VIDEO)
    }

    /**
     * The file name is the current time in milliseconds plus .mp4 for video or .jpeg otherwise.
     * The file is handed to the camera app through the "<package>.fileprovider" authority, which
     * the manifest must declare.
     */
    internal fun renderCamera(aty: FragmentActivity) {
        val takeVideoIntent = Intent(
            if (mediaType == CommentType.VIDEO) {
                MediaStore.ACTION_VIDEO_CAPTURE
            } else {
                MediaStore.ACTION_IMAGE_CAPTURE
            }
        )
        val storageDir = aty.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        cameraFile =
            File(storageDir,"${Calendar.getInstance().timeInMillis}${if (mediaType == CommentType.VIDEO) ".mp4" else ".jpeg"}")

        // Any old file with the same name is removed so that a leftover file is not mistaken for a
        // new capture.
        if (cameraFile!!.exists()) {
            cameraFile?.delete()
        }

        val imageUri = FileProvider.getUriForFile(aty, "${aty.packageName}.fileprovider", cameraFile!!)

        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        SimpleOnActivityResult.simpleForResult(aty)
            .startForResult(takeVideoIntent) { requestCode, resultCode, data ->
                val file = cameraFile
                // resultCode is not checked; only the file's existence decides, so a cancelled
                // capture that wrote nothing adds no item.
                if (file == null || !file.exists()) {
                    return@startForResult
                }
                rvAdapter?.insertHeader(
                    MediaItem(
                        if (mediaType == CommentType.VIDEO) 1 else 0,
                        cover = file.absolutePath
                    )
                )
            }
    }

    /**
     * Compares the available() counts first, then reads both streams byte by byte; a mismatch, a
     * missing file or an I/O error yields false.
     */
    private fun isSameFile(firFile: String, secFile: String): Boolean {
        try {
            val str1: InputStream = BufferedInputStream(FileInputStream(firFile))
            val str2: InputStream = BufferedInputStream(FileInputStream(secFile))
            //首先判断两个文件的长度是否相等
            if (str1.available() == str2.available()) {
                //如果文件长度一样，再判断文件内容是否一样
                var byte1 = str1.read()
                while (byte1 != -1) {
                    if (byte1 != str2.read()) {
                        //有一个字节不相等，直接跳出循环
                        println("Files not same!")
                        return false
                    }
                    byte1 = str1.read()
                }
                println("two files are same!")
                return true
            } else {
                println("two files are different!")
            }
            str1.close()
            str2.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * All three helpers share the same views. The state listener replaces any earlier one on the
     * WavRecorder singleton, and updateUI runs once to show the initial state.
     */
    internal fun renderVoice(aty: FragmentActivity, container: ViewGroup) {
        container.removeAllViews()
        mediaType = CommentType.AUDIO
        val childView = View.inflate(aty, R.layout.layout_find_task_comment_type_voice, container)

        val audioViewLeft = childView.findViewById<ImageView>(R.id.audio_view_left)
        val audioViewRight = childView.findViewById<ImageView>(R.id.audio_view_right)
        val tvDuration = childView.findViewById<TextView>(R.id.tv_duration)
        val tvTip = childView.findViewById<TextView>(R.id.tv_tip)
        val ivDelete = childView.findViewById<ImageView>(R.id.iv_delete)
        val ivAction = childView.findViewById<ImageView>(R.id.iv_action)
        val ivChecked = childView.findViewById<ImageView>(R.id.iv_checked)
        val updateUI = VoiceUiUpdater(ivAction,aty,audioViewLeft,audioViewRight,ivDelete,ivChecked,tvTip,tvDuration)
        val initUI = VoiceUiRefresher(ivAction,aty,audioViewLeft,audioViewRight,ivDelete,ivChecked,tvTip,tvDuration)
        val voiceRecordHandler = VoiceRecordHandler(audioViewLeft,audioViewRight,ivAction,ivDelete,ivChecked,tvTip,updateUI, aty)

        WavRecorder.getInstance().setWavRecordStateListener(VoiceStateListener(initUI,voiceRecordHandler))

        updateUI()

    }


    private fun fileMd5SpUtils(): SPUtils {
        Log.e(TAG, "fileMd5SpUtils get()")
        // One preference file per user, named TAG followed by the appKey; a null userInfo makes
        // the name end in "null".
        return SPUtils.getInstance("$TAG${CommonInfo.userInfo?.appKey}")
    }


    /**
     * For pictures and videos, content is the file path. The set is reloaded from preferences on
     * each call, and a duplicate only shows a dialog and returns without posting, resetting or
     * dismissing.
     */
    internal fun setComment(aty: FragmentActivity,content: String) {
        if (mediaType == CommentType.PIC || mediaType == CommentType.VIDEO) {
            //保存到文件 需要判断是否上传过该文件
            filePathSet.clear()
            filePathSet.addAll(fileMd5SpUtils().getStringSet(TAG))
            Log.e(TAG, "filePath:$content")
            if (filePathSet.contains(content)) {
                //代表存在
                PopUtil.createTextDialog(
                    aty = aty,
                    title = "好的",
                    desc = "请勿重复发布相同的图片或视频",
                    dismiss = SetCommentDismissListener,
                    cb = SetCommentCallback
                ).show()
                return
            }
        }
        // Built before reset because reset clears taskID, replayID and mediaType.
        val commentData = TaskCommentData(
            taskID = taskID,
            type = mediaType.t,
            content = content,
            replayID = replayID
        )
        Log.e(TAG, "评论:${commentData.taskID}--${commentData.type}--${commentData.content}--${commentData.replayID}")
        // postValue may be called from any thread and delivers on the main thread; if several
        // values are posted before dispatch, only the last one is delivered.
        postValue(commentData)
        reset()
        anyLayer?.dismiss()
    }
    /**
     * Only type numbers 2 (PIC) and 4 (VIDEO) are recorded; the whole in-memory set is written
     * under TAG.
     */
    fun cacheCommentFilePath(commentType: Int,filePath: String){
        if (commentType == CommentType.PIC.t || commentType == CommentType.VIDEO.t) {
            filePathSet.add(filePath)
            fileMd5SpUtils().put(TAG,filePathSet)
        }
    }


}
