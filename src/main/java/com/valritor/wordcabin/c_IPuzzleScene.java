package com.valritor.wordcabin;

/**
 * Actions a puzzle scene offers its parts: leave the scene (ads allowed or not), react to a newly
 * solved word or a retried solved one, reveal a letter, and show or hide the extra-words, purchase
 * and settings dialogs.
 */
interface c_IPuzzleScene{
	void p_exitScene(boolean t_allowAds);
	void p_onSolvedWordRetried(c_WordData t_word);
	void p_onWordSolved(c_WordData t_word);
	void p_revealLetter2();
	void p_showExtraWordsDialog(boolean t_show);
	void p_showPurchaseDialog(boolean t_show);
	void p_showSettingsDialog(boolean t_show);
}
