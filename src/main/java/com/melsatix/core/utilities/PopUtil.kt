/*
 * Builds the app's popups: wheel-style time and option pickers from the pickerview library, a
 * payment-method dialog, and plain text, confirm and loading dialogs. Both picker builders apply
 * the same styling, then give their container 15dp side and bottom margins and the white_dialog_bg
 * background. createDialog is the shared core for the text, normal and pay dialogs. It inflates a
 * layout into a full-width transparent window, makes a close view dismiss, and routes a list of
 * view ids to one click callback. showPayDialog fetches the allowed payment type on an IO
 * coroutine and caches it in showPayType. Only then does it build the dialog on the main thread.
 */
package com.melsatix.core.utilities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.melsatix.core.R
import com.melsatix.core.viewmodel.InjectorFactory

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.dip
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 弹窗工具类
 */
object PopUtil {
    /**
     * 生成时间选择器
     * @param context 上下文
     * @param listener 选中时间回调
     * @param title 标题
     * @param start 选择器开始时间
     * @param default 默认选中时间
     * @param end 选择器结束时间
     * @param onTimeSelectChangeListener 时间发生变化回调
     */
    fun createTimerPicker(
        context: Context, listener: OnTimeSelectListener, title: String,
        start: Calendar = Calendar.getInstance(), default: Calendar = Calendar.getInstance(),
        end: Calendar = Calendar.getInstance().apply {
            // By default the range runs from the current moment to the same moment ten years
            // later, and the preselected value is also the current moment.
            this.add(Calendar.YEAR, 10)
        }, onTimeSelectChangeListener: OnTimeSelectChangeListener? = null
    ): TimePickerView {
        // isDialog(false) shows the picker as an overlay in the current window, not as a separate
        // dialog. setDate preselects default, and setRangDate limits scrolling to start..end.
        // Seven rows are visible, at 18sp text size.
        val view = TimePickerBuilder(context, listener)
            .setTimeSelectChangeListener(onTimeSelectChangeListener).setCancelText("取消")
            .setCancelColor(context.resources.getColor(R.color.colorPrimary)).setTitleText(title)
            .setTitleColor(Color.parseColor("#333333")).setSubmitText("确定")
            .setSubmitColor(context.resources.getColor(R.color.colorPrimary))
            .setDividerColor(Color.parseColor("#E6E6E6")).setDate(default).isDialog(false)
            .isCenterLabel(false).setTitleBgColor(Color.TRANSPARENT)
            .setBgColor(Color.TRANSPARENT).setItemVisibleCount(7).setContentTextSize(18)
            .setRangDate(start, end).setOutSideCancelable(true)
            .setTextColorCenter(context.resources.getColor(R.color.colorPrimary)).build()
        // The cast throws ClassCastException if the container's params are not
        // FrameLayout.LayoutParams. The fields are changed on the existing params object, so no
        // new object is assigned.
        with(view.dialogContainerLayout.layoutParams) {
            this as FrameLayout.LayoutParams
            // dip converts 15 dp to pixels with the screen density, for example 45px at density 3.
            val margin = context.dip(15)
            leftMargin = margin
            rightMargin = margin
            bottomMargin = margin
        }
        // Both the title and body backgrounds were set transparent above, so this drawable is the
        // visible card behind the picker.
        view.dialogContainerLayout.setBackgroundResource(R.drawable.white_dialog_bg)
        return view
    }

