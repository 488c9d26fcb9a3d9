/*
 * Builds a crossword from a puzzle file. p_init5 decodes the "data" string, reads header fields
 * and Across/Down word lines into c_WordData entries, and restores each word's saved progress. It
 * then shifts the grid so the words start at column 1, row 1. Words join m_wordList through
 * p_addWord, which first copies known letters across crossings. m_status holds the puzzle state
 * read from c_ProgressManager, p_isSolved caches 2 once every word is solved, and p_save and
 * p_save2 write the state back; the other methods search for unsolved words, list down words and
 * reveal letters as hints.
 */
package com.valritor.wordtower2;

class c_PuzzleData{
	
	c_PuzzleConfig m_puzzleConfig=null;
	String m_photoPath="";
	/**
	 * Set from stored progress; p_isSolved sets it to 2, p_save unlocks the puzzle while it is 1,
	 * and p_clearSolvedStatus turns 2 back into 1.
	 */
	int m_status=0;
	int m_cols=0;
	int m_rows=0;
	String m_title="";
	/**
	 * Words in parse order, so a word's list index equals its numeric id and the number in its
	 * progress keys.
	 */
	c_ArrayList10 m_wordList=(new c_ArrayList10()).m_ArrayList_new();
	/**
	 * t_pt.m_x indexes t_newWord and t_pt.m_y the crossing word. A letter is copied in either
	 * direction when its word is solved or that letter's status is 1.
	 */
	public final void p_revealLettersAtIntersections(c_WordData t_newWord){
		//check for crossovers
		int t_i=0;
		while(t_i<m_wordList.p_Size()){
			c_WordData t_word=m_wordList.p_Get2(t_i);
			c_PointInt t_pt=t_newWord.p_getIntersection(t_word);
			if(t_pt!=null){
				//if the letter has been guessed then reveal it in the other word
				if(t_newWord.p_isSolved() || t_newWord.m_letterStatus[t_pt.m_x]==1){
					t_word.p_revealLetter(t_pt.m_y);
				}
				if(t_word.p_isSolved() || t_word.m_letterStatus[t_pt.m_y]==1){
					t_newWord.p_revealLetter(t_pt.m_x);					
				}
								
			}
			t_i=t_i+1;
		}
	}
	public final void p_addWord(c_WordData t_word){
		// Runs before the word is added, so the word is never compared against itself.
		p_revealLettersAtIntersections(t_word);
		m_wordList.p_Add8(t_word);
	}
	int m_usedHintCount=0;
	/**
	 * Finds the bounding box of all words, sets m_cols and m_rows to its size and shifts every
	 * word by the same offset so the top-left cell is 1,1. An across word reaches col+length-1 and
	 * a down word reaches row+length-1. Example: a lone across word CAT at col 3, row 2 gives cols
	 * 3, rows 1, dx -2 and dy -1, so it ends at 1,1.
	 */
	public final void p_trimGrid(){
		//find minima and maxima
		int t_minx=999999;
		int t_miny=999999;
		int t_maxx=0;
		int t_maxy=0;
		c_IEnumerator4 t_=m_wordList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_WordData t_word=t_.p_NextObject();
			if(t_word.m_col<t_minx){
				t_minx=t_word.m_col;
			}
			if(t_word.m_row<t_miny){
				t_miny=t_word.m_row;
			}
			if(t_word.m_isAcross){
				if(t_word.m_col+t_word.m_word.length()-1>t_maxx){
					t_maxx=t_word.m_col+t_word.m_word.length()-1;
				}
				if(t_word.m_row>t_maxy){
					t_maxy=t_word.m_row;
				}
			}else{
				if(t_word.m_row+t_word.m_word.length()-1>t_maxy){
					t_maxy=t_word.m_row+t_word.m_word.length()-1;
				}
				if(t_word.m_col>t_maxx){
					t_maxx=t_word.m_col;
				}		
			}		
			
		}
		
		int t_dx=1-t_minx;
		int t_dy=1-t_miny;
		m_rows=t_maxy-t_miny+1;
		m_cols=t_maxx-t_minx+1;
		
