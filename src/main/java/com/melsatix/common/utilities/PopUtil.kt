/*
 * Builds the app's pickers and dialogs: date and cascading-option pickers from the pickerview
 * library, a bottom-sheet list, a payment-method dialog, text and confirm dialogs, and a loading
 * dialog. Four of the dialog builders (text, pay, normal, control) go through createDialog, which
 * inflates the layout, stretches the window to screen width with a transparent background, and
 * wires close and click handling for a list of view ids. Those builders then fill in texts and
 * attach further listeners on the result. No builder calls show(), so callers must show the
 * returned Dialog; the pay path instead hands the built dialog to a callback. The only shared
 * state is showPayType, written by showPayDialog's background fetch and then read by createPayDlg
 * on the main thread.
 */
package com.melsatix.common.utilities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

import com.melsatix.common.R
import com.melsatix.common.databinding.ItemPopBottomSheetBinding
import com.melsatix.common.viewmodel.InjectorFactory

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.sdk27.coroutines.onClick

import solbevel.solution.dsl.drawable.Shape
import solbevel.solution.dsl.drawable.ShapeBuilder

import zlc.season.sange.DataSource
import zlc.season.yasha.YashaBindingItemDsl
import zlc.season.yasha.YashaItem
import zlc.season.yasha.getInflateMethod
import zlc.season.yasha.linear

/**
 * 对话框
 */
object PopUtil {
    //-1 未获取
    //0 隐藏
    //1 支付宝
    //2 微信
    //3 支付宝+更多(展开后显示微信)
    private var showPayType = -1

