package com.valritor.wordcabin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher activity. It shows the game view and runs the game on the main thread: each period of
 * the update rate (Handler.postDelayed) one update and one render, the first preceded by
 * StartGame. The loop stops while the activity is paused.
 */
public class MonkeyGame extends AppCompatActivity{
	BBAndroidGame game;
	boolean started;
	final Handler handler=new Handler(Looper.getMainLooper());
	final Runnable frame=new Runnable(){
		public void run(){
			BBGameDelegate t_delegate=game.Delegate();
			if(!started){
				started=true;
				t_delegate.StartGame();
			}
			t_delegate.UpdateGame();
			t_delegate.RenderGame();
			if(!isFinishing()){
				handler.postDelayed(this,Period());
			}
		}
	};
	/**
	 * Before the app sets a rate, 60 Hz.
	 */
	int Period(){
		int t_rate=game.UpdateRate();
		return 1000/(t_rate>0 ? t_rate : 60);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		GameView t_view=new GameView(this);
		setContentView(t_view);
		game=new BBAndroidGame(this,t_view);
		bb_app.g__game=game;
		// A new activity in the same process makes a new app.
		bb_app.g__app=null;
		bb_.bbInit();
		// Built before the activity starts, since it registers for an activity result as it is made.
		bb_.g_localNotifications=new LocalNotificationManager();
		bb_.bbMain();
	}
	@Override
	protected void onStart(){
		super.onStart();
		for(ActivityDelegate t_delegate:game._activityDelegates){
			t_delegate.onStart();
		}
	}
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		setIntent(intent);
		for(ActivityDelegate t_delegate:game._activityDelegates){
			t_delegate.onNewIntent(intent);
		}
	}
	@Override
	protected void onResume(){
		super.onResume();
		if(started){
			game.Delegate().ResumeGame();
		}
		handler.postDelayed(frame,Period());
	}
	@Override
	protected void onPause(){
		super.onPause();
		handler.removeCallbacks(frame);
		if(started){
			game.Delegate().SuspendGame();
		}
	}
	/**
	 * Releases the sound pool of the audio device this activity's game made.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if(started){
			((c_GameDelegate)game.Delegate()).m__audio.OnDestroy();
		}
	}
	/**
	 * Back is key 416 (down, then up) for the game, which decides whether to exit.
	 */
	@Override
	public void onBackPressed(){
		if(started){
			game.Delegate().KeyEvent(1,416);
			game.Delegate().KeyEvent(2,416);
		}
	}
	/**
	 * Shows the last finished frame and passes touches on in view pixels.
	 */
	class GameView extends View{
		GameView(Context context){
			super(context);
		}
		@Override
		protected void onDraw(Canvas canvas){
			Bitmap t_frame=bb_graphics.g_renderDevice!=null ? bb_graphics.g_renderDevice.Frame() : null;
			if(t_frame!=null){
				canvas.drawBitmap(t_frame,0,0,null);
			}
		}
		@Override
		public boolean onTouchEvent(MotionEvent e){
			if(!started){
				return true;
			}
			switch(e.getActionMasked()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				Touch(7,e,e.getActionIndex());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				Touch(8,e,e.getActionIndex());
				break;
			case MotionEvent.ACTION_MOVE:
				for(int t_i=0;t_i<e.getPointerCount();t_i++){
					Touch(9,e,t_i);
				}
			}
			return true;
		}
		void Touch(int event,MotionEvent e,int index){
			game.Delegate().TouchEvent(event,e.getPointerId(index),e.getX(index),e.getY(index));
		}
	}
	/**
	 * Posts a scheduled bonus reminder (see LocalNotificationManager.setNotification).
	 */
	public static class NotificationPublisher extends BroadcastReceiver{
		static final String NOTIFICATION="notification";
		static final String NOTIFICATION_ID="notification_id";
		static final String NOTIFICATION_TITLE="notification_title";
		static final String NOTIFICATION_TEXT="notification_text";
		static final String USE_SEPARATE_SMALL_ICON="use_separate_small_icon";
		@Override
		public void onReceive(Context context,Intent intent){
			LocalNotificationManager.buildAndNotify(context,intent);
		}
	}
}
