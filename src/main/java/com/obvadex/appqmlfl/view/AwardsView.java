package com.obvadex.appqmlfl.view;

/** The award screen's view type (the view model's type argument). */
public interface AwardsView {
}
