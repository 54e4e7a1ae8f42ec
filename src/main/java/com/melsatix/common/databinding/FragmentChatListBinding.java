/*
 * Holds the views of the fragment_chat_list layout and exposes its RecyclerView and
 * SwipeRefreshLayout as final fields that a subclass fills through the protected constructor. The
 * static inflate overloads build a new hierarchy through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that was already inflated from this layout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated forms that take one.
 */
package com.melsatix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentChatListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final SwipeRefreshLayout srlRefresh;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks. The two views come from the subclass's mapped bindings array.
     */
    protected FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvChat, SwipeRefreshLayout srlRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvChat = rvChat;
        this.srlRefresh = srlRefresh;
    }
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new hierarchy is added to root. With false, a non-null root
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_chat_list, root, attachToRoot, component);
    }
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, com.melsatix.common.R.layout.fragment_chat_list, null, false, component);
    }
    public static FragmentChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
        // Does not inflate. It builds the binding around the given view and uses the layout id to
        // pick the binding type.
        return (FragmentChatListBinding)bind(component, view, com.melsatix.common.R.layout.fragment_chat_list);
    }
}
