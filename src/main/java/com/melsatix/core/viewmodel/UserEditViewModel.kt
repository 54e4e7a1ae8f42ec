package com.melsatix.core.viewmodel

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.core.bean.Province
import com.melsatix.core.bean.SelectItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.db.User
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.ui.find.TravelTargetActivity
import com.melsatix.core.utilities.BitmapUtil
import com.melsatix.core.utilities.EmptyUtils
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.StrUtils
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

/**
 * Backs a profile edit screen. It holds one User in LiveData, seeded from CommonInfo.getUserInfo()
 * when the view model is created. Each picker handler changes fields on that same User object and
 * then reposts it, so observers see the change. Each picker is built on its first tap and reused
 * on later taps. save() uploads any new image and mask, then sends every field through
 * userRepository.editUserData.
 */
class UserEditViewModel(
    private val userRepository: UserRepository,
    private val commonRepository: CommonRepository
) : BaseAndroidViewModel() {
    /**
     * The two occupation lists run in parallel: occupationSecond[i] holds the child items of
     * occupationFirst[i]. showOcc relies on this alignment when it turns the two picker indices
     * into one item.
     */
    private var occupationFirst: List<SelectItem>? = null
    private var occupationSecond: List<List<SelectItem>>? = null
    /**
     * These are parallel in the same way: city[i] lists the city names of province[i]. They are
     * filled by getCity or, when still null, by showCity from bundled JSON.
     */
    private var city: List<MutableList<String>>? = null
    private var province: MutableList<String>? = null
    val user = MutableLiveData<User>(CommonInfo.getUserInfo())
    val updateSuccess = MutableLiveData<Boolean>()
    /**
     * When true, save() uploads image (and imageMask if non-empty) and sends the new paths. When
     * false, it sends null for both.
     */
    var isModifyPicture = false

    /**
     * Covers 140..220 inclusive, so 81 entries. Picker index 0 maps to 140 and index 30 to 170,
     * because showHeight reads heightList[options1] directly.
     */
    private val heightList: List<Int> by lazy {
        ArrayList<Int>().apply {
            for (i in 140..220) {
                add(i)
            }
        }
    }

    /**
     * The list position plus one is the education code sent to the server. For example, index 3 is
     * sent as 4 along with eduList[3] as the text.
     */
    private val eduList by lazy {
        mutableListOf("初中", "高中", "专科", "本科", "研究生", "博士")
    }

    /**
     * Each picker is created once, with the context of the first view passed in. Later calls only
     * show() it, so the data it captured at creation is never rebuilt.
     */
    private var pvTimerPicker: TimePickerView? = null
    private var pvHeightOptions: OptionsPickerView<String>? = null
    private var pvEduOptions: OptionsPickerView<String>? = null
    private var pvOccOptions: OptionsPickerView<String>? = null
    private var pvCityOptions: OptionsPickerView<String>? = null
    private var pvWantOptions: OptionsPickerView<String>? = null
    private var pvFigureOptions: OptionsPickerView<String>? = null


    /**
     * Fetches provinces on the IO dispatcher and flattens each province into its name plus a list
     * of city names. On an exception, province and city keep their previous values, and loading is
     * cleared in every case.
     */
    fun getCity() {
        viewModelScope.launch {
            loading.value = true
            try {
                val cities = withContext(Dispatchers.IO) {
                    commonRepository.getCity()
                }
                province = cities.map { it.name }.toMutableList()
                city = cities.map { it.item.map { it.name }.toMutableList() }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                loading.value = false
            }
        }
    }

    fun showMyType(view: View) {
        if (pvWantOptions != null) {
            pvWantOptions?.show()
            return
        }
        // The list is chosen from the sex stored in CommonInfo, with 1 selecting the man list.
        // Because the picker is cached, this list is fixed at the first call.
        val list =
            if (CommonInfo.getUserInfo()?.sex == 1) CommonInfo.manList else CommonInfo.womanList

        pvWantOptions = PopUtil.createOptionsPicker(view.context,
            "我的特质",
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    val item = list[options1]
                    val typeMap = if (CommonInfo.getUserInfo()?.sex == 1)
                        CommonInfo.manTypeMap
                    else
                        CommonInfo.womanTypeMap

                    // Finds the pair whose label equals the chosen item and uses its id. If no
                    // label matches, the id falls back to "1".
                    val id = typeMap.firstOrNull { it.second == item }?.first ?: "1"
                    user.value!!.from = id
                    // The same mutated object is re-emitted so that bound views refresh.
                    user.postValue(user.value)
                }
            },
            list
        ).apply {
            show()
        }
    }


    fun showCity(view: View) {
        // Falls back to the bundled city JSON when getCity has not filled province. If reading it
        // fails, a toast is shown and no picker is built.
        if (province == null) {
            val str = SupportUtil.readCityJson() ?: run {
                Toast.makeText(view.context, "城市数据加载失败", Toast.LENGTH_SHORT).show()
                return
            }
            val entityList: List<Province> = Gson().fromJson(
                str,
                object : TypeToken<List<Province>>() {}.type
            )
            province = entityList.map { it.name }.toMutableList()
            city = entityList.map { it.item.map { it.name }.toMutableList() }
        }
        if (pvCityOptions != null) {
            pvCityOptions?.show()
            return
        }
        pvCityOptions = PopUtil.createOptionsPicker(view.context,
            "选择城市",
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    // option2 indexes the city list of the province chosen with options1. The
                    // location becomes "" when city is null.
                    user.value!!.location =
                        city?.get(options1)?.get(option2) ?: ""
                    user.postValue(user.value)
                }
            },
            province!!,
            city
        ).apply {
            show()
        }
    }

    fun showTravelCity(view: View) {
        // Only starts TravelTargetActivity; this view model stores nothing for the travel city.
        TravelTargetActivity.startForSetWantTravelCity(view.context)
    }

    fun showHeight(view: View) {
        if (pvHeightOptions != null) {
            pvHeightOptions?.show()
            return
        }
        pvHeightOptions = PopUtil.createOptionsPicker(view.context,
            "选择身高",
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    user.value!!.height = heightList[options1]
                    user.postValue(user.value)
                }
            },
            heightList.map { "$it cm" }
        ).apply {
            show()
        }
    }

    fun showFigure(view: View) {
        // These are recomputed on every call but only used when the picker is first created.
        val figureList =
            if (CommonInfo.getUserInfo()?.sex == 1) CommonInfo.manFigureList else CommonInfo.womanFigureList
        val figureMap =
            if (CommonInfo.getUserInfo()?.sex == 1) CommonInfo.manFigureMap else CommonInfo.womanFigureMap

        if (pvFigureOptions != null) {
            pvFigureOptions?.show()
        } else {
            pvFigureOptions = PopUtil.createOptionsPicker(view.context,
                "选择身材",
                object : OnOptionsSelectListener {
                    override fun onOptionsSelect(
                        options1: Int, option2: Int, options3: Int, v: View?
                    ) {
                        val item = figureList[options1]
                        val id = figureMap.firstOrNull { it.second == item }?.first

                        // The matched id string is parsed as an Int. When nothing matches, the
                        // figure becomes 1.
                        user.value?.figure = id?.toInt() ?: 1
                        user.postValue(user.value)
                    }
                },
                figureList
            ).apply {
                show()
            }
        }

    }

    fun selectBirthday(view: View) {
        if (pvTimerPicker != null) {
            pvTimerPicker?.show()
            return
        }
        val calendar = Calendar.getInstance()
        // Today minus 18 years is passed as the latest selectable date, which keeps the chosen
        // birthday at least 18 years back.
        calendar.add(Calendar.YEAR, -18)

        // Defaults to now. It is replaced by the stored birthday only when TimeUtil.birthToLong
        // parses it without throwing.
        val select = Calendar.getInstance()
        user.value?.birthday?.let {
            try {
                select.time = Date(TimeUtil.birthToLong(it))
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        // The ?.apply means a null picker is neither shown nor cached, so the next call tries to
        // build it again.
        pvTimerPicker = PopUtil.createTimerPicker(
            view.context,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    user.value!!.birthday = TimeUtil.dateToString(date!!)
                    user.postValue(user.value)
                }
            },
            "选择生日",
            Calendar.getInstance().apply {
                set(Calendar.YEAR, 1960)
                set(Calendar.MONTH, 1)
                set(Calendar.DAY_OF_MONTH, 1)
            }, //仅在页面中显示的日期的范围
            select,  //当前选中的日期
            calendar //最大日期
        )?.apply {
            show()
        }
    }

    fun showEdu(view: View) {
        if (pvEduOptions != null) {
            pvEduOptions?.show()
            return
        }
        pvEduOptions = PopUtil.createOptionsPicker(view.context,
            "选择学历",
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    // Stores both the numeric code (index + 1) and the label, e.g. options1 = 2
                    // gives 3.
                    user.value!!.education = options1 + 1
                    user.value!!.educationText = eduList[options1]
                    user.postValue(user.value)
                }
            },
            eduList
        ).apply {
            show()
        }
    }

    /**
     * Does nothing once loaded. catch__2 wraps the call into a response exposing getSuccess, data
     * and msg. On failure nothing is stored, so showOcc keeps refusing to open.
     */
    fun getOccCategory() {
        if (occupationFirst != null) return
        viewModelScope.launch {
            val response = catch__2 {
                commonRepository.getOccCategory()
            }
            if (response.getSuccess()) {
                occupationFirst = response.data
                occupationSecond =
                    response.data!!.map { it.item ?: arrayListOf() }.toMutableList()
            }
        }
    }

    fun showOcc(view: View) {
        // Needs a successful getOccCategory first; otherwise it only shows a toast.
        if (occupationFirst == null) {
            toast("加载职业数据失败")
            return
        }
        if (pvOccOptions != null) {
            pvOccOptions?.show()
            return
        }
        pvOccOptions = PopUtil.createOptionsPicker(view.context,
            "选择职业",
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    // getOrNull makes an out-of-range pair, such as a category with no children,
                    // end the handler without changing the user.
                    val item = occupationSecond?.getOrNull(options1)?.getOrNull(option2) ?: return
                    user.value!!.occupation = item.id
                    user.value!!.occupationText = item.name
                    user.postValue(user.value)
                }
            },
            occupationFirst!!.map { it.name }, occupationSecond!!.map { list ->
                list.map { it.name }
            }
        ).apply {
            show()
        }
    }

    fun save() {
        // Returns immediately while getCity or an earlier save still has loading set.
        if (loading.value!!) return
        user.value?.weixin.let {
            // The WeChat id is checked with SupportUtil.isRightWx only when it is non-empty; a
            // blank id passes through.
            if (!it.isNullOrEmpty()) {
                if (!SupportUtil.isRightWx(it)) {
                    toast("请设置正确的微信号")
                    return
                }
            }
        }
        Log.e("用户昵称",user.value?.nick+"看看")
        // The nickname is normalised by StrUtils.getkg and stored back on the user before the
        // emptiness check, so the cleaned value is what later gets saved.
        user.value?.nick = StrUtils.getkg(user.value?.nick)
        Log.e("用户昵称去空格",user.value?.nick+"看看")
        if(EmptyUtils.isEmpty(user.value?.nick)){
            toast("用户昵称不能为空")
            return
        }

        viewModelScope.launch {
            loading.value = true
            // The nickname is trimmed again inside the coroutine, and this second check also stops
            // the save.
            val nick = user.value?.nick?.trim()
            if (nick.isNullOrEmpty()) {
                toast("昵称不能为空")
                return@launch
            }

            user.value?.apply {
                var tempImageUrl = ""
                var tempImageMask = ""
                var tempImageSize: String? = null

                // The image upload starts asynchronously while the image size is measured locally.
                // The mask upload, when present, is awaited first and the image upload after it.
                // Any failed upload shows its message, clears loading and abandons the whole save.
                if (isModifyPicture) {
                    val imageUploadDef = async {
                        catch__2 {
                            commonRepository.uploadImageFile(image!!)
                        }
                    }
                    tempImageSize = BitmapUtil.getWidthAndHeight(image!!)
                    if (!imageMask.isNullOrEmpty()) {
                        val maskUploadDef = async {
                            catch__2 {
                                commonRepository.uploadImageFile(imageMask!!)
                            }
                        }

                        val it = maskUploadDef.await()
                        if (it.getSuccess()) {
                            tempImageMask = it.data!!.path
                        } else {
                            toast(it.msg)
                            loading.value = false
                            return@launch
                        }
                    }

                    val it = imageUploadDef.await()
                    if (it.getSuccess()) {
                        tempImageUrl = it.data!!.path
                    } else {
                        toast(it.msg)
                        loading.value = false
                        return@launch
                    }
                }
                // Required fields are asserted non-null. The image path is sent only when
                // isModifyPicture is set. The mask path is sent only when imageMask is also
                // non-null: for example, imageMask = "" skips the upload but still sends "" from
                // tempImageMask.
                val response = catch__2 {
                    userRepository.editUserData(
                        this.nick!!,
                        sex!!,
                        height!!.toString(),
                        birthday!!,
                        figure!!,
                        occupation!!,
                        education!!,
                        if (isModifyPicture) tempImageUrl else null,
                        if (isModifyPicture) imageMask?.let { tempImageMask } else null,
                        weixin,
                        location,
                        sign,
                        isShowWeixin,
                        tempImageSize,
                        from//我的特质
                    )
                }
                // On success, updateSuccess is set and true is published on the "update_user_info"
                // channel so other screens can reload. The server message is shown and loading is
                // cleared whether or not the call succeeded.
                if (response.getSuccess()) {
                    updateSuccess.value = true
                    EventBus.instance.with<Boolean>("update_user_info").value = true
                }
                toast(response.msg)
                loading.value = false
            }
        }
    }
}
