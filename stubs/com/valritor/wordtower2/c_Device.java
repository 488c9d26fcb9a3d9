package com.valritor.wordtower2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

// Stand-in for the phone: a 480x800 window whose mouse is touch 0 and whose Escape key is key 27
// and the back button. m_frame() runs one update and render; tests call it without a window.
class c_Device{
	static volatile boolean m_running=true;
	static volatile boolean m_resumed=false;
	static volatile BufferedImage m_screen;
	static void m_frame(){
		bb_input.g_BeginFrame();
		if(m_resumed){
			m_resumed=false;
			bb_app.g_app.p_OnResume();
		}
		bb_app.g_app.p_OnUpdate();
		BufferedImage img=new BufferedImage(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight(),BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g=img.createGraphics();
		bb_graphics.g_BeginRender(g);
		bb_app.g_app.p_OnRender();
		g.dispose();
		m_screen=img;
	}
	public static void main(String[] args) throws Exception{
		bb_.bbMain();
		javax.swing.JFrame frame=new javax.swing.JFrame("Word Tower 2");
		javax.swing.JPanel panel=new javax.swing.JPanel(){
			protected void paintComponent(java.awt.Graphics g){
				g.drawImage(m_screen,0,0,null);
			}
		};
		panel.setPreferredSize(new java.awt.Dimension(bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight()));
		MouseAdapter mouse=new MouseAdapter(){
			public void mousePressed(MouseEvent e){ bb_input.g_Touch(e.getX(),e.getY(),true); }
			public void mouseReleased(MouseEvent e){ bb_input.g_Touch(e.getX(),e.getY(),false); }
			public void mouseDragged(MouseEvent e){ bb_input.g_Touch(e.getX(),e.getY(),true); }
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		frame.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				// AWT reports Enter as key code 10, so it is turned into 13; Backspace (8) and
				// Escape (27) already have those codes and are also queued as characters.
				int code=e.getKeyCode()==KeyEvent.VK_ENTER ? 13 : e.getKeyCode();
				bb_input.g_PressKey(code,code==8 || code==13 || code==27 ? code : 0);
			}
			public void keyTyped(KeyEvent e){
				char c=e.getKeyChar();
				if(c>=32 && c!=127){ bb_input.g_PressKey(0,c); }
			}
		});
		frame.addWindowListener(new java.awt.event.WindowAdapter(){
			public void windowDeiconified(java.awt.event.WindowEvent e){ m_resumed=true; }
		});
		frame.add(panel);
		frame.setResizable(false);
		frame.pack();
		frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		while(m_running){
			long t=System.currentTimeMillis();
			m_frame();
			panel.repaint();
			// The sleep keeps the loop near g_updateRate; a frame slower than its share still
			// sleeps 1 ms and is never skipped.
			Thread.sleep(Math.max(1,1000/bb_app.g_updateRate-(System.currentTimeMillis()-t)));
		}
		System.exit(0);
	}
}
