/*
 * Holds one sign-in screen payload as data-binding observables: a single title object plus a list
 * of body entries, each nested type extending BaseCustomViewModel. Every setter writes its field
 * and then calls notifyPropertyChanged with the BR id named after that field, and every getter is
 * @Bindable, so a bound layout re-reads a value right after its setter runs. The fields are also
 * public, so code that assigns them directly changes the data without any notification, and bound
 * views keep the old value until some setter fires.
 */
package com.obvadex.main.signin.model;

import androidx.databinding.Bindable;

import com.obvadex.dialog.BR;
import com.obvadex.common.contract.BaseCustomViewModel;

import java.io.Serializable;
import java.util.List;

public class SignBean extends BaseCustomViewModel implements Serializable {

    /**
     * Public and unwrapped: assigning here instead of through setSign_title leaves bound views
     * unaware of the change.
     */
    public SignTitleBean sign_title;
    /**
     * Null until set; a replaced list is announced only as a whole, so adding to or removing from
     * the same list instance triggers no notification.
     */
    public List<SignBodyBean> sign_body;

    @Bindable
    public List<SignBodyBean> getSign_body() {
        return sign_body;
    }

    @Bindable
    public SignTitleBean getSign_title() {
        return sign_title;
    }

    public void setSign_body(List<SignBodyBean> sign_body) {
        this.sign_body = sign_body;
        notifyPropertyChanged(BR.sign_body);
    }

    public void setSign_title(SignTitleBean sign_title) {
        this.sign_title = sign_title;
        notifyPropertyChanged(BR.sign_title);
    }

    /**
     * Title block of four int values, each 0 until set; like the outer class, its setters notify
     * and its public fields do not.
     */
    public static class SignTitleBean extends BaseCustomViewModel {

        public int days;
        public int is_doubled;
        public int remind;
        public int is_sign;

        @Bindable
        public int getDays() {
            return days;
        }

        @Bindable
        public int getIs_doubled() {
            return is_doubled;
        }

        @Bindable
        public int getIs_sign() {
            return is_sign;
        }

        @Bindable
        public int getRemind() {
            return remind;
        }

        public void setDays(int days) {
            this.days = days;
            notifyPropertyChanged(BR.days);
        }

        public void setIs_doubled(int is_doubled) {
            this.is_doubled = is_doubled;
            notifyPropertyChanged(BR.is_doubled);
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
            notifyPropertyChanged(BR.is_sign);
        }

        public void setRemind(int remind) {
            this.remind = remind;
            notifyPropertyChanged(BR.remind);
        }
    }

    /**
     * One body entry: six int and four String fields, the Strings null and the ints 0 until
     * written; each setter announces the BR id matching its field name.
     */
    public static class SignBodyBean extends BaseCustomViewModel {

        public int id;
        public int status;
        public String name;
        public String icon;
        public int score;
        public String logo;
        public String title;
        public int multiple;
        public int action;
        public int day;

        @Bindable
        public int getAction() {
            return action;
        }

        @Bindable
        public int getDay() {
            return day;
        }

        @Bindable
        public String getIcon() {
            return icon;
        }

        @Bindable
        public int getId() {
            return id;
        }

        @Bindable
        public String getLogo() {
            return logo;
        }

        @Bindable
        public int getMultiple() {
            return multiple;
        }

        @Bindable
        public String getName() {
            return name;
        }

        @Bindable
        public int getScore() {
            return score;
        }

        @Bindable
        public int getStatus() {
            return status;
        }

        @Bindable
        public String getTitle() {
            return title;
        }

        /**
         * Each setter here writes first and notifies second, so a listener reading the getter
         * during the callback already sees the new value.
         */
        public void setAction(int action) {
            this.action = action;
            notifyPropertyChanged(BR.action);
        }

        public void setDay(int day) {
            this.day = day;
            notifyPropertyChanged(BR.day);
        }

        public void setIcon(String icon) {
            this.icon = icon;
            notifyPropertyChanged(BR.icon);
        }

        public void setId(int id) {
            this.id = id;
            notifyPropertyChanged(BR.id);
        }

        public void setLogo(String logo) {
            this.logo = logo;
            notifyPropertyChanged(BR.logo);
        }

        public void setMultiple(int multiple) {
            this.multiple = multiple;
            notifyPropertyChanged(BR.multiple);
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(BR.name);
        }

        public void setScore(int score) {
            this.score = score;
            notifyPropertyChanged(BR.score);
        }

        public void setStatus(int status) {
            this.status = status;
            notifyPropertyChanged(BR.status);
        }

        public void setTitle(String title) {
            this.title = title;
            notifyPropertyChanged(BR.title);
        }
    }
}
