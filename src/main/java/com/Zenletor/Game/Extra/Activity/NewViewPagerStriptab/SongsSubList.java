/*
 * Shows a searchable list of songs taken from the library's play queue, with a header title and
 * icon chosen from intent extras. onCreate sets up the window, the header, an optional
 * interstitial ad, the list and its adapter and listeners. The context menu shows either edit
 * actions or a playlist chooser depending on menuMode. returnSelection ends the screen with a
 * chosen song: it either replaces the play queue or, when launched from the game screen, saves the
 * list state in the shared Player so the next visit can restore it.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.Cartoon.R;
import com.Zenletor.Game.Extra.Activity.MenuMode;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.model.Playlist;
import com.Zenletor.Game.Extra.model.Song;
import com.Zenletor.Game.Extra.settings.SettingsItem;
import com.Zenletor.Game.Extra.prefs.PreferenceKeys;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the songs of one folder, artist, genre or playlist, taken from the library's
 * queue. Result code 1 means the user backed out and 2 means a song was picked.
 */
public class SongsSubList extends Activity 
{	    
	/**
	 * Chooses which menu onCreateContextMenu builds; it starts on the edit menu.
	 */
	int menuMode = MenuMode.EDIT_MENU;
    /**
     * The song the context menu acts on. While it is null, the edit header shows no song title.
     */
    Song selectedSong = null;    
	private EditText searchEditText;
	ListView listView;
	ArrayList songs;
	SongsAdapter adapter;
	public ContentResolver contentResolver;		
	Player player;
	/**
	 * Stays -1 when the intent carries no PlayListIdExtra.
	 */
	private long playlistId = -1;
	private com.Zenletor.Game.ads.AdManager adm;
	/**
	 * Decided once in onCreate; only when it is true can returnSelection or onDestroy show the
	 * interstitial.
	 */
	private boolean isAdShown = false;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        // Built before the header art below, which may load an image through these options.
        cfg = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.logo_art)
				.showImageForEmptyUri(R.drawable.logo_art)
			   	.showImageOnFail(R.drawable.logo_art)
			   	.resetViewBeforeLoading(true)
			   	.cacheInMemory(true)
			   	.cacheOnDisk(true)
			   	.displayer(new FadeInBitmapDisplayer(300))
			   	.build();
        
        // requestWindowFeature must run before setContentView, which comes later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
        					   WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | 
    						 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        setContentView(R.layout.new_songs_sub_list);
        
        if(getIntent().hasExtra("SUB_LIST_TITLE"))
        {
        	TextView subListTitleView = (TextView) findViewById(R.id.sub_list_title);
        	subListTitleView.setText(getIntent().getStringExtra("SUB_LIST_TITLE"));
        }
        
        if(getIntent().hasExtra("SUB_LIST_ART_TITLE_TITLE"))
        {
        	ImageView subListTitleArt = (ImageView) findViewById(R.id.sub_list_title_art);
        	
        	String artId = getIntent().getStringExtra("SUB_LIST_ART_TITLE_TITLE"); 
        		
        	if(artId != null)
        	{
        		// The four fixed words are compared case-sensitively, so "folder" falls through to
        		// the file-path branch.
        		if(artId.equals("Folder"))
        		{
        			subListTitleArt.setImageResource(R.drawable.dir48);
        		}
        		else if(artId.equals("Artist"))
        		{
        			subListTitleArt.setImageResource(R.drawable.artist48);
        		}
        		else if(artId.equals("Genre"))
        		{
        			subListTitleArt.setImageResource(R.drawable.genre48);
        		}
        		else if(artId.equals("Playlist"))
        		{
        			subListTitleArt.setImageResource(R.drawable.list64);
        		}
        		else
        		{
        			// Any other value is a path to the album art file
        			ImageLoader.getInstance().displayImage("file:///" + artId, subListTitleArt, cfg);
        		}
        	}
        }
        
        if(getIntent() != null && getIntent().hasExtra("PlayListIdExtra"))
        {
        	playlistId = getIntent().getLongExtra("PlayListIdExtra", -1);
        }
                       
        contentResolver = getContentResolver();
                
        // The application object must be the Player subclass, or this cast throws.
        player = (Player) this.getApplicationContext();
        
        if(player.autoPlay)
        {
        	// Reads the first cached settings item as a SettingsItem, so that list must have at
        	// least one entry.
        	if(!((SettingsItem) player.cacheManager.items.get(0)).purchased)
        	{     	
        		LinearLayout adLayout = (LinearLayout) findViewById(R.id.AdEELayout);
        	}
        	
        	adm =  new com.Zenletor.Game.ads.AdManager(this, null, "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");
        	
        	// The stored value must be a Float, or this cast throws ClassCastException.
        	float showAdPossibility = (float) player.preferences.get(PreferenceKeys.AD_CHANCE);
        	
			// The chance is a quarter of AD_CHANCE. With 0.4 the test passes for about one opening
			// in ten, and only then is an interstitial loaded.
			if(Math.random() < (showAdPossibility/4))
			{
				isAdShown = true;
				adm.loadInterstitial(null);
			}
        }
        
        listView = (ListView) findViewById(R.id.songs_sub_list_view);
        
        // Registering the list lets showContextMenu on it reach onCreateContextMenu below.
        registerForContextMenu(listView);
        
        listView.setVisibility(View.VISIBLE);
        
		// The list starts empty and is filled from the library's queue once the adapter is
		// attached.
		songs = new ArrayList();
		
		adapter = new SongsAdapter(this, songs);

		listView.setAdapter(adapter);
				
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
		adapter.addItems(player.songResolver.library.queue);
		
		listView.setOnItemClickListener(new SubListItemClickListener(this));
		
		listView.setOnItemLongClickListener(new SubListItemLongClickListener(this));
		
		this.searchEditText = (EditText) findViewById(R.id.search_song_);
		
		this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		
        adapter.setSettingsListener(new SubListSettingsListener(this));
		
		// Coming back from the game screen: restore the previous list position
		if(player.savedSearch != null && getIntent().hasExtra("From") && getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen"))
		{
			// Restores the state saved by returnSelection or onDestroy. Both save it only for
			// game-screen launches, which matches this check.
			listView.onRestoreInstanceState(player.savedSearch);
		}
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
    	// Group 0 holds the edit actions and group 1 holds the playlist choices, as built in
    	// onCreateContextMenu. Any other group goes to the superclass.
    	switch(item.getGroupId())
    	{
	    	case 0 :
	    		
	    		switch(item.getItemId())
	    		{
					// menuAddToPlaylistId can serve as a case label only because it is a final
					// field with a constant value.
					case menuAddToPlaylistId :
		        
						// Posted with zero delay, so it runs after this callback returns rather
						// than inside it.
						player.mainHandler.postDelayed(new SubListContextMenuRunnable(this), 0);

					break;
					
					default :
					
						// Play, Add to Now Playing, Delete or Set as Ringtone; a deleted song leaves
						// the list.
						if(EditMenuActions.runEditItem(this, player, selectedSong, item.getItemId()))
						{
							adapter.remove(selectedSong);
							adapter.notifyDataSetChanged();
						}
					
					break;
				}
			
    		break;
    		
    		case 1 :
    			
    			// "+New playlist..." or a playlist gets the song.
    			EditMenuActions.runPlaylistItem(this, player, selectedSong, item.getItemId(), null);
    			
    		break;
    			
    		default :
    		    return super.onContextItemSelected(item);
    	}
    	
        return true;
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, 
                               ContextMenu.ContextMenuInfo menuInfo) 
    {
    	super.onCreateContextMenu(menu, v, menuInfo);
    	
        if(this.menuMode == MenuMode.EDIT_MENU)
        {
			menu.setHeaderIcon(R.drawable.ic_launcher);
			menu.setHeaderTitle("Edit:" + ((selectedSong != null) ? selectedSong.title : ""));
            // Item ids 0 to 4 match the menu id fields that onContextItemSelected switches on.
            menu.add(0, menuPlayId, 0, playLabel);
            menu.add(0, menuAddToNowPlayingId, 0, addToNowPlayingLabel);
            menu.add(0, menuAddToPlaylistId, 0, addToPlaylistLabel);
            menu.add(0, menuDeleteId, 0, deleteLabel);
            menu.add(0, menuSetRingtoneId, 0, setRingtoneLabel);
        }
        else if(this.menuMode == MenuMode.PLAYLIST_MENU)
        {
            menu.setHeaderTitle("Choose playlist:");
			menu.add(1, EditMenuActions.NEW_PLAYLIST, 0, "+New playlist...");
			
			// Each playlist becomes a group-1 item whose id is its own id cast to int, and that
			// value comes back through getItemId() when the item is chosen.
			List playlists = player.songResolver.library.playlists;

			if(playlists.size() > 0)
			{
				for(int i=0; i<playlists.size(); i++)
				{
					Playlist playlist = (Playlist) playlists.get(i);
					
					menu.add(1, (int) playlist.id, 0, playlist.name);			
				}	
			}
        }
    }
    
    @Override
    public void onBackPressed() 
    {
    	// The result code is set before super.onBackPressed, which finishes the activity.
    	setResult(1);
		super.onBackPressed();
    }
    
    final void returnSelection(Song song)
    {
    	// "From" is compared ignoring case, so "gamescreen" counts as the game screen; a missing
    	// extra takes the first branch.
    	if(!(getIntent().hasExtra("From") && getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen")))
    	{
			player.songResolver.library.setPlayQueue(adapter.getAllItems(), song);
			
			Log.d("abc", player.songResolver.library.playlists.size() + "-" + adapter.getAllItems().size());
    	}
    	else
    	{
    		// Game-screen launches leave the play queue alone and instead save the list's position
    		// state for the next visit.
    		player.savedSearch = listView.onSaveInstanceState();
    	}
    	
		player.setCurrentSong(song);
		
		// setResult must come before finish so the caller receives code 2.
		setResult(2);
		finish();
		
		// The ad is shown only if one was chosen in onCreate and has finished loading.
		if(isAdShown && adm != null && adm.isInterstitialLoaded())
		{
			adm.showInterstitial(null);
		}
    }
    
    @Override
	public void onDestroy()
	{		
    	if(getIntent().hasExtra("From") && getIntent().getStringExtra("From").equalsIgnoreCase("GameScreen"))
    	{
    		// Saved here as well so the list state is kept when the screen closes without a pick,
    		// such as by Back.
    		player.savedSearch = listView.onSaveInstanceState();
    	}
    	
    	if(isAdShown && adm != null && adm.isInterstitialLoaded())
		{
			adm.showInterstitial(null);
		}
    	
		super.onDestroy();
	}

	/**
	 * Labels for the edit context menu, listed in the order they are added.
	 */
	private final String playLabel = "Play";
    private final String addToNowPlayingLabel = "Add to Now Playing...";
    private final String addToPlaylistLabel = "Add to Playlist...";
    private final String deleteLabel = "Delete";
    private final String setRingtoneLabel = "Set as Ringtone";

    /**
     * These are ids 0 to 4 within group 0. Every id except menuAddToPlaylistId is passed to
     * EditMenuActions.runEditItem.
     */
    private final int menuPlayId = 0;
    private final int menuAddToNowPlayingId = 1;
    private final int menuAddToPlaylistId = 2;
    private final int menuDeleteId = 3;
    private final int menuSetRingtoneId = 4;

    private final int modeNormal = 0;
    private final int modePlaylist = 1;
    
    private DisplayImageOptions cfg;
}
