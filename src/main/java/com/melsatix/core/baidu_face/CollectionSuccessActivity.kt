/*
 * Shows the face-capture success screen and blocks the back key. onClose sends the stored face
 * file path, ID card number and user name through the wallet view model. When that call reports
 * true, the screen finishes and BaiDuFaceUtil.destroyActivity is called.
 */
package com.melsatix.core.baidu_face

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melsatix.core.R
import com.melsatix.core.ui.user.wallet.WalletViewModel
import com.melsatix.core.ui.user.wallet.WalletViewModelFactory

//人脸采集成功
class CollectionSuccessActivity : AppCompatActivity(){
    private val vm by viewModels<WalletViewModel> {
        WalletViewModelFactory()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_success)

        BaiDuFaceUtil.addDestroyActivity(this, javaClass.simpleName)
        // Only true closes the screen; false or null leaves the user here with no other feedback
        // from this class.
        vm.setUserFaceAndUserInfoSuccess.observe(this, {
            if (it==true){
                finish()
                BaiDuFaceUtil.destroyActivity()
            }

        })
    }
    fun onClose(view: View){
        vm.setUserFaceAndUserInfo(BaiDuFaceUtil.faceFilePath, BaiDuFaceUtil.IDCardNum, BaiDuFaceUtil.userName)
    }

    override fun onBackPressed() {
    }
}
