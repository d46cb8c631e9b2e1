/*
 * Holds one shared purchase manager in a static field.
 */
package com.valritor.wordcabin;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
