/*
 * Backs a phone registration flow: it sends and counts down a verification code, registers with
 * phone and code, records the chosen sex, collects profile fields through pickers, and uploads
 * avatar, album images or video. Views bind to the LiveData fields, and actions write their
 * results back into them. Each action launches in viewModelScope, holds loading true while it
 * runs, and wraps repository calls in catch so a failure comes back as a BaseResponse rather than
 * an exception. Picker dialogs are kept in fields and reused. The woman path counts as done once
 * three flags are all true.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.melsatix.common.bean.BrowserWoman
import com.melsatix.common.bean.MatchItem
import com.melsatix.common.bean.RegisterV2
import com.melsatix.common.bean.SelectItem
import com.melsatix.common.bean.SendCode
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.RegisterRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.ResponseCode
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.BitmapUtil
import com.melsatix.common.utilities.NickName
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The secondary constructor fills the three repositories from InjectorFactory, so the class can be
 * built without arguments.
 */
class RegisterViewModel(
    internal val registerRepository: RegisterRepository,
    internal val commonRepository: CommonRepository,
    internal val userRepository: UserRepository
) :
    BaseAndroidViewModel() {

    /**
     * uuid, openStatus and openSource are only stored and returned through their getters and
     * setters; no other code in this class reads them.
     */
    private var uuid: String? = null
    private var openStatus = false
    private var openSource = false

    val source = MutableLiveData<String>()
    val finishAllRegisterActivity = MutableLiveData<Boolean>()
    val register = MutableLiveData<Int>()
    var planSelect = MutableLiveData<Int>(0)
    var onlineSourceNext = MutableLiveData<Boolean>()
    /**
     * saveUserMessage sets areSaveMessage on the non-male path, and upload or uploadVideo set
     * areUploadAlbum; womanCanNext requires these two and areFaceAuth to be true.
     */
    var areSaveMessage = MutableLiveData(false)
    var areUploadAlbum = MutableLiveData(false)
    var areFaceAuth = MutableLiveData(false)
    private var imageMaskUrl: String? = null

    /**
     * Built by createMatchItem on first access and reused afterwards, so manSubSource always sends
     * the same instance.
     */
    val matchItem: MatchItem by lazy { createMatchItem() }

    var registerRes = MutableLiveData<RegisterV2>()

    val userPhone = MutableLiveData("")
    val code = MutableLiveData("")
    val randomNickname = MutableLiveData("")
    val customNickname = MutableLiveData("")
    /**
     * sex holds the value the server has accepted, while selectSex is the UI choice that
     * onSexChange resets to sex on failure. A value of 1 selects the male figure lists, the male
     * height default and the saveSuccess branch.
     */
    var sex = MutableLiveData(0)
    var selectSex = MutableLiveData(0)
    /**
     * weight is the numeric code sent to saveRegisterUserMessage, and weightText is the label
     * shown; showFigure sets both together.
     */
    internal var weight = 0
    val weightText = MutableLiveData("")
    val birth = MutableLiveData("")
    private var pvTimerPicker: TimePickerView? = null

    /**
     * -1 means idle and startTimer sets 60. While the value is above zero, sendCode and startTimer
     * return early.
     */
    val codeTimer = MutableLiveData(-1)
    private var pvFigureOptions: OptionsPickerView<String>? = null
    private var pvHeightOptions: OptionsPickerView<String>? = null
    val height = MutableLiveData("")
    var imageUrl = MutableLiveData("")
    val limitTimer = MutableLiveData<SendCode>()
    val occupationList = MutableLiveData<BaseResponse<List<SelectItem>>>()

    /**
     * Runs on the main looper, so codeTimer is written on the main thread. Each message decrements
     * before it checks. From 60 the value goes 59, ..., 1, 0, each time followed by a new message,
     * then 0 becomes -1 and the chain stops, so the count shows 0 for one second before it returns
     * to idle.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            codeTimer.value = codeTimer.value!! - 1
            if (codeTimer.value!! < 0) {
                removeCallbacksAndMessages(null)
                return
            } else {
                sendMessageDelayed(Message.obtain(), 1000)
            }
        }
    }

    var codeResult = MutableLiveData<BaseResponse<SendCode>>()
    val saveSuccess = MutableLiveData<Boolean>()
    val manSubSuccess = MutableLiveData<Boolean>()
    private val heightList: List<String> by lazy { createHeightList() }

    val userListRes = MutableLiveData<BaseResponse<List<BrowserWoman>>>()

    constructor() : this(
        InjectorFactory.provideRegisterRepository(),
        InjectorFactory.provideCommonRepository(),
        InjectorFactory.provideUserRepository()
    )

    /**
     * A null flag compares unequal to true, so an unset flag blocks this check.
     */
    fun womanCanNext(): Boolean {
        return areFaceAuth.value == true && areUploadAlbum.value == true && areSaveMessage.value == true
    }


    fun setOpenStatus(b: Boolean) {
        openStatus = b
    }

    fun getOpenStatus(): Boolean {
        return openStatus
    }

    fun setOpenSource(b: Boolean) {
        openSource = b
    }

    fun getOpenSource(): Boolean {
        return openSource
    }

    fun clearPhone() {
        userPhone.value = ""
    }

    fun getUuid(): String? {
        return uuid
    }

    fun setUuid(uuid: String?) {
        this.uuid = uuid
    }

    fun getImageMaskUrl(): String? {
        return imageMaskUrl
    }

    fun setImageMaskUrl(url: String?) {
        imageMaskUrl = url
    }

    fun getPvTimerPicker(): TimePickerView? {
        return pvTimerPicker
    }

    fun setPvTimerPicker(picker: TimePickerView?) {
        pvTimerPicker = picker
    }

    /**
     * Validates nickname, height, birthday, figure and avatar in that order, and only the first
     * missing field is reported. It then uploads the avatar, uploads the optional mask, and saves
     * the profile with the returned paths. Any failed upload stops the flow before the save.
     */
    fun saveUserMessage(view: View) {
        Log.e("nick", randomNickname.value + "   " + customNickname.value)
        if (randomNickname.value.isNullOrEmpty()) {
            toast("昵称不能为空")
            return
        }
        if (height.value.isNullOrEmpty()) {
            toast("身高不能为空")
            return
        }
        if (birth.value.isNullOrEmpty()) {
            toast("生日不能为空")
            return
        }
        if (weightText.value.isNullOrEmpty()) {
            toast("体型不能为空")
            return
        }
        if (imageUrl.value.isNullOrEmpty()) {
            toast("请上传头像")
            return
        }
        if (randomNickname.value.isNullOrEmpty() || height.value.isNullOrEmpty() || birth.value.isNullOrEmpty() || weightText.value.isNullOrEmpty() || imageUrl.value.isNullOrEmpty()) {
            return
        }
        // A nickname made only of spaces passes the empty checks above, so it is caught here and
        // the field is cleared.
        if (randomNickname.value!!.trim().isEmpty()) {
            randomNickname.value = ""
            toast("昵称不能为空格")
            return
        }
        viewModelScope.launch {
            loading.value = true
            var imageMaskPath: String? = null
            var imagePath = catch {
                commonRepository.uploadImageFile(imageUrl.value!!)
            }
            // The dimensions come from the local file, not from the upload response.
            val size = BitmapUtil.getWidthAndHeight(imageUrl.value!!)
            if (imagePath.errCode != ResponseCode.SUCCESS) {
                toast("上传用户头像失败:" + imagePath.msg)
                loading.value = false
                return@launch
            }
            if (!imageMaskUrl.isNullOrEmpty()) {
                val imageMaskRes = catch {
                    commonRepository.uploadImageFile(imageMaskUrl!!)
                }
                if (imageMaskRes.errCode != ResponseCode.SUCCESS) {
                    toast("上传用户头像失败:" + imageMaskRes.msg)
                    loading.value = false
                    return@launch
                }
                // When no mask URL is set, imageMaskPath stays null and is passed as null to the
                // save.
                imageMaskPath = imageMaskRes.data!!.path
            }
            val userRes = catch {
                registerRepository.saveRegisterUserMessage(
                    randomNickname.value!!,
                    customNickname.value!!,
                    height.value!!,
                    birth.value!!,
                    weight,
                    imagePath.data!!.path,
                    imageMaskPath,
                    size = size
                )
            }
            // Any sex other than 1, including null, takes the first branch. That branch records
            // the event, sets areSaveMessage, and finishes the screen, which requires view.context
            // to be an Activity. Sex 1 only sets saveSuccess for an observer to act on.
            if (userRes.getSuccess()) {
                //提交信息
                if (sex.value == null || sex.value != 1) {
                    SupportUtil.mark(view.context, "reg_female_15")
                    areSaveMessage.value = true
                    (view.context as Activity).finish()
                } else {
                    saveSuccess.value = true
                }
            } else {
                toast(userRes.msg)
            }
            // This runs on every branch that reaches the end, including after the activity has
            // been finished.
            loading.value = false
        }
    }

    /**
     * The guard stops a second message chain from starting while a countdown is running, since two
     * chains would each decrement every second.
     */
    fun startTimer() {
        if (codeTimer.value!! > 0) {
            return
        }
        codeTimer.value = 60
        handler.sendMessageDelayed(Message.obtain(), 1000)
    }

    fun randomNickname() {
        // Only randomNickname is replaced; customNickname is left unchanged.
        randomNickname.value = NickName.randomName(3)
    }

    /**
     * Fetches once per view model. Any result posted, even a failed response, makes the value
     * non-null, so later calls return without retrying.
     */
    fun getOccCategory() {
        if (occupationList.value != null) {
            return
        }
        viewModelScope.launch {
            loading.value = true
            val res = catch<BaseResponse<List<SelectItem>>> {
                commonRepository.getOccCategory()
            }
            occupationList.value = res
            loading.value = false
        }
    }

    /**
     * The phone must be exactly 11 characters, all digits. An empty string passes isDigitsOnly but
     * fails the length check. With again false, the response goes to codeResult and no timer
     * starts here. With again true, a successful send starts the countdown directly.
     */
    fun sendCode(again: Boolean = false) {
        val userPhone = userPhone.value ?: ""
        if (!TextUtils.isDigitsOnly(userPhone) || userPhone.length != 11) {
            toast("请输入正确的手机号码")
            return
        }
        if (codeTimer.value!! > 0) {
            return
        }
        viewModelScope.launch {
            loading.value = true
            val sendCodeRes = catch {
                registerRepository.sendCode(this@RegisterViewModel.userPhone.value ?: "")
            }
            if (sendCodeRes.errCode == ResponseCode.SUCCESS) {
                // Clears any previously typed code once a new one has been sent.
                code.value = ""
            }
            loading.value = false
            toast(sendCodeRes.msg)
            if (!again) {
                codeResult.value = sendCodeRes
                return@launch
            }
            if (sendCodeRes.getSuccess()) {
                startTimer()
            }
        }
    }

    /**
     * The server is asked first, and sex changes only after it accepts. On failure, selectSex is
     * copied back from sex, so a UI bound to selectSex returns to the last accepted value.
     */
    fun onSexChange(gender: Int) {
        viewModelScope.launch {
            loading.value = true
            val res = catch<BaseResponse<Any>> {
                registerRepository.selectSex(gender)
            }
            if (res.getSuccess()) {
                sex.value = gender
            } else {
                toast(res.msg)
                selectSex.value = sex.value
            }
            loading.value = false
        }
    }

    fun selectBirthday(view: View) {
        // The picker is built once per screen and reused there; later calls only show it again
        // with its first settings.
        if (pvTimerPicker?.dialogContainerLayout?.context === view.context) {
            pvTimerPicker!!.show()
            return
        }
        // The same calendar, 18 years before the current date, is passed in both of the last two
        // argument positions.
        val selectedDate = Calendar.getInstance()
        selectedDate.add(Calendar.YEAR, -18)
        val onTimeSelectListener = OnTimeSelectListener { date: Date, v: View? ->
            birth.value = TimeUtil.dateToString(date)
        }
        val startDate = Calendar.getInstance()
        startDate.set(1960, 1, 1)
        pvTimerPicker = PopUtil.createTimerPicker(
            view.context,
            onTimeSelectListener,
            "选择生日",
            startDate,
            selectedDate,
            selectedDate
        )
        pvTimerPicker?.show()
    }


    /**
     * loading is set before the launch. The result of the source call is ignored, so
     * onlineSourceNext becomes true whether the call succeeds or fails.
     */
    fun submitSource() {
        loading.value = true
        viewModelScope.launch {
            catch { commonRepository.source(source.value.orEmpty()) }
            onlineSourceNext.value = true
            loading.value = false
        }
    }

    /**
     * Only the outcome of saveUserData decides between manSubSuccess and a toast; the result of
     * the source call is discarded.
     */
    fun manSubSource() {
        viewModelScope.launch {
            loading.value = true
            catch { commonRepository.source(source.value.orEmpty()) }
            val res = catch { userRepository.saveUserData(matchItem) }
            if (res.getSuccess()) {
                manSubSuccess.value = true
            } else {
                toast(res.msg)
            }
            loading.value = false
        }
    }

    /**
     * Requires a code of exactly 4 characters, so a null code also returns early. The loading
     * check blocks a second submit while one is still in flight, and it needs loading to be
     * non-null.
     */
    fun register() {
        if (code.value?.length != 4) {
            return
        }
        if (loading.value!!) {
            return
        }
        viewModelScope.launch {
            loading.value = true
            val res = catch { registerRepository.registerByLocalPhone(userPhone.value.orEmpty(), code.value) }
            if (res.getSuccess()) {
                registerRes.value = res.data
            } else {
                toast(res.msg)
            }
            loading.value = false
        }
    }

    /**
     * Unlike the birthday picker, this one is kept for the life of the view model whatever the
     * context. Its default index, 35 for sex 1 and otherwise 20, is fixed by the sex at the first
     * call.
     */
    fun showHeight(view: View) {
        if (pvHeightOptions != null) {
            pvHeightOptions!!.show()
            return
        }
        val onOptionsSelectListener =
            OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                height.value = heightList[options1]
            }
        pvHeightOptions = PopUtil.createOptionsPicker(
            view.context,
            "选择身高",
            onOptionsSelectListener,
            heightList.map { "$it cm" },
            null, null, if (sex.value == 1) 35 else 20
        )
        pvHeightOptions!!.show()
    }

    /**
     * The lists are chosen on every call, but a cached picker keeps the lists and listener it was
     * built with. A sex change after the first opening therefore does not change the options or
     * the mapping.
     */
    fun showFigure(view: View) {
        val figureList =
            if (sex.value!!.toInt() == 1) CommonInfo.manFigureList else CommonInfo.womanFigureList
        val figureIntMap =
            if (sex.value!!.toInt() == 1) CommonInfo.manFigureMap else CommonInfo.womanFigureMap
        if (pvFigureOptions != null) {
            pvFigureOptions!!.show()
            return
        }
        val figureOptions = PopUtil.createOptionsPicker(
            view.context,
            "选择身材",
            { options1, option2, options3, v ->
                val str = figureList[options1]
                // Finds the pair whose second element equals the chosen label and takes its first
                // as the code. If no pair matches, weight becomes 1.
                weight = figureIntMap.firstOrNull { it.second == str }?.first?.toInt() ?: 1
                weightText.value = str
            },
            figureList
        )
        figureOptions.show()
        pvFigureOptions = figureOptions
    }

    /**
     * Uploads an image and an optional mask, then adds them to the album with isFace passed
     * through. If either upload fails, one generic toast is shown and addAlbum is not called.
     */
    fun upload(image: String, imageMask: String?, isFace: Int = 0) {
        viewModelScope.launch {
            loading.value = true
            val size = BitmapUtil.getWidthAndHeight(image)
            // The image and the optional mask upload at the same time. Each is wrapped in catch,
            // so an exception from either comes back as a failed result.
            val imageSrcRes = async { catch { commonRepository.uploadImageFile(image) } }
            val imageMaskRes = if (!imageMask.isNullOrEmpty()) {
                async { catch { commonRepository.uploadImageFile(imageMask) } }
            } else {
                null
            }
            val src = imageSrcRes.await()
            val maskRes = imageMaskRes?.await()
            if (!src.getSuccess() || (maskRes != null && !maskRes.getSuccess())) {
                toast("上传失败")
                loading.value = false
                return@launch
            }
            val res = catch {
                userRepository.addAlbum(src.data!!.path, maskRes?.data?.path, size = size, isFace = isFace)
            }
            if (res.getSuccess()) {
                SupportUtil.mark(getApplication<Application>(), "reg_female_16")
                areUploadAlbum.value = true
            } else {
                toast(res.msg)
            }
            loading.value = false
        }
    }

    /**
     * A video is added to the album with type 2 and no size. loading is cleared before the success
     * branch runs.
     */
    fun uploadVideo(it: String) {
        viewModelScope.launch {
            loading.value = true
            val imagePath = catch {
                commonRepository.uploadVideoFile(it)
            }
            if (!imagePath.getSuccess()) {
                loading.value = false
                toast(imagePath.msg)
                return@launch
            }
            val res = catch {
                userRepository.addAlbum(imagePath.data!!.path, type = 2, size = null)
            }
            loading.value = false
            if (res.getSuccess()) {
                SupportUtil.mark(getApplication<Application>(), "reg_female_16")
                areUploadAlbum.value = true
            } else {
                toast(res.msg)
            }
        }
    }

    /**
     * No loading indicator is set for this request.
     */
    fun getRegisterUserList() {
        viewModelScope.launch {
            // This call is wrapped in catch, so an exception is posted to userListRes as a failed
            // result.
            userListRes.value = catch<BaseResponse<List<BrowserWoman>>> {
                registerRepository.registerUserList()
            }
        }
    }
}
