/*
 * Backs a profile-editing screen: a LiveData holds the current user, and picker dialogs write each
 * choice straight into that object and repost it so observers redraw. Each picker is built on
 * first use and cached, and it is rebuilt only when the calling view's context differs from the
 * one the cached dialog was made with. City and occupation data are loaded first, as parallel
 * first-level and second-level lists whose indices match the picker's option indices. save()
 * checks the edited user and uploads changed images concurrently. It then sends the whole profile
 * to the repository and reports success through updateSuccess and an event-bus key.
 */
package com.melsatix.common.viewmodel

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.common.bean.Province
import com.melsatix.common.bean.SelectItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.User
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.ui.find.TravelTargetActivity
import com.melsatix.common.utilities.BitmapUtil
import com.melsatix.common.utilities.EmptyUtils
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.StrUtils
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

class UserEditViewModel(
        private val userRepository: UserRepository,
        private val commonRepository: CommonRepository) : BaseAndroidViewModel() {

    /**
     * When true, save() uploads user.image and any non-empty imageMask and sends the resulting
     * paths; otherwise both image fields are sent as null.
     */
    var modifyPicture = false

    /**
     * Starts from the shared CommonInfo.userInfo object, and the pickers mutate that held object
     * directly rather than a copy made here.
     */
    val user: MutableLiveData<User?> = MutableLiveData(CommonInfo.userInfo)

    /**
     * Set to true only after editUserData reports success.
     */
    val updateSuccess = MutableLiveData<Boolean>()

    /**
     * Heights 140 to 220 inclusive: 81 entries, so picker index 0 gives 140 and index 80 gives
     * 220.
     */
    private val heightList: List<Int> by lazy {
        IntArray(81) { index -> 140 + index }.toList()
    }
    /**
     * Picker index i is stored as education i + 1, so index 3 gives education 4 with text
     * eduList[3].
     */
    private val eduList: List<String> by lazy {
        mutableListOf("初中", "高中", "专科", "本科", "研究生", "博士")
    }

    private var pvTimerPicker: TimePickerView? = null          // 日期选择
    private var pvHeightOptions: OptionsPickerView<String>? = null // 身高选择
    private var pvFigureOptions: OptionsPickerView<String>? = null   // 身材选择
    private var pvOccOptions: OptionsPickerView<String>? = null    // 职业选择
    private var pvWantOptions: OptionsPickerView<String>? = null    // 我的特质选择
    private var pvCityOptions: OptionsPickerView<String>? = null    // 常驻城市选择
    private var pvEduOptions: OptionsPickerView<String>? = null    // 学历选择

    /**
     * Province names, where city[i] holds the city names of province[i] so the two lists share
     * indices; null means not loaded yet.
     */
    private var province: List<String>? = null
    private var city: List<List<String>>? = null

    /**
     * occupationFirst[i] is a category and occupationSecond[i] its sub-items; both stay null until
     * getOccCategory succeeds.
     */
    private var occupationFirst: List<SelectItem>? = null
    private var occupationSecond: List<List<SelectItem>>? = null

    /**
     * Shows the trait picker with the sex-specific label list, then maps the chosen label back to
     * its key through the matching type map.
     */
    fun showMyType(view: View) {
        // The cached dialog is reused only if it was built for this same context; a view from
        // another context forces a new dialog.
        if (this.pvWantOptions?.dialogContainerLayout?.context !== view.context) {
            var list = if (CommonInfo.userInfo?.sex == 1) CommonInfo.manList else CommonInfo.womanList
            this.pvWantOptions = PopUtil.createOptionsPicker(view.context, "我的特质", { options1, _, _, _ ->
                val nowType = list[options1]
                val map = if (CommonInfo.userInfo?.sex == 1) CommonInfo.manTypeMap else CommonInfo.womanTypeMap
                // Finds the key whose label equals the chosen entry; if none matches, "1" is
                // stored instead.
                val findValue = map.firstOrNull { it ->
                    it.second == nowType
                } ?.first
                user.value!!.from = findValue ?: "1"

                // Reposts the same mutated object so observers see the change.
                this.user.postValue(user.value)
            }, list)
        }
        this.pvWantOptions?.show()
    }

    /**
     * Fetches the province and city tree on the IO dispatcher and fills province and city with
     * matching indices. On an error the trace is printed and both lists keep their old values. The
     * finally block clears loading in either case.
     */
    fun getCity() {
        viewModelScope.launch {
            this@UserEditViewModel.loading.value = true
            try {
                val list = withContext(Dispatchers.IO) {
                    commonRepository.getCity()
                }
                province = list.map { city -> city.name }
                this@UserEditViewModel.city = list.map { provinceBean ->
                    provinceBean.item.map { cityBean -> cityBean.name }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                this@UserEditViewModel.loading.value = false
            }
        }
    }

    fun selectBirthday(view: View) {
        if (this.pvTimerPicker?.dialogContainerLayout?.context !== view.context) {
            val startDate = Calendar.getInstance()
            startDate.set(1960, 1, 1)
            val selectedDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // The latest selectable date is 18 years before now.
            endDate.add(Calendar.YEAR, -18)

            // Preselects the stored birthday; if it cannot be parsed, the trace is printed and the
            // picker opens at the current date.
            if (null != user.value?.birthday) {
                try {
                    selectedDate.time = Date(TimeUtil.birthToLong(user.value?.birthday!!))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            this.pvTimerPicker = PopUtil.createTimerPicker(view.context, OnTimeSelectListener { date, _ ->
                user.value!!.birthday = TimeUtil.dateToString(date)
                user.postValue(user.value)
            }, "选择生日", startDate, selectedDate, endDate)
        }
        this.pvTimerPicker?.show()
    }

    /**
     * If getCity has not filled province yet, the bundled city JSON is parsed here. If that JSON
     * cannot be read, a toast is shown and no picker opens.
     */
    fun showCity(view: View) {
        if (null == this.province) {
            val jsonStr = SupportUtil.readCityJson()
                    ?: return run { Toast.makeText(view.context, "城市数据加载失败", Toast.LENGTH_SHORT).show() }
            // The TypeToken keeps the generic List<Province> type, so Gson builds Province
            // objects.
            val list = Gson().fromJson<List<Province>>(jsonStr, object : TypeToken<List<Province>>() {}.type)
            this.province = list.map { it.name }
            this.city = list.map { provinceBean -> provinceBean.item.map { city -> city.name } }
        }

        if (this.pvCityOptions?.dialogContainerLayout?.context !== view.context) {
            this.pvCityOptions = PopUtil.createOptionsPicker(view.context, "选择城市",
                    { options1, options2, _, _ ->
                        user.value!!.location = city?.get(options1)?.get(options2).orEmpty()
                        user.postValue(user.value)
                    }, this.province!!, this.city)
        }
        this.pvCityOptions?.show()
    }

    fun showTravelCity(view: View) {
        TravelTargetActivity.startForSetWantTravelCity(view.context)
    }

    /**
     * The dialog shows labels like "175 cm", but the stored value is the raw Int from heightList
     * at the same index.
     */
    fun showHeight(view: View) {
        if (this.pvHeightOptions?.dialogContainerLayout?.context !== view.context) {
            this.pvHeightOptions = PopUtil.createOptionsPicker(
                    view.context,
                    "选择身高",
                    { options1, _, _, _ ->
                        user.value!!.height = heightList[options1]
                        user.postValue(user.value)
                    },
                    this.heightList.map { i -> "$i cm" }
            )
        }
        this.pvHeightOptions?.show()
    }

    /**
     * Works like showMyType, but the matching key is parsed as an Int, and no match stores figure
     * 1. The list and map are chosen on every call, but a reused dialog keeps the ones it captured
     * when it was built.
     */
    fun showFigure(view: View) {
        var list = if (CommonInfo.userInfo?.sex == 1) CommonInfo.manFigureList else CommonInfo.womanFigureList
        var map = if (CommonInfo.userInfo?.sex == 1) CommonInfo.manFigureMap else CommonInfo.womanFigureMap
        if (this.pvFigureOptions?.dialogContainerLayout?.context !== view.context) {
            this.pvFigureOptions = PopUtil.createOptionsPicker(
                    view.context,
                    "选择身材",
                    { options1, _, _, _ ->
                        val nowType = list[options1]
                        val find = map.firstOrNull {
                            it.second == nowType
                        } ?.first
                        user.value?.figure = find?.toInt() ?: 1
                        user.postValue(user.value)
                    },
                    list
            )
        }
        this.pvFigureOptions?.show()
    }

    fun showEdu(view: View) {
        if (this.pvEduOptions?.dialogContainerLayout?.context !== view.context) {
            this.pvEduOptions = PopUtil.createOptionsPicker(view.context, "选择学历",
                    { options1, _, _, _ ->
                        user.value!!.education = options1.plus(1)
                        user.value!!.educationText = eduList[options1]
                        user.postValue(user.value)
                    }, this.eduList)
        }
        this.pvEduOptions?.show()
    }

    /**
     * Loads occupation categories at most once per successful load, because later calls return
     * while occupationFirst is set. After a failure both lists stay null, so showOcc toasts and a
     * later call can retry.
     */
    fun getOccCategory() {
        if (null != this.occupationFirst) {
            return
        }
        viewModelScope.launch {
            val cat = catch { commonRepository.getOccCategory() }
            if (cat.getSuccess()) {
                this@UserEditViewModel.occupationFirst = cat.data
                // A category whose item is null gets an empty sub-list, so occupationSecond stays
                // index-aligned with occupationFirst.
                this@UserEditViewModel.occupationSecond = cat.data!!.map { categoryBean ->
                    categoryBean.item ?: mutableListOf()
                }.toMutableList()

            }
        }
    }

    /**
     * Needs getOccCategory to have succeeded first.
     */
    fun showOcc(view: View) {
        if (null == occupationFirst) {
            toast("加载职业数据失败")
            return
        }
        if (this.pvOccOptions?.dialogContainerLayout?.context !== view.context) {
            this.pvOccOptions = PopUtil.createOptionsPicker(view.context, "选择职业",
                    { options1, options2, _, _ ->
                        val item = occupationSecond?.getOrNull(options1)?.getOrNull(options2) ?: return@createOptionsPicker
                        user.value!!.occupation = item.id
                        user.value!!.occupationText = item.name
                        user.postValue(user.value)
                    }, occupationFirst!!.map { it.name }, occupationSecond!!.map { it.map { jt -> jt.name } })
        }
        this.pvOccOptions?.show()
    }

    fun save() {
        // Returns while a request is running; loading must already hold a non-null value when save
        // is called.
        if (this.loading.value!!) {
            return
        }

        // The WeChat ID is checked only when it is present, so an empty ID passes.
        if (!user.value?.weixin.isNullOrEmpty()) {
            if (!SupportUtil.isRightWx(user.value?.weixin!!)) {
                toast("请设置正确的微信号")
                return
            }
        }
        Log.e("用户昵称","${user.value?.nick}看看")
        // The nick is rewritten by StrUtils.getkg before the emptiness check, and the rewritten
        // value is what gets sent.
        user.value?.nick = StrUtils.getkg(user.value?.nick)
        Log.e("用户昵称去空格","${user.value?.nick}看看")
        if (EmptyUtils.isEmpty(user.value?.nick)) {
            toast("用户昵称不能为空")
            return
        }
        viewModelScope.launch {
            loading.value = true
            // This second check trims surrounding whitespace, so a nick of only spaces is refused
            // here.
            val nick = user.value?.nick?.trim()
            if (nick.isNullOrEmpty()) {
                toast("昵称不能为空")
                return@launch
            }
            val user = this@UserEditViewModel.user.value ?: return@launch
            var imageMask = ""
            var imageUrl = ""
            var size: String? = null
            if (modifyPicture) {
                // The main image upload starts with async, so it runs while the size is read from
                // the local file and while any mask upload runs.
                val imageDef = async { catch { commonRepository.uploadImageFile(user.image!!) } }
                size = BitmapUtil.getWidthAndHeight(user.image!!)

                // The mask is uploaded only when it is non-empty. If that upload fails, save stops
                // before the main image result is awaited.
                user.imageMask?.let { if (it.isNotEmpty()) {
                    val imageMaskDef = async { catch { commonRepository.uploadImageFile(it) } }
                    val maskUrl = imageMaskDef.await()
                    if (maskUrl.getSuccess()) {
                        imageMask = maskUrl.data!!.path
                    } else {
                        toast(maskUrl.msg)
                        loading.value = false
                        return@launch
                    }
                }}

                // If the main image upload failed, save toasts its message and stops without
                // calling editUserData.
                val imageData = imageDef.await()
                if (imageData.getSuccess()) {
                    imageUrl = imageData.data!!.path
                } else {
                    toast(imageData.msg)
                    loading.value = false
                    return@launch
                }
            }
            // nick, sex, height, birthday, figure, occupation and education must be non-null at
            // this point. imageMask is sent only when modifyPicture is true and user.imageMask is
            // non-null. An empty mask is sent as "" because no upload ran for it.
            val data = catch {
                userRepository.editUserData(
                        nick = user.nick!!,
                        sex = user.sex!!,
                        height = user.height!!.toString(),
                        birthday = user.birthday!!,
                        figure = user.figure!!,
                        occupation = user.occupation!!,
                        education = user.education!!,
                        image = if (modifyPicture) imageUrl else null,
                        imageMask = if (modifyPicture) if (user.imageMask != null) imageMask else null else null,
                        wechat = user.weixin,
                        location = user.location,
                        sign = user.sign,
                        isShowWechat = user.isShowWeixin,
                        size = size,
                        from = user.from
                )
            }
            // On success, both this screen's updateSuccess and the "update_user_info" event-bus
            // channel are set to true, so other observers can reload the profile.
            if (data.getSuccess()) {
                updateSuccess.value = true
                EventBus.getInstance().with<Boolean>("update_user_info").value = true
            }
            // The server's message is shown whether or not the save succeeded.
            toast(data.msg)
            loading.value = false
        }
    }
}
