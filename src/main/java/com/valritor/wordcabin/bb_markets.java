package com.valritor.wordcabin;

class bb_markets{
	/**
	 * Store link prefix by market id; the app id follows it. The game uses id 1, the Play Store app.
	 */
	static String[] g_marketUriBase;
}
