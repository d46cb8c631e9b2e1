package com.valritor.wordcabin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, for the tests and the play runner: builds the real MonkeyGame, runs its frame
 * loop on the paused main looper, taps, deep links, restarts over the same saved data, reads
 * frames and runs the stand-in server from stubs/.
 */
class GameHost{
	/** A portrait phone of 1080x1920 px. */
	static final String SCREEN="w360dp-h640dp-port-xxhdpi";
	ActivityController<MonkeyGame> controller;
	MonkeyGame activity;
	Process server;
	/** Without the stand-in, the game's servers are a closed port of this machine. */
	static final String NO_SERVER="http://127.0.0.1:9/";
	static{
		point(NO_SERVER);
	}
	static void point(String t_url){
		System.setProperty("wordcabin.adServer",t_url);
		System.setProperty("wordcabin.voucherServer",t_url+"validate_voucher/");
	}

	/**
	 * Starts stubs/StubServer on a free 127.0.0.1 port, waits until it listens and points the game
	 * at it (bb_.bbInit reads the settings, so call this before start()).
	 */
	GameHost startServer() throws IOException{
		int t_port;
		try(ServerSocket t_socket=new ServerSocket(0)){
			t_port=t_socket.getLocalPort();
		}
		server=new ProcessBuilder(System.getProperty("java.home")+"/bin/java","stubs/StubServer.java",String.valueOf(t_port),"stubs/data").redirectError(ProcessBuilder.Redirect.INHERIT).start();
		// It prints one line once it listens.
		System.out.println(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
		point("http://127.0.0.1:"+t_port+"/");
		return this;
	}
	/**
	 * Builds the activity (created, started, resumed, shown). Music can play: every track lasts 10
	 * minutes, since each loop of a looping player doubles Robolectric's pending playback messages.
	 */
	GameHost start(){
		ShadowMediaPlayer.setMediaInfoProvider(t_source->new ShadowMediaPlayer.MediaInfo(600000,0));
		controller=Robolectric.buildActivity(MonkeyGame.class).setup();
		activity=controller.get();
		return this;
	}
	/**
	 * Runs t_ms of the game's clock, a frame period at a time. While HTTP requests or image loads
	 * are in flight, each step also gives their threads a period of real time.
	 */
	void idle(int t_ms) throws InterruptedException{
		int t_step=activity.Period();
		for(int t_t=0;t_t<t_ms;t_t+=t_step){
			if(!bb_asyncevent.g__sources.isEmpty()){
				Thread.sleep(t_step);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(t_step,t_ms-t_t)));
		}
	}
	/** A touch down and up at (t_x,t_y) in frame pixels, a frame apart. */
	void tap(float t_x,float t_y) throws InterruptedException{
		View t_view=activity.game.GetGameView();
		long t_down=SystemClock.uptimeMillis();
		t_view.dispatchTouchEvent(MotionEvent.obtain(t_down,t_down,MotionEvent.ACTION_DOWN,t_x,t_y,0));
		idle(activity.Period());
		t_view.dispatchTouchEvent(MotionEvent.obtain(t_down,SystemClock.uptimeMillis(),MotionEvent.ACTION_UP,t_x,t_y,0));
	}
	/** Taps the centre of a node (in scene = frame pixels). */
	void tap(c_Node2d t_node) throws InterruptedException{
		c_Point t_p=t_node.p_toScene(t_node.p_width()*0.5f,t_node.p_height()*0.5f);
		tap(t_p.m_x,t_p.m_y);
	}
	/** A deep link; as on a device, the activity is paused around the new intent. */
	void link(String t_uri){
		controller.pause().newIntent(new Intent(Intent.ACTION_VIEW,Uri.parse(t_uri))).resume();
	}
	/** Ends the activity and starts a new one in the same process, over the same saved data. */
	void restart(){
		controller.pause().stop().destroy();
		start();
	}
	/** Answers the game's last permission request (the notification permission). */
	void answerPermission(boolean t_grant){
		ShadowActivity.PermissionsRequest t_request=shadowOf(activity).getLastRequestedPermission();
		if(t_grant){
			shadowOf(activity.getApplication()).grantPermissions(t_request.requestedPermissions);
		}else{
			shadowOf(activity.getApplication()).denyPermissions(t_request.requestedPermissions);
		}
		int[] t_results=new int[t_request.requestedPermissions.length];
		Arrays.fill(t_results,t_grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
		activity.onRequestPermissionsResult(t_request.requestCode,t_request.requestedPermissions,t_results);
	}
	/** A copy of the last finished frame (null before the first). */
	Bitmap frame(){
		Bitmap t_frame=bb_graphics.g_renderDevice.Frame();
		return t_frame==null ? null : t_frame.copy(Bitmap.Config.ARGB_8888,false);
	}
	void shot(File t_file) throws IOException{
		t_file.getParentFile().mkdirs();
		try(OutputStream t_out=new FileOutputStream(t_file)){
			frame().compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}
	void close(){
		if(server!=null){
			server.destroy();
			point(NO_SERVER);
		}
	}
}
