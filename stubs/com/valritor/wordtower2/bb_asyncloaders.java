package com.valritor.wordtower2;

// Stand-in for mojo's async image loading: the image is loaded and delivered on the next async-event update.
interface c_IOnLoadImageComplete{ void p_OnLoadImageComplete(c_Image img,String path,c_IAsyncEventSource source); }
class bb_asyncloaders{
	// The image is null when it cannot be loaded.
	static void g_LoadImageAsync(String path,int frames,int flags,c_IOnLoadImageComplete cb){
		bb_asyncevent.g_AddAsyncEventSource(new c_IAsyncEventSource(){
			public void p_UpdateAsyncEvents(){
				bb_asyncevent.g_RemoveAsyncEventSource(this);
				c_Image img=null;
				try{
					img=bb_graphics.g_LoadImage(path,frames,flags);
				}catch(RuntimeException e){
				}
				cb.p_OnLoadImageComplete(img,path,this);
			}
		});
	}
}
