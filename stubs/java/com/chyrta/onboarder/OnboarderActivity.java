/*
 * Lays out one page in code and moves on only through the Next button, which calls
 * onFinishButtonPressed on the last page. The library shows the pages in a ViewPager that can be
 * swiped; this stub has no pager, so swiping does nothing.
 */
package com.chyrta.onboarder;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the Onboarder library (not served): shows the pages one at a time, with a divider
 * above a Skip button and a Next button that reads Finish on the last page. The views carry
 * android.R ids: title, summary, icon, button2 (Skip) and button1 (Next, Finish).
 */
public abstract class OnboarderActivity extends AppCompatActivity {
    private List<OnboarderPage> pages;
    private int current;
    private LinearLayout root;
    private ImageView image;
    private TextView title;
    private TextView description;
    private View divider;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        image = new ImageView(this);
        image.setId(android.R.id.icon);
        title = new TextView(this);
        title.setId(android.R.id.title);
        description = new TextView(this);
        description.setId(android.R.id.summary);
        divider = new View(this);
        Button skip = new Button(this);
        skip.setId(android.R.id.button2);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipButtonPressed();
            }
        });
        next = new Button(this);
        next.setId(android.R.id.button1);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current == pages.size() - 1) {
                    onFinishButtonPressed();
                } else {
                    showPage(current + 1);
                }
            }
        });
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(skip, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(next, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(image, new LinearLayout.LayoutParams(-2, 0, 1));
        root.addView(title);
        root.addView(description);
        root.addView(divider, new LinearLayout.LayoutParams(-1, 2));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    public void setOnboardPagesReady(List<OnboarderPage> pages) {
        this.pages = pages;
        showPage(0);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    private void showPage(int position) {
        current = position;
        OnboarderPage page = pages.get(position);
        root.setBackgroundColor(ContextCompat.getColor(this, page.backgroundColor));
        image.setImageResource(page.imageResourceId);
        title.setText(page.title);
        title.setTextSize(page.titleTextSize);
        title.setTextColor(ContextCompat.getColor(this, page.titleColor));
        description.setText(page.description);
        description.setTextColor(ContextCompat.getColor(this, page.descriptionColor));
        next.setText(position == pages.size() - 1 ? "Finish" : "Next");
    }

    public void onSkipButtonPressed() {
    }

    public abstract void onFinishButtonPressed();
}
