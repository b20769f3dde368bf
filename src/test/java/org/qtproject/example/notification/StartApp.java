/*
 * Runs the scan, connect and notify sequence once under Robolectric, taking the SSIDs, the network
 * to join and the message from system properties. It then prints the Wi-Fi state, the joined
 * network and every active notification.
 */
package org.qtproject.example.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The README's start: plays Qt's side on -Dssids, -Dconnect, -Dmessage.
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test public void start() throws Exception
    {
        MyNetworkScannerTest.launch();
        // Wi-Fi starts off so the printed state shows whether netScan turned it on.
        MyNetworkScanner.m_instance.getSystemService(WifiManager.class).setWifiEnabled(false);
        MyNetworkScanner.registerBroadcastReceiver();
        MyNetworkScanner.netScan();
        String ssids = System.getProperty("ssids", "");
        // An empty property must give no results, since splitting an empty string yields one empty
        // SSID; -Dssids=Home,Cafe gives two.
        MyNetworkScannerTest.wifiReporting(ssids.isEmpty() ? new String[0] : ssids.split(","));
        MyNetworkScanner.m_instance.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Delivers the queued broadcasts to the registered receiver, which prints the scan results
        // through onWifiscanDone.
        shadowOf(Looper.getMainLooper()).idle();
        MyNetworkScanner.connectToWifi(System.getProperty("connect", ""));
        MyNetworkScanner.notifyy(System.getProperty("message", ""));
        new NotificationClient(MyNetworkScanner.m_instance);
        NotificationClient.notifyy();

        System.out.println("Wi-Fi " + (MyNetworkScanner.wifi.isWifiEnabled() ? "on" : "off"));
        // The id of the network enabled last; the loop prints the configured network with that id.
        int joined = shadowOf(MyNetworkScanner.wifi).getLastEnabledNetwork().first;
        for (WifiConfiguration network : MyNetworkScanner.wifi.getConfiguredNetworks())
            if (network.networkId == joined) System.out.println("joined " + network.SSID);
        // The extras keys android.title and android.text hold each notification's title and text.
        for (StatusBarNotification posted : MyNetworkScanner.m_instance.getSystemService(NotificationManager.class).getActiveNotifications())
            System.out.println("notification " + posted.getId() + ": " + posted.getNotification().extras.get("android.title")
                    + " / " + posted.getNotification().extras.get("android.text"));
    }
}
