/*
 * Small integer and float helpers for absolute value, minimum, maximum and clamping.
 */
package com.valritor.wordcabin;

class bb_math{
	public static int g_Abs(int t_x){
		// Integer.MIN_VALUE comes back unchanged, as its negation overflows.
		return t_x<0?-t_x:t_x;
	}
	public static int g_Min(int t_x,int t_y){
		return t_x<t_y?t_x:t_y;
	}
	public static float g_Min2(float t_x,float t_y){
		return t_x<t_y?t_x:t_y;
	}
	public static float g_Max2(float t_x,float t_y){
		return t_x>t_y?t_x:t_y;
	}
	public static float g_Clamp2(float t_n,float t_min,float t_max){
		return t_n<t_min?t_min:(t_n>t_max?t_max:t_n);
	}
}
