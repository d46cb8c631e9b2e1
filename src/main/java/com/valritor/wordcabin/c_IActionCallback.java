package com.valritor.wordcabin;

/**
 * c_Hand implements this to react when its closing timer finishes.
 */
interface c_IActionCallback{
	void p_onActionComplete(c_Action t_action,c_Node2d t_target);
}
