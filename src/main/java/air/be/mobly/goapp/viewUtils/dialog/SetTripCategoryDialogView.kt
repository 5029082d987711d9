/*
 * Shows a bottom sheet where the user picks a trip category from three fixed containers and up to
 * two custom category rows, then hands the chosen code to a callback when Apply is tapped. Both
 * custom rows are inflated from one layout and attached to a container only when they have a
 * title. Titles can be stored before the view exists through setNewCategoryInBackground, which
 * onViewCreated reads back, or added to a showing sheet through setNewCategory, which also resizes
 * the sheet. setOnClickCallback must run before any button or row is tapped, because every click
 * handler reaches the lateinit callback.
 */
package air.be.mobly.goapp.viewUtils.dialog

import air.be.mobly.goapp.MoblyApp
import air.be.mobly.goapp.MoblyUtils
import air.be.mobly.goapp.R
import air.be.mobly.goapp.models.CustomCategoryModel

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dbflow5.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Category codes used throughout: 0 for the container_business view, 1 for container_personal, 2
 * for container_no_category, 3 and 4 for custom rows 1 and 2.
 */
class SetTripCategoryDialogView : BottomSheetDialogFragment() {

    /**
     * Set only through setOnClickCallback; a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickCallback: OnClickCallback
    /**
     * Stays -1 until a container or row is tapped, and Apply passes it on unchanged, so
     * onApplyCategory can receive -1.
     */
    var category = -1
    /**
     * Set only by setNewCategoryInBackground; when true, onViewCreated rebuilds the custom rows
     * from customTitle1 and customTitle2.
     */
    private var inBackground: Boolean = false
    private var customCategoryNumber: Int = 0
    /**
     * An empty title means the slot is unused; onViewCreated checks these with isNotNullOrEmpty
     * before attaching a row.
     */
    private var customTitle1 = ""
    private var customTitle2 = ""
    /**
     * Holds only the custom rows; the add entry's visibility is kept in step with how many of them
     * are attached.
     */
    lateinit var rlCategoriesContainer: LinearLayout
    /**
     * Inflated anew in each onViewCreated, so deleteCategory or setNewCategory called before that
     * throws on these lateinit fields.
     */
    private lateinit var customCategoryView1: View
    private lateinit var customCategoryView2: View
    private lateinit var tvCustom1Title: AppCompatTextView
    private lateinit var tvCustom2Title: AppCompatTextView
    lateinit var ivIconCustom2: AppCompatTextView
    lateinit var ivIconCustom1: AppCompatTextView
    /**
     * The add entry; it is hidden once both custom slots are filled and shown again when one is
     * deleted.
     */
    lateinit var rlContainerAdd: RelativeLayout

