package com.valritor.wordcabin;

import android.content.Intent;

/**
 * Receives the activity's onStart and onNewIntent once added with BBAndroidGame.AddActivityDelegate.
 */
class ActivityDelegate{
	public void onStart(){
	}
	public void onNewIntent(Intent intent){
	}
}
