// Stands in for the SmartTabLayout library's FragmentPagerItem (not served): a page title and the
// fragment class to instantiate, with the page position passed in the fragment's arguments.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentPagerItem {
    private static final String KEY_POSITION = "FragmentPagerItem:Position";

    private final CharSequence title;
    private final Class<? extends Fragment> clazz;

    private FragmentPagerItem(CharSequence title, Class<? extends Fragment> clazz) {
        this.title = title;
        this.clazz = clazz;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz) {
        return new FragmentPagerItem(title, clazz);
    }

    /**
     * The position of the page whose fragment got these arguments.
     */
    public static int getPosition(Bundle args) {
        return args.getInt(KEY_POSITION);
    }

    public CharSequence getTitle() {
        return title;
    }

    public Fragment instantiate(Context context, int position) {
        // Always a fresh Bundle holding only the position. The library's items can also carry
        // arguments the caller supplies.
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        return Fragment.instantiate(context, clazz.getName(), args);
    }
}
