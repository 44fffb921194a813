package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the SimpleArcLoader library (not served): a dialog showing the spinning loader of
 * its configuration under the title set on it.
 */
public class SimpleArcDialog extends Dialog {
    private ArcConfiguration configuration;

    public SimpleArcDialog(Context context) {
        super(context);
        configuration = new ArcConfiguration(context);
    }

    public void setConfiguration(ArcConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void show() {
        int size = (int) (64 * getContext().getResources().getDisplayMetrics().density);
        setContentView(new SimpleArcLoader(getContext(), configuration), new ViewGroup.LayoutParams(size, size));
        super.show();
    }
}
