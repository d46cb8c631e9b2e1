package com.valritor.wordcabin;

/**
 * Image stretched to its box with fixed-shape rounded ends: a horizontal c_ThreeSlice cut at the left
 * and right insets of t_slices ({left,top,right,bottom} image pixels). The ends follow the height, so
 * the top and bottom insets simply scale with it. Starts at the image size.
 */
class c_NineSlice extends c_ThreeSlice{
	/**
	 * Both callers pass true for t_unused.
	 */
	public final c_NineSlice m_NineSlice_new(c_Image t_image,int[] t_slices,boolean t_unused){
		super.m_ThreeSlice_new(t_image,t_slices[0],t_slices[2],false);
		return this;
	}
}
