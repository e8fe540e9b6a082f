/*
 * Posts notifications through the system notification manager. The exception is notifications
 * whose extras ask for the side channel: these are handed as records to a worker shared by all
 * instances, and any system copy under the same id is cancelled. The worker is created lazily
 * under a static lock, so every helper in the process feeds the same one.
 */
package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationHelper {
   public final Context context;
   public final NotificationManager notificationManager;
   public static SideChannelWorker sideChannelWorker;
   public static final Object sideChannelLock;
   public static String packageTag;
   public static final Object tagLock;
   public static HashSet enabledPackages;

   static {
      tagLock = new Object();
      enabledPackages = new HashSet();
      sideChannelLock = new Object();
   }

   public NotificationHelper(Context context) {
      this.context = context;
      Object service = context.getSystemService("notification");
      NotificationManager manager = (NotificationManager)service;
      this.notificationManager = manager;
   }

   public final void notify(int id, Notification notification) {
      BaseBundle extras = notification.extras;
      // Side-channel notifications go to the worker and are cancelled here.
      if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
         NotificationRecord record = new NotificationRecord(this.context.getPackageName(), id, notification);
         synchronized(sideChannelLock) {
            SideChannelWorker worker = sideChannelWorker;
            // Built with the application context, so the shared static worker does not keep
            // whichever context created this helper.
            if (worker == null) {
               worker = new SideChannelWorker(this.context.getApplicationContext());
               sideChannelWorker = worker;
            }

            // The record is posted as a message to the worker's handler, so delivery runs on that
            // handler's thread, not the caller's.
            worker.handler.obtainMessage(0, record).sendToTarget();
         }

         // Clears any notification already shown under this id, so the side-channel copy is not
         // also shown by the system.
         this.notificationManager.cancel(null, id);
         return;
      }

      this.notificationManager.notify(null, id, notification);
   }
}
