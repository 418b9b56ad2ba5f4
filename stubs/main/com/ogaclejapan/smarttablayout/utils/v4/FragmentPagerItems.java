// Stands in for the SmartTabLayout library's FragmentPagerItems (not served): the pages, in tab
// order, with the context their fragments are made in.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {
    private final Context context;

    /**
     * Has no with() builder. Pages are added with ArrayList.add.
     */
    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
