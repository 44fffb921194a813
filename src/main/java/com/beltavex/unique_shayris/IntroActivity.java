/*
 * Shows a four-page onboarding carousel on the first run, then hands over to the dashboard.
 * onCreate reads the "isLogin" flag from private shared preferences. When the flag already holds
 * "1", the carousel is skipped and the dashboard opens at once. Otherwise initView builds the
 * pages, and the skip or finish button writes the flag before leaving, so the next launch goes
 * straight through. The editor created in onCreate is shared by both button handlers.
 */
package com.beltavex.unique_shayris;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import com.chyrta.onboarder.OnboarderActivity;
import com.chyrta.onboarder.OnboarderPage;
import com.beltavex.unique_shayris.dashboard.Dashboard;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends OnboarderActivity {
    List<OnboarderPage> onboarderPages;
    /**
     * Name of the preferences file; the "isLogin" key inside it is the only value this class reads
     * or writes.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // The default "0" makes a missing key count as not yet onboarded, and the comparison
        // ignores case, so "1" is the only value that skips the intro.
        if (sharedPreferences.getString("isLogin", "0").equalsIgnoreCase("1")) {
            Intent intent = new Intent(IntroActivity.this, Dashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish removes the intro from the back stack, so pressing Back on the dashboard does
            // not return here.
            finish();
        } else {
            initView();
        }
    }

    public void initView() {
        onboarderPages = new ArrayList<>();
        OnboarderPage onboarderPage1 = new OnboarderPage("Welcome To Unique Shayris ", "", R.drawable.logo);
        OnboarderPage onboarderPage2 = new OnboarderPage("Share", "Share text to your firends.", R.drawable.logo);
        OnboarderPage onboarderPage3 = new OnboarderPage("Image", "Download image and share to friends.", R.drawable.logo);
        OnboarderPage onboarderPage4 = new OnboarderPage("Edit Sayari", "Add custom text in your image in sahre to friends.", R.drawable.logo);


        setDividerColor(Color.WHITE);

        // Only the first page gets a custom title color, title size and description color; the
        // other pages set only their background color.
        onboarderPage1.setTitleColor(R.color.white);
        onboarderPage1.setTitleTextSize(25f);
        onboarderPage1.setDescriptionColor(R.color.white);
        onboarderPage1.setBackgroundColor(R.color.colorblue);

        onboarderPage2.setBackgroundColor(R.color.colorYellow);
        onboarderPage3.setBackgroundColor(R.color.colorblue);
        onboarderPage4.setBackgroundColor(R.color.colorYellow);

        onboarderPages.add(onboarderPage1);
        onboarderPages.add(onboarderPage2);
        onboarderPages.add(onboarderPage3);
        onboarderPages.add(onboarderPage4);

        setOnboardPagesReady(onboarderPages);
    }

    @Override
    public void onSkipButtonPressed() {
        super.onSkipButtonPressed();
        // commit writes synchronously, so the flag is stored before the dashboard starts and
        // before this activity finishes.
        editor.putString("isLogin", "1");
        editor.commit();
        Intent intent = new Intent(IntroActivity.this, Dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFinishButtonPressed() {
        // Same steps as the skip handler, except that the base implementation is not called first.
        editor.putString("isLogin", "1");
        editor.commit();
        Intent intent = new Intent(IntroActivity.this, Dashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
