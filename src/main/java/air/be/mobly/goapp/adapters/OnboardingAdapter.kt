/*
 * Feeds onboarding cards to a card slider. Every card uses the item_card_onboarding layout, and
 * binding puts the item's image, title and info text into that card's views.
 */
package air.be.mobly.goapp.adapters

import air.be.mobly.goapp.R
import air.be.mobly.goapp.adapters.models.OnboardingItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.github.islamkhsh.CardSliderAdapter

class OnboardingAdapter(items: ArrayList<OnboardingItem>) : CardSliderAdapter<OnboardingItem>(items) {

    override fun bindView(position: Int, itemContentView: View, item: OnboardingItem?) {
        // A null item leaves the card's views as they were.
        item?.apply {
            itemContentView.findViewById<ImageView>(R.id.iv_image).setImageResource(item.imgResource)
            itemContentView.findViewById<AppCompatTextView>(R.id.tv_title).text = item.onboardingTitle
            itemContentView.findViewById<AppCompatTextView>(R.id.tv_info).text = item.onboardingInfo
        }
    }

    /**
     * Returns the same layout for every position.
     */
    override fun getItemContentLayout(position: Int): Int = R.layout.item_card_onboarding
}