    /**
     * Accepts slot 1 or 2 and clears that slot's stored title before detaching its row; any other
     * number leaves everything unchanged.
     */
    fun deleteCategory(customCategoryNumber: Int) {
        when (customCategoryNumber) {
            1 -> {
                customTitle1 = ""
                rlCategoriesContainer.removeView(customCategoryView1)
                rlContainerAdd.visibility = View.VISIBLE
            }
            2 -> {
                customTitle2 = ""
                tvCustom2Title.text = ""
                rlCategoriesContainer.removeView(customCategoryView2)
                rlContainerAdd.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style with the app's dialog theme, applied before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.DialogThem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.set_trip_categ_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_set_trip_categ_title)
        tvTitle.text = resources.getString(R.string.trips_set_category_title)

        rlCategoriesContainer = view.findViewById(R.id.container_custom_categories)

        val buttonsContainer = view.findViewById<LinearLayout>(R.id.rl_buttons_container)

        // Buttons are built in code, and the ContextThemeWrapper is what carries the button style
        // onto them; the margins of 10 are raw pixels, not dp.
        val picking_deselect_all_grey_btn = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Blue_Light_Dialog), null, 0)
        picking_deselect_all_grey_btn.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (picking_deselect_all_grey_btn.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
        picking_deselect_all_grey_btn.text = getString(R.string.general_cancel)
        // Cancel only dismisses; the callback is not told.
        picking_deselect_all_grey_btn.setOnClickListener {
            dismiss()
        }

        val picking_submit_btn = AppCompatButton(ContextThemeWrapper(activity, R.style.Button_Yellow_Dialog), null, 0)
        picking_submit_btn.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (picking_submit_btn.layoutParams as LinearLayout.LayoutParams).setMargins(10, 0, 10, 0)
        picking_submit_btn.text = getString(R.string.general_apply)
        // The sheet is dismissed before the callback runs, so the callback should not expect the
        // sheet's views to still be showing.
        picking_submit_btn.setOnClickListener {
            dismiss()
            onClickCallback.onApplyCategory(category)
        }

        buttonsContainer.addView(picking_deselect_all_grey_btn)
        buttonsContainer.addView(picking_submit_btn)

        val businessContainer = view.findViewById<RelativeLayout>(R.id.container_business)
        val personalContainer = view.findViewById<RelativeLayout>(R.id.container_personal)
        val noCategoryContainer = view.findViewById<RelativeLayout>(R.id.container_no_category)
        rlContainerAdd = view.findViewById<RelativeLayout>(R.id.container_add_category)

        // One LayoutParams object is shared by both custom rows: full width, 60dp high, 5dp
        // margins on every side, so changing it changes both rows.
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 60)
        )
        params.setMargins(
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 5),
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 5),
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 5),
                MoblyUtils.convertDpToPixel(MoblyApp.instance.appContext, 5)
        )

        // Inflated with a null root, which is why layoutParams is assigned explicitly afterwards.
        customCategoryView1 = layoutInflater.inflate(R.layout.custom_category_view, null, false)
        customCategoryView1.elevation = 8f
        tvCustom1Title = customCategoryView1.findViewById(R.id.tv_custom_category_title)
        ivIconCustom1 = customCategoryView1.findViewById(R.id.iv_icon_custom_category)
        val editCategory1 = customCategoryView1.findViewById<AppCompatTextView>(R.id.tv_edit_custom_category)
        customCategoryView1.layoutParams = params

        customCategoryView2 = layoutInflater.inflate(R.layout.custom_category_view, null, false)
        customCategoryView2.elevation = 8f
        tvCustom2Title = customCategoryView2.findViewById(R.id.tv_custom_category_title)
        ivIconCustom2 = customCategoryView2.findViewById(R.id.iv_icon_custom_category)
        val editCategory2 = customCategoryView2.findViewById<AppCompatTextView>(R.id.tv_edit_custom_category)
        customCategoryView2.layoutParams = params

        // Rebuilds rows from stored titles: with title1 "A" and title2 "B" both rows attach and
        // the add entry hides; with only "A" row 1 attaches and the add entry stays; with only "B"
        // row 2 attaches and the add entry stays.
        if(inBackground){
            if(StringUtils.isNotNullOrEmpty(customTitle1)){
                rlCategoriesContainer.addView(customCategoryView1)
                tvCustom1Title.text = customTitle1
                ivIconCustom1.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom1_trip_back))
                if(StringUtils.isNotNullOrEmpty(customTitle2)){
                    rlCategoriesContainer.addView(customCategoryView2)
                    tvCustom2Title.text = customTitle2
                    rlContainerAdd.visibility = View.GONE
                    ivIconCustom2.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom2_trip_back))
                }
            }else if(StringUtils.isNotNullOrEmpty(customTitle2)){
                rlCategoriesContainer.addView(customCategoryView2)
                tvCustom2Title.text = customTitle2
                ivIconCustom2.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom2_trip_back))
            }
        }

        // Adding passes edit=false and slot 0; the title argument is whatever row 1 currently
        // shows, which may be empty.
        rlContainerAdd.setOnClickListener {
            onClickCallback.onAddEditCategory(false, 0, tvCustom1Title.text.toString())
        }
        // Editing passes the slot number and that row's current title so the receiver can prefill
        // it.
        editCategory1.setOnClickListener {
            onClickCallback.onAddEditCategory(true, 1, tvCustom1Title.text.toString())
        }

        editCategory2.setOnClickListener {
            onClickCallback.onAddEditCategory(true, 2, tvCustom2Title.text.toString())
        }

        // Each selection handler sets its code and repaints all five backgrounds so only the
        // tapped one has the yellow border; fixed containers use grey backgrounds and custom rows
        // white ones.
        businessContainer.setOnClickListener {
            category = 0
            businessContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background_yellow_border)
            personalContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            noCategoryContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            customCategoryView1.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
            customCategoryView2.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)

        }

        // Personal selection, code 1; same repaint pattern as the business handler.
        personalContainer.setOnClickListener {
            category = 1
            businessContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            personalContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background_yellow_border)
            noCategoryContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            customCategoryView1.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
            customCategoryView2.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
        }

        // No-category selection, code 2.
        noCategoryContainer.setOnClickListener {
            category = 2
            businessContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            personalContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            noCategoryContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background_yellow_border)
            customCategoryView1.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
            customCategoryView2.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
        }

        // Custom row 1, code 3; tapping the row body selects it, while its edit text opens editing
        // instead.
        customCategoryView1.setOnClickListener {
            category = 3
            businessContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            personalContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            noCategoryContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            customCategoryView1.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background_yellow_border)
            customCategoryView2.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
        }

        // Custom row 2, code 4.
        customCategoryView2.setOnClickListener {
            category = 4
            businessContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            personalContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            noCategoryContainer.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_grey_background)
            customCategoryView1.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background)
            customCategoryView2.background = ContextCompat.getDrawable(MoblyApp.instance.appContext, R.drawable.rounded_white_background_yellow_border)
        }


        // Runs once the dialog shows: peekHeight is set to the sheet's full measured height so it
        // opens fully instead of partly peeking; the !! throws if the sheet frame cannot be found.
        dialog.setOnShowListener {
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val parent = bottomSheetInternal!!.parent as CoordinatorLayout
            val mBehavior = BottomSheetBehavior.from(bottomSheetInternal)
            mBehavior.peekHeight = bottomSheetInternal.height
            parent.parent.requestLayout()
        }
    }

    /**
     * The color maps to a slot, "CUSTOM1" to 1 and "CUSTOM2" to 2; any other color leaves the
     * number at 0, so no view changes, although the add path still posts the resize.
     */
    fun setNewCategory(customCategoryModel: CustomCategoryModel, isEdit: Boolean) {
        var number = 0
        when(customCategoryModel.color){
            "CUSTOM1" ->{
                number = 1
            }
            "CUSTOM2" ->{
                number = 2
            }
        }
        var toAddHeight = 0
        // Editing only swaps the row's title; the row is already attached, so the sheet keeps its
        // size.
        if(isEdit){
            when(number){
                1 ->{
                    tvCustom1Title.text = customCategoryModel.label
                }
                2 ->{
                    tvCustom2Title.text = customCategoryModel.label
                }
            }

        } else {
            when(number){
                1 ->{
                    rlCategoriesContainer.addView(customCategoryView1)
                    // Only slot 1 records toAddHeight, read right after addView; slot 2 leaves it
                    // at 0.
                    toAddHeight = customCategoryView1.height
                    tvCustom1Title.text = customCategoryModel.label
                    ivIconCustom1.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom1_trip_back))
                    // The add entry hides here only when row 2 already has a title, meaning both
                    // slots are now filled.
                    if(tvCustom2Title.text.isNotEmpty()){
                        rlContainerAdd.visibility = View.GONE
                    }
                }
                2 ->{
                    rlCategoriesContainer.addView(customCategoryView2)
                    tvCustom2Title.text = customCategoryModel.label
                    ivIconCustom2.setBackgroundDrawable(MoblyApp.instance.appContext.resources.getDrawable(R.drawable.iv_custom2_trip_back))
                    // Slot 2 hides the add entry without checking row 1.
                    rlContainerAdd.visibility = View.GONE
                }
            }
            // Grow the bottom sheet once the added view has been laid out
            Handler().postDelayed({
                val d = dialog as BottomSheetDialog
                val bottomSheetInternal = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val layoutParams = bottomSheetInternal?.layoutParams
                // The new height is the sheet's current height plus toAddHeight, for example 900 +
                // 180 = 1080 pixels; the !! throws if the sheet frame is missing when the delayed
                // task runs.
                layoutParams?.height = bottomSheetInternal!!.height + toAddHeight
                bottomSheetInternal?.requestLayout()
                val parent = bottomSheetInternal!!.parent as CoordinatorLayout
                val mBehavior = BottomSheetBehavior.from(bottomSheetInternal)
                // peekHeight is set from the sheet height as read at this moment, which keeps the
                // sheet fully open after the resize.
                mBehavior.peekHeight = bottomSheetInternal.height
                parent.parent.requestLayout()
            }, 100)
        }

    }

    /**
     * Stores only the slot number and title, touching no views, so it can run before the view
     * exists; onViewCreated later uses them when isInBackground is true.
     */
    fun setNewCategoryInBackground(customCategoryModel: CustomCategoryModel, isInBackground: Boolean) {
        inBackground = isInBackground
        when(customCategoryModel.color){
            "CUSTOM1" ->{
                customCategoryNumber = 1
            }
            "CUSTOM2" ->{
                customCategoryNumber = 2
            }
        }
        when(customCategoryNumber){
            1 ->{
                customTitle1 = customCategoryModel.label.toString()
            }
            2 ->{
                customTitle2 = customCategoryModel.label.toString()
            }
        }
    }

    /**
     * Must be called before the user can tap anything, since every click handler reaches this
     * callback.
     */
    fun setOnClickCallback(continueCancelClick: OnClickCallback) {
        this.onClickCallback = continueCancelClick
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so showing after the state has been saved
     * does not throw; a null manager does nothing because of the safe calls, and an
     * IllegalStateException is caught.
     */
    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            val ft: FragmentTransaction? = manager?.beginTransaction()
            ft?.add(this, tag)
            ft?.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d("", "")
        }
    }
    /**
     * Both methods have default bodies, so an implementer overrides only the one it needs.
     */
    interface OnClickCallback {

        /**
         * Receives the code held in category when Apply is tapped.
         */
        fun onApplyCategory(category: Int) {
            Log.d("", "")
        }

        /**
         * edit is false for the add entry, whose slot is 0, and true for edits, whose slot is 1 or
         * 2; catTitle is that row's current title.
         */
        fun onAddEditCategory(edit: Boolean, customNo: Int, catTitle: String) {
            Log.d("", "")
        }

    }

}
