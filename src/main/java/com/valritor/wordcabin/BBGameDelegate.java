package com.valritor.wordcabin;

/**
 * What the host calls on the game: lifecycle, frames and input. Event codes: key 1 down, 2 up;
 * touch 7 down, 8 up, 9 move (data is the pointer id).
 */
class BBGameDelegate{
	public void StartGame(){
	}
	public void SuspendGame(){
	}
	public void ResumeGame(){
	}
	public void UpdateGame(){
	}
	public void RenderGame(){
	}
	public void KeyEvent(int event,int data){
	}
	public void TouchEvent(int event,int data,float x,float y){
	}
}
