package com.melsatix.common.utilities

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.TextView
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.BuildConfig
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.RegisterV2
import com.melsatix.common.bean.StartChatItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.user.SexSelectActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.ui.vip.NormalVipActivity
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import okhttp3.ResponseBody
import org.jetbrains.anko.startActivity
import java.io.File

/**
 * 通用工具: 渠道与包名变体, 统计, 弹窗, 键盘, 距离等
 */
object SupportUtil {

    private const val TAG = "SupportUtil"

    private const val CLOSE_NORM_VIP_PAY_WHEN_REG = "close_norm_vip_pay_when_reg"

    // 两次点击的最小间隔(毫秒)
    private const val FAST_CLICK_DELAY = 500L

    private var lastClickTime = 0L

    private val packageName: String by lazy { MeetYouApplication.instance.packageName }

    // SeeYou 包: 独立的微信商户(OPPO 支付接口)和人脸授权
    private val seeYou: Boolean by lazy { packageName.endsWith("seeyou") }

    // ForYou 包: 只有支付宝, 不带微信功能
    private val forYou: Boolean by lazy { packageName.endsWith("foryou") }

    /**
     * 渠道: 清单中的 UMENG_CHANNEL, 未配置时为 official
     */
    private val channelName: String by lazy {
        val app = MeetYouApplication.instance
        val meta = try {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        meta?.getString("UMENG_CHANNEL")?.takeIf { it.length >= 2 } ?: "official"
    }

    val deviceID: String
        get() = Settings.Secure.getString(MeetYouApplication.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val phoneType: String
        get() = Build.MODEL

    // IApi 以函数形式读取
    @JvmName("deviceIDOf")
    fun getDeviceID() = deviceID

    @JvmName("phoneTypeOf")
    fun getPhoneType() = phoneType

    fun getChannel(): String = channelName

    fun isSeeYou(): Boolean = seeYou

    fun isForYou(): Boolean = forYou

    fun hideWechatFunc(): Boolean = forYou

    /**
     * 友盟统计预初始化: 没有接入 SDK, 只记录 appkey 和渠道
     */
    fun preInitUM(app: Application) {
        Log.i(TAG, "preInitUM ${app.packageName} appkey=${BuildConfig.um_appkey} channel=${getChannel()}")
    }

    /**
     * 埋点事件: 没有接入统计 SDK, 只写日志; 空 key 不记录
     */
    fun mark(ctx: Context, key: String) {
        if (key.isEmpty()) return
        Log.i(TAG, "mark ${ctx.javaClass.simpleName}: $key")
    }

    /**
     * 登录分发: 已选过性别的老用户进首页(首页自行处理未付费等状态), 新用户从选择性别开始注册。
     * 注册用的开关(问卷、来源页)和手机号写入共享的 RegisterViewModel。
     */
    fun dispatchLogin(res: RegisterV2, aty: Activity, registerViewModel: RegisterViewModel?, phone: String?) {
        val model = registerViewModel
            ?: ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]
        model.setOpenStatus(res.config.openStatus == 1)
        model.setOpenSource(res.config.source == 1)
        phone?.let { model.userPhone.value = it }
        val sex = res.info.sex ?: 0
        if (sex == 1 || sex == 2) {
            aty.startActivity<MainActivity>()
        } else {
            MeetYouApplication.sp.edit().putBoolean("is_register_progress", true).apply()
            aty.startActivity<SexSelectActivity>()
        }
    }

    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - lastClickTime < FAST_CLICK_DELAY
        if (!fast) lastClickTime = now
        return fast
    }

    /**
     * 距离(米)转文字: 不足 1 公里显示米, 否则保留一位小数的公里
     */
    fun getKmDistance(distance: Long): String {
        return if (distance < 1000) "${distance}m" else String.format("%.1fkm", distance / 1000.0)
    }

    fun getFigure(sex: Int, figure: Int): String {
        val map = if (sex == 1) CommonInfo.manFigureMap else CommonInfo.womanFigureMap
        return map.firstOrNull { it.first == figure.toString() }?.second ?: ""
    }

