/*
 * Declares the Retrofit service interface whose methods each map one server endpoint, with
 * annotations deciding the HTTP verb, path and how arguments are encoded. Most methods are suspend
 * functions that send form-encoded POST fields and return BaseResponse wrapping a bean type, so
 * callers run them inside a coroutine and unwrap that envelope themselves. A handful target
 * absolute URLs, including AMap web-service lookups and static JSON files, and decode plain beans
 * with no BaseResponse around them. Several server paths, such as editUserData, v360/getWx and
 * v360/getNum, are shared by more than one method that differ only in the fields they send or the
 * fixed defaults they supply. Payment endpoints come in families, where one order path has alipay,
 * wxpay and wxpayV1 suffixes with matching fields but different result types.
 */
package com.melsatix.common.data.net

import com.google.gson.JsonObject
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.bean.AmapLatLng
import com.melsatix.common.bean.AmapLatLngDes
import com.melsatix.common.bean.BlackItem
import com.melsatix.common.bean.BrowserWoman
import com.melsatix.common.bean.ChatLabelItem
import com.melsatix.common.bean.ContactItem
import com.melsatix.common.bean.DynamicItem
import com.melsatix.common.bean.Find
import com.melsatix.common.bean.FindData
import com.melsatix.common.bean.FindDetail
import com.melsatix.common.bean.FindItem
import com.melsatix.common.bean.FindSearch
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.HeartItem
import com.melsatix.common.bean.IpNet
import com.melsatix.common.bean.MatchSetting
import com.melsatix.common.bean.MeetVideoListItem
import com.melsatix.common.bean.NotDealOneInvItem
import com.melsatix.common.bean.NotReplayItem
import com.melsatix.common.bean.NotificationItem
import com.melsatix.common.bean.OfflineMessage
import com.melsatix.common.bean.OfflineMessageItem
import com.melsatix.common.bean.OneInvListItem
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.bean.Province
import com.melsatix.common.bean.PublishInv
import com.melsatix.common.bean.RegisterBean
import com.melsatix.common.bean.RegisterV2
import com.melsatix.common.bean.See
import com.melsatix.common.bean.SelectItem
import com.melsatix.common.bean.SendCode
import com.melsatix.common.bean.StartChatItem
import com.melsatix.common.bean.StartChatResultItem
import com.melsatix.common.bean.TJScenicItem
import com.melsatix.common.bean.Travel
import com.melsatix.common.bean.TravelItem
import com.melsatix.common.bean.UpdateItem
import com.melsatix.common.bean.UploadBean
import com.melsatix.common.bean.WaitMessage
import com.melsatix.common.bean.WxPayParam
import com.melsatix.common.data.db.User
import com.melsatix.common.ui.find.task.SendFindTaskDefItem
import com.melsatix.common.ui.message.gift.FgtMyCandy
import com.melsatix.common.ui.message.gift.FgtMyCandyLog
import com.melsatix.common.ui.message.gift.FgtMyIntegralLog
import com.melsatix.common.ui.message.gift.SendGift
import com.melsatix.common.ui.user.fragment.lady.FgtLady
import com.melsatix.common.ui.user.wallet.WithdrawLogItem
import com.melsatix.common.utilities.SupportUtil

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IApi {
    //发送验证码
    @FormUrlEncoded
    @POST("sendCode")
    suspend fun sendCode(
        @Field("phone") phone: String,
        @Field("channel") channel: String = SupportUtil.getChannel()
    ): BaseResponse<SendCode>

    //注册个人--手机号注册
    @FormUrlEncoded
    @POST("v350/localPhoneRegister")
    suspend fun registerByLocalPhone(
        @Field("phone") phone: String,
        @Field("code") code: String? = null,
        @Field("idfa") idfa: String? = null,
        @Field("phoneType") phoneType: String = SupportUtil.getPhoneType(),
        @Field("deviceID") deviceID: String = SupportUtil.getDeviceID(),
        @Field("channel") channel: String = SupportUtil.getChannel()
    ): BaseResponse<RegisterV2>

    //编辑详细资料
    @FormUrlEncoded
    @POST("editUserData")
    suspend fun editUserData(
        @Field("nick") nick: String?,
        @Field("sex") sex: Int,
        @Field("height") height: String?,
        @Field("birthday") birthday: String?,
        @Field("figure") figure: Int,
        @Field("occupation") occupation: Int,
        @Field("education") education: Int,
        @Field("image") image: String? = null,
        @Field("image_mask") imageMask: String? = null,
        @Field("weixin") wechat: String? = null,
        @Field("location") location: String? = null,
        @Field("sign") sign: String? = null,
        @Field("isShowWeixin") isShowWechat: Int = 0,
        @Field("size") size: String? = null,
        @Field("userData") userData: String? = null
    ): BaseResponse<Any>

    /**
     * Posts to the same editUserData path as editUserData but declares only userData; because the
     * default is null and null fields are omitted, calling it with no argument sends a form with
     * no fields.
     */
    @FormUrlEncoded
    @POST("editUserData")
    suspend fun editWalletWithdrawData(
        @Field("userData") userData: String? = null
    ): BaseResponse<Any>

    //获取个人信息
    @FormUrlEncoded
    @POST("getUserInfo")
    suspend fun getUserInfo(
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("user") uid: String? = null,
        @Field("userAppKey") userAppKey: String? = null
    ): BaseResponse<OtherUserInfo>

    /**
     * Overload of getUserInfo with no parameters: it posts to getUserData, not getUserInfo, and
     * decodes into the database User entity, whereas the other overload returns OtherUserInfo.
     * That overload has required latitude and longitude, so a call getUserInfo() with no arguments
     * can only resolve to this one.
     */
    @POST("getUserData")
    suspend fun getUserInfo(
    ): BaseResponse<User>

    /**
     * Unlike registerByLocalPhone, every field here is non-null and has no default, so the caller
     * must supply channel and route itself; height is sent as an Int here, while editUserData and
     * saveRegisterUserMessage take it as a String.
     */
    @FormUrlEncoded
    @POST("register")
    suspend fun register(
        @Field("phone") phone: String,
        @Field("nick") nickName: String,
        @Field("sex") sex: Int,
        @Field("height") height: Int,
        @Field("birthday") birthday: String,
        @Field("figure") figure: Int,
        @Field("occupation") occupation: Int,
        @Field("education") education: Int,
        @Field("image") image: String,
        @Field("image_mask") imageMask: String,
        @Field("channel") channel: String,
        @Field("route") route: String
    ): BaseResponse<RegisterBean>

    /**
     * 删除用户
     * */
    @FormUrlEncoded
    @POST("editUserData")
    suspend fun recycleUser(
        @Field("examine") examine: Int = 3
    ): BaseResponse<Any>

    /**
     * 上报错误的请求
     * */
    @FormUrlEncoded
    @POST("http://api.app.example/pushError")
    suspend fun pushError(
        @Field("uuid") uuid: String,
        @Field("model") model: String,
        @Field("manufacturer") manufacturer: String,
        @Field("system") version: String,
        @Field("errMsg") errMsg: String,
        @Field("errCode") errCode: String
    ): BaseResponse<Any>

    /**
     * 充值
     * */
    @FormUrlEncoded
    @POST("recharge/{payType}")
    suspend fun recharge(
        @Path("payType") payType: String,
        @Field("money") money: String
    ): BaseResponse<Any>


    /**
     * 微信充值
     * */
    @FormUrlEncoded
    @POST("recharge/wxpay")
    suspend fun rechargeByWechat(
        @Field("money") money: String,
        @Field("amount") amount: String,
        @Field("give") give: String? = null
    ): BaseResponse<WxPayParam>

    /**
     * 微信充值 support OPPO
     * */
    @FormUrlEncoded
    @POST("recharge/wxpayV1")
    suspend fun rechargeByWechatOPPO(
        @Field("money") money: String,
        @Field("amount") amount: String,
        @Field("give") give: String? = null
    ): BaseResponse<WxPayParam>

    /**
     * 支付宝充值
     * */
    @FormUrlEncoded
    @POST("recharge/alipay")
    suspend fun rechargeByAlipay(
        @Field("money") money: String,
        @Field("amount") amount: String,
        @Field("give") give: String? = null
    ): BaseResponse<String>

    /**
     * 检查当前用户是否是付费用户
     * */
    @POST("isPayUser")
    suspend fun isPayUser(): BaseResponse<Any>

    /**
     * 检查字符串内容
     * */
    @FormUrlEncoded
    @POST("checkString")
    suspend fun checkString(@Field("string") keywords: String): BaseResponse<Any>

    /**
     * 选择性别
     * */
    @FormUrlEncoded
    @POST("editUserData")
    suspend fun selectSex(@Field("sex") sex: Int): BaseResponse<Any>

    /**
     * 获取问卷职业列表
     * */
    @FormUrlEncoded
    @POST("getMenu")
    suspend fun getOccupation(
        @Field("isAll") isAll: Boolean = true,
        @Field("type") type: Int = 2
    ): BaseResponse<List<SelectItem>>

    /**
     * 保存用户资料
     * */
    @FormUrlEncoded
    @POST("editUserData")
    suspend fun saveUserData(
        @Field("userData") userData: String
    ): BaseResponse<Any>

    /**
     * 保存注册用户信息
     * */
    @FormUrlEncoded
    @POST("editUserData")
    suspend fun saveRegisterUserMessage(
        @Field("nick") randomNick: String,
        @Field("nick1") customNick: String,
        @Field("height") height: String,
        @Field("birthday") birthday: String,
        @Field("figure") figure: Int,
        @Field("image") image: String? = null,
        @Field("image_mask") imageMask: String? = null,
        @Field("examine") examine: Int = 1,
        @Field("size") size: String? = null
    ): BaseResponse<Any>

    /**
     * 应用更新
     * */
    @FormUrlEncoded
    @POST("appUpdate")
    suspend fun appUpdate(@Field("type") type: Int = 1): BaseResponse<UpdateItem>

    /**
     * 获取微信号
     * */
    @FormUrlEncoded
    @POST("v360/getWx")
    suspend fun getWxNumber(
        @Field("user") uid: String?,
        @Field("isSee") isSee: Int = 0
    ): BaseResponse<String>

    /**
     * 获取微信号
     * */
    @FormUrlEncoded
    @POST("v360/getWx")
    suspend fun getWx(
        @Field("user") uid: String?,
        @Field("isSee") isSee: Int = 1
    ): BaseResponse<String>

    /**
     * 设置微信号
     * */
    @FormUrlEncoded
    @POST("setWeiXin")
    suspend fun setWx(@Field("weiXin") wechat: String?): BaseResponse<Any>

    /**
     * 获取城市列表
     * */
    @POST("getCity")
    suspend fun getCity(): BaseResponse<JsonObject>

    /**
     * 设置位置
     * */
    @FormUrlEncoded
    @POST("setLocation")
    suspend fun setLocation(
        @Field("province") province: String?,
        @Field("location") location: String?,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double
    ): BaseResponse<Any>

    /**
     * 获取高德地图定位
     * */
    @GET("https://restapi.amap.com/v3/ip?key=YOUR_AMAP_IP_KEY")
    suspend fun getLocationByNet(): IpNet

    /**
     * Retrofit appends the locations query after the coordsys, output and key parameters already
     * fixed in the URL, so only the coordinate string varies per call. The response decodes
     * directly into AmapLatLng with no BaseResponse wrapper, so error handling must read that bean
     * rather than the app envelope.
     */
    @GET("https://restapi.amap.com/v3/assistant/coordinate/convert?coordsys=gps&output=json&key=YOUR_AMAP_KEY")
    suspend fun getAmapLatLng(@Query("locations") locations: String): AmapLatLng

    /**
     * Reverse-geocodes one point through AMap's regeo service: the caller passes location as a
     * single string and Retrofit adds it to the fixed radius, extensions and batch parameters. The
     * result is the bare AmapLatLngDes bean, not a BaseResponse.
     */
    @GET("https://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&poitype=&radius=3000&extensions=all&batch=false&roadlevel=0")
    suspend fun getAmapLatLngDes(@Query("location") location: String): AmapLatLngDes

    /**
     * 意见反馈
     * */
    @FormUrlEncoded
    @POST("feedback")
    suspend fun feedBack(
        @Field("phone") phone: String?,
        @Field("content") content: String,
        @Field("type") type: Int,
        @Field("image") image: String? = null
    ): BaseResponse<Any>

    /**
     * Second method on the feedback path: this one, with a lowercase b, requires a non-null phone
     * and sends no type or image, while feedBack accepts a null phone, which Retrofit then drops.
     * The two names differ only in letter case, so check which one a call site uses.
     */
    @FormUrlEncoded
    @POST("feedback")
    suspend fun feedback(
        @Field("phone") phone: String,
        @Field("content") content: String
    ): BaseResponse<Any>

    /**
     * 获取某人信息
     * */
    @FormUrlEncoded
    @POST("seeWxOrder/wxpay")
    suspend fun seeWxOrderWxPay(@Field("suid") id: String): BaseResponse<WxPayParam>

    /**
     * 获取某人信息 support OPPO
     * */
    @FormUrlEncoded
    @POST("seeWxOrder/wxpayV1")
    suspend fun seeWxOrderWxPayOPPO(@Field("suid") id: String): BaseResponse<WxPayParam>

    /**
     * Alipay counterpart of seeWxOrderWxPay for the same suid: the WeChat paths decode WxPayParam,
     * while this one decodes a String payload, the same split seen in every alipay order path in
     * this interface.
     */
    @FormUrlEncoded
    @POST("seeWxOrder/alipay")
    suspend fun seeWxOrderAliPay(@Field("suid") id: String): BaseResponse<String>

    /**
     * 添加相册图片
     * */
    @FormUrlEncoded
    @POST("addAlbum")
    suspend fun addAlbum(
        @Field("image") image: String?,
        @Field("image_mask") imageMask: String? = null,
        @Field("type") type: Int = 1,
        @Field("size") size: String?,
        @Field("isFace") isFace: Int = 0

    ): BaseResponse<AlbumItem>

    /**
     * 获取相册
     * */
    @FormUrlEncoded
    @POST("getAlbum")
    suspend fun getAlbum(@Field("user") user: String?, @Field("page") page: Int): BaseResponse<List<AlbumItem>>

    /**
     * 删除相册
     * */
    @FormUrlEncoded
    @POST("delAlbum")
    suspend fun deleteAlbum(@Field("ids") ids: Long): BaseResponse<Any>

    /**
     * 获取周边地点
     * */
    @FormUrlEncoded
    @POST("getAround")
    suspend fun getAround(
        @Field("lat") lat: String,
        @Field("lng") lng: String
    ): BaseResponse<List<FindSearch>>


    /**
     * 搜索附近的地点
     * */
    @FormUrlEncoded
    @POST("v1/placeList")
    suspend fun placeList(
        @Field("city") city: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("types") type: Int = 0,
        @Field("keywords") keywords: String? = null,
        @Field("page") page: Int = 1,
        @Field("isRoute") isRoute: Int = 1,
    ): BaseResponse<List<FindSearch>>


    /**
     * 浏览列表
     * */
    @FormUrlEncoded
    @POST("v1/stroll1")
    suspend fun findV1(
        @Field("city") city: String,
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?,
        @Field("types") type: Int = 0,
        @Field("keywords") keywords: String? = null,
        @Field("page") page: Int = 1
    ): BaseResponse<List<Find>>

    /**
     * Posts to stroll1 without the v1 prefix that findV1 uses, sends type as a String plus a
     * cityId, and decodes one FindData object instead of a list of Find. Page has no default here,
     * and a null lat or lng is left out of the form.
     */
    @FormUrlEncoded
    @POST("stroll1")
    suspend fun findFilter(
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?,
        @Field("type") type: String,
        @Field("page") page: Int,
        @Field("cityId") cityId: String
    ): BaseResponse<FindData>

    /**
     * 浏览地点详情
     * */
    @FormUrlEncoded
    @POST("strollInfo")
    suspend fun findDetail(
        @Field("gdCode") gdCode: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("adname") adName: String,
        @Field("cityname") cityName: String,
        @Field("name") name: String,
        @Field("pname") pName: String,
        @Field("address") address: String,
        @Field("size") size: String = "750*260"
    ): BaseResponse<FindDetail>

    /**
     * 签到
     * */
    @FormUrlEncoded
    @POST("v350/clock")
    suspend fun mark(
        @Field("locaLat") locationLat: Double,
        @Field("locaLng") locationLng: Double,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("gdCode") gdCode: String,
        @Field("type") type: Int,
        @Field("name") name: String,
        @Field("address") address: String,
        @Field("pname") pName: String,
        @Field("cityname") cityName: String,
        @Field("adname") adName: String
    ): BaseResponse<Int>


    /**
     * 打开遮罩
     * */
    @FormUrlEncoded
    @POST("openMask")
    suspend fun openMask(@Field("jUid") jUid: String?): BaseResponse<String>

    /**
     * 上传图片
     * */
    @Multipart
    @POST("fileUplode")
    suspend fun upload(@Part part: MultipartBody.Part): BaseResponse<UploadBean>

    /**
     * 验证脸是否符合规则
     * */
    @POST("v350/checkFace")
    suspend fun checkFace(@Body multipartBody: MultipartBody): BaseResponse<Any>


    /**
     * 验证老的脸是否符合规则
     * */
    @POST("v350/checkOldFace")
    suspend fun checkOldFace(@Body multipartBody: MultipartBody): BaseResponse<Any>

    /**
     * 批量查看
     * */
    @FormUrlEncoded
    @POST("seeBatch")
    suspend fun seeBatch(@Field("users") users: String, @Field("isUse") isUse: Int = 0): BaseResponse<Int>

    /**
     * 查看别人信息
     * */
    @FormUrlEncoded
    @POST("seen")
    suspend fun seen(@Field("suid") uid: String?): BaseResponse<Any>

    /**
     * 举报
     * */
    @FormUrlEncoded
    @POST("report")
    suspend fun report(
        @Field("type") type: Int,
        @Field("ruid") reportUid: String,
        @Field("msg") msg: String? = null,
        @Field("image") image: String? = null
    ): BaseResponse<Any>

    /**
     * 下载文件
     * */
    @Streaming
    @GET
    fun downloadFileUrl(@Url fileUrl: String): Call<ResponseBody>

    /**
     * 获取动态列表
     * */
    @FormUrlEncoded
    @POST("v1/dynamic")
    suspend fun dynamic(
        @Field("user") user: String?,
        @Field("page") page: Int = 1
    ): BaseResponse<List<DynamicItem>>

    //删除动态
    @POST("v1/delDynamic")
    @FormUrlEncoded
    suspend fun delDynamic(@Field("dynamic") dynamic: String?): BaseResponse<*>

    /**
     * 获取意向查看列表
     * */
    @FormUrlEncoded
    @POST("see2_4")
    suspend fun seeV2(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?
    ): BaseResponse<List<See>>

    /**
     * 旅行地址列表
     * */
    @GET("http://api.app.example/TravelAddress.json")
    suspend fun travelAddress(): List<TravelItem>

    /**
     * Fetches a static JSON file from an absolute URL and decodes it straight into a list of
     * Province, bypassing BaseResponse; like travelAddress, any HTTP failure reaches the caller as
     * an exception rather than as a response code.
     */
    @GET("http://api.app.example/city.json")
    suspend fun city(): List<Province>

    /**
     * 查看路线
     * */
    @POST("getUserRoute")
    suspend fun getUserRoute(): BaseResponse<Travel>

    /**
     * 发布行程
     * */
    @FormUrlEncoded
    @POST("v360/addRoute")
    suspend fun addRoute(
        @Field("from") from: String?,
        @Field("to") to: String?,
        @Field("to_time") toTime: String?,
        @Field("type") ticket: Int
    ): BaseResponse<PublishInv>

    /**
     * Publishes an invitation on the v360 path and returns PublishInv; unlike the three
     * publishInvitationOrder methods below, it also sends cityname and image, and it names no
     * payment channel.
     */
    @FormUrlEncoded
    @POST("v360/publishInvitation")
    suspend fun publishInvitation(
        @Field("type") type: Int,
        @Field("time") time: String,
        @Field("name") name: String,
        @Field("gdCode") gdCode: String,
        @Field("address") address: String,
        @Field("budget") budget: String,
        @Field("isSame") isSame: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("cityname") cityName: String,
        @Field("image") image: String
    ): BaseResponse<PublishInv>

    /**
     * Sends the same nine fields, in the same order, as the other two publishInvitationOrder
     * methods; the three differ only in path suffix and result type, so a field added to one is
     * not sent by the others.
     */
    @FormUrlEncoded
    @POST("publishInvitationOrder/wxpay")
    suspend fun publishInvitationOrderWxPay(
        @Field("type") type: Int,
        @Field("time") time: String,
        @Field("name") name: String,
        @Field("gdCode") gdCode: String,
        @Field("address") address: String,
        @Field("budget") budget: String,
        @Field("isSame") isSame: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double
    ): BaseResponse<WxPayParam>

    /**
     * wxpayV1 variant of the WeChat order above, with identical fields and a WxPayParam result.
     * Each wxpay path in this interface has such a wxpayV1 twin: recharge, seeWxOrder,
     * publishInvitationOrder, routeJoinOrder, msgUserOrder, vipOrder, invitationSignOrder and
     * userOrder.
     */
    @FormUrlEncoded
    @POST("publishInvitationOrder/wxpayV1") //support OPPO
    suspend fun publishInvitationOrderWxPayOPPO(
        @Field("type") type: Int,
        @Field("time") time: String,
        @Field("name") name: String,
        @Field("gdCode") gdCode: String,
        @Field("address") address: String,
        @Field("budget") budget: String,
        @Field("isSame") isSame: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double
    ): BaseResponse<WxPayParam>

    /**
     * Alipay variant of the same order with the same nine fields; it decodes a String payload
     * instead of WxPayParam.
     */
    @FormUrlEncoded
    @POST("publishInvitationOrder/alipay")
    suspend fun publishInvitationOrderAliPay(
        @Field("type") type: Int,
        @Field("time") time: String,
        @Field("name") name: String,
        @Field("gdCode") gdCode: String,
        @Field("address") address: String,
        @Field("budget") budget: String,
        @Field("isSame") isSame: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double
    ): BaseResponse<String>

    /**
     * Sends a single form field named from, bound to a parameter named form, and returns a list of
     * OfflineMessageItem, the same element type as getKfDepart.
     */
    @FormUrlEncoded
    @POST("getDepartList")
    suspend fun getDepartList(@Field("from") form: String): BaseResponse<List<OfflineMessageItem>>

    @POST("getKfDepart")
    suspend fun getKfDepart(): BaseResponse<List<OfflineMessageItem>>

    /**
     * Keyed by appkey rather than a user id, and decodes a list of OfflineMessage, not
     * OfflineMessageItem, so its result is not interchangeable with getDepartList or getKfDepart.
     */
    @FormUrlEncoded
    @POST("getDepart")
    suspend fun getDepart(@Field("appkey") appKey: String): BaseResponse<List<OfflineMessage>>

    /**
     * Unversioned getInvitationOne path returning a list of OneInvListItem; the v360 path of the
     * same name, used by getNotDealInvitationOne, decodes a single NotDealOneInvItem, so the two
     * results need different handling.
     */
    @FormUrlEncoded
    @POST("getInvitationOne")
    suspend fun getInvitationOne(
        @Field("page") page: Int
    ): BaseResponse<List<OneInvListItem>>

    /**
     * Updates one invitation by id with an integer status; a null id is omitted by Retrofit, so
     * the request then carries only status.
     */
    @FormUrlEncoded
    @POST("v350/setInvitationOneStatus")
    suspend fun setInvitationOneStatus(
        @Field("id") id: String?,
        @Field("status") status: Int
    ): BaseResponse<Any>

    /**
     * 获取充值方式
     * */
    @POST("getPayType")
    suspend fun getPayType(): BaseResponse<Int>

    /**
     * Takes no parameters and decodes the data field as an Int.
     */
    @POST("getDepartNum")
    suspend fun getDepartNum(
    ): BaseResponse<Int>

    /**
     * Both fields are required: type as an Int and toUser as a String id; data decodes as Any, so
     * only the envelope fields carry meaning for callers.
     */
    @FormUrlEncoded
    @POST("sendNoticeInvita")
    suspend fun sendNoticeInvita(
        @Field("type") type: Int,
        @Field("toUser") toUser: String
    ): BaseResponse<Any>

    /**
     * Pays for joining a route by the rid field, bound here to a parameter named inId; the wxpay
     * and wxpayV1 methods below send that same single field.
     */
    @FormUrlEncoded
    @POST("routeJoinOrder/alipay")
    suspend fun routeJoinOrderAliPay(@Field("rid") inId: String): BaseResponse<String>

    /**
     * WeChat variant of the route join order; same rid field, decoded as WxPayParam.
     */
    @FormUrlEncoded
    @POST("routeJoinOrder/wxpay")
    suspend fun routeJoinOrderWxPay(@Field("rid") inId: String): BaseResponse<WxPayParam>

    /**
     * wxpayV1 twin of routeJoinOrderWxPay with the same rid field and result type.
     */
    @FormUrlEncoded
    @POST("routeJoinOrder/wxpayV1") //support OPPO
    suspend fun routeJoinOrderWxPayOPPO(@Field("rid") inId: String): BaseResponse<WxPayParam>

    /**
     * msgUserOrder payment keyed by tuid; the wxpayV1 variant appears first here, followed by
     * alipay and wxpay, and all three send only that field.
     */
    @FormUrlEncoded
    @POST("msgUserOrder/wxpayV1") //support OPPO
    suspend fun msgUserOrderWxPayOPPO(@Field("tuid") id: String): BaseResponse<WxPayParam>

    /**
     * Alipay variant for the same tuid, decoded as a String payload.
     */
    @FormUrlEncoded
    @POST("msgUserOrder/alipay")
    suspend fun msgUserOrderAliPay(@Field("tuid") id: String): BaseResponse<String>

    /**
     * WeChat variant for the same tuid, decoded as WxPayParam.
     */
    @FormUrlEncoded
    @POST("msgUserOrder/wxpay")
    suspend fun msgUserOrderWxPay(@Field("tuid") id: String): BaseResponse<WxPayParam>

    /**
     * 移除黑名单
     * */
    @FormUrlEncoded
    @POST("delBlack")
    suspend fun delBlack(
        @Field("black") blackId: String? = null,
        @Field("uid") uid: String? = null,
        @Field("uAppkey") appKey: String? = null
    ): BaseResponse<Any>

    /**
     * 推荐景点列表
     * */
    @POST("v360/getTjScenic")
    suspend fun getTjScenic(): BaseResponse<List<TJScenicItem>>

    /**
     * Requests a withdrawal with money sent as a String exactly as given; a null money is dropped,
     * so the request then has no fields. This is a separate path from editWalletWithdrawData,
     * which posts to editUserData.
     */
    @FormUrlEncoded
    @POST("v370/withdrawal")
    suspend fun withdrawal(@Field("money") money: String?): BaseResponse<Any>

    /**
     * Paged withdrawal history decoded as WithdrawLogItem; page has no default, so every caller
     * must pass it.
     */
    @FormUrlEncoded
    @POST("v370/withdrawalList")
    suspend fun withdrawalList(@Field("page") page: Int): BaseResponse<List<WithdrawLogItem>>

    /**
     * First of the v370 task calls, listing tasks page by page as FindTaskListItem; the calls
     * below it take a single task id as a String.
     */
    @FormUrlEncoded
    @POST("v370/getList")
    suspend fun getTaskList(
        @Field("page") page: Int
    ): BaseResponse<List<FindTaskListItem>>

    /**
     * Pages the comments of one task; the element type is the nested class
     * FindTaskListItem.Review, so a change to that nested class changes how this response is
     * parsed.
     */
    @FormUrlEncoded
    @POST("v370/getReview")
    suspend fun getTaskComment(
        @Field("id") id: String,
        @Field("page") page: Int
    ): BaseResponse<List<FindTaskListItem.Review>>

    /**
     * Sends a task id and city and decodes an Int; getHedEnvelopesOneOnOne near the end has the
     * same two fields and result type on a v390 path.
     */
    @FormUrlEncoded
    @POST("v370/getHedEnvelopes")
    suspend fun taskGetHedEnvelopes(
        @Field("id") id: String,
        @Field("city") city: String
    ): BaseResponse<Int>

    /**
     * replyid defaults to the literal string "0" and, being non-null, is always part of the form,
     * unlike the null defaults elsewhere, which are omitted. data decodes as an Int.
     */
    @FormUrlEncoded
    @POST("v370/review")
    suspend fun taskCommentReview(
        @Field("id") id: String,
        @Field("content") content: String,
        @Field("type") type: Int,
        @Field("replyid") replyid: String = "0"
    ): BaseResponse<Int>

    /**
     * Takes only the task id and decodes data as Any.
     */
    @FormUrlEncoded
    @POST("v370/praise")
    suspend fun taskCommentPraise(
        @Field("id") id: String
    ): BaseResponse<Any>

    /**
     * Same FindTaskListItem list shape as getTaskList but from the v370 myTask path, so the same
     * bean parsing applies to both.
     */
    @FormUrlEncoded
    @POST("v370/myTask")
    suspend fun myTaskList(
        @Field("page") page: Int
    ): BaseResponse<List<FindTaskListItem>>

    /**
     * num and money are sent as Strings exactly as given, so any formatting or checking happens
     * before the call; appointUid defaults to null and is then left out, while status always goes
     * out, defaulting to 1. data decodes as a String.
     */
    @FormUrlEncoded
    @POST("v370/sendTask")
    suspend fun sendFindTask(
        @Field("type") type: Int,
        @Field("content") content: String,
        @Field("num") num: String,
        @Field("money") money: String,
        @Field("city") city: String,
        @Field("appointUid") appointUid: String? = null,
        @Field("status") status: Int = 1
    ): BaseResponse<String>

    /**
     * Returns SendFindTaskDefItem, a type from the ui.find.task package, so this network interface
     * depends on that UI package for its bean.
     */
    @FormUrlEncoded
    @POST("v370/defaultTask")
    suspend fun getDefaultTaskList(
        @Field("type") type: Int,
        @Field("page") page: Int
    ): BaseResponse<List<SendFindTaskDefItem>>

    /**
     * Fetches one FindTaskListItem by id from a v377 path; the trailing comma after the single
     * parameter is legal Kotlin and changes nothing.
     */
    @FormUrlEncoded
    @POST("v377/getDataByID")
    suspend fun getTaskByID(
        @Field("id") id: String,
    ): BaseResponse<FindTaskListItem>

    /**
     * No-argument POST whose data decodes as WaitMessage.
     */
    @POST("reviewProgress")
    suspend fun reviewProgress(): BaseResponse<WaitMessage>

    /**
     * Another editUserData call that sends only userData; the Kotlin parameter is named phone, but
     * the annotation decides the field name, so the server receives it as userData.
     */
    @FormUrlEncoded
    @POST("editUserData")
    suspend fun uploadRegisterLike(
        @Field("userData") phone: String //数据
    ): BaseResponse<Any>

    /**
     * No-argument call returning a list of BrowserWoman beans.
     */
    @POST("v1/registerUserList")
    suspend fun registerUserList(): BaseResponse<List<BrowserWoman>>

    /**
     * Sends IDCard; a null value is omitted, leaving an empty form. A non-2xx status throws before
     * the BaseResponse can be read.
     */
    @FormUrlEncoded
    @POST("v377/checkUserIDCard")
    suspend fun verifyCanUseThisIDNumber(
        @Field("IDCard") IDCard: String?
    ): BaseResponse<Any>

    // 搜索匹配数据
    @POST("v1/getUserData")
    suspend fun getV1UserInfo(
    ): BaseResponse<MatchSetting>



    //问卷调查数据搜集
    @FormUrlEncoded
    @POST("questionnaire/source")
    suspend fun source(
        @Field("source") source: String
    ): BaseResponse<Any>

    //黑名单列表
    @FormUrlEncoded
    @POST("blackList")
    suspend fun blackList(@Field("page") page: Int): BaseResponse<List<BlackItem>>

    //拉黑
    @FormUrlEncoded
    @POST("addBlack")
    suspend fun addBlack(@Field("user") uid: String): BaseResponse<Any>

    //获取查看次数
    @FormUrlEncoded
    @POST("v360/getNum")
    suspend fun getSeeMsgAfterOncePay(
        @Field("toUser") id: String?,
        @Field("isSee") isSee: Int = 2
    ): BaseResponse<StartChatResultItem>

    //获取查看次数
    @FormUrlEncoded
    @POST("v360/getNum")
    suspend fun getSeeNum(
        @Field("toUser") id: String?,
        @Field("isSee") isSee: Int = 1
    ): BaseResponse<StartChatResultItem>

    //获取权益数量
    @FormUrlEncoded
    @POST("v360/getNum")
    suspend fun getSeeNumCount(
        @Field("toUser") id: String?,
        @Field("isSee") isSee: Int = 0
    ): BaseResponse<StartChatItem>

    //视频列表
    @FormUrlEncoded
    @POST("getVideo")
    suspend fun getSeeVideoList(
        @Field("page") page: Int
    ): BaseResponse<List<MeetVideoListItem>>

    //获取新通知数量
    @POST("v373/getNewNotice")
    suspend fun getNewNotice(
    ): BaseResponse<Int>

    //获取手机号
    @FormUrlEncoded
    @POST("v1/getMobile")
    suspend fun getMobile(
        @Field("token") token: String
    ): BaseResponse<String>

    //开通会员
    @FormUrlEncoded
    @POST("vipOrder/alipay")
    suspend fun vipAliPay(
        @Field("index") index: Int,
        @Field("money") money: String
    ): BaseResponse<String>

    //开通会员
    @FormUrlEncoded
    @POST("vipOrder/wxpay")
    suspend fun vipWxPay(
        @Field("index") index: Int,
        @Field("money") money: String
    ): BaseResponse<WxPayParam>

    //开通会员 support OPPO
    @FormUrlEncoded
    @POST("vipOrder/wxpayV1")
    suspend fun vipWxPayOPPO(
        @Field("index") index: Int,
        @Field("money") money: String
    ): BaseResponse<WxPayParam>

    //邀约报名 支付宝
    @FormUrlEncoded
    @POST("invitationSignOrder/alipay")
    suspend fun invitationSignAli(@Field("inId") inId: String): BaseResponse<String>

    //邀约报名 微信
    @FormUrlEncoded
    @POST("invitationSignOrder/wxpay")
    suspend fun invitationSignWx(@Field("inId") inId: String): BaseResponse<WxPayParam>

    //邀约报名 微信 support OPPO
    @FormUrlEncoded
    @POST("invitationSignOrder/wxpayV1")
    suspend fun invitationSignWxOPPO(@Field("inId") inId: String): BaseResponse<WxPayParam>

    //邀约报名
    @FormUrlEncoded
    @POST("v360/invitationSign")
    suspend fun invitationSign(
        @Field("inId") inId: String,
        @Field("isUse") isUse: Int = 0
    ): BaseResponse<PublishInv>

    //获取联系人列表
    @FormUrlEncoded
    @POST("v360/userList")
    suspend fun getContact(
        @Field("page") page: Int
    ): BaseResponse<List<ContactItem>>

    //用户订单 支付宝
    @POST("userOrder/alipay")
    suspend fun enterAliPay(
    ): BaseResponse<String>

    //加入活动
    @FormUrlEncoded
    @POST("v360/routeJoin")
    suspend fun routeJoin(
        @Field("rid") inId: String,
        @Field("isUse") isUse: Int = 0,
    ): BaseResponse<PublishInv>

    //用户订单 微信
    @POST("userOrder/wxpay")
    suspend fun enterWxPay(
    ): BaseResponse<WxPayParam>

    //用户订单 微信 OPPO
    @POST("userOrder/wxpayV1")
    suspend fun enterWxPayOPPO(
    ): BaseResponse<WxPayParam>

    //获取浏览城市列表
    @POST("v350/getStrollCity")
    suspend fun getStrollCity(): BaseResponse<List<FindItem>>

    //未回复用户
    @FormUrlEncoded
    @POST("v360/reply")
    suspend fun getNoReplyUsers(
        @Field("page") page: Int
    ): BaseResponse<NotReplayItem>

    //获取所有未处理邀约
    @FormUrlEncoded
    @POST("v360/getInvitationOne")
    suspend fun getNotDealInvitationOne(@Field("page") page: Int): BaseResponse<NotDealOneInvItem>

    /**
     * No parameters; decodes a list of HeartItem.
     */
    @POST("getHeartUser")
    suspend fun getHeartUser(): BaseResponse<List<HeartItem>>


    //发起邀约
    @FormUrlEncoded
    @POST("v350/invitationOne")
    suspend fun invitationOne(
        @Field("toUid") toUid: String?,
        @Field("type") type: Int,
        @Field("date") date: String,
        @Field("address") address: String,
        @Field("payType") payType: String
    ): BaseResponse<Any>

    //获取我的邀约
    @FormUrlEncoded
    @POST("v377/myInvitationOne")
    suspend fun getMyInvitationOne(@Field("page") page: Int): BaseResponse<List<OneInvListItem>>

    //请求通知列表
    @FormUrlEncoded
    @POST("getNotice")
    suspend fun getNotice(@Field("page") page: Int): BaseResponse<List<NotificationItem>>

    //设置信息读取,
    @FormUrlEncoded
    @POST("v373/setRead")
    suspend fun setNoticeRead(@Field("ids") ids: String?): BaseResponse<*>

    //全部设为已读
    @POST("v373/setReadAll")
    suspend fun setNotificationAllRead(): BaseResponse<*>

    //所有用户标签
    @FormUrlEncoded
    @POST("getUserLabel")
    suspend fun getUserLabel(
        @Field("userList") userList: String
    ): BaseResponse<List<ChatLabelItem>>

    //礼物列表
    @POST("v390/getGift")
    suspend fun getGift(): BaseResponse<List<SendGift.GiftListBeanItem>>

    //赠送礼物
    @FormUrlEncoded
    @POST("v390/giveGift")
    suspend fun giveGift(
        @Field("giftId") giftId: Int,
        @Field("giveUid") giveUid: Int
    ): BaseResponse<Any>

    //糖果充值商品
    @POST("v390/getRechargeGoods")
    suspend fun getRechargeGoods(): BaseResponse<List<FgtMyCandy.ChargeBean>>

    //积分商品
    @FormUrlEncoded
    @POST("v390/getIntegralGoods")
    suspend fun getIntegralGoods(@Field("page") page: Int): BaseResponse<List<FgtMyCandy.IntegralBean>>

    //积分兑换
    @FormUrlEncoded
    @POST("v390/integralExchange")
    suspend fun integralExchange(@Field("id") id: Int): BaseResponse<Any>

    //积分兑换记录
    @FormUrlEncoded
    @POST("v390/integralExchangeList")
    suspend fun integralExchangeList(@Field("page") page: Int): BaseResponse<List<FgtMyIntegralLog.IntegralExchangeItem>>

    //糖果账单
    @FormUrlEncoded
    @POST("v390/getBill")
    suspend fun getBill(@Field("lastID") lastID: String): BaseResponse<List<FgtMyCandyLog.CandyLogBean>>

    //余额转糖果
    @POST("v390/moneyToAmount")
    suspend fun moneyToAmount(): BaseResponse<Any>

    //余额转积分
    @POST("v390/moneyToIntegral")
    suspend fun moneyToIntegral(): BaseResponse<Any>

    //女神认证状态
    @POST("v390/getGoddessStatus")
    suspend fun getGoddessStatus(): BaseResponse<FgtLady.LadyStatus>

    //女神认证
    @FormUrlEncoded
    @POST("v390/goddess")
    suspend fun goddess(
        @Field("introduce") introduce: String,
        @Field("type") type: Int,
        @Field("video") video: String
    ): BaseResponse<Any>

    //女神权益设置
    @FormUrlEncoded
    @POST("v390/setGoddessPrivilege")
    suspend fun setGoddessPrivilege(
        @Field("who_see_info") whoSeeInfo: Int,
        @Field("see_weixin_amount") seeWeixinAmount: String,
        @Field("see_album_amount") seeAlbumAmount: String
    ): BaseResponse<Any>

    //富豪认证状态
    @POST("v390/getRichStatus")
    suspend fun getRichStatus(): BaseResponse<FgtLady.LadyStatus>

    //富豪认证
    @FormUrlEncoded
    @POST("v390/richMan")
    suspend fun richMan(
        @Field("type") type: Int,
        @Field("richType") richType: Int,
        @Field("front") front: String,
        @Field("back") back: String,
        @Field("hand") hand: String,
        @Field("license") license: String
    ): BaseResponse<Any>

    //糖果解锁相册
    @FormUrlEncoded
    @POST("v390/unlockAlbum")
    suspend fun unlockAlbum(@Field("uid") uid: String): BaseResponse<Any>

    //糖果解锁微信
    @FormUrlEncoded
    @POST("v390/unlockWeiXin")
    suspend fun unlockWeiXin(@Field("uid") uid: String): BaseResponse<Any>

    //用户视频列表
    @FormUrlEncoded
    @POST("v390/getUserVideo")
    suspend fun getVideo(
        @Field("userId") userId: String,
        @Field("page") page: Int
    ): BaseResponse<List<AlbumItem>>

    //领取一对一任务红包
    @FormUrlEncoded
    @POST("v390/getHedEnvelopesOneOnOne")
    suspend fun getHedEnvelopesOneOnOne(
        @Field("id") id: String,
        @Field("city") city: String
    ): BaseResponse<Int>

    //确认一对一任务完成
    @FormUrlEncoded
    @POST("v390/confirmHedEnvelopesOneOnOne")
    suspend fun confirmHedEnvelopesOneOnOne(@Field("id") id: String): BaseResponse<Any>

    //举报一对一任务
    @FormUrlEncoded
    @POST("v390/reportHedEnvelopesOneOnOne")
    suspend fun reportHedEnvelopesOneOnOne(
        @Field("id") id: String,
        @Field("content") content: String
    ): BaseResponse<Any>

}
