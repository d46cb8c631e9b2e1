/*
 * Recursive-descent JSON parser over a single string with a cursor m_pos. m_ReadJSON makes a new
 * reader for each call. p_ReadValue branches on the next character that is not white space and
 * reads an object, array, string, literal or number, calling itself for nested values. Every
 * helper moves m_pos forward. Errors are thrown as exceptions, and m_ReadJSON turns them into an
 * error item.
 */
package com.valritor.wordcabin;

/**
 * JSON reader (m_ReadJSON) and string quoting for the writers.
 */
class c_JSONData{
	String m_text="";
	/**
	 * Index of the next unread character in m_text.
	 */
	int m_pos=0;
	/**
	 * Malformed input, or anything after the value, gives an item of data type -1.
	 */
	public static c_JSONDataItem m_ReadJSON(String t_json){
		c_JSONData t_r=new c_JSONData();
		t_r.m_text=t_json;
		// Bad input throws IllegalArgumentException, StringIndexOutOfBoundsException or
		// NumberFormatException, all RuntimeExceptions that are caught below.
		try{
			c_JSONDataItem t_item=t_r.p_ReadValue();
			// At the end of the text p_Peek gives 0, so trailing text such as "1 x" makes the read
			// fail.
			if(t_r.p_Peek()==0){
				return t_item;
			}
		}catch(RuntimeException t_e){
		}
		return new c_JSONDataItem().m_JSONDataItem_new(-1,null);
	}
	/**
	 * Quoted JSON string; control and non-ASCII characters become \\u escapes, so the text is ASCII.
	 */
	public static String m_Quote(String t_s){
		StringBuilder t_b=new StringBuilder("\"");
		for(int t_i=0;t_i<t_s.length();t_i=t_i+1){
			char t_c=t_s.charAt(t_i);
			if(t_c<32 || t_c>126){
				t_b.append("\\u").append(Integer.toHexString(0x10000|t_c).substring(1));
			}else{
				// Of the printable ASCII characters, only the quote and the backslash need
				// escaping.
				if(t_c=='"' || t_c=='\\'){
					t_b.append('\\');
				}
				t_b.append(t_c);
			}
		}
		return t_b.append('"').toString();
	}
	/**
	 * Skips white space; the next character, or 0 at the end.
	 */
	public final char p_Peek(){
		// Character.isWhitespace accepts more characters than the white space JSON allows.
		while(m_pos<m_text.length() && Character.isWhitespace(m_text.charAt(m_pos))){
			m_pos+=1;
		}
		return m_pos<m_text.length()?m_text.charAt(m_pos):0;
	}
	public final boolean p_Accept(char t_c){
		if(p_Peek()!=t_c){
			return false;
		}
		// Consumes the character only when it matches.
		m_pos+=1;
		return true;
	}
	public final void p_Expect(char t_c){
		if(!p_Accept(t_c)){
			throw new IllegalArgumentException("JSON: '"+t_c+"' expected at "+String.valueOf(m_pos));
		}
	}
	public final c_JSONDataItem p_ReadValue(){
		if(p_Accept('{')){
			c_JSONObject t_obj=new c_JSONObject().m_JSONObject_new();
			// An empty object {} skips the member loop.
			if(!p_Accept('}')){
				do{
					String t_name=p_ReadString();
					p_Expect(':');
					// A repeated name replaces the earlier value, because the members are stored
					// in a map.
					t_obj.p_AddItem(t_name,p_ReadValue());
				}while(p_Accept(','));
				p_Expect('}');
			}
			return t_obj;
		}
		if(p_Accept('[')){
			c_JSONArray t_arr=new c_JSONArray().m_JSONArray_new();
			if(!p_Accept(']')){
				do{
					t_arr.m_values.p_AddLast(p_ReadValue());
				}while(p_Accept(','));
				p_Expect(']');
			}
			return t_arr;
		}
		// A string value is stored with type 5.
		if(p_Peek()=='"'){
			return new c_JSONDataItem().m_JSONDataItem_new(5,p_ReadString());
		}
		String[] t_words={"true","false","null"};
		Object[] t_values={Boolean.TRUE,Boolean.FALSE,null};
		// The literals are matched as prefixes; true and false become type 6 holding a Boolean,
		// and null becomes type 7 holding null.
		for(int t_i=0;t_i<3;t_i=t_i+1){
			if(m_text.startsWith(t_words[t_i],m_pos)){
				m_pos+=t_words[t_i].length();
				return new c_JSONDataItem().m_JSONDataItem_new(t_i<2?6:7,t_values[t_i]);
			}
		}
		int t_start=m_pos;
		// Collects any run of number characters without checking number grammar. An empty run,
		// e.g. at an unexpected character, gives "", and Integer.valueOf rejects it.
		while(m_pos<m_text.length() && "+-0123456789.eE".indexOf(m_text.charAt(m_pos))>=0){
			m_pos+=1;
		}
		String t_num=m_text.substring(t_start,m_pos);
		// "2.5" or "1e3" becomes a float (type 3) and "42" an integer (type 4); integers outside
		// the int range throw NumberFormatException.
		if(t_num.contains(".") || t_num.contains("e") || t_num.contains("E")){
			return new c_JSONDataItem().m_JSONDataItem_new(3,Float.valueOf(t_num));
		}
		return new c_JSONDataItem().m_JSONDataItem_new(4,Integer.valueOf(t_num));
	}
	public final String p_ReadString(){
		p_Expect('"');
		StringBuilder t_b=new StringBuilder();
		// m_pos now sits just after the opening quote. Reading past the end throws, so an
		// unterminated string fails.
		char t_c=m_text.charAt(m_pos);
		while(t_c!='"'){
			if(t_c=='\\'){
				m_pos+=1;
				t_c=m_text.charAt(m_pos);
				// Example: \n finds index 2 in "bfnrt" and becomes a newline; \", \\ and \/ keep
				// the escaped character itself.
				int t_k="bfnrt".indexOf(t_c);
				if(t_k>=0){
					t_c="\b\f\n\r\t".charAt(t_k);
				}else if(t_c=='u'){
					t_c=(char)Integer.parseInt(m_text.substring(m_pos+1,m_pos+5),16);
					m_pos+=4;
				}
			}
			t_b.append(t_c);
			m_pos+=1;
			t_c=m_text.charAt(m_pos);
		}
		// Steps over the closing quote.
		m_pos+=1;
		return t_b.toString();
	}
}
