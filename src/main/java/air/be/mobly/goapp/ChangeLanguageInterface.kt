/*
 * A one-method contract for types that set the application's language.
 */
package air.be.mobly.goapp

interface ChangeLanguageInterface
{
    fun setApplicationLanguage()
}
