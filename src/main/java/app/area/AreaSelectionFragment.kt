/*
 * Runs a tabbed, step-by-step area picker in which each ViewPager2 page is an AreaDataFragment for
 * one tier. The pager's page count is selectedLevel, and createFragment stores each page in
 * fragments at its index and gives it a pick callback. On a pick, the tab text and areaNames are
 * updated. Depending on currentLevel and the tier picked, the flow then submits the final page's
 * selection and dismisses, reloads the next page with the picked code, removes a third page, or
 * appends a new tier; afterwards the pager moves forward. New pages list children of areaCode,
 * which tracks the title that each page's tap writes into the shared TitleVM.
 */
package app.area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewIds
import app.map.overlay.LogUtil
import app.viewmodel.browse.TitleVM
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hm.river.platform.R
import com.hm.river.platform.bean.AreaChildren

class AreaSelectionFragment : HiltBaseFragment() {

    /**
     * Receives the chosen area; while it is null, nothing is reported.
     */
    var selectedListener: OnAreaSelectedListener? = null
    private val viewModel: TitleVM by activityViewModels()


    private lateinit var tabLayout: TabLayout

    /**
     * Parent code for the next page created; observeAreaCode replaces it on every tap, so a page
     * added after a pick lists that pick's children.
     */
    private var areaCode: String = "420100000000"

    /**
     * 1 selects a three-tier flow in which a pick on level 2 submits; any other value selects a
     * two-tier flow in which a pick on level 1 submits.
     */
    var currentLevel: Int = 1
    /**
     * Page and tab count returned by getItemCount. It starts at 1 and is changed only together
     * with areaNames and fragments.
     */
    private var selectedLevel = 1
    /**
     * Tab titles indexed by page; configureTab reads areaNames[position], so there must be at
     * least one entry for each page.
     */
    private var areaNames = mutableListOf<String>()

    /**
     * Created pages in order, so fragments[level] is the page for that tier.
     */
    private val fragments = mutableListOf<AreaDataFragment>()
    private lateinit var pagerAdapter: AreaPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_address_selection, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = requireView().findViewById(R.id.tabLayout)
        pagerAdapter = AreaPagerAdapter(activity as FragmentActivity)
        requireView().findViewById<ViewPager2>(ViewIds.viewPager).adapter = pagerAdapter
        // Keeps up to three pages on each side alive, so with at most three tiers the pages held
        // in fragments stay attached while the user switches tabs.
        requireView().findViewById<ViewPager2>(ViewIds.viewPager).offscreenPageLimit = 3
        // Seeds a placeholder title so that the first page has a name when the mediator builds its
        // tab.
        if (areaNames.size == 0) {
            areaNames.add("请选择")
        }
        TabLayoutMediator(tabLayout, requireView().findViewById<ViewPager2>(ViewIds.viewPager)) { tab, position ->
            configureTab(
                tab,
                position,
            )
        }.attach()
        observeAreaCode()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        tab.text = areaNames[position]

    }


    /**
     * Reads the flagged row of the final tier's page, passes it to the listener, then dismisses.
     */
    private fun submitSelection() {
        // The third page is read when currentLevel is 1; otherwise the second is read.
        val lastFragment = if (currentLevel == 1) {
            fragments[2]
        } else {
            fragments[1]
        }
        val lastArea = lastFragment.getSelectedChildren()
        selectedListener?.onAreaSelected(lastArea)
        dismiss()
    }


    /**
     * Grows the wizard by one tier. From one page, selectedLevel becomes 2 and item 1 is inserted,
     * which leads the pager to call createFragment(1) with the areaCode already updated by the
     * tap.
     */
    private fun addTabLevel() {
        areaNames.add("请选择")
        tabLayout.addTab(tabLayout.newTab())
        selectedLevel++
        pagerAdapter.notifyItemInserted(selectedLevel - 1) // 添加新的Fragment
    }

    private fun observeAreaCode() {
        viewModel.title.observe(this, Observer<String> { title ->
            onAreaCodeChanged(title)
        })
    }

    private fun onAreaCodeChanged(code: String) {
        areaCode = code
    }


    inner class AreaPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = selectedLevel

        override fun createFragment(position: Int): Fragment {
            // Captures areaCode at creation time; later changes reach this page only through
            // loadArea.
            val fragment = AreaDataFragment.newInstance(position, areaCode)
            fragments.add(position, fragment)

            fragment.itemCallback = object : AreaDataFragment.OnItemPickedListener {
                override fun onItemSelected(areaBean: AreaChildren, level: Int) {
                    tabLayout.getTabAt(position)?.text = areaBean.name
                    areaNames[level] = areaBean.name
                    if (currentLevel == 1) {
                        when (level) {
                            2 -> {
                                LogUtil.logVerbose("-------------选到最后一个 $areaNames")
                                submitSelection()
                                return
                            }

                            // Re-picking the top tier. With three pages, the third tab, name and
                            // page are dropped, the second title is reset and the second page is
                            // reloaded. With two pages, the second is only reloaded; with one, a
                            // second page is added.
                            0 -> {
                                if (fragments.size == 3) {
                                    tabLayout.removeTabAt(2)
                                    areaNames.removeLast()
                                    areaNames[1] = "请选择"
                                    fragments.removeLast()
                                    // Lowers the count before notifyItemRemoved, so getItemCount
                                    // already returns 2 when the pager processes the removal.
                                    selectedLevel--
                                    pagerAdapter.notifyItemRemoved(2)
                                    fragments[1].loadArea(areaBean.code)
                                } else if (fragments.size == 2) {
                                    fragments[1].loadArea(areaBean.code)
                                } else {
                                    addTabLevel()
                                }
                            }
                            1 -> {
                                // Codes with this prefix are reported at once without opening a
                                // third tier, and control continues to the page move below.
                                if (areaBean.code.startsWith("420193")) {
                                    selectedListener?.onAreaSelected(areaBean)
                                } else {
                                    // If a third page exists, it is reloaded with the picked code;
                                    // otherwise one is added.
                                    if (fragments.size == 3) {
                                        fragments[2].loadArea(areaBean.code)
                                    } else {
                                        addTabLevel()
                                    }
                                }
                            }
                        }

                    } else {
                        // Two-tier flow: a pick on level 1 submits, and a pick on level 0 follows
                        // the same trimming and reloading as in the three-tier case.
                        when (level) {
                            1 -> {
                                LogUtil.logVerbose("-------------选到最后一个 $areaNames")
                                submitSelection()
                                return
                            }

                            0 -> {
                                if (fragments.size == 3) {
                                    tabLayout.removeTabAt(2)
                                    areaNames.removeLast()
                                    areaNames[1] = "请选择"
                                    fragments.removeLast()
                                    selectedLevel--
                                    pagerAdapter.notifyItemRemoved(2)
                                    fragments[1].loadArea(areaBean.code)
                                } else if (fragments.size == 2) {
                                    fragments[1].loadArea(areaBean.code)
                                } else {
                                    addTabLevel()
                                }
                            }
                        }

                    }
                    // Moves forward one page; for example, a pick on level 0 shows page 1.
                    requireView().findViewById<ViewPager2>(
                        ViewIds.viewPager
                    ).currentItem = level + 1
                }
            }
            return fragment
        }
    }

    interface OnAreaSelectedListener {
        fun onAreaSelected(children: AreaChildren)
    }
}
