/*
 * Shows one tier of an area hierarchy as a vertical, single-select list. A page is built by
 * newInstance with a level index and a parent code, which onCreate reads back. getToData then
 * calls loadArea, which puts the code on AreaDataVM, observes the list it returns, stores it there
 * and hands it to the adapter. Tapping a row flags only that row, writes its code into the
 * activity-scoped TitleVM title, and reports a copy of the row with this page's level to
 * itemCallback. getSelectedChildren later scans the stored list for the flagged row.
 */
package app.area

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.AreaDataBindingBase
import app.viewmodel.browse.TitleVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hm.river.platform.R
import com.hm.river.platform.adapter.AreaDataAdapter
import com.hm.river.platform.bean.AreaChildren
import com.hm.river.platform.viewmodels.fragment.AreaDataVM
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class AreaDataFragment : ComponentFragmentBase<AreaDataBindingBase, AreaDataVM>() {

    /**
     * Page index from the "position" argument (0 if absent); it is passed back with every pick so
     * the owner knows which tier changed.
     */
    private var level = 0

    private var areaCode = ""

    lateinit var areaDataAdapter: AreaDataAdapter

    /**
     * Scoped to the host activity, so a code written to title here reaches every observer of the
     * same TitleVM, including AreaSelectionFragment.
     */
    val viewModel2: TitleVM by activityViewModels()

    /**
     * Assigned by the owning fragment; while it is null, taps still flag rows but nothing is
     * reported.
     */
    var itemCallback: OnItemPickedListener? = null

    companion object Factory {
        /**
         * The keys must match the ones onCreate reads; for example newInstance(1, code) yields a
         * page whose picks report level 1.
         */
        fun newInstance(position: Int, code: String): AreaDataFragment {
            return AreaDataFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putString("code", code)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            level = it.getInt("position", 0)
            areaCode = it.getString("code").orEmpty()
        }

    }


    override fun getToData()  {
        super.getToData()
        loadArea(areaCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initContentView(): Int {
        return R.layout.fragment_area_data
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewModel() = ViewModelProvider(this).get(
        AreaDataVM::class.java
    )

    override fun initListener() {
        super.initListener()
        areaDataAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaItemClick(adapter, view, position)
        }
    }

    /**
     * areaDataAdapter must already be assigned before this and initListener run, since both
     * dereference the lateinit field.
     */
    override fun initView() {
        viewModel.areaCode = areaCode
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .size(2) //分割线粗细
                    .colorResId(R.color.win_bg) //颜色
                    .margin(20)
                    .build()
            )
            adapter = areaDataAdapter
        }
    }


    override fun getStatuBarColor(): Int {
        return Color.WHITE
    }

    /**
     * Also called by the owner to show another parent's children; the code is set on the view
     * model first because loadAreaChildren takes no argument.
     */
    fun loadArea(code: String) {
        viewModel.areaCode = code
        viewModel.loadAreaChildren()
            .observe(this, Observer<List<AreaChildren>> { areaList ->
                onAreaListLoaded(areaList)
            })
    }

    private fun onAreaListLoaded(areaList: List<AreaChildren>) {
        // Kept on the view model because getSelectedChildren reads the isSele flags from this
        // list.
        viewModel.areaChildren = areaList
        areaDataAdapter.setList(areaList)
    }

    /**
     * Single-select: tapping position 2 of four rows leaves only index 2 flagged. The code is
     * published before the callback fires, so title observers already hold the new code when the
     * listener runs.
     */
    private fun onAreaItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        var selectedItem: AreaChildren? = null
        areaDataAdapter.data.forEachIndexed { index, bean ->
            if (index == position) {
                bean.isSele = true
                viewModel2.title.value = bean.code
                selectedItem = bean.copy()
            } else {
                bean.isSele = false
            }

        }
        // A full refresh is used because two rows, the old and the new selection, can change.
        areaDataAdapter.notifyDataSetChanged()
        itemCallback?.onItemSelected(selectedItem!!, level)
    }

    /** Returns the selected area, or a placeholder with code "-1" when nothing is selected. */
    fun getSelectedChildren(): AreaChildren {
        viewModel.areaChildren?.forEach {
            if (it.isSele) {
                return it
            }
        }
        return AreaChildren("-1", false, "", "")
    }

    interface OnItemPickedListener {
        fun onItemSelected(areaBean: AreaChildren, level: Int)
    }
}
