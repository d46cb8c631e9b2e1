package com.valritor.wordcabin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP request run on its own thread. The callback comes on the game thread, from
 * bb_asyncevent.g_UpdateAsyncEvents, after the response has been read. Status -1 means no
 * response; the text is read only for statuses below 400.
 */
class c_HttpRequest implements c_IAsyncEventSource{
	String m__method="";
	String m__url="";
	c_IOnHttpRequestComplete m__onComplete=null;
	Map<String,String> m__headers=new LinkedHashMap<String,String>();
	int m__status=-1;
	String m__response="";
	volatile boolean m__done=false;
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__method=t_method;
		m__url=t_url;
		m__onComplete=t_onComplete;
		return this;
	}
	public final void p_SetHeader(String t_name,String t_value){
		m__headers.put(t_name,t_value);
	}
	public final void p_Send(){
		p_Start(null);
	}
	/**
	 * Sends t_data, encoded as t_encoding ("utf8" or a Java charset name), with t_mimeType as its
	 * Content-Type.
	 */
	public final void p_Send2(String t_data,String t_mimeType,String t_encoding){
		p_SetHeader("Content-Type",t_mimeType);
		p_Start(t_data.getBytes(t_encoding.equals("utf8") ? StandardCharsets.UTF_8 : Charset.forName(t_encoding)));
	}
	final void p_Start(final byte[] t_body){
		bb_asyncevent.g_AddAsyncEventSource(this);
		new Thread(){
			public void run(){
				try{
					HttpURLConnection t_con=(HttpURLConnection)new URL(m__url).openConnection();
					t_con.setRequestMethod(m__method);
					for(Map.Entry<String,String> t_h:m__headers.entrySet()){
						t_con.setRequestProperty(t_h.getKey(),t_h.getValue());
					}
					if(t_body!=null){
						t_con.setDoOutput(true);
						try(OutputStream t_out=t_con.getOutputStream()){
							t_out.write(t_body);
						}
					}
					int t_status=t_con.getResponseCode();
					if(t_status<400){
						try(InputStream t_in=t_con.getInputStream()){
							m__response=BBAndroidGame.ReadText(t_in);
						}
					}
					m__status=t_status;
				}catch(IOException ex){
					m__status=-1;
				}
				m__done=true;
			}
		}.start();
	}
	public final int p_Status(){
		return m__status;
	}
	public final String p_ResponseText(){
		return m__response;
	}
	public final void p_UpdateAsyncEvents(){
		if(!m__done){
			return;
		}
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m__onComplete.p_OnHttpRequestComplete(this);
	}
}
