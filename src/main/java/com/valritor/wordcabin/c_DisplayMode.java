/*
 * Holds a width and height; the empty constructor leaves both 0.
 */
package com.valritor.wordcabin;

class c_DisplayMode{
	int m__width=0;
	int m__height=0;
	public final c_DisplayMode m_DisplayMode_new(int width,int height){
		this.m__width=width;
		this.m__height=height;
		return this;
	}	
	public final c_DisplayMode m_DisplayMode_new2(){
		return this;
	}
}
