package com.valritor.wordcabin;

import android.os.SystemClock;
import java.util.Calendar;

/**
 * Mojo app: the app object and its delegate, device size, time, asset text and exit.
 */
class bb_app{
	static c_App g__app;
	static c_GameDelegate g__delegate;
	static BBGame g__game;
	/**
	 * The game view's size in pixels.
	 */
	static int g_DeviceWidth(){
		return BBAndroidGame.AndroidGame().GetDeviceWidth();
	}
	static int g_DeviceHeight(){
		return BBAndroidGame.AndroidGame().GetDeviceHeight();
	}
	static void g_SetUpdateRate(int t_hertz){
		g__game.SetUpdateRate(t_hertz);
	}
	/**
	 * Milliseconds of uptime, the clock the frame loop runs on.
	 */
	static int g_Millisecs(){
		return (int)SystemClock.uptimeMillis();
	}
	/**
	 * An asset's text, "" when it is missing.
	 */
	static String g_LoadString(String t_path){
		return BBAndroidGame.AndroidGame().LoadString(t_path);
	}
	/**
	 * Local date and time: year, month (1-12), day, hours, minutes, seconds, milliseconds.
	 */
	static int[] g_GetDate2(){
		Calendar t_c=Calendar.getInstance();
		return new int[]{t_c.get(Calendar.YEAR),t_c.get(Calendar.MONTH)+1,t_c.get(Calendar.DAY_OF_MONTH),t_c.get(Calendar.HOUR_OF_DAY),t_c.get(Calendar.MINUTE),t_c.get(Calendar.SECOND),t_c.get(Calendar.MILLISECOND)};
	}
	static void g_EndApp(){
		BBAndroidGame.AndroidGame().GetActivity().finish();
	}
	/**
	 * The game view keeps its size while the activity lives, so there is nothing to check.
	 */
	static void g_ValidateDeviceWindow(boolean t_notifyApp){
	}
	/**
	 * Only the game view's size is offered; nothing asks for display modes.
	 */
	static void g_EnumDisplayModes(){
	}
}
