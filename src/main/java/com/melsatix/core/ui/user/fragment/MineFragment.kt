/*
 * Profile screen that shows the user's avatar and the first ten album items from a MineViewModel
 * shared with the host activity, and routes picked media through EventBus keys. A picked image
 * opens MaskMakeActivity, whose result on MINE_IMAGE_MASK_KEY is stored on the view model and
 * uploaded. An avatar change goes through USER_CHANGE_HEADER_MASK and is saved by
 * UserEditViewModel. Three bus observers use observeForever and are removed in onDestroy; the rest
 * follow the view lifecycle. The storage permission for the picker is checked through
 * PermissionsDispatcher-generated functions.
 */
package com.melsatix.core.ui.user.fragment

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melsatix.core.R
import com.melsatix.core.databinding.FragmentMineBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.AlbumAdapter
import com.melsatix.core.ui.adapter.decoration.FirstMarginItemDecoration
import com.melsatix.core.ui.base.BaseFragment
import com.melsatix.core.ui.glide.DrawableFinishListener
import com.melsatix.core.ui.user.ImagePickerActivity
import com.melsatix.core.ui.user.MaskMakeActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.UploadHeader
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.MineViewModel
import com.melsatix.core.viewmodel.MineViewModelFactory
import com.melsatix.core.viewmodel.UserEditViewModel
import com.melsatix.core.viewmodel.UserEditViewModelFactory
import org.jetbrains.anko.alert
import org.jetbrains.anko.internals.AnkoInternals
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

/**
 * 我的
 */
