package com.valritor.wordcabin;

import android.util.Base64;

/**
 * Base64 over byte values held in int arrays (0-255; higher bits are dropped when encoding).
 */
class c_Base64{
	public static String m_encode(int[] t_data){
		byte[] t_bytes=new byte[t_data.length];
		for(int t_i=0;t_i<t_data.length;t_i=t_i+1){
			t_bytes[t_i]=(byte)t_data[t_i];
		}
		return Base64.encodeToString(t_bytes,Base64.NO_WRAP);
	}
	/**
	 * Characters outside the Base64 alphabet, such as line breaks, are skipped.
	 */
	public static int[] m_decode(String t_s){
		byte[] t_bytes=Base64.decode(t_s,Base64.DEFAULT);
		int[] t_data=new int[t_bytes.length];
		for(int t_i=0;t_i<t_bytes.length;t_i=t_i+1){
			t_data[t_i]=t_bytes[t_i]&255;
		}
		return t_data;
	}
}
