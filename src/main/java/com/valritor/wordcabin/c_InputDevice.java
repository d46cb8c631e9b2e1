package com.valritor.wordcabin;

/**
 * Key and touch state. Touch pointer n is key 384+n. A hit counts presses since the last update
 * and is cleared when that update ends.
 */
class c_InputDevice{
	boolean[] m__keyDown=new boolean[512];
	int[] m__keyHit=new int[512];
	int[] m__keyHitQueue=new int[33];
	int m__keyHitPut=0;
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	public final void p_BeginUpdate(){
	}
	public final void p_EndUpdate(){
		for(int t_i=0;t_i<m__keyHitPut;t_i++){
			m__keyHit[m__keyHitQueue[t_i]]=0;
		}
		m__keyHitPut=0;
	}
	public final void p_KeyEvent(int t_event,int t_data){
		if(t_event==1){
			if(!m__keyDown[t_data]){
				m__keyDown[t_data]=true;
				if(m__keyHitPut<m__keyHitQueue.length){
					m__keyHit[t_data]+=1;
					m__keyHitQueue[m__keyHitPut++]=t_data;
				}
			}
		}else if(t_event==2){
			m__keyDown[t_data]=false;
		}
	}
	/**
	 * No mouse on this host.
	 */
	public final void p_MouseEvent(int t_event,int t_data,float t_x,float t_y){
	}
	public final void p_TouchEvent(int t_event,int t_data,float t_x,float t_y){
		if(t_event==7){
			p_KeyEvent(1,384+t_data);
		}else if(t_event==8){
			p_KeyEvent(2,384+t_data);
			return;
		}
		m__touchX[t_data]=t_x;
		m__touchY[t_data]=t_y;
	}
	/**
	 * No motion sensors are read.
	 */
	public final void p_MotionEvent(int t_event,int t_data,float t_x,float t_y,float t_z){
	}
	public final int p_KeyHit(int t_key){
		return m__keyHit[t_key];
	}
	public final boolean p_KeyDown(int t_key){
		return m__keyDown[t_key];
	}
	public final float p_TouchX(int t_index){
		return m__touchX[t_index];
	}
	public final float p_TouchY(int t_index){
		return m__touchY[t_index];
	}
}
