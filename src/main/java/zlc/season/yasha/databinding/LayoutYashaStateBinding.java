/*
 * Binds the views of the layout_yasha_state layout, a FrameLayout root holding a failure Button
 * and a loading ProgressBar. The inflate overloads inflate the layout without attaching it, attach
 * it only on request, and then pass the root to bind. Callers that already hold an inflated root
 * can call bind directly. bind looks up each child by id and throws if one is absent, so a
 * returned binding always holds both children.
 */
package zlc.season.yasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zlc.season.yasha.R;

public final class LayoutYashaStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button yashaStateFailedBtn;

  @NonNull
  public final ProgressBar yashaStateLoading;

  private LayoutYashaStateBinding(@NonNull FrameLayout rootView,
      @NonNull Button yashaStateFailedBtn, @NonNull ProgressBar yashaStateLoading) {
    this.rootView = rootView;
    this.yashaStateFailedBtn = yashaStateFailedBtn;
    this.yashaStateLoading = yashaStateLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYashaStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYashaStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent can still supply layout params, then added below
    // only if asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_yasha_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYashaStateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A missing view breaks out of this block with id still set to that view's id, reaching the
    // throw; finding both views returns from inside.
    missingId: {
      id = R.id.yasha_state_failed_btn;
      Button yashaStateFailedBtn = (Button) rootView.findViewById(id);
      if (yashaStateFailedBtn == null) {
        break missingId;
      }

      id = R.id.yasha_state_loading;
      ProgressBar yashaStateLoading = (ProgressBar) rootView.findViewById(id);
      if (yashaStateLoading == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutYashaStateBinding((FrameLayout) rootView, yashaStateFailedBtn,
          yashaStateLoading);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
