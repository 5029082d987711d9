/*
 * Static helpers that send user identity, profile properties and events to the Mixpanel instance
 * owned by MoblyApp. assignUser copies profile fields into Mixpanel people properties when the
 * user has an id, and otherwise re-identifies with Mixpanel's own distinct id. log and logError
 * track events. Every call reads the Mixpanel instance that MoblyApp.onCreate sets, so none of
 * them may run before that.
 */
package air.be.mobly.goapp

import air.be.mobly.goapp.models.user.User
import com.dbflow5.StringUtils
import org.json.JSONObject

class MoblyAnalytics
{
    companion object
    {
        fun assignUser(user: User)
        {
            if (user.id.isNotEmpty())
            {
                MoblyApp.instance.getMixPanelInstance().identify(user.id)
                MoblyApp.instance.getMixPanelInstance().people.identify(user.id)
                MoblyApp.instance.getMixPanelInstance().people.set("email", user.email)
                if (StringUtils.isNotNullOrEmpty(user.userCreated))
                {
                    MoblyApp.instance.getMixPanelInstance().people.set("created", user.userCreated)
                }
                MoblyApp.instance.getMixPanelInstance().people.set("name", user.getFullName())
                // locale is force-unwrapped, so a null locale throws here after email, created and
                // name have already been set.
                MoblyApp.instance.getMixPanelInstance().people.set("locale", user.locale!!.toLowerCase())
                // Premium is sent as the strings "true" or "false", not as a boolean.
                if (user.isPremium)
                {
                    MoblyApp.instance.getMixPanelInstance().people.set("premium", "true")
                }
                else
                {
                    MoblyApp.instance.getMixPanelInstance().people.set("premium", "false")
                }
                if (user.polisNumber.isNotEmpty())
                {
                    MoblyApp.instance.getMixPanelInstance().people.set("insurance", "has insurance")
                }
                else
                {
                    MoblyApp.instance.getMixPanelInstance().people.set("insurance", "has no insurance")
                }

                // Abroad assistance is read from stored preferences, not from the User object.
                if (MoblyPrefHelper(MoblyApp.instance.appContext).hasAbroadInsurance){
                    MoblyApp.instance.getMixPanelInstance().people.set("insurance abroad", "has assistance abroad")
                }else{
                    MoblyApp.instance.getMixPanelInstance().people.set("insurance abroad", "has no assistance abroad")
                }
            }
            else
            {
                MoblyApp.instance.getMixPanelInstance().identify(MoblyApp.instance.getMixPanelInstance().distinctId)
            }
        }

        fun log(eventName: String, props: JSONObject?)
        {
            MoblyApp.instance.getMixPanelInstance().track(eventName, props)
        }

        fun logError(error: String, props: JSONObject)
        {
            // Errors are tracked as ordinary events with a suffix; for example, "login" becomes
            // "login [ERROR]".
            MoblyApp.instance.getMixPanelInstance().track(error + " [ERROR]", props)
        }
    }
}
