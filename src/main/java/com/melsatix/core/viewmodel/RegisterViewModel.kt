/*
 * Backs the registration screens by holding each form field (phone, code, nickname, sex, height,
 * body type, birthday, avatar) as LiveData that the views bind to and the pickers write into.
 * Network work is handed to the matching top-level coroutine functions, each given this view model
 * so it can read the fields and post results back into them. A main-looper Handler runs the
 * verification-code countdown in `codeTimer`, which both `startTimer` and `sendCode` check before
 * acting. The birthday, height and body-type pickers are each built on first use and then reused.
 */
package com.melsatix.core.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.melsatix.core.bean.BrowserWoman
import com.melsatix.core.bean.MatchItem
import com.melsatix.core.bean.RegisterV2
import com.melsatix.core.bean.SelectItem
import com.melsatix.core.bean.SendCode
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.RegisterRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.NickName
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.TimeUtil
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * 注册
 */
class RegisterViewModel(
    private val registerRepository: RegisterRepository,
    private val commonRepository: CommonRepository,
    private val userRepository: UserRepository
) : BaseAndroidViewModel() {

    /**
     * The no-argument constructor takes the three repositories from InjectorFactory, so the view
     * model can be created without arguments.
     */
    constructor() : this(
        InjectorFactory.provideRegisterRepository(),
        InjectorFactory.provideCommonRepository(),
        InjectorFactory.provideUserRepository()
    )

    //渠道来源
    val source = MutableLiveData<String>()

    //是否关闭整个界面 (当在注册界面操作时的关闭)
    val finishAllRegisterActivity = MutableLiveData<Boolean>()

    //首次注册成功
    val register = MutableLiveData<Int>()
    var planSelect = MutableLiveData<Int>(0)

    //女人认证渠道
    var onlineSourceNext = MutableLiveData<Boolean>()

    //女人注册 是否保存了资料
    var areSaveMessage = MutableLiveData<Boolean>(false)

    //是否上传了相册
    var areUploadAlbum = MutableLiveData<Boolean>(false)

    //是否上传了视频
    var areFaceAuth = MutableLiveData<Boolean>(false)

    //女人是否可以进行下一步
    fun womanCanNext() = areFaceAuth.value == true && areUploadAlbum.value == true && areSaveMessage.value == true

    /**
     * Built by matchItemInitializer on first access, then cached.
     */
    val matchItem: MatchItem by lazy {
        matchItemInitializer()
    }

    var registerRes = MutableLiveData<RegisterV2>()


    val userPhone = MutableLiveData("")

    fun clearPhone(){
        userPhone.value = ""
    }
    //验证码
    val code = MutableLiveData("")

    //随机昵称
    val randomNickname = MutableLiveData("")

    //自定义昵称
    val customNickname = MutableLiveData("")

    //性别
    var sex = MutableLiveData(0)
    var selectSex = MutableLiveData(0)
    var uuid: String? = null

    //体重
    private var weight = 0
    var openSource = false
    val weightText = MutableLiveData("")
    var openStatus = false

    var imageMaskUrl: String? = null

    //生日
    val birth = MutableLiveData("")

    //验证码倒计时
    val codeTimer = MutableLiveData(-1)

    //身高
    val height = MutableLiveData("")
    var imageUrl = MutableLiveData("")

    private var pvFigureOptions: OptionsPickerView<String>? = null
    private var pvHeightOptions: OptionsPickerView<String>? = null

    //验证码定时器
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Each tick lowers the count by one. From 60 the ticks run down to 0, and the
            // following tick makes it -1 and stops.
            codeTimer.value = codeTimer.value!!.minus(1)
            if (codeTimer.value!! < 0) {
                // Clears every pending message on this handler, so no further ticks run until
                // `startTimer` posts one again.
                removeCallbacksAndMessages(null)
                return
            }
            // Schedules the next tick one second later.
            sendMessageDelayed(Message.obtain(), 1000)
        }
    }

    val limitTimer = MutableLiveData<SendCode>()

    fun saveUserMessage(view: View) {
        // Validation below goes in this order: nickname, height, birthday, body type, avatar. Only
        // the first empty field is reported.
        Log.e("nick",randomNickname.value+"   "+customNickname.value)
        when {
            randomNickname.value.isNullOrEmpty() -> {
                toast("昵称不能为空")
                return
            }
            height.value.isNullOrEmpty() -> {
                toast("身高不能为空")
                return
            }
            birth.value.isNullOrEmpty() -> {
                toast("生日不能为空")
                return
            }
            weightText.value.isNullOrEmpty() -> {
                toast("体型不能为空")
                return
            }
            imageUrl.value.isNullOrEmpty() -> {
                toast("请上传头像")
                return
            }
        }
        if (randomNickname.value.isNullOrEmpty() || height.value.isNullOrEmpty()
            || birth.value.isNullOrEmpty() || weightText.value.isNullOrEmpty()
            || imageUrl.value.isNullOrEmpty()
        ) {
            return
        }
        // A nickname made only of spaces gets past the empty check, so it is rejected here and
        // cleared so the field shows as empty.
        if (randomNickname.value!!.trim().isEmpty()) {
            randomNickname.value = ""
            toast("昵称不能为空格")
            return
        }
        viewModelScope.launch {
            saveUserMessageCoroutine(this@RegisterViewModel, view)
        }
    }

    //验证码定时器开启
    fun startTimer() {
        // Does nothing while the countdown is still above zero, so it is only restarted once it
        // reaches 0 or less.
        if (codeTimer.value!! > 0) return
        codeTimer.value = 60
        handler.sendMessageDelayed(Message.obtain(), 1000)
    }

    //生成随机昵称
    fun randomNickname() {
        randomNickname.value = NickName.randomName(3)
    }

    val occupationList = MutableLiveData<BaseResponse<List<SelectItem>>>()
    fun getOccCategory() {
        // Loads only once; after a response is stored, later calls do nothing.
        if (occupationList.value != null) return
        viewModelScope.launch {
            getOccCategoryCoroutine(this@RegisterViewModel)
        }
    }
    //发送验证码结果
    var codeResult = MutableLiveData<BaseResponse<SendCode>>()

    fun sendCode(again: Boolean = false) {
        // Sending is blocked while a countdown is running. `again` is passed on unchanged.
        if (codeTimer.value!! > 0) return
        viewModelScope.launch {
            sendCodeCoroutine(this@RegisterViewModel, again)
        }
    }

    fun onSexChange(gender: Int) {
        viewModelScope.launch {
            onSexChangeCoroutine(this@RegisterViewModel, gender)
        }
    }

    //选择生日
    var pvTimerPicker: TimePickerView? = null
    fun selectBirthday(view: View) {
        // Once created, the picker is reused, so its date range is fixed when it is first built.
        if (pvTimerPicker != null) {
            pvTimerPicker!!.show()
            return
        }
        val endDate = Calendar.getInstance()
        // The latest selectable date is today minus 18 years. It is also the initially shown date,
        // so the earliest birthday offered to a user is one that makes them 18.
        endDate.add(Calendar.YEAR, -18)
        pvTimerPicker = PopUtil.createTimerPicker(
            view.context,
            { date, v -> birth.value = TimeUtil.dateToString(date) },
            "选择生日",
            Calendar.getInstance().also { it.set(1960, 1, 1) },
            endDate,
            endDate
        )
        pvTimerPicker?.show()
    }

    val saveSuccess = MutableLiveData<Boolean>()

    /**
     * 提交渠道来源
     */
    fun submitSource() {
        // The loading flag is raised before the coroutine starts.
        loading.value = true
        viewModelScope.launch {
            submitSourceCoroutine(this@RegisterViewModel)
        }
    }

    val manSubSuccess = MutableLiveData<Boolean>()

    fun manSubSource() {
        viewModelScope.launch {
            manSubSourceCoroutine(this@RegisterViewModel)
        }
    }

    fun register() {
        // Registration goes ahead only with a code of exactly 4 characters, and not while a
        // request is loading.
        if (code.value == null || code.value!!.length != 4) return
        if (loading.value!!) return
        viewModelScope.launch {
            registerCoroutine(this@RegisterViewModel)
        }
    }

    private val heightList by lazy { heightListInitializer() }

    //选择身高
    fun showHeight(view: View) {
        if (pvHeightOptions != null) {
            pvHeightOptions?.show()
            return
        }
        // The picker shows entries with a " cm" suffix, but the callback stores the raw
        // `heightList` entry at the chosen index. The starting index is 35 when `sex` is 1 and 20
        // otherwise, and it is taken from `sex` when the picker is first built.
        pvHeightOptions = PopUtil.createOptionsPicker(
            view.context,
            "选择身高",
            { options1: Int, option2: Int, options3: Int, v: View ->
                height.value = heightList[options1]
            },
            heightList.map { "$it cm" },
            selectItem = when (sex.value) {
                1 -> 35
                else -> 20
            }
        )
        pvHeightOptions?.show()
    }

    //选择体型タイプ
    fun showFigure(view: View) {
        val type = sex.value!!
        // Sex 1 selects the men's list and map; any other value selects the women's.
        val figureList = when (type) {
            1 -> CommonInfo.manFigureList
            else -> CommonInfo.womanFigureList
        }
        val figureMap = when (type) {
            1 -> CommonInfo.manFigureMap
            else -> CommonInfo.womanFigureMap
        }
        // If a picker already exists it is shown as is, so the list chosen above is used only when
        // the picker is first built.
        if (pvFigureOptions != null) {
            pvFigureOptions?.show()
            return
        }
        pvFigureOptions = PopUtil.createOptionsPicker(
            view.context,
            "选择身材",
            { options1: Int, option2: Int, options3: Int, v: View ->
                weight = figureMap.firstOrNull {
                    it.second == figureList[options1]
                }?.first?.toInt() ?: 1
                weightText.value = figureList[options1]
            },
            figureList
        )
        pvFigureOptions?.show()
    }

    //上传图片
    fun upload(image: String, imageMask: String?, isFace: Int = 0) {
        // `isFace` defaults to 0; the image, optional mask and flag go unchanged to the upload
        // coroutine.
        viewModelScope.launch {
            uploadCoroutine(this@RegisterViewModel, image, imageMask, isFace)
        }
    }

    fun uploadVideo(it: String) {
        viewModelScope.launch {
            uploadVideoCoroutine(this@RegisterViewModel, it)
        }
    }

    /**
     * 用户列表
     */
    val userListRes = MutableLiveData<BaseResponse<List<BrowserWoman>>>()

    fun getRegisterUserList() {
        viewModelScope.launch {
            // The repository result is posted directly to `userListRes` for observers.
            userListRes.value = registerRepository.registerUserList()
        }
    }
}
