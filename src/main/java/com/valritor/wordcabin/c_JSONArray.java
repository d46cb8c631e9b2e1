/*
 * JSON array item that keeps its values in order in a c_List; it appends integers, tests integer
 * membership and writes itself out as JSON.
 */
package com.valritor.wordcabin;

class c_JSONArray extends c_JSONDataItem{
	c_List m_values=null;
	public final c_JSONArray m_JSONArray_new(){
		// Type 2 marks an array; the array itself carries no value.
		super.m_JSONDataItem_new(2,null);
		m_values=new c_List().m_List_new();
		return this;
	}
	public final void p_AddPrim6(int t_value){
		m_values.p_AddLast(new c_JSONDataItem().m_JSONDataItem_new(4,t_value));
	}
	public final boolean p_Contains3(int t_value){
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_JSONDataItem t_item=t_e.p_NextObject();
			// Only integer items match, so a float 3.0 does not count as 3.
			if(t_item.m_dataType==4 && t_item.p_ToInt()==t_value){
				return true;
			}
		}
		return false;
	}
	public final String p_ToJSONString(){
		StringBuilder t_b=new StringBuilder("[");
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			// A length above 1 means an element already follows the bracket and needs a comma,
			// e.g. [1,2].
			if(t_b.length()>1){
				t_b.append(',');
			}
			t_b.append(t_e.p_NextObject().p_ToJSONString());
		}
		return t_b.append(']').toString();
	}
}
