/*
 * Holds one loaded audio sample for the audio calls to play.
 */
package com.valritor.wordcabin;

class c_Sound{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
}
