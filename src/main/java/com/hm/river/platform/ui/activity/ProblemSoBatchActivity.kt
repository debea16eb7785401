/*
 * Lets the user mark a batch of supervised issues as solved in one submission. The issue list
 * comes in as a serializable intent extra and is stored in a lateinit field by initView, so
 * submitBatch throws if it runs before initView has set that field. A throttled button checks the
 * view model's solution text, then submitBatch passes the list to the view model. When the
 * returned LiveData emits, it opens ProblemSolvedActivity and finishes, and the back key takes the
 * same exit route. A date picker writes the chosen date into the solution-date text.
 */
package com.hm.river.platform.ui.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import app.inject.activity.ProblemSoBatchBaseActivity
import app.system.device.DateUtils
import app.system.device.ToastUtils
import app.ui.picker.DateSelectDialog
import app.ui.binding2.ProblemBatchSolvedBindingImpl
import com.hm.river.platform.R
import com.hm.river.platform.bean.SupervisedBean
import com.hm.river.platform.viewmodels.activity.ProblemBatchSolvedVM
import com.jakewharton.rxbinding4.view.clicks
import java.time.LocalDate
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ProblemSoBatchActivity : ProblemSoBatchBaseActivity<ProblemBatchSolvedBindingImpl, ProblemBatchSolvedVM>() {

    private lateinit var issueList: List<SupervisedBean>

    override fun initVariableId(): Int = 3

    override fun initViewModel(): ProblemBatchSolvedVM =
        ViewModelProvider(this)[ProblemBatchSolvedVM::class.java]

    override fun initContentView(): Int = R.layout.activity_problem_so_batch

    override fun initView() {
        // Unchecked cast: the extra must hold a List of SupervisedBean, and a missing extra gives
        // null, which the cast to a non-null List rejects with an exception.
        issueList = intent.getSerializableExtra("issueList") as List<SupervisedBean>
    }

    override fun initListener() {
        super.initListener()
        // Throttled clicks: at most one submit per second
        binding.comBt.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Only a null value blocks submission; any non-null text, even blank, goes on to
            // submitBatch.
            if (viewModel.solutionText.value == null){
                ToastUtils.showToast(this@ProblemSoBatchActivity, "请填写问题解决详情!")
            }else{
                submitBatch()
            }
        }
        // Captured once when the listeners are set up, so the picker opens on the day the screen
        // was opened, not the day the field is tapped.
        val localDate = LocalDate.now()
        binding.solText.setOnClickListener {
            // LocalDate months run 1 to 12 while the listener's month is written straight into the
            // zero-based Calendar.MONTH, hence monthValue - 1 when opening; for example, March
            // opens as 2 and is written back as Calendar.MONTH = 2.
            DateSelectDialog(this, 3,
                DateSelectDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    calendar[Calendar.YEAR] = year
                    calendar[Calendar.MONTH] = month
                    calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    // Calendar.getInstance starts from the current moment, so only year, month and
                    // day come from the picker.
                    binding.solText.text = DateUtils.formatDate(calendar.time, DateUtils.DATE_PATTERN)
                }, localDate.year, localDate.monthValue -1, localDate.dayOfMonth).show()

        }
    }

    private fun submitBatch() {
        // The observer runs for each emission while the activity is active; each one shows a
        // toast, opens the solved list and finishes this screen.
        viewModel.submitBatch(issueList).observe(this){
            ToastUtils.showCustomToast(this,"问题已解决")
            startActivity(Intent(this, ProblemSolvedActivity::class.java))
            finish()
        }
    }

    override fun getStatusBarColor(): Int =  Color.WHITE

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            startActivity(Intent(this, ProblemSolvedActivity::class.java))
            finish()
            // Returning false without calling super skips the default back handling, so the only
            // exit is the explicit start of ProblemSolvedActivity plus finish.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
