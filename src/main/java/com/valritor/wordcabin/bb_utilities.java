package com.valritor.wordcabin;

import android.content.Intent;
import android.net.Uri;

class bb_utilities{
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		return (float)Math.sqrt((t_x2-t_x1)*(t_x2-t_x1)+(t_y2-t_y1)*(t_y2-t_y1));
	}
	public static void g_launchBrowser(String t_url){
		BBAndroidGame.AndroidGame().GetActivity().startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(t_url)));
	}
	public static int g_round(float t_f){
		return (int)Math.floor(t_f+0.5f);
	}
	/**
	 * With t_eszett, a lower-case sharp s becomes the capital sharp s (U+1E9E) instead of "SS".
	 */
	public static String g_toUpperWithEszett(String t_s,boolean t_eszett){
		if(t_eszett){
			t_s=t_s.replace("\u00df","\u1e9e");
		}
		return t_s.toUpperCase();
	}
	/**
	 * Wraps into [t_min,t_max]: one past the end gives t_min, one before the start gives t_max.
	 */
	public static int g_wrapNumber(int t_n,int t_min,int t_max){
		int t_range=t_max-t_min+1;
		return t_min+((t_n-t_min)%t_range+t_range)%t_range;
	}
}
