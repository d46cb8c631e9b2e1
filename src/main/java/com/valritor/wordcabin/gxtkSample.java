package com.valritor.wordcabin;

import android.media.SoundPool;

/**
 * A sound loaded into gxtkAudio's SoundPool.
 */
class gxtkSample{
	int sound;
	void SetSound(int sound){
		this.sound=sound;
	}
	/**
	 * Samples are never discarded here, so there is nothing to unload.
	 */
	static void FlushDiscarded(SoundPool pool){
	}
}
