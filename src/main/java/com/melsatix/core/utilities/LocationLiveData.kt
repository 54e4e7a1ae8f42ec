/*
 * Keeps the app's current location as a LiveData string "city,lat,lng" and mirrors it into the
 * shared CommonInfo fields. A request starts in onActive when no city is known: reqLocation asks
 * for permission through PermissionX, then client.startLocation reports to mLocationListener,
 * which calls updateLocation on success or dealLocationError on failure. dealLocationError reuses
 * the last fix saved in shared preferences, but only if it was saved today. getLatlngByCityName
 * geocodes a typed name and saves the result for that fallback. isInReq stops requests from
 * overlapping, and doDestroy clears all state.
 */
package com.melsatix.core.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.TimeUtils
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.viewmodel.InjectorFactory
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LocationLiveData : LiveData<String>() {

    /**
     * Posts an empty string at creation so observers receive "" rather than nothing before any
     * fix; because posting is asynchronous, value is still null for a moment.
     */
    init {
        postValue("")
    }

    private const val NOTIFICATION_CHANNEL_NAME = "BackgroundLocation" //通知渠道名称
    /**
     * Set once the channel is registered, so buildNotification creates the channel only on its
     * first call in the process.
     */
    private var isCreateChannel = false
    /**
     * Filled lazily by buildNotification on Android O and later; while it is null, the cancelAll
     * in closeLocation does nothing.
     */
    private var notificationManager: NotificationManager? = null

    private val TAG = "LocationLiveData"
    /**
     * Stripped city name, kept equal to CommonInfo.city by setLocationCityName and read by
     * hasSuccessValue.
     */
    private var locationCityName = ""
    /**
     * Becomes true when a new fix is posted, and false when an error has no same-day fallback or
     * when doDestroy runs.
     */
    val reqLocationSuccess = MutableLiveData<Boolean>()
    /**
     * True from the start of reqLocation until the listener fires, permission is denied or an
     * exception is caught; while true, further reqLocation calls return at once.
     */
    var isInReq = false
        private set

    /**
     * 城市名称，不包含市级别
     */
    private fun setLocationCityName(value: String) {
        CommonInfo.city = value
        locationCityName = value
    }

    /**
     * Removes every listed suffix wherever it occurs in the string, not only at the end; its
     * result fills CommonInfo.province.
     */
    private fun replaceProvince(city: String): String {
        return city.replace("省", "")
            .replace("市", "")
            .replace("特别行政区", "")
            .replace("自治区", "")
            .replace("直辖市", "")
            .replace("地区", "")
            .replace("自治州", "")
    }

    /**
     * Uses the same suffix list as replaceProvince but without the province suffix; used for city
     * names from both the location client and geocoding.
     */
    fun replaceCity(city: String): String {
        return city.replace("市", "")
            .replace("特别行政区", "")
            .replace("自治区", "")
            .replace("直辖市", "")
            .replace("地区", "")
            .replace("自治州", "")
    }

    private fun setLocation(province: String, city: String, lat: Double, lng: Double) {
        // A blank city leaves both the local profile and the repository unchanged.
        if (city.isBlank()) return
        CommonInfo.userInfo?.location = city
        // Runs in GlobalScope on the IO dispatcher, so no screen lifecycle cancels it, and its
        // result is not observed here.
        GlobalScope.launch(Dispatchers.IO) {
            InjectorFactory.provideUserRepository().setLocation(
                province.replace("省", "").replace("直辖市", "")
                    .replace("自治区", "").replace("特别行政区", ""), city, lat, lng
            )
        }
    }

    private const val lastLocationSpKey = "LocationLiveData.useLastLocationOnError"

    fun updateLocation(
        lat: Double,
        lng: Double,
        province: String,
        city: String,
        save2sp: Boolean = false
    ) {
        // A zero latitude or longitude is treated as no fix; nothing is stored, saved or posted.
        if (lat == 0.0 || lng == 0.0) return
        val cityName = replaceCity(city)
        // If stripping leaves an empty city, a fixed default name is stored, so CommonInfo.city is
        // never blank after an accepted fix.
        setLocationCityName(cityName.ifEmpty { "成都" })
        // Saved as five '#'-separated fields (timestamp in millis, raw province, stripped city,
        // lat, lng), e.g. "<millis>#P#C#30.5#104.0". This matches the indices that
        // dealLocationError parses.
        if (save2sp) MeetYouApplication.sp.edit().putString(
            lastLocationSpKey,
            "${System.currentTimeMillis()}#$province#$locationCityName#$lat#$lng"
        ).apply()
        // setLocationCityName has already written CommonInfo.city, so only a change in lat or lng
        // passes this check; the same coordinates with a different city post nothing.
        if (CommonInfo.lat != lat || CommonInfo.lng != lng || CommonInfo.city != locationCityName) {
            CommonInfo.lat = lat
            CommonInfo.lng = lng
            CommonInfo.city = locationCityName
            CommonInfo.province = replaceProvince(province)
            // Produces e.g. "C,30.5,104.0" for city C at 30.5, 104.0; doDestroy resets the value
            // to "".
            val location = "$cityName,$lat,$lng"
            Log.e(TAG, "设置新值：$location")
            postValue(location)
            reqLocationSuccess.postValue(true)
            // Passes the raw province; setLocation strips its own, smaller set of suffixes.
            setLocation(province, cityName, lat, lng)
        }
    }

    fun dealLocationError() {
        // A missing key gives "", which skips the fallback and reports failure.
        val lastLocation = MeetYouApplication.sp.getString(lastLocationSpKey, "") ?: ""
        if (lastLocation.isNotBlank()) {
            // Indices follow the format written in updateLocation: 0 timestamp, 1 province, 2
            // city, 3 lat, 4 lng.
            lastLocation.split("#").let {
                val success = it[0].toLong()
                val province = it[1]
                val cityName = it[2]
                val lat = it[3].toDouble()
                val lng = it[4].toDouble()
                Log.e(
                    TAG,
                    "定位错误:dealLocationError-${lastLocation},isToday-${TimeUtils.isToday(success)}"
                )
                // Only a fix saved on the current day is reused. Calling without save2sp keeps the
                // original timestamp, so the fallback expires at the end of that day.
                if (TimeUtils.isToday(success)) {
                    updateLocation(lat, lng, province, cityName)
                    return
                }
            }
        }
        // Reached when nothing is saved or the saved fix is from an earlier day.
        reqLocationSuccess.postValue(false)
        Log.e(
            TAG,
            "定位错误:dealLocationError-${reqLocationSuccess.value},${value},${lastLocation}"
        )
    }

    /**
     * 地理编码
     */
    fun getLatlngByCityName(cityName: String) {
        // Creates a new search object on each call; the result arrives asynchronously on the
        // listener below.
        val mGeocodeSearch = GeocodeSearch(MeetYouApplication.instance)
        mGeocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                //回调通知结果
                if (rCode == 1000) {
                    if (result != null && result.geocodeAddressList != null
                        && result.geocodeAddressList.size > 0
                    ) {
                        // Takes the first candidate and ignores any others.
                        val address: GeocodeAddress = result.geocodeAddressList[0]
                        val lat = address.latLonPoint.latitude//去往地的纬度中心点
                        val lng = address.latLonPoint.longitude//去往地的经度中心点
                        val province = address.province//省
                        val city = replaceCity(address.city)//城市
                        Log.e(
                            TAG, "地理编码:" + address.adcode +
                                    ",纬度latitude:" + lat +
                                    ",经度longititude:" + lng +
                                    ",province:" + province +
                                    ",city:" + city
                        )
                        // Saves the geocoded fix with save2sp so dealLocationError can reuse it
                        // later the same day.
                        updateLocation(lat, lng, province, city, true)
                    } else {
                        val toast = Toast.makeText(
                            MeetYouApplication.instance,
                            "地址名出错",
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                }

            }
        })
        // The trim predicate removes leading and trailing spaces and control characters, i.e.
        // anything at or below ' '.
        val query = GeocodeQuery(cityName.trim { it <= ' ' }, "29")// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode
        mGeocodeSearch.getFromLocationNameAsyn(query)
    }

    fun reqLocation() {
        if (isInReq) return
        isInReq = true
        val lastAty = MeetYouApplication.instance.lastAty
        // PermissionX needs a live activity; without one the flag is reset so a later call can try
        // again.
        if (null == lastAty || lastAty.isFinishing || lastAty.isDestroyed) {
            isInReq = false
            return
        }
        try {
            PermissionX.init(lastAty).permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).explainReasonBeforeRequest()
                .onExplainRequestReason(ExplainReasonCallback { scope, deniedList ->
                    dealLocationError()
                    // dealLocationError has already run, so a saved fallback may be posted before
                    // the user answers this dialog.
                    scope.showRequestReasonDialog(
                        deniedList, "定位是核心功能，不授予定位权限，将会十分影响用户体验，请授予相关权限", "确定",
                        "取消"
                    )
                }).onForwardToSettings(ForwardToSettingsCallback { scope, deniedList ->
                    dealLocationError()
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "您需要在应用设置中，手动打开定位权限", "确定", "取消"
                    )
                }).request { allGranted, _, _ ->
                    if (allGranted) {
                        // isInReq stays true here until mLocationListener receives the result.
                        client.startLocation()
                        Log.e(TAG, "定位中")
                    } else {
                        isInReq = false
                        dealLocationError()
                        val toast = Toast.makeText(
                            MeetYouApplication.instance,
                            "必要定位权限被禁止，部分功能不可用",
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Resets the flag so a failed setup does not block every later request.
            isInReq = false
        }
    }

    //声明AMapLocationClient类对象
    val client: AMapLocationClient by lazy {
        // The client is built on first access and gets its options and listener only once.
        AMapLocationClient(MeetYouApplication.instance).apply {
            setLocationOption(AMapLocationClientOption().apply {
                // 设置定位模式为Hight_Accuracy，高精度模式。
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                //设置是否只定位一次,默认为false
                isOnceLocation = true
                isGpsFirst = false //如果设置为true，则返回GPS定位信息
                //设置定位间隔,单位毫秒,默认为2000ms
                interval = 50000L
            })
            // Reading mLocationListener here also initializes it if it was not created yet.
            setLocationListener(mLocationListener)
        }
    }

    val mLocationListener: AMapLocationListener by lazy {
        AMapLocationListener {
            Log.e(TAG, "AMapLocationListener:" + MeetYouApplication.gson.toJson(it))
            // Cleared before the result is checked, so a new request may start after either a
            // success or an error.
            isInReq = false
            // Only an errorCode of 0 is treated as success.
            if (null != it && it.errorCode == 0) {
                updateLocation(it.latitude, it.longitude, it.province, it.city)
            } else {
                // On failure, the fallback runs before the toast, so a same-day saved fix can
                // still be posted.
                dealLocationError()
                val toast = Toast.makeText(
                    MeetYouApplication.instance,
                    "定位错误，建议打开定位，或更换WiFi，或使用数据流量",
                    Toast.LENGTH_SHORT
                )
                toast.show()
                Log.e(TAG, "定位错误:" + it?.locationDetail)
            }
        }
    }

    /**
     * 关闭定位任务
     */
    private fun closeLocation() {
        isInReq = false
        // Accessing client here builds it through lazy if no location was ever requested.
        client.stopLocation()
        client.disableBackgroundLocation(true)
        notificationManager?.cancelAll()
    }

    fun doDestroy() {
        // Zeroing the coordinates makes the next accepted fix differ from CommonInfo, so it is
        // posted again.
        CommonInfo.lat = 0.0
        CommonInfo.lng = 0.0
        isInReq = false
        setLocationCityName("")
        reqLocationSuccess.postValue(false)
        postValue("")
        closeLocation()
    }

    /**
     * 是否有值
     */
    fun hasSuccessValue(): Boolean {
        // Needs both a stored city and a successful request; after dealLocationError finds no
        // fallback, this returns false even if a city is still stored.
        return locationCityName.isNotEmpty() && reqLocationSuccess.value == true
    }

    @SuppressLint("MissingPermission")
    override fun onActive() {
        super.onActive()
        // Requests only when no city is known, so becoming active again with a known city does not
        // start a new fix.
        if (CommonInfo.city.isBlank()) reqLocation()
        Log.e(TAG, "onActive")
    }

    override fun onInactive() {
        super.onInactive()
        Log.e(TAG, "onInactive")
    }

    /**
     * 构建后台定位通知
     */
    private fun buildNotification(ctx: Context): Notification {
        val builder: Notification.Builder
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知
            if (notificationManager == null) {
                notificationManager =
                    ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // The channel id is the package name, and the same id is passed to the builder below.
            val channelId = ctx.packageName
            if (!isCreateChannel) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.enableLights(true) //是否开启指示灯
                notificationChannel.lightColor = Color.BLUE //指示灯颜色
                notificationChannel.setShowBadge(true) //是否在久按桌面图标时显示此渠道的通知
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel = true
            }
            builder = Notification.Builder(ctx, channelId)
        } else {
            builder = Notification.Builder(ctx)
        }
        builder.setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(ctx.resources.getString(R.string.app_name))
            .setContentText("正在后台运行")
            .setWhen(System.currentTimeMillis())
        // Below this API level, the older notification property is used instead of build().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build()
        } else {
            notification = builder.notification
        }
        return notification
    }
}
