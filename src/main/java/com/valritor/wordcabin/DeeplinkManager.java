/*
 * Records, as a string read through getURL, the data URI of intents that start or reach the
 * activity.
 */
package com.valritor.wordcabin;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

class DeeplinkManager extends ActivityDelegate{

    private final boolean DEBUG_MODE = false;

    DeeplinkManager(){
        BBAndroidGame.AndroidGame().AddActivityDelegate(this);
    }

    /**
     * Stays empty until an intent with data arrives; an intent without data keeps the previous
     * value, so an old link can be read again.
     */
    private String url = "";
    String getURL(){
        return url;
    }

    private void processIntent(String callerName, Intent intent){
        if (DEBUG_MODE) Log.d("[Monkey '" + callerName + "']", "intent received");
        Uri uri = intent.getData();

        if (uri == null) {
            if (DEBUG_MODE) Log.d("[Monkey '" + callerName + "']", "uri  == null");
        } else {
            url = uri.toString();
            if (DEBUG_MODE) Log.d("[Monkey '" + callerName + "']", "uri != null, uri = " + url);
        }
    }

    @Override
    public void onStart() {
        // Reads the activity's current intent on every start, which covers a launch from a link.
        processIntent("onStart", BBAndroidGame.AndroidGame().GetActivity().getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        processIntent("onNewIntent", intent);
    }
}
