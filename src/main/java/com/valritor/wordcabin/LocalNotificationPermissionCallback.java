/*
 * No-op permission-result callbacks; subclasses override onGranted or onDenied.
 */
package com.valritor.wordcabin;

class LocalNotificationPermissionCallback {
    public void onGranted() {}
    public void onDenied() {}

}
