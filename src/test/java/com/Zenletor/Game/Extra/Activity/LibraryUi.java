/*
 * Helpers that drive the library screens under Robolectric the way a user would and read back what
 * the rows show. Every helper that clicks runs idle() afterwards, so the main looper finishes the
 * work the click posted before the test reads the result. Row helpers address a row through the
 * list's children, offset by the first visible position, so they reach only rows on screen. menu,
 * pick and name act on the latest dialog that ShadowDialog reports.
 */
package com.Zenletor.Game.Extra.Activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;

import host.TestMusic;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** What the library tests do as the user: tap tabs, long-press rows, pick menu items, read rows. */
public class LibraryUi {
    /**
     * The class rule for four songs by three artists in three albums and genres, the playlist
     * "mix" (Night, Rain) and a cover for "First Album".
     */
    public static TestMusic music() {
        // Overrides before() to add files once the base rule has created the folder: the playlist
        // file lists paths relative to that folder, one per line, and the cover is an empty file.
        return new TestMusic("Rock/Alpha/First Album/01 Opening.wav",
                "Rock/Alpha/First Album/02 Second Song.wav", "Jazz/Gamma/Late/01 Night.wav",
                "Pop/Beta/Other/01 Rain.wav") {
            @Override
            protected void before() throws IOException {
                super.before();
                Files.write(new File(folder, "mix.m3u").toPath(),
                        "Jazz/Gamma/Late/01 Night.wav\nPop/Beta/Other/01 Rain.wav\n".getBytes());
                new File(folder, "Rock/Alpha/First Album/cover.png").createNewFile();
            }
        };
    }

    public static void idle() {
        // Runs the tasks queued on the main looper, such as those posted by clicks and fragment
        // changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tab with that index in the tab strip; returns the list the page shows. */
    public static AbsListView tab(FragmentActivity activity, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.viewpagertab)).getChildAt(0)).getChildAt(index).performClick();
        // The tab strip's first child holds the tab views, so index picks the tab in strip order;
        // idling lets the pager switch pages before the list is looked up.
        idle();
        return list(activity);
    }

    /** The view of the page on screen. */
    public static View page(FragmentActivity activity) {
        // The first fragment that is both marked visible to the user and has a view wins;
        // fragments kept for neighbouring pages fail the hint check.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null)
                return f.getView();
        }
        throw new AssertionError("no page on screen");
    }

    /** The list (or albums grid) of the page on screen. */
    public static AbsListView list(FragmentActivity activity) {
        View grid = page(activity).findViewById(R.id.gridview);
        // The albums page has gridview; every other page is expected to have listview, and a page
        // with neither yields null.
        return (AbsListView) (grid != null ? grid : page(activity).findViewById(R.id.listview));
    }

    /** Types into the search box of the page on screen. */
    public static void search(FragmentActivity activity, String text) {
        ((EditText) page(activity).findViewById(R.id.search_song)).setText(text);
    }

    /** The titles the rows show, as "A, B". */
    public static String titles(AbsListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for every position, so rows
            // off screen are read too.
            View row = list.getAdapter().getView(i, null, list);
            TextView title = row.findViewById(R.id.list_view_text);
            // List rows carry list_view_text and grid cells carry grid_view_item_text; whichever
            // is present is read.
            titles.add((title != null ? title : (TextView) row.findViewById(R.id.grid_view_item_text)).getText().toString());
        }
        return String.join(", ", titles);
    }

    /** The second line of row i (artist, or "n songs"). */
    public static String subtitle(AbsListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        TextView sub = row.findViewById(R.id.list_view_sub_text);
        return (sub != null ? sub : (TextView) row.findViewById(R.id.grid_view_item_sub_text)).getText().toString();
    }

    public static void longPress(AbsListView list, int i) {
        // Rows are children only while on screen, so position i is offset by the first visible
        // position.
        list.getChildAt(i - list.getFirstVisiblePosition()).performLongClick();
        idle();
    }

    /** Taps the settings icon of row i. */
    public static void settings(AbsListView list, int i) {
        View row = list.getChildAt(i - list.getFirstVisiblePosition());
        // List rows use list_view_item_image_settings and grid cells use
        // grid_view_item_image_settings.
        View icon = row.findViewById(R.id.list_view_item_image_settings);
        (icon != null ? icon : row.findViewById(R.id.grid_view_item_image_settings)).performClick();
        idle();
    }

    public static void tap(AbsListView list, int i) {
        // Goes through performItemClick with the row's adapter id, so the list's item click
        // listener gets the same arguments as for a real tap.
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getAdapter().getItemId(i));
        idle();
    }

    /** The items of the context menu on screen. */
    public static List<MenuItem> menu() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog exists and is still showing.
        assertTrue("a menu is open", dialog != null && dialog.isShowing());
        List<MenuItem> items = new ArrayList<MenuItem>();
        // Each adapter item of the menu dialog is cast to MenuItem.
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++)
            items.add((MenuItem) dialog.getListView().getAdapter().getItem(i));
        return items;
    }

    /** Taps the item with that title in the context menu on screen. */
    public static void pick(String title) {
        List<MenuItem> items = menu();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().toString().equals(title)) {
                // The item is clicked by its index, with a null view and id 0.
                list.performItemClick(null, i, 0);
                idle();
                return;
            }
        }
        // Reached only when no title matches; the message lists the items found.
        fail(title + " is not in the menu " + items);
    }

    /** Types the name into the dialog on screen (the new playlist's) and taps OK. */
    public static void name(String name) {
        // The dialog's custom view must itself be the EditText; the positive button confirms the
        // name.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
