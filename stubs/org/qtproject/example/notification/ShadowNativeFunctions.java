// Stand-in for Qt's C++ side of NativeFunctions: reads the scan results back and prints them.
package org.qtproject.example.notification;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeFunctions.class)
public class ShadowNativeFunctions
{
    @Implementation
    protected static void onWifiscanDone()
    {
        int count = MyNetworkScanner.scanCompleted();
        System.out.println("scan done: " + count + " networks");
        for (int i = 0; i < count; i++)
            System.out.println("SSID " + i + ": " + MyNetworkScanner.getSSid(i));
    }
}
