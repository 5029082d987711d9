/*
 * Holds typed references to the eleven views of the select-car layout: a start button, two check
 * boxes with their containers and titles, a text input layout with an edit text, a wave image and
 * a Lottie animation view. The static bind and inflate overloads follow one chain. The overloads
 * without a component fill in DataBindingUtil's default component, and the deprecated overloads
 * call the base class with R.layout.activity_select_car and cast the result to this type. The
 * constructor runs the base constructor first and then copies each view argument into its final
 * field.
 */
package air.be.mobly.goapp.databinding;

import air.be.mobly.goapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySelectCarBinding extends ViewDataBinding {

    /**
     * Every view field is filled once, in the constructor, and is never reassigned; the concrete
     * subclass decides which view goes to which field.
     */
    @NonNull
    public final AppCompatButton btnStart;

    @NonNull
    public final CheckBox chkCar;

    @NonNull
    public final CheckBox chkCar2;

    @NonNull
    public final RelativeLayout containerCar1;

    @NonNull
    public final RelativeLayout containerCar2;

    @NonNull
    public final TextInputLayout containerSelectCarDropdown;

    @NonNull
    public final AppCompatEditText etSelectCar;

    @NonNull
    public final ImageView ivWave;

    @NonNull
    public final LottieAnimationView lotie;

    @NonNull
    public final AppCompatTextView tvCarTitle;

    @NonNull
    public final AppCompatTextView tvCarTitle2;

    /**
     * The order of the view parameters is alphabetical by field name, not the order of the views
     * in the layout, so the subclass must pass its array entries in this order.
     */
    public ActivitySelectCarBinding(Object _bindingComponent,
                                    View _root, int _localFieldCount,
                                    AppCompatButton btnStart,
                                    CheckBox chkCar,
                                    CheckBox chkCar2,
                                    RelativeLayout containerCar1,
                                    RelativeLayout containerCar2,
                                    TextInputLayout containerSelectCarDropdown,
                                    AppCompatEditText etSelectCar,
                                    ImageView ivWave,
                                    LottieAnimationView lotie,
                                    AppCompatTextView tvCarTitle,
                                    AppCompatTextView tvCarTitle2) {
        // Component, root and observed-field count go to the base class before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);

        this.btnStart = btnStart;
        this.chkCar = chkCar;
        this.chkCar2 = chkCar2;
        this.containerCar1 = containerCar1;
        this.containerCar2 = containerCar2;
        this.containerSelectCarDropdown = containerSelectCarDropdown;
        this.etSelectCar = etSelectCar;
        this.ivWave = ivWave;
        this.lotie = lotie;
        this.tvCarTitle = tvCarTitle;
        this.tvCarTitle2 = tvCarTitle2;
    }

    //region Static Methods
    public static ActivitySelectCarBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_select_car; the deprecated overload looks up the
        // binding for that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // container supplies layout parameters for the root; the root is added to it only when
        // attachToParent is true.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectCarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base class returning the binding class registered for this layout
        // id.
        return (ActivitySelectCarBinding) bind(component, view, R.layout.activity_select_car);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here is the same as the container form with no parent.
        return (ActivitySelectCarBinding) inflateInternal(inflater, R.layout.activity_select_car, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySelectCarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // All inflate paths end in inflateInternal with the same layout id, differing only in
        // parent handling.
        return (ActivitySelectCarBinding) inflateInternal(inflater, R.layout.activity_select_car, container, attachToParent, component);
    }
    //endregion

}
