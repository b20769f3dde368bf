// Stand-in for Qt's QtActivity: a plain Activity that loads no Qt libraries, so that the
// project's activities run without Qt.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;

public class QtActivity extends Activity
{
}
