/*
 * A hand-built binding with no variables: it only finds the red-point view, and every binding hook
 * does nothing.
 */
package com.obvadex.mine.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.mine.R;

/**
 * Binding of mine_fragment: the page holds no variables, only the views the view model reaches.
 */
public class MineFragmentBinding extends ViewDataBinding {
    public final View redPointView;

    protected MineFragmentBinding(Object bindingComponent, View root) {
        // Passes zero observed fields, matching the absence of variables.
        super(bindingComponent, root, 0);
        // Looked up once at construction; MineFragment sets its visibility straight after bind.
        redPointView = root.findViewById(R.id.red_point_view);
    }

    public static MineFragmentBinding bind(View view) {
        // Built directly, without the mapper's tag check that generated bindings go through.
        return new MineFragmentBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is refused with false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, so running pending bindings does nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
