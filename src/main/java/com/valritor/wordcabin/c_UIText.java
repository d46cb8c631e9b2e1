/*
 * Static tables of interface strings, one array per phrase, indexed by the interface language id.
 * For example, c_VoucherScene reads m_ok[g_uiLanguageId]. Nothing in this class fills them.
 */
package com.valritor.wordcabin;

class c_UIText{
	static String[] m_ok;
	static String[] m_close;
	static String[] m_play;
	static String[] m_rate;
	static String[] m_getCoins;
	static String[] m_install;
	static String[] m_success;
	static String[] m_error;
	static String[] m_bonus;
	static String[] m_settings;
	static String[] m_language;
	static String[] m_coins;
	static String[] m_free;
	static String[] m_solved;
	static String[] m_of;
	static String[] m_level;
	static String[] m_loading;
	static String[] m_cancelled;
	static String[] m_nextLevelUnlocked;
	static String[] m_thankYou;
	static String[] m_notifications;
	static String[] m_notificationExplainer;
	static String[] m_hint;
	static String[] m_pbPricePrefix;
	static String[] m_soundVolume;
	static String[] m_musicVolume;
	/**
	 * The brackets after the name make this field a two-dimensional String array, as with
	 * m_iapMsg.
	 */
	static String[] m_bravoText[];
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationFree;
	static String[] m_rateInvitationWithCoins;
	static String[] m_remind;
	static String[] m_iapMsg[];
}
