/*
 * Shows one board's detail in a bottom sheet. The board id comes in through the fragment arguments
 * and is handed to the view model. The detail the view model publishes fills a person list and two
 * single-column photo lists through data binding. Setup in onViewCreated attaches lists and click
 * handlers before loading starts. The log and report buttons pass the board id to the listener
 * with true or false, then close the sheet.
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
import app.callback.StatusListener
import app.map.overlay.UrlBuilder
import app.system.device.DeviceUtils
import app.system.device.PictureUtils
import app.ui.binding2.BoardListBinding
import ui.divider.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hm.river.platform.R
import com.hm.river.platform.adapter.BroadPersonAdapter
import com.hm.river.platform.adapter.ImageAdapter
import com.hm.river.platform.bean.BoardListBean
import com.hm.river.platform.viewmodels.activity.BroadDetailVM
import com.jakewharton.rxbinding4.view.clicks
import com.luck.picture.lib.entity.LocalMedia
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.concurrent.TimeUnit

class BroadDetailBottomSheet : BaseBottomSheet0() {

    /**
     * Stays null until setListener is called; the log and report handlers then skip the callback
     * but still dismiss the sheet.
     */
    private var listener: StatusListener? = null
    fun setListener(listener: StatusListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Arguments go into a Bundle so they survive the system recreating the fragment; onCreate
         * reads them back under the same keys.
         */
        fun newInstance(id: String, riverCode: String): BroadDetailBottomSheet {
            val args = Bundle()
            args.putString("id", id)
            args.putString("riverCode", riverCode)
            val fragment = BroadDetailBottomSheet()
            fragment.arguments = args
            return fragment
        }

        fun create(id: String, riverCode: String): BroadDetailBottomSheet = newInstance(id, riverCode)
    }

    private lateinit var binding: BoardListBinding
    /**
     * Empty until onCreate finds an "id" argument; if it is missing, the empty id is what the view
     * model and listener receive.
     */
    private var boardId = ""

    fun setCallback(callback: ResultListener) {

    }


    private val viewModel: BroadDetailVM by viewModels()
    private val closePhotoAdapter = ImageAdapter()
    private val visionPhotoAdapter = ImageAdapter()
    private val personAdapter = BroadPersonAdapter()

    /**
     * Needs binding, so it can only run after onCreateView. Each call replaces the person and
     * close-photo lists. The vision-photo list is replaced only when visionPhoto is present, so a
     * board without one leaves the previous list showing.
     */
    fun showBoard(board: BoardListBean) {
        personAdapter.setList(board.sectionSeat.sectionSeats)
        binding.boardList = board

        val photos = mutableListOf<String>()
        if(board.closePhoto != null) {
            // A close photo whose file name is empty yields no URL, so the list stays empty.
            if(board.closePhoto!!.fullFilename.isNotEmpty()) {
                photos.add(UrlBuilder.buildFileUrlWithToken(board.closePhoto!!.fullFilename))
            }
        }
        closePhotoAdapter.setList(photos)

        val patrolPhotos = mutableListOf<String>()
        if(board.visionPhoto != null) {
            patrolPhotos.add(UrlBuilder.buildFileUrlWithToken(board.visionPhoto!!.fullFilename))
            visionPhotoAdapter.setList(patrolPhotos)
        }
    }

    private fun onBoardChanged(it: BoardListBean) {
        showBoard(it)
    }

    private fun onVisionPhotoClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every URL in the list becomes a LocalMedia so the preview can page through all of them,
        // opening at the tapped position.
        val localMediaList = visionPhotoAdapter.data.map { LocalMedia().apply { path = it } }
        PictureUtils.openPreview2(activity as Activity, ArrayList(localMediaList), position)
    }

    private fun onLogClick(unit: Unit) {
        listener?.onStatus(boardId, true)
        dismiss()
    }

    private fun onReportClick(unit: Unit) {
        listener?.onStatus(boardId, false)
        dismiss()
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

    private fun onClosePhotoClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val localMediaList = closePhotoAdapter.data.map { LocalMedia().apply { path = it } }
        PictureUtils.openPreview2(activity as Activity, ArrayList(localMediaList), position)
    }

    private fun initListener() {
        binding.arrowImage.setOnClickListener(this::onCloseClick)
        closePhotoAdapter.setOnItemClickListener(this::onClosePhotoClick)
        visionPhotoAdapter.setOnItemClickListener(this::onVisionPhotoClick)
        // throttleFirst passes the first tap and drops further taps for two seconds. Taps at 0 s,
        // 1 s and 2.5 s trigger the handler only at 0 s and 2.5 s.
        binding.tvLog.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onLogClick)
        binding.tvReport.clicks().throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onReportClick)
    }

    private fun loadData() {
        viewModel.setBoardId(boardId)
        viewModel.loadBoardDetail().observe(this, this::onBoardChanged)
    }

    private fun initRecyclerViews() {
        binding.firstList.let {
            // Transparent dividers of size 8 act only as spacing between person rows.
            it.addItemDecoration(HorizontalDividerItemDecoration.Builder(it.context)
                .size(8)
                .colorResId(R.color.trans)
                .build()
            )
            it.adapter = personAdapter
        }

        binding.secondList.let {
            // One span makes each photo a full-width row.
            it.layoutManager = GridLayoutManager(it.context, 1)
            it.addItemDecoration(DividerItemDecoration(it.context, R.dimen.dp_7, R.dimen.dp_7, R.color.white))
            it.adapter = closePhotoAdapter
        }
        binding.thirdList.let {
            it.layoutManager = GridLayoutManager(it.context, 1)
            it.addItemDecoration(DividerItemDecoration(it.context, R.dimen.dp_7, R.dimen.dp_7, R.color.white))
            it.adapter = visionPhotoAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            boardId = it.getString("id") ?: ""
            // riverCode is passed in but not used by this sheet
            val riverCode = it.getString("riverCode")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_broad_bot, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Peek height is 90% of the screen height, e.g. 1800 px on a 2000 px screen, so the sheet
        // opens nearly fully expanded.
        setPeekHeight((DeviceUtils.getScreenHeight() * 0.9).toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViews()
        initListener()
        loadData()
    }
}
