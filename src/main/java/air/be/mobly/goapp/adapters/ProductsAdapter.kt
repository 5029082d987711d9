/*
 * Binds a list of Product rows into a RecyclerView in one of two layouts, chosen once for the
 * whole adapter by fromAssistanceFlow. Both layouts share title, image and price views, so every
 * holder is handled as a ProductHolder, and the assistance holder adds a checkbox and a container.
 * Images load through Glide with two tokens sent as request headers; the tokens are read once from
 * the local database when the adapter is built. In the assistance flow, selectedPosition tracks a
 * single chosen row: a tap updates it, reports to the listener and redraws every row.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.CognitoToken
import air.be.mobly.goapp.models.Product
import air.be.mobly.goapp.viewUtils.RecyclerItemClickListener

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.dbflow5.config.FlowManager
import com.dbflow5.query.SQLite

class ProductsAdapter(items: List<Product>, fromAssistanceFlow: Boolean, showPrices: Boolean, itemClickListener: RecyclerItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Product> = items
    var fromAssistanceFlow: Boolean = fromAssistanceFlow
    var showPrices: Boolean = showPrices

    var itemClickListener: RecyclerItemClickListener = itemClickListener
    private var idToken = ""
    private var accessToken = ""
    /**
     * A value of -1 means no row is selected. Only the assistance flow reads or writes this field,
     * so at most one row matches it at a time.
     */
    var selectedPosition = -1

    init {
        // The tokens are queried once, and only the first stored row is used. If the table has no
        // rows, both fields keep their initial values.
        val tokenResult = SQLite.select().from(CognitoToken::class)
                .queryList(
                        FlowManager.getDatabaseForTable(CognitoToken::class.java))
        if (!tokenResult.isEmpty()) {
            accessToken = tokenResult[0].accessToken
            idToken = tokenResult[0].idToken
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout is fixed by the adapter-wide flag, so viewType is not consulted and every row
        // in one adapter uses the same holder type.
        return if (fromAssistanceFlow) {
            ProductAssistanceHolder(inflater.inflate(R.layout.list_item_product_assistance_flow, parent, false))
        } else {
            ProductHolder(inflater.inflate(R.layout.list_item_product, parent, false))
        }
    }

    fun getItem(position: Int): Product {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = getItem(position)

        // This cast holds for both layouts because ProductAssistanceHolder extends ProductHolder.
        val itemHolder = holder as ProductHolder
        itemHolder.tvProductTitle.text = product.title

        if (showPrices) {
            // With a promo, toInt truncates both prices; for example, a pricePromo of 19.9 and a
            // price of 29.5 show as €19 and a struck-through €29. Without a promo, the price's
            // plain string is shown and the old-price field is emptied.
            if (product.pricePromo != null) {
                itemHolder.tvNewPrice.text = "\u20AC" + product.pricePromo?.toInt()
                itemHolder.tvOldPrice.text = "\u20AC" + product.price?.toInt()
                // The strike flag is OR-ed in, so any other paint flags already on the view are
                // kept.
                itemHolder.tvOldPrice.paintFlags = itemHolder.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                itemHolder.tvNewPrice.text = product.price.toString()
                itemHolder.tvOldPrice.text = ""
            }
        } else {
            itemHolder.tvNewPrice.visibility = View.GONE
            itemHolder.tvOldPrice.visibility = View.GONE
        }

        // The two stored tokens travel as headers on every image fetch, so each row's request
        // carries them.
        val glideUrl = GlideUrl(product.image, LazyHeaders.Builder()
                .addHeader("Cognito-Access-Token", accessToken)
                .addHeader("Cognito-Id-Token", idToken)
                .build())

        // Loading with the application context ties the requests to the app rather than to the
        // hosting screen's lifecycle.
        Glide.with(MoblyApp.instance.appContext).load(glideUrl).into(itemHolder.ivProduct)
        itemHolder.ivProduct.setColorFilter(MoblyApp.instance.getResources().getColor(R.color.no_pass))

        if (fromAssistanceFlow) {
            val productHolder = holder as ProductAssistanceHolder
            // Both branches set the checkbox and the background, so a recycled view never keeps
            // the previous row's highlight.
            if (selectedPosition == position) {
                productHolder.chkProduct.isChecked = true
                productHolder.containerView.setBackground(ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background_yellow_border))
            } else {
                productHolder.chkProduct.isChecked = false
                productHolder.containerView.setBackground(ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_border_grey_back))
            }

            // The listener is set again on every bind. The selection takes the holder's current
            // adapterPosition, while the listener receives the position captured at bind time.
            // notifyDataSetChanged then rebinds all rows, so the old highlight clears and the new
            // one appears.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedPosition = holder.adapterPosition
                    itemClickListener.onItemClick(position)
                    notifyDataSetChanged()
                }

            })
        }


    }

    /**
     * The class is open so ProductAssistanceHolder can reuse these lookups, which means these ids
     * must exist in both row layouts.
     */
    open class ProductHolder internal constructor(v: View) : RecyclerView.ViewHolder(v) {
        var ivProduct: ImageView = v.findViewById(R.id.iv_product)
        var tvProductTitle: AppCompatTextView = v.findViewById(R.id.tv_product_title)
        var tvNewPrice: AppCompatTextView = v.findViewById(R.id.tv_new_price)
        var tvOldPrice: AppCompatTextView = v.findViewById(R.id.tv_old_price)
    }

    class ProductAssistanceHolder internal constructor(v: View) : ProductHolder(v) {
        var chkProduct: CheckBox = v.findViewById<View>(R.id.chk_product) as CheckBox
        var containerView: RelativeLayout = v.findViewById(R.id.container_product)
    }
}
