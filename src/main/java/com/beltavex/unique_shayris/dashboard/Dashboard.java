/*
 * Hosts one tab fragment at a time in R.id.container, and the three tab buttons switch between
 * them. The activity is the click listener for all three buttons. Every tap builds a fresh
 * fragment that replaces whatever the container holds, so no tab keeps its state across switches.
 */
package com.beltavex.unique_shayris.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.fragment.HomeFragment;
import com.beltavex.unique_shayris.dashboard.fragment.MoreAppFragment;
import com.beltavex.unique_shayris.dashboard.fragment.PhotoFragment;

/**
 * Main screen: the categories first, and tabs for the photos and more apps.
 */
public class Dashboard extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnPhoto).setOnClickListener(this);
        findViewById(R.id.btnMore).setOnClickListener(this);
        // Runs only on a first start: after recreation the FragmentManager restores the fragment
        // that was shown, and adding Home here would send the user back to the first tab.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPhoto:
                showFragment(new PhotoFragment());
                break;
            case R.id.btnMore:
                showFragment(new MoreAppFragment());
                break;
            default:
                showFragment(new HomeFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
