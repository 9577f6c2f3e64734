/*
 * Feeds a grid of feedback media cells. setDate replaces the items, and setWidth gives each cell
 * the height of one third of the width left after 48 dp. getView draws either the add cell, which
 * opens PictureSelector with the other items preselected, or a picked file with its upload status
 * and delete button. Deletion is handed to onDelete, because the adapter removes nothing itself.
 */
package com.netease.android.flamingo.setting

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.netease.android.core.extension.dp2px
import com.netease.android.flamingo.R

/**
 * The media cells of the feedback screen: each picked image or video with its upload state and a
 * delete button, and the add cell that opens the picker (its result comes back under request
 * code 188).
 */
class MediaAdapter(private val activity: Activity, private val onDelete: (CustomLocalMedia) -> Unit) : BaseAdapter() {
    private val items = mutableListOf<CustomLocalMedia>()
    /**
     * Cell height, which stays 0 until setWidth is called.
     */
    private var cellSize = 0

    fun setWidth(width: Int) {
        // With a width of 1080 px where 48 dp is 144 px, this gives (1080 - 144) / 3 = 312 px.
        cellSize = (width - dp2px(48)) / 3
        notifyDataSetChanged()
    }

    fun setDate(list: List<CustomLocalMedia>) {
        // The items are copied, so later changes to the caller's list show only after setDate is
        // called again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): CustomLocalMedia = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(activity).inflate(R.layout.app__item_media_feedback, parent, false)
        // Recycled views are resized too, since cellSize may have changed. Inflating with a parent
        // gives the view the layout params this line relies on.
        view.layoutParams = view.layoutParams.apply { height = cellSize }
        val item = getItem(position)
        val image = view.findViewById<ImageView>(R.id.mediaImage)
        val add = view.findViewById<View>(R.id.mediaAdd)
        val status = view.findViewById<TextView>(R.id.mediaStatus)
        val delete = view.findViewById<View>(R.id.mediaDelete)
        // The add cell is recognized only by its model id, not by its position.
        val isAddCell = item.model.id == FeedBackActivity.takeCameraId
        add.visibility = if (isAddCell) View.VISIBLE else View.GONE
        delete.visibility = if (isAddCell) View.GONE else View.VISIBLE
        status.visibility = if (isAddCell) View.GONE else View.VISIBLE
        if (isAddCell) {
            image.setImageDrawable(null)
            view.setOnClickListener { pick() }
        } else {
            // Decodes or loads the file synchronously on the calling thread through
            // ThumbnailEngine.
            ThumbnailEngine.loadImage(activity, item.model.path, image)
            status.setText(
                when (item.status) {
                    UploadStatus.loading -> R.string.app__s_media_uploading
                    UploadStatus.success -> R.string.app__s_media_uploaded
                    UploadStatus.error -> R.string.app__s_media_upload_failed
                }
            )
            // Cleared so that a recycled view that was the add cell does not open the picker from
            // a media cell.
            view.setOnClickListener(null)
            delete.setOnClickListener { onDelete(item) }
        }
        return view
    }

    private fun pick() {
        // The cast throws if the adapter was built with an Activity that is not an
        // AppCompatActivity. The add cell is left out of the preselection, and the result goes to
        // the activity, not to this adapter.
        PictureSelector.create(activity as AppCompatActivity)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(ThumbnailEngine)
            .setMaxSelectNum(FeedBackActivity.maxSelectCount)
            .setSelectedData(items.filter { it.model.id != FeedBackActivity.takeCameraId }.map { it.model })
            .forResult(188)
    }

    /** Shows a picked file (a content:// URI or a path) as it is, for the cells and the picker. */
    private object ThumbnailEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            // An absolute path is decoded in full with no downsampling; anything else is parsed as
            // a URI and handed to setImageURI.
            if (url.startsWith("/")) imageView.setImageBitmap(BitmapFactory.decodeFile(url)) else imageView.setImageURI(Uri.parse(url))
        }

        /**
         * maxWidth and maxHeight are ignored.
         */
        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) =
            loadImage(context, url, imageView)

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        /**
         * There is no loading queue to pause, so these do nothing.
         */
        override fun pauseRequests(context: Context) {}

        override fun resumeRequests(context: Context) {}
    }
}
