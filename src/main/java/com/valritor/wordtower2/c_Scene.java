package com.valritor.wordtower2;

/**
 * A whole screen: as large as the device, its top-left corner at 0,0. The safe area is the
 * whole screen on the device stand-in.
 */
class c_Scene extends c_Node2d{
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setSize(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),true,true);
		p_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	public boolean p_receiveInput(){
		return false;
	}
	public boolean p_onResume(){
		return false;
	}
	public final void p_addChild2(c_Node2d t_node,int t_zOrder){
		t_node.m_zOrder=t_zOrder;
		p_addChild(t_node);
	}
	public final float p_safeTopY(){
		return 0.0f;
	}
	public final float p_safeHeight(){
		return p_height();
	}
	public final float p_safeBottomY(){
		return p_safeTopY()+p_safeHeight();
	}
}
