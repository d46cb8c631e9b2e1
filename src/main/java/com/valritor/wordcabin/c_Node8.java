/*
 * Holds one node of a string-keyed binary tree whose values are strings; m_Node_new sets key,
 * value, color and parent, and leaves the children null.
 */
package com.valritor.wordcabin;

class c_Node8 {
	String m_key = "";
	c_Node8 m_right = null;
	c_Node8 m_left = null;
	String m_value = "";
	int m_color = 0;
	c_Node8 m_parent = null;
	public final c_Node8 m_Node_new(String t_key,String t_value,int t_color,c_Node8 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	public final c_Node8 m_Node_new2() {
		return this;
	}
}
