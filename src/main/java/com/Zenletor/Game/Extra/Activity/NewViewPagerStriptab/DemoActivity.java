/*
 * Hosts the tabbed library screen: a ViewPager of six list fragments under a tab strip, plus a
 * mini player bar. onCreate builds the pages and tabs, fills the bar from the current song when
 * there is one, and registers a playback listener on the Player. showNowPlaying writes the title
 * and artist and hands the play button to the Player's command queue, so the button's icon and
 * clicks follow the playback controller. It also makes a tap on the bar close the activity.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Song;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class DemoActivity extends AppCompatActivity {
    private Player player;

    /**
     * A null song changes nothing, and the bar keeps whatever it showed before.
     */
    public void showNowPlaying(Song song) {
        if (song != null) {
            TextView titleView = (TextView) findViewById(R.id.playsong_title);
            TextView artistView = (TextView) findViewById(R.id.playsong_artist);
            ImageView imageView = (ImageView) findViewById(R.id.media_button_toggle);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.media_box_mini);
            // A TextView scrolls marquee-ellipsized text only while selected, so this lets a long
            // title scroll.
            titleView.setSelected(true);
            titleView.setText(song.title);
            artistView.setText(song.artist);
            this.player.commandQueue.execute(new PlayButtonStateListener(this, imageView));
            linearLayout.setOnClickListener(new FinishClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_demo);
        // translucent status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.tab);
        // The indicator layout is inflated against the tab container without being attached, then
        // added to it explicitly.
        viewGroup.addView(LayoutInflater.from(this).inflate(R.layout.demo_indicator_trick1, viewGroup, false));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        SmartTabLayout smartTabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // The order of these calls fixes the page positions: Albums is position 0 and Playlists is
        // position 5.
        pages.add(FragmentPagerItem.of("Albums", AlbumsListFragment.class));
        pages.add(FragmentPagerItem.of("Songs", SongsListFragment.class));
        pages.add(FragmentPagerItem.of("Folders", FoldersListFragment.class));
        pages.add(FragmentPagerItem.of("Artists", ArtistsListFragment.class));
        pages.add(FragmentPagerItem.of("Genres", GenresListFragment.class));
        pages.add(FragmentPagerItem.of("Playlists", PlaylistsListFragment.class));
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), pages));
        smartTabLayout.setViewPager(viewPager);
        this.player = (Player) getApplicationContext();
        // The mini player is filled now when a current song exists, and keeps its layout defaults
        // otherwise; the listener fills it whenever playback changes later.
        if (!(this.player == null || this.player.playbackController == null || player.playbackController.getCurrentSong() == null)) {
            showNowPlaying(player.playbackController.getCurrentSong());
        }
        player.setListener(new DemoPlaybackListener(this));
    }
}
