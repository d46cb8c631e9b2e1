/*
 * JSON object item whose members live in a c_StringMap keyed by name. The add methods wrap
 * primitives as typed items, the getters read them back with a fallback default, and
 * p_ToJSONString writes the members in the map's enumeration order.
 */
package com.valritor.wordcabin;

/**
 * JSON object. The getters give the default when the member is missing or of another type; the
 * int getter takes any number and drops a fraction.
 */
class c_JSONObject extends c_JSONDataItem{
	c_StringMap m_values=null;
	public final c_JSONObject m_JSONObject_new(){
		super.m_JSONDataItem_new(1,null);
		m_values=new c_StringMap().m_StringMap_new();
		return this;
	}
	public final void p_AddItem(String t_name,c_JSONDataItem t_item){
		// Adding a name that already exists replaces its value.
		m_values.p_Set(t_name,t_item);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		p_AddItem(t_name,new c_JSONDataItem().m_JSONDataItem_new(6,t_value));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,new c_JSONDataItem().m_JSONDataItem_new(4,t_value));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,new c_JSONDataItem().m_JSONDataItem_new(5,t_value));
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_default){
		// Needs a string (type 5), so a member holding a number gives the default, not its text.
		return p_isWrongTypeOrMissing(t_name,5)?t_default:p_GetItem(t_name).p_ToString();
	}
	public final int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=p_GetItem(t_name);
		// Accepts any Number value, so a float 2.9 gives 2, while a string "2" gives the default.
		return t_item!=null && t_item.m_value instanceof Number?t_item.p_ToInt():t_default;
	}
	public final boolean p_GetItem5(String t_name,boolean t_default){
		// Only a boolean item (type 6) is read; anything else gives the default.
		return p_isWrongTypeOrMissing(t_name,6)?t_default:p_GetItem(t_name).p_ToBool();
	}
	public final boolean p_isWrongTypeOrMissing(String t_name,int t_dataType){
		c_JSONDataItem t_item=p_GetItem(t_name);
		// True when the member is absent as well as when its type differs.
		return t_item==null || t_item.m_dataType!=t_dataType;
	}
	public final String p_ToJSONString(){
		StringBuilder t_b=new StringBuilder("{");
		c_NodeEnumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Node t_n=t_e.p_NextObject();
			// A length above 1 means a member is already written, so a comma goes first.
			if(t_b.length()>1){
				t_b.append(',');
			}
			// Names are quoted through m_Quote, so the output stays ASCII.
			t_b.append(c_JSONData.m_Quote(t_n.m_key)).append(':').append(t_n.m_value.p_ToJSONString());
		}
		return t_b.append('}').toString();
	}
}
