/*
 * Downloads a promo image and a one-line link on an AsyncTask worker thread, then hands both to
 * the listener on the UI thread. doInBackground reads the image first and then stores the link
 * text in the link field. onPostExecute reads that field after the task returns the image, so the
 * listener only ever gets the image and link of one successful run.
 */
package com.Zenletor.Game.Extra.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Fetches the promo in the background: url[0] is the image, url[1] a text file holding the link
 * the image opens. The listener hears of it only when both arrive; on any failure nothing is
 * shown.
 */
public class AdInfoLoader extends AsyncTask<String, Void, Bitmap> {

    /**
     * Told of the promo image and its link, on the UI thread.
     */
    public interface Listener {
        void onLoaded(Bitmap image, String link);
    }

    public Listener listener;
    private String link;

    @Override
    protected Bitmap doInBackground(String... urls) {
        try {
            // The image is fetched before the link, so a failed image download means the link is
            // never requested.
            InputStream in = new URL(urls[0]).openStream();
            Bitmap image = BitmapFactory.decodeStream(in);
            in.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(urls[1]).openStream(), "UTF-8"));
            // Only the first line counts. readLine gives null when the file has no line, and the
            // promo is then not shown.
            link = reader.readLine();
            reader.close();
            return image;
        } catch (Exception ex) {
            // Offline or a bad answer: the promo stays hidden.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap image) {
        // If any of the three is missing, the listener is not called. The link is trimmed of
        // surrounding spaces before it is passed on.
        if (image != null && link != null && listener != null) {
            listener.onLoaded(image, link.trim());
        }
    }
}
