/*
 * Shows a bottom dialog for posting a comment on a task as text, picture, voice or video, and
 * publishes the finished comment as a TaskCommentData value through this LiveData.
 * showCommentLayer stores the per-dialog state in instance fields, then wires four type buttons;
 * each button asks for runtime permissions and then draws its own panel into one shared container.
 * Every panel ends in setComment, which blocks picture or video paths already in a stored path
 * set, posts the data, clears the state and closes the dialog. reset clears the shared fields both
 * after a submit and whenever the dialog is dismissed, so one instance handles one open dialog at
 * a time. Voice panels drive the process-wide WavRecorder and WavPlayUtil singletons and rebind
 * their listeners to the current views.
 */
package com.melsatix.common.ui.find.comment

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.MediaItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.adapter.ImagePickerAdapter
import com.melsatix.common.utilities.PhotoUtil
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SimpleOnActivityResult
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import solbevel.solution.audio.wav.WavPlayUtil
import solbevel.solution.audio.wav.WavRecorder

class FindTaskComment : MutableLiveData<FindTaskComment.TaskCommentData>() {

    companion object {

        /**
         * Serves as the log tag, as the prefix of the preferences file name and as the key under
         * which the path set is saved.
         */
        private const val TAG = "FindTaskComment"

        /**
         * 相同文件不能重复上传 否则提示并拦截
         */
        private val filePathSet = mutableSetOf<String>()


        /**
         * Opens a preferences file named by TAG plus the current user's appKey, so each account
         * keeps its own list of posted paths; a null userInfo makes the template insert the text
         * "null".
         */
        private fun fileMd5SpUtils(): SPUtils {
            Log.e(TAG, "fileMd5SpUtils get()")
            return SPUtils.getInstance(TAG + CommonInfo.userInfo?.appKey)
        }

        /**
         * Records a picture or video path as already posted by adding it to the in-memory set and
         * writing the whole set back to preferences. Text and audio types are ignored. setComment
         * reloads this stored set before each media submit, so a path saved here blocks a later
         * post of the same file.
         */
        fun cacheCommentFilePath(commentType: Int, filePath: String) {
            if (commentType == CommentType.PIC.t || commentType == CommentType.VIDEO.t) {
                filePathSet.add(filePath)
                fileMd5SpUtils().put(TAG, filePathSet)
            }
        }
    }


    /**
     * The value posted to observers. content holds the typed text for text comments and the
     * absolute file path for picture, video and audio comments. duration is filled only for audio.
     * createTime is taken when the object is built.
     */
    class TaskCommentData(
        val taskID: String,//任务id
        val type: Int,//评论类型
        val content: String = "",//评论内容
        val replayID: String = "0",//回复id
        val duration: Int = 0,//语音持续时间单位：秒
        val createTime: Long = System.currentTimeMillis()
    )

    /**
     * t is the numeric type code carried in TaskCommentData.type, and fromTypeInt maps it back;
     * des is placed into the restriction message of showDoTaskTypeDialog.
     */
    enum class CommentType(val t: Int, val des: String) {
        TEXT(1, "文字"),
        PIC(2, "图片"),
        AUDIO(3, "语音"),
        VIDEO(4, "视频")
    }


    /**
     * Maps 1, 2 and 3 to text, picture and audio. Every other value becomes VIDEO, so 4, the
     * special value 5 and any unknown code all open the video panel.
     */
    fun fromTypeInt(
        type: Int
    ): CommentType {
        return when (type) {
            1 -> CommentType.TEXT
            2 -> CommentType.PIC
            3 -> CommentType.AUDIO
            else -> CommentType.VIDEO
        }
    }

    /**
     * 任务ID
     */
    private var taskID = ""

    /**
     * Reply target sent with the comment; reset puts it back to "0", which is also the default
     * that showCommentLayer passes in.
     */
    private var replayID = ""

    /**
     * Upper limit in the same unit as the video duration compared in renderPic; showCommentLayer
     * overwrites it on every call.
     */
    private var maxVideoDurationSec = 15

