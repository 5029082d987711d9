/*
 * Shows notifications in a RecyclerView, one inflated row per model, filling in the title, date
 * and message, and choosing an icon label and circle background from the notification's type and
 * read state. The list is held in notifications and replaced as a whole by addData, which then
 * asks the RecyclerView to rebind every row. onBindViewHolder casts each holder to
 * NotificationViewHolder, so it relies on onCreateViewHolder being the only place holders are
 * made. The type is matched by lowercasing its string form and testing its prefix.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.notifications.NotificationModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import java.util.Locale

class NotificationsAdapter(items: List<NotificationModel>) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Exposed as a plain Java field, and set from the constructor's items in init.
     */
    @JvmField
    var notifications: List<NotificationModel> = emptyList()

    init {
        notifications = items
    }

    /**
     * Replaces the list rather than appending to it: a list of 3 followed by addData of 2 leaves a
     * count of 2.
     */
    fun addData(itemsToAdd: List<NotificationModel>) {
        notifications = itemsToAdd
        // No per-item changes are known here, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Sets the range of positions passed to onBindViewHolder, 0 to size - 1.
     */
    override fun getItemCount(): Int {
        return notifications.size;
    }

    /**
     * viewType is ignored, so every row uses the same layout. attachToRoot is false because the
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.notification_list_item,
                parent, false
            )
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val model = notifications[position];
        // Works only because onCreateViewHolder always returns a NotificationViewHolder.
        val holder = viewHolder as NotificationViewHolder
        holder.getTitleView().text = model.notificationTitle
        holder.getDateView().text = model.dateReceived
        holder.getDetailsView().text = model.message

        // For read rows, every type gets the grey circle and the no_pass text colour. Only the
        // label differs.
        if (model.isRead) {
            // Example: a type whose string is "Trips_Summary" becomes "trips_summary", which
            // starts with "trips", so the label is "trip". A type matching none of the four
            // prefixes falls through to the final else.
            if (model.type.toString().lowercase(Locale.getDefault()).startsWith("trips")) {
                holder.getIconView().text = "trip";
                holder.getIconView().setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.no_pass));
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.grey_circle))
            } else if (model.type.toString().lowercase(Locale.getDefault()).startsWith("diagnostics")) {
                holder.getIconView().text = "health";
                holder.getIconView().setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.no_pass));
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.grey_circle))
            } else if (model.type.toString().lowercase(Locale.getDefault()).startsWith("profile")) {
                holder.getIconView().text = "user";
                holder.getIconView().setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.no_pass));
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.grey_circle))
            } else if (model.type.toString().lowercase(Locale.getDefault()).startsWith("assistance")) {
                holder.getIconView().text = "tow-truck";
                holder.getIconView().setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.no_pass));
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.grey_circle))
            } else {
                // Fallback label for types not matched above.
                holder.getIconView().text = "notification";
                holder.getIconView().setTextColor(MoblyApp.instance.appContext.resources.getColor(R.color.no_pass));
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.grey_circle))
            }
        } else {
            // For unread rows, the circle colour tells the type apart: trips are green,
            // diagnostics yellow, profile blue, assistance purple and anything else dark purple.
            if (model.type.toString().lowercase(Locale.getDefault()).startsWith("trips")) {
                holder.getIconView().text = "trip";
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.green_circle))
            } else if (model.type.toString().lowercase(Locale.getDefault()).startsWith("diagnostics")) {
                holder.getIconView().text = "health";
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.yellow_circle))
            } else if (model.type.toString().lowercase(Locale.getDefault()).startsWith("profile")) {
                holder.getIconView().text = "user";
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.blue_circle))
            } else if (model.type.toString().lowercase(Locale.getDefault()).startsWith("assistance")) {
                holder.getIconView().text = "tow-truck";
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.purple_circle))
            } else {
                holder.getIconView().text = "notification";
                holder.getIconView().setBackgroundDrawable(
                    MoblyApp.instance.appContext.resources.getDrawable(R.drawable.dark_purple_circle))
            }
        }
    }

    /**
     * Looks up the four row views once, when the holder is created, so binding does not search the
     * view tree again for each row.
     */
    class NotificationViewHolder(itemView: View) : ViewHolder(itemView) {
        @JvmField
        var iconView: AppCompatTextView = itemView.findViewById(R.id.iv_notification_icon)

        @JvmField
        var titleView: AppCompatTextView = itemView.findViewById(R.id.tv_notif_title)
        @JvmField
        var dateView: AppCompatTextView = itemView.findViewById(R.id.tv_notif_date)
        @JvmField
        var detailsView: AppCompatTextView = itemView.findViewById(R.id.tv_notif_details)

        fun getIconView(): AppCompatTextView {
            return iconView;
        }

        fun getDateView(): AppCompatTextView {
            return dateView;
        }

        fun getDetailsView(): AppCompatTextView {
            return detailsView;
        }

        fun getTitleView(): AppCompatTextView {
            return titleView;
        }

    }
}