		//move all words back and up to start at 1,1
		if(t_dx!=0 || t_dy!=0){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				c_WordData t_word=m_wordList.p_Get2(t_i);
				t_word.m_col=t_word.m_col+t_dx;
				t_word.m_row=t_word.m_row+t_dy;
			}
		}
		
	}
	public final void p_init5(c_PuzzleConfig t_config,String t_filename,String t_data){
		m_puzzleConfig=t_config;
		//parse it and add to list
		
		c_JSONDataItem t_item=c_JSONData.m_ReadJSON(t_data);
		// On unreadable JSON the method returns before p_trimGrid, leaving the word list empty.
		if(t_item==null){
			bb_std_lang.print("ERROR: cannot read puzzle data from "+t_filename);
			return;
		}
		c_JSONObject t_object=bb_std_lang.as(c_JSONObject.class,t_item);
						
		String t_imgFilename=t_object.p_GetItem2("img","");
		// The image path is built in the same directory as the puzzle file.
		if(t_imgFilename.length()>0){
			m_photoPath=bb_filepath.g_ExtractDir(t_filename)+"/"+t_imgFilename;
		}
		String t_dataStr=t_object.p_GetItem2("data","");
		//decode base64,xor descramble and utf8 conversion
		t_dataStr=bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(t_dataStr),bb_.g_currencyManager.p_SKUPrefix())));
		String[] t_lines=bb_std_lang.split(t_dataStr,"\n");
		
		int t_section=0;
		int t_wordIndex=0;
		
		//see if we have progress data that may mean words are already solved
		c_JSONObject t_progress=c_ProgressManager.m_getPuzzleProgress(m_puzzleConfig.m_id);
		m_status=c_ProgressManager.m_getPuzzleStatus(t_progress);
		
		int t_=0;
		while(t_<bb_std_lang.length(t_lines)){
			String t_line=t_lines[t_];
			t_line=t_line.trim();
			if(t_line.length()!=0){
				// Lines starting with ; are skipped, and a line starting with * switches to
				// section 1 for Across or 2 for Down.
				if(bb_std_lang.slice(t_line,0,1).compareTo(";")!=0){
	
					if(bb_std_lang.slice(t_line,0,1).compareTo("*")==0){
						if(t_line.indexOf("Across",0)!=-1){
							t_section=1;
						}else{
							if(t_line.indexOf("Down",0)!=-1){
								t_section=2;
							}
						}
					}
					String[] t_bits=bb_std_lang.split(t_line,":");
					// Only lines with at least one colon are used, and section 0 covers the header
					// lines before any * line.
					if(bb_std_lang.length(t_bits)>=2){
						if(t_section==0){
							
							//process metadata
							String t_header=t_bits[0].trim();
							// Width and Height read here are replaced by p_trimGrid, which
							// recomputes both from the word extents.
							if(t_header.compareTo("Width")==0){
								m_cols=Integer.parseInt(t_bits[1].trim());
							}else{
								if(t_header.compareTo("Height")==0){
									m_rows=Integer.parseInt(t_bits[1].trim());
								}else{
									if(t_header.compareTo("Title")==0){
										m_title=bb_utilities.g_capitalize(t_bits[1].trim());
									}
								}
							}
						
						}else{
							
							// Word lines read "WORD:col,row:hint"; with no hint field the hint is
							// empty. Colons inside the hint are joined back below.
							String[] t_coords=bb_std_lang.split(t_bits[1].trim(),",");
							// A word whose coordinates are not exactly two values is logged and
							// skipped without using up a word index.
							if(bb_std_lang.length(t_coords)!=2){
								bb_std_lang.print("Error: Incomplete coordinates in "+t_dataStr);
							}else{
								c_WordData t_word=(new c_WordData()).m_WordData_new();
								// The id counts the words accepted so far. The third word gets id
								// 2 and reads its letters from key o2 and its status from s2.
								t_word.m_id=String.valueOf(t_wordIndex);
								t_word.m_puzzleId=m_puzzleConfig.m_id;
								t_word.m_col=Integer.parseInt(t_coords[0].trim());
								t_word.m_row=Integer.parseInt(t_coords[1].trim());
								t_word.m_isAcross=t_section==1;
			
								//progress
								c_JSONArray t_letterStatus=null;
								if(t_progress!=null){
									if(t_progress.m_values.p_Contains("o"+String.valueOf(t_wordIndex))){
										t_letterStatus=bb_std_lang.as(c_JSONArray.class,t_progress.p_GetItem("o"+String.valueOf(t_wordIndex)));
									}
									t_word.m_status=t_progress.p_GetItem3("s"+String.valueOf(t_wordIndex),0);
								}
								String t_hint="";
								if(bb_std_lang.length(t_bits)>2){
									t_hint=t_bits[2];
								}
								// Example: WORD:2,5:a: b splits into four parts, and the hint
								// becomes a: b.
								for(int t_j=3;t_j<bb_std_lang.length(t_bits);t_j=t_j+1){
									t_hint=t_hint+":"+t_bits[t_j];
								}
								t_word.p_setWord(t_bits[0].trim(),t_hint.trim(),t_letterStatus,0.0f);
								// Crossings are shared as each word arrives, both ways, so every
								// pair of crossing words is matched once, when the later one is
								// added.
								p_addWord(t_word);
								t_wordIndex+=1;
							}
						}
					}
				}
			}
			t_=t_+1;
		}
		//trim grid
		p_trimGrid();
				
	}
	public final c_PuzzleData m_PuzzleData_new(c_PuzzleConfig t_config,String t_filename){
		String t_dataStr=bb_app.g_LoadString(t_filename);
		p_init5(t_config,t_filename,t_dataStr);
		return this;
	}
	public final c_PuzzleData m_PuzzleData_new2(c_PuzzleConfig t_config,String t_filename,String t_downloadData){
		p_init5(t_config,t_filename,t_downloadData);
		return this;
	}
	/**
	 * Once m_status is 2 the words are not checked again. An empty word list also counts as solved
	 * and sets 2.
	 */
	public final boolean p_isSolved(){
		//all words are solved
		if(m_status==2){
			return true;
		}
		c_IEnumerator4 t_=m_wordList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_WordData t_word=t_.p_NextObject();
			if(!t_word.p_isSolved()){
				return false;
			}
		}
		m_status=2;
		return true;
	}
	/**
	 * With status 0 no progress is recorded here; only the optional write still runs.
	 */
	public final void p_save(boolean t_andWrite){
		//save the data and set progress status
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			if(m_status==1){
				c_ProgressManager.m_unlockPuzzle(m_puzzleConfig.m_id);
			}
		}
		if(t_andWrite){
			c_ProgressManager.m_saveData();
		}
	}
	/**
	 * Unlike p_save, an unsolved puzzle stores this one word's status and letters rather than a
	 * puzzle status.
	 */
	public final void p_save2(c_WordData t_word,boolean t_andWrite){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			c_ProgressManager.m_updateWordStatus(m_puzzleConfig.m_id,t_word.m_id,t_word.m_status,t_word.m_letterStatus);
		}
		if(t_andWrite){
			c_ProgressManager.m_saveData();
		}
	}
	/**
	 * Dropping a cached 2 makes p_isSolved check the words again.
	 */
	public final void p_clearSolvedStatus(){
		if(m_status==2){
			m_status=1;
		}
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			m_wordList.p_Get2(t_i).p_clearSolvedStatus();
		}
	}
	/**
	 * Returns null when every word is solved; list order decides which word counts as first.
	 */
	public final c_WordData p_getFirstUnsolvedWord(){
		c_IEnumerator4 t_=m_wordList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_WordData t_word=t_.p_NextObject();
			if(!t_word.p_isSolved()){
				return t_word;
			}
		}
		return null;
	}
	/**
	 * Joins down words with single spaces in list order, giving an empty string when there are
	 * none.
	 */
	public final String p_downWordsToString(){
		String t_downWords="";
		//go through the list and collect the down words
		c_IEnumerator4 t_=m_wordList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_WordData t_word=t_.p_NextObject();
			if(!t_word.m_isAcross){
				if(t_downWords.length()>0){
					t_downWords=t_downWords+" ";
				}
				t_downWords=t_downWords+t_word.p_toString();
			}
		}
		return t_downWords;
	}
	public final void p_revealLettersFrom(c_WordData t_word,boolean t_andSave){
		//reveal unguessed letters of this word in unsolved across words
		//limited by the reveal percentage of each word
		//start from beginning of word and first hit = first reveal
		boolean t_used[]=new boolean[t_word.m_word.length()];
		boolean t_save=false;
		c_IEnumerator4 t_=m_wordList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_WordData t_word2=t_.p_NextObject();
			if(t_word2!=t_word && !t_word2.p_isSolved() && t_word2.m_isAcross){
				//reveal now!
				
				int t_count=(int)(t_word2.m_word.length()*c_ProgressManager.m_getRevealPercentage()-t_word2.p_revealedCount());
				int t_i=0;
				while(t_count>0 && t_i<t_word.m_word.length()){
		
					//if we already used this letter move on
					if(t_used[t_i]){
						t_i=t_i+1;
						continue;
					}
					//see if this letter occurs in this word
					String t_l=bb_std_lang.slice(t_word.m_word,t_i,t_i+1);
					//can occur more than once
					int t_j=-1;
					do{
						// Occurrences are tried in turn, skipping those already guessed, and the
						// first reveal ends the search for this letter.
						t_j=t_word2.m_word.indexOf(t_l,t_j+1);
						if(t_j>=0){
							//reveal? only if NOT guessed
							if(t_word2.m_letterStatus[t_j]!=1){
								t_used[t_i]=true;
								t_word2.p_revealLetter(t_j);
								// Each reveal is stored at once and spread to crossing words
								// before the next letter is tried.
								c_ProgressManager.m_updateWordStatus(m_puzzleConfig.m_id,t_word2.m_id,t_word2.m_status,t_word2.m_letterStatus);
								p_revealLettersAtIntersections(t_word2);
								
								t_count-=1;
								//the letter after a revealed one is skipped as well
								t_i+=1;
								t_save=true;
								break;
							}
							
						}
					}while(!(t_j<0 || t_count<=0));
					//try next letter...
					t_i+=1;
				}
				
			}
		}
		//now save everything
		if(t_save && t_andSave){
			// The whole puzzle is saved and written only when something was revealed and the
			// caller asked for it.
			p_save(true);
		}
	}
	/**
	 * Scans forward from the word after t_word, wrapping through the list, and stops on reaching
	 * t_word again, so t_word is never returned. With t_inDirection only words of the same
	 * orientation count, and if none is unsolved the search repeats once for any orientation.
	 * Example: with four words and t_word at index 2, indices 3, 0 and 1 are checked.
	 */
	public final c_WordData p_getFirstUnsolvedWordAfter(c_WordData t_word,boolean t_inDirection){
		int t_startIndex=m_wordList.p_IndexOf2(t_word);
		int t_wordIndex=bb_utilities.g_wrapNumber(t_startIndex+1,0,m_wordList.p_Size()-1);
		boolean t_isAcross=t_word.m_isAcross;
		int t_i=t_wordIndex;
		while(true){
			c_WordData t_candidate=m_wordList.p_Get2(t_i);
			if((t_inDirection && t_candidate.m_isAcross==t_isAcross) || !t_inDirection){
				if(!t_candidate.p_isSolved()){
					return t_candidate;
				}
			}
			t_i=t_i+1;
			t_i=bb_utilities.g_wrapNumber(t_i,0,m_wordList.p_Size()-1);
			if(t_i==t_startIndex || t_i==t_wordIndex){
				break;
			}
		}
		if(t_inDirection){
			return p_getFirstUnsolvedWordAfter(t_word,false);
		}
		return null;
	}
	public final c_PuzzleData m_PuzzleData_new3(){
		return this;
	}
}
