/*
 * Concrete binding for the new-user award layout. mapBindings fills a ten-slot view array that
 * feeds the parent's fields; slots 1 and 2, the two title views, carry expressions. Changes are
 * tracked as bits in mDirtyFlags, set by setBonusSkinBean, by bean notifications routed through
 * onFieldChange, or by invalidateAll. executeBindings takes a snapshot of the bits, clears them,
 * and rewrites only the titles whose inputs changed. The first title shows the main_congratulation
 * string, the reward number and the main_gold string; the second shows the bean's name.
 */
package com.obvadex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.dialog.BR;
import com.obvadex.main.R;

public class MainActivityNewUserAwardBindingImpl extends MainActivityNewUserAwardBinding {

    @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 2 are not listed here; the constructor still reads them from the array
        // and clears their tags.
        sViewsWithIds.put(R.id.rl_lucky_glod_content_two, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.jianli_text, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.cdk_des, 7);
        sViewsWithIds.put(R.id.rl_ad_div_bg, 8);
        sViewsWithIds.put(R.id.rl_ad_div, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MainActivityNewUserAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MainActivityNewUserAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots; slot 0 is the one updateRegistration uses for the
        // bean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.obvadex.common.views.GradientTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.jianliTitle.setTag(null);
        this.jianliTitle2.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag tied to no variable. It is set in both masks 0xb and 0xd, so a
                // full invalidate refreshes both titles.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.bonusSkinBean == variableId) {
            setBonusSkinBean((com.obvadex.main.bean.BonusSkinBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBonusSkinBean(@Nullable com.obvadex.main.bean.BonusSkinBean BonusSkinBean) {
        // Subscribes slot 0 to the new bean, replacing any bean observed before, and only then
        // stores it. Bit 0x1 is in both masks 0xb and 0xd, so a new bean recomputes both titles.
        updateRegistration(0, BonusSkinBean);
        this.mBonusSkinBean = BonusSkinBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bonusSkinBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBonusSkinBean((com.obvadex.main.bean.BonusSkinBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBonusSkinBean(com.obvadex.main.bean.BonusSkinBean BonusSkinBean, int fieldId) {
        // BR._all marks bit 0 and refreshes everything; rewardNum marks bit 1 and name marks bit
        // 2. Returning true means a rebind is needed, while other fields such as info or type
        // return false and trigger no update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.rewardNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change made while binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jianliTitleResourcesGetStringRStringJavaLangStringValueOfBonusSkinBeanRewardNumJianliTitleResourcesGetStringRString = null;
        java.lang.String javaLangStringValueOfBonusSkinBeanRewardNum = null;
        com.obvadex.main.bean.BonusSkinBean bonusSkinBean = mBonusSkinBean;
        java.lang.String jianliTitleResourcesGetStringRStringJavaLangStringValueOfBonusSkinBeanRewardNum = null;
        java.lang.String jianliTitleResourcesGetStringRString = null;
        int bonusSkinBeanRewardNum = 0;
        java.lang.String bonusSkinBeanName = null;

        // 0xf covers all four flags; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is bits 0, 1 and 3. For example, a rewardNum notification sets 0x2; since 0x2 &
            // 0xb is nonzero, jianliTitle is recomputed, while 0x2 & 0xd is 0, so jianliTitle2 is
            // left alone.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read bonusSkinBean.rewardNum
                    bonusSkinBeanRewardNum = (bonusSkinBean != null) ? bonusSkinBean.getRewardNum() : 0;
                    // read String.valueOf(bonusSkinBean.rewardNum)
                    javaLangStringValueOfBonusSkinBeanRewardNum = java.lang.String.valueOf(bonusSkinBeanRewardNum);
                    // read jianliTitle.getResources().getString(R.string.main_congratulation)
                    jianliTitleResourcesGetStringRString = jianliTitle.getResources().getString(R.string.main_congratulation);

                    // read (jianliTitle.getResources().getString(R.string.main_congratulation)) + (String.valueOf(bonusSkinBean.rewardNum))
                    jianliTitleResourcesGetStringRStringJavaLangStringValueOfBonusSkinBeanRewardNum = (jianliTitleResourcesGetStringRString) + (javaLangStringValueOfBonusSkinBeanRewardNum);


                    // read jianliTitle.getResources().getString(R.string.main_gold)
                    jianliTitleResourcesGetStringRStringJavaLangStringValueOfBonusSkinBeanRewardNumJianliTitleResourcesGetStringRString = jianliTitle.getResources().getString(R.string.main_gold);
            }
            // 0xd is bits 0, 2 and 3: the bean was replaced, name changed, or everything was
            // invalidated.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read bonusSkinBean.name
                    bonusSkinBeanName = (bonusSkinBean != null) ? bonusSkinBean.getName() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jianliTitle, ((jianliTitleResourcesGetStringRStringJavaLangStringValueOfBonusSkinBeanRewardNum) + (jianliTitleResourcesGetStringRStringJavaLangStringValueOfBonusSkinBeanRewardNumJianliTitleResourcesGetStringRString)));
        }
        // A null bean yields a null name here, so jianliTitle2 shows no text.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jianliTitle2, bonusSkinBeanName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bonusSkinBean
        flag 1 (0x2L): bonusSkinBean.rewardNum
        flag 2 (0x4L): bonusSkinBean.name
        flag 3 (0x8L): null
    flag mapping end*/
}
