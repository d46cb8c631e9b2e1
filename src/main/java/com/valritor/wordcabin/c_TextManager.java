package com.valritor.wordcabin;

/**
 * Longer texts, one entry per language id; the String[][] tables hold one array per language.
 */
class c_TextManager{
	static String[] m_extraWords;
	static String[] m_extraWordsInfo;
	static String[] m_extraWordBonus;
	static String[] m_notificationTitle;
	static String[] m_notificationMessage;
	static String[][] m_hbBigText;
	static String[][] m_pbBigText;
	static String[][] m_pricePointInfo;
}
