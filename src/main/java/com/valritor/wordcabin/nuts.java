package com.valritor.wordcabin;

import android.view.View;
import android.view.WindowInsets;
import java.util.Locale;

/**
 * Device facts the game asks for.
 */
class nuts{
	static int nativeTimeMs(){
		return (int)System.currentTimeMillis();
	}
	/**
	 * The device language's code, e.g. "en".
	 */
	static String userLanguage(){
		return Locale.getDefault().getLanguage();
	}
	/**
	 * {top,bottom} pixels of the game view that the system bars cover; {0,0} before the view is
	 * attached.
	 */
	static float[] getSafeAreaInsets(){
		View t_view=BBAndroidGame.AndroidGame().GetGameView();
		WindowInsets t_insets=t_view.getRootWindowInsets();
		if(t_insets==null){
			return new float[]{0.0f,0.0f};
		}
		int[] t_pos=new int[2];
		t_view.getLocationInWindow(t_pos);
		int t_below=t_view.getRootView().getHeight()-t_pos[1]-t_view.getHeight();
		return new float[]{Math.max(0,t_insets.getSystemWindowInsetTop()-t_pos[1]),Math.max(0,t_insets.getSystemWindowInsetBottom()-t_below)};
	}
}
