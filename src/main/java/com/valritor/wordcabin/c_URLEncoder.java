/*
 * Decodes a string by plain text replacement from parallel tables. Each entry of the escaped
 * Cyrillic tables is replaced by the matching letter, then each entry of m_encoded by the matching
 * entry of m_reserved.
 */
package com.valritor.wordcabin;

class c_URLEncoder{
	static String[] m_encoded;
	static String[] m_reserved;
	public static String m_decode(String t_str){
		for(int t_i=0;t_i<bb_std_lang.length(m_cyrLower);t_i=t_i+1){
			t_str=bb_std_lang.replace(t_str,m_eCyrLower[t_i],m_cyrLower[t_i]);
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(m_cyrUpper);t_i2=t_i2+1){
			t_str=bb_std_lang.replace(t_str,m_eCyrUpper[t_i2],m_cyrUpper[t_i2]);
		}
		// Reserved entries are replaced from last to first, so table order decides which escape is
		// replaced first when one contains another.
		for(int t_i3=bb_std_lang.length(m_reserved)-1;t_i3>=0;t_i3=t_i3+-1){
			t_str=bb_std_lang.replace(t_str,m_encoded[t_i3],m_reserved[t_i3]);
		}
		return t_str;
	}
	static String[] m_eCyrLower;
	static String[] m_eCyrUpper;
	static String[] m_cyrLower;
	static String[] m_cyrUpper;
}
