/*
 * Receives downloader results for puzzles and passes them to c_PuzzleManager. A file named
 * config.txt is parsed as the puzzle list. Any other text file is matched to a puzzle config by
 * its directory, built into a c_PuzzleData and handed to the manager's callback. Download errors
 * are logged and reported to that callback, which is checked for null on each use.
 */
package com.valritor.wordtower2;

class c_PuzzleDownloadHandler implements c_IDownloaderCallback{
	
	c_PuzzleManager m_puzzleManager=null;
	public final c_PuzzleDownloadHandler m_PuzzleDownloadHandler_new(c_PuzzleManager t_puzzleManager){
		m_puzzleManager=t_puzzleManager;
		return this;
	}
	@Override
	public final void p_onTextAvailable(String t_text,String t_fileName){
		bb_std_lang.print("SUCCESS: downloaded "+t_fileName);
		if(t_fileName.compareTo("config.txt")==0){
			//process the data and update manager
			m_puzzleManager.p_parseConfig(t_text,false);
			
		}else{
			// The directory of the downloaded file is the key for finding its puzzle, so a file
			// under no known puzzle directory is only logged.
			c_PuzzleConfig t_config=m_puzzleManager.p_getPuzzleConfig(bb_filepath.g_ExtractDir(t_fileName));
			if(t_config!=null){
				c_PuzzleData t_puzzleData=(new c_PuzzleData()).m_PuzzleData_new2(t_config,t_fileName,t_text);
				if(m_puzzleManager.p_callback()!=null){
					m_puzzleManager.p_callback().p_onPuzzleLoaded(t_puzzleData);
				}
			}else{
				bb_std_lang.print("ERROR: no puzzle to match "+t_fileName);
			}
			
		}
		
	}
	@Override
	public final void p_onFileAvailable(String t_filePath){
		//not needed
	}
	@Override
	public final void p_onDownloadError2(int t_error,String t_path){
		// The callback only learns that a failure happened; the code and path are only logged.
		bb_std_lang.print("DOWNLOAD ERROR "+String.valueOf(t_error)+" for "+t_path);		
		if(m_puzzleManager.p_callback()!=null){
			m_puzzleManager.p_callback().p_onDownloadError();
		}
	}
	public final c_PuzzleDownloadHandler m_PuzzleDownloadHandler_new2(){
		return this;
	}
	@Override
	public final void p_onImageAvailable(c_Image t_img,String t_fileName){
		//not needed
	}
}
