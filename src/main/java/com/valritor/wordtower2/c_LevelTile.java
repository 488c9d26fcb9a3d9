/*
 * Builds one row of the level list: a coloured background, the padded level number on the left or
 * right, and, when the level has puzzles, a two-row grid of puzzle icons with a theme label. Lock
 * state comes from the progress manager, and an unlocked level is complete only when every icon
 * has status 2. Taps go through processTouchAt, which starts an async puzzle load and remembers
 * the icon whose spinner removeSpinner later hides.
 */
package com.valritor.wordtower2;

class c_LevelTile extends c_Node2d{
	/**
	 * Zero-based level index; the label shows index+1 padded with "0" to two characters.
	 */
	int m_index;
	boolean m_isLocked;
	c_Node2d m_bg;
	c_ArrayList11 m_puzzleIcons;
	boolean m_isComplete;
	c_TutorialLayer m_tutorial;
	/**
	 * Icon whose spinner shows while its puzzle loads; cleared by removeSpinner.
	 */
	c_PuzzleIcon m_pendingIcon;
	public c_LevelTile(){
		m_index=0;
		m_isLocked=false;
		m_bg=null;
		m_puzzleIcons=(new c_ArrayList11().m_ArrayList_new());
		m_isComplete=false;
		m_tutorial=null;
		m_pendingIcon=null;
	}
	public final c_LevelTile m_LevelTile_new(int t_index,float t_width,float t_height,int[] t_bgColor,boolean t_isLeftTile){
		super.m_Node2d_new();
		this.m_index=t_index;
		p_setSize(t_width,t_height,true,true);
		// A level is locked when the progress manager reports status 0 for it.
		m_isLocked=c_ProgressManager.m_getLevelStatus2(t_index)==0;
		m_bg=(new c_Node2d().m_Node2d_new());
		m_bg.p_setSize(t_width,t_height*0.95f,true,true);
		m_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		m_bg.p_setColor2(t_bgColor);
		p_addChild(m_bg);
		c_Label t_levelLabel=(new c_Label().m_Label_new(bb_utilities.g_padString(String.valueOf(t_index+1),"0",2,false),bb_director.g_fontPool.p_getCached3("fonts/impact/impact_white_digits_150.txt","",null),1.0f,1,false,false,0.0f,0.0f,""));
		// Scales the number to 1.3 times the background height.
		t_levelLabel.p_resizeBy2((m_bg.p_height()*1.3f)/t_levelLabel.p_height(),true,true);
		if(t_isLeftTile){
			t_levelLabel.p_setPosition(m_bg.p_height()*0.55f,m_bg.p_height()*0.53f);
		}else{
			t_levelLabel.p_setPosition(t_width-m_bg.p_height()*0.55f,m_bg.p_height()*0.53f);
		}
		m_bg.p_addChild(t_levelLabel);
		if(m_isLocked){
			t_levelLabel.p_setAlpha(0.15f,true);
		}else{
			t_levelLabel.p_setAlpha(1.0f,true);
		}
		c_ArrayList2 t_puzzleConfigs=bb_.g_puzzleManager.p_getPuzzlesForLevel(t_index);
		// With no puzzles the tile has only a background and number, isComplete stays false and no
		// icons exist, so taps find nothing.
		if(t_puzzleConfigs==null || t_puzzleConfigs.p_Size()==0){
			return this;
		}
		c_Node2d t_iconContainer=(new c_Node2d().m_Node2d_new());
		float t_iconContainerHeight=m_bg.p_height()*0.65f;
		t_iconContainer.p_setSize(m_bg.p_width()*0.65f,t_iconContainerHeight,true,true);
		if(t_isLeftTile){
			t_iconContainer.p_setAnchorPoint(1.0f,1.0f);
			t_iconContainer.p_setPosition(m_bg.p_width(),m_bg.p_height()*0.95f);
		}else{
			t_iconContainer.p_setAnchorPoint(0.0f,1.0f);
			t_iconContainer.p_setPosition(0.0f,m_bg.p_height()*0.95f);
		}
		m_bg.p_addChild(t_iconContainer);
		// Two rows of size/2 columns (rounded up), with icons taken in list order row by row; e.g.
		// 6 puzzles give 3 columns per row, each a third of the container wide, and 5 leave the
		// last cell of the second row empty.
		int t_cols=(t_puzzleConfigs.p_Size()+1)/2;
		for(int t_row=0;t_row<2;t_row=t_row+1){
			// The size check ends the second row early when the count is odd.
			for(int t_col=0;t_col<t_cols && m_puzzleIcons.p_Size()<t_puzzleConfigs.p_Size();t_col=t_col+1){
				c_PuzzleIcon t_icon=(new c_PuzzleIcon().m_PuzzleIcon_new(t_iconContainer.p_width()/t_cols,t_iconContainer.p_height()*0.5f,t_puzzleConfigs.p_Get2(m_puzzleIcons.p_Size()),m_isLocked));
				t_icon.p_setAnchorPoint(0.0f,0.0f);
				t_icon.p_setPosition(t_col*t_icon.p_width(),t_row*t_icon.p_height());
				t_iconContainer.p_addChild(t_icon);
				m_puzzleIcons.p_Add9(t_icon);
			}
		}
		// Animate the puzzle in progress, or else the first one not yet started
		c_PuzzleIcon t_iconToAnimate=null;
		// Locked tiles keep isComplete false and animate nothing.
		if(!m_isLocked){
			// Assumed complete until an icon with a status other than 2 is seen.
			m_isComplete=true;
			boolean t_found=false;
			c_IEnumerator3 t_=m_puzzleIcons.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_PuzzleIcon t_icon2=t_.p_NextObject();
				if(t_icon2.m_status!=2){
					m_isComplete=false;
				}
				if(!t_found){
					if(t_icon2.m_status==1){
						t_found=true;
						t_iconToAnimate=t_icon2;
					}else{
						// A status 0 icon is taken only when no earlier one was chosen, and a
						// later status 1 icon still replaces it.
						if(t_icon2.m_status==0 && t_iconToAnimate==null){
							t_iconToAnimate=t_icon2;
						}
					}
				}
			}
		}
		if(m_isComplete){
			t_levelLabel.p_setAlpha(0.6f,true);
		}
		String t_themeName=bb_utilities.g_capitalize(bb_.g_puzzleManager.p_getLevelConfig(t_index).m_theme.trim());
		c_Label t_themeLabel=(new c_Label().m_Label_new(t_themeName,bb_uigraphics.g_smallFont,(m_bg.p_height()*0.25f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,0.0f,t_iconContainer.p_width(),""));
		if(t_isLeftTile){
			t_themeLabel.p_setAnchorPoint(0.0f,0.9f);
			t_themeLabel.p_setPosition(t_iconContainer.p_left(),t_iconContainer.p_top());
		}else{
			t_themeLabel.p_setAnchorPoint(1.0f,0.9f);
			t_themeLabel.p_setPosition(t_iconContainer.p_right(),t_iconContainer.p_top());
		}
		m_bg.p_addChild(t_themeLabel);
		// The theme label copies the number's alpha, including the 0.6 used for complete levels.
		t_themeLabel.p_setAlpha(t_levelLabel.p_alpha(),true);
		if(!m_isComplete && !m_isLocked){
			t_iconToAnimate.p_animate();
			// The tutorial appears only on level 0 while fewer than 3 of its puzzles are solved,
			// with the tile's z-order set to 1.
			if(t_index==0){
				int t_totalSolved=bb_.g_puzzleManager.p_getSolvedCount(t_index,null);
				if(t_totalSolved<3){
					p_setZOrder(1);
					m_tutorial=(new c_TutorialLayer().m_TutorialLayer_new(t_iconContainer.p_width(),t_iconContainer.p_height(),null));
					m_tutorial.p_setAnchorPoint(0.0f,0.0f);
					t_iconContainer.p_addChild(m_tutorial);
					m_tutorial.p_doTapAt(t_iconToAnimate.p_centerX(),t_iconToAnimate.p_centerY(),true);
				}
			}
		}
		return this;
	}
	public final c_LevelTile m_LevelTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * On a complete level the tap must hit an icon, so any puzzle can be replayed; otherwise the
	 * first icon not at status 2 loads wherever the tile was tapped. Returns true when a load
	 * started.
	 */
	public final boolean p_processTouchAt(float t_x,float t_y){
		if(m_isLocked){
			return false;
		}
		for(int t_i=0;t_i<m_puzzleIcons.p_Size();t_i=t_i+1){
			c_PuzzleIcon t_icon=m_puzzleIcons.p_Get2(t_i);
			boolean t_valid=true;
			if(m_isComplete){
				t_valid=t_icon.p_containsPoint(t_x,t_y);
			}else{
				if(t_icon.m_status==2){
					t_valid=false;
				}
			}
			if(t_valid){
				t_icon.p_showSpinner(true);
				m_pendingIcon=t_icon;
				bb_.g_puzzleManager.p_loadPuzzleAsync(t_icon.m_puzzleConfig);
				return true;
			}
		}
		return false;
	}
	public final void p_updateTokenLabels(){
		c_IEnumerator3 t_=m_puzzleIcons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_PuzzleIcon t_icon=t_.p_NextObject();
			t_icon.p_updateTokenLabel();
		}
	}
	public final void p_removeSpinner(){
		if(m_pendingIcon!=null){
			m_pendingIcon.p_showSpinner(false);
			m_pendingIcon=null;
		}
	}
}
