/*
 * Holds a bindable integer amount; setMoney stores the value and then notifies BR.money so bound
 * views refresh.
 */
package com.obvadex.main.bean;

import androidx.databinding.Bindable;

import com.obvadex.dialog.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

public class BonusBean extends BaseCustomViewModel {
    public int money;

    @Bindable
    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
        notifyPropertyChanged(BR.money);
    }
}
