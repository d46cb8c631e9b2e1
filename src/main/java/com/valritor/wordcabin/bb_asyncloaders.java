package com.valritor.wordcabin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Image loading off the game thread.
 */
class bb_asyncloaders{
	/**
	 * Loads an http(s) URL or an asset on a thread; the callback gets the image (null on failure)
	 * on the game thread during bb_asyncevent.g_UpdateAsyncEvents.
	 */
	static void g_LoadImageAsync(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		new c_AsyncImageLoader(t_path,t_frames,t_flags,t_onComplete).start();
	}
	static class c_AsyncImageLoader extends Thread implements c_IAsyncEventSource{
		String m_path;
		int m_frames;
		int m_flags;
		c_IOnLoadImageComplete m_onComplete;
		Bitmap m_bitmap;
		volatile boolean m_done;
		c_AsyncImageLoader(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
			m_path=t_path;
			m_frames=t_frames;
			m_flags=t_flags;
			m_onComplete=t_onComplete;
			bb_asyncevent.g_AddAsyncEventSource(this);
		}
		public void run(){
			if(m_path.matches("https?:.*")){
				try(InputStream t_in=new URL(m_path).openStream()){
					m_bitmap=BitmapFactory.decodeStream(t_in);
				}catch(IOException ex){
				}
			}else{
				m_bitmap=BBAndroidGame.AndroidGame().LoadBitmap(m_path);
			}
			m_done=true;
		}
		public void p_UpdateAsyncEvents(){
			if(!m_done){
				return;
			}
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			m_onComplete.p_OnLoadImageComplete(m_bitmap!=null ? new c_Image().m_Image_new().p_Init(new gxtkSurface(m_bitmap),m_frames,m_flags) : null,m_path,this);
		}
	}
}