    /**
     * 提交的评论类型
     */
    private var mediaType = CommentType.TEXT

    /**
     * Entry point. Stores the task, reply and type state, builds the dialog and opens the panel
     * for the given type. With isFromDoTask true the user is held to the starting type; type 5
     * lifts that hold and still opens the video panel through fromTypeInt. cancelable controls
     * both touch-outside and back-key dismissal.
     */
    fun showCommentLayer(
        aty: FragmentActivity,
        taskID: String,
        type: Int = 1,
        replayID: String = "0",
        isFromDoTask: Boolean = false,
        cancelable: Boolean = true,
        maxVideoDurationSec: Int = 15,
    ) {
        // Set before the man branch, so the limit is updated even though that branch only offers
        // text.
        this.maxVideoDurationSec = maxVideoDurationSec
        if (CommonInfo.isMan) {
            //男生
            showCommentLayerForMan(aty, taskID, replayID)
            return
        }
        //如果是从做任务页面过来，不能切换评论类型，即只能用任务要求的就约定类型评论,点击我要评论忽略此限制
        var canChangeCommentType = !isFromDoTask
        // Example: type 5 with isFromDoTask true gives canChangeCommentType true, and mediaType
        // becomes VIDEO.
        if (type == 5) {
            canChangeCommentType = true
        }
        this.taskID = taskID
        this.replayID = replayID
        // Must hold the starting type before bindData runs, because the click guards compare
        // against it.
        this.mediaType = fromTypeInt(type)

        AnyLayer.dialog(aty).contentView(R.layout.layout_find_task_comment)
            .backgroundColorInt(Color.parseColor("#85000000"))
            .gravity(Gravity.BOTTOM)
            .compatSoftInput(false)
            .cancelableOnTouchOutside(cancelable)
            .cancelableOnClickKeyBack(cancelable)
            .bindData { layer: per.goweii.anylayer.Layer ->
                this.anyLayer = layer
                // These four ids must exist in the dialog layout; the non-null assertion throws
                // during bindData if one is missing.
                val ivText = layer.getView<ImageView>(R.id.iv_text)!!
                val ivPic = layer.getView<ImageView>(R.id.iv_pic)!!
                val ivVoice = layer.getView<ImageView>(R.id.iv_voice)!!
                val ivVideo = layer.getView<ImageView>(R.id.iv_video)!!
                val flContainer = layer.getView<FrameLayout>(R.id.fl_container)

                // When switching is locked, clicking any type other than the current mediaType
                // only shows the restriction dialog and leaves the panel as it is.
                ivText.setOnClickListener {
                    if (mediaType != CommentType.TEXT && !canChangeCommentType) {
                        showDoTaskTypeDialog(aty)
                        return@setOnClickListener
                    }
                    ivText.setImageResource(R.drawable.icon_find_task_comment_type_text_checked)
                    ivPic.setImageResource(R.drawable.icon_find_task_comment_type_pic)
                    ivVoice.setImageResource(R.drawable.icon_find_task_comment_type_voice)
                    ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video)
                    renderText(aty, flContainer!!)
                }

                ivPic.setOnClickListener {
                    if (mediaType != CommentType.PIC && !canChangeCommentType) {
                        showDoTaskTypeDialog(aty)
                        return@setOnClickListener
                    }
                    ivText.setImageResource(R.drawable.icon_find_task_comment_type_text)
                    ivPic.setImageResource(R.drawable.icon_find_task_comment_type_pic_checked)
                    ivVoice.setImageResource(R.drawable.icon_find_task_comment_type_voice)
                    ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video)

                    // Storage and camera permissions are requested on every click of this button;
                    // the panel is drawn only after all of them are granted.
                    PermissionX.init(aty)
                        .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "授予存储及拍照权限，以便进行图片评论",
                                "确定",
                                "取消"
                            )
                        }
                        .onForwardToSettings { scope: ForwardScope, deniedList: MutableList<String> ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要在应用设置中，手动打开存储及拍照权限",
                                "确定",
                                "取消"
                            )
                        }
                        .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                            if (allGranted) {
                                // The container lookup is asserted only here, so a missing
                                // container fails when a panel is first drawn, not when the dialog
                                // opens.
                                renderPic(aty, flContainer!!)
                            } else {
                                // Denial offers only an OK button, which closes both the alert and
                                // the whole comment dialog, and that in turn triggers reset.
                                aty.alert {
                                    title = "获取存储及拍照权限"
                                    message = "请允许使用以便图片评论哦！"
                                    isCancelable = true
                                    okButton { it.dismiss();layer.dismiss() }
                                }.show()
                            }
                        }
                }

                ivVoice.setOnClickListener {
                    if (mediaType != CommentType.AUDIO && !canChangeCommentType) {
                        showDoTaskTypeDialog(aty)
                        return@setOnClickListener
                    }
                    ivText.setImageResource(R.drawable.icon_find_task_comment_type_text)
                    ivPic.setImageResource(R.drawable.icon_find_task_comment_type_pic)
                    ivVoice.setImageResource(R.drawable.icon_find_task_comment_type_voice_checked)
                    ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video)

                    PermissionX.init(aty)
                        .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "授予存储及录音权限，以便进行语音评论",
                                "确定",
                                "取消"
                            )
                        }
                        .onForwardToSettings { scope: ForwardScope, deniedList: MutableList<String> ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要在应用设置中，手动打开存储及录音权限",
                                "确定",
                                "取消"
                            )
                        }
                        .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                            if (allGranted) {
                                renderVoice(aty, flContainer!!)
                            } else {
                                aty.alert {
                                    title = "获取存储及录音权限"
                                    message = "请允许使用以便语音评论哦！"
                                    isCancelable = true
                                    okButton { it.dismiss();layer.dismiss() }
                                }.show()
                            }
                        }
                }

                ivVideo.setOnClickListener {
                    if (mediaType != CommentType.VIDEO && !canChangeCommentType) {
                        showDoTaskTypeDialog(aty)
                        return@setOnClickListener
                    }
                    ivText.setImageResource(R.drawable.icon_find_task_comment_type_text)
                    ivPic.setImageResource(R.drawable.icon_find_task_comment_type_pic)
                    ivVoice.setImageResource(R.drawable.icon_find_task_comment_type_voice)
                    ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video_checked)

                    PermissionX.init(aty)
                        .permissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope: ExplainScope, deniedList: MutableList<String> ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                "授予存储及拍照权限，以便进行视频评论",
                                "确定",
                                "取消"
                            )
                        }
                        .onForwardToSettings { scope: ForwardScope, deniedList: MutableList<String> ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                "您需要在应用设置中，手动打开存储及拍照权限",
                                "确定",
                                "取消"
                            )
                        }
                        .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                            if (allGranted) {
                                renderVideo(aty, flContainer!!)
                            } else {
                                aty.alert {
                                    title = "获取存储及拍照权限"
                                    message = "请允许使用以便视频评论哦！"
                                    isCancelable = true
                                    okButton { it.dismiss();layer.dismiss() }
                                }.show()
                            }
                        }
                }

                // Opens the first panel by sending a synthetic click through the same handler the
                // user would use, so its guard and permission request also apply. mediaType is set
                // first so the guard lets the click through even when switching is locked.
                val defType = fromTypeInt(type)
                mediaType = defType
                when (defType) {
                    CommentType.TEXT -> ivText.performClick()
                    CommentType.PIC -> ivPic.performClick()
                    CommentType.AUDIO -> ivVoice.performClick()
                    CommentType.VIDEO -> ivVideo.performClick()
                }
            }
            .onDismissListener(object : Layer.OnDismissListener {
                // Runs while the dialog is closing, so the keyboard opened by the text panel does
                // not stay on screen.
                override fun onDismissing(layer: per.goweii.anylayer.Layer) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(aty)
                }

                // Runs on every dismissal, including the one triggered by setComment, so the state
                // is always cleared.
                override fun onDismissed(layer: per.goweii.anylayer.Layer) {
                    reset()
                }
            })
            .show()
    }

    /**
     * Text comes from the current mediaType. Example: with VIDEO it reads as a 视频 task.
     */
    private fun showDoTaskTypeDialog(aty: FragmentActivity) {
        PopUtil.createTextDialog(
            aty,
            "好的",
            "这是一个${mediaType.des}任务,\n请按照要求做任务"
        ).show()
    }

    /**
     * Text-only variant of the dialog: the type menu is hidden, the text panel is drawn at once
     * and dismissal is always allowed.
     */
    private fun showCommentLayerForMan(
        aty: FragmentActivity,
        taskID: String,
        replayID: String = "0"
    ) {
        this.taskID = taskID
        this.replayID = replayID
        this.mediaType = fromTypeInt(1)

        AnyLayer.dialog(aty).contentView(R.layout.layout_find_task_comment)
            .backgroundColorInt(Color.parseColor("#85000000"))
            .gravity(Gravity.BOTTOM)
            .compatSoftInput(false)
            .cancelableOnTouchOutside(true)
            .cancelableOnClickKeyBack(true)
            .bindData { layer: per.goweii.anylayer.Layer ->
                this.anyLayer = layer

                val llMenu = layer.getView<LinearLayout>(R.id.ll_menu)!!
                // With the menu gone no type can be chosen, so mediaType stays TEXT for the whole
                // dialog.
                llMenu.visibility = View.GONE
                val flContainer = layer.getView<FrameLayout>(R.id.fl_container)!!

                renderText(aty, flContainer)
            }
            .onDismissListener(object : Layer.OnDismissListener {
                override fun onDismissing(layer: per.goweii.anylayer.Layer) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(aty)
                }

                override fun onDismissed(layer: per.goweii.anylayer.Layer) {
                    reset()
                }
            })
            .show()
    }

    /**
     * Returns every shared field to its idle value. rvAdapter is set to null so that a gallery
     * load still running does not push data into a closed panel, and the recorder listener is
     * replaced with an empty one so it no longer updates views of a dialog that is gone.
     */
    private fun reset() {
        taskID = ""
        replayID = "0"
        mediaType = fromTypeInt(1)
        checkMediaList.clear()
        rvAdapter = null
        cameraFile = null

        audioFile = null
        // Detach the shared recorder from this layer's views and stop a recording still running.
        WavRecorder.getInstance().setWavRecordStateListener { }
        // A start time later than the last stop time means a recording is still running. Example:
        // start 5000 and stop 0 stops the recorder; start 5000 and stop 9000 leaves it alone.
        if (audioStartRecordTime != 0L && audioStopRecordTime < audioStartRecordTime) {
            WavRecorder.getInstance().stopRecord(MeetYouApplication.getInstance())
        }
        audioStartRecordTime = 0L
        // Cancels the one-second duration ticker so it stops posting updates to views that have
        // been detached.
        audioStartRecordTimer?.cancel()
        audioStartRecordTimer = null
    }

    /**
     * Set in bindData and used by setComment to close the dialog after posting.
     */
    private var anyLayer: Layer? = null

    /**
     * Replaces the container contents with the text panel. The send button is enabled only while
     * the text is non-blank.
     */
    private fun renderText(aty: FragmentActivity, container: ViewGroup) = container.run {
        removeAllViews()
        mediaType = CommentType.TEXT

        val v = View.inflate(aty, R.layout.layout_find_task_comment_type_text, this)

        val et = v.findViewById<EditText>(R.id.et)
        val iv = v.findViewById<ImageView>(R.id.iv)

        // The click handler is swapped on each edit, so the button always sends the text as it
        // stood after the latest change.
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val content = editable?.toString() ?: ""
                if (content.isBlank()) {
                    iv.setImageResource(R.drawable.register_next_normal)
                    // An empty listener replaces the earlier one, so a click after the text is
                    // cleared sends nothing.
                    iv.setOnClickListener { }
                } else {
                    iv.setImageResource(R.drawable.register_active_next)
                    // content is captured in the lambda; whitespace around the text is kept
                    // because only isBlank is checked.
                    iv.setOnClickListener { setComment(aty, content) }
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Focuses the field; the keyboard is hidden again in onDismissing.
        et.requestFocus()

        v
    }

    /**
     * 已选择图片/视频 集合
     */
    private val checkMediaList = mutableListOf<MediaItem>()

    /**
     * Points to the adapter of the current media panel; set to null by reset.
     */
    private var rvAdapter: ImagePickerAdapter? = null

    /**
     * Draws the gallery grid for pictures, or for videos when called through renderVideo. The
     * user's selection is kept in checkMediaList, and the send button checks the first selected
     * item before calling setComment with its path.
     */
    private fun renderPic(
        aty: FragmentActivity,
        container: ViewGroup,
        type: CommentType = CommentType.PIC
    ) = container.run {
        removeAllViews()
        mediaType = type

        val v = View.inflate(aty, R.layout.layout_find_task_comment_type_media, this)

        val tgVideoTip = v.findViewById<TextView>(R.id.tv_video_tip)
        val rv = v.findViewById<RecyclerView>(R.id.rv)
        val iv = v.findViewById<ImageView>(R.id.iv)

        // The video hint appears only for the VIDEO type.
        tgVideoTip.visibility =
            if (type == CommentType.VIDEO) View.VISIBLE else View.GONE

        // Starts with an empty list; the gallery load below fills it later through changeData.
        ImagePickerAdapter(mutableListOf(), 1).also { adapter ->
            adapter.setOnCameraListener(object : ImagePickerAdapter.OnCameraListener {
                override fun onCamera() {
                    //拍照
                    renderCamera(aty)
                }
            })
            adapter.setOnCheckListener(object : ImagePickerAdapter.OnCheckListener {
                override fun onCheck(checkedList: List<Int>) {
                    //选中照片/视频
                    val lst = mutableListOf<MediaItem>()
                    // Checked positions are offset by one from the adapter's data. Example:
                    // positions [1, 3] select data[0] and data[2].
                    checkedList.forEach { position -> lst.add(adapter.data[position - 1]) }
                    checkMediaList.clear()
                    checkMediaList.addAll(lst)
                    // The button image only shows whether something is selected; the empty check
                    // is repeated at click time.
                    iv.setImageResource(if (checkMediaList.isEmpty()) R.drawable.register_next_normal else R.drawable.register_active_next)
                }
            })
            rvAdapter = adapter
        }

        // Four columns per row.
        rv.layoutManager = GridLayoutManager(aty, 4)
        rv.adapter = rvAdapter

        //加载相册资源
        GlobalScope.launch {
            // Reads mediaType when the coroutine runs, not the type parameter, so it loads photos
            // for PIC and videos for every other type. The query runs on the IO dispatcher.
            val lst = withContext(Dispatchers.IO) {
                if (mediaType == CommentType.PIC) {
                    PhotoUtil.getSystemPhotoList(MeetYouApplication.getInstance())
                } else {
                    PhotoUtil.getSystemVideoList(MeetYouApplication.getInstance())
                }
            }
            withContext(Dispatchers.Main) {
                // Uses the current field, so a result that arrives after reset or after another
                // panel was drawn is dropped or shown in that newer adapter.
                rvAdapter?.changeData(lst)
            }
        }

        iv.setOnClickListener {
            if (checkMediaList.isEmpty()) {
                Toast.makeText(aty, "请选择文件", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only the first selected item is submitted, even if several are checked.
            val checkMedia = checkMediaList[0]
            //如果是视频 判断视频时长
            if (type == CommentType.VIDEO) {
                // A stored duration of 0 means unknown, so the length is read from the file. A
                // result of -1 is treated as a failure. Example: with the limit at 15, a value of
                // 20 is rejected and a value of 15 passes.
                val videoDuration =
                    if (checkMedia.videoDuration.toLong() == 0L) SupportUtil.getVideoTime(checkMedia.realFilePath) else checkMedia.videoDuration.toLong()
                if (videoDuration == -1L) {
                    Toast.makeText(aty, "获取视频长度失败", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                } else if (videoDuration > maxVideoDurationSec) {
                    Toast.makeText(aty, "仅支持${maxVideoDurationSec}秒内视频哦！", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
            }
            // The gallery entry may point to a file that has since been deleted, so the path is
            // checked again before it is submitted.
            if (!File(checkMedia.realFilePath).exists()) {
                Toast.makeText(aty, "文件不存在！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            setComment(aty, checkMedia.realFilePath)
        }

        v
    }

    private fun renderVideo(aty: FragmentActivity, container: ViewGroup) =
        renderPic(aty, container, CommentType.VIDEO)

    /**
     * 拍照文件
     */
    private var cameraFile: File? = null

    /**
     * 使用系统相机获取图片/视频
     */
    private fun renderCamera(aty: FragmentActivity) {
        //启动相机程序
        val intent = Intent(if (mediaType == CommentType.VIDEO) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
        // Names the capture file by the current epoch milliseconds in the app-specific Pictures
        // folder, for example 1700000000000.jpeg, or .mp4 for video.
        val file = File(
            aty.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            Calendar.getInstance().timeInMillis.toString() + if (mediaType == CommentType.VIDEO) ".mp4" else ".jpeg"
        ).also { cameraFile = it }
        // Removes any file already at that name so that an existing file is not taken as a new
        // capture after the camera returns.
        if (file.exists()) {
            cameraFile?.delete()
        }
        // The authority must match a FileProvider declared with the package name plus
        // ".fileprovider"; if it does not, getUriForFile throws.
        val bitmapUri = FileProvider.getUriForFile(aty, aty.packageName + ".fileprovider", file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, bitmapUri)
        // The result code and data are ignored; success is judged only by whether the camera wrote
        // the file.
        SimpleOnActivityResult.simpleForResult(aty).startForResult(intent) { _, _, _ ->
            val cFile = cameraFile ?: return@startForResult
            // Puts the new capture at the top of the grid with type 1 for video and 0 for a
            // picture. It is not selected automatically.
            if (cFile.exists()) rvAdapter?.insertHeader(
                MediaItem(
                    if (mediaType == CommentType.VIDEO) 1 else 0,
                    0,
                    null,
                    cFile.absolutePath,
                    0
                )
            )
        }
    }

    private fun isSameFile(firFile: String, secFile: String): Boolean {
        try {
            val one = BufferedInputStream(FileInputStream(firFile))
            val two = BufferedInputStream(FileInputStream(secFile))
            if (one.available() == two.available()) {
                while (one.read() != -1) {
                    if (two.read() == -1) {
                        break
                    }
                    if (one.read() != two.read()) {
                        println("Files not same!")
                        return false
                    }
                }
                println("two files are same!")
                return true
            } else {
                println("two files are different!")
            }
            one.close()
            two.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 录音文件
     */
    private var audioFile: File? = null

    /**
     * 开始录音时间
     */
    private var audioStartRecordTime = 0L

    /**
     * Ticks once a second while recording to refresh the elapsed-time label.
     */
    private var audioStartRecordTimer: Timer? = null

    /**
     * Set when the user stops recording. setComment uses it together with the start time for the
     * audio duration, and reset uses it to tell whether a recording is still running.
     */
    private var audioStopRecordTime = 0L

    /**
     * Draws the voice panel, then sends recorder state changes to renderRecording or renderFinish.
     * The panel begins in the idle state from initVoiceDefState, where the main button starts
     * recording.
     */
    private fun renderVoice(aty: FragmentActivity, container: ViewGroup) = container.run {
        removeAllViews()
        mediaType = CommentType.AUDIO

        val v = View.inflate(aty, R.layout.layout_find_task_comment_type_voice, this)

        val ivLeft = v.findViewById<ImageView>(R.id.audio_view_left)
        val ivRight = v.findViewById<ImageView>(R.id.audio_view_right)
        val tgDuration = v.findViewById<TextView>(R.id.tv_duration)
        val tgTip = v.findViewById<TextView>(R.id.tv_tip)
        val ivDel = v.findViewById<ImageView>(R.id.iv_delete)
        val iv = v.findViewById<ImageView>(R.id.iv_action)
        val ivChecked = v.findViewById<ImageView>(R.id.iv_checked)

        // The recorder is a singleton, so this replaces any earlier listener; states other than
        // RECORDING and FINISH are ignored.
        WavRecorder.getInstance().setWavRecordStateListener { state ->
            when (state) {
                WavRecorder.WavRecordState.RECORDING -> renderRecording(
                    iv,
                    ivLeft,
                    ivRight,
                    ivDel,
                    ivChecked,
                    tgTip,
                    tgDuration,
                    this@FindTaskComment,
                    aty
                )
                WavRecorder.WavRecordState.FINISH -> renderFinish(
                    ivLeft,
                    ivRight,
                    iv,
                    ivDel,
                    ivChecked,
                    tgTip,
                    this@FindTaskComment,
                    tgDuration,
                    aty
                )
                else -> {
                }
            }
        }

        // Nothing else changes the view here; the next change comes only through a recorder state
        // callback.
        initVoiceDefState(iv, ivLeft, ivRight, ivDel, ivChecked, tgTip, tgDuration, aty)

    }

    /**
     * Idle state: only the record button and the hint are shown, and the duration label reads 0s.
     * The delete button in renderFinish also returns the panel here.
     */
    private fun initVoiceDefState(
        iv: ImageView,
        ivLeft: ImageView,
        ivRight: ImageView,
        ivDel: ImageView,
        ivChecked: ImageView,
        tgTip: TextView,
        tgDuration: TextView,
        aty: FragmentActivity
    ) {
        iv.setImageResource(R.drawable.icon_find_voice_start_rec)
        iv.setOnClickListener { WavRecorder.getInstance().startRecord(aty.applicationContext) }
        ivLeft.visibility = View.GONE
        ivRight.visibility = View.GONE
        ivDel.visibility = View.GONE
        ivChecked.visibility = View.GONE
        tgTip.visibility = View.VISIBLE
        tgDuration.text = "0s"
    }

    /**
     * Recording state: the main button becomes stop, the recording images appear and a timer
     * starts counting from now.
     */
    private fun renderRecording(
        iv: ImageView,
        ivLeft: ImageView,
        ivRight: ImageView,
        ivDel: ImageView,
        ivChecked: ImageView,
        tgTip: TextView,
        tgDuration: TextView,
        comment: FindTaskComment,
        aty: FragmentActivity
    ) {
        iv.setImageResource(R.drawable.icon_find_voice_stop_rec)
        iv.setOnClickListener {
            // stopRecord returns the path of the recorded file, which becomes the audio later
            // played back or submitted.
            comment.audioFile = File(WavRecorder.getInstance().stopRecord(aty.applicationContext))
            comment.audioStopRecordTime = System.currentTimeMillis()
            comment.audioStartRecordTimer?.cancel()
        }
        ivLeft.visibility = View.VISIBLE
        ivRight.visibility = View.VISIBLE
        ivLeft.setImageResource(R.drawable.icon_audio_recording_left)
        ivRight.setImageResource(R.drawable.icon_audio_recording_right)
        ivDel.visibility = View.GONE
        ivChecked.visibility = View.GONE
        tgTip.visibility = View.GONE

        tgDuration.text = "0s"
        // This callback stamps the start time, not the button click, so the stored duration runs
        // from the moment the recorder reports RECORDING.
        comment.audioStartRecordTime = System.currentTimeMillis()
        comment.audioStartRecordTimer = Timer()
        // Timer runs on its own thread, so each tick posts the label update to the view's thread.
        // The first tick comes at once and the rest follow every 1000 ms.
        comment.audioStartRecordTimer!!.schedule(object : TimerTask() {
            override fun run() {
                tgDuration.post {
                    tgDuration.text = TimeUtil.getDurationMin(
                        comment.audioStartRecordTime,
                        System.currentTimeMillis()
                    )
                }
            }
        }, 0, 1000)
    }

    /**
     * Finished state: shows the play, delete and confirm controls for the recorded file. The main
     * button now toggles playback.
     */
    private fun renderFinish(
        ivLeft: ImageView,
        ivRight: ImageView,
        iv: ImageView,
        ivDel: ImageView,
        ivChecked: ImageView,
        tgTip: TextView,
        comment: FindTaskComment,
        tgDuration: TextView,
        aty: FragmentActivity
    ) {
        ivLeft.visibility = View.VISIBLE
        ivRight.visibility = View.VISIBLE
        ivLeft.setImageResource(R.drawable.icon_audio_record_end_left)
        ivRight.setImageResource(R.drawable.icon_audio_record_end_left)
        iv.setImageResource(R.drawable.icon_find_voice_play)
        ivDel.visibility = View.VISIBLE
        ivChecked.visibility = View.VISIBLE
        tgTip.visibility = View.GONE

        // Deletes the recording and returns the panel to idle, so the next press of the main
        // button starts a new recording.
        ivDel.setOnClickListener {
            comment.audioFile?.delete()
            initVoiceDefState(iv, ivLeft, ivRight, ivDel, ivChecked, tgTip, tgDuration, aty)
        }

        // Keeps the button image in step with the player when playback stops by itself.
        WavPlayUtil.getInstance().setWavPlayUtilPlayStateListener { playing ->
            if (playing) {
                //播放中
                iv.setImageResource(R.drawable.icon_find_voice_pause)
            } else {
                iv.setImageResource(R.drawable.icon_find_voice_play)
            }
        }

        // Stops playback if audio is playing, otherwise plays the recorded file; a null file gets
        // a toast instead.
        iv.setOnClickListener {
            if (WavPlayUtil.getInstance().isPlaying) {
                //正在播放
                WavPlayUtil.getInstance().stopPlay()
                iv.setImageResource(R.drawable.icon_find_voice_play)
            } else {
                if (comment.audioFile != null) {
                    WavPlayUtil.getInstance().startPlay(comment.audioFile!!.absolutePath)
                    iv.setImageResource(R.drawable.icon_find_voice_pause)
                } else {
                    Toast.makeText(aty, "录音文件有误，请重新录音", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Sends the recording's absolute path as the comment content; setComment works out the
        // duration from the stored times.
        ivChecked.setOnClickListener {
            if (comment.audioFile != null) {
                comment.setComment(aty, comment.audioFile!!.absolutePath)
            } else {
                Toast.makeText(aty, "录音文件有误，请重新录音", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Last step for every panel: blocks repeated media paths, builds the data, posts it to
     * observers, clears the state and closes the dialog.
     */
    private fun setComment(aty: FragmentActivity, content: String) {
        if (mediaType == CommentType.PIC || mediaType == CommentType.VIDEO) {
            // Reloads the set from preferences so paths saved through cacheCommentFilePath in
            // earlier sessions are counted.
            filePathSet.clear()
            filePathSet.addAll(fileMd5SpUtils().getStringSet(TAG))
            Log.e(TAG, "filePath:$content")
            // Matching is by exact path string, so the same file reached under a different path is
            // not caught.
            if (filePathSet.contains(content)) {
                PopUtil.createTextDialog(aty, "好的", "请勿重复发布相同的图片或视频", onCancelListener = { di -> di.dismiss() }) { _, dial ->
                    dial.dismiss()
                }.show()
                return;
            }
        }

        // Whole seconds of the recording, rounded down by integer division. Example: stop 12800 ms
        // after start gives 12. Other types get 0.
        val audioDuration =
            if (mediaType == CommentType.AUDIO) (audioStopRecordTime - audioStartRecordTime) / 1000 else 0
        val dao =
            TaskCommentData(
                taskID,
                mediaType.t,
                content,
                replayID,
                audioDuration.toInt()
            )

        Log.e(
            TAG,
            "评论:${dao.taskID}--${dao.type}--${dao.content}--${dao.replayID}"
        )
        // postValue can be called from any thread; observers receive the value on the main thread.
        postValue(dao)
        // Clears the state before dismissing; onDismissed then calls reset a second time with no
        // further effect.
        reset()
        anyLayer?.dismiss()
    }
}
