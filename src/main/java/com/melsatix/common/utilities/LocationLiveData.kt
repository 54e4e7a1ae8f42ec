/*
 * Tracks the device's current city and coordinates as an app-wide LiveData whose value is a
 * "city,lat,lng" string. A request goes through reqLocation, which asks for location permission
 * with PermissionX and then starts a one-shot AMap client. The client's listener passes good fixes
 * to updateLocation. Failures go to dealLocationError, which reuses a fix cached in shared
 * preferences if it was saved today. updateLocation is the common path: it normalizes the city
 * name, writes CommonInfo, posts the new value and reqLocationSuccess, and sends the location to
 * the user repository on an IO coroutine. getLatlngByCityName geocodes a typed city name into that
 * same path and caches the result, while isInReq keeps requests from overlapping.
 */
package com.melsatix.common.utilities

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
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.TimeUtils
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.viewmodel.InjectorFactory
import com.permissionx.guolindev.PermissionX

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Because this is an object, one instance serves the whole process, so onActive runs only when the
 * total count of active observers across all screens goes from zero to one.
 */
object LocationLiveData : LiveData<String>() {
    const val TAG = "LocationLiveData"
    /**
     * Kept in step with CommonInfo.city by setLocationCityName; hasSuccessValue tests it for
     * non-empty.
     */
    private var locationCityName = ""
    /**
     * Posted true when updateLocation applies a changed location, and false when dealLocationError
     * has no usable cache or when doDestroy runs.
     */
    val reqLocationSuccess = MutableLiveData<Boolean>()

    init {
        // Seeds the value with an empty string; since it is posted, it reaches the value on the
        // main thread later.
        postValue("")
    }

    private fun setLocationCityName(value: String){
        CommonInfo.city = value
        locationCityName = value
    }

    /**
     * Strips administrative suffixes, including the province suffix, before the name is stored in
     * CommonInfo.province; each replace removes every occurrence, not only a trailing one.
     */
    private fun replaceProvince(city: String) = city
        .replace("省", "")
        .replace("市", "")
        .replace("特别行政区", "")
        .replace("自治区", "")
        .replace("直辖市", "")
        .replace("地区", "")
        .replace("自治州", "")

    /**
     * Same list as replaceProvince minus the province suffix, so city names keep any province
     * character.
     */
    internal fun replaceCity(city: String) = city
        .replace("市", "")
        .replace("特别行政区", "")
        .replace("自治区", "")
        .replace("直辖市", "")
        .replace("地区", "")
        .replace("自治州", "")

