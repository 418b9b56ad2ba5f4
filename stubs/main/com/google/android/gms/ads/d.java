// Stands in for the Google Mobile Ads SDK (not available here): an ad request (AdRequest), built
// by f. It carries nothing.
package com.google.android.gms.ads;

public class d {
}
