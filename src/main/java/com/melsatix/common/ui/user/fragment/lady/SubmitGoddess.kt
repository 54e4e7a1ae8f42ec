/*
 * Sends both uploaded file paths and the selected ladyType to the API's goddess call.
 */
package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.bean.UploadBean
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.viewmodel.InjectorFactory

/**
 * Both responses must carry non-null data, or the !! assertions throw NullPointerException before
 * the request is sent.
 */
suspend fun submitGoddess(introduceRes: BaseResponse<UploadBean>, fragment: FgtLadyStep2, videoRes: BaseResponse<UploadBean>) =
    InjectorFactory.provideApi().goddess(
        introduceRes.data!!.path,
        fragment.ladyType.value,
        videoRes.data!!.path
    )