    /**
     * Makes the notification channel get created once per process.
     */
    private var isCreateChannel = false
    @SuppressLint("InlinedApi")
    private fun buildNotification(ctx: Context): Notification {
        val notification: Notification
        val builder: Notification.Builder
        val CHANNEL_ONE_NAME = "BackgroundLocation"
        // Notification channels and the channel-id builder exist only from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager)
                notificationManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The package name serves as the channel id.
            val notificationChannelId = ctx.packageName
            if(!isCreateChannel) {
                val notificationChannel = NotificationChannel(notificationChannelId, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.setShowBadge(true)
                notificationManager!!.createNotificationChannel(notificationChannel)
                isCreateChannel  = true
            }
            builder = Notification.Builder(ctx, notificationChannelId)
        } else {
            builder = Notification.Builder(ctx)
        }
        builder.setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(ctx.resources.getString(R.string.app_name))
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis())
        // Before Jelly Bean, build() does not exist, so the deprecated notification field is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build()
        } else {
            notification = builder.notification
        }
        return notification
    }
    /**
     * Filled only by buildNotification; closeLocation cancels notifications through it only when
     * it is set.
     */
    private var notificationManager: NotificationManager? = null
    private val mLocationListener by lazy {
        AMapLocationListener { amapLocation -> //获取定位信息
            Log.e(TAG, "AMapLocationListener:${MeetYouApplication.gson.toJson(amapLocation)}")
            // Any callback, whether success or failure, ends the current request so reqLocation
            // can run again.
            isInReq = false
            // AMap reports success with error code 0; a null location also counts as failure.
            if (amapLocation != null && amapLocation.errorCode == 0) {
                val city = amapLocation.city//城市信息
                val province = amapLocation.province
                val lat = amapLocation.latitude
                val lng = amapLocation.longitude

                updateLocation(lat, lng, province, city)
            } else {
                // Tries the cached fix first, so the toast can show even while a same-day location
                // is applied.
                dealLocationError()
                val toast = Toast.makeText(MeetYouApplication.instance, "定位错误，建议打开定位，或更换WiFi，或使用数据流量", Toast.LENGTH_SHORT)
                toast.show()
                Log.e(TAG, "定位错误:${amapLocation?.locationDetail}")
            }
        }
    }

    /**
     * Built on first use, which is either a granted permission request or closeLocation.
     */
    private val client by lazy {
        val client = AMapLocationClient(MeetYouApplication.instance)
        client.setLocationOption(AMapLocationClientOption().also { opt ->
            opt.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // One fix per startLocation call; the listener fires once and the client stops itself.
            opt.isOnceLocation = true
            opt.isGpsFirst = false
            opt.interval = 50000L
        })
        client.setLocationListener(mLocationListener)
        client
    }

    /**
     * Blank cities are not sent. The province loses a shorter suffix list than replaceProvince
     * uses, so a city suffix on it is kept. GlobalScope ties the upload to no lifecycle.
     */
    private fun setLocation(province: String, city: String, lat: Double, lng: Double){
        if(city.isBlank()) return
        CommonInfo.userInfo?.location = city
        GlobalScope.launch(Dispatchers.IO) {
            InjectorFactory.provideUserRepository().setLocation(
                province.replace("省", "").replace("直辖市", "").replace("自治区", "").replace("特别行政区", ""), city, lat, lng
            )
        }
    }

    /**
     * Stored as "timestamp#province#city#lat#lng", which dealLocationError splits by position.
     */
    private val lastLocationSpKey = "LocationLiveData.useLastLocationOnError"
    internal fun updateLocation(lat: Double, lng: Double, province: String, city: String, save2sp: Boolean = false){
        // A coordinate that is exactly 0.0 is treated as no fix, and the call returns with no
        // effect.
        if(lat == 0.0 || lng == 0.0) return
        val city = replaceCity(city)
        // An empty normalized city falls back to a fixed default name.
        setLocationCityName(city.takeIf { it.isNotEmpty() } ?: "成都")
        if(save2sp){
            // Writes locationCityName, so the cache holds the normalized or default name.
            MeetYouApplication.sp.edit().putString(lastLocationSpKey, "${System.currentTimeMillis()}#$province#$locationCityName#$lat#$lng").apply()
        }
        // setLocationCityName has already written CommonInfo.city, so in practice only a change in
        // lat or lng gets through; repeating the same fix posts nothing.
        if(CommonInfo.lat != lat || CommonInfo.lng != lng || CommonInfo.city != locationCityName){
            CommonInfo.lat = lat
            CommonInfo.lng = lng
            CommonInfo.city = locationCityName
            CommonInfo.province = replaceProvince(province)
            // Uses the local name, not the default. An empty city at 30.6, 104.0 posts
            // ",30.6,104.0" while CommonInfo.city gets the default.
            val value = "$city,$lat,$lng"
            Log.e(TAG, "设置新值：$value")
            postValue(value)
            reqLocationSuccess.postValue(true)
            // Passes the raw province; with an empty city, setLocation returns without uploading.
            setLocation(province, city, lat, lng)
        }
    }

    internal fun dealLocationError() {
        val lastLocation = MeetYouApplication.sp.getString(lastLocationSpKey, "") ?: ""
        if(lastLocation.isNotBlank()){
            val split = lastLocation.split("#")
            val timeStamp = split[0].toLong()
            val province = split[1]
            val city = split[2]
            val lat = split[3].toDouble()
            val lng = split[4].toDouble()
            Log.e(TAG, "定位错误:dealLocationError-$lastLocation,isToday-${TimeUtils.isToday(timeStamp)}")
            // Only a fix saved on the same calendar day is reused. save2sp is false, so reusing it
            // does not refresh the timestamp and the cache still expires at day's end.
            if(TimeUtils.isToday(timeStamp)){
                updateLocation(lat, lng, province, city, false)
                return
            }
        }
        // Reached when nothing is cached or the cache is from an earlier day.
        reqLocationSuccess.postValue(false)
        Log.e(TAG, "定位错误:dealLocationError-${reqLocationSuccess.value},$value,$lastLocation")
    }

    fun getLatlngByCityName(cityName: String) {
        val geocodeSearch = GeocodeSearch(MeetYouApplication.instance)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener{
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, code: Int) { }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, code: Int) {
                // The code treats 1000 as success; any other code is dropped without feedback.
                if(code == 1000){
                    if(geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size > 0){
                        // Only the first geocode match is used.
                        val address = geocodeResult.getGeocodeAddressList().get(0)
                        val la = address.getLatLonPoint().getLatitude(); //纬度
                        val lo = address.getLatLonPoint().getLongitude();//经度
                        val province = address.province
                        val city = replaceCity(address.city)
                        Log.e(TAG, "地理编码:${address.adcode},纬度latitude:$la,经度longititude:$lo,province:$province,city:$city")
                        // save2sp makes this city the fallback that dealLocationError reuses for
                        // the rest of the day.
                        updateLocation(la, lo, province, city, save2sp = true)
                    }else{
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
        // The trim drops leading and trailing characters up to the space character.
        val query = GeocodeQuery(cityName.trim { it <= ' ' }, "29")// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeSearch.getFromLocationNameAsyn(query)// 设置异步地理编码请求
    }

    /**
     * Public read, private write; it is set before permission is requested and cleared by the
     * listener, denial, exceptions, closeLocation and doDestroy.
     */
    var isInReq = false
        private set
    fun reqLocation() {
        // A call made during a request is dropped, not queued.
        if (isInReq)
            return
        // With no current activity, or a finishing one, the method returns before the flag is
        // set, so a later request is not blocked.
        val localAty = MeetYouApplication.instance.lastAty ?: return
        if (localAty.isFinishing || localAty.isDestroyed) return
        isInReq = true
        try {
            PermissionX.init(localAty)
                .permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList ->
                    dealLocationError()
                    scope.showRequestReasonDialog(
                        deniedList,
                        "定位是核心功能，不授予定位权限，将会十分影响用户体验，请授予相关权限",
                        "确定",
                        "取消"
                    )
                }
                .onForwardToSettings{ scope, deniedList ->
                    dealLocationError()
                    scope.showForwardToSettingsDialog(deniedList, "您需要在应用设置中，手动打开定位权限", "确定", "取消")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // isInReq stays true until the listener delivers the one-shot result.
                        client.startLocation()
                        Log.e(TAG, "定位中")
                    } else {
                        // Cleared so a later call can ask again.
                        isInReq = false
                        dealLocationError()
                        val toast = Toast.makeText(MeetYouApplication.instance, "必要定位权限被禁止，部分功能不可用", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while setting up the permission request would otherwise leave the flag
            // stuck at true.
            isInReq = false
        }
    }

    private fun closeLocation() {
        isInReq = false
        client.stopLocation()
        // Touches the lazy client, so calling this before any request creates a client just to
        // stop it.
        client.disableBackgroundLocation(true)
        notificationManager?.cancelAll()
    }

    /**
     * Resets the shared location state, posts false and an empty value to observers, then stops
     * the client.
     */
    fun doDestroy() {
        CommonInfo.lat = 0.0
        CommonInfo.lng = 0.0
        isInReq = false
        setLocationCityName("")
        reqLocationSuccess.postValue(false)
        postValue("")
        closeLocation()
    }

    /**
     * Reads reqLocationSuccess.value directly, so a posted value the main thread has not yet
     * applied is not seen.
     */
    fun hasSuccessValue(): Boolean = locationCityName.isNotEmpty() && reqLocationSuccess.value == true

    override fun onActive() {
        super.onActive()
        // The if governs only reqLocation; the log runs every time. A known city means no request
        // is made.
        if(CommonInfo.city.isBlank())
        reqLocation()
        Log.e(TAG, "onActive")
    }

    override fun onInactive() {
        super.onInactive()
        // Nothing stops when observers leave; a one-shot fix in progress still completes.
        Log.e(TAG, "onInactive")
    }
}