    /**
     * 视频时长(秒), 读取失败返回 -1
     */
    fun getVideoTime(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: -1000L) / 1000L
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        } finally {
            retriever.release()
        }
    }

    /**
     * 微信号: 字母开头, 6-20 位字母、数字、下划线或减号; 也可以是手机号
     */
    fun isRightWx(wx: String): Boolean {
        return wx.matches(Regex("^[a-zA-Z][a-zA-Z0-9_-]{5,19}$")) || wx.matches(Regex("^1\\d{10}$"))
    }

    fun hideShowKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoft(view: View, delay: Long) {
        view.postDelayed({
            view.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delay)
    }

    fun isNotificationEnabled(ctx: Context): Boolean = NotificationManagerCompat.from(ctx).areNotificationsEnabled()

    /**
     * 打开本应用的系统设置页(通知、权限)
     */
    fun gotoSet(ctx: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", ctx.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    fun setCloseNormVipPayWhenReg(canClose: Boolean) {
        MeetYouApplication.sp.edit().putBoolean(CLOSE_NORM_VIP_PAY_WHEN_REG, canClose).apply()
    }

    fun canCloseNormVipPayWhenReg(): Boolean = MeetYouApplication.sp.getBoolean(CLOSE_NORM_VIP_PAY_WHEN_REG, false)

    /**
     * 读取 assets 中的城市数据; 不带参数时为省市列表 city.json。读取失败返回 null
     */
    fun readCityJson(fileName: String = "city.json"): String? {
        return try {
            MeetYouApplication.instance.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun responseToApkFile(path: String, body: ResponseBody?): Boolean {
        body ?: return false
        return try {
            File(path).outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 普通会员(认证)购买页, 各标记决定默认显示的权益页
     */
    fun showNormalVipPayPage(
        aty: Context,
        msg: String,
        isFromMatch: Boolean = false,
        fromInv: Boolean = false,
        isPublish: Boolean = false,
        isFromOpenMask: Boolean = false,
        isFromSee: Boolean = false
    ) {
        NormalVipActivity.start(aty, msg, isFromMatch, fromInv, isPublish, isFromOpenMask, isFromSee)
    }

    /**
     * 钻石会员提示, 确定后默认打开钻石会员页
     */
    fun createDialogWithDiamondIcon(
        ctx: Context,
        title: String,
        des: String,
        sureClick: () -> Unit = { ctx.startActivity<DiamondVipActivity>() }
    ): Dialog {
        val dialog = PopUtil.createTextDialog(ctx, "开通钻石会员", "$title\n$des") { _, _ -> sureClick() }
        dialog.findViewById<TextView>(R.id.tvPopText)
            .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_diamond_vip, 0, 0)
        return dialog
    }

    fun createDialogWithDiamondDes(aty: Context, des: String, btnText: String, sureClick: () -> Unit): Dialog {
        return PopUtil.createTextDialog(aty, btnText, des) { _, _ -> sureClick() }
    }

    /**
     * 搭讪次数不足(errCode 3): status 3 表示没有免费次数, 按单次价格 money 支付(buyHandle 0 微信 / 1 支付宝);
     * 否则询问是否使用一次免费机会, 使用走 yesHandle, 取消走 noHandle(直接进聊天, 不发招呼)
     */
    fun dealSeeMoney(
        aty: Activity,
        res: BaseResponse<StartChatItem>,
        header: String,
        yesHandle: () -> Unit,
        noHandle: () -> Unit,
        buyHandle: (Int) -> Unit
    ) {
        val item = res.data
        if (item?.status == 3) {
            PopUtil.showPayDialog(aty, (item.money ?: 0.0).moneyTrans(), afterCreate = { show() }) { buyHandle(it) }
        } else {
            PopUtil.createTextDialog(aty, "使用", res.msg, R.layout.dialog_normal, cancelListener = noHandle) { id, _ ->
                if (id == R.id.btnPopSubmit) yesHandle()
            }.show()
        }
    }

    /**
     * 查看微信号需付费(errCode 3): data 为 "3" 表示没有免费次数, 进入支付(buyHandle 0 微信 / 1 支付宝);
     * 否则询问是否使用一次机会, 确定走 yesHandle
     */
    fun dealWxMoney(
        aty: Activity,
        res: BaseResponse<String>,
        header: String,
        yesHandle: () -> Unit,
        buyHandle: (Int) -> Unit
    ) {
        if (res.data == "3") {
            PopUtil.createTextDialog(aty, "去支付", res.msg) { _, _ ->
                PopUtil.showPayDialog(aty, "", afterCreate = { show() }) { buyHandle(it) }
            }.show()
        } else {
            PopUtil.createTextDialog(aty, "使用", res.msg) { _, _ -> yesHandle() }.show()
        }
    }
}
