/*
 * Base for flow fragments whose layout is inflated through data binding. onCreateView inflates the
 * layout passed to the constructor and keeps the binding. onViewCreated then runs setupViews
 * before observeViewModel, so observers can rely on views that are already set up. onDestroyView
 * unbinds the binding and drops it. Subclasses reach the binding only through getBinding, which
 * works from onCreateView until onDestroyView.
 */
package com.ralrimex.android.flyone.ui.base.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleObserver;

import com.ralrimex.android.flyone.ui.booking.BaseFlowFragment;

public abstract class FODataBindingFlowFragment<ViewDataBindingType extends ViewDataBinding> extends BaseFlowFragment implements LifecycleObserver {
    private final int layoutId;
    private ViewDataBindingType binding;

    public FODataBindingFlowFragment(int layoutId) {
        this.layoutId = layoutId;
        DataBindingUtil.getDefaultComponent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewDataBindingType binding = this.binding;
        if (binding != null) {
            binding.unbind();
        }
        // Cleared so the fragment keeps no view hierarchy while it outlives its view, for example
        // on the back stack.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews();
        observeViewModel();
    }

    protected final ViewDataBindingType getBinding() {
        ViewDataBindingType viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        }
        throw new IllegalStateException(("Fragment " + this + " binding cannot be accessed before onCreateView() or after onDestroyView()").toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the returned root is added to the container by the
        // fragment machinery, not here.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, this.layoutId, container, false, null);
        // Unchecked cast: the generated binding of layoutId must be of type ViewDataBindingType,
        // or a ClassCastException appears where a subclass first uses the binding as that type.
        this.binding = (ViewDataBindingType) inflate;
        View root = getBinding().getRoot();
        return root;
    }

    public abstract void observeViewModel();

    public abstract void setupViews();
}
