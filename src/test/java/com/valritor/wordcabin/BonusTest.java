/*
 * Robolectric tests that drive the game through a GameHost. Helpers bring the app to the title or
 * puzzle scene, backdate the saved bonus alarm and cycle the activity. The tests then check coins,
 * dialog state, scheduled alarms and notifications, reading and changing static game fields such
 * as c_Data and bb_director directly.
 */
package com.valritor.wordcabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Periodic bonus (paid on resume once the alarm has passed, on the title and on a puzzle) and bonus
 * reminders (explainer, permission, five alarms, the publisher's notification, cleared on resume);
 * the rules under them: alarm date arithmetic and the bonus switched off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class BonusTest{
	GameHost host=new GameHost();

	/** Starts on the title scene with the t_i-th language button chosen. */
	void title(int t_i) throws Exception{
		host.start().idle(500);
		host.tap(((c_LanguageScene)bb_director.g_activeScene).m_buttons.p_Get2(t_i));
		host.idle(1000);
	}
	/** Moves the saved alarm into the past, pauses and resumes. */
	void resumeAfterAlarm() throws Exception{
		// Stores a long-past alarm under key "b", so the next resume finds the bonus due.
		c_Data.m_data.p_AddPrim4("b","2000-01-01T00:00:00.000");
		host.controller.pause().resume();
		host.idle(700);
	}
	/**
	 * True when t_d is later than the current date.
	 */
	static boolean future(c_Date t_d){
		return t_d.p_Compare4(new c_Date().m_Date_new2(bb_app.g_GetDate2()))>0;
	}

	@Test
	public void bonusOnResume() throws Exception{
		title(0);
		// After a language is chosen, the alarm already lies ahead.
		assertTrue(future(c_Data.m_getBonusAlarm()));
		int t_coins=c_Data.m_getCoinCount();
		resumeAfterAlarm();
		c_TitleScene t_title=(c_TitleScene)bb_director.g_activeScene;
		c_BonusDialog t_dlg=t_title.m_bonusDialog;
		assertTrue(t_dlg.m_showIsOn);
		// One bonus is paid, and the alarm moves ahead again.
		assertEquals(t_coins+c_Data.m_PERIODIC_BONUS,c_Data.m_getCoinCount());
		assertTrue(future(c_Data.m_getBonusAlarm()));
		host.tap(t_dlg.m_coin);
		host.idle(300);
		assertTrue(t_dlg.m_starEmitters[0].m_emittedParticleCount>0);
		// A second resume, with the alarm now in the future, pays nothing more.
		host.controller.pause().resume();
		host.idle(100);
		assertEquals(t_coins+c_Data.m_PERIODIC_BONUS,c_Data.m_getCoinCount());

		// Closes the dialog, goes to a puzzle and lets the alarm fall due there.
		host.tap(t_dlg.m_buttons[0]);
		host.idle(500);
		host.tap(t_title.m_playButton);
		host.idle(300);
		resumeAfterAlarm();
		assertTrue(((c_PuzzleScene)bb_director.g_activeScene).m_bonusDialog.m_showIsOn);
		// The coin count survives a restart, showing that the second bonus was saved.
		host.restart();
		host.idle(100);
		assertEquals(t_coins+2*c_Data.m_PERIODIC_BONUS,c_Data.m_getCoinCount());
	}

	/** Chooses a language, marks a puzzle of level 1 done, plays, closes the explainer and answers. */
	ShadowAlarmManager answerExplainer(boolean t_grant) throws Exception{
		title(1);
		c_Data.m_markPuzzleAsSolved(c_Data.m_getPuzzleId(0,0),1);
		host.tap(((c_TitleScene)bb_director.g_activeScene).m_playButton);
		host.idle(500);
		c_MessageDialog t_dlg=((c_PuzzleScene)bb_director.g_activeScene).m_notificationPermissionDialog;
		assertTrue(t_dlg.m_showIsOn);
		// The first button closes the explainer, and answerPermission then gives the answer.
		host.tap(t_dlg.m_buttons[0]);
		host.idle(500);
		host.answerPermission(t_grant);
		return shadowOf((AlarmManager)host.activity.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void remindersAfterPermission() throws Exception{
		List<ShadowAlarmManager.ScheduledAlarm> t_list=answerExplainer(true).getScheduledAlarms();
		// Granting schedules five alarms, each carrying the current language's notification text.
		assertEquals(5,t_list.size());
		String t_text=c_TextManager.m_notificationMessage[bb_director.g_uiLanguageId];
		for(ShadowAlarmManager.ScheduledAlarm t_a:t_list){
			assertEquals(t_text,shadowOf(t_a.operation).getSavedIntent().getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT));
		}
		// Firing the first alarm posts one notification with that text, the language's title, the
		// notification icon and a tap intent that opens MonkeyGame.
		t_list.get(0).operation.send();
		host.idle(100);
		ShadowNotificationManager t_nm=shadowOf((NotificationManager)host.activity.getSystemService(Context.NOTIFICATION_SERVICE));
		assertEquals(1,t_nm.size());
		Notification t_n=t_nm.getAllNotifications().get(0);
		assertEquals(t_text,t_n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId],t_n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(R.mipmap.icon_notification,t_n.getSmallIcon().getResId());
		assertNotNull(t_n.getLargeIcon());
		assertEquals(MonkeyGame.class.getName(),shadowOf(t_n.contentIntent).getSavedIntent().getComponent().getClassName());
		host.controller.pause().resume();
		assertEquals(0,t_nm.size());
	}

	@Test
	public void denyingSchedulesNothingAndAsksNoMore() throws Exception{
		assertTrue(answerExplainer(false).getScheduledAlarms().isEmpty());
		// After a restart the denial is remembered, so the puzzle scene creates no explainer.
		host.restart();
		host.idle(300);
		host.tap(((c_TitleScene)bb_director.g_activeScene).m_playButton);
		host.idle(100);
		assertNull(((c_PuzzleScene)bb_director.g_activeScene).m_notificationPermissionDialog);
	}

	@Test
	public void alarmDates(){
		// shiftBy's arguments start with days and hours; adding 6 hours to 22:30 on the last day
		// of the year rolls into the next year.
		c_Date t_d=new c_Date().m_Date_new3("2023-12-31T22:30:00.000");
		t_d.p_shiftBy(0,6,0,0);
		assertEquals("2024-01-01T04:30:00.000",t_d.p_toISOString());
		// The array is year, month, day, hour, minute, second, millisecond; 2024 is a leap year,
		// so 28 February plus 6 hours reaches 29 February.
		t_d=new c_Date().m_Date_new2(new int[]{2024,2,28,20,5,9,7});
		t_d.p_shiftBy(0,6,0,0);
		assertEquals("2024-02-29T02:05:09.007",t_d.p_toISOString());
		t_d.p_shiftBy(1,0,0,0);
		assertEquals("2024-03-01T02:05:09.007",t_d.p_toISOString());
		// Hour shifts cross day boundaries both ways: minus 3 hours gives 23:05 on 29 February,
		// then plus 30 hours gives 05:05 on 2 March.
		t_d.p_shiftBy(0,-3,0,0);
		assertEquals("2024-02-29T23:05:09.007",t_d.p_toISOString());
		t_d.p_shiftBy(0,30,0,0);
		assertEquals("2024-03-02T05:05:09.007",t_d.p_toISOString());
		c_Date t_e=new c_Date().m_Date_new3(t_d.p_toISOString());
		// Compare4 returns 0, -1 or 1; a date parsed from its own ISO string compares equal, and a
		// date-only string also parses.
		assertEquals(0,t_d.p_Compare4(t_e));
		t_e.p_shiftBy(0,0,0,1);
		assertEquals(-1,t_d.p_Compare4(t_e));
		assertEquals(1,new c_Date().m_Date_new3("2025-01-01").p_Compare4(t_e));
	}

	@Test
	public void bonusOffWhenFrequencyOrAmountIsZero() throws Exception{
		host.start().idle(100);
		// With frequency 0, setting the language leaves no alarm; with frequency 6 an alarm is
		// set, and amount 0 makes m_setNextBonusAlarm fail and leaves no alarm.
		c_Data.m_PERIODIC_BONUS_FREQ=0;
		c_Data.m_setLanguage(0);
		assertNull(c_Data.m_getBonusAlarm());
		c_Data.m_PERIODIC_BONUS_FREQ=6;
		assertTrue(c_Data.m_setNextBonusAlarm());
		c_Data.m_PERIODIC_BONUS=0;
		assertFalse(c_Data.m_setNextBonusAlarm());
		assertNull(c_Data.m_getBonusAlarm());
	}
}
