/*
 * Static UI constants shared by the scenes, all held in plain mutable arrays.
 */
package com.valritor.wordcabin;

/**
 * Colours (int[3], 0-255) and nine-slice insets ({left,top,right,bottom} in image pixels) of the UI.
 * bb_.bbInit sets m_MITTS.
 */
class c_ImageManager{
	/**
	 * An inset of 24 on each side keeps 24-pixel corners unscaled while the middle stretches.
	 */
	static int[] m_BTN_BG_SLICES={24,24,24,24};
	static int[] m_BG_HEADER_AREA_HEADER_SLICES={24,24,24,24};
	/**
	 * Each colour is {red, green, blue}; an element written here changes the colour for every user
	 * of the array.
	 */
	static int[] m_COLOR_DLG_BG={250,240,220};
	static int[] m_COLOR_DLG_HEADER={150,90,50};
	static int[] m_COLOR_DLG_TEXT={60,40,30};
	static int[] m_COLOR_COIN_COUNTER_TEXT={255,255,255};
	static int[] m_COLOR_IAP_BUTTON_EDGE={120,80,40};
	static int[] m_COLOR_INSTALL_BTN_BG={60,170,60};
	static int[] m_COLOR_LETTER_TILE_TEXT={60,40,30};
	static int[] m_COLOR_LEVEL_CHOOSER_NUMBER={255,255,255};
	static int[] m_COLOR_LEVEL_COUNT_TEXT={70,40,20};
	static int[] m_COLOR_MITT_LETTERS={60,40,30};
	static int[] m_COLOR_WORD_DISPLAY_TEXT={255,255,255};
	/**
	 * Null until it is assigned.
	 */
	static String[] m_MITTS;
}
