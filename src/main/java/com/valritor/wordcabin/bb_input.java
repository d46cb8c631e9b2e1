/*
 * Maps game queries onto the input device's key codes: touches and joystick buttons are read as
 * extra key codes, and touch positions come straight from the device.
 */
package com.valritor.wordcabin;

/**
 * Mojo input: keys (back is 416), touches in device pixels, joystick buttons as keys 256+.
 */
class bb_input{
	static c_InputDevice g_device;
	static void g_SetInputDevice(c_InputDevice t_dev){
		g_device=t_dev;
	}
	static int g_KeyHit(int t_key){
		return g_device.p_KeyHit(t_key);
	}
	static int g_KeyDown(int t_key){
		return g_device.p_KeyDown(t_key) ? 1 : 0;
	}
	static int g_JoyHit(int t_button,int t_unit){
		// The unit goes in bits 4 and up: unit 1, button 2 gives 256|16|2=274.
		return g_device.p_KeyHit(256|t_unit<<4|t_button);
	}
	static int g_TouchHit(int t_index){
		// Touch i is key code 384+i.
		return g_device.p_KeyHit(384+t_index);
	}
	static int g_TouchDown(int t_index){
		return g_KeyDown(384+t_index);
	}
	static float g_TouchX(int t_index){
		return g_device.p_TouchX(t_index);
	}
	static float g_TouchY(int t_index){
		return g_device.p_TouchY(t_index);
	}
}
