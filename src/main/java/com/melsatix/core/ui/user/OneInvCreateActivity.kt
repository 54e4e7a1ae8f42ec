/*
 * Collects the details of an invitation to one user. It copies the target's id, sex, name,
 * category, city list, icon and city from the launching intent into a shared view model. It opens
 * a place search and copies the place it returns into the view model's location fields. It closes
 * shortly after the view model reports a successful push.
 */
package com.melsatix.core.ui.user

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityOneInvCreateBinding
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.find.FindSearchActivity
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.OneInvModelFactory
import com.melsatix.core.viewmodel.OneInvViewModel
import org.jetbrains.anko.startActivity

class OneInvCreateActivity : BaseBindingActivity<ActivityOneInvCreateBinding>() {

    private val oneInvViewModel by viewModels<OneInvViewModel> { OneInvModelFactory() }

    override fun initData() {
        binding.tvGetMoreInfo.setOnClickListener {
            SupportUtil.mark(this, "invite_learn_more")
            startActivity<DiamondVipActivity>()
        }

        // String extras that are missing fall back to empty strings, and missing int extras fall
        // back to 1.
        oneInvViewModel.uID = intent.getStringExtra("uID") ?: ""
        oneInvViewModel.sex = intent.getIntExtra("sex", 1)
        oneInvViewModel.content.value = intent.getStringExtra("name") ?: ""
        oneInvViewModel.type = intent.getIntExtra("type", 1)

        oneInvViewModel.citys = intent.getStringArrayExtra("citys")

        oneInvViewModel.iconRes.value = intent.getIntExtra("icon", R.drawable.find_pop_food)
        oneInvViewModel.city = intent.getStringExtra("city") ?: ""
        // Preselects the first entry of payTypeData as the default pay type.
        oneInvViewModel.payType.value = oneInvViewModel.payTypeData[0]

        binding.oneInvViewModel = oneInvViewModel

        binding.vLocation.setOnClickListener {
            // With no city there is nothing to search in, so the click only shows a toast and
            // returns without opening the search screen.
            if (oneInvViewModel.city.isBlank()) {
                val toast = Toast.makeText(this, "未获取到位置信息，请重启应用后再试", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }
            val intent = Intent(this, FindSearchActivity::class.java)
            intent.putExtra("city", oneInvViewModel.city)
            intent.putExtra("citys", oneInvViewModel.citys)
            intent.putExtra("categoryType", oneInvViewModel.type)
            // The extra "type" is fixed at 1, while the invitation's own category travels as
            // categoryType.
            intent.putExtra("type", 1)
            // Request code 1001 is the one onActivityResult checks for.
            startActivityForResult(intent, 1001)
        }

        oneInvViewModel.pushSuccess.observe(this) {
            createSuccess()
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the bottom prompt hides after the user returns from the
        // VIP screen as a diamond VIP. Nothing here makes it visible again.
        if (CommonInfo.isDiamondVip() || CommonInfo.isWoman()) {
            binding.tvDesBottom.visibility = View.GONE
            binding.tvGetMoreInfo.visibility = View.GONE
        }
    }

    private fun createSuccess() {
        val toast = Toast.makeText(this, "邀约成功", Toast.LENGTH_SHORT)
        toast.show()

        // Finishing is posted on the root view 500 ms after the success toast rather than called
        // at once.
        binding.root.postDelayed({
            finish()
        }, 500L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 10 for request 1001 with data is applied. Cancels and other codes leave
        // the previous location untouched.
        if (requestCode == 1001 && resultCode == 10 && data != null) {
            oneInvViewModel.locationName.value = data.getStringExtra("name")
            oneInvViewModel.gdCode = data.getStringExtra("code") ?: ""
            // Missing coordinates become 0.0, which cannot be told apart from a real zero here.
            oneInvViewModel.lat = data.getDoubleExtra("lat", 0.0)
            oneInvViewModel.address = data.getStringExtra("address") ?: ""
            oneInvViewModel.lng = data.getDoubleExtra("lng", 0.0)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_one_inv_create

    /**
     * Reads the sex extra again: 2 gives 她, any other value gives 他, so a missing extra (default
     * 1) gives 他.
     */
    override fun title(): String = "约${if (intent.getIntExtra("sex", 1) == 2) "她" else "他"}"
}
