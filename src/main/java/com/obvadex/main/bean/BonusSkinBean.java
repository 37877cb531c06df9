/*
 * Observable model for a reward: a count, a name, a type and a list of title/content entries. Each
 * setter except setType stores its value and then fires notifyPropertyChanged with the matching BR
 * id, so layouts bound to that property update.
 */
package com.obvadex.main.bean;

import androidx.databinding.Bindable;

import com.obvadex.dialog.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class BonusSkinBean extends BaseCustomViewModel {

    public String type;

    @Bindable
    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
        notifyPropertyChanged(BR.rewardNum);
    }

    public int rewardNum;

    @Bindable
    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
        notifyPropertyChanged(BR.info);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String name;

    public List<InfoBean> info;

    /**
     * Entry with bindable title and content; its setters notify their own BR ids on this entry,
     * not on the outer bean.
     */
    public static class InfoBean extends BaseCustomViewModel {


        @Bindable
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
            notifyPropertyChanged(BR.content);
        }

        public String content;

        @Bindable
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }

        public String title;

    }
}
