/*
 * Rotates a node at a constant angular velocity, either forever or for a fixed time. Velocity is
 * given per second and stored per millisecond; p_onActivated precomputes the end angle, p_doStep
 * adds rotation for each frame's elapsed milliseconds, and p_isDone snaps to the end angle, starts
 * any chained action and notifies the receiver.
 */
package com.valritor.wordtower2;

//================================================================================
class c_RotateAction extends c_Action
{
    float m__angularVelocity;
    boolean m__infinitely;
    int m__timeMs;
    c_IActionCallback m__callbackReceiver;
	int m__elapsedTime;
	float m__finalAngle;
	//--------------------------------------------------------------------------------
	c_RotateAction()
	{
		m__angularVelocity = 0.0f;
		m__infinitely = false;
		m__timeMs = 0;
		m__callbackReceiver = null;
		m__elapsedTime = 0;
		m__finalAngle = 0.0f;
	}
	//--------------------------------------------------------------------------------
	public final c_RotateAction m_RotateAction_new(float aVelocity)
	{
		super.m_Action_new();
		// Only this initializer sets the infinite flag; the timed ones leave it false.
		m__angularVelocity=aVelocity/1000.0f;
		m__infinitely=true;
		return this;
	}
	//--------------------------------------------------------------------------------
	public final void p_init9(float aVelocity,float timeSeconds,
								c_IActionCallback receiver)
	{
		m__angularVelocity=aVelocity/1000.0f;
		// The duration is truncated to whole milliseconds; e.g. 2.0 s becomes 2000.
		m__timeMs= (int)(timeSeconds*1000.0f);
		m__callbackReceiver=receiver;
	}
	//--------------------------------------------------------------------------------
	public final c_RotateAction m_RotateAction_new2(float aVelocity,float timeSeconds)
	{
		super.m_Action_new();
		p_init9(aVelocity,timeSeconds,null);
		return this;
	}
	//--------------------------------------------------------------------------------
	public final c_RotateAction m_RotateAction_new3(float aVelocity,float timeSeconds,
													c_IActionCallback receiver)
	{
		super.m_Action_new();
		p_init9(aVelocity,timeSeconds,receiver);
		return this;
	}
	//--------------------------------------------------------------------------------
	public final c_RotateAction m_RotateAction_new4()
	{
		// This leaves velocity and duration at 0, so p_isDone reports completion the first time it
		// is checked.
		super.m_Action_new();
		return this;
	}
	//--------------------------------------------------------------------------------
	public final void p_onActivated(c_Node2d node)
	{
		m__elapsedTime=0;
		if(!m__infinitely)
		{
			// The end angle comes from the angle at activation; e.g. angle 10, velocity 90/s
			// (0.09/ms) and 2000 ms give 10 + 180 = 190 before normalizing.
			m__finalAngle=bb_utilities.g_normalizeAngle(
						node.p_angle()+m__angularVelocity*m__timeMs);
		}
	}
	//--------------------------------------------------------------------------------
	public final boolean p_isDone(c_Node2d node,int elapsedTime)
	{
		if(m__infinitely)
		{
			return false;
		}
		if(m__elapsedTime>=m__timeMs)
		{
			// Frame steps can overshoot the duration, so the angle is set to the precomputed end
			// value instead of the last stepped one.
			node.p_setAngle(m__finalAngle);
			if(p_nextAction()!=null)
			{
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver!=null)
			{
				m__callbackReceiver.p_onActionComplete(this,node);
			}
			return true;
		}
		return false;
	}
	//--------------------------------------------------------------------------------
	public final void p_doStep(c_Node2d node,int elapsedTime)
	{
		// Rotation uses the frame's elapsed milliseconds, so the speed does not depend on the
		// frame rate.
		m__elapsedTime+=elapsedTime;
		node.p_setAngle(node.p_angle()+m__angularVelocity*elapsedTime);
	}
	//--------------------------------------------------------------------------------
	
}// class c_RotateAction
