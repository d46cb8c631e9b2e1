package com.valritor.wordcabin;

/**
 * One method that takes the user's input and returns a boolean.
 */
interface c_IUserInputReceiver{
	boolean p_receiveInput();
}
