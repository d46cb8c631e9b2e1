package com.valritor.wordcabin;

import java.util.ArrayList;

/**
 * Sources of background work. Each update asks every source to deliver what has finished, on the
 * game thread.
 */
class bb_asyncevent{
	static ArrayList<c_IAsyncEventSource> g__sources=new ArrayList<c_IAsyncEventSource>();
	static void g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		g__sources.add(t_source);
	}
	static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		g__sources.remove(t_source);
	}
	static void g_UpdateAsyncEvents(){
		// A copy, since sources remove themselves as they deliver.
		for(c_IAsyncEventSource t_source:g__sources.toArray(new c_IAsyncEventSource[0])){
			t_source.p_UpdateAsyncEvents();
		}
	}
}
