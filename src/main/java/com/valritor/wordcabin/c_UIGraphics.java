/*
 * Holds shared colour arrays and the device's safe-area insets. The insets are read from the
 * platform on first use, and the safe height is the device height minus the top and bottom insets.
 */
package com.valritor.wordcabin;

class c_UIGraphics{
	static int[] m_COLOR_BLACK;
	static int[] m_COLOR_WHITE;
	static int[] m_COLOR_RED;
	static int[] m_COLOR_W_RED;
	static int[] m_COLOR_GREY_64;
	static float[] m_SAFE_MARGINS;
	public static void m_initSafeMargins(){
		m_SAFE_MARGINS=nuts.getSafeAreaInsets();
	}
	public static float m_SAFE_TOP(){
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		// Index 0 holds the top inset and index 1 the bottom inset.
		return m_SAFE_MARGINS[0];
	}
	public static float m_SAFE_BOTTOM(){
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return m_SAFE_MARGINS[1];
	}
	public static float m_SAFE_HEIGHT(){
		return bb_app.g_DeviceHeight()-m_SAFE_TOP()-m_SAFE_BOTTOM();
	}
}
