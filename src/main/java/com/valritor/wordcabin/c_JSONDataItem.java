package com.valritor.wordcabin;

/**
 * A JSON value. m_dataType: -1 error, 1 object, 2 array, 3 float, 4 integer, 5 string, 6 boolean,
 * 7 null. A primitive keeps its value in m_value (Float, Integer, String or Boolean).
 */
class c_JSONDataItem{
	int m_dataType=7;
	Object m_value=null;
	public final c_JSONDataItem m_JSONDataItem_new(int t_dataType,Object t_value){
		this.m_dataType=t_dataType;
		this.m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value instanceof Number?((Number)m_value).intValue():0;
	}
	public final boolean p_ToBool(){
		return Boolean.TRUE.equals(m_value);
	}
	/**
	 * A string's own text; any other value as JSON.
	 */
	public final String p_ToString(){
		return m_dataType==5?(String)m_value:p_ToJSONString();
	}
	public String p_ToJSONString(){
		return m_dataType==5?c_JSONData.m_Quote((String)m_value):String.valueOf(m_value);
	}
}
