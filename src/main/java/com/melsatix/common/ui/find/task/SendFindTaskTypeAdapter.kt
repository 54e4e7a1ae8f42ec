/*
 * Shows a checkable list of task templates, each with a type icon, text and a check mark, and
 * pages through them with a load-more footer. setLoadData takes each page result, drops invite
 * items (type 5) when a target UID is set, and either replaces the list or appends to it. Tapping
 * a row moves the check to that row and reports it through click.
 */
package com.melsatix.common.ui.find.task

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData

class SendFindTaskTypeAdapter(
    val toNick:String?,
    val toUID:String?,
    val toAppKey:String?,
    data: MutableList<SendFindTaskDefItem>,
    val click:(SendFindTaskDefItem)->Unit
) :
    BaseQuickAdapter<SendFindTaskDefItem, BaseViewHolder>(R.layout.item_find_send_task_type, data),
    LoadMoreModule{
    init {
        this.isUseEmpty = true
        // The footer gets the target's nick, UID and app key so its end view can open task
        // creation for the same target.
        this.loadMoreModule.loadMoreView = SendFindTaskTypeLoadMoreView(toNick,toUID,toAppKey)
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    }
    override fun convert(holder: BaseViewHolder, item: SendFindTaskDefItem) {
        holder.getView<ImageView>(R.id.iv_type).setImageResource(when(item.type){
            2->R.drawable.find_task_type_pic//图片
            3->R.drawable.find_task_type_voice//语音
            4->R.drawable.find_task_type_video//视频
            5->R.drawable.find_task_type_inv//邀请
            else->R.drawable.find_task_type_text//默认文字
        })
        holder.getView<TextView>(R.id.tv).text = item.content
        holder.getView<ImageView>(R.id.iv_check).let {
            it.visibility = if(item.isChecked)View.VISIBLE else View.INVISIBLE
            it.setImageResource(R.drawable.icon_find_send_task_select)
        }
        // Clearing every flag before setting the tapped one leaves only the tapped row checked,
        // and the full refresh redraws the row that lost its mark.
        holder.itemView.setOnClickListener {
            data.forEach { d ->
                d.isChecked = false
            }
            item.isChecked = true
            notifyDataSetChanged()
            click(item)
        }
    }

    /**
     * 获取当前选中
     */
    fun getCheckedItem():SendFindTaskDefItem{
        // Falls back to the first row when none is checked, and to a blank item when the list is
        // empty, so callers always get an item.
        return data.firstOrNull { it.isChecked }?:if(data.isEmpty())SendFindTaskDefItem("") else data[0]
    }

    /**
     * 设置加载更多数据
     */
    fun setLoadData(loadData: LoadData<out List<SendFindTaskDefItem>?>, goneLoadMore:Boolean = false){
        if(loadData.loadState== 1){//加载下一页错误;
            loadMoreModule.loadMoreFail()
        }else{
            val data = if(toUID.isNullOrBlank()){//个人，私聊不能邀请组队
                loadData.data?: mutableListOf()
            }else{
                loadData.data?.filter { it.type != 5 }?: mutableListOf()
            }
            if(loadData.loadMore){//加载下一页
                loadMoreModule.loadMoreComplete()
                // This check looks at the unfiltered page. With a UID set, a page of only invite
                // items appends nothing and does not end paging.
                if(loadData.data.isNullOrEmpty()){//空
                    loadMoreModule.loadMoreEnd(goneLoadMore)
                }else{
                    addData(data)
                }
            }else{//刷新
                setList(data)
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
