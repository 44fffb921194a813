package com.chyrta.onboarder;

/**
 * Stand-in for the Onboarder library (not served): one page's image, texts and colour resource ids.
 */
public class OnboarderPage {
    String title;
    String description;
    int imageResourceId;
    int titleColor = android.R.color.black;
    int descriptionColor = android.R.color.black;
    int backgroundColor = android.R.color.white;
    float titleTextSize = 22f;

    public OnboarderPage(String title, String description, int imageResourceId) {
        this.title = title;
        this.description = description;
        this.imageResourceId = imageResourceId;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
