/*
 * Forwards list, invitation and nearby-user requests straight to IApi as suspend functions, with
 * no state or processing of its own. One shared instance is created lazily by getInstance.
 */
package com.melsatix.core.data

import com.melsatix.core.data.net.IApi

/**
 * 见和筛选列表使用
 */
class SeeRepository private constructor(
    private val iApi: IApi
) {
    suspend fun seeV2(type: Int, page: Int, lat: Double?, lng: Double?) = iApi.seeV2(type, page, lat, lng)
    suspend fun getVideoList(page: Int) = iApi.getSeeVideoList(page)
    suspend fun invitationOne(toUid: String, type: Int, date: String, address: String, payType: String) = iApi.invitationOne(toUid, type, date, address, payType)
    suspend fun setInvitationOneStatus(id: String, status: Int) = iApi.setInvitationOneStatus(id, status)
    suspend fun getInvitationOne(page: Int) = iApi.getInvitationOne(page)
    suspend fun getMyInvitationOne(page: Int) = iApi.getMyInvitationOne(page)
    suspend fun seen(uid: String) = iApi.seen(uid)
    /**
     * heartUser and seeBatch both call iApi.seeBatch with the same arguments.
     */
    suspend fun heartUser(users: String, use: Int) = iApi.seeBatch(users, use)
    /**
     * lat and lng are strings here, while seeV2 takes nullable doubles.
     */
    suspend fun getAround(lat: String, lng: String) = iApi.getAround(lat, lng)
    suspend fun getHeartUser() = iApi.getHeartUser()//心动女生
    suspend fun seeBatch(users: String, use: Int) = iApi.seeBatch(users, use)
    /**
     * page defaults to 0 here, while the other paged methods require a page.
     */
    suspend fun getNotDealInvitationOne(page: Int = 0) = iApi.getNotDealInvitationOne(page)
    suspend fun getNoReplyUsers(page: Int = 0) = iApi.getNoReplyUsers(page)
    suspend fun getTjScenic() = iApi.getTjScenic()


    companion object {
        @Volatile
        private var instance: SeeRepository? = null
        // Double-checked locking on a volatile field; once the instance is built, the iApi passed
        // to later calls is ignored.
        fun getInstance(iApi: IApi) =
            instance ?: synchronized(this) {
                instance ?: SeeRepository(iApi).also { instance = it }
            }
    }
}
