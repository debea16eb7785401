/*
 * Reserves and paints spacing between the cells of a grid-style RecyclerView. The constructor
 * reads the width and height keys through DimenUtils and picks the paint color. getItemOffsets
 * splits dividerWidth across the columns and reserves dividerHeight below every item that is not
 * an edge item. onDraw then paints the vertical strips and the horizontal strips, using the same
 * span and edge checks.
 */
package ui.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.system.ColorIds
import app.system.device.DimenUtils

/**
 * 分割线展示，统一处理
 */
class DividerItemDecoration constructor(
    context: Context,
    s_rv_space_width_key: Int,
    s_rv_space_height_key: Int,
    supporst_key_color: Int
) : RecyclerView.ItemDecoration() {

  /**
   * Both lateinit fields are assigned in initDivider, which init calls before anything else reads
   * them.
   */
  lateinit var mPaint: Paint

  lateinit var mDivider: Drawable
  /**
   * Used only until init overwrites both sizes with the converted resource values.
   */
  val defaultSize = 20
  var dividerWidth: Int = defaultSize
  var dividerHeight: Int = defaultSize

  init {
    initDivider(context)
    // The resource value goes through dpToPx, so the key's value is treated as dp.
    val _dividerWidth = DimenUtils.getResourceDimension(context, s_rv_space_width_key)
    dividerWidth = DimenUtils.dpToPx(_dividerWidth.toFloat())
    val _dividerHeight = DimenUtils.getResourceDimension(context, s_rv_space_height_key)
    dividerHeight = DimenUtils.dpToPx(_dividerHeight.toFloat())
    // A key of -1 selects the transparent ColorIds.trans instead of looking up a color resource.
    if(supporst_key_color == -1){
      //隐藏颜色
      mPaint.color = ContextCompat.getColor(context, ColorIds.trans)
    }else{
      mPaint.color = ContextCompat.getColor(context,supporst_key_color)
    }
  }

  /** 初始化 divider */
  fun initDivider(context: Context) {
    // This getColor overload takes a Theme and needs API 23 or higher.
    val dividerColor = context.resources.getColor(ColorIds.trans, null)
    mDivider = ColorDrawable(dividerColor)
    dividerWidth = defaultSize
    dividerHeight = defaultSize

    mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    mPaint.style = Paint.Style.FILL
  }

  /** 绘制水平分割线 */
  fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
// 最后一行的item不绘制底部分割线
      val position = parent.getChildViewHolder(child).adapterPosition
      // Rows found by isEdgeItem get no bottom strip; a null adapter counts as zero items.
      if (isEdgeItem(parent, position, getSpanCount(parent), parent.adapter?.itemCount ?: 0)) continue
      val params = child.layoutParams as RecyclerView.LayoutParams
      val left = child.left - params.leftMargin
      val right = child.right + params.rightMargin
      // The strip starts below the child's bottom margin and is dividerHeight tall.
      var top = child.bottom + params.bottomMargin
      val bottom = top + dividerHeight
      mDivider.setBounds(left, top, right, bottom)
      mDivider.draw(canvas)
      canvas.drawRect(
          left.toFloat(),
          top.toFloat(),
          right.toFloat(),
          bottom.toFloat(),
          mPaint
      )
    }
  }

  /** 绘制垂直分割线 */
  fun drawVertical(canvas: Canvas, parent: RecyclerView) {
    val childCount = parent.childCount
    for (i in 0 until childCount) {
      val child = parent.getChildAt(i)
      val position = parent.getChildViewHolder(child).adapterPosition
// 最后一列的item不绘制右边的分割线
      if ((position + 1) % getSpanCount(parent) == 0) continue
      val params = child.layoutParams as RecyclerView.LayoutParams
      val top = child.top - params.topMargin
      // The extra dividerHeight extends the strip down over the crossing with the horizontal
      // strip.
      val bottom = child.bottom + params.bottomMargin + dividerHeight
      val left = child.right + params.rightMargin
      var right = left + dividerWidth
      // The last attached child's strip collapses to zero width.
      if (i == childCount - 1) {
        right -= dividerWidth
      }
      mDivider.setBounds(left, top, right, bottom)
      mDivider.draw(canvas)
      canvas.drawRect(
          left.toFloat(),
          top.toFloat(),
          right.toFloat(),
          bottom.toFloat(),
          mPaint
      )
    }
  }

  /** 判断是否是最后一行 */
  fun isLastRow(position: Int, spanCount: Int, itemCount: Int): Boolean {
// 最后一行的item数量
    val lastRowCount = itemCount % spanCount
    // For 7 items in 3 columns, lastRowCount is 1 and positions 6 and up are last-row items. For 6
    // items, positions 3 and up are.
    if (lastRowCount == 0) {
      // 最后一行的显示数量正好是列数（spanCount），则从最后一行的第一个item开始是最后一行
      if (position >= itemCount - spanCount) return true
    } else {
      if (position >= itemCount - lastRowCount) return true
    }
    return false
  }

  /** 获取span数量 */
  fun getSpanCount(parent: RecyclerView): Int {
    val layoutManager = parent.layoutManager
    var spanCount = -1
    if (layoutManager is GridLayoutManager) {
      spanCount = layoutManager.spanCount
    } else if (layoutManager is StaggeredGridLayoutManager) {
      spanCount = layoutManager.spanCount
    }
    return spanCount
  }

  /** 是否是最后一行/列 */
  fun isEdgeItem(parent: RecyclerView, position: Int, spanCount: Int, itemCount: Int): Boolean {
    // Grids and vertical staggered grids test for the last row, and horizontal staggered grids
    // test for the last column. Any other layout manager is never an edge.
    val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
    when {
      layoutManager is GridLayoutManager -> {
        return isLastRow(position, spanCount, itemCount)
      }
      layoutManager is StaggeredGridLayoutManager -> {
        if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
          return isLastRow(position, spanCount, itemCount)
        } else {
// 最后一列的item不绘制右边的分割线
          return (position + 1) % spanCount == 0
        }
      }
      else -> {
        return false
      }
    }
  }

  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    // Clamping turns -1 from a non-grid layout into 1, so the column math below stays
    // non-negative.
    val spanCount = getSpanCount(parent).coerceAtLeast(1)
    // Throws if no adapter is attached.
    val childCount = parent.adapter!!.itemCount
    val params = view.layoutParams as RecyclerView.LayoutParams
    val viewAdapterPosition = params.viewAdapterPosition
    // A negative position leaves outRect as super set it.
    if (viewAdapterPosition < 0) return
    val column = viewAdapterPosition % spanCount
// 左右分割线宽度按列等分
    val left = column * dividerWidth / spanCount
// 底部分割线高度，最后一行/列为0
    val top =
      if (isEdgeItem(parent, viewAdapterPosition, spanCount, childCount)) 0 else dividerHeight
    // With dividerWidth 20 in 3 columns, the insets are (0,14), (6,7) and (13,0), so each gap
    // between neighbours totals 20.
    outRect.set(left, 0, dividerWidth - (column + 1) * dividerWidth / spanCount, top)
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent, state)
    // Horizontal strips are painted after the vertical ones, so they overlap the crossings.
    drawVertical(c, parent)
    drawHorizontal(c, parent)
  }
}
