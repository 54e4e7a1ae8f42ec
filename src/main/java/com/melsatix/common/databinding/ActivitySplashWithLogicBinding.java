/*
 * Declares the view fields and factory methods of a binding for the activity_splash_with_logic
 * layout: a Button, three ImageViews, a LinearLayout, two TextViews and a bindable
 * SplashViewModel. Subclasses fill the views through the protected constructor and supply
 * setSplashViewModel. Every inflate and bind overload ends in inflateInternal or bind with that
 * layout id, using DataBindingUtil.getDefaultComponent() wherever no component is passed.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatix.common.R;
import com.melsatix.common.viewmodel.SplashViewModel;

public abstract class ActivitySplashWithLogicBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEnter;
    @NonNull
    public final ImageView ivAgreement;
    @NonNull
    public final ImageView ivLogo2;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final ImageView vBgSplash;
    /**
     * getSplashViewModel returns this, so it stays null until a subclass assigns it.
     */
    @Bindable
    protected SplashViewModel mSplashViewModel;

    /**
     * Stores each view as given; _localFieldCount, the number of observable fields the subclass
     * watches, goes to the superclass with the root.
     */
    protected ActivitySplashWithLogicBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEnter, ImageView ivAgreement, ImageView ivLogo2, LinearLayout llAgreement, TextView tvAgreement, TextView tvDes, ImageView vBgSplash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnter = btnEnter;
        this.ivAgreement = ivAgreement;
        this.ivLogo2 = ivLogo2;
        this.llAgreement = llAgreement;
        this.tvAgreement = tvAgreement;
        this.tvDes = tvDes;
        this.vBgSplash = vBgSplash;
    }

    public abstract void setSplashViewModel(@Nullable SplashViewModel splashViewModel);

    @Nullable
    public SplashViewModel getSplashViewModel() {
        return mSplashViewModel;
    }

    @NonNull
    public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a DataBindingComponent set through
        // DataBindingUtil applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashWithLogicBinding>inflateInternal(inflater, R.layout.activity_splash_with_logic, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return ViewDataBinding.<ActivitySplashWithLogicBinding>inflateInternal(inflater, R.layout.activity_splash_with_logic, null, false, component);
    }

    public static ActivitySplashWithLogicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashWithLogicBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts what the inherited bind returns; the view should be the root of an inflated
        // activity_splash_with_logic layout.
        return (ActivitySplashWithLogicBinding)bind(component, view, R.layout.activity_splash_with_logic);
    }
}
