/*
 * Holds one billing product's store details plus ownership and validity flags, both starting
 * false.
 */
package com.valritor.wordcabin;

import com.android.billingclient.api.ProductDetails;

class BBProduct {
	public String description;
	public boolean interrupted;
	public String identifier;
	public String price;
	public String title;
	public boolean owned = false;
	public boolean valid = false;
	public int type;
	ProductDetails _productDetails;
}
