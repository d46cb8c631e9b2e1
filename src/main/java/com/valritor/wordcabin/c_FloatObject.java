/*
 * Wraps a float value. The int constructor widens its argument, so 3 is stored as 3.0 and
 * p_ToString returns "3.0".
 */
package com.valritor.wordcabin;

class c_FloatObject{
	float m_value=.0f;
	public final c_FloatObject m_FloatObject_new(int t_value){
		this.m_value=(float)t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value){
		this.m_value=t_value;
		return this;
	}
	public final String p_ToString(){
		return String.valueOf(m_value);
	}
	public final float p_ToFloat(){
		return m_value;
	}
	public final c_FloatObject m_FloatObject_new3(){
		return this;
	}
}
