/*
 * Builds HTML pages from a title and a description, wrapping the description in a head block that
 * loads a font from app assets and sets grey text styling.
 */
package air.be.mobly.goapp.models

import com.google.gson.annotations.SerializedName

class StaticPage(
    @SerializedName("title") var title:String,
    @SerializedName("description") var description:String,
    descriptionPlain:String,
    @SerializedName("version") var version:String) {

    var description_plain:String = descriptionPlain

    /**
     * Appends the title as a large centred link above the raw description HTML; the description is
     * inserted unescaped.
     */
    fun formattedHTML():String {

        val strBuilder = StringBuilder()
        strBuilder.append("<head><style type=\"text/css\">")
        strBuilder.append("@font-face {font-family: futura;src: url('file:///android_asset/fonts/futura_medium.otf')}body {font-family: 'futura'; color: #A6A6A6; font-size: 12pt; line-height: 1.5;padding:10px;word-break: break-word;} h1,h2 {color: #414141; font-size: 12pt} ")
        strBuilder.append("</style></head><body>")

        title?.let {
            strBuilder.append("<a style=\"font-size: 22pt; text-align: center; display:block; color: #414141\">" + title + "</a><br/>")
        }

        description?.let {
            strBuilder.append(it)
        }

        return strBuilder.append("</body>").toString()
    }

    /**
     * Builds the same page without the title link; its body style also omits the word-break rule
     * used by formattedHTML.
     */
    fun formattedHTMLWithoutTitle():String {

        val strBuilder = StringBuilder()
        strBuilder.append("<head><style type=\"text/css\">")
        strBuilder.append("@font-face {font-family: futura;src: url('file:///android_asset/fonts/futura_medium.otf')}body {font-family: 'futura'; color: #A6A6A6; font-size: 12pt; line-height: 1.5;padding:10px} h1,h2 {color: #414141; font-size: 12pt} ")
        strBuilder.append("</style></head><body>")

        description?.let {
            strBuilder.append(it)
        }

        return strBuilder.append("</body>").toString()
    }
}
