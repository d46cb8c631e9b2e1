/*
 * Global font height multiplier, 1.0 by default.
 */
package com.valritor.wordcabin;

class bb_textmanager{
	static float g_FONT_HEIGHT_MULTIPLIER=1.0f;
}
