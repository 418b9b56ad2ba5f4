// Stand-in for the store's purchase inventory (in-app billing), which can't be had here. It always
// answers unpaid: item 0 is "remove ads" and is not purchased; nothing in the app buys it.
package com.Zenletor.Game.Extra.download;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.settings.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    public List<SettingsItem> items = new ArrayList<SettingsItem>();

    public DownloadManager(Player player) {
        SettingsItem removeAds = new SettingsItem();
        removeAds.name = "remove ads";
        items.add(removeAds);
    }
}
