/*
 * Fetches one file over plain HTTP into internal storage and hands it to a callback as a path,
 * text or image. p_startDownload opens a socket. The connect, send and receive callbacks then send
 * a GET request, parse the response headers and fill m_dataBuffer with the body. p_finish writes
 * the file and its ETag. Unless saving fails, p_finish then falls back to any existing local copy,
 * so a 304 reply or a failed request can still deliver cached data.
 */
package com.valritor.wordtower2;

class c_DownloadHandler implements c_IOnLoadImageComplete,c_IOnConnectComplete,c_IOnSendComplete,c_IOnReceiveComplete{
	String m_path;
	int m_type;
	c_IDownloaderCallback m_callback;
	String m_remoteBaseUrl;
	String m_localBaseDir;
	/**
	 * Set by p_startDownload and cleared when the final result is delivered; for images it stays
	 * set until the asynchronous load completes.
	 */
	boolean m_isRunning;
	int m_bytesReceived;
	/**
	 * Read by p_finish: 0 success, 1 not modified, negative values are the failures named in
	 * p_getErrorMsg.
	 */
	int m_errorCode;
	c_Url m_url;
	String m_etag;
	/**
	 * Sized from Content-Length and null while headers are still being parsed, which is how
	 * p_OnReceiveComplete tells the two phases apart.
	 */
	c_DataBuffer m_dataBuffer;
	public c_DownloadHandler(){
		m_path="";
		m_type=0;
		m_callback=null;
		m_remoteBaseUrl="";
		m_localBaseDir="";
		m_isRunning=false;
		m_bytesReceived=0;
		m_errorCode=0;
		m_url=null;
		m_etag="";
		m_dataBuffer=null;
	}
	public final c_DownloadHandler m_DownloadHandler_new(String t_path,String t_remoteBaseUrl,String t_localBaseDir,int t_type,c_IDownloaderCallback t_callback){
		m_path=t_path;
		m_type=t_type;
		m_callback=t_callback;
		m_remoteBaseUrl=t_remoteBaseUrl;
		m_localBaseDir=t_localBaseDir;
		return this;
	}
	public final c_DownloadHandler m_DownloadHandler_new2(){
		return this;
	}
	/**
	 * Returns false and does nothing while this handler is already running. The socket reports
	 * back to p_OnConnectComplete on this object.
	 */
	public final boolean p_startDownload(){
		if(m_isRunning){
			return false;
		}
		m_isRunning=true;
		m_bytesReceived=0;
		m_errorCode=0;
		m_url=new c_Url().m_Url_new(m_remoteBaseUrl+"/"+m_path,"http",80);
		// Cleared so an ETag from an earlier run is not saved with the new file.
		m_etag="";
		new c_Socket().m_Socket_new("stream").p_ConnectAsync(m_url.p_Domain(),m_url.p_Port(),this);
		return true;
	}
	public final String p_getErrorMsg(int t_code){
		if(t_code==1){
			return "Cached file matches the server copy.";
		}
		if(t_code==0){
			return "Success.";
		}
		if(t_code==-1){
			return "HTTP status error.";
		}
		if(t_code==-2){
			return "No content length in the header.";
		}
		if(t_code==-3){
			return "No headers in response.";
		}
		if(t_code==-4){
			return "Connection failed.";
		}
		if(t_code==-5){
			return "LoadImageAsync failed.";
		}
		if(t_code==-6){
			return "Failed to create local file.";
		}
		if(t_code==-7){
			return "Failed to create local folder.";
		}
		if(t_code==-8){
			return "Incomplete data received.";
		}
		return "Unknown result.";
	}
	/**
	 * Writes the ETag to the local path plus .etag, after two fixed bytes that p_readETag skips by
	 * seeking to offset 2.
	 */
	public final boolean p_writeETag(String t_etag){
		String t_fname="monkey://internal/"+m_localBaseDir+"/"+m_path+".etag";
		c_FileStream t_out=null;
		try{
			t_out=c_FileStream.m_Open(t_fname,"w");
			if((t_out)==null){
				return false;
			}
		}catch(ThrowableObject t_eo){
			return false;
		}
		try{
			t_out.p_WriteByte(254);
			t_out.p_WriteByte(255);
			t_out.p_WriteString(t_etag,"utf8");
			t_out.p_Close();
		}catch(ThrowableObject t_ex){
			t_out.p_Close();
			return false;
		}
		return true;
	}
	/**
	 * Gives an empty string when the .etag file is missing or unreadable, so the request goes out
	 * without If-None-Match.
	 */
	public final String p_readETag(){
		String t_fname="monkey://internal/"+m_localBaseDir+"/"+m_path+".etag";
		c_FileStream t_in=null;
		try{
			t_in=c_FileStream.m_Open(t_fname,"r");
		}catch(ThrowableObject t_eo){
		}
		String t_etag="";
		if((t_in)!=null){
			try{
				t_in.p_Seek(2);
				t_etag=t_in.p_ReadString2("utf8").trim();
			}catch(ThrowableObject t_ex){
			}
			t_in.p_Close();
		}
		return t_etag;
	}
	/**
	 * Returns false when no local file exists. Type 0 passes the path and type 1 passes the loaded
	 * text. Type 2 starts an image load whose result arrives in p_OnLoadImageComplete, so
	 * m_isRunning stays set in that case.
	 */
	public final boolean p_returnLocalCopy(){
		String t_lpath="monkey://internal/"+m_localBaseDir+"/"+m_path;
		if(bb_filesystem.g_FileType(t_lpath)==1){
			if(m_type==0){
				if(m_callback!=null){
					m_callback.p_onFileAvailable(m_path);
				}
				m_isRunning=false;
			}else{
				if(m_type==1){
					if((m_callback)!=null){
						String t_text=bb_app.g_LoadString(t_lpath);
						m_callback.p_onTextAvailable(t_text,m_path);
					}
					m_isRunning=false;
				}else{
					if(m_type==2){
						bb_asyncloaders.g_LoadImageAsync(t_lpath,1,c_Image.m_DefaultFlags,this);
					}
				}
			}
			return true;
		}
		// An .etag without its file would lead to a 304 with nothing cached to return, so it is
		// deleted.
		String t_ef=t_lpath+".etag";
		if(bb_filesystem.g_FileType(t_ef)==1){
			bb_filesystem.g_DeleteFile(t_ef);
		}
		return false;
	}
	/**
	 * Disk failures (-6, -7) report code 2 at once. Every other result tries p_returnLocalCopy
	 * first; if no copy exists it reports 1 for a failed connection and 2 otherwise.
	 */
	public final void p_finish(){
		m_url=null;
		if((m_dataBuffer)!=null){
			// Fewer bytes than Content-Length gives -8 and the partial body is dropped.
			if(m_bytesReceived>=m_dataBuffer.Length()){
				// Path img/a.png under base cache needs folder cache/img.
				if(c_Downloader.m_createDirIfNone(m_localBaseDir+"/"+bb_filepath.g_ExtractDir(m_path))){
					String t_lpath="monkey://internal/"+m_localBaseDir+"/"+m_path;
					c_FileStream t_out=null;
					try{
						t_out=c_FileStream.m_Open(t_lpath,"w");
					}catch(ThrowableObject t_eo){
					}
					if((t_out)!=null){
						try{
							t_out.p_WriteAll(m_dataBuffer,0,m_dataBuffer.Length());
						}catch(ThrowableObject t_ex){
							m_errorCode=-6;
						}
						t_out.p_Close();
						// The ETag is recorded only after the body was written without an
						// exception.
						if(m_errorCode!=-6 && m_etag.length()>0){
							if(!p_writeETag(m_etag)){
								bb_std_lang.debugLog("Failed creating etag file for "+m_path);
							}
						}
					}else{
						m_errorCode=-6;
					}
				}else{
					m_errorCode=-7;
				}
			}else{
				m_errorCode=-8;
			}
			m_dataBuffer.Discard();
			m_dataBuffer=null;
		}
		bb_std_lang.debugLog("Download result for "+m_path+": "+p_getErrorMsg(m_errorCode));
		if(m_errorCode==-7 || m_errorCode==-6){
			if(m_callback!=null){
				m_callback.p_onDownloadError2(2,m_path);
			}
			m_isRunning=false;
		}else{
			if(!p_returnLocalCopy()){
				if(m_callback!=null){
					int t_code=2;
					if(m_errorCode==-4){
						t_code=1;
					}
					m_callback.p_onDownloadError2(t_code,m_path);
				}
				m_isRunning=false;
			}
		}
	}
	/**
	 * On failure the socket is closed and unregistered before p_finish runs with -4. Connection:
	 * close means the server also ends the body by closing the socket.
	 */
	public final void p_OnConnectComplete(boolean t_success,c_Socket t_s){
		if(!t_success){
			m_errorCode=-4;
			t_s.p_Close();
			bb_asyncevent.g_RemoveAsyncEventSource(t_s);
			p_finish();
			return;
		}
		c_StringStack t_sl=new c_StringStack().m_StringStack_new2();
		t_sl.p_Push10("GET /"+m_url.p_FullPath()+" HTTP/1.0");
		t_sl.p_Push10("Host: "+m_url.p_Domain());
		t_sl.p_Push10("Connection: close");
		if(m_type==0){
			t_sl.p_Push10("Accept: */*");
		}else{
			if(m_type==1){
				t_sl.p_Push10("Accept: text/plain");
			}else{
				if(m_type==2){
					t_sl.p_Push10("Accept: image/*");
				}else{
					t_sl.p_Push10("Accept: */*");
				}
			}
		}
		// A stored ETag lets the server answer 304 instead of sending the body again.
		String t_etag=p_readETag();
		if(t_etag.length()>0){
			t_sl.p_Push10("If-None-Match: \""+t_etag+"\"");
		}
		// Two empty entries make Join end the request with CRLF CRLF, the blank line that closes
		// HTTP headers.
		t_sl.p_Push10("");
		t_sl.p_Push10("");
		String t_req=t_sl.p_Join("\r\n");
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(t_req.length()*2,false);
		t_s.p_SendAsync(t_buf,0,t_buf.p_PokeString(0,t_req,"ascii"),this);
	}
	public final void p_OnLoadImageComplete(c_Image t_img,String t_path,c_IAsyncEventSource t_source){
		if(t_img!=null){
			if(m_callback!=null){
				m_callback.p_onImageAvailable(t_img,m_path);
			}
		}else{
			m_errorCode=-5;
			if(m_callback!=null){
				m_callback.p_onDownloadError2(2,m_path);
			}
		}
		m_isRunning=false;
	}
	public final void p_OnSendComplete(c_DataBuffer t_buf,int t_count,int t_status,c_Socket t_s){
		t_buf.Discard();
		t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
		t_s.p_ReceiveAsync(t_buf,0,t_buf.Length(),this);
	}
	/**
	 * t_count is the offset of new data in t_buf and t_status the byte count; zero or less means
	 * closed or failed. Internal calls with status 0 reuse that path to close the socket and run
	 * p_finish.
	 */
	public final void p_OnReceiveComplete(c_DataBuffer t_buf,int t_count,int t_status,c_Socket t_s){
		if(t_status<=0){
			t_buf.Discard();
			t_s.p_Close();
			bb_asyncevent.g_RemoveAsyncEventSource(t_s);
			p_finish();
			return;
		}
		// Body phase: append at m_bytesReceived, stop once Content-Length is reached, or read more
		// into the start of t_buf.
		if((m_dataBuffer)!=null){
			t_buf.p_CopyBytes(t_count,m_dataBuffer,m_bytesReceived,t_status);
			m_bytesReceived=m_bytesReceived+t_status;
			if(m_bytesReceived>=m_dataBuffer.Length()){
				p_OnReceiveComplete(t_buf,0,0,t_s);
			}else{
				t_s.p_ReceiveAsync(t_buf,0,t_buf.Length(),this);
			}
			return;
		}
		// Header phase: each line runs from t_lastLineStart to the byte before a line feed and is
		// trimmed, which also drops a trailing CR.
		int t_maxLen=t_count+t_status;
		c_StringStack t_hl=new c_StringStack().m_StringStack_new2();
		int t_lastLineStart=0;
		while(t_count<t_maxLen){
			t_count+=1;
			if(t_buf.PeekByte(t_count-1)!=10){
				continue;
			}
			String t_line=t_buf.p_PeekString(t_lastLineStart,t_count-t_lastLineStart-1,"ascii").trim();
			if(t_line.length()==0){
				if(t_hl.p_Length2()<=0){
					m_errorCode=-3;
					p_OnReceiveComplete(t_buf,0,0,t_s);
					return;
				}
				// The first header is the status line, e.g. HTTP/1.1 304 Not Modified gives code
				// 1. Any code other than 200 or 304 gives -1.
				String[] t_tokens=bb_std_lang.split(t_hl.p_Get2(0).toUpperCase()," ");
				if(bb_std_lang.length(t_tokens)>2){
					if(t_tokens[0].startsWith("HTTP/")){
						int t_statusCode=Integer.parseInt(t_tokens[1].trim());
						if(t_statusCode!=200){
							if(t_statusCode==304){
								m_errorCode=1;
							}else{
								m_errorCode=-1;
							}
							p_OnReceiveComplete(t_buf,0,0,t_s);
							return;
						}
					}
				}
				int t_contentLen=0;
				c_Enumerator4 t_=t_hl.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					String t_h=t_.p_NextObject();
					// Split on ':' with only the second part kept as the value; names are compared
					// lower-cased.
					t_tokens=bb_std_lang.split(t_h,":");
					if(bb_std_lang.length(t_tokens)>=2){
						t_tokens[1]=t_tokens[1].trim();
						String t_n=t_tokens[0].trim().toLowerCase();
						if(t_n.compareTo("content-length")==0){
							t_contentLen=Integer.parseInt(t_tokens[1]);
						}else{
							if(t_n.compareTo("etag")==0){
								m_etag=t_tokens[1];
								if(m_etag.startsWith("\"")){
									m_etag=bb_std_lang.slice(m_etag,1,-1);
								}
							}
						}
					}
				}
				// The body buffer needs a fixed size, so a missing or zero Content-Length gives
				// -2.
				if(t_contentLen<=0){
					m_errorCode=-2;
					p_OnReceiveComplete(t_buf,0,0,t_s);
					return;
				}
				m_dataBuffer=new c_DataBuffer().m_DataBuffer_new(t_contentLen,false);
				// Body bytes read together with the headers are kept: 300 bytes with headers
				// ending at offset 120 copy 180.
				if(t_count<t_maxLen){
					t_status=t_maxLen-t_count;
					t_buf.p_CopyBytes(t_count,m_dataBuffer,m_bytesReceived,t_status);
					m_bytesReceived=m_bytesReceived+t_status;
				}
				t_s.p_ReceiveAsync(t_buf,0,t_buf.Length(),this);
				return;
			}
			t_hl.p_Push10(t_line);
			t_lastLineStart=t_count;
		}
		// No blank line yet: the unfinished line moves to the start of t_buf and the next read is
		// appended after it.
		t_count=t_maxLen-t_lastLineStart;
		if(t_lastLineStart!=0){
			t_buf.p_CopyBytes(t_lastLineStart,t_buf,0,t_count);
		}
		t_s.p_ReceiveAsync(t_buf,t_count,t_buf.Length()-t_count,this);
	}
}
