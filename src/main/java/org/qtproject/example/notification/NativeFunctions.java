/*
 * Declares a scan-done callback implemented in native code.
 */
package org.qtproject.example.notification;

public class NativeFunctions
{
    public static native void onWifiscanDone();

}
