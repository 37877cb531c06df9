/*
 * Keeps ad settings in one static map shared by all callers, keyed by text such as "2_5" for guess
 * type 2 and page type 5; setting the same pair again replaces the earlier bean.
 */
package com.obvadex.dialog;

import com.obvadex.common.contract.DrawedBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad settings of the guess-word pages, kept per guess type and page as the guess screen gets them.
 */
public class GuessWordAdStartActivity {
    private static final Map<String, DrawedBean> TEM_PAGES = new HashMap<>();

    public static void setTemPage(int guessType, int pageType, DrawedBean drawedBean) {
        TEM_PAGES.put(guessType + "_" + pageType, drawedBean);
    }

    /**
     * Null while the guess screen has given no setting for this page.
     */
    public static DrawedBean getTemPage(int guessType, int pageType) {
        return TEM_PAGES.get(guessType + "_" + pageType);
    }
}
