/*
 * Lets a holder of a currency counter be told to refresh it.
 */
package com.valritor.wordcabin;

interface c_ICurrencyCounter{
	void p_refreshCurrencyCounter();
}
