/*
 * Callback for opening the store, given an integer result code and an array of products named as
 * interrupted.
 */
package com.valritor.wordcabin;

interface c_IOnOpenStoreComplete{
	void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
