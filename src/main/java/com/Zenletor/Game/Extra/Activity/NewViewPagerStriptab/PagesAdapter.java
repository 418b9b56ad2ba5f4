/*
 * Supplies six fixed pages to a pager, each a PageFragment built up front with a page type and a
 * title. getItem also records in position which page was last requested, and getPageTitle reads
 * each page's own title. selected holds the item a long press marked, so menu actions can find it.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.Zenletor.Game.Extra.Activity.NewListActivity;
import com.Zenletor.Game.Extra.Activity.NewListActivity.PageFragment;

import java.util.ArrayList;
import java.util.List;

public class PagesAdapter extends FragmentPagerAdapter {
    public Object selected;
    final NewListActivity activity;
    List pages;
    public int position;
    final String[] titles;
    private NewListActivity owner;

    /**
     * The fragment manager comes from the first activity; the player and owner handed to each page
     * come from the second.
     */
    public PagesAdapter(NewListActivity activity, NewListActivity owner) {
        super(activity.getSupportFragmentManager());
        this.pages = new ArrayList();
        this.titles = new String[]{"Songs", "Folders", "Artists", "Albums", "Genres", "Playlists"};
        this.position = 0;
        this.activity = activity;
        this.owner = owner;
        // Page i gets type i + 1 and titles[i], so Songs is type 1 and Playlists is type 6.
        this.pages.add(new PageFragment(this.owner, this.owner.player, 1, this.titles[0], this));
        this.pages.add(new PageFragment(this.owner, this.owner.player, 2, this.titles[1], this));
        this.pages.add(new PageFragment(this.owner, this.owner.player, 3, this.titles[2], this));
        this.pages.add(new PageFragment(this.owner, this.owner.player, 4, this.titles[3], this));
        this.pages.add(new PageFragment(this.owner, this.owner.player, 5, this.titles[4], this));
        this.pages.add(new PageFragment(this.owner, this.owner.player, 6, this.titles[5], this));
    }

    /**
     * For example, selectPage(2) sets position to 3 and returns the Artists page.
     */
    public PageFragment selectPage(int i) {
        // page types are numbered from 1
        this.position = i + 1;
        return (PageFragment) this.pages.get(i);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Every pager request goes through selectPage, so position tracks the last page requested,
        // not necessarily the one on screen.
        return selectPage(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return ((PageFragment) this.pages.get(i)).getTitle();
    }
}
