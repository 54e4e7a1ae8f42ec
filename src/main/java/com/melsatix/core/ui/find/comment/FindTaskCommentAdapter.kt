/*
 * Shows the comments under a task in a staggered grid, one row per comment or reply, and binds
 * text, image, video thumbnail, audio or like state according to each item's type. Pages arrive
 * through setLoadData, which flattens each comment with its replies before adding them;
 * insertNewComment places a freshly posted item. Audio rows share one lazily created MediaPlayer,
 * and playingUrl records which content last started playing so rebinds pick the right icon. The
 * player is released when the adapter leaves its RecyclerView or the hosting lifecycle owner is
 * destroyed. Like counts read and change shared state in FindTaskFragment's companion.
 */
package com.melsatix.core.ui.find.comment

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
import com.melsatix.core.R
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.find.fragment.FindTaskFragment
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.ui.user.DynamicActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.InjectorFactory

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * likeClick receives the row's layout position, the like icon, the count view and the item; when
 * it is null, a tap on the like icon is passed on to the row's own click.
 */
class FindTaskCommentAdapter(
    data: MutableList<FindTaskListItem.Review>,
    val likeClick: ((Int, ImageView, TextView, FindTaskListItem.Review) -> Unit)? = null
) : BaseMultiItemQuickAdapter<FindTaskListItem.Review, BaseViewHolder>(data), LoadMoreModule {

    /**
     * An empty view is used when there is no data, and auto load-more is on but does not start
     * while the first page does not fill the screen.
     */
    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = FindTaskCommentLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.loadMoreView
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        setEmptyView(R.layout.empty_find_task_comment)
        addItemType(100, R.layout.item_comment)
        addItemType(200, R.layout.item_comment_replay)
    }

    /**
     * This is a var so releasePlayer can swap in a fresh lazy, and isInitialized can tell whether
     * a player was ever built.
     */
    private var mediaPlayerDelegate = lazy { MediaPlayer() }
    private val mediaPlayer: MediaPlayer get() = mediaPlayerDelegate.value
    /**
     * Compared with item.content in convert to choose the pause or play icon; an empty value means
     * nothing has started since the last release.
     */
    private var playingUrl: String = ""
    private var loadingDlg: Dialog? = null

    /**
     * Every view is set on each bind, because holders are recycled. Type 1 shows text, types 2 and
     * 4 show the image view (4 adds a play overlay), and type 3 shows the audio row.
     */
    override fun convert(holder: BaseViewHolder, item: FindTaskListItem.Review) {
        val placeholder = CommonInfo.getHeaderPlaceholder(item.sex,true)
        holder.getView<ImageView>(R.id.iv_user_header)
            .apply {
                Glide.with(this)
                    .load(CommonInfo.getOtherHeader(item.image, item.image_mask))
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transform(CircleCrop())
                    .into(this)

                this.setOnClickListener {
                    // Rows without a UID do nothing; the current user's own avatar opens
                    // DynamicActivity, and any other avatar opens that user's profile.
                    if (item.UID.isBlank()) return@setOnClickListener
                    if (item.UID == CommonInfo.getUserInfo()?.userId) {
                        context.startActivity<DynamicActivity>()
                    } else {
                        OtherUserInfoActivity.start(
                            context as FragmentActivity,
                            item.UID,
                            sex = item.sex,
                            name = item.nick
                        )
                    }
                }
            }
        holder.getView<TextView>(R.id.tv_user_name).apply {
            val builder = SpannableStringBuilder()
            builder.append(SpannableString(item.nick.toString()))
            this.movementMethod = LinkMovementMethod.getInstance()
            this.text = builder
        }

        holder.getView<TextView>(R.id.tv_content).apply {
            // Cleared for non-text types so a recycled holder does not keep an earlier comment's
            // text.
            this.text = if (item.type == 1) item.content else ""
        }

        holder.getView<ImageView>(R.id.iv).apply {
            val gone = item.type != 2 && item.type != 4
            this.visibility = if (gone) View.GONE else View.VISIBLE
            // item.content is loaded even when the view is GONE.
            Glide.with(this)
                .load(item.content)
                .transform(GlideRoundTransform())
                .into(this)

            this.setStopFastClickListener {
                // With no user info cached yet, a fetch is started and the user is asked to wait
                // instead of opening the viewer.
                if (CommonInfo.getUserInfo() == null) {
                    InjectorFactory.provideMainViewModel().getInfo()
                    context.toast("获取用户信息中，请稍后")
                    return@setStopFastClickListener
                }
                // The viewer gets kind 1 for type 2 and kind 2 otherwise; playback is allowed only
                // for the comment's author or the task's owner, whose ID mapDataListByType stamps
                // on each item.
                MediaViewer.with(context)
                    .setCurrent(0)
                    .setDataList(mutableListOf(ViewerItem(
                        if (item.type == 2) {
                            1
                        } else {
                            2
                        }, item.content
                    )))
                    .setCanPlay(CommonInfo.getUserInfo()?.userId == item.UID || CommonInfo.getUserInfo()?.userId == item.taskUserID)
                    .setPlaceholder(CommonInfo.getHeaderPlaceholder(item.sex,false))
                    .show()
            }
        }

        holder.getView<ImageView>(R.id.iv_comment_play).apply {
            val gone = item.type != 4
            this.visibility = if (gone) View.GONE else View.VISIBLE
        }

        val tvAudioDuration = holder.getView<TextView>(R.id.tv_audio_duration).apply {
            // A duration of 0 shows nothing until playAudio measures the clip and stores it on the
            // item.
            this.text = if (item.audioDuration == 0) "" else "${item.audioDuration}s"
        }

        val ivAudioPlay = holder.getView<ImageView>(R.id.iv_audio_action).apply {
            val imgRes = if (playingUrl == item.content) {
                R.drawable.icon_audio_pause_comment
            } else {
                R.drawable.icon_audio_play_comment
            }
            this.setImageResource(imgRes)
        }
        holder.getView<LinearLayout>(R.id.ll_audio).apply {
            val gone = item.type != 3
            this.visibility = if (gone) View.GONE else View.VISIBLE
            setOnClickListener {
                playAudio(ivAudioPlay, tvAudioDuration, item)
            }
        }

        val tvLike = holder.getView<TextView>(R.id.tv_like_num).apply {
            // A comment liked in this session is in commentPraiseIDSet. If it is also the flagged
            // ID, the count goes up once and the flag is cleared, so later rebinds do not add
            // again; otherwise the count is raised to at least 1. Example: praiseNum 4 with the
            // flag shows 5 now and 5 on the next bind.
            if (FindTaskFragment.commentPraiseIDSet.contains(item.id)) {
                if (FindTaskFragment.commentPraiseNeedAddOneID == item.id) {
                    FindTaskFragment.commentPraiseNeedAddOneID = ""
                    item.run {
                        praiseNum += 1
                    }
                } else {
                    if (item.praiseNum < 1) {
                        item.run {
                            praiseNum = 1
                        }
                    }
                }
            }
            text = item.praiseNum.toString()
        }

        holder.getView<ImageView>(R.id.iv_like).apply {
            var res = R.drawable.find_task_comment_can_like
            // Shown as liked if the server marked it (isPraise not 0) or it was liked locally.
            if (item.isPraise != 0 || FindTaskFragment.Companion.commentPraiseIDSet.contains(item.id)) {
                res = R.drawable.find_task_comment_like
            }
            setImageResource(res)

            this.setOnClickListener {
                likeClick?.invoke(holder.layoutPosition, this, tvLike, item) ?: holder.itemView.performClick()
            }
        }
    }

    /**
     * Each tap resets the shared player and loads this item's clip, so tapping any audio row,
     * including the one playing, starts that clip from the beginning. The webp processing suffix
     * is removed from the URL first.
     */
    private fun playAudio(ivAudioPlay: ImageView, tvAudioDuration: TextView, item: FindTaskListItem.Review) {
        loadingDlg?.dismiss()
        mediaPlayer.reset()
        mediaPlayer.setDataSource(item.content.replace("?x-oss-process=image/format,webp", ""))
        mediaPlayer.prepareAsync()
        loadingDlg?.show()

        mediaPlayer.setOnPreparedListener {
            // Integer division by 1000, so a 5400 ms clip shows as 5s; the value is saved to
            // item.audioDuration for later binds.
            val sec = it.duration.div(1000)
            Log.e("录音", "Voice异步文件准备完成")
            Log.e("录音", "Voice异步文件时长$sec")
            it.start()
            playingUrl = item.content
            ivAudioPlay.setImageResource(R.drawable.icon_audio_pause_comment)
            tvAudioDuration.text = "${sec}s"
            item.audioDuration = sec
            loadingDlg?.dismiss()
        }

        // Changes only the icon passed in; playingUrl keeps its value.
        mediaPlayer.setOnCompletionListener {
            ivAudioPlay.setImageResource(R.drawable.icon_audio_play_comment)
        }

        mediaPlayer.setOnBufferingUpdateListener { mediaPlayer, i ->
            Log.e("录音", "Voice进度${i}%")
            Log.e("录音", "Voice文件长度${mediaPlayer.duration.div(1000)}")
        }

        mediaPlayer.setScreenOnWhilePlaying(true)
    }

    /**
     * Releases the player when the owner observed in onAttachedToRecyclerView reaches ON_DESTROY.
     */
    private val releaseOnDestroy = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) releasePlayer()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.context as? LifecycleOwner)?.lifecycle?.addObserver(releaseOnDestroy)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        (recyclerView.context as? LifecycleOwner)?.lifecycle?.removeObserver(releaseOnDestroy)
        // Detaching also frees the player, because the observer has just been removed.
        releasePlayer()
    }

    /**
     * Returns early if no player was ever built, so no player is created just to be released.
     * After release, a new lazy means the next playAudio builds a fresh player, and clearing
     * playingUrl puts every row back to the play icon.
     */
    private fun releasePlayer() {
        if (!mediaPlayerDelegate.isInitialized()) return
        mediaPlayer.release()
        mediaPlayerDelegate = lazy { MediaPlayer() }
        playingUrl = ""
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only view type 100 is widened across all grid columns; type 200 rows keep a single
        // column.
        if (getItemViewType(holder.layoutPosition) == 100) {
            //相当于宽度填满父控件
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * loadState 1 marks the page as failed. A load-more page with no items ends paging, and
     * goneLoadMore decides whether the footer hides; a non-empty page is appended. A first page
     * replaces the list and scrolls to the top. takeJustSize, when above 0, caps the mapped page.
     */
    fun setLoadData(taskUserID: String, loadData: LoadData<MutableList<FindTaskListItem.Review>>, goneLoadMore: Boolean = true, takeJustSize: Int = 0) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }

        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.size == 0) {
                loadMoreModule.loadMoreEnd(goneLoadMore) //true is gone footer view
            } else {
                addData(mapDataListByType(taskUserID, loadData.data, takeJustSize))
            }
        } else {
            setList(mapDataListByType(taskUserID, loadData.data, takeJustSize))
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Each comment is followed by its replies, and every entry is stamped with taskUserID.
     * Duplicate IDs keep their first place, and then the optional cap applies. Example: [A with
     * replies B and C, D] gives A, B, C, D; with takeJustSize 3 it gives A, B, C. Duplicates are
     * removed only within this batch, not against rows already shown.
     */
    private fun mapDataListByType(taskUserID: String, oriList: MutableList<FindTaskListItem.Review>?, takeJustSize: Int): MutableList<FindTaskListItem.Review> {
        val replayList: List<FindTaskListItem.Review> = mutableListOf<FindTaskListItem.Review>()
            .apply {
            oriList?.forEach {
                add(it)
                addAll(it.list)
            }
        }.onEach { it.taskUserID = taskUserID }
        if (takeJustSize > 0) {
            return replayList.distinctBy { it.id }.take(takeJustSize).toMutableList()
        }
        return replayList.distinctBy { it.id }.toMutableList()
    }

    /**
     * Ends paging and hides the footer.
     */
    fun goneLoadMoreView() = loadMoreModule.loadMoreEnd(true)

    /**
     * A null item is ignored, and any item is appended to an empty list.
     */
    fun insertNewComment(newItem: FindTaskListItem.Review?) {
        newItem?.let {
            if (data.isEmpty()) {
                addData(it)
                return
            }

            // pid 0 puts the item at the top; the scroll is wrapped so an exception from it is
            // only printed.
            if (it.pid == 0) {
                addData(0, it)
                try {
                    recyclerView.scrollToPosition(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // The parent is the row whose id, parsed as an Int, equals pid. The reply goes
                // right after the parent, ahead of its older replies: with the parent at index 3
                // it lands at 4 and the list scrolls to 3. If no parent is found, it is appended.
                val pItem = data.find {itItem -> itItem.id.toIntOrNull() == it.pid }
                if (pItem == null) {
                    addData(it)
                } else {
                    val idx = data.indexOf(pItem)
                    addData(idx + 1, it)
                    recyclerView.scrollToPosition(idx)
                }
            }
            return
        }
    }
}
