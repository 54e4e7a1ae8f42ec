/*
 * Builds the richMan API call from the step's current state, sending the four stored upload paths,
 * and returns the server's BaseResponse to the suspending caller.
 */
package com.melsatix.common.ui.user.fragment.richMan

import com.melsatix.common.bean.UploadBean
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.viewmodel.InjectorFactory

internal class SubmitRequest(
    private val step: FgtRichManStep3
) {

    /**
     * The first argument evaluates to 2, the second is 2 when useCar is true and 1 otherwise, and
     * the paths follow in the order front, back, hand, license.
     */
    suspend operator fun invoke(): BaseResponse<Any> {
        return InjectorFactory.provideApi().richMan(
            1 + 1,
            if (step.useCar) 2 else 1,
            step.idFront.value.path,
            step.idBack.value.path,
            step.idHand.value.path,
            step.license.value.path
        )
    }
}
