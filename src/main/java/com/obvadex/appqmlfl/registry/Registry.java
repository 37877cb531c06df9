/*
 * Process-wide registry of Page, Section and Tab listeners. Callers add listeners to lists created
 * on first use. The notify methods pass an AdRequest2 to every page, or an AdEvent to every
 * section or tab, in the order they were added.
 */
package com.obvadex.appqmlfl.registry;

import com.obvadex.appqmlfl.request.AdRequest2;
import com.obvadex.appqmlfl.event.AdEvent;

import java.util.ArrayList;
import java.util.List;

public class Registry {
    /**
     * The holder class is initialized on the first call to getInstance, which creates the single
     * instance lazily under the JVM's class-initialization guarantee.
     */
    public static final class SingletonHolder {
        public static final Registry INSTANCE = new Registry();

        public static Registry getInstance() {
            return INSTANCE;
        }
    }

    public static Registry getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each list stays null until its first add or get; the getters create an empty list, so they
     * never return null.
     */
    public List<Page> pages = null;
    public List<Section> sections = null;
    public List<Tab> tabs = null;

    public void addPage(Page page) {
        if (this.pages == null) {
            this.pages = new ArrayList();
        }
        this.pages.add(page);
    }

    public List<Page> getPages() {
        if (this.pages == null) {
            this.pages = new ArrayList();
        }
        return this.pages;
    }

    public List<Section> getSections() {
        if (this.sections == null) {
            this.sections = new ArrayList();
        }
        return this.sections;
    }

    public void addSection(Section section) {
        if (this.sections == null) {
            this.sections = new ArrayList();
        }
        this.sections.add(section);
    }

    /**
     * Iterates the singleton's sections, not this object's, and the null check always passes
     * because getSections creates the list. A section that adds a section from onEvent makes the
     * ArrayList iterator throw ConcurrentModificationException.
     */
    public void notifySections(AdEvent adEvent) {
        if (getInstance().getSections() != null) {
            for (Section section : getInstance().getSections()) {
                section.onEvent(adEvent);
            }
        }
    }

    public void addTab(Tab tab) {
        if (this.tabs == null) {
            this.tabs = new ArrayList();
        }
        this.tabs.add(tab);
    }

    public List<Tab> getTabs() {
        if (this.tabs == null) {
            this.tabs = new ArrayList();
        }
        return this.tabs;
    }

    /**
     * Pages receive onRequest in the order they were added; a page added twice is notified twice.
     */
    public void notifyPages(AdRequest2 adRequest2) {
        if (getInstance().getPages() != null) {
            for (Page page : getInstance().getPages()) {
                page.onRequest(adRequest2);
            }
        }
    }

    public void notifyTabs(AdEvent adEvent) {
        if (getInstance().getTabs() != null) {
            for (Tab tab : getInstance().getTabs()) {
                tab.onEvent(adEvent);
            }
        }
    }
}
