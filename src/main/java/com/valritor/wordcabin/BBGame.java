package com.valritor.wordcabin;

/**
 * The host's game object: it holds the app's delegate and update rate.
 */
class BBGame{
	BBGameDelegate _delegate;
	int _updateRate;
	void SetDelegate(BBGameDelegate delegate){
		_delegate=delegate;
	}
	BBGameDelegate Delegate(){
		return _delegate;
	}
	void SetUpdateRate(int hz){
		_updateRate=hz;
	}
	int UpdateRate(){
		return _updateRate;
	}
}
