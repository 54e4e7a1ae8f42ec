/*
 * Binds task comments and their replies into a RecyclerView with paged loading, image and video
 * preview, audio playback and likes. setLoadData passes each page through mapDataListByType, which
 * flattens every top-level comment followed by its nested replies and stamps the task owner ID
 * that convert later uses to decide whether media may play. One lazily created MediaPlayer is
 * shared by all rows. playingUrl records the clip last started so rebinds show the pause icon, and
 * releasePlayer frees the player on detach or when the host lifecycle is destroyed.
 * insertNewComment puts a freshly posted comment at the top or directly under its parent.
 */
package com.melsatix.common.ui.find.comment

import android.app.Dialog
import android.media.MediaPlayer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.find.fragment.FindTaskFragment
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.InjectorFactory
import org.jetbrains.anko.startActivity

class FindTaskCommentAdapter(
    data: MutableList<FindTaskListItem.Review>,
    val likeClick: ((layoutPosition: Int, IV_Like: ImageView, TV_LikeNum: TextView, entity: FindTaskListItem.Review) -> Unit)? = null
) : BaseMultiItemQuickAdapter<FindTaskListItem.Review, BaseViewHolder>(data),
    LoadMoreModule {

    /**
     * Content URL of the clip the player last started; convert compares it with item.content to
     * pick the pause icon, and releasePlayer clears it.
     */
    private var playingUrl = ""
    /**
     * Kept as a var so releasePlayer can swap in a fresh lazy; the player is only created on the
     * first audio tap, and isInitialized lets release skip when none was made.
     */
    private var mediaPlayerDelegate = lazy { MediaPlayer() }
    private val mediaPlayer: MediaPlayer get() = mediaPlayerDelegate.value
    private var loadingDlg: Dialog? = null

    init {
        isUseEmpty = true
        //加载更多
        loadMoreModule.loadMoreView = FindTaskCommentLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.loadMoreView
        // Load more is not triggered while the first page does not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        setEmptyView(R.layout.empty_find_task_comment)

        // View type 100 is a top-level comment and 200 a reply; the layout is chosen from each
        // item's own type value, and onViewAttachedToWindow treats 100 specially.
        addItemType(100, R.layout.item_comment)
        addItemType(200, R.layout.item_comment_replay)
    }

    override fun convert(holder: BaseViewHolder, item: FindTaskListItem.Review) {
        //头像
        val placeholder = CommonInfo.getHeaderPlaceholder(item.sex, true)
        val iv_header = holder.getView<ImageView>(R.id.iv_user_header)
        Glide.with(iv_header)
            .load(CommonInfo.getOtherHeader(item.image, item.image_mask))
            .placeholder(placeholder)
            .error(placeholder)
            .transform(CircleCrop())
            .into(iv_header)
        //头像的点击事件
        iv_header.setOnClickListener {
            // A blank uID leaves no profile to open, so the tap is ignored.
            if (item.uID.isBlank()) return@setOnClickListener
            // The user's own comment opens their own page; with no userInfo the comparison is
            // false and the other-user screen opens.
            if (item.uID == CommonInfo.userInfo?.userId) {
                iv_header.context.startActivity<DynamicActivity>()
            } else {
                OtherUserInfoActivity.start(
                    iv_header.context as FragmentActivity,
                    item.uID,
                    null,
                    item.sex,
                    item.nick
                )
            }
        }
        //名字
        val tv_user_name = holder.getView<TextView>(R.id.tv_user_name)
        val spanStr = SpannableStringBuilder()
        val nickSpan = SpannableString(item.nick.toString())
        spanStr.append(nickSpan)
        tv_user_name.movementMethod = LinkMovementMethod.getInstance()
        tv_user_name.text = spanStr
        //内容
        holder.getView<TextView>(R.id.tv_content).text =
            if (item.type != 1) "" else item.content
        //图片或视频,视频只显示第一帧图片,点击后播放视频
        val iv = holder.getView<ImageView>(R.id.iv)
        // Content type 2 and 4 show the thumbnail, 4 also gets the play overlay below, 3 uses the
        // audio row and 1 the text field.
        iv.visibility = if (item.type == 2 || item.type == 4) View.VISIBLE else View.GONE
        Glide.with(iv)
            .load(item.content)
            .transform(GlideRoundTransform()).into(iv)

        //点击查看图片
        iv.setStopFastClickListener {
            // Playback permission depends on the current user, so without user info the tap starts
            // a fetch and asks the user to wait instead of opening the viewer.
            if (CommonInfo.userInfo == null) {
                InjectorFactory.provideMainViewModel().getInfo()
                Toast.makeText(iv.context, "获取用户信息中，请稍后", Toast.LENGTH_SHORT)
                    .show()
                return@setStopFastClickListener
            }
            // Opens a one-item viewer; playing is allowed only when the current user wrote the
            // comment or owns the task, whose ID mapDataListByType stamped on the item.
            MediaViewer.with(iv.context)
                .setCurrent(0)
                .setDataList(
                    mutableListOf(
                        ViewerItem(
                            type = if (item.type == 2) {
                                // Viewer type 1 for images (comment type 2), 2 for videos (comment
                                // type 4).
                                1
                            } else 2, url = item.content
                        )
                    )
                )
                .setCanPlay(
                    (CommonInfo.userInfo?.userId == item.uID || CommonInfo.userInfo?.userId == item.taskUserID)
                )
                .setPlaceholder(CommonInfo.getHeaderPlaceholder(item.sex, false))
                .show()
        }
        //视频播放icon
        holder.getView<ImageView>(R.id.iv_comment_play).visibility =
            if (item.type == 4) View.VISIBLE else View.GONE
        //音频时长
        val tv_audio_duration = holder.getView<TextView>(R.id.tv_audio_duration)
        // Zero shows nothing until playAudio learns the length; a stored 12 renders as "12s".
        tv_audio_duration.text = if (item.audioDuration == 0) "" else "${item.audioDuration}s"
        //音频播放状态
        val iv_audio_action = holder.getView<ImageView>(R.id.iv_audio_action)
        // The pause icon appears on any row whose content equals playingUrl; completion does not
        // clear playingUrl, so after a rebind this reflects the last started clip.
        iv_audio_action.setImageResource(
            if (playingUrl == item.content)
                R.drawable.icon_audio_pause_comment else R.drawable.icon_audio_play_comment
        )
        //音频
        val ll_audio = holder.getView<LinearLayout>(R.id.ll_audio)
        ll_audio.visibility = if (item.type == 3) View.VISIBLE else View.GONE
        ll_audio.setOnClickListener {
            playAudio(iv_audio_action, tv_audio_duration, item)
        }
        //点赞
        val tv_like_num = holder.getView<TextView>(R.id.tv_like_num)
        // commentPraiseIDSet holds comments liked locally and commentPraiseNeedAddOneID the one
        // whose count still needs bumping. The first bind after a like adds 1 and clears the
        // marker, so later rebinds don't add it again; praiseNum 4 becomes 5 once. Any other liked
        // comment shows at least 1.
        if (FindTaskFragment.commentPraiseIDSet.contains(item.id)) {
            //点过赞了
            if (FindTaskFragment.commentPraiseNeedAddOneID == item.id) {
                //+1
                FindTaskFragment.commentPraiseNeedAddOneID = ""
                item.praiseNum += 1
            } else {
                // 说明已经+1了
                if (item.praiseNum < 1) item.praiseNum = 1
            }
        }
        tv_like_num.text = item.praiseNum.toString()
        //喜欢不喜欢
        val iv_like = holder.getView<ImageView>(R.id.iv_like)
        // The filled icon shows if the server reports a like or it was liked locally.
        iv_like.setImageResource(
            if (item.isPraise == 0 && !FindTaskFragment.commentPraiseIDSet.contains(item.id))
                R.drawable.find_task_comment_can_like else R.drawable.find_task_comment_like
        )
        //点赞
        iv_like.setOnClickListener {
            // Without a likeClick callback the tap is forwarded to the row itself through
            // performClick.
            likeClick?.invoke(holder.layoutPosition, iv_like, tv_like_num, item)
                ?: kotlin.run { holder.itemView.performClick() }
        }
    }

    /**
     * 播放音频
     */
    private fun playAudio(iv: ImageView, tvDuration: TextView, item: FindTaskListItem.Review) {
        // Every tap starts over: reset drops the previous source, so tapping the playing row
        // restarts its clip instead of pausing it.
        loadingDlg?.dismiss()
        mediaPlayer.reset()
        // The image-format query suffix is removed for the audio source, while playingUrl keeps
        // the unstripped content so it still matches item.content in convert.
        mediaPlayer.setDataSource(item.content.replace("?x-oss-process=image/format,webp",""))
        mediaPlayer.prepareAsync()
        loadingDlg?.show()

        //加载完成
        mediaPlayer.setOnPreparedListener {
            // Duration arrives in milliseconds; 12500 becomes 12 by integer division and is cached
            // on the item so later binds show it.
            val duration = it.duration / 1000
            Log.e("录音", "Voice异步文件准备完成")
            Log.e("录音", "Voice异步文件时长" + duration)
            it.start()
            playingUrl = item.content
            iv.setImageResource(R.drawable.icon_audio_pause_comment)
            tvDuration.text = "${duration}s"
            item.audioDuration = duration
            loadingDlg?.dismiss()
        }
        mediaPlayer.setOnCompletionListener {
            iv.setImageResource(R.drawable.icon_audio_play_comment)
        }
        mediaPlayer.setOnBufferingUpdateListener { mp, i ->
            Log.e("录音", "Voice进度" + i + "%")
            Log.e("录音", "Voice文件长度" + mp.duration / 1000)
        }
        mediaPlayer.setScreenOnWhilePlaying(true)
    }

    /**
     * Releases the player when the host is destroyed, in case the adapter is never detached first.
     */
    private val releaseOnDestroy = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) releasePlayer()
    }

    /**
     * The observer is only registered when the RecyclerView's context is a LifecycleOwner, such as
     * an activity.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.context as? LifecycleOwner)?.lifecycle?.addObserver(releaseOnDestroy)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (recyclerView.context as? LifecycleOwner)?.lifecycle?.removeObserver(releaseOnDestroy)
        releasePlayer()
    }

    /**
     * A released player cannot be reused, so a new lazy is installed and the next playAudio builds
     * a fresh MediaPlayer; clearing playingUrl makes all rows show the play icon on rebind.
     */
    private fun releasePlayer() {
        if (!mediaPlayerDelegate.isInitialized()) return
        mediaPlayer.release()
        mediaPlayerDelegate = lazy { MediaPlayer() }
        playingUrl = ""
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Top-level comments span all columns when the list uses a staggered grid; replies keep a
        // single column.
        if (getItemViewType(holder.layoutPosition) == 100) {
            //  如果一级怕是瀑布流
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    fun setLoadData(
        taskUserID: String,
        loadData: LoadData<out List<FindTaskListItem.Review>?>,
        goneLoadMore: Boolean = true, //加载完毕时，是否隐藏
        takeJustSize: Int = 0,
    ) {
        // loadState 1 marks the footer as failed. Any other state either appends a page (loadMore)
        // or replaces the list and scrolls to the top. An empty appended page ends paging, hiding
        // the footer when goneLoadMore is true; appended pages must carry non-null data because of
        // the !!.
        when (loadData.loadState) {
            1 -> loadMoreModule.loadMoreFail()
            else -> {
                //加载更多
                if (loadData.loadMore) {
                    loadMoreModule.loadMoreComplete()
                    if (loadData.data!!.isEmpty()) {
                        loadMoreModule.loadMoreEnd(goneLoadMore)
                    } else {
                        //add数据时需要判断是如何展示的
                        addData(mapDataListByType(taskUserID, loadData.data, takeJustSize))
                    }
                } else {
                    setList(mapDataListByType(taskUserID, loadData.data, takeJustSize))
                    recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * 转化一二级
     */
    private fun mapDataListByType(
        taskUserID: String,
        oriList: List<FindTaskListItem.Review>?,
        takeJustSize: Int
    ): MutableList<FindTaskListItem.Review> {
        //转化一二级
        val resultList = ArrayList<FindTaskListItem.Review>()
        // Each parent is followed by its replies, so [A(a1, a2), B] becomes [A, a1, a2, B].
        oriList?.forEach {
            resultList.add(it)
            resultList.addAll(it.list)
        }
        //set相应的taskUserID
        resultList.forEach {
            // Set on every row, replies included, so the media viewer can check task ownership.
            it.taskUserID = taskUserID
        }
        // Duplicate ids keep their first occurrence, then the list is cut; 6 unique rows with
        // takeJustSize 3 keep the first 3, and zero or less means no limit.
        if (takeJustSize > 0) {
            val filterResult = resultList.distinctBy { it.id }

            return filterResult.take(takeJustSize).toMutableList()
        }

        val filterResult = resultList.distinctBy { it.id }
        return filterResult.toMutableList()
    }

    /**
     * Ends paging and hides the footer.
     */
    fun goneLoadMoreView() {
        loadMoreModule.loadMoreEnd(true)
    }

    /**
     * 重新设置数据，
     * 一级评论，则在最上添加数据
     * 二级评论，在相应的需求下待一二级的view信息后
     */
    fun insertNewComment(newItem: FindTaskListItem.Review?) {
        if (newItem == null) return
        // With no rows there is nothing to place against, so the comment is simply appended.
        if (data.isNullOrEmpty()) {
            addData(newItem)
            return
        }
        // pid 0 marks a top-level comment.
        if (newItem.pid == 0) {
            //是一级评论，则在最上方添加数据，刷新
            addData(0, newItem)
            try {
                recyclerView.scrollToPosition(0)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return
        }
        // The parent is matched by parsing its string id as an int and comparing it with pid, so
        // non-numeric ids never match; without a match the reply goes to the end.
        val parentOne = data.find { it.id.toIntOrNull() == newItem.pid }
        if (parentOne == null) {
            addData(newItem)
            return
        }
        val indexOne = data.indexOf(parentOne)
        // The reply lands directly below its parent, ahead of older replies; a parent at 4 puts it
        // at 5, and the list scrolls to the parent.
        addData(indexOne + 1, newItem)
        recyclerView.scrollToPosition(indexOne)
    }


}
