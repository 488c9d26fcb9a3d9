package com.valritor.wordtower2;

import java.util.ArrayList;

// Stand-in for Monkey's brl.asyncevent: the registered sources, updated from the game's thread.
interface c_IAsyncEventSource{ void p_UpdateAsyncEvents(); }
class bb_asyncevent{
	static final ArrayList<c_IAsyncEventSource> g_sources=new ArrayList<c_IAsyncEventSource>();
	static void g_AddAsyncEventSource(c_IAsyncEventSource source){
		if(!g_sources.contains(source)){
			g_sources.add(source);
		}
	}
	static void g_RemoveAsyncEventSource(c_IAsyncEventSource source){ g_sources.remove(source); }
	// Sources may add or remove sources while updating; one removed meanwhile is skipped.
	static void g_UpdateAsyncEvents(){
		for(c_IAsyncEventSource s:new ArrayList<c_IAsyncEventSource>(g_sources)){
			if(g_sources.contains(s)){
				s.p_UpdateAsyncEvents();
			}
		}
	}
}
