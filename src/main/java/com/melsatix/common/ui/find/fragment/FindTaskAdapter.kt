/*
 * Binds task entries into rows of a paged list, where each row shows the poster's avatar and nick,
 * the task type, a city limit, the red-packet state, a strip of avatars of users who claimed the
 * packet and a nested comment list. The host feeds pages through setLoadData, which either
 * replaces the list or appends to it and drives the load-more footer. changeItem swaps one entry
 * by id and then pushes the list back through setLoadData. Clicks on the registered child views go
 * to a listener set elsewhere, while comment likes go up through likeClick.
 */
package com.melsatix.common.ui.find.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.adapter.MeetYouLoadMoreView
import com.melsatix.common.ui.adapter.scroll.scrollLastDy
import com.melsatix.common.ui.find.comment.FindTaskCommentAdapter
import com.melsatix.common.ui.find.task.FindTaskDetailActivity
import com.melsatix.common.ui.user.DynamicActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.getNick
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.toJson

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

/**
 * likeClick receives the outer row position, the position of the liked comment inside that row's
 * nested list, and the comment itself.
 */
class FindTaskAdapter(data: MutableList<FindTaskListItem>, var isMyTask:Boolean = false, val likeClick:(parentPosition:Int, likePosition:Int, data:FindTaskListItem.Review)->Unit):BaseQuickAdapter<FindTaskListItem, BaseViewHolder>(R.layout.item_find_task, data),
    LoadMoreModule{


    /**
     * With isEnableLoadMoreIfNotFullPage off, a first page that does not fill the screen does not
     * trigger load-more.
     */
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        addChildClickViewIds(R.id.cl_root, R.id.iv_user_header, R.id.fl_package, R.id.tv_comment)
    }

    /**
     * Each claim avatar gets an eighth of the screen width minus 100dp, matching the eight-per-row
     * limit below; for example, 1080px at density 3 gives (1080 - 300) / 8 = 97px.
     */
    private val oneUserHeaderSize:Int by lazy {
        (context.resources.displayMetrics.widthPixels - context.dip(100)) / 8
    }
    /**
     * This one LayoutParams instance is shared by every claim avatar in every row.
     */
    private val ivLp:LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(oneUserHeaderSize, oneUserHeaderSize).apply {
            gravity = Gravity.CENTER
            marginEnd = context.dip(10)
        }
    }

    override fun convert(holder: BaseViewHolder, item: FindTaskListItem) {

        // This writes into the bound item itself, so the value stays in the adapter's data after
        // binding.
        if (CommonInfo.isWoman() && isMyTask) {
            item.getMoneyNetInt = 1
        }

        renderGetMoneyUser(holder, item)

        // The same sex-based placeholder serves both while loading and on error.
        val holderPlaceholder = CommonInfo.getHeaderPlaceholder(item.sex, true)

        Glide.with(holder.getView<ImageView>(R.id.iv_user_header))
            .load(item.userHeader())
            .placeholder(holderPlaceholder)
            .error(holderPlaceholder)
            .transform(CircleCrop())
            .into(holder.getView<ImageView>(R.id.iv_user_header))


        holder.getView<TextView>(R.id.tv_user_name)
            .text = getNick(item.userNick())

        holder.getView<TextView>(R.id.tv_user_des)
            .text = item.userDes()


        val ivTaskType = holder.getView<ImageView>(R.id.iv_task_type)
        val tvTaskType = holder.getView<TextView>(R.id.tv_task_type)
        // Only type codes 2 to 5 get their own icon and label, and every other value falls back to
        // the text-task style.
        when(item.type) {
            3 -> {
                ivTaskType.setImageResource(R.drawable.find_task_type_voice)
                tvTaskType.text = "语音任务"
            }
            4 -> {
                ivTaskType.setImageResource(R.drawable.find_task_type_video)
                tvTaskType.text = "视频任务"
            }
            2 -> {
                ivTaskType.setImageResource(R.drawable.find_task_type_pic)
                tvTaskType.text = "图片任务"
            }
            5 -> {
                ivTaskType.setImageResource(R.drawable.find_task_type_inv)
                tvTaskType.text = "约会任务"
            }
            else -> {
                ivTaskType.setImageResource(R.drawable.find_task_type_text)
                tvTaskType.text = "文字任务"
            }
        }

        holder.getView<TextView>(R.id.tv_task_address).let {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
            // shift; the text is set either way.
            it.visibility = if (item.isShowTaskLimitCity) View.VISIBLE else View.INVISIBLE
            it.text = "限${item.taskLimitCity}地区"
        }
        holder.getView<TextView>(R.id.tv_task_name)
                .text = "“${item.content}”"

        holder.getView<TextView>(R.id.tv_task_block).visibility = if (item.isBlocked) View.VISIBLE else View.GONE

        val flPackage = holder.getView<FrameLayout>(R.id.fl_package)
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)

        // The unclaimed-packet background shows only when the item is not claimed, not dead, and
        // is not the user's own task viewed by a woman.
        flPackage.setBackgroundResource(
            if (!item.isGetMoney && !item.isPackageDeath && !(isMyTask && CommonInfo.isWoman()))
                R.drawable.icon_find_task_package
            else
                R.drawable.icon_find_task_package_yet
        )

        tvMoney.text = "${moneyTrans(item.money)} 任务红包"
        // Branches are tried in order and the first match wins, so a man always sees the
        // not-claimable text even when isGetMoney is set.
        tvStatus.text = when {
            (CommonInfo.isMan()) -> {
                "暂时不可领取"
            }
            (isMyTask && CommonInfo.isWoman()) -> {
                "我领取了该任务红包"
            }
            (item.isGetMoney) -> {
                "我领取了该任务红包"
            }
            (item.isPackageMoneyOut) -> {
                "任务红包已被领完"
            }
            (item.isPackageOverTime) -> {
                "任务红包已过期"
            }
            else -> {
                "任务红包待领取"
            }
        }

        holder.getView<TextView>(R.id.tv_comment)

        val rvComment = holder.getView<RecyclerView>(R.id.rv_comment)
        // A new nested adapter is built on every bind. Only the comment position and the comment
        // are passed on, and the outer position is read when the click happens.
        val commentAdapter = FindTaskCommentAdapter(mutableListOf()) { likePosition, iv, tv, commentItem->
            likeClick(holder.adapterPosition, likePosition, commentItem)
        }
        // The nested footer does not fetch more comments: tapping it completes load-more at once
        // and opens the detail screen with the item as JSON.
        commentAdapter.loadMoreModule.isAutoLoadMore = false
        commentAdapter.loadMoreModule.setOnLoadMoreListener {
            commentAdapter.loadMoreModule.loadMoreComplete()
            FindTaskDetailActivity.detail(context, item.toJson())
        }
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            val commentItem:FindTaskListItem.Review? = (adapter as FindTaskCommentAdapter).getItem(position)
        }
        // Tapping a comment opens the owner's task screen when the current user posted the task,
        // and the detail screen otherwise.
        commentAdapter.setOnItemClickListener { adapter, view, position ->
            val commentItem:FindTaskListItem.Review? = (adapter as FindTaskCommentAdapter).getItem(position)
            if (CommonInfo.userInfo?.userId == item.uid) {
                FindTaskDetailActivity.myTask(context, item.toJson())
            } else {
                FindTaskDetailActivity.detail(context, item.toJson())
            }
        }
        rvComment.adapter = commentAdapter

        commentAdapter.setLoadData(
            item.uid,
            LoadData(false, item.review.toMutableList(), 0),
            true,
            3
        )
        // With three or fewer reviews the footer is hidden, so the link to more comments only
        // appears for four or more.
        if (item.review.size <= 3) {
            commentAdapter.goneLoadMoreView()
        }


    }


    /**
     * 领取了红包的人 最多显示10个
     * 超过8个人领取了红包时 则会显示两行
     */
    private fun renderGetMoneyUser(holder:BaseViewHolder, data:FindTaskListItem) {
        // Five users fill one row with five avatars plus the label, and the second row stays
        // hidden. Twelve users put users 0–7 in row one and users 8–9 in row two, and the rest are
        // not shown.
        val hscView = holder.getView<HorizontalScrollView>(R.id.hsc)
        val hsc2View = holder.getView<HorizontalScrollView>(R.id.hsc2)
        val llPeople = holder.getView<LinearLayout>(R.id.ll_people)
        val llPeople2 = holder.getView<LinearLayout>(R.id.ll_people_2)
        // Holders are recycled, so the old avatars must be cleared, or they would pile up with
        // each new item.
        llPeople.removeAllViews()
        llPeople2.removeAllViews()

        hscView.visibility = if (data.getMoneyUser.isEmpty()) View.GONE else View.VISIBLE
        hsc2View.visibility = if (data.getMoneyUser.size > 8) View.VISIBLE else View.GONE


        if (data.getMoneyUser.size <= 8) {
            data.getMoneyUser.forEach {
                llPeople.addView(makeOneUserIv(it), ivLp)
            }
            // The label follows the avatars in row one only when all users fit in it; with nine or
            // more, it moves to the end of row two.
            addUserEndTv(llPeople)
        } else {
            data.getMoneyUser.take(8).forEach {
                llPeople.addView(makeOneUserIv(it), ivLp)
            }
        }

        if (data.getMoneyUser.size == 9) {
            llPeople2.addView(makeOneUserIv(data.getMoneyUser[8]), ivLp)
        } else if (data.getMoneyUser.size > 9) {
            llPeople2.addView(makeOneUserIv(data.getMoneyUser[8]), ivLp)
            llPeople2.addView(makeOneUserIv(data.getMoneyUser[9]), ivLp)
        }

        // The label is always appended to row two, but with eight or fewer users that row's scroll
        // view is GONE, so only row one's label is seen.
        addUserEndTv(llPeople2)


    }

    private fun makeOneUserIv(user: FindTaskListItem.GetMoneyUser):ImageView {
        val view = ImageView(context)
        // The same shared params are passed again when the view is added to its row.
        view.layoutParams = ivLp

        val holderPlaceholder = CommonInfo.getHeaderPlaceholder(user.sex, true)
        Glide.with(view)
            .load(user.header())
            .placeholder(holderPlaceholder)
            .error(holderPlaceholder)
            .transform(CircleCrop())
            .into(view)

        // Tapping an avatar opens the user's own page for the current user and the other-user page
        // otherwise; the cast requires the adapter's context to be a FragmentActivity.
        view.setStopFastClickListener {
            if (user.uid == CommonInfo.userInfo?.userId) {
                context.startActivity<DynamicActivity>()
            } else {
                OtherUserInfoActivity.start(context as FragmentActivity, user.uid, sex = user.sex, nick = user.nick)
            }
        }

        return view
    }


    /**
     * 在领取红包头像列表后面加上 领取了红包 字样
     */
    private fun addUserEndTv(ll:LinearLayout) {
        val view = TextView(context)
        view.text = "领取了红包"
        view.setTextColor(Color.BLACK)
        // The label wraps its text and uses the same 10dp end margin as the avatars.
        ll.addView(view, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginEnd = context.dip(10)
        })
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    /**
     * loadState 1 marks a failed load. A load-more page completes the footer and then either ends
     * paging when empty (goneLoadMore hides the end view) or appends. Any other result replaces
     * the whole list, and a load-more page must carry non-null data.
     */
    fun setLoadData(loadData:LoadData<out List<FindTaskListItem>?>, goneLoadMore: Boolean = false) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
        } else if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.isEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else {
                addData(loadData.data!!)
            }
        } else {
            setList(loadData.data)
        }
    }

    fun changeItem(keyStr:String, change:FindTaskListItem) {
        try {
            val data = this.data
            // first throws when no entry has the id; the catch below prints it and leaves the list
            // unchanged.
            val old = data.first { it.id == change.id }
            val index = data.indexOf(old)
            data.removeAt(index)
            // The new entry goes in at the old index, so the order is kept.
            data.add(index, change)
            setLoadData(LoadData(false, data))
            // After the list is reset, the scroll offset stored under keyStr is restored.
            recyclerView.scrollLastDy(keyStr)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

}
