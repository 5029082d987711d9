/*
 * Shows a bottom-sheet message dialog whose title, body and buttons come from arguments that one
 * of the two newInstance factories packs into the fragment's Bundle. onCreate reads those
 * arguments back into fields, and onCreateView inflates a fixed layout. onViewCreated then fills
 * the two text views and switches on the integer type to build one or two styled buttons in code.
 * Every button dismisses the sheet except two that only report a click. Many buttons then start an
 * activity directly or call one method of an OnClickCallback, which the caller hands over through
 * setOnClickCallback, and each such call is skipped when no callback was set.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.R
import air.be.mobly.goapp.activities.HelpActivity
import air.be.mobly.goapp.activities.HomeActivity
import air.be.mobly.goapp.activities.onboarding.LoginActivity
import air.be.mobly.goapp.activities.onboarding.RegisterActivity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Being a BottomSheetDialogFragment, the fragment's inflated view is hosted in a bottom sheet
 * dialog rather than a container of the host activity. All per-instance choices (title, body,
 * type) live in the arguments Bundle, so a fragment recreated by the system rebuilds the same text
 * and button set from them without help from the caller.
 */
class MoblyDialogView : BottomSheetDialogFragment() {
    private var title: String? = null
    private var content: String? = null
    /**
     * Holds the body only when it arrived as a CharSequence such as a Spanned, so its styling
     * spans reach the text view. It stays null whenever content was read as a plain String.
     */
    private var contentText: CharSequence? = null
    /**
     * Selects the button set in onViewCreated. Bundle.getInt returns 0 for a missing key, so
     * arguments without a "type" entry give the single OK button of branch 0. The value is null
     * only when no arguments were set at all, and then no branch matches and no buttons are added.
     */
    private var type: Int? = null
    /**
     * Receiver of the button actions for most types. Reading a lateinit property before assignment
     * throws UninitializedPropertyAccessException, which is why every use below is wrapped in an
     * isInitialized check.
     */
    private lateinit var onClickCallback: OnClickCallback

    /**
     * Starts HomeActivity, then finishes the host activity together with the activities beneath it
     * in the task that share its affinity. Fragment.startActivity needs the fragment attached to a
     * host. The ?. on activity only makes the finish step a no-op when there is no host.
     */
    fun navigateToHome() {
        startActivity(Intent(activity, HomeActivity::class.java))
        activity?.finishAffinity()
    }

    /**
     * Performs exactly the same two steps as navigateToHome. The OK button of type 8 uses this
     * method, while type 4 uses navigateToHome.
     */
    fun navigateToHomeAgain() {
        startActivity(Intent(activity, HomeActivity::class.java))
        activity?.finishAffinity()
    }

