/*
 * Shows one problem's details in a bottom sheet that takes ninety percent of the screen height.
 * The problem id comes from the fragment arguments set by the companion factories. onViewCreated
 * sets up the image grid and click handlers, then asks ProblemDetailVM to load the detail and
 * observes the result. Each result is bound to the layout, and its image attachments are turned
 * into full URLs for a three-column grid. Tapping an image opens a preview that starts at that
 * image.
 */
package app.patrol.start

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.river.platform.R
import com.hm.river.platform.adapter.ImageAdapter
import com.hm.river.platform.adapter.OneMapTaskAdapter
import com.hm.river.platform.bean.ProblemDetailBean
import com.hm.river.platform.viewmodels.activity.ProblemDetailVM
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.entity.LocalMedia
import app.system.device.DeviceUtils
import app.system.device.PictureUtils
import app.map.overlay.UrlBuilder
import app.ui.binding2.ProblemDetailCompactBinding
import ui.divider.DividerItemDecoration
import java.util.concurrent.TimeUnit

/**
 * 问题详情
 */
class ProblemDetailFragment : BaseBottomSheet0() {

    private lateinit var binding: ProblemDetailCompactBinding
    /**
     * This stays empty when no arguments are given, and the empty id is then passed to loadDetail.
     */
    private var problemId: String = ""
    private val viewModel: ProblemDetailVM by viewModels()
    private val imageAdapter = ImageAdapter()

    init {
        OneMapTaskAdapter()
    }

    companion object {
        /**
         * The id and river code travel in the arguments Bundle, so they are restored when the
         * fragment is recreated.
         */
        fun newInstance(id: String, riverCode: String): ProblemDetailFragment {
            val fragment = ProblemDetailFragment()
            val bundle = Bundle().apply {
                putString("id", id)
                putString("riverCode", riverCode)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun create(id: String, riverCode: String): ProblemDetailFragment = newInstance(id, riverCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            problemId = it.getString("id") ?: ""
            val riverCode = it.getString("riverCode") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_is_sure_nor_bot, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // For example, a screen height of 2000 px gives a dialog height of 1800 px. toInt drops
        // any fraction.
        val height = (DeviceUtils.getScreenHeight() * 0.9).toInt()
        setDialogHeight(height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initListener()
        observeViewModel()
    }

    private fun initRecyclerView() {
        binding.imgRecyclerView.run {
            // Three images per row, with 7 dp white dividers between cells.
            layoutManager = GridLayoutManager(this@ProblemDetailFragment.context, 3)
            adapter = imageAdapter
            addItemDecoration(
                DividerItemDecoration(context, R.dimen.dp_7, R.dimen.dp_7, R.color.white)
            )
        }
    }

    private fun initListener() {
        imageAdapter.setOnItemClickListener { _, _, position ->
            val imageList = imageAdapter.data.map { LocalMedia().apply { path = it } }
            PictureUtils.openPreview2(activity as Activity, ArrayList(imageList), position)
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }
        // Repeated taps within one second are ignored; only the first tap dismisses.
        binding.tvBt.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            dismiss()
        }
    }

    private fun observeViewModel() {
        // Loading starts before the observer is attached, so the observer receives whatever detail
        // the LiveData holds.
        viewModel.loadDetail(problemId)
        viewModel.detail.observe(this) { bean ->
            bindDetail(bean)
        }
    }

    private fun bindDetail(bean: ProblemDetailBean) {
        binding.bean = bean
        // Only attachments whose text after the last dot is one of five lowercase extensions are
        // kept. For example, `a.png` is kept, but `a.PNG` and `a.pdf` are not. A name with no dot
        // is compared whole. Null attachments give an empty list, which clears the grid.
        val imageUrls = bean.attachments?.filter { fileInfoX ->
            when (fileInfoX.fullFilename.substringAfterLast(".")) {
                "bmp", "gif", "jpg", "png", "jpeg" -> true
                else -> false
            }
        }.orEmpty().map { fileInfoX ->
            UrlBuilder.buildFullFileUrl(fileInfoX.fullFilename)
        }
        imageAdapter.setList(imageUrls)
    }

}
