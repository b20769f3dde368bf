/*
 * An activity whose static methods let other code post notifications and drive a Wi-Fi
 * scan-then-connect sequence. onCreate publishes the running instance in m_instance, which every
 * static method uses to reach system services, and onDestroy clears it along with the cached
 * notification objects. netScan assigns the shared wifi manager and starts a scan; scanCompleted
 * then copies the results into the shared results list, which getSSid reads by index. The calls
 * must therefore run in the order netScan, scanCompleted, getSSid, and connectToWifi also depends
 * on wifi having been assigned by netScan.
 */
package org.qtproject.example.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import java.util.List;

import org.qtproject.qt5.android.bindings.QtActivity;
import org.dordelor.multismart.R;

public class MyNetworkScanner extends QtActivity
{
    public static MyNetworkScanner m_instance;
    private static int notifID = 0;
    private final static int PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION = 1001;
    private static NotificationManager m_notificationManager;
    private static Notification.Builder m_builder;
    //Required Wifi Components
    public static WifiManager wifi;
    public static List<ScanResult> results;
    private static boolean stopScan;
    NetReceiver receiver;

    public MyNetworkScanner()
    {
    	super();
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate so the instance is already reachable while the base activity
        // starts up.
        m_instance = this;
        super.onCreate(savedInstanceState);
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        m_instance = null;
        // Clearing the cached manager and builder makes the next notifyy rebuild them against a
        // live activity.
        m_notificationManager = null;
        m_builder = null;
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    public static void registerBroadcastReceiver()
    {
        if (m_instance != null)
        {
            // Registration is posted to the UI thread rather than done on the calling thread.
            m_instance.runOnUiThread(new RegisterReceiverRunnable());
        }
        else System.out.println("instance is null");
    }

    public static void notifyy(String msg)
    {
        // Manager and builder are created once per activity and reused; each call changes only the
        // content text.
        if (m_notificationManager == null)
        {
            System.out.println("debug from java");
            m_notificationManager = (NotificationManager)m_instance.getSystemService(Context.NOTIFICATION_SERVICE);
            m_builder = new Notification.Builder(m_instance);
            m_builder.setSmallIcon(R.drawable.icon);
            m_builder.setContentTitle("A message from Qt!");
        }
        m_builder.setContentText(msg);

        // Each call uses a new id, so notifications accumulate instead of replacing each other:
        // the first uses 0, the next 1.
        m_notificationManager.notify(notifID++, m_builder.build());
    }
    public static void netScan() {
        wifi = (WifiManager)m_instance.getSystemService(Context.WIFI_SERVICE);
        //Checks if Wifi Radio is enabled
        if(!wifi.isWifiEnabled())
        {
            //Turn on Wifi Radio
            wifi.setWifiEnabled(true);
        }
        stopScan = false;
        wifi.startScan();
    }

    public static int scanCompleted()
    {
        // Replaces any earlier list; the returned size bounds the valid indices for getSSid, from
        // 0 to size minus 1.
        results = wifi.getScanResults();
        return results.size();
    }

    public static String getSSid(int _i)
    {
        // An index outside that range makes get throw IndexOutOfBoundsException.
        return results.get(_i).SSID;
    }

    public static void connectToWifi(String _ssid)
    {
        WifiConfiguration wc = new WifiConfiguration();
        // Plain-text SSIDs are stored in quotes, so Home becomes "Home" with the quote marks
        // included.
        wc.SSID = "\"" + _ssid+ "\"";
        // No key management means an open network with no password.
        wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifi.addNetwork(wc);

        List<WifiConfiguration> list = wifi.getConfiguredNetworks();
        // Only the first configured network whose quoted SSID matches is switched to; with no
        // match nothing changes.
        for( WifiConfiguration i : list ) {
            if(i.SSID != null && i.SSID.equals("\"" + _ssid + "\"")) {
                wifi.disconnect();
                wifi.enableNetwork(i.networkId, true);
                wifi.reconnect();
                break;
            }

        }
    }

}
