/*
 * Plays sound samples on 32 channels through an Android SoundPool, and one music track through a
 * MediaPlayer. Each channel records its stream ID, volume, pan, rate and a state of 0 stopped, 1
 * playing or 2 paused; music keeps its own state with the same codes. Suspend and Resume pause and
 * restart what is playing without changing these states, while the per-channel and music pause
 * calls do change them. OnDestroy stops active streams, releases the pool and sets it to null.
 */
package com.valritor.wordcabin;

import android.media.MediaPlayer;
import android.media.SoundPool;

class gxtkAudio{
	BBAndroidGame game;
	SoundPool pool;
	MediaPlayer music;
	float musicVolume=1.0f;
	int musicState=0;
	gxtkChannel[] channels=new gxtkChannel[32];
	gxtkAudio(){
		game=BBAndroidGame.AndroidGame();
		// The pool allows up to 32 simultaneous streams on the music stream type (3) with quality
		// 0.
		pool=new SoundPool(32,3,0);
		for(int i=0;i<32;++i){
			channels[i]=new gxtkChannel();
		}
	}
	void OnDestroy(){
		for(int i=0;i<32;++i){
			if(channels[i].state!=0){
				pool.stop(channels[i].stream);
			}
		}
		pool.release();
		pool=null;
	}
	int Suspend(){
		if(musicState==1){
			music.pause();
		}
		for(int i=0;i<32;++i){
			if(channels[i].state==1){
				pool.pause(channels[i].stream);
			}
		}
		return 0;
	}
	int Resume(){
		if(musicState==1){
			music.start();
		}
		for(int i=0;i<32;++i){
			if(channels[i].state==1){
				pool.resume(channels[i].stream);
			}
		}
		return 0;
	}
	boolean LoadSample__UNSAFE__( gxtkSample sample,String path ){
		// Discarded samples are flushed from the pool before each load, and a returned sound ID of
		// 0 is treated as failure.
		gxtkSample.FlushDiscarded(pool);
		int sound=game.LoadSound(path,pool);
		if(sound==0) return false;
		sample.SetSound(sound);
		return true;
	}
	gxtkSample LoadSample( String path ){
		gxtkSample sample=new gxtkSample();
		if(!LoadSample__UNSAFE__( sample,path) ){
			return null;
		}
		return sample;
	}
	/**
	 * Any stream on the channel is stopped first, so each channel plays one sample at a time. Pan
	 * splits the volume: pan 0 at volume 1 gives 0.5 per side, pan 1 puts it all right. Flag bit 1
	 * loops forever (-1). A stream ID of 0 returns -1 without setting the state.
	 */
	int PlaySample( gxtkSample sample,int channel,int flags ){
		gxtkChannel chan=channels[channel];
		if(chan.state!=0) pool.stop(chan.stream);
		float right=chan.volume*(.5f+.5f*chan.pan);
		float left=chan.volume-right;
		int loop=(flags&1)!=0 ? -1 : 0;
		chan.stream=pool.play(sample.sound,left,right,0,loop,chan.rate);
		if(chan.stream!=0){
			chan.state=1;
		}else{
			System.out.println("PlaySample failed");
			return -1;
		}
		return 0;
	}
	int StopChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if(chan.state!=0){
			pool.stop(chan.stream);
			chan.state=0;
		}
		return 0;
	}
	int PauseChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if(chan.state==1){
			pool.pause(chan.stream);
			chan.state=2;
		}
		return 0;
	}
	int ResumeChannel( int channel ){
		gxtkChannel chan=channels[channel];
		if(chan.state==2){
			pool.resume(chan.stream);
			chan.state=1;
		}
		return 0;
	}
	/**
	 * A channel that has had a stream gets the change at once; otherwise it applies at the next
	 * PlaySample.
	 */
	int SetVolume( int channel,float volume ){
		gxtkChannel chan=channels[channel];
		chan.volume=volume;
		if(chan.stream!=0){
			float right=chan.volume*(.5f+.5f*chan.pan);
			float left=chan.volume-right;
			pool.setVolume(chan.stream,left,right);
		}
		return 0;
	}
	int SetPan( int channel,float pan ){
		gxtkChannel chan=channels[channel];
		chan.pan=pan;
		if(chan.stream!=0){
			float right=chan.volume*(.5f+.5f*chan.pan);
			float left=chan.volume-right;
			pool.setVolume(chan.stream,left,right);
		}
		return 0;
	}
	int SetRate( int channel,float rate ){
		gxtkChannel chan=channels[channel];
		chan.rate=rate;
		if(chan.stream!=0){
			pool.setRate(chan.stream,chan.rate);
		}
		return 0;
	}
	/**
	 * Any previous track is stopped and released first; flag bit 1 makes the track loop, and -1 is
	 * returned when the media can't be opened.
	 */
	int PlayMusic( String path,int flags ){
		StopMusic();
		music=game.OpenMedia( path );
		if(music==null) return -1;
		music.setLooping((flags&1)!=0);
		music.setVolume(musicVolume,musicVolume);
		music.start();
		musicState=1;
		return 0;
	}
	int StopMusic(){
		if(music!=null){
			music.stop();
			music.release();
			musicState=0;
			music=null;
		}
		return 0;
	}
	int PauseMusic(){
		if(musicState==1 && music.isPlaying()){
			music.pause();
			musicState=2;
		}
		return 0;
	}
	int ResumeMusic(){
		if(musicState==2){
			music.start();
			musicState=1;
		}
		return 0;
	}
	/**
	 * A track that finished by itself is noticed here: state 1 with the player not playing drops
	 * to 0.
	 */
	int MusicState(){
		if(musicState==1 && !music.isPlaying()) musicState=0;
		return musicState;
	}
	/**
	 * The volume is stored for later tracks and applied now only when a track is loaded.
	 */
	int SetMusicVolume( float volume ){
		if(musicState!=0){
			music.setVolume(volume,volume);
		}
		musicVolume=volume;
		return 0;
	}
	/**
	 * Always returns -1, whatever the channel's state.
	 */
	int ChannelState( int channel ){
		return -1;
	}
	static class gxtkChannel{
		int state;
		int stream;
		float volume=1;
		float pan;
		float rate=1;
	}
}
