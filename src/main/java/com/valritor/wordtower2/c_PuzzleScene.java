package com.valritor.wordtower2;

/**
 * Shows a puzzle's title, grid, the selected word's hint and what is typed. Letters type,
 * Backspace deletes and Enter checks the word; back returns to the level list.
 */
class c_PuzzleScene extends c_Scene implements c_IPuzzleManagerCallback{
	c_PuzzleData m_puzzleData;
	c_WordData m_selected;
	String m_typed;
	c_Label m_hintLabel;
	c_Label m_typedLabel;
	float m_cellSize;
	float m_gridLeft;
	float m_gridTop;
	public c_PuzzleScene(){
		m_puzzleData=null;
		m_selected=null;
		m_typed="";
		m_hintLabel=null;
		m_typedLabel=null;
		m_cellSize=0.0f;
		m_gridLeft=0.0f;
		m_gridTop=0.0f;
	}
	public final c_PuzzleScene m_PuzzleScene_new(c_PuzzleData t_puzzleData){
		super.m_Scene_new();
		p_setColor2(new int[]{44,62,80});
		m_puzzleData=t_puzzleData;
		// A solved puzzle opened again starts over.
		if(m_puzzleData.p_isSolved()){
			m_puzzleData.p_clearSolvedStatus();
		}
		c_Label t_title=new c_Label().m_Label_new(m_puzzleData.m_title,bb_.g_thinFont,p_height()*0.05f/bb_.g_thinFont.p_GetFontHeight(),1,false,false,0.0f,p_width()*0.9f,"");
		t_title.p_setPosition(p_width()*0.5f,p_height()*0.06f);
		p_addChild(t_title);
		m_cellSize=bb_math.g_Min2(bb_math.g_Min2(p_width()*0.9f/m_puzzleData.m_cols,p_height()*0.55f/m_puzzleData.m_rows),60.0f);
		m_gridLeft=(p_width()-m_cellSize*m_puzzleData.m_cols)*0.5f-m_cellSize;
		m_gridTop=p_height()*0.12f-m_cellSize;
		float t_textY=m_gridTop+m_cellSize*(m_puzzleData.m_rows+1)+p_height()*0.04f;
		m_hintLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,p_height()*0.03f/bb_uigraphics.g_smallFont.p_GetFontHeight(),1,false,false,p_width()*0.9f,0.0f,"");
		m_hintLabel.p_setAnchorPoint(0.5f,0.0f);
		m_hintLabel.p_setPosition(p_width()*0.5f,t_textY);
		p_addChild(m_hintLabel);
		m_typedLabel=new c_Label().m_Label_new("",bb_.g_thinFont,p_height()*0.05f/bb_.g_thinFont.p_GetFontHeight(),1,false,false,0.0f,0.0f,"");
		m_typedLabel.p_setPosition(p_width()*0.5f,t_textY+p_height()*0.15f);
		p_addChild(m_typedLabel);
		p_select(m_puzzleData.p_getFirstUnsolvedWord());
		return this;
	}
	public final void p_select(c_WordData t_word){
		m_selected=t_word;
		m_typed="";
		m_hintLabel.p_setText2(t_word!=null ? t_word.m_hint : "","");
		p_updateTyped();
	}
	public final void p_updateTyped(){
		m_typedLabel.p_setText2(m_selected!=null ? bb_utilities.g_padString(m_typed,"_",m_selected.m_word.length(),true) : "","");
	}
	public final boolean p_receiveInput(){
		if(bb_director.g_activity.p_isBackPressed(false)){
			bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
			return true;
		}
		for(int t_c=bb_input.g_GetChar();t_c!=0 && m_selected!=null;t_c=bb_input.g_GetChar()){
			if(t_c==8){
				m_typed=bb_std_lang.slice(m_typed,0,-1);
			}else if(t_c==13){
				p_checkWord();
				return true;
			}else if(Character.isLetter(t_c) && m_typed.length()<m_selected.m_word.length()){
				m_typed=m_typed+String.valueOf((char)t_c).toUpperCase();
			}
			p_updateTyped();
		}
		return false;
	}
	/**
	 * A right word is solved, spreads its letters and is saved; then the next unsolved word is
	 * selected, or the next puzzle loads once all are solved. A wrong word clears the typing.
	 */
	public final void p_checkWord(){
		if(m_typed.compareTo(m_selected.m_word)!=0){
			m_typed="";
			p_updateTyped();
			return;
		}
		c_WordData t_word=m_selected;
		t_word.m_status=2;
		m_puzzleData.p_revealLettersAtIntersections(t_word);
		m_puzzleData.p_revealLettersFrom(t_word,true);
		m_puzzleData.p_save2(t_word,true);
		if(m_puzzleData.p_isSolved()){
			m_puzzleData.p_save(true);
			p_select(null);
			if(!bb_.g_puzzleManager.p_loadNextPuzzleAsync(m_puzzleData.m_puzzleConfig)){
				bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
			}
			return;
		}
		p_select(m_puzzleData.p_getFirstUnsolvedWordAfter(t_word,true));
	}
	/**
	 * The cells come first, the selected word's last so its highlight stays whole; then the
	 * letters. A letter shows once its word is solved or its status is not 0.
	 */
	public final void p_draw(){
		super.p_draw();
		for(int t_pass=0;t_pass<3;t_pass=t_pass+1){
			c_IEnumerator4 t_=m_puzzleData.m_wordList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_WordData t_word=t_.p_NextObject();
				if(t_pass<2 && (t_word==m_selected)!=(t_pass==1)){
					continue;
				}
				for(int t_i=0;t_i<t_word.m_word.length();t_i=t_i+1){
					float t_x=m_gridLeft+m_cellSize*t_word.p_cellX(t_i);
					float t_y=m_gridTop+m_cellSize*t_word.p_cellY(t_i);
					if(t_pass<2){
						bb_graphics.g_SetColor(t_pass==1 ? 255 : 236,t_pass==1 ? 230 : 240,t_pass==1 ? 150 : 241);
						bb_graphics.g_DrawRect(t_x+1.0f,t_y+1.0f,m_cellSize-2.0f,m_cellSize-2.0f);
					}else if(t_word.p_isSolved() || t_word.m_letterStatus[t_i]!=0){
						String t_letter=bb_std_lang.slice(t_word.m_word,t_i,t_i+1);
						float t_s=m_cellSize*0.8f/bb_.g_thinFont.p_GetFontHeight();
						bb_graphics.g_SetColor(64,64,64);
						bb_graphics.g_PushMatrix();
						bb_graphics.g_Transform(t_s,0.0f,0.0f,t_s,t_x+(m_cellSize-bb_.g_thinFont.p_GetTxtWidth(t_letter)*t_s)*0.5f,t_y+m_cellSize*0.1f);
						bb_.g_thinFont.p_DrawText(t_letter,0.0f,0.0f);
						bb_graphics.g_PopMatrix();
					}
				}
			}
		}
	}
	public final void p_onLevelsAdded(){
	}
	public final void p_onPuzzleLoaded(c_PuzzleData t_puzzleData){
		if(t_puzzleData.m_status==0){
			t_puzzleData.m_status=1;
			t_puzzleData.p_save(true);
		}
		bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(t_puzzleData),true,true);
	}
	public final void p_onDownloadError(){
		// Only the next puzzle's load, started once this one is solved, ends the scene; another
		// download's failure (the start-up config.txt) leaves the puzzle open.
		if(!m_puzzleData.p_isSolved()){
			return;
		}
		bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
	}
}
