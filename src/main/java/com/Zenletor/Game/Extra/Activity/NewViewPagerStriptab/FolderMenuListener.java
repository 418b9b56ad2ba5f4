/*
 * Callback fired when a folder row's settings button is tapped.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import com.Zenletor.Game.Extra.model.Folder;

public interface FolderMenuListener 
{
    public void onMenuAction(Folder folder);
}
