/*
 * Shows one puzzle as a tile with its number, puzzleIndex plus one, drawn in a bitmap font on a
 * background node. The number's alpha follows the puzzle's stored status, or a fixed faint value
 * in preview, and p_updateTokenLabel refreshes it. p_showSpinner swaps the number for a spinner.
 * p_animate and p_onActionComplete keep the number turning.
 */
package com.valritor.wordtower2;

class c_PuzzleIcon extends c_Node2d implements c_IActionCallback{
	
	c_PuzzleConfig m_puzzleConfig=null;
	c_Node2d m_bg=null;
	c_Label m_tokenLabel=null;
	c_Spinner m_spinner=null;
	public final c_PuzzleIcon m_PuzzleIcon_new(float t_w,float t_h,c_PuzzleConfig t_puzzleConfig,boolean t_preview){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_puzzleConfig=t_puzzleConfig;
		//on preview the puzzle is shown as unsolved
		if(t_preview){
			// Preview ignores stored progress.
			m_status=0;
		}else{
			m_status=c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(t_puzzleConfig.m_id));
		}
		
		m_bg=(new c_Node2d()).m_Node2d_new();
		m_bg.p_setSize(t_w,t_h,true,true);
		// The background sits at the icon's centre, and the label and spinner are placed by its
		// width and height.
		m_bg.p_setPosition(t_w*0.5f,t_h*0.5f);
		p_addChild(m_bg);
		c_BitmapFont t_font=bb_director.g_fontPool.p_getCached3("fonts/days/days_white_digits_78.txt","",null);
		
		m_tokenLabel=(new c_Label()).m_Label_new(String.valueOf(t_puzzleConfig.m_puzzleIndex+1),t_font,1.0f,1,false,false,0.0f,0.0f,"");
		// Scaled by the ratio of background height to label height, so the number's height matches
		// the tile's.
		m_tokenLabel.p_resizeBy2(m_bg.p_height()/m_tokenLabel.p_height(),true,true);
		m_tokenLabel.p_setPosition(m_bg.p_width()*0.5f,m_bg.p_height()*0.53f);
		m_bg.p_addChild(m_tokenLabel);
		
		m_preview=t_preview;
		p_updateTokenLabel();
		return this;
	}
	public final c_PuzzleIcon m_PuzzleIcon_new2(){
		super.m_Node2d_new();
		return this;
	}
	boolean m_preview=false;
	/**
	 * Refreshes the number and, unless previewed, the status from stored progress; the label's
	 * alpha follows the status.
	 */
	public final void p_updateTokenLabel(){
		m_tokenLabel.p_setText2(String.valueOf(m_puzzleConfig.m_puzzleIndex+1),"");
		if(m_preview){
			m_tokenLabel.p_setAlpha(0.25f,true);
		}else{
			m_status=c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(m_puzzleConfig.m_id));
			//label alpha depends on status
			
			if(m_status==0){
				m_tokenLabel.p_setAlpha(0.15f,true);
			}else{
				if(m_status==1){
					m_tokenLabel.p_setAlpha(1.0f,true);
				}else{
					if(m_status==2){
						m_tokenLabel.p_setAlpha(0.6f,true);
					}
				}
			}
		}
	}
	/**
	 * Draws the eye to this icon: its number turns once a second, set back after every turn.
	 */
	public final void p_animate(){
		m_tokenLabel.p_addAction(new c_RotateAction().m_RotateAction_new3(360.0f,1.0f,this));
	}
	int m_status=0;
	/**
	 * The spinner is created on first use and kept, and the number is hidden while the spinner
	 * shows.
	 */
	public final void p_showSpinner(boolean t_visible){
		if(t_visible){
			if(m_spinner==null){
				m_spinner=(new c_Spinner()).m_Spinner_new(m_bg.p_height()*0.75f,-360.0f);
				m_spinner.p_setPosition(m_bg.p_width()*0.5f,m_bg.p_height()*0.5f);
				m_bg.p_addChild(m_spinner);
			}
			m_spinner.p_visible2(true);
			m_tokenLabel.p_visible2(false);
		}else{
			if(m_spinner!=null){
				m_spinner.p_visible2(false);
			}
			m_tokenLabel.p_visible2(true);
		}		
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		t_node.p_setAngle(0.0f);
		p_animate();
	}
}