    /**
     * 生成选项选择器
     * @param context 上下文
     * @param title 标题
     * @param listener 选中回调
     * @param options1Items 第一个选项数据源
     * @param options2Items 第二个选项数据源
     * @param options3Items 第三个选项数据源
     * @param default1 第一个选项默认值
     * @param default2 第二个选项默认值
     * @param default3 第三个选项默认值
     */
    fun <T> createOptionsPicker(
        context: Context, title: String, listener: OnOptionsSelectListener,
        options1Items: List<T>, options2Items: List<List<T>>? = null,
        options3Items: List<List<List<T>>>? = null, default1: Int? = null,
        default2: Int? = null, default3: Int? = null
    ): OptionsPickerView<T> {
        // Same styling as the time picker. build<T>() fixes the item type so the lists below must
        // hold T.
        val view =
            OptionsPickerBuilder(context, listener).setCancelText("取消")
                .setCancelColor(context.resources.getColor(R.color.colorPrimary))
                .setTitleText(title).setTitleColor(Color.parseColor("#333333"))
                .setSubmitText("确定")
                .setSubmitColor(context.resources.getColor(R.color.colorPrimary))
                .setDividerColor(Color.parseColor("#E6E6E6")).isDialog(false).isCenterLabel(false)
                .setTitleBgColor(Color.TRANSPARENT).setBgColor(Color.TRANSPARENT)
                .setItemVisibleCount(7).setContentTextSize(18).setOutSideCancelable(true)
                .setTextColorCenter(context.resources.getColor(R.color.colorPrimary)).build<T>()
        // The levels are nested by parent index: options2Items[i] lists the children of
        // options1Items[i], and options3Items[i][j] lists the children of options2Items[i][j].
        view.setPicker(options1Items, options2Items, options3Items)
        // The defaults cascade, so a deeper default is used only when every shallower one is set.
        // With default1=2, default2=null and default3=5, only setSelectOptions(2) runs and 5 is
        // ignored.
        if (default1 != null) {
            if (default2 != null) {
                if (default3 != null) view.setSelectOptions(default1, default2, default3)
                else view.setSelectOptions(default1, default2)
            } else view.setSelectOptions(default1)
        }
        with(view.dialogContainerLayout.layoutParams) {
            this as FrameLayout.LayoutParams
            val margin = context.dip(15)
            leftMargin = margin
            rightMargin = margin
            bottomMargin = margin
        }
        view.dialogContainerLayout.setBackgroundResource(R.drawable.white_dialog_bg)
        return view
    }

    /**
     * Shared by every showPayDialog call; it is written from the IO coroutine and read on the main
     * thread. A failed request leaves any earlier value in place, so a type fetched once keeps
     * being used afterwards.
     */
    private var showPayType = -1 //异步获取的支付方式类型，-1 表示未获取到

    /**
     * 显示支付界面
     * @param context 上下文
     * @param money 支付金额
     * @param tvMoneyColor 支付金额颜色
     * @param afterCreate 弹窗创建后
     * @param buyListener 点击支付 参数(1：支付宝支付，0：微信支付)
     */
    fun showPayDialog(
        context: Context, money: String, tvMoneyColor: Int? = null,
        afterCreate: (Dialog) -> Unit = {}, buyListener: (payType: Int) -> Unit
    ) {
        // Only runs once a pay type is known. The view references start null and are filled after
        // createDialog returns; the click lambda reads them through the closure, hence the safe
        // calls. autoDismissByClick is false, so tapping a payment row only changes the selection.
        // Only the buy button or the close icon closes the dialog. isAliSelect starts true unless
        // the type is 2.
        val createPayDlg = {
            var isAliSelect = showPayType != 2
            var aliSelect: ImageView? = null
            var wxSelect: ImageView? = null
            var llAli: View? = null
            var llWechat: LinearLayout? = null
            var llMoreType: LinearLayout? = null
            val dialog = PopUtil.createDialog(context,
                R.layout.pop_pay,
                Gravity.CENTER,
                true,
                R.id.ivPopClose,
                listOf(R.id.ll_alipay, R.id.ll_wechat, R.id.ll_more_type, R.id.btnPopBuy),
                autoDismissByClick = false,
                clickListener = { id, dialog ->
                    when (id) {
                        // Marks Alipay as chosen by swapping the two check icons and the flag.
                        R.id.ll_alipay -> {
                            aliSelect?.setImageResource(R.drawable.icon_select)
                            wxSelect?.setImageResource(R.drawable.pay_normal_bg)
                            isAliSelect = true
                        }
                        // The mirror case for WeChat. The flag is what the buy button reads, not
                        // the icons.
                        R.id.ll_wechat -> {
                            wxSelect?.setImageResource(R.drawable.icon_select)
                            aliSelect?.setImageResource(R.drawable.pay_normal_bg)
                            isAliSelect = false
                        }
                        // Reveals the WeChat row and hides this row itself; with type 3 the WeChat
                        // row starts hidden behind it.
                        R.id.ll_more_type -> {
                            llWechat?.visibility = View.VISIBLE
                            llMoreType?.visibility = View.GONE
                        }
                        R.id.btnPopBuy -> {
                            // Passes 1 when Alipay is selected and 0 for WeChat, then closes the
                            // dialog itself, since auto-dismiss is off.
                            buyListener(if (isAliSelect) 1 else 0)
                            dialog.dismiss()
                        }
                    }
                })
            aliSelect = dialog.findViewById(R.id.ivAliSelect)
            wxSelect = dialog.findViewById(R.id.ivWxSelect)
            llAli = dialog.findViewById(R.id.ll_alipay)
            llWechat = dialog.findViewById(R.id.ll_wechat)
            llMoreType = dialog.findViewById(R.id.ll_more_type)
            llMoreType?.visibility = if (showPayType == 3) View.VISIBLE else View.GONE
            llAli?.visibility = if (showPayType == 1 || showPayType == 3) View.VISIBLE else View.GONE
            llWechat?.visibility = if (showPayType == 2) View.VISIBLE else View.GONE
            if (!isAliSelect) wxSelect?.setImageResource(R.drawable.icon_select)
            dialog.findViewById<TextView>(R.id.tvMoney).apply {
                // The money color is overridden only when given; otherwise the layout's color
                // stays.
                if (tvMoneyColor != null) this.setTextColor(tvMoneyColor)
                // The amount is shown as passed, with the yuan sign in front: "9.90" becomes
                // "￥9.90".
                text = "￥$money"
            }
            afterCreate(dialog)
        }
        // The type is fetched again on every call, on the IO dispatcher. Toasts and view work are
        // switched to Main.
        GlobalScope.launch(Dispatchers.IO) {
            val response = InjectorFactory.provideCommonRepository().getPayType()
            // On success a null data becomes -1. On failure the server's message is toasted, and
            // the code still falls through to the check below with the cached value.
            if (response.getSuccess()) {
                showPayType = response.data ?: -1
            } else withContext(Dispatchers.Main) {
                Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show()
            }
            withContext(Dispatchers.Main) {
                // -1 means no type has ever been fetched successfully, so no dialog appears.
                if (showPayType == -1) {
                    Toast.makeText(context, "请求支付类型失败", Toast.LENGTH_SHORT).show()
                } else {
                    // Row visibility follows the type. Type 1 shows Alipay only, and type 2 shows
                    // WeChat only, preselected. Type 3 shows Alipay plus the "more" row. Any other
                    // value hides all three rows.
                    createPayDlg()
                }
            }
        }
    }

