/*
 * Concrete binding for main_activity_main. mapBindings walks the root view and fills a five-slot
 * array: slot 0 holds the root LinearLayout and slots 1 to 4 hold the views listed in
 * sViewsWithIds. The constructor casts these into the parent's fields. The layout has no variables
 * or observed fields, so executeBindings only clears the dirty state, onFieldChange always returns
 * false, and setVariable reports true for any id while storing nothing.
 */
package com.obvadex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its index in the bindings array, and the constructor's casts rely
        // on these same indices.
        sViewsWithIds.put(R.id.cv_content_view, 1);
        sViewsWithIds.put(R.id.banner_div, 2);
        sViewsWithIds.put(R.id.banner_rl, 3);
        sViewsWithIds.put(R.id.mt, 4);
    }

    public MainActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MainActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obvadex.main.views.CustomNoTouchViewPager) bindings[1]
            , (com.obvadex.app.library.magictablayout.main.MagicIndicator) bindings[4]
            );
        // Clears the tag that the root view carried for mapping, then setRootTag records this
        // binding on the root.
        this.clMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, so invalidateAll just marks one pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
