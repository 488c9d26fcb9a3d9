/*
 * Maps each node's own space to the scene by chaining local transforms up through its parents; hit
 * tests invert that chain, and scene-point lookups apply it. Rendering pushes each local transform
 * onto the graphics matrix stack and multiplies alpha down the tree through a shared static, so
 * children inherit both. Each frame p_updateActions steps the node's actions and then recurses
 * into its children.
 */
package com.valritor.wordtower2;

import java.awt.geom.AffineTransform;

/**
 * A node of the scene graph. Its position is where its anchor point (0.5,0.5 by default) lies in
 * the parent; it turns around that point by m_angle degrees and scales by m_scale. Children are
 * kept in z-order, and a node with a colour fills its rectangle (or oval) with it.
 */
class c_Node2d{
	float m_x;
	float m_y;
	float m_width;
	float m_height;
	float m_anchorX;
	float m_anchorY;
	float m_scale;
	float m_angle;
	float m_alpha;
	boolean m_visible;
	int m_zOrder;
	int[] m_color;
	boolean m_isOval;
	c_Node2d m_parent;
	c_ArrayList6 m_children;
	c_ArrayList5 m_actions;
	/**
	 * Product of the alphas of the nodes now rendering; p_render saves and restores it around each
	 * subtree.
	 */
	static float m_renderAlpha=1.0f;
	public c_Node2d(){
		m_x=0.0f;
		m_y=0.0f;
		m_width=0.0f;
		m_height=0.0f;
		m_anchorX=0.5f;
		m_anchorY=0.5f;
		m_scale=1.0f;
		m_angle=0.0f;
		m_alpha=1.0f;
		m_visible=true;
		m_zOrder=0;
		m_color=null;
		m_isOval=false;
		m_parent=null;
		m_children=new c_ArrayList6().m_ArrayList_new();
		m_actions=new c_ArrayList5().m_ArrayList_new();
	}
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public final void p_setSize(float t_w,float t_h,boolean t_a,boolean t_b){
		m_width=t_w;
		m_height=t_h;
	}
	public final void p_setPosition(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
	}
	public final void p_setAnchorPoint(float t_x,float t_y){
		m_anchorX=t_x;
		m_anchorY=t_y;
	}
	public final void p_resizeBy2(float t_factor,boolean t_a,boolean t_b){
		m_scale*=t_factor;
	}
	/**
	 * Children are drawn in z-order, those with the same z-order in the order they were added.
	 */
	public final void p_addChild(c_Node2d t_node){
		int t_i=0;
		// Walks past every child whose z-order is at most the new one: with z-orders 0,0,2, a new
		// node with z-order 0 goes in at index 2.
		while(t_i<m_children.p_Size() && m_children.p_Get2(t_i).m_zOrder<=t_node.m_zOrder){
			t_i=t_i+1;
		}
		m_children.p_Insert(t_i,t_node);
		t_node.m_parent=this;
	}
	public final void p_setZOrder(int t_z){
		m_zOrder=t_z;
		if(m_parent!=null){
			// Re-inserting puts the node after its siblings of equal z-order, so it draws over
			// them.
			m_parent.m_children.p_Remove(this);
			m_parent.p_addChild(this);
		}
	}
	public float p_width(){
		return m_width*m_scale;
	}
	public float p_height(){
		return m_height*m_scale;
	}
	public final float p_left(){
		// Ignores m_angle: x 100, anchorX 0.5, width 40 and scale 2 give a left of 100-0.5*80 =
		// 60.
		return m_x-m_anchorX*p_width();
	}
	public final float p_top(){
		return m_y-m_anchorY*p_height();
	}
	public final float p_right(){
		return p_left()+p_width();
	}
	public final float p_centerX(){
		return p_left()+p_width()*0.5f;
	}
	public final float p_centerY(){
		return p_top()+p_height()*0.5f;
	}
	public final void p_setAlpha(float t_a,boolean t_tween){
		m_alpha=t_a;
	}
	public final float p_alpha(){
		return m_alpha;
	}
	public final boolean p_visible(){
		return m_visible;
	}
	public final void p_visible2(boolean t_visible){
		m_visible=t_visible;
	}
	public final float p_angle(){
		return m_angle;
	}
	public final void p_setAngle(float t_angle){
		m_angle=t_angle;
	}
	public final void p_setColor2(int[] t_color){
		m_color=t_color;
	}
	/**
	 * From this node's own space (0,0 is its top-left corner before turning) to the parent's.
	 */
	public final AffineTransform p_localTransform(){
		// A point goes through these steps last first: shift by the anchor, scale, turn, then move
		// to the position. With width 40, anchor 0.5, scale 2 and x 100, local 0 becomes -20, then
		// -40, then 60.
		AffineTransform t_t=AffineTransform.getTranslateInstance(m_x,m_y);
		t_t.rotate(m_angle*bb_std_lang.D2R);
		t_t.scale(m_scale,m_scale);
		t_t.translate(-m_anchorX*m_width,-m_anchorY*m_height);
		return t_t;
	}
	public final AffineTransform p_sceneTransform(){
		AffineTransform t_t=p_localTransform();
		for(c_Node2d t_node=m_parent;t_node!=null;t_node=t_node.m_parent){
			// preConcatenate runs each parent's transform after the ones already gathered, so a
			// point goes from this node up to the root.
			t_t.preConcatenate(t_node.p_localTransform());
		}
		return t_t;
	}
	public final c_Point p_toScene(float t_x,float t_y){
		java.awt.geom.Point2D t_p=p_sceneTransform().transform(new java.awt.geom.Point2D.Float(t_x,t_y),null);
		return new c_Point().m_Point_new((float)t_p.getX(),(float)t_p.getY());
	}
	/**
	 * Takes scene (device) coordinates.
	 */
	public final boolean p_containsPoint(float t_x,float t_y){
		try{
			java.awt.geom.Point2D t_p=p_sceneTransform().inverseTransform(new java.awt.geom.Point2D.Float(t_x,t_y),null);
			return t_p.getX()>=0.0 && t_p.getY()>=0.0 && t_p.getX()<m_width && t_p.getY()<m_height;
		}catch(java.awt.geom.NoninvertibleTransformException t_e){
			// A zero scale makes the chain non-invertible, and such a node contains no point.
			return false;
		}
	}
	public final void p_addAction(c_Action t_action){
		m_actions.p_AddItem(t_action);
		t_action.p_onActivated(this);
	}
	/**
	 * Steps this node's actions, then its children's; a done action is dropped.
	 */
	public final void p_updateActions(int t_elapsedMs){
		// Copied first, so actions may add or drop actions while stepping; any added now wait for
		// the next frame.
		c_Action[] t_actions=m_actions.m_items.toArray(new c_Action[0]);
		for(int t_i=0;t_i<t_actions.length;t_i=t_i+1){
			t_actions[t_i].p_doStep(this,t_elapsedMs);
			if(t_actions[t_i].p_isDone(this,t_elapsedMs)){
				m_actions.p_Remove(t_actions[t_i]);
			}
		}
		c_Node2d[] t_children=m_children.m_items.toArray(new c_Node2d[0]);
		for(int t_i=0;t_i<t_children.length;t_i=t_i+1){
			t_children[t_i].p_updateActions(t_elapsedMs);
		}
	}
	public void p_render(){
		if(!m_visible){
			return;
		}
		// Restored after the children so that siblings do not compound each other's alpha.
		float t_parentAlpha=m_renderAlpha;
		m_renderAlpha=t_parentAlpha*m_alpha;
		bb_graphics.g_PushMatrix();
		AffineTransform t_t=p_localTransform();
		// Passes the matrix in AffineTransform order (m00, m10, m01, m11, m02, m12), so drawing
		// below it works in local space with 0,0 at the top-left.
		bb_graphics.g_Transform((float)t_t.getScaleX(),(float)t_t.getShearY(),(float)t_t.getShearX(),(float)t_t.getScaleY(),(float)t_t.getTranslateX(),(float)t_t.getTranslateY());
		bb_graphics.g_SetAlpha(m_renderAlpha);
		p_draw();
		for(int t_i=0;t_i<m_children.p_Size();t_i=t_i+1){
			m_children.p_Get2(t_i).p_render();
		}
		bb_graphics.g_PopMatrix();
		m_renderAlpha=t_parentAlpha;
	}
	public void p_draw(){
		if(m_color!=null){
			bb_graphics.g_SetColor(m_color[0],m_color[1],m_color[2]);
			if(m_isOval){
				bb_graphics.g_DrawOval(0.0f,0.0f,m_width,m_height);
			}else{
				bb_graphics.g_DrawRect(0.0f,0.0f,m_width,m_height);
			}
		}
	}
}
