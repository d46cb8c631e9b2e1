package com.valritor.wordcabin;

import android.util.Log;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Monkey's language helpers. A null array counts as empty, as Monkey arrays are never null.
 */
class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	static final int[] emptyIntArray=new int[0];
	static final float[] emptyFloatArray=new float[0];
	/**
	 * The object as a T, or null when it is not one.
	 */
	static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
	static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
	static void print(String t_str){
		System.out.println(t_str);
		Log.i("[Monkey]",t_str);
	}
	static int length(Object[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	static int length(int[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	static int length(float[] t_arr){
		return t_arr!=null ? t_arr.length : 0;
	}
	/**
	 * Each int is one UTF-16 char.
	 */
	static String fromChars(int[] t_chars){
		char[] t_c=new char[t_chars.length];
		for(int t_i=0;t_i<t_chars.length;t_i++){
			t_c[t_i]=(char)t_chars[t_i];
		}
		return new String(t_c);
	}
	static int[] toChars(String t_str){
		int[] t_arr=new int[t_str.length()];
		for(int t_i=0;t_i<t_arr.length;t_i++){
			t_arr[t_i]=t_str.charAt(t_i);
		}
		return t_arr;
	}
	static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	/**
	 * A new array of t_elemClass elements holding the first t_len elements of t_arr.
	 */
	static Object resize(Object t_arr,int t_len,Class<?> t_elemClass){
		Object t_res=Array.newInstance(t_elemClass,t_len);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_len,Array.getLength(t_arr)));
		return t_res;
	}
	/**
	 * Negative positions count from the end; positions are clipped to the string.
	 */
	static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		t_from=t_from<0 ? Math.max(0,t_from+t_len) : Math.min(t_from,t_len);
		t_term=t_term<0 ? Math.max(0,t_term+t_len) : Math.min(t_term,t_len);
		return t_term>t_from ? t_str.substring(t_from,t_term) : "";
	}
	/**
	 * Splits at every occurrence of t_sep (plain text), keeping empty parts.
	 */
	static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	/**
	 * An array of t_n empty strings.
	 */
	static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		Arrays.fill(t_arr,"");
		return t_arr;
	}
}
