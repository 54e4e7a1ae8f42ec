/*
 * Shows the collection-success screen. It registers itself with BaiDuFaceUtil in onCreate. Closing
 * sends the face file path, ID card number and user name held in BaiDuFaceUtil through
 * WalletViewModel. When setUserFaceAndUserInfoSuccess emits, it finishes and calls
 * BaiDuFaceUtil.destroyActivity.
 */
package com.melsatix.common.baidu_face

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.melsatix.common.R
import com.melsatix.common.ui.user.wallet.WalletViewModel
import com.melsatix.common.ui.user.wallet.WalletViewModelFactory

/**
 * clazz: CollectionSuccessActivity
 * desc: 采集成功
 */
class CollectionSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_success)
        BaiDuFaceUtil.addDestroyActivity(this, javaClass.simpleName)
        vm.setUserFaceAndUserInfoSuccess.observe(this, Observer {
            finish()
            BaiDuFaceUtil.destroyActivity()
        })
    }

    /**
     * Neither super nor finish is called, so the back key does nothing here; the screen closes
     * only through the success observer.
     */
    override fun onBackPressed() {
    }

    private val vm: WalletViewModel by viewModels {
        WalletViewModelFactory()
    }

    /**
     * The screen stays open after this call until the view model reports success.
     */
    fun onClose(v: View){
        vm.setUserFaceAndUserInfo(BaiDuFaceUtil.faceFilePath,BaiDuFaceUtil.IDCardNum,BaiDuFaceUtil.userName)
    }
}
