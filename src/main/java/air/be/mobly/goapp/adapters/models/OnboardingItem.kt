/*
 * Data for one onboarding page: an image resource ID, a title and info text.
 */
package air.be.mobly.goapp.adapters.models

class OnboardingItem(var imgResource:Int, var onboardingTitle:String, var onboardingInfo:String)