@RuntimePermissions
class MineFragment : BaseFragment<FragmentMineBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
        /**
         * Bus key on which MaskMakeActivity returns an album result: image path, mask path and a
         * face flag string, read in that order by createMaskAction.
         */
        const val MINE_IMAGE_MASK_KEY = "mine_image_mask_key"
        /**
         * Bus key for avatar changes, whose array createMaskAction does not read;
         * changeHeaderMaskAction uses its first two entries as image and mask.
         */
        const val USER_CHANGE_HEADER_MASK = "user_change_header_mask"
    }

    override val layoutId = R.layout.fragment_mine
    /**
     * Activity-scoped, so the same instance survives this fragment's view being recreated.
     */
    private val mineViewModel: MineViewModel by activityViewModels { MineViewModelFactory() }
    var adapter: AlbumAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mineViewModel = mineViewModel
        // A picked video is uploaded directly and skips the mask step that images go through.
        EventBus.getInstance().withCleanPre<String>("mine_video_picker_check_send").observe(viewLifecycleOwner) {
            mineViewModel.uploadVideo(it)
        }
        // Registered with observeForever, so it stays active until onDestroy removes it, not when
        // the view is destroyed.
        EventBus.getInstance()
            .withCleanPre<List<String>>("mine_fragment_image_picker_check_send").observeForever(nextActivity)
        //添加遮罩图返回值监听
        EventBus.getInstance()
            .withCleanPre<Array<String>>(MINE_IMAGE_MASK_KEY).observeForever(createMaskAction)
        //用户更新信息可能图片 所以需要刷新
        EventBus.getInstance()
            .withCleanPre<Boolean>("update_user_info").observe(viewLifecycleOwner) { mineViewModel.loadData() }
        EventBus.getInstance().withCleanPre<Boolean?>("album_update")
            .observe(viewLifecycleOwner) { mineViewModel.getAlbum() }
        // The list and the empty text are toggled opposite to each other on every update.
        mineViewModel.albums.observe(viewLifecycleOwner) { vals ->
            binding.rvAlbum.visibility = if (vals.isEmpty()) View.GONE else View.VISIBLE
            binding.tvAlbumEmpty.visibility = if (vals.isEmpty()) View.VISIBLE else View.GONE
            // 相册
            val photos = vals.filterIndexed { index, _ -> index < 10 }.toMutableList()
            // After a view recreation the new RecyclerView has no adapter, so a new adapter and
            // one decoration are attached instead of reusing the old adapter.
            if (adapter != null && binding.rvAlbum.adapter != null) {
                adapter!!.setNewInstance(photos)
            } else {
                // Requires isOpen to hold a non-null value before the first album list arrives, or
                // this throws.
                adapter = AlbumAdapter(photos, mineViewModel.isOpen.value!!)
                binding.rvAlbum.addItemDecoration(FirstMarginItemDecoration(20, 5))
                binding.rvAlbum.adapter = adapter
            }
        }
        // 用户信息
        mineViewModel.userInfo.observe(viewLifecycleOwner) {
            // The refresh spinner stops on every emission, including a null user.
            binding.srl.isRefreshing = false
            it?.apply {
                // Album reload is chained to each user info update.
                mineViewModel.getAlbum()
                // postValue applies later on the main thread; a blank icon marks the user as
                // having no avatar.
                mineViewModel.isNoHeader.postValue(this.notEmptyIcon.isBlank())
                //头像显示
                Glide.with(this@MineFragment)
                    .load(notEmptyIcon)
                    .transform(CircleCrop())
                    .error(R.drawable.icon_mine_header_placeholder)
                    .placeholder(R.drawable.icon_mine_header_placeholder)
                    .into(binding.ivHeader)
                // 开启遮罩隐私模式
                binding.ivOpenMask.setOnClickListener {
                    // Loading stays on until the Glide listener reports completion.
                    mineViewModel.loading.value = true
                    // When isOpen is true the mask image loads, otherwise the plain image; a null
                    // URL loads an empty string and falls to the error drawable.
                    val imageUrl = if (mineViewModel.isOpen.value == true) imageMask else image
                    Glide.with(this@MineFragment)
                        .load(imageUrl ?: "")
                        .transform(CircleCrop())
                        .placeholder(R.drawable.icon_mine_header_placeholder)
                        .error(R.drawable.icon_mine_header_placeholder)
                        .addListener(object : DrawableFinishListener() {
                            // isOpen is flipped and pushed to the adapter only on success, so a
                            // failed load leaves the mode unchanged; loading is cleared either
                            // way.
                            override fun onFinish(isSuccess: Boolean, drawable: Drawable?) {
                                if (isSuccess) {
                                    val isOpen = !mineViewModel.isOpen.value!!
                                    mineViewModel.isOpen.value = isOpen
                                    adapter?.setIsOpen(isOpen)
                                }
                                mineViewModel.loading.value = false
                            }

                        })
                        .into(binding.ivHeader)
                }
                // 头像上传点击
                binding.ivHeader.setStopFastClickListener {
                    // Without an avatar the upload flow starts; otherwise a non-blank image goes
                    // to mask creation.
                    if (mineViewModel.isNoHeader.value == true) {
                        UploadHeader.getInstance().toUploadHeader(requireActivity())
                        return@setStopFastClickListener
                    }
                    if (!image.isNullOrBlank()) {
                        changeHeaderMask(this.image)
                    }
                }
            }
        }
        binding.tvUpAlbum.setOnClickListener {
            // 上传照片
            SupportUtil.mark(requireContext(), "mine_u_photo")
            // Generated from the NeedsPermission annotation on showImagePicker; it shows the
            // rationale or denial handlers below when storage is not granted.
            showImagePickerWithPermissionCheck()
        }
        // 头像更换
        EventBus.getInstance().withCleanPre<Array<String>>(USER_CHANGE_HEADER_MASK)
            .observeForever(changeHeaderMaskAction)
        binding.clNoHeader.setOnClickListener {
            UploadHeader.getInstance().toUploadHeader(requireActivity())
        }
        binding.srl.setOnRefreshListener {
            mineViewModel.loadData()
        }
    }

    // 选择图片界面
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showImagePicker() {
        // Any key other than btnPopSubmit chooses video, mediaType 2; btnPopSubmit chooses photo,
        // mediaType 1. Both open the picker with a limit of one item.
        val dialog = PopUtil.createTextDialog(
            requireContext(), "上传照片", "请选择上传文件的类型",
            dialogRes = R.layout.dialog_normal,
            dialogKeys = listOf(R.id.btnCancel), action = { key, _ ->
                AnkoInternals.internalStartActivity(
                    requireActivity(), ImagePickerActivity::class.java, arrayOf(
                        "title" to (if (key == R.id.btnPopSubmit) "上传照片" else "上传视频"),
                        "limit" to 1,
                        "sendKey" to "mine_fragment_image_picker_check_send",
                        "mediaType" to (if (key == R.id.btnPopSubmit) 1 else 2),
                        "videoKey" to "mine_video_picker_check_send",
                        "nextIsClose" to false
                    )
                )
            })
        // The cancel button is restyled and relabelled to serve as the video choice.
        dialog.findViewById<TextView>(R.id.btnCancel).run {
            setBackgroundResource(R.drawable.verify_button_bg)
            setTextColor(resources.getColor(R.color.colorAppText))
            text = "上传视频"
        }
        dialog.show()
    }

    /**
     * Edits the current userInfo object in place, so userInfo must be non-null and the array must
     * hold at least two entries. Then it saves through UserEditViewModel and closes the picker and
     * mask screens.
     */
    private val changeHeaderMaskAction: (Array<String>) -> Unit = {
        mineViewModel.userInfo.value!!.image = it[0]
        mineViewModel.userInfo.value!!.imageMask = it[1]
        userEditViewModel.modifyPicture = true
        userEditViewModel.user.value = mineViewModel.userInfo.value
        userEditViewModel.save()
        EventBus.getInstance().with(
            "image_picker_close"
        ).value = true
        EventBus.getInstance().with("image_mask_close").value = true
    }

    /**
     * Does nothing when image is null.
     */
    fun changeHeaderMask(image: String?) {
        image?.apply {
            AnkoInternals.internalStartActivity(
                requireActivity(), MaskMakeActivity::class.java,
                arrayOf("imagePath" to image, "maskKey" to USER_CHANGE_HEADER_MASK)
            )
        }
    }

    // 保存遮罩图结果并将图片上传到后台
    private val createMaskAction: (Array<String>) -> Unit = {
        mineViewModel.image = it[0]
        mineViewModel.imageMask = it[1]
        mineViewModel.isFace = try {
            // The face flag is the third entry; "1" gives 1, while "abc" or a missing third entry
            // throws and falls to the catch.
            it[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or index failure is treated as face flag 0 so the upload still runs.
            0
        }
        mineViewModel.upload()
        EventBus.getInstance().with("image_picker_close").value = true
        EventBus.getInstance().with("image_mask_close").value = true
    }

    // 获取图片 组装数据
    private val nextActivity: (List<String>) -> Unit = {
        if (it.size > 0) {
            // Only the first selected path is used; an empty list opens nothing.
            AnkoInternals.internalStartActivity(
                requireActivity(), MaskMakeActivity::class.java,
                arrayOf("imagePath" to it[0], "maskKey" to MINE_IMAGE_MASK_KEY)
            )
        }
    }

    // 数据刷新
    override fun onResume() {
        super.onResume()
        // Reloads on each resume so edits made in other screens appear when returning.
        mineViewModel.loadData()
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationale(request: PermissionRequest) {
        requireActivity().alert {
            title = "获取存储权限"
            message = "请允许使用存储以便上传照片哦"
            // Not cancelable, so the user must pick proceed or cancel and the request is always
            // resolved.
            isCancelable = false
            positiveButton(android.R.string.ok) { request.proceed() }
            negativeButton(android.R.string.cancel) { request.cancel() }
        }.show()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageDenied() {
        // Same message for denial and never-ask-again; neither path opens settings.
        Toast.makeText(requireActivity(), "请允许使用存储以便上传照片哦", Toast.LENGTH_SHORT).show()
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onStorageNeverAskAgain() {
        Toast.makeText(requireActivity(), "请允许使用存储以便上传照片哦", Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Generated extension that routes the result to the annotated callbacks; without it a
        // granted permission would never open the picker.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Fragment-scoped and lazy, first created when an avatar change arrives.
     */
    private val userEditViewModel: UserEditViewModel by viewModels { UserEditViewModelFactory() }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observers registered with observeForever in onViewCreated, using the same
        // lambda instances and keys.
        EventBus.getInstance().with(USER_CHANGE_HEADER_MASK).removeObserver(changeHeaderMaskAction)
        EventBus.getInstance().with("mine_fragment_image_picker_check_send").removeObserver(nextActivity)
        EventBus.getInstance().with(MINE_IMAGE_MASK_KEY).removeObserver(createMaskAction)
    }

}
