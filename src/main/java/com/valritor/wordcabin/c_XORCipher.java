/*
 * XORs each value with the key's characters taken from last to first, cycling; since XOR undoes
 * itself, decoding runs the same routine with the same key.
 */
package com.valritor.wordcabin;

class c_XORCipher{
	static String m_key;
	public static int[] m_encode(int[] t_data,String t_key){
		int[] t_newData=new int[bb_std_lang.length(t_data)];
		int t_keyIndex=t_key.length();
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i=t_i+1){
			t_keyIndex-=1;
			t_newData[t_i]=t_data[t_i]^(int)t_key.charAt(t_keyIndex);
			if(t_keyIndex==0){
				t_keyIndex=t_key.length();
			}
		}
		return t_newData;
	}
	public static int[] m_encode2(int[] t_data){
		return m_encode(t_data, m_key);
	}
	public static int[] m_decode(int[] t_data){
		return m_encode2(t_data);
	}
	public static int[] m_decode2(int[] t_data,String t_key){
		return m_encode(t_data, t_key);
	}
}
