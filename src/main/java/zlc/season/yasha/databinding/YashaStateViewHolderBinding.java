/*
 * Binds the yasha_state_view_holder layout, a LinearLayout root containing one YashaStateView. It
 * follows the same inflate-then-bind flow: inflation never attaches directly, and the root is
 * added to the parent only when requested. bind throws if the state view is absent, so a returned
 * binding always holds it.
 */
package zlc.season.yasha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zlc.season.yasha.R;
import zlc.season.yasha.YashaStateView;

public final class YashaStateViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YashaStateView stateView;

  private YashaStateViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull YashaStateView stateView) {
    this.rootView = rootView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YashaStateViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YashaStateViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call below needs
    // it.
    View root = inflater.inflate(R.layout.yasha_state_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YashaStateViewHolderBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, reported if that view is missing
    int id;
    // If the lookup fails, control leaves this block and reports the missing id; success returns
    // from inside.
    missingId: {
      id = R.id.state_view;
      YashaStateView stateView = (YashaStateView) rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new YashaStateViewHolderBinding((LinearLayout) rootView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
