/*
 * Holds one purchasable item's name and whether it has been bought; purchased stays false until
 * set.
 */
package com.Zenletor.Game.Extra.settings;

/**
 * One item of the purchase inventory (DownloadManager.items).
 */
public class SettingsItem {
    public String name;
    public boolean purchased = false;
}
