/*
 * Holds a 2D point in floats; the empty constructor leaves it at 0,0.
 */
package com.valritor.wordcabin;

class c_DrawingPoint{
	float m_x=0.0F;
	float m_y=0.0F;
	public final c_DrawingPoint m_DrawingPoint_new(float x,float y){
		this.m_x=x;
		this.m_y=y;
		return this;
	}	
	public final c_DrawingPoint m_DrawingPoint_new2(){
		return this;
	}
}
