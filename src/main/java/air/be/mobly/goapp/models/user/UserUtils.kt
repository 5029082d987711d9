/*
 * Converts between a User and lists of name/value attributes. createUserFromAttributesList reads a
 * UserAttributes list into a new User. The two update builders turn a User into a JSON array of
 * {"Name","Value"} objects. The companion's name strings serve both as the when-branch keys when
 * reading and as the "Name" values when writing, so changing one string changes both directions.
 * Reading copies each address attribute into both the home and delivery fields, but writing sends
 * only the home fields.
 */
package air.be.mobly.goapp.models.user

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UserUtils {

    companion object {

        /**
         * These are var, not const, so the when branches compare against whatever value each holds
         * at call time; reassigning one changes which attribute is matched and which name is sent.
         */
        var givenName = "given_name"
        var familyName = "family_name"
        var email = "email"
        var locale = "locale"
        var sub = "sub"
        var phoneNumber = "phone_number"
        var birthdate = "birthdate"
        var emailVerified = "email_verified"
        var phoneNumberVerified = "phone_number_verified"
        var address = "address"
        var postalCode = "custom:Postal_code"
        var city = "custom:City"
        var streetNumber = "custom:Street_number"
        var polisNumber = "custom:PolisNumber"
        var dongleIMEI = "custom:IMEI"
        var moblyGo = "custom:MoblyGo"

        /**
         * Key read inside the JSON text stored under the custom IMEI attribute, not an attribute
         * name itself.
         */
        var dongleProdIMEI = "IMEI"
        var polisProdNumber = "polis_number"

        fun createUserFromAttributesList(userAttributes: UserAttributes): User {
            val user = User()
            // A null list throws here through !!; an empty list yields a User with only its
            // default values. Unknown names match no branch and are skipped, and for a name that
            // repeats, the last value wins.
            for (userAttr in userAttributes.userAttributes!!) {

                when (userAttr.name) {

                    sub -> {
                        user.id = userAttr.value
                    }

                    phoneNumber -> {
                        user.phoneNumber = userAttr.value
                    }

                    email -> {
                        user.email = userAttr.value
                    }

                    locale -> {
                        user.locale = userAttr.value
                    }

                    givenName -> {
                        user.givenName = userAttr.value
                    }

                    familyName -> {
                        user.familyName = userAttr.value
                    }

                    birthdate -> {
                        user.birthdate = userAttr.value
                    }

                    // The delivery address starts as a copy of the home address, and the next
                    // three branches do the same.
                    address -> {
                        user.street = userAttr.value
                        user.deliveryStreet = userAttr.value
                    }

                    postalCode -> {
                        user.postalCode = userAttr.value
                        user.deliveryPostalCode = userAttr.value
                    }

                    city -> {
                        user.city = userAttr.value
                        user.deliveryCity = userAttr.value
                    }

                    streetNumber -> {
                        user.streetNumber = userAttr.value
                        user.deliveryStreetNumber = userAttr.value
                    }

                    moblyGo -> {
                        // The value is lowercased before the match, so "Premium" gives true, while
                        // "premium_trial" or any other value gives false.
                        user.isPremium = userAttr.value.toLowerCase() == "premium"
                    }

                    dongleIMEI -> {
                        try {
                            // The attribute value is itself JSON text, for example {"IMEI":"123"}
                            // gives "123". Malformed text or a missing key throws JSONException,
                            // which is swallowed, leaving dongleIMEI at its default.
                            val dongleJson = JSONObject(userAttr.value)
                            user.dongleIMEI = dongleJson.getString(dongleProdIMEI)
                        } catch (e: JSONException) {
                        }
                    }
                }
            }

            return user
        }

        /**
         * Builds nine entries in fixed order: street, street number, postal code, phone,
         * birthdate, city, family name, given name and locale. Email, id, delivery fields, premium
         * flag and IMEI are never sent.
         */
        fun createUpdateJsonFromUser(user: User): JSONArray {
            val inputBody = JSONArray()

            //Street
            val streetAttr = JSONObject()
            streetAttr.put("Name", address)
            streetAttr.put("Value", user.street)
            inputBody.put(streetAttr)

            //Street number
            val streetNumberAttr = JSONObject()
            streetNumberAttr.put("Name", streetNumber)
            streetNumberAttr.put("Value", user.streetNumber)
            inputBody.put(streetNumberAttr)

            //Postal code
            val postalCodeAttr = JSONObject()
            postalCodeAttr.put("Name", postalCode)
            postalCodeAttr.put("Value", user.postalCode)
            inputBody.put(postalCodeAttr)

            //Phone number
            val phoneNumberAttr = JSONObject()
            phoneNumberAttr.put("Name", phoneNumber)
            //Make sure we don't prefix a user.phoneNumber with another "+" sign
            if (user.phoneNumber.startsWith("+")) {
                phoneNumberAttr.put("Value", user.phoneNumber)
            } else {
                phoneNumberAttr.put("Value", "+" + user.phoneNumber)
            }
            inputBody.put(phoneNumberAttr)

            //Birthday
            val birthdayAttr = JSONObject()
            birthdayAttr.put("Name", birthdate)
            birthdayAttr.put("Value", user.birthdate)
            inputBody.put(birthdayAttr)

            //City
            val cityAttr = JSONObject()
            cityAttr.put("Name", city)
            cityAttr.put("Value", user.city)
            inputBody.put(cityAttr)

            //Familyname
            val familyNameAttr = JSONObject()
            familyNameAttr.put("Name", familyName)
            familyNameAttr.put("Value", user.familyName)
            inputBody.put(familyNameAttr)

            //Given name
            val givenNameAttr = JSONObject()
            givenNameAttr.put("Name", givenName)
            givenNameAttr.put("Value", user.givenName)
            inputBody.put(givenNameAttr)

            //Locale
            val localeAttr = JSONObject()
            localeAttr.put("Name", locale)
            localeAttr.put("Value", user.locale)
            inputBody.put(localeAttr)

            return inputBody
        }

        /**
         * Same entry shape as the full update, but the array holds only the locale, so no other
         * attribute is sent.
         */
        fun createUpdateJsonFromUserOnlyWithLocale(user: User): JSONArray {
            val inputBody = JSONArray()

            val localeAttr = JSONObject()
            localeAttr.put("Name", locale)
            localeAttr.put("Value", user.locale)
            inputBody.put(localeAttr)

            return inputBody
        }
    }
}
