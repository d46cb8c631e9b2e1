/*
 * When notification permission is granted, schedules the next bonus alarm and then saves game
 * data.
 */
package com.valritor.wordcabin;

class c_PermissionCallback extends LocalNotificationPermissionCallback {
	public final void onGranted() {
		c_Data.m_setNextBonusAlarm();
		c_Data.m_saveData();
	}
	public final c_PermissionCallback m_PermissionCallback_new() {
		return this;
	}
}
