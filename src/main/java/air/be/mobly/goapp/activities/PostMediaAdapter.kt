/*
 * Shows a list of media items in a RecyclerView. Each item's itemType is its view type: 0 inflates
 * image_item, 1 inflates video_item, and any other value throws. Only type 0 is bound; it loads
 * either the item's url or the activity's videoPath with Glide. Its delete button removes the item
 * from the list passed in and resets activity flags and buttons. Because the list is mutated here,
 * the adapter and its caller always see the same contents.
 */
package air.be.mobly.goapp.activities

import air.be.mobly.goapp.R
import android.annotation.SuppressLint
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dbflow5.StringUtils

class PostMediaAdapter constructor(private val activity: AddEditBlogPostActivity, private val items: ArrayList<AddEditBlogPostActivity.Item>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable ids require each item's id to be unique and unchanging, since RecyclerView
        // matches views to items by it.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return this.items[position].id
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // item type 0 is an image, 1 a video
        when (getItemViewType(position)) {
            0 -> {
                // A non-null, non-empty url is loaded directly; otherwise the image falls back to
                // the activity's videoPath.
                if(StringUtils.isNotNullOrEmpty(items[position].url)){
                    Glide.with(activity).load(items[position].url).into(holder.itemView.findViewById<ImageView>(R.id.iv))
                }
                else{
                    val previewThumbnail = ThumbnailUtils.createVideoThumbnail(activity.videoPath,
                            MediaStore.Images.Thumbnails.MICRO_KIND)
                    val bitmapUri = Uri.fromFile(items[position].file)
                    Glide.with(activity).load(activity.videoPath).into(holder.itemView.findViewById<ImageView>(R.id.iv))
                }

                val btnDelete = holder.itemView.findViewById<AppCompatTextView>(R.id.iv_delete)
                btnDelete.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Position is the value captured at bind time. Rebinding the rows after it
                        // updates their captured positions: with 3 items, deleting 0 removes it,
                        // then rebinds positions 0 and 1 with the new positions.
                        items.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, items.size)
                        activity.hasChanges = true
                        // Deleting any image item while a video is flagged clears that flag and
                        // marks the video as changed.
                        if (activity.isVideoAdded) {
                            activity.isVideoAdded = false
                            activity.videoChanged = true
                        }
                        // The send icon is only greyed out when the activity reports it cannot
                        // send; otherwise it is left unchanged.
                        if (!activity.canSend) {
                            activity.baseDatabinding.ivSend.setImageResource(R.drawable.send_disable)
                        }
                        // After a removal, both media-picking buttons are enabled and shown at
                        // full opacity.
                        activity.activityDataBinding.tvPhotoVideo.isEnabled = true
                        activity.activityDataBinding.tvPhotoVideo.alpha = 1.0f
                        activity.activityDataBinding.tvCamera.isEnabled = true
                        activity.activityDataBinding.tvCamera.alpha = 1.0f
                    }
                })
            }
            // Video items get no binding and show their layout as inflated.
            1 -> {}
            else -> {
                throw Exception("unknown item type")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = when (viewType) {
            0 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false)
            }
            1 -> {
                LayoutInflater.from(parent.context).inflate(R.layout.video_item, parent, false)
            }
            else -> {
                throw Exception("unknown item type")
            }

        }
        // A bare holder with no fields, so binding looks up views with findViewById on every bind.
        val vi: RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(itemView) {
        }
        return vi
    }
}
