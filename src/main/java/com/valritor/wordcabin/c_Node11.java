/*
 * Doubly linked particle list entry: the constructor splices it between two non-null neighbours;
 * p_Remove5 rejoins them, leaving its own links.
 */
package com.valritor.wordcabin;

class c_Node11{
	c_Node11 m__succ=null;
	c_Node11 m__pred=null;
	c_Particle m__data=null;
	public final c_Node11 m_Node_new(c_Node11 t_succ,c_Node11 t_pred,c_Particle t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node11 m_Node_new2(){
		return this;
	}
	public final void p_Remove5(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
	}
}
