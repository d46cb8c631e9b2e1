package com.valritor.wordcabin;

/**
 * Told by c_Action.p_finish when an action given this callback finishes.
 */
interface c_IActionCallback{
	void p_onActionComplete(c_Action t_action,c_Node2d t_target);
}