    //<editor-fold desc="弹窗">
    /**
     * 生成文本弹窗
     *
     * @param context 上下文
     * @param btnContent 确定按钮内容
     * @param content 弹窗内容
     * @param layoutId 弹窗布局id
     * @param btnId 确定按钮id
     * @param btnBg 确定按钮背景id
     * @param contentId 内容文本控件id
     * @param gravity 窗口位置
     * @param canceledOnTouchOutside 是否能取消弹窗（触摸界面外）
     * @param closeId 关闭按钮id
     * @param ids 额外需要监听的控件id
     * @param clickListener 点击监听
     * @param autoDismissByClick 是否再被点击后消失
     * @param onDismissListener 弹窗消失的监听
     */
    fun createTextDialog(
        context: Context, btnContent: String, content: CharSequence, @LayoutRes layoutId: Int = R.layout.pop_normal,
        @IdRes btnId: Int = R.id.btnPopSubmit, @DrawableRes btnBg: Int? = null, @IdRes contentId: Int = R.id.tvPopText,
        gravity: Int = Gravity.CENTER, canceledOnTouchOutside: Boolean = false, @IdRes closeId: Int = R.id.ivPopClose,
        ids: List<Int>? = null, autoDismissByClick: Boolean = true, onDismissListener: DialogInterface.OnDismissListener? = null,
        clickListener: ((id: Int, dialog: Dialog) -> Unit)? = null
    ): Dialog {
        // btnId is appended to the listened ids, so the confirm button reaches clickListener and
        // auto-dismiss. For example ids [a] becomes [a, btnId], and null becomes [btnId].
        val dialog = createDialog(context,
            layoutId,
            gravity,
            canceledOnTouchOutside,
            closeId,
            ids?.plus(btnId) ?: listOf(btnId),
            autoDismissByClick,
            onDismissListener,
            clickListener)
        // The button's background is replaced only when btnBg is given.
        dialog.findViewById<TextView>(btnId).apply {
            text = btnContent
            //开启超链接
            movementMethod = LinkMovementMethod.getInstance()
            if (btnBg != null) setBackgroundResource(btnBg)
        }
        // content is a CharSequence, so any spans in it are kept.
        dialog.findViewById<TextView>(contentId).apply {
            text = content
        }
        return dialog
    }

