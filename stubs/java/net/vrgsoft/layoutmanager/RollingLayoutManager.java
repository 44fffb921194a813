package net.vrgsoft.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Stand-in for the RollingLayoutManager library (not served): a vertical list without the rolling
 * effect.
 */
public class RollingLayoutManager extends LinearLayoutManager {

    public RollingLayoutManager(Context context) {
        super(context);
    }
}
