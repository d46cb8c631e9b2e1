/*
 * Allocates a rows-by-columns grid of letter tiles with every cell null.
 */
package com.valritor.wordcabin;

class c_ArrayUtil3{
	public static c_LetterTile[][] m_createArray(int t_rows,int t_cols){
		return new c_LetterTile[t_rows][t_cols];
	}
}
