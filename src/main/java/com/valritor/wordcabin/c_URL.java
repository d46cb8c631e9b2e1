/*
 * Parses a URL string once, in its constructor, into scheme, host, path and decoded query
 * parameters. The getters only return the stored fields.
 */
package com.valritor.wordcabin;

class c_URL{
	String m__originalString="";
	String m__decodedString="";
	c_StringMap4 m__parameters=(new c_StringMap4().m_StringMap_new());
	String m__scheme="";
	String m__host="";
	String m__path="";
	/**
	 * The string is split before its parts are decoded, so an encoded '?', '&' or '=' stays in its
	 * part.
	 */
	public final c_URL m_URL_new(String t_url){
		String[] t_arr=new String[0];
		String[] t_parameters=new String[0];
		this.m__originalString=t_url;
		this.m__decodedString=c_URLEncoder.m_decode(t_url);
		// Only the piece after the first '?' is read as the query.
		t_arr=bb_std_lang.split(this.m__originalString,"?");
		if(bb_std_lang.length(t_arr)>1){
			t_parameters=bb_std_lang.split(t_arr[1],"&");
			for(int t_j=0;t_j<bb_std_lang.length(t_parameters);t_j=t_j+1){
				String t_p=t_parameters[t_j];
				String[] t_pp=bb_std_lang.split(t_p,"=");
				// A pair without '=' or with more than one is skipped. For example, 'a=b=c' splits
				// into three parts and is dropped.
				if(bb_std_lang.length(t_pp)==2){
					this.m__parameters.p_Set7(c_URLEncoder.m_decode(t_pp[0]),c_URLEncoder.m_decode(t_pp[1]));
				}
			}
		}
		if(bb_std_lang.length(t_arr)>0){
			// Unlike the query, this part is decoded before it is split, so an encoded '/' here
			// becomes a path separator.
			String t_url2=c_URLEncoder.m_decode(t_arr[0]);
			t_parameters=bb_std_lang.split(t_url2,"://");
			// Without '://' the scheme stays empty and the whole piece is host plus path.
			if(bb_std_lang.length(t_parameters)>1){
				this.m__scheme=t_parameters[0];
				t_url2=t_parameters[1];
			}else{
				t_url2=t_parameters[0];
			}
			// The first segment is the host, and the rest rejoin with '/' into a path without a
			// leading slash. For example, 'a.com/x/y' gives host 'a.com' and path 'x/y'.
			t_parameters=bb_std_lang.split(t_url2,"/");
			this.m__host=t_parameters[0];
			for(int t_i=1;t_i<bb_std_lang.length(t_parameters);t_i=t_i+1){
				if(this.m__path.length()>0){
					this.m__path=this.m__path+"/";
				}
				this.m__path=this.m__path+t_parameters[t_i];
			}
		}
		return this;
	}
	public final c_URL m_URL_new2(){
		return this;
	}
	public final String p_host(){
		return this.m__host;
	}
	public final String p_scheme(){
		return this.m__scheme;
	}
	public final String p_path(){
		return this.m__path;
	}
}
