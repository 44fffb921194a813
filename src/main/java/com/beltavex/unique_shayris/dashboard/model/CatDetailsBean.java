package com.beltavex.unique_shayris.dashboard.model;

/**
 * One shayari of a category; its text is the title.
 */
public class CatDetailsBean {
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
