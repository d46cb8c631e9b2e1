/*
 * Passes the dialog along with the button name, so one callback can serve several dialogs.
 */
package com.valritor.wordcabin;

interface c_IDialogCallback{
	void p_onButtonPressed(c_ModalDialog t_dialog,String t_buttonName);
}
