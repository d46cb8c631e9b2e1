/*
 * Red-black tree node storing a product under its String key, with colour and parent link set at
 * construction.
 */
package com.valritor.wordcabin;

class c_Node12{
	String m_key="";
	c_Node12 m_right=null;
	c_Node12 m_left=null;
	c_Product m_value=null;
	int m_color=0;
	c_Node12 m_parent=null;
	public final c_Node12 m_Node_new(String t_key,c_Product t_value,int t_color,c_Node12 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
}
