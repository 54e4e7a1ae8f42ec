/*
 * Screen for sending an invitation to another user. initData copies the launching intent's extras
 * (target id, sex, name, category type, city list, icon, city) into the view model and binds that
 * model to the layout. The location row opens a place search for request 1001. onActivityResult
 * takes a result with code 10 and fills the model's location fields from it. When the model's
 * pushSuccess emits, the screen shows a toast and closes.
 */
package com.melsatix.common.ui.user

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityOneInvCreateBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.find.FindSearchActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.OneInvModelFactory
import com.melsatix.common.viewmodel.OneInvViewModel
import org.jetbrains.anko.startActivity

class OneInvCreateActivity : BaseBindingActivity<ActivityOneInvCreateBinding>(){

	private val oneInvViewModel: OneInvViewModel by viewModels {
		OneInvModelFactory()
	}


	/**
	 * A "sex" extra of 2 gives "她"; any other value, or a missing extra (default 1), gives "他".
	 */
	override fun title(): String = "约${if (intent.getIntExtra("sex", 1) == 2) "她" else "他"}"

	override fun getLayoutId(): Int = R.layout.activity_one_inv_create

	override fun initData() {

		binding.tvGetMoreInfo.setOnClickListener {
			SupportUtil.mark(this, "invite_learn_more")
			startActivity<DiamondVipActivity>()
		}

		oneInvViewModel.apply {
			uID = intent.getStringExtra("uID") ?: ""
			sex = intent.getIntExtra("sex", 1)
			content.value = intent.getStringExtra("name") ?: ""
			type = intent.getIntExtra("type", 1)
			citys = intent.getStringArrayExtra("citys")

			iconRes.value = intent.getIntExtra("icon", R.drawable.find_pop_food)
			city = intent.getStringExtra("city") ?: ""

			// The payment choice starts at the first entry of payTypeData.
			payType.value = payTypeData[0]
		}

		binding.oneInvViewModel = oneInvViewModel

		binding.vLocation.setOnClickListener {
			// The search is scoped to the user's city, so it is not opened without one.
			if(oneInvViewModel.city.isBlank()){
				Toast.makeText(this, "未获取到位置信息，请重启应用后再试",Toast.LENGTH_SHORT).show()
				return@setOnClickListener
			}

			startActivityForResult(Intent(this, FindSearchActivity::class.java).apply {
				putExtra("city",oneInvViewModel.city)
				putExtra("citys",oneInvViewModel.citys)
				putExtra("categoryType",oneInvViewModel.type)
				putExtra("type",1)
			}, 1001)
		}

		//发布
		oneInvViewModel.pushSuccess.observe(this) {
			createSuccess()
		}

	}

	override fun onResume() {
		super.onResume()
		// This check runs in onResume so the upsell text and link hide on return from
		// DiamondVipActivity once the user is a diamond VIP. Nothing here shows them again.
		if (CommonInfo.isDiamondVip() || CommonInfo.isWoman()) {
			binding.tvDesBottom.visibility = View.GONE
			binding.tvGetMoreInfo.visibility = View.GONE
		}
	}

	private fun createSuccess() {
		Toast.makeText(this, "邀约成功", Toast.LENGTH_SHORT).show()
		// finish is posted on the root view to run 500 ms later, not called at once.
		binding.root.postDelayed({
			finish()
		}, 500)
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only a search result with code 10 and data is used; any other result is ignored. A
		// missing lat or lng becomes 0.0.
		if (requestCode == 1001 && resultCode == 10 && data != null){
			oneInvViewModel.apply {
				locationName.value = data.getStringExtra("name")
				gdCode = data.getStringExtra("code") ?: ""
				lat = data.getDoubleExtra("lat",0.0)
				address = data.getStringExtra("address") ?: ""
				lng = data.getDoubleExtra("lng",0.0)
			}
		}
	}
}
