/*
 * Java2D drawing for the renderer calls; g_BeginRender must come first, since every other call
 * uses g_canvas, and transforms are saved on a stack.
 */
package com.valritor.wordtower2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

// Stand-in for mojo's graphics module (the renderer): draws with Java2D on the device's frame.
class c_Image{
	static int m_DefaultFlags=0;
	BufferedImage m_image;
	final int p_Width(){ return m_image.getWidth(); }
	final int p_Height(){ return m_image.getHeight(); }
}
class bb_graphics{
	static Graphics2D g_canvas;
	static java.util.ArrayDeque<AffineTransform> g_matrices=new java.util.ArrayDeque<AffineTransform>();
	static Color g_color=Color.WHITE;
	static float g_alpha=1.0f;
	// A missing image is an error.
	static c_Image g_LoadImage(String path,int frames,int flags){
		try(java.io.InputStream in=bb_app.g_OpenData(path)){
			c_Image img=new c_Image();
			img.m_image=javax.imageio.ImageIO.read(in);
			return img;
		}catch(java.io.IOException e){
			throw new ThrowableObject("cannot load image "+path);
		}
	}
	static void g_BeginRender(Graphics2D canvas){
		g_canvas=canvas;
		g_canvas.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING,java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
		g_canvas.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING,java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g_matrices.clear();
		g_SetColor(255,255,255);
		g_SetAlpha(1.0f);
	}
	static void g_Cls(int r,int g,int b){
		AffineTransform t=g_canvas.getTransform();
		g_canvas.setTransform(new AffineTransform());
		g_canvas.setClip(null);
		g_canvas.setColor(new Color(r,g,b));
		g_canvas.fillRect(0,0,bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		g_canvas.setColor(g_color);
		g_canvas.setTransform(t);
	}
	static void g_SetColor(int r,int g,int b){
		g_color=new Color(r,g,b);
		g_canvas.setColor(g_color);
	}
	static void g_SetAlpha(float a){
		g_alpha=Math.max(0.0f,Math.min(1.0f,a));
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
	}
	static void g_PushMatrix(){ g_matrices.push(g_canvas.getTransform()); }
	static void g_PopMatrix(){ g_canvas.setTransform(g_matrices.pop()); }
	static void g_Transform(float ix,float iy,float jx,float jy,float tx,float ty){
		g_canvas.transform(new AffineTransform(ix,iy,jx,jy,tx,ty));
	}
	// In device coordinates; a zero size turns the scissor off.
	static void g_SetScissor(float x,float y,float w,float h){
		AffineTransform t=g_canvas.getTransform();
		g_canvas.setTransform(new AffineTransform());
		g_canvas.setClip(w>0 && h>0 ? new java.awt.Rectangle((int)x,(int)y,(int)w,(int)h) : null);
		g_canvas.setTransform(t);
	}
	static void g_DrawRect(float x,float y,float w,float h){
		g_canvas.fill(new java.awt.geom.Rectangle2D.Float(x,y,w,h));
	}
	static void g_DrawOval(float x,float y,float w,float h){
		g_canvas.fill(new java.awt.geom.Ellipse2D.Float(x,y,w,h));
	}
	static void g_DrawImage(c_Image img,float x,float y){
		g_canvas.drawImage(img.m_image,(int)x,(int)y,null);
	}
}
