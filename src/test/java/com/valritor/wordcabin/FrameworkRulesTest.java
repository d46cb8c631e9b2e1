/*
 * Checks node, scene and action behaviour against a running game under Robolectric. Most tests
 * first call host(), which starts a GameHost and taps past the language choice. They then build
 * nodes, push them in a scene through bb_director and advance the clock with idle, before reading
 * hit tests, pixels of the last frame or dialog state. The action test needs no host and drives
 * update calls by hand in 16 ms steps.
 */
package com.valritor.wordcabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Framework rules the screens rest on: hit tests and drawing under anchor, size and rotation, z-order
 * of drawing and of dialog input, action chains, label wrapping, and the scene stack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class FrameworkRulesTest{
	/** The game past its language choice (which loads the fonts). */
	static GameHost host() throws Exception{
		GameHost t_host=new GameHost().start();
		t_host.idle(100);
		// Tapping the first language button takes the game past its first-run choice, which is
		// what loads the fonts.
		t_host.tap(((c_LanguageScene)bb_director.g_activeScene).m_buttons.p_Get2(0));
		t_host.idle(100);
		return t_host;
	}
	static c_RoundedRectangle rect(float t_w,float t_h,int[] t_color){
		c_RoundedRectangle t_r=new c_RoundedRectangle().m_RoundedRectangle_new(t_w,t_h,.0f,t_color,false);
		// With the anchor at (0,0), a rectangle's position is its top-left corner.
		t_r.p_setAnchorPoint(.0f,.0f);
		return t_r;
	}
	@Test
	public void hitTestsAndDrawingFollowAnchorSizeRotationAndZ() throws Exception{
		GameHost t_host=host();
		c_Scene t_scene=new c_Scene().m_Scene_new();
		c_Node2d t_parent=new c_Node2d().m_Node2d_new();
		t_parent.p_setSize(200,100,true,true);
		t_parent.p_setPosition(100,200);
		// Red is added first but has the higher z; blue covers the whole parent.
		c_RoundedRectangle t_red=rect(40,20,new int[]{255,0,0});
		t_red.p_setPosition(50,30);
		t_red.p_setAngle(90);
		// Red is given z 1; blue, added without a z, is drawn below it despite coming later.
		t_parent.p_addChild2(t_red,1);
		t_parent.p_addChild(rect(200,100,new int[]{0,0,255}));
		// Parent box (-100,100)-(300,300); red 80x40 at (0,160), turned up: x 0..40, y 80..160.
		t_parent.p_resizeBy2(2,true,true);
		t_scene.p_addChild(t_parent);
		assertTrue(t_red.p_containsPoint(20,130));
		// (60,180) lies inside the parent and blue but outside red's turned box, which ends at x
		// 40.
		assertFalse(t_red.p_containsPoint(60,180));
		// x=45 is 5 px past red's right edge.
		assertFalse(t_red.p_containsPoint(45,130));
		// With the 10,10 arguments, that same point 5 px outside is counted as a hit.
		assertTrue(t_red.p_containsPoint2(45,130,10,10));

		bb_director.g_pushScene(t_scene);
		t_host.idle(100);
		Bitmap t_frame=t_host.frame();
		// Red shows at its own point and blue at the other, so z, not insertion order, decides the
		// drawing order.
		assertEquals(0xffff0000,t_frame.getPixel(20,130));
		assertEquals(0xff0000ff,t_frame.getPixel(60,180));

		// Three slices made shorter than their two ends, after being longer: the end slice follows the first.
		c_Image t_image=bb_director.g_imagePool.p_getCached("images/bg_header.png","",1,c_Image.m_DefaultFlags);
		c_ThreeSlice t_across=new c_ThreeSlice().m_ThreeSlice_new(t_image,10,10,false);
		// Growing to 1000 wide first moves the end slice far out, so the next size checks that it
		// moves back.
		t_across.p_setSize(1000,t_image.p_Height(),true,true);
		t_across.p_setSize(15,t_image.p_Height(),true,true);
		// At width 15, less than the two 10 px ends together, the end slice starts at 10, right
		// after the first end, not at 15-10=5.
		assertEquals(10,t_across.m_sprites[2].p_x(),.01f);
		c_ThreeSlice t_down=new c_ThreeSlice().m_ThreeSlice_new(t_image,10,10,true);
		t_down.p_setSize(t_image.p_Width(),1000,true,true);
		t_down.p_setSize(t_image.p_Width(),15,true,true);
		assertEquals(10,t_down.m_sprites[2].p_y(),.01f);
	}
	@Test
	public void topmostVisibleDialogTakesTouchesAndHides() throws Exception{
		GameHost t_host=host();
		c_Scene t_scene=new c_Scene().m_Scene_new();
		bb_director.g_pushScene(t_scene);
		ArrayList<c_ModalDialog> t_pressed=new ArrayList<c_ModalDialog>();
		c_ModalDialog[] t_dlg=new c_ModalDialog[2];
		for(int t_i=0;t_i<2;t_i=t_i+1){
			t_dlg[t_i]=new c_ModalDialog().m_ModalDialog_new(600,800,"",(t_d,t_name)->t_pressed.add(t_d));
			t_dlg[t_i].p_setPosition(540,900);
			t_dlg[t_i].p_addButton("ok",rect(100,100,new int[0]));
			// Dialog 0 gets z 6 and dialog 1 gets z 5, so dialog 0 lies on top at the same
			// position.
			t_scene.p_addChild2(t_dlg[t_i],6-t_i);
			t_dlg[t_i].p_show(true);
		}
		// 400 ms lets both dialogs finish showing before their size is read.
		t_host.idle(400);
		assertEquals(600,t_dlg[1].p_width(),.01f);
		// Both buttons sit at the same point, so this tap reaches only the topmost dialog, which
		// then hides; the next tap reaches dialog 1.
		t_host.tap(t_dlg[0].m_buttons[0]);
		t_host.idle(400);
		t_host.tap(t_dlg[1].m_buttons[0]);
		t_host.idle(100);
		// Each dialog reported exactly once, in tap order, so the covered dialog did not also take
		// the first tap.
		assertEquals(Arrays.asList(t_dlg[0],t_dlg[1]),t_pressed);
		assertFalse(t_dlg[0].p_visible());
	}
	@Test
	public void chainedActionsRunInTurnAndReportOnce(){
		c_Node2d t_a=new c_Node2d().m_Node2d_new();
		c_Node2d t_b=new c_Node2d().m_Node2d_new();
		t_b.p_setSize(10,10,true,true);
		ArrayList<c_Action> t_done=new ArrayList<c_Action>();
		c_IActionCallback t_cb=(t_action,t_node)->t_done.add(t_action);
		c_Action t_move=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(100,50,100,t_cb,0,0);
		c_Action t_scale=new c_ScaleAction().m_ScaleAction_new(2,100,t_cb,0);
		// The scale runs on t_b, not t_a, and only after the move finishes.
		t_move.p_setNextAction(t_scale,t_b);
		t_a.p_addAction(t_move);
		for(int t_f=0;t_f<20;t_f=t_f+1){
			// After 6 updates (96 ms) the 100 ms move is still running; after 7 (112 ms) it has
			// reported once and handed the scale to t_b.
			if(t_f==6){
				assertTrue(t_done.isEmpty());
				assertEquals(10,t_b.p_width(),0);
			}
			if(t_f==7){
				assertEquals(Arrays.asList(t_move),t_done);
				assertTrue(t_b.p_hasAction(t_scale));
			}
			t_a.p_update(16);
			t_b.p_update(16);
		}
		assertEquals(Arrays.asList(t_move,t_scale),t_done);
		assertEquals(100,t_a.p_x(),0);
		assertEquals(50,t_a.p_y(),0);
		// The scale then gets enough of the remaining 13 frames to take t_b from 10 to 20, and
		// both finished actions are removed from their nodes.
		assertEquals(20,t_b.p_width(),.001f);
		assertFalse(t_a.p_hasAction(t_move) || t_b.p_hasAction(t_scale));
	}
	@Test
	public void wrappedLabelsBreakWithinTheirWidth() throws Exception{
		host();
		String[] t_texts={"Every five extra words earn you one more coin for the hints","日本語の文章は空白なしで最後まで続きます"};
		for(String t_text : t_texts){
			c_Label t_label=new c_Label().m_Label_new(t_text,bb_uigraphics.g_smallFont,1,2,false,false,300,0,"");
			assertTrue(t_label.m_lines.size()>1);
			for(String t_line : t_label.m_lines){
				assertTrue(bb_uigraphics.g_smallFont.p_TextWidth(t_line)<=300);
			}
			// Breaks fall on spaces in the English text, dropping the space, and between
			// characters in the Japanese one, so joining the lines rebuilds the text.
			assertEquals(t_text,String.join(t_text.contains(" ") ? " " : "",t_label.m_lines));
			assertEquals(300,t_label.p_width(),0);
		}
	}
	@Test
	public void scenesReplacePushAndPop() throws Exception{
		host();
		c_Scene t_below=bb_director.g_activeScene;
		ArrayList<c_Scene> t_created=new ArrayList<c_Scene>();
		c_Scene[] t_s=new c_Scene[3];
		for(int t_i=0;t_i<3;t_i=t_i+1){
			t_s[t_i]=new c_Scene(){
				public void p_onCreate(){
					t_created.add(this);
				}
			}.m_Scene_new();
		}
		bb_director.g_pushScene(t_s[0]);
		bb_director.g_pushScene(t_s[1]);
		assertSame(t_s[1],bb_director.g_activeScene);
		bb_director.g_popScene();
		assertSame(t_s[0],bb_director.g_activeScene);
		bb_director.g_popScene();
		assertSame(t_below,bb_director.g_activeScene);
		bb_director.g_pushScene(t_s[0]);
		// Each push runs p_onCreate again, so t_s[0] is recorded twice.
		bb_director.g_replaceScene(t_s[2],true,true);
		assertSame(t_s[2],bb_director.g_activeScene);
		// With these flags, replacing leaves only t_s[2] on the stack; the scenes beneath are
		// dropped too.
		assertEquals(1,bb_director.g_scenes.p_Size());
		assertEquals(Arrays.asList(t_s[0],t_s[1],t_s[0],t_s[2]),t_created);
	}
}
