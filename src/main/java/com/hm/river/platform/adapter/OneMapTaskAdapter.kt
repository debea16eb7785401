/*
 * Lists task handling records, each showing time, handler, content and a three-column grid of
 * thumbnails. convert hands each record to its holder's bind, which keeps only documents with
 * image extensions and turns them into full URLs for that holder's ImageAdapter. Tapping a
 * thumbnail wraps the URLs as LocalMedia and opens a preview at that position. A delayed layout
 * change stretches each item's dashed line to the item's height.
 */
package com.hm.river.platform.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.divider.DividerItemDecoration
import app.system.device.DeviceUtils
import app.system.device.PictureUtils
import com.hm.river.mylibrary.view.VerDashView
import com.hm.river.platform.R
import com.hm.river.platform.bean.HandleRecordsView
import app.map.overlay.UrlBuilder
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

class OneMapTaskAdapter :
    BaseQuickAdapter<HandleRecordsView, OneMapTaskAdapter.TaskHolder>(R.layout.one_map_task_listitem, mutableListOf()) {
    override fun convert(holder: TaskHolder, item: HandleRecordsView) {
        holder.bind(item)
    }

    inner class TaskHolder(val rootView: View) : BaseViewHolder(rootView) {
        val dashView: VerDashView = rootView.findViewById(R.id.verDashView)
        val timeView: TextView = rootView.findViewById(R.id.task_time)
        val handlerView: TextView = rootView.findViewById(R.id.hand_peo)
        val contentView: TextView = rootView.findViewById(R.id.des)
        val imageRecycler: RecyclerView = rootView.findViewById(R.id.task_img_recy)
        /**
         * Each holder keeps one image adapter, and bind replaces its list.
         */
        val imageAdapter = ImageAdapter()

        init {
            // Stretch the dashed line to the item's height once it has been laid out
            rootView.postDelayed({
                val parent: RelativeLayout.LayoutParams =
                    dashView.layoutParams as RelativeLayout.LayoutParams
                // This runs once per holder, 300 ms after creation, not on each bind.
                parent.height = rootView.height
                dashView.layoutParams = parent
            }, 300)

            imageRecycler.apply {
                layoutManager = GridLayoutManager(context, 3)
                adapter = imageAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        R.dimen.dp_7,
                        R.dimen.dp_7,
                        R.color.white
                    )
                )
            }

            // The position indexes imageAdapter.data, which has the same order as localMediaList,
            // so the preview opens on the tapped image.
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                val localMediaList = imageAdapter.data
                    .map {
                        LocalMedia().apply {
                            path = it
                        }
                    }
                val activity = DeviceUtils
                    .findActivity(this@OneMapTaskAdapter.context)
                // With no Activity found, the tap does nothing.
                if (activity != null) {
                    PictureUtils.openPreview2(activity, ArrayList(localMediaList), position)
                }

            }
        }

        fun bind(bean: HandleRecordsView) {
            timeView.text = bean.createTime ?: ""
            handlerView.text = bean.handlerName ?: ""
            contentView.text = bean.content

            val imageUrlList = bean.documents?.map {
                it.fullFilename
            }?.filter { it.substringAfterLast(".") in listOf("bmp", "gif", "jpg", "png", "jpeg") }
                ?.map {
                    UrlBuilder.buildFullFileUrl(it)
                } ?: emptyList()
            imageAdapter.setList(imageUrlList)

        }
    }
}
