package com.valritor.wordcabin;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The Android host: the activity, the game view and the app's assets (paths are relative to the
 * assets folder).
 */
class BBAndroidGame extends BBGame{
	static BBAndroidGame _androidGame;
	AppCompatActivity _activity;
	View _view;
	ArrayList<ActivityDelegate> _activityDelegates=new ArrayList<ActivityDelegate>();
	BBAndroidGame(AppCompatActivity activity,View view){
		_androidGame=this;
		_activity=activity;
		_view=view;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	AppCompatActivity GetActivity(){
		return _activity;
	}
	View GetGameView(){
		return _view;
	}
	void AddActivityDelegate(ActivityDelegate delegate){
		_activityDelegates.add(delegate);
	}
	/**
	 * The game view's size, or the display's while the view has none yet.
	 */
	int GetDeviceWidth(){
		return _view.getWidth()>0 ? _view.getWidth() : _activity.getResources().getDisplayMetrics().widthPixels;
	}
	int GetDeviceHeight(){
		return _view.getHeight()>0 ? _view.getHeight() : _activity.getResources().getDisplayMetrics().heightPixels;
	}
	String LoadString(String path){
		try(InputStream in=_activity.getAssets().open(path)){
			return ReadText(in);
		}catch(IOException ex){
			return "";
		}
	}
	Bitmap LoadBitmap(String path){
		try(InputStream in=_activity.getAssets().open(path)){
			return BitmapFactory.decodeStream(in);
		}catch(IOException ex){
			return null;
		}
	}
	/**
	 * The pool's sound id, 0 when the asset cannot be loaded.
	 */
	int LoadSound(String path,SoundPool pool){
		try(AssetFileDescriptor fd=_activity.getAssets().openFd(path)){
			return pool.load(fd,1);
		}catch(IOException ex){
			return 0;
		}
	}
	/**
	 * A prepared player, or null when the asset cannot be played.
	 */
	MediaPlayer OpenMedia(String path){
		try{
			AssetFileDescriptor fd=_activity.getAssets().openFd(path);
			MediaPlayer mp=new MediaPlayer();
			mp.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
			fd.close();
			mp.prepare();
			return mp;
		}catch(IOException|IllegalArgumentException ex){
			return null;
		}
	}
	/**
	 * Reads the stream to its end as UTF-8.
	 */
	static String ReadText(InputStream in) throws IOException{
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		byte[] buf=new byte[4096];
		for(int n;(n=in.read(buf))!=-1;){
			out.write(buf,0,n);
		}
		return out.toString("UTF-8");
	}
}
