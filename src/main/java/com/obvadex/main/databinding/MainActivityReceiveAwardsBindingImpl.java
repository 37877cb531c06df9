/*
 * Keeps tvMoney showing the money of the current BonusBean. Setting the bean, or a change the bean
 * reports, sets bits in mDirtyFlags and asks for a rebind. executeBindings then reads and clears
 * those bits under the lock and writes the text.
 */
package com.obvadex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.BR;

public class MainActivityReceiveAwardsBindingImpl extends MainActivityReceiveAwardsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MainActivityReceiveAwardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the bound money text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MainActivityReceiveAwardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, number 0, for the bean; bindings[1] is the money text and
        // bindings[0] is the root.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        // The tags on bound views are cleared once mapBindings has read them; the root gets its
        // binding tag through setRootTag.
        this.tvMoney.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit that forces a full
                // bind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id is refused with false.
        if (BR.bonusBean == variableId) {
            setBonusBean((com.obvadex.main.bean.BonusBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBonusBean(@Nullable com.obvadex.main.bean.BonusBean BonusBean) {
        // Registers the new bean in slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, BonusBean);
        this.mBonusBean = BonusBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bonusBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to the whole bean sets bit 0x1 and a money change sets bit 0x2; other
        // properties are ignored and return false.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.money)) {
            synchronized(this) {
                mDirtyFlags |= fieldId == BR._all ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a change that arrives during binding sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.obvadex.main.bean.BonusBean bonusBean = mBonusBean;
        java.lang.String bonusBeanMoney = null;
        // Any of the three bits recomputes the text: money of 12 gives "12", and a null bean gives
        // null text.
        if ((dirtyFlags & 0x7L) != 0) {
            // read String.valueOf(bonusBean.money)
            bonusBeanMoney = (bonusBean != null) ? java.lang.String.valueOf(bonusBean.getMoney()) : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, bonusBeanMoney);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bonusBean
        flag 1 (0x2L): bonusBean.money
        flag 2 (0x4L): null
    flag mapping end*/
}
