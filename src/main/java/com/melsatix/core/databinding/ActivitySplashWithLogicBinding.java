/*
 * Holds typed references to the views of the activity_splash_with_logic layout and to its
 * SplashViewModel variable, and offers static factories that inflate or bind that layout. Each
 * factory passes the layout id to ViewDataBinding, which returns a subclass that implements the
 * abstract setter and evaluates the layout's expressions. Callers get instances only through these
 * factories, since the constructor is protected.
 */
package com.melsatix.core.databinding;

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

import com.melsatix.core.R;
import com.melsatix.core.viewmodel.SplashViewModel;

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

  @Bindable
  protected SplashViewModel mSplashViewModel;

  /**
   * Receives views the subclass has already looked up in the inflated hierarchy and stores each
   * unchanged in its final field; _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected ActivitySplashWithLogicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEnter, ImageView ivAgreement, ImageView ivLogo2, LinearLayout llAgreement,
      TextView tvAgreement, TextView tvDes, ImageView vBgSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.ivAgreement = ivAgreement;
    this.ivLogo2 = ivLogo2;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvDes = tvDes;
    this.vBgSplash = vBgSplash;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setSplashViewModel(@Nullable SplashViewModel splashViewModel);

  @Nullable
  public SplashViewModel getSplashViewModel() {
    return mSplashViewModel;
  }

  @NonNull
  public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so most callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; root and attachToRoot behave as in LayoutInflater.inflate, and the layout
   * id picks which binding class comes back.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashWithLogicBinding>inflateInternal(inflater, R.layout.activity_splash_with_logic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashWithLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashWithLogicBinding>inflateInternal(inflater, R.layout.activity_splash_with_logic, null, false, component);
  }

  public static ActivitySplashWithLogicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_splash_with_logic hierarchy, because the layout id
   * passed on decides the binding type that the cast expects.
   */
  @Deprecated
  public static ActivitySplashWithLogicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashWithLogicBinding)bind(component, view, R.layout.activity_splash_with_logic);
  }
}
