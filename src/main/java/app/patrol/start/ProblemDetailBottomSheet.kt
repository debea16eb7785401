/*
 * Shows one problem's detail in a bottom sheet. onCreate reads the problem id and river code from
 * the fragment arguments, and the view model loads the detail for that id. showProblem binds that
 * detail and lists its image attachments as URLs in a three-column grid. Tapping an image previews
 * the whole list from that position. The submit button hands the id, the river code and the
 * constant 3 to the listener before dismissing.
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
import app.callback.ResultListener
import app.map.overlay.UrlBuilder
import app.system.device.DeviceUtils
import app.ui.binding2.ProblemDetailBinding2
import ui.divider.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hm.river.platform.R
import com.hm.river.platform.adapter.ImageAdapter
import com.hm.river.platform.adapter.OneMapTaskAdapter
import com.hm.river.platform.bean.ProblemDetailBean
import com.hm.river.platform.viewmodels.activity.ProblemDetailVM
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.entity.LocalMedia
import app.system.device.PictureUtils
import java.util.concurrent.TimeUnit

class ProblemDetailBottomSheet : BaseDetailBottomSheet() {

    /**
     * Null until setListener or setCallback is called; a submit with no listener only dismisses.
     */
    private var listener: ResultListener? = null
    fun setListener(listener: ResultListener) {
        this.listener = listener
    }

    /**
     * Same effect as setListener.
     */
    fun setCallback(listener: ResultListener) = setListener(listener)

    companion object {
        fun newInstance(id: String, riverCode: String): ProblemDetailBottomSheet {
            val args = Bundle()
            args.putString("id", id)
            args.putString("riverCode", riverCode)
            val fragment = ProblemDetailBottomSheet()
            fragment.arguments = args
            return fragment
        }

        fun create(id: String, riverCode: String): ProblemDetailBottomSheet = newInstance(id, riverCode)
    }

    private lateinit var binding: ProblemDetailBinding2
    private var problemId = ""
    private var riverCode = ""


    private val viewModel: ProblemDetailVM by viewModels()
    private val imageAdapter = ImageAdapter()
    // created but never attached to a list
    private val taskAdapter = OneMapTaskAdapter()

    /**
     * Needs binding from onCreateView. A null attachments list gives an empty grid, and each call
     * replaces the previous image list.
     */
    fun showProblem(bean: ProblemDetailBean) {
        binding.bean = bean
        // keep only image attachments, judged by file extension
        val imgs = bean.attachments?.filter {
            // substringAfterLast takes the text after the last dot, e.g. "a.b.png" gives "png". A
            // name without a dot yields the whole name, and the match is case-sensitive, so
            // "photo.JPG" is dropped.
            val ext = it.fullFilename.substringAfterLast(".")
            when (ext) {
                "bmp", "gif", "jpg", "png", "jpeg" -> {
                    true
                }
                else -> false
            }
        } ?: emptyList()
        // Unlike the board sheet, these URLs come from buildFullFileUrl, not
        // buildFileUrlWithToken.
        val urls = imgs.map {  UrlBuilder.buildFullFileUrl(it.fullFilename)}
        imageAdapter.setList(urls)
    }

    private fun onProblemChanged(it: ProblemDetailBean) {
        showProblem(it)
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }


    private fun onImageClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val localMediaList = imageAdapter.data.map { LocalMedia().apply { path = it } }
        PictureUtils.openPreview2(activity as Activity, ArrayList(localMediaList), position)
    }

    private fun onSubmitClick(unit: Unit) {
        // The river code read in onCreate travels with the id; 3 is passed unchanged.
        listener?.onResult(problemId, riverCode, 3)
        dismiss()
    }

    private fun initListener() {
        binding.closeImage.setOnClickListener(this::onCloseClick)
        imageAdapter.setOnItemClickListener(this::onImageClick)
        // Only the first tap in a two-second window submits, so a quick double tap reports once.
        binding.tvLog.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onSubmitClick)
    }

    private fun loadData() {
        viewModel.setProblemId(problemId)
        viewModel.loadProblemDetail().observe(this, this::onProblemChanged)
    }

    private fun initRecyclerView() {
        binding.imgRecyclerView.let {
            // Three spans lay images out in rows of three, e.g. five images fill one row and two
            // slots of the next.
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = imageAdapter
            it.addItemDecoration(DividerItemDecoration(it.context, R.dimen.dp_7, R.dimen.dp_7, R.color.white))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            problemId = it.getString("id") ?: ""
            // Missing arguments leave both values as empty strings, which are then passed on as
            // they are.
            riverCode = it.getString("riverCode") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_is_sure_nav_bot, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Peek height is 90% of the screen height, opening the sheet nearly full.
        setPeekHeight((DeviceUtils.getScreenHeight() * 0.9).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initListener()
        loadData()
    }
}
