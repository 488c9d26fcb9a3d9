/*
 * Normalizes the remote and local base paths and creates the local folder. Each p_downloadFile
 * call starts a c_DownloadHandler with this object as its callback. Callbacks are forwarded
 * unchanged to the receiver given at construction, when there is one.
 */
package com.valritor.wordtower2;

class c_Downloader implements c_IDownloaderCallback{
	String m_REMOTE_BASE;
	String m_LOCAL_BASE;
	c_IDownloaderCallback m_callbackReceiver;
	public c_Downloader(){
		m_REMOTE_BASE="";
		m_LOCAL_BASE="";
		m_callbackReceiver=null;
	}
	/**
	 * Turns backslashes into slashes and strips slashes at both ends: \img\a.png/ becomes
	 * img/a.png.
	 */
	public static String m_trimSlashes(String t_path){
		if(t_path.indexOf("\\")!=-1){
			t_path=bb_std_lang.replace(t_path,"\\","/");
		}
		while(t_path.startsWith("/")){
			t_path=bb_std_lang.slice(t_path,1);
		}
		while(t_path.endsWith("/")){
			t_path=bb_std_lang.slice(t_path,0,-1);
		}
		return t_path;
	}
	public static String m_removeMonkeyScheme(String t_path){
		if(!t_path.startsWith("monkey://")){
			return t_path;
		}
		if(t_path.startsWith("monkey://internal")){
			return bb_std_lang.slice(t_path,17);
		}else{
			if(t_path.startsWith("monkey://external")){
				return bb_std_lang.slice(t_path,17);
			}else{
				return bb_std_lang.slice(t_path,9);
			}
		}
	}
	public static boolean m_createDirIfNone(String t_path){
		t_path=m_removeMonkeyScheme(t_path);
		t_path=m_trimSlashes(t_path);
		if(bb_filesystem.g_FileType("monkey://internal/"+t_path)==2){
			return true;
		}
		String[] t_parts=bb_std_lang.split(t_path,"/");
		String t_f="monkey://internal";
		for(String t_s : t_parts){
			if(t_s.length()!=0){
				t_f=t_f+"/"+t_s;
				if(bb_filesystem.g_FileType(t_f)!=2){
					if(!bb_filesystem.g_CreateDir(t_f)){
						return false;
					}
				}
			}
		}
		return true;
	}
	public final c_Downloader m_Downloader_new(String t_remoteBase,String t_localBase,c_IDownloaderCallback t_callbackReceiver){
		m_REMOTE_BASE=m_trimSlashes(t_remoteBase);
		m_LOCAL_BASE=m_trimSlashes(m_removeMonkeyScheme(t_localBase));
		// Only printed; each handler retries the creation before saving and reports -7 if it
		// fails.
		if(!m_createDirIfNone(m_LOCAL_BASE)){
			bb_std_lang.print("ERROR: cannot create "+m_LOCAL_BASE);
		}
		m_callbackReceiver=t_callbackReceiver;
		return this;
	}
	public final c_Downloader m_Downloader_new2(){
		return this;
	}
	public final void p_onDownloadError2(int t_code,String t_path){
		if(m_callbackReceiver!=null){
			m_callbackReceiver.p_onDownloadError2(t_code,t_path);
		}
	}
	public final String p_downloadFile(String t_path,int t_type){
		t_path=m_trimSlashes(t_path);
		// The type is clamped, so 5 becomes an image request; the trimmed path returned is the one
		// passed to later callbacks.
		new c_DownloadHandler().m_DownloadHandler_new(t_path,m_REMOTE_BASE,m_LOCAL_BASE,bb_math.g_Clamp(t_type,0,2),this).p_startDownload();
		return t_path;
	}
	public final void p_onFileAvailable(String t_path){
		if(m_callbackReceiver!=null){
			m_callbackReceiver.p_onFileAvailable(t_path);
		}
	}
	public final void p_onTextAvailable(String t_text,String t_path){
		if(m_callbackReceiver!=null){
			m_callbackReceiver.p_onTextAvailable(t_text,t_path);
		}
	}
	public final void p_onImageAvailable(c_Image t_img,String t_path){
		if(m_callbackReceiver!=null){
			m_callbackReceiver.p_onImageAvailable(t_img,t_path);
		}
	}
}
