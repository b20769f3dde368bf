/*
 * Posts one fixed-text notification through a static call. The constructor stores itself as the
 * shared instance and keeps the given context, which notifyy uses to get the notification service
 * and build the notification, so an instance must exist before notifyy runs.
 */
package org.qtproject.example.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.qtproject.qt5.android.bindings.QtActivity;
import org.dordelor.multismart.R;

public class NotificationClient extends QtActivity
{
	private static NotificationClient m_instance;
	private static NotificationManager m_notificationManager;
	private static Notification.Builder m_builder;
	private Context con = null;

	
    public NotificationClient(Context _context)
    {
    	m_instance = this;
    	con = _context;
    }

    public static void notifyy() 
    {
        // The manager and builder are created on the first call and reused afterwards.
        if (m_notificationManager == null) 
        {
            System.out.println("debug from java");
            m_notificationManager = (NotificationManager)m_instance.con.getSystemService(Context.NOTIFICATION_SERVICE);
            m_builder = new Notification.Builder(m_instance.con);
            m_builder.setSmallIcon(R.drawable.icon);
            m_builder.setContentTitle("A message from Qt!");    
        }
        m_builder.setContentText("A message of dead");
        
        // The fixed id 1 makes each call replace the previous notification.
        m_notificationManager.notify(1, m_builder.build());
    }
}