    /**
     * 生成统一样式的弹窗
     * @param context 上下文
     * @param layoutId 弹窗布局id
     * @param gravity 窗口位置
     * @param canceledOnTouchOutside 是否能取消弹窗（触摸界面外）
     * @param closeId 关闭按钮id
     * @param ids 需要监听的控件id
     * @param clickListener 点击监听
     * @param autoDismissByClick 是否再被点击后消失
     * @param onDismissListener 弹窗消失的监听
     */
    fun createDialog(
        context: Context, @LayoutRes layoutId: Int, gravity: Int = Gravity.CENTER,
        canceledOnTouchOutside: Boolean = true, @IdRes closeId: Int? = null, ids: List<Int>? = null,
        autoDismissByClick: Boolean = true, onDismissListener: DialogInterface.OnDismissListener? = null,
        clickListener: ((id: Int, dialog: Dialog) -> Unit)? = null
    ): Dialog {
        // The layout must be set before any findViewById below can find its views.
        val dialog = Dialog(context)
        dialog.setContentView(layoutId)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.window?.apply {
            val dm = context.resources.displayMetrics
            val params = attributes
            // The window is made as wide as the screen in pixels and given a transparent
            // background (color 0), so the layout's own background shows. gravity positions it on
            // screen.
            params.width = dm.widthPixels//宽度填充屏幕
            setBackgroundDrawable(ColorDrawable(0))
            this.setGravity(gravity)
        }
        // The close view only dismisses; clickListener is not told about it.
        closeId?.apply {
            dialog.findViewById<View>(this).setOnClickListener {
                dialog.dismiss()
            }
        }
        // The callback runs before the optional dismiss, so it can still read the dialog's views.
        // A repeated id just sets the same listener again.
        ids?.forEach { id ->
            dialog.findViewById<View>(id).setOnClickListener {
                clickListener?.invoke(id, dialog)
                if (autoDismissByClick) dialog.dismiss()
            }
        }
        // This wrapper is replaced if a caller later sets its own dismiss listener, as
        // createNormalDialog does.
        dialog.setOnDismissListener {
            onDismissListener?.onDismiss(it)
        }
        return dialog
    }

    /**
     * 显示普通对话框
     *
     * @param context 上下文
     * @param showClose 是否显示关闭按钮
     * @param content 显示内容
     */
    fun createNormalDialog(
        context: Context, content: CharSequence, @LayoutRes layoutId: Int = R.layout.dialog_normal,
        gravity: Int = Gravity.CENTER, canceledOnTouchOutside: Boolean = true, onDismissListener: DialogInterface.OnDismissListener? = null,
        showClose: Boolean = true, okListener: () -> Unit
    ): Dialog {
        // btnCancel is passed as the close view, so it dismisses without calling okListener. The
        // submit button calls okListener and then auto-dismisses.
        val dialog =
            createDialog(context, layoutId, gravity, canceledOnTouchOutside, R.id.btnCancel, listOf(R.id.btnPopSubmit), clickListener = { _, _ ->
                okListener()
            })
        // Replaces the wrapper installed by createDialog; without a listener the wrapper stays.
        if (onDismissListener != null) dialog.setOnDismissListener(onDismissListener)
        // The icon is hidden when showClose is false, but it still gets the dismiss handler.
        dialog.findViewById<View>(R.id.ivPopClose).apply {
            visibility = if (showClose) View.VISIBLE else View.GONE
            onClick { dialog.dismiss() }
        }
        // LinkMovementMethod makes link spans in content respond to taps.
        dialog.findViewById<TextView>(R.id.tvPopText).apply {
            text = content
            // 开启超链接
            movementMethod = LinkMovementMethod.getInstance()
        }
        return dialog
    }

    /**
     * 生成加载中的弹窗
     *
     * @param context 上下文
     * @param title 标题
     * @param canceledOnTouchOutside 是否能取消弹窗（触摸界面外）
     */
    fun createLoadingDialog(
        context: Context,
        title: String,
        canceledOnTouchOutside: Boolean = false
    ): Dialog {
        // Uses the same full-width transparent window setup as createDialog, without any click
        // wiring. Outside taps are ignored by default, while the back key can still cancel, as is
        // a Dialog's default.
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.window?.apply {
            //宽度填充屏幕
            val dm = context.resources.displayMetrics
            val params = attributes
            params.width = dm.widthPixels
            setBackgroundDrawable(ColorDrawable(0))
            this.setGravity(Gravity.CENTER)
        }
        // The given title is shown as the text under the loading indicator.
        dialog.findViewById<TextView>(R.id.tvContent).text = title
        return dialog
    }
    //</editor-fold>
}
