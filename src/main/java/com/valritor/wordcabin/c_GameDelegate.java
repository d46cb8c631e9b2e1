/*
 * Connects the host's lifecycle and input callbacks to the global app object and to the graphics,
 * audio and input devices. StartGame creates each device and installs it through the global
 * setters, then validates the window and lists display modes, all before OnCreate runs. Update and
 * render both revalidate the window first. Update wraps OnUpdate between the input device's
 * BeginUpdate and EndUpdate. Render wraps OnRender or OnLoading between the device's render begin
 * and end. Input events reach the input device before any app callback.
 */
package com.valritor.wordcabin;

class c_GameDelegate extends BBGameDelegate{
	gxtkGraphics m__graphics;
	gxtkAudio m__audio;
	c_InputDevice m__input;
	public final void StartGame(){
		m__graphics=new gxtkGraphics();
		bb_graphics.g_SetGraphicsDevice(m__graphics);
		bb_graphics.g_SetFont(null,32);
		m__audio=new gxtkAudio();
		bb_audio.g_SetAudioDevice(m__audio);
		m__input=new c_InputDevice().m_InputDevice_new();
		bb_input.g_SetInputDevice(m__input);
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		// OnSuspend runs before audio is suspended, and ResumeGame resumes audio before OnResume,
		// so both app callbacks run while audio is active.
		bb_app.g__app.p_OnSuspend();
		m__audio.Suspend();
	}
	public final void ResumeGame(){
		m__audio.Resume();
		bb_app.g__app.p_OnResume();
	}
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		m__input.p_BeginUpdate();
		bb_app.g__app.p_OnUpdate();
		m__input.p_EndUpdate();
	}
	public final void RenderGame(){
		bb_app.g_ValidateDeviceWindow(true);
		// A result of zero skips the graphics module's begin and end but still calls OnRender. A
		// result of 2 selects OnLoading. The device's EndRender is always called.
		int r=m__graphics.BeginRender();
		if((r)!=0){
			bb_graphics.g_BeginRender();
		}
		if(r==2){
			bb_app.g__app.p_OnLoading();
		}else{
			bb_app.g__app.p_OnRender();
		}
		if((r)!=0){
			bb_graphics.g_EndRender();
		}
		m__graphics.EndRender();
	}
	public final void KeyEvent(int t,int data){
		m__input.p_KeyEvent(t,data);
		// The input device has already recorded the key. Only events of type 1 with data 432 or
		// 416 also reach OnClose or OnBack.
		if(t==1){
			if(data==432){
				bb_app.g__app.p_OnClose();
			}else{
				if(data==416){
					bb_app.g__app.p_OnBack();
				}
			}
		}
	}
	public final void MouseEvent(int t,int data,float x,float y){
		m__input.p_MouseEvent(t,data,x,y);
	}
	public final void TouchEvent(int t,int data,float x,float y){
		m__input.p_TouchEvent(t,data,x,y);
	}
	public final void MotionEvent(int t,int data,float x,float y,float z){
		m__input.p_MotionEvent(t,data,x,y,z);
	}
	public final void DiscardGraphics(){
		m__graphics.DiscardGraphics();
	}
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
}