    /**
     * 创建时间选择器
     * @param context Context
     * @param listener OnTimeSelectListener
     * @param title String 标题
     * @param start Calendar 起始时间
     * @param default Calendar 默认时间
     * @param end Calendar 终止时间
     * @param onTimeSelectChangeListener OnTimeSelectChangeListener?
     * @return TimePickerView
     */
    fun createTimerPicker(
        context: Context,
        listener: OnTimeSelectListener,
        title: String,
        start: Calendar = Calendar.getInstance(),
        default: Calendar = Calendar.getInstance(),
        end: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, 10) },
        onTimeSelectChangeListener: OnTimeSelectChangeListener? = null
    ): TimePickerView {
        // With the default arguments the selectable range runs from now to ten years ahead, and
        // the picker opens on the current moment; callers that need past dates must pass an
        // earlier start.
        val pvTime = TimePickerBuilder(context, listener)
            .setTimeSelectChangeListener(onTimeSelectChangeListener)
            .setCancelText("取消")
            .setCancelColor(context.resources.getColor(R.color.colorPrimary))
            .setTitleText(title)
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitText("确定")
            .setSubmitColor(context.resources.getColor(R.color.colorPrimary))
            .setDividerColor(Color.parseColor("#E6E6E6"))
            .setDate(default)
            .isDialog(false)//是否显示为对话框样式
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setTitleBgColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .setItemVisibleCount(7)
            .setContentTextSize(18)
            .setRangDate(start, end)
            .setOutSideCancelable(true)
            .setTextColorCenter(context.resources.getColor(R.color.colorPrimary))
            .build()

        // The picker is built with isDialog(false), so this container sits inside a FrameLayout,
        // and the cast relies on that.
        val params = pvTime.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams

        // The params object is the view's own instance, so changing it in place takes effect at
        // the next layout with no setLayoutParams call; at density 2.0, dip(15) gives 30px on the
        // left, right and bottom, and the top is left unchanged.
        params.leftMargin = context.dip(15)
        params.rightMargin = context.dip(15)
        params.bottomMargin = context.dip(15)
        // Both the title bar and the picker background are transparent, so this drawable is the
        // only visible background of the sheet.
        pvTime.dialogContainerLayout.setBackgroundResource(R.drawable.white_dialog_bg)

        // The picker is returned unshown.
        return pvTime
    }

    /**
     * 创建选项选择器
     * @param context Context
     * @param title String 标题
     * @param listener OnOptionsSelectListener
     * @param options1Items 一级选项
     * @param options2Items 二级选项
     * @param options3Items 三级选项
     * @param default1 Int? 一级默认选中项
     * @param default2 Int? 二级默认选中项
     * @param default3 Int? 三级默认选中项
     * @return OptionsPickerView
     */
    fun <T> createOptionsPicker(
        context: Context,
        title: String,
        listener: OnOptionsSelectListener,
        options1Items: List<T>,
        options2Items: List<List<T>>? = null,
        options3Items: List<List<List<T>>>? = null,
        default1: Int? = null,
        default2: Int? = null,
        default3: Int? = null,
        curOption1: Int? = null,
        curOption2: Int? = null,
        selectOptions: Int? = null
    ): OptionsPickerView<T> {
        // The first-level default falls back through default1, then curOption1, then
        // selectOptions; for example, with default1 null and curOption1 = 2 the first wheel starts
        // at index 2.
        val default1 = default1 ?: curOption1 ?: selectOptions
        // There is no alias for the third level, so default3 is used only as passed.
        val default2 = default2 ?: curOption2

        // The styling matches createTimerPicker, so the two pickers look the same.
        val pvOptions = OptionsPickerBuilder(context, listener)
            .setCancelText("取消")
            .setCancelColor(context.resources.getColor(R.color.colorPrimary))
            .setTitleText(title)
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitText("确定")
            .setSubmitColor(context.resources.getColor(R.color.colorPrimary))
            .setDividerColor(Color.parseColor("#E6E6E6"))
            .isDialog(false)//是否显示为对话框样式
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setTitleBgColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT)
            .setItemVisibleCount(7)
            .setContentTextSize(18)
            .setOutSideCancelable(true)
            .setTextColorCenter(context.resources.getColor(R.color.colorPrimary))
            .build<T>()
        // Null second or third lists give a picker with only one or two wheels.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        // Defaults apply level by level: default3 is ignored unless default2 is set, and default2
        // is ignored unless the resolved default1 is set. For example, (1, null, 4) selects only
        // index 1 on the first wheel.
        if (default1 != null) {
            if (default2 != null) {
                if (default3 != null) {
                    pvOptions.setSelectOptions(default1, default2, default3)
                } else {
                    pvOptions.setSelectOptions(default1, default2)
                }
            } else {
                pvOptions.setSelectOptions(default1)
            }
        }
        // Same container cast and 15dp side and bottom margins as in createTimerPicker, again
        // changed in place on the view's own params.
        val params = pvOptions.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams

        params.leftMargin = context.dip(15)
        params.rightMargin = context.dip(15)
        params.bottomMargin = context.dip(15)
        pvOptions.dialogContainerLayout.setBackgroundResource(R.drawable.white_dialog_bg)

        return pvOptions
    }

    /**
     * Builds a rectangle with rounded corners and a solid fill. Both call sites in this object
     * pass only the radius and colorHex, so colorRes always keeps its default.
     */
    private fun roundShape(
        radius: Float = 26f,
        colorHex: String = "#fff5f5f5",
        colorRes: Int = R.color.cf5f5f5
    ): Drawable {
        return ShapeBuilder().apply {
            shape(Shape.RECTANGLE)
            corner(radius)
            solid(colorHex, colorRes)
        }.build()
    }

    /**
     * Wraps each label so that the yasha list adapter can bind it as an item.
     */
    private class PopBottomSheetItem(val name: String) : YashaItem

    /**
     * Builds a full-width bottom sheet that lists the given labels. Tapping a row reports its
     * position and closes the sheet, and the cancel view just closes it.
     */
    fun createBottomSheetDialog(
        context: Context,
        items: List<String>,
        itemClick: (position: Int) -> Unit,
        canceledOnTouchOutside: Boolean = false
    ): Dialog {
        // The window setup below matches createDialog, except that gravity is fixed to the bottom
        // edge.
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.pop_bottom_sheet)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        val dialogWindow = dialog.window
        dialogWindow?.run {
            val lp = attributes
            lp.width = context.resources.displayMetrics.widthPixels
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
        // The list and the cancel button each get their own white rounded background, so they
        // appear as separate cards on the transparent window.
        val rv = dialog.find<RecyclerView>(R.id.rv_pop)
        rv.background = roundShape(15f, "#ffffffff")
        // Labels are copied in order, so a bound position matches the index in items.
        val data = DataSource<PopBottomSheetItem>()
        val list = mutableListOf<PopBottomSheetItem>()
        items.forEach {
            list.add(PopBottomSheetItem(it))
        }
        data.addItems(list)
        // Sets up a vertical list backed by data, with one binding-based item type registered in
        // the block below.
        rv.linear(data) {
            val dsl = YashaBindingItemDsl<PopBottomSheetItem, ItemPopBottomSheetBinding>(
                getInflateMethod(ItemPopBottomSheetBinding::class.java)
            )
            dsl.viewBinding(ItemPopBottomSheetBinding::inflate)
            // The click is wired at bind time, so every bound row reports the position from its
            // current bind scope.
            dsl.onBind {
                itemBinding.tv.text = this.data.name
                // itemClick runs before dismiss, so the callback can still act while the dialog is
                // open.
                itemBinding.tv.onClick {
                    itemClick(position)
                    dialog.dismiss()
                }
            }
            // The class hash is used as the view-type key under which this item type is registered
            // with the adapter.
            dsl.prepare(PopBottomSheetItem::class.hashCode(), adapter)
        }
        // The layout must contain tv_pop_cancel, because the result is used without a null check.
        val btnCancel = dialog.findViewById<TextView>(R.id.tv_pop_cancel)
        btnCancel.background = roundShape(15f, "#ffffffff")
        btnCancel.onClick { dialog.dismiss() }
        // Returned unshown; the caller decides when to show it.
        return dialog
    }

    //显示购买弹窗
    fun showPayDialog(
        context: Context,
        money: String,
        @ColorInt tvMoneyColor: Int? = null,
        afterCreate: Dialog.() -> Unit = {},
        isPay: ((payType: Int) -> Unit)? = null,
        init: Dialog.() -> Unit = afterCreate,
        dialogBlock: Dialog.() -> Unit = init,
        isShow: (Dialog) -> Unit = dialogBlock,
        buyListener: (payType: Int) -> Unit = { isPay?.invoke(it) }
    ) {
        // The callback aliases chain as afterCreate → init → dialogBlock → isShow, and only isShow
        // reaches createPayDlg, so whichever is passed last in that chain wins. buyListener
        // defaults to forwarding the chosen type to isPay. The pay type is fetched off the main
        // thread, and all UI work switches back to Dispatchers.Main.
        GlobalScope.launch(Dispatchers.IO) {
            val repository = InjectorFactory.provideCommonRepository()
            val response = repository.getPayType()
            // A successful response with null data stores -1, which later blocks the dialog.
            if (response.getSuccess()) {
                showPayType = response.data ?: -1
            } else {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show()
                }
            }
            //isForYou 时只显示支付宝
            if (SupportUtil.isForYou()) {
                // This override runs after the fetch, so it wins over both a failed and a
                // successful response.
                showPayType = 1
            }
            // Toasts and dialog creation must happen on the main thread, hence the switch back
            // from IO.
            withContext(Dispatchers.Main) {
                if (showPayType == -1) {
                    Toast.makeText(context, "请求支付类型失败", Toast.LENGTH_SHORT).show()
                } else {
                    // isShow is passed as afterCreate and gets the built dialog; nothing here
                    // calls show() itself.
                    createPayDlg(context, isShow, buyListener, tvMoneyColor, money)
                }
            }
        }
    }

    /**
     * Reads showPayType to decide which payment rows are visible and which one is preselected. It
     * reports 1 or 0 through buyListener when the buy button is tapped.
     */
    private fun createPayDlg(
        context: Context,
        afterCreate: Dialog.() -> Unit,
        buyListener: (Int) -> Unit,
        @ColorInt tvMoneyColor: Int?,
        money: String
    ) {
        // Type 0 is reported for the WeChat row and 1 for the Alipay row. The default picks 0 only
        // when showPayType is 2, the WeChat-only case; every other case defaults to 1.
        var type = if (showPayType == 2) 0 else 1
        // These views are declared before the dialog exists because the click lambda below
        // captures them; they are filled in right after createDialog returns, before any tap can
        // happen.
        var aliSelect: ImageView? = null
        var wxSelect: ImageView? = null
        var llWechat: LinearLayout? = null
        var llMoreType: LinearLayout? = null
        // The false argument turns off auto-dismiss, so choosing a row leaves the dialog open and
        // only the buy button closes it.
        val dialog = PopUtil.createDialog(
            context,
            R.layout.pop_pay,
            Gravity.CENTER,
            true,
            R.id.ivPopClose,
            listOf(R.id.ll_alipay, R.id.ll_wechat, R.id.ll_more_type, R.id.btnPopBuy), false
        ) { id, dialog ->
            when (id) {
                // Selecting a row swaps the two check icons and updates type; the last row tapped
                // is what the buy button reports.
                R.id.ll_alipay -> {
                    aliSelect?.setImageResource(R.drawable.icon_select)
                    wxSelect?.setImageResource(R.drawable.pay_normal_bg)
                    type = 1
                }
                R.id.ll_wechat -> {
                    aliSelect?.setImageResource(R.drawable.pay_normal_bg)
                    wxSelect?.setImageResource(R.drawable.icon_select)
                    type = 0
                }
                // Reveals the hidden WeChat row and removes the "more" row, so this expansion
                // happens at most once per dialog.
                R.id.ll_more_type -> {
                    llWechat?.visibility = View.VISIBLE
                    llMoreType?.visibility = View.GONE
                }
                // Reports the current type and then closes the dialog.
                R.id.btnPopBuy -> {
                    buyListener(type)
                    dialog.dismiss()
                }
            }
        }
        // findViewById can return null here, which is why the click handlers use safe calls.
        aliSelect = dialog.findViewById(R.id.ivAliSelect)
        wxSelect = dialog.findViewById(R.id.ivWxSelect)
        val llAliPay = dialog.findViewById<View>(R.id.ll_alipay)
        llWechat = dialog.findViewById<LinearLayout>(R.id.ll_wechat)
        //如果是微信支付,默认选中微信支付
        if (type == 0) {
            wxSelect?.setImageResource(R.drawable.icon_select)
        }
        llMoreType = dialog.findViewById<LinearLayout>(R.id.ll_more_type)
        // For example, with showPayType 3 the Alipay and "more" rows are shown, WeChat starts
        // hidden, and type starts at 1 until the user expands and taps WeChat.
        llMoreType?.visibility = if (showPayType == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The Alipay row is visible for types 1 and 3 and hidden otherwise.
        llAliPay?.visibility = if (showPayType == 1 || showPayType == 3) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // WeChat is visible at first only for type 2; for type 3 it appears after the "more" row
        // is tapped.
        llWechat?.visibility = if (showPayType == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val tvMoney = dialog.findViewById<TextView>(R.id.tvMoney)
        tvMoneyColor?.let { tvMoney.setTextColor(it) }
        // money is shown as given, with only the currency sign added in front; it is not formatted
        // or checked.
        tvMoney.text = "￥" + money
        // Runs last, after all views are configured, so the callback gets a fully set-up dialog.
        afterCreate(dialog)
    }

    /**
     * 文字弹窗: 一个按钮(btnId)加一段文字(contentId)。调用处用到的别名:
     * title / positiveText 同 btnContent, message / contentText 同 content, btnBgId / bgRes 同 btnBg;
     * btCancelID / otherViewListeners / listenerPair 是额外回调点击的 id;
     * blkDone / onRightBtnClick / dialogCB / listener 同 clickListener(给了 blkDone 时点击后不自动关闭)。
     * 关闭按钮(closeId, 0 表示没有)、布局里的 btnCancel 和返回键都算取消, 回调 onCancelListener、cancelListener、onCancelClick。
     */
    fun createTextDialog(
        context: Context,
        btnContent: String = "",
        content: CharSequence = "",
        @LayoutRes layoutId: Int = R.layout.pop_normal,
        @IdRes closeId: Int = R.id.ivPopClose,
        @DrawableRes btnBg: Int? = null,
        @IdRes btnId: Int = R.id.btnPopSubmit,
        @IdRes contentId: Int = R.id.tvPopText,
        gravity: Int = Gravity.CENTER,
        cancelable: Boolean = true,
        cancelOnTouchOutside: Boolean = false,
        hideCancel: Boolean = false,
        ids: List<Int>? = listOf(R.id.btnPopSubmit),
        btCancelID: List<Int>? = null,
        otherViewListeners: List<Int>? = null,
        listenerPair: List<Int>? = null,
        title: String = btnContent,
        positiveText: String = title,
        message: CharSequence = content,
        contentText: CharSequence = message,
        @DrawableRes btnBgId: Int? = btnBg,
        @DrawableRes bgRes: Int? = btnBgId,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        onDismiss: ((DialogInterface) -> Unit)? = null,
        onCancelListener: ((DialogInterface) -> Unit)? = null,
        cancelListener: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null,
        onOkClick: (() -> Unit)? = null,
        confirm: (Dialog.() -> Unit)? = null,
        blkDone: ((Int, Dialog) -> Unit)? = null,
        onRightBtnClick: ((Int, Dialog) -> Unit)? = null,
        dialogCB: ((Int, Dialog) -> Unit)? = null,
        listener: ((Int, Dialog) -> Unit)? = null,
        autoDismissByClick: Boolean = blkDone == null,
        clickListener: ((Int, Dialog) -> Unit)? = null
    ): Dialog {
        // btnId is always appended to the click ids, so the submit button dismisses the dialog and
        // reports to the click callback.
        val clickIds = (ids.orEmpty() + btCancelID.orEmpty() + otherViewListeners.orEmpty() + listenerPair.orEmpty() + btnId).distinct()
        // When several click callbacks are passed, only the first non-null one in this order is
        // used, and the others are ignored.
        val onClick = clickListener ?: blkDone ?: onRightBtnClick ?: dialogCB ?: listener
        // A closeId of 0 becomes null, so createDialog attaches no close handler.
        val dialog = createDialog(
            context,
            layoutId,
            gravity,
            cancelOnTouchOutside,
            closeId.takeIf { it != 0 },
            clickIds,
            autoDismissByClick,
            onDismissListener ?: onDismiss?.let { DialogInterface.OnDismissListener(it) }
        ) { id, d ->
            onClick?.invoke(id, d)
            // For the submit button, the shared click callback runs first, then onOkClick, then
            // confirm. createDialog dismisses only afterwards, and only when autoDismissByClick is
            // true.
            if (id == btnId) {
                onOkClick?.invoke()
                confirm?.invoke(d)
            }
        }
        // Applied after createDialog, which was left with its default cancelable of true.
        dialog.setCancelable(cancelable)
        // All three cancel callbacks fire on every cancel: the back key, an outside touch when
        // allowed, or a tap on a cancel view below.
        dialog.setOnCancelListener {
            onCancelListener?.invoke(it)
            cancelListener?.invoke()
            onCancelClick?.invoke()
        }
        // btnCancel is treated as a cancel view only when the layout has it and it is not already
        // in the click list; otherwise it stays a click id handled by onClick.
        val cancelViews = listOfNotNull(
            closeId.takeIf { it != 0 }?.let { dialog.findViewById<View>(it) },
            dialog.findViewById<View>(R.id.btnCancel)?.takeIf { R.id.btnCancel !in clickIds }
        )
        // Setting a new OnClickListener replaces the dismiss-only listener that createDialog put
        // on closeId, so the close view now goes through cancel() and fires the cancel callbacks.
        cancelViews.forEach {
            it.setOnClickListener { dialog.cancel() }
            if (hideCancel) it.visibility = View.GONE
        }
        // The layout must contain btnId and contentId as TextViews, because find casts the results
        // without a null check.
        val tvSubmit = dialog.find<TextView>(btnId)
        tvSubmit.text = positiveText
        // LinkMovementMethod makes any ClickableSpan in the button text respond to taps.
        tvSubmit.movementMethod = LinkMovementMethod.getInstance()
        // Without bgRes, the layout's own background for the button stays in place.
        bgRes?.let {
            tvSubmit.setBackgroundResource(it)
        }
        // The content text is set as passed, with no movement method, so clickable spans in it do
        // not react here.
        val tvContent = dialog.find<TextView>(contentId)
        tvContent.text = contentText
        return dialog
    }

    /**
     * 创建dialog
     */
    fun createDialog(
        context: Context,
        @LayoutRes layoutId: Int,
        gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = true,
        @IdRes closeId: Int? = null,
        ids: List<Int>? = null,
        autoDismissByClick: Boolean = true,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        clickListener: ((Int, Dialog) -> Unit)? = null,
        cancelable: Boolean = true,
        cancellable: Boolean = cancelable,
        outsideDismiss: Boolean = canceledOnTouchOutside,
        clickIds: List<Int>? = ids,
        // 只负责关闭弹窗的按钮
        @IdRes dismissId: Int? = null,
        @IdRes tvCancelId: Int? = dismissId,
        @IdRes ignoreButtons: Int? = tvCancelId,
        // 尾随 lambda 落在这里; 按位置传的第 9 个参数是 clickListener
        onClick: ((Int, Dialog) -> Unit)? = clickListener
    ): Dialog {
        // Builds and wires the dialog but does not show it.
        val dialog = Dialog(context)
        dialog.setContentView(layoutId)
        dialog.setCancelable(cancellable)
        dialog.setCanceledOnTouchOutside(outsideDismiss)
        // ignoreButtons resolves from dismissId through tvCancelId; that view only dismisses the
        // dialog and does not go through onClick.
        ignoreButtons?.let { dialog.findViewById<View>(it).setOnClickListener { dialog.dismiss() } }
        val dialogWindow = dialog.window
        // Full screen width with a transparent window background, so the layout's own drawn
        // background is what is visible.
        dialogWindow?.run {
            val lp = attributes
            lp.width = context.resources.displayMetrics.widthPixels
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
        }
        //设置关闭
        closeId?.let {
            // The layout must contain closeId when one is given, because findViewById's result is
            // used directly.
            dialog.findViewById<View>(closeId).setOnClickListener { dialog.dismiss() }
        }
        // Every listed id must exist in the layout. A view listed here and also used as closeId or
        // ignoreButtons keeps only the listener set last, which is this one.
        clickIds?.forEach { id ->
            dialog.find<View>(id).setOnClickListener {
                onClick?.invoke(id, dialog)
                // When autoDismissByClick is false, closing is left to the callback, which
                // receives the dialog for that purpose.
                if (autoDismissByClick) dialog.dismiss()
            }
        }
        // A later setOnDismissListener call on the returned dialog replaces this wrapper, as
        // createNormalDialog and createControlDialog do.
        dialog.setOnDismissListener { dialog ->
            onDismissListener?.onDismiss(dialog)
        }
        return dialog
    }

    /**
     * 创建通用dialog
     */
    fun createNormalDialog(
        context: Context,
        content: CharSequence,
        @LayoutRes layoutId: Int = R.layout.dialog_normal,
        gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = true,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        showClose: Boolean = true,
        okListener: () -> Unit

    ): Dialog {
        // btnCancel is passed as closeId, so it only dismisses, while submit runs okListener and
        // then auto-dismisses.
        val dialog = PopUtil.createDialog(
            context,
            layoutId,
            gravity,
            canceledOnTouchOutside,
            R.id.btnCancel,
            listOf(R.id.btnPopSubmit)
        ) { _, _ ->
            okListener()
        }
        // Replaces the dismiss wrapper set inside createDialog, which got no dismiss listener
        // here, and does so only when one is provided.
        onDismissListener?.run { dialog.setOnDismissListener(onDismissListener) }
        // The layout must contain ivPopClose even when showClose is false, because find is
        // non-null.
        val closeView = dialog.find<View>(R.id.ivPopClose)
        closeView.visibility = if (showClose) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The close view dismisses without running okListener.
        closeView.setStopFastClickListener { dialog.dismiss() }
        val tvContent = dialog.find<TextView>(R.id.tvPopText)
        tvContent.text = content
        // Enables taps on any ClickableSpan inside content.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }

    /**
     * 创建通用dialog
     */
    fun createControlDialog(
        context: Context,
        content: CharSequence,
        @LayoutRes layoutId: Int = R.layout.dialog_normal,
        gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = true,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        showClose: Boolean = true,
        showCancel: Boolean = true,
        okTxt: String = "",
        okListener: () -> Unit = {},
        cancelListener: () -> Unit = {},
        confirmText: String = okTxt,
        confirm: () -> Unit = okListener
    ): Dialog {
        // The click callback does nothing; the submit and cancel actions are attached below with
        // setStopFastClickListener.
        val dialog = PopUtil.createDialog(
            context,
            layoutId,
            gravity,
            canceledOnTouchOutside,
            R.id.btnCancel,
            listOf(R.id.btnPopSubmit)
        ) { _, _ ->

        }
        // Same dismiss-listener replacement as in createNormalDialog.
        onDismissListener?.run { dialog.setOnDismissListener(onDismissListener) }
        val closeView = dialog.find<View>(R.id.ivPopClose)
        closeView.visibility = if (showClose) {
            View.VISIBLE
        } else {
            View.GONE
        }
        closeView.setStopFastClickListener { dialog.dismiss() }
        val tvContent = dialog.find<TextView>(R.id.tvPopText)
        tvContent.text = content
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        //提交
        val btnPopSubmit = dialog.find<TextView>(R.id.btnPopSubmit)
        btnPopSubmit.text = confirmText
        // confirm, which defaults to okListener, runs before the dialog is dismissed.
        btnPopSubmit.setStopFastClickListener {
            confirm()
            dialog.dismiss()
        }
        //取消
        val cancelView = dialog.find<View>(R.id.btnCancel)
        // Hiding the cancel view leaves submit and the optional close icon as the only ways out
        // besides back or an outside touch.
        cancelView.visibility = if (showCancel) {
            View.VISIBLE
        } else {
            View.GONE

        }
        // cancelListener runs here only; closing through the close icon, the back key or an
        // outside touch does not call it.
        cancelView.setStopFastClickListener {
            cancelListener()
            dialog.dismiss()
        }
        return dialog
    }

    /**
     * 创建loading dialog
     */
    fun createLoadingDialog(
        context: Context,
        title: String, canceledOnTouchOutside: Boolean = false
    ): Dialog {
        // Not routed through createDialog, so no ids are wired; cancelability keeps the Dialog
        // default, while outside touches default to not closing it.
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        val dialogWindow = dialog.window
        // Same full-width, transparent, centered window setup as createDialog.
        dialogWindow?.run {
            val lp = attributes
            lp.width = context.resources.displayMetrics.widthPixels
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
        // The layout must contain tvContent; title is shown there as the loading message.
        val tvContent = dialog.find<TextView>(R.id.tvContent)
        tvContent.text = title
        return dialog
    }

}
