package com.valritor.wordcabin;

/**
 * Sounds by id, each with its channel and volume, and the master sound and music volumes, which are
 * kept in the shared preferences as percents. Sounds that failed to load play as silence.
 */
class c_SoundManager{
	c_Sound[] m_sounds=new c_Sound[32];
	int[] m_channels=new int[32];
	float[] m_volumes=new float[32];
	float m_musicVolume=.0f;
	float m_soundVolume=.0f;
	public final c_SoundManager m_SoundManager_new(){
		m_musicVolume=(float)bb_director.g_sharedPreferences.p_GetItem3("music_volume",100)/100.0f;
		m_soundVolume=(float)bb_director.g_sharedPreferences.p_GetItem3("sound_volume",100)/100.0f;
		return this;
	}
	public final void p_loadSound(int t_id,String t_path,int t_channel,float t_volume){
		m_sounds[t_id]=bb_audio.g_LoadSound(t_path);
		m_channels[t_id]=t_channel;
		m_volumes[t_id]=t_volume;
	}
	public final void p_setSoundVolumeLevel(int t_id,float t_volume){
		m_volumes[t_id]=t_volume;
	}
	/**
	 * Channel -1 takes the sound's own channel.
	 */
	public final void p_playSound(int t_id,int t_channel,float t_volume){
		if(t_channel<0){
			t_channel=m_channels[t_id];
		}
		bb_audio.g_SetChannelVolume(t_channel,t_volume*m_volumes[t_id]*m_soundVolume);
		bb_audio.g_PlaySound(m_sounds[t_id],t_channel,0);
	}
	public final void p_playMusic(String t_path,int t_flags){
		bb_audio.g_SetMusicVolume(m_musicVolume);
		bb_audio.g_PlayMusic(t_path,t_flags);
	}
	public final void p_masterMusicVolume(float t_volume){
		m_musicVolume=t_volume;
		bb_audio.g_SetMusicVolume(t_volume);
	}
	public final float p_masterMusicVolume2(){
		return m_musicVolume;
	}
	public final void p_masterSoundVolume(float t_volume){
		m_soundVolume=t_volume;
	}
	public final float p_masterSoundVolume2(){
		return m_soundVolume;
	}
	public final void p_saveMasterVolume(){
		bb_director.g_sharedPreferences.p_AddPrim2("music_volume",Math.round(m_musicVolume*100.0f));
		bb_director.g_sharedPreferences.p_AddPrim2("sound_volume",Math.round(m_soundVolume*100.0f));
		bb_director.g_sharedPreferences.p_commit(false);
	}
}
