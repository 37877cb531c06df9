/*
 * Binding for a layout with no variables or observed fields, so every binding hook is a no-op.
 * inflate is the only factory, and it pairs the inflated root with the default binding component.
 */
package com.zalsabex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;

/**
 * Binding of viewitem_change, the guide card of the task page. It holds no variables.
 */
public class ViewitemChangeBinding extends ViewDataBinding {

    protected ViewitemChangeBinding(Object bindingComponent, View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
    }

    public static ViewitemChangeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view only takes root's layout parameters and must be added
        // by the caller. TaskFragment adds it in its guide observer.
        View view = inflater.inflate(R.layout.viewitem_change, root, attachToRoot);
        return new ViewitemChangeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller there is no variable with that id, so setting any
        // variable is ignored.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
