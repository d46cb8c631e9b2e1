/*
 * Exposes the inherited store fields for price text, owned flag and identifier through read-only
 * accessors.
 */
package com.valritor.wordcabin;

class c_Product extends BBProduct {
	public final String p_Price() {
		return price;
	}
	public final boolean p_isOwned() {
		return owned;
	}
	public final String p_Identifier() {
		return identifier;
	}
	public final c_Product m_Product_new() {
		return this;
	}
}
