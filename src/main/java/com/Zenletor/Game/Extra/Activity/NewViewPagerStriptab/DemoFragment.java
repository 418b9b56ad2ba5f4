/*
 * A placeholder page that shows its own pager position as text.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

public class DemoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_demo, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The position comes from the arguments that FragmentPagerItems attaches to each page, so
        // the first tab shows 0.
        int position = FragmentPagerItem.getPosition(getArguments());
        ((TextView) view.findViewById(R.id.item_title)).setText(String.valueOf(position));
    }
}
