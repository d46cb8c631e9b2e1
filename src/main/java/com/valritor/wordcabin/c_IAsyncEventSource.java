/*
 * One-method interface whose p_UpdateAsyncEvents takes no arguments and returns nothing.
 */
package com.valritor.wordcabin;

interface c_IAsyncEventSource{
	void p_UpdateAsyncEvents();
}