    /**
     * Copies the arguments into fields before any view exists, so onViewCreated can read them.
     * setStyle belongs here because DialogFragment applies the style when it builds its dialog,
     * and that happens after onCreate. Once the dialog exists, a later call would not change it.
     * STYLE_NO_FRAME drops the dialog's own frame, so the inflated layout and the DialogThem style
     * supply the look.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        // Both factories store the body under the same "content" key. For the String factory this
        // read returns the text. For the Spanned factory, Bundle.getString finds a value that is
        // not a String and returns null, and that null triggers the CharSequence read below.
        content = arguments?.getString("content")
        if (content == null) {
            contentText = arguments?.getCharSequence("content")
        }
        type = arguments?.getInt("type")
        setStyle(STYLE_NO_FRAME, R.style.DialogThem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with attachToRoot false because the fragment machinery attaches the returned
        // view itself. The layout must contain tv_title, tv_content and rl_buttons_container,
        // which onViewCreated looks up by id.
        val view = inflater.inflate(R.layout.dialog_layout, container, false)
        return view
    }

    /**
     * Fills the text and builds the buttons in code, so each instance gets its buttons from type
     * rather than from the layout. The casts throw ClassCastException if those ids resolve to
     * views of other classes. Every button is created from a ContextThemeWrapper around the host
     * activity, with null attributes and 0 as the default style attribute, so its look comes from
     * the wrapped style. Types 1 and 2 use Button_Blue_Light_Dialog for both buttons. From type 3
     * on, the second button uses Button_Yellow_Dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view.findViewById<View>(R.id.tv_title) as AppCompatTextView).text = title
        val textView = view.findViewById<View>(R.id.tv_content) as AppCompatTextView
        // Prefers the plain String. When it is null, the CharSequence is used instead, which keeps
        // spans from the Spanned factory. If both are null, the text view receives null and shows
        // no text.
        content?.apply { textView.text = this } ?: run {
            textView.text = contentText
        }
        // Buttons are appended to this LinearLayout in the order addView is called, so each
        // branch's first addView decides which button comes first.
        val buttonsLayout = view.findViewById<View>(R.id.rl_buttons_container) as LinearLayout

        // A value with no branch adds no buttons: a negative number, anything above 26, or a null
        // type. Branch order in the source (9 and 7 sit before 5) does not affect matching.
        when (type) {
            0 -> {
                // This is the only full-width button. MATCH_PARENT makes it fill the container,
                // while every two-button branch uses WRAP_CONTENT.
                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                }

                buttonsLayout.addView(ok)
            }
            1 -> {
                val signUp = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                // setMargins takes pixels. With 10 px on the left and right of each button, two
                // neighbouring buttons end up 20 px apart, with 10 px at each outer edge. The same
                // margins repeat in every two-button branch below.
                signUp.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (signUp.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                signUp.setText(getString(R.string.signin_signin))

                signUp.setOnClickListener {
                    dismiss()
                    // The application context only names the target component for the Intent. The
                    // launch itself goes through the fragment's startActivity and therefore
                    // through its host.
                    startActivity(Intent(MoblyApp.instance.appContext, LoginActivity::class.java))
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                }

                // Added first, so the sign-in button precedes OK in the container.
                buttonsLayout.addView(signUp)
                buttonsLayout.addView(ok)
            }
            2 -> {
                val registration = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                registration.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (registration.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                registration.setText(getString(R.string.register_register))

                registration.setOnClickListener {
                    dismiss()
                    // Same pattern as type 1, except that the first button opens RegisterActivity
                    // instead of LoginActivity.
                    startActivity(Intent(MoblyApp.instance.appContext, RegisterActivity::class.java))
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                }

                buttonsLayout.addView(registration)
                buttonsLayout.addView(ok)
            }
            // Logout confirmation. Cancel only closes the sheet. The yes button closes it and then
            // calls onLogoutPressed if a callback was set. Without a callback, both buttons only
            // close the sheet.
            3 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.profile_signout_yes))

                ok.setOnClickListener {
                    dismiss()
                    // The isInitialized check goes through the property reference of the lateinit
                    // field. Without it, tapping here would throw on a sheet that was shown
                    // without setOnClickCallback.
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onLogoutPressed()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(ok)
            }
            // OK closes the sheet and calls navigateToHome. Together with type 8, this is one of
            // the two branches that start HomeActivity themselves rather than leaving the action
            // to the callback.
            4 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                    navigateToHome()
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(ok)
            }
            // Same buttons as type 4, except that OK ends in navigateToHomeAgain.
            8 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                    navigateToHomeAgain()
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(ok)
            }
            // The contact button opens HelpActivity with the boolean extra "withWhatsapp" set to
            // true. OK only closes the sheet.
            9 -> {
                val contactUs = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                contactUs.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (contactUs.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                contactUs.setText(getString(R.string.help_title))

                contactUs.setOnClickListener {
                    dismiss()
                    val intent = Intent(MoblyApp.instance.appContext, HelpActivity::class.java)
                    intent.putExtra("withWhatsapp", true)
                    startActivity(intent)
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                }

                buttonsLayout.addView(contactUs)
                buttonsLayout.addView(ok)
            }
            // Like type 9, but the Help intent carries three extras. "insuranceQuestion" and
            // "withWhatsappInsteadOfPhone" are set to true, and "email" holds the insurance_email
            // string resource read at click time.
            7 -> {
                val contactUs = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                contactUs.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (contactUs.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                contactUs.setText(getString(R.string.help_title))

                contactUs.setOnClickListener {
                    dismiss()
                    val intent = Intent(MoblyApp.instance.appContext, HelpActivity::class.java)
                    intent.putExtra("insuranceQuestion", true)
                    intent.putExtra("withWhatsappInsteadOfPhone", true)
                    intent.putExtra("email", resources.getString(R.string.insurance_email))
                    startActivity(intent)
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                }

                buttonsLayout.addView(contactUs)
                buttonsLayout.addView(ok)
            }
            // Save confirmation. The second button, labelled with general_save, closes the sheet
            // and reports onSaveUserInfoClicked. Cancel only closes it.
            5 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_save))

                ok.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onSaveUserInfoClicked()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(ok)
            }
            // The roles are swapped compared with most branches. The first, blue button performs
            // the action through onRemoveDongleClicked. The second, yellow button (its variable is
            // named ok) carries the general_cancel label and only closes the sheet.
            6 -> {
                val remove = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                remove.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (remove.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                remove.setText(getString(R.string.general_remove))

                remove.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onRemoveDongleClicked()
                    }
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_cancel))

                ok.setOnClickListener {
                    dismiss()
                }

                buttonsLayout.addView(remove)
                buttonsLayout.addView(ok)
            }
            // Same swapped layout as type 6. The first button, labelled with general_delete,
            // reports onDeleteAccountClicked, and the yellow second button only closes the sheet.
            10 -> {
                val remove = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                remove.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (remove.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                remove.setText(getString(R.string.general_delete))

                remove.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onDeleteAccountClicked()
                    }
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_cancel))

                ok.setOnClickListener {
                    dismiss()
                }

                buttonsLayout.addView(remove)
                buttonsLayout.addView(ok)
            }
            // Here OK confirms a cancellation by reporting onCancelArrivedAssistance. The first
            // button only closes the sheet.
            11 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onCancelArrivedAssistance()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(ok)
            }
            // Both buttons close the sheet and report. Info calls onInfoAbroadAssistance and get
            // calls onGetAbroadAssistance, so this branch has no plain dismiss button.
            12 -> {
                val info = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                info.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (info.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                info.setText(resources.getString(R.string.general_info))

                info.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onInfoAbroadAssistance()
                    }
                }

                val get = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                get.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (get.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                get.setText(resources.getString(R.string.abroad_get))

                get.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onGetAbroadAssistance()
                    }
                }

                buttonsLayout.addView(info)
                buttonsLayout.addView(get)
            }
            // Exit closes the sheet and reports onExitAbroadFlow. Cancel only closes it.
            13 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val exit = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                exit.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (exit.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                exit.setText(resources.getString(R.string.abroad_exit))

                exit.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onExitAbroadFlow()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(exit)
            }
            // A yes/no question where both answers go to the callback. The No handler never calls
            // dismiss, so the sheet stays on screen after No, and only Yes closes it. With no
            // callback set, tapping No does nothing at all.
            14 -> {
                val no = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                no.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (no.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                no.setText(getString(R.string.general_no))

                no.setOnClickListener {
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onFRFurtherAssistanceNo()
                    }
                }

                val yes = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                yes.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (yes.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                yes.setText(getString(R.string.general_yes))

                yes.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onFRFurtherAssistanceYes()
                    }
                }

                buttonsLayout.addView(no)
                buttonsLayout.addView(yes)
            }
            // The retry button closes the sheet and then reports onRetryPayment. Cancel only
            // closes it.
            15 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val retryPayment = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                retryPayment.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (retryPayment.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                retryPayment.setText(resources.getString(R.string.general_retry))

                retryPayment.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onRetryPayment()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(retryPayment)
            }
            // The buy button closes the sheet and reports onBuyTicket. Cancel only closes it.
            16 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val buyTicket = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                buyTicket.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (buyTicket.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                buyTicket.setText(resources.getString(R.string.general_buy))

                buyTicket.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onBuyTicket()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(buyTicket)
            }
            // Reuses the get button of type 12, preceded by a plain cancel. Types 12 and 17
            // therefore both end in onGetAbroadAssistance.
            17 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val get = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                get.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (get.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                get.setText(resources.getString(R.string.abroad_get))

                get.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onGetAbroadAssistance()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(get)
            }
            // Unlike most cancel buttons, this one also reports, calling
            // onCancelCancelAllNotifications. OK calls onOkCancelAllNotifications, so the callback
            // learns of either choice.
            18 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onCancelCancelAllNotifications()
                    }
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(resources.getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onOkCancelAllNotifications()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(ok)
            }
            // The second button, labelled with trips_nocost_alert_set, closes the sheet and
            // reports onSetCarModelClick.
            19 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val setModel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                setModel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (setModel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                setModel.setText(resources.getString(R.string.trips_nocost_alert_set))

                setModel.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onSetCarModelClick()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(setModel)
            }
            // The second button's variable is named setModel, but it carries the
            // home_assistance_left label and reports onRequestAssistance.
            20 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val setModel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                setModel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (setModel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                setModel.setText(getString(R.string.home_assistance_left))

                setModel.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.onRequestAssistance()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(setModel)
            }
            // Delete closes the sheet and reports deleteCategory. Cancel only closes it.
            21 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val delete = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                delete.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (delete.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                delete.setText(getString(R.string.general_delete))

                delete.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.deleteCategory()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(delete)
            }
            // Extend closes the sheet and reports extendAbroad. Cancel only closes it.
            22 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val extend = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                extend.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (extend.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                extend.setText("Extend")

                extend.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.extendAbroad()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(extend)
            }
            // Help calls needHelp without dismissing, so the sheet stays open after Help. OK
            // closes it and calls installDongle.
            23 -> {
                val help = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                help.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (help.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                help.setText(getString(R.string.general_help))

                help.setOnClickListener {
                    if (::onClickCallback.isInitialized) onClickCallback.needHelp()
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.installDongle()
                    }
                }

                buttonsLayout.addView(help)
                buttonsLayout.addView(ok)
            }
            // Delete closes the sheet and reports deleteContact. Cancel only closes it.
            24 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val delete = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                delete.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (delete.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                delete.setText(getString(R.string.general_delete))

                delete.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        onClickCallback.deleteContact()
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(delete)
            }
            // Both buttons drive one callback method with opposite arguments. Cancel passes false
            // and OK passes true to turnCrashDetection, so closing with cancel is itself a choice
            // reported to the callback.
            25 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) onClickCallback.turnCrashDetection(false)
                }

                val ok = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                ok.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (ok.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                ok.setText(getString(R.string.general_ok))

                ok.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        dismiss()
                        onClickCallback.turnCrashDetection(true)
                    }
                }

                buttonsLayout.addView(cancel)
                buttonsLayout.addView(ok)
            }
            // Change closes the sheet and reports changeCar. Cancel only closes it.
            26 -> {
                val cancel = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
                cancel.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (cancel.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                cancel.setText(getString(R.string.general_cancel))

                cancel.setOnClickListener {
                    dismiss()
                }

                val change = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
                change.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                (change.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
                change.setText(getString(R.string.general_change))

                change.setOnClickListener {
                    dismiss()
                    if (::onClickCallback.isInitialized) {
                        dismiss()
                        onClickCallback.changeCar()
                    }
                }
                buttonsLayout.addView(cancel)
                buttonsLayout.addView(change)
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Call this before the user can tap a reporting button. The reference lives only in this field
     * and not in the arguments. A fragment recreated by the system therefore starts without it,
     * and its buttons then only dismiss or navigate until this is called again.
     */
    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        onClickCallback = continueCancelClick
    }

    companion object {
        /**
         * Builds a sheet with a plain-text body. The values go into the arguments Bundle rather
         * than into fields, so the system can recreate the fragment with the same title, body and
         * type. For example, newInstance(t, c, 3) yields the logout pair of cancel and yes.
         */
        fun newInstance(title: String, content: String, type: Int): MoblyDialogView {
            val moblyDialogView = MoblyDialogView()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            bundle.putInt("type", type)
            moblyDialogView.arguments = bundle
            return moblyDialogView
        }

        /**
         * Spanned variant of the factory. putCharSequence keeps the spans. onCreate falls back to
         * getCharSequence because getString yields null for this value. A null body is accepted
         * and results in an empty text view.
         */
        fun newInstance(title: String, content: Spanned?, type: Int): MoblyDialogView {
            val moblyDialogView = MoblyDialogView()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putCharSequence("content", content)
            bundle.putInt("type", type)
            moblyDialogView.arguments = bundle
            return moblyDialogView
        }
    }

    /**
     * Adds the fragment without a container view, which is how a dialog fragment is shown. The
     * commit uses commitAllowingStateLoss so that showing after the host has saved its state does
     * not throw, though such a commit may be lost if the host is then recreated. A null
     * fragmentManager makes every step a no-op, and an IllegalStateException is caught and only
     * logged.
     */
    override fun show(fragmentManager: FragmentManager?, tag: String?) {
        try {
            val fragmentTransation = fragmentManager?.beginTransaction()
            fragmentTransation?.add(this, tag)
            fragmentTransation?.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Log.d("", "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each method has a default body that only writes a debug log. An implementer can therefore
     * override just the actions its dialog types use, and any other call only logs.
     */
    interface OnClickCallback {
        fun onLogoutPressed() {
            Log.d("", "")
        }

        fun onCancelArrivedAssistance() {
            Log.d("", "")
        }

        fun onInfoAbroadAssistance() {
            Log.d("", "")
        }

        /**
         * Reached from both type 12 and type 17.
         */
        fun onGetAbroadAssistance() {
            Log.d("", "")
        }

        fun onExitAbroadFlow() {
            Log.d("", "")
        }

        fun onSaveUserInfoClicked() {
            Log.d("", "")
        }

        fun onRemoveDongleClicked() {
            Log.d("", "")
        }

        fun onDeleteAccountClicked() {
            Log.d("", "")
        }

        /**
         * Called by the No button of type 14, which leaves the sheet open. Its Yes counterpart
         * below is reported only after the sheet has been dismissed.
         */
        fun onFRFurtherAssistanceNo() {
            Log.d("", "")
        }

        fun onFRFurtherAssistanceYes() {
            Log.d("", "")
        }

        fun onSetCarModelClick() {
            Log.d("", "")
        }

        fun onRequestAssistance() {
            Log.d("", "")
        }

        fun deleteCategory() {
            Log.d("", "")
        }

        fun deleteContact() {
            Log.d("", "")
        }

        /**
         * Receives false from the cancel button and true from the OK button of type 25.
         */
        fun turnCrashDetection(turnOn: Boolean) {
            Log.d("", "")
        }

        fun changeCar() {
            Log.d("", "")
        }

        fun onRetryPayment() {
            Log.d("", "")
        }

        fun onBuyTicket() {
            Log.d("", "")
        }

        /**
         * Called from the cancel button of type 18, paired with onOkCancelAllNotifications from
         * the OK button of the same sheet.
         */
        fun onCancelCancelAllNotifications() {
            Log.d("", "")
        }

        fun onOkCancelAllNotifications() {
            Log.d("", "")
        }

        fun extendAbroad() {
            Log.d("", "")
        }

        fun installDongle() {
            Log.d("", "")
        }

        fun needHelp() {
            Log.d("", "")
        }
    }
}
