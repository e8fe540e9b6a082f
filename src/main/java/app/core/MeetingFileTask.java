/*
 * Runs one of three click actions on a single meeting file, chosen by the mode byte. Mode 0 queues
 * the file for transcription. Mode 1 cancels any running job for the file, deletes it from disk
 * and removes it from the stored list. Other modes launch an audio save in the view model's scope.
 * Modes 0 and 1 need the container's meetings manager and fail through throwUninitialized when it
 * is null.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class MeetingFileTask implements ClickAction {
   public final byte mode;
   public final NotesViewModel component;
   public final MeetingFile file;

   public MeetingFileTask(NotesViewModel component, MeetingFile file, byte mode) {
      this.mode = mode;
      this.component = component;
      this.file = file;
   }

   @Override
   public final Object run() {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      MeetingFile meetingFile = this.file;
      NotesViewModel component = this.component;
      File target;
      switch(mode) {
      case 0:
         target = meetingFile.file;
         target.getClass();
         TranscribeManager manager = component.container.meetings;
         if (manager != null) {
            manager.enqueue(target);
            return unit;
         }

         // A null manager is treated as an uninitialized property, so the click fails loudly
         // instead of being silently ignored.
         Comparisons.throwUninitialized("meetings");
         throw null;
      case 1:
         target = meetingFile.file;
         target.getClass();
         TranscribeManager meetings = component.container.meetings;
         if (meetings == null) {
            Comparisons.throwUninitialized("meetings");
            throw null;
         }

         // Jobs are keyed by file name, so the job is taken out of the map and cancelled before
         // the file is deleted.
         Job session = (Job)meetings.jobs.remove(target.getName());
         if (session != null) {
            session.cancel(null);
         }

         FileCopier.deleteRecursively(target);
         DataStore entries = meetings.entries;

         // Drop the removed file from the list, retrying until the swap succeeds.
         Object expected;
         Iterable current;
         ArrayList remaining;
         Iterator iterator;
         Object item;
         do {
            // Each pass filters a fresh snapshot, and compareAndSet fails if another writer
            // replaced the list meanwhile, so a concurrent change is never overwritten.
            expected = item = entries.getValue();
            current = (Iterable)((List)item);
            remaining = new ArrayList<>();
            iterator = current.iterator();

            while(iterator.hasNext()) {
               item = iterator.next();
               // Entries are matched by File equality, so every entry pointing at the target is
               // dropped, not only the first.
               if (!Comparisons.areEqual(((MeetingFile)item).file, target)) {
                  remaining.add(item);
               }
            }
         } while(!entries.compareAndSet(expected, remaining));

         return unit;
      default:
         target = meetingFile.file;
         target.getClass();
         // The save runs asynchronously in the view model's scope, so the click returns before it
         // finishes.
         AppComposables.launch(ViewModelScopes.scopeOf(component), null, new AudioSaveTask(component, target, null, (byte)2), 3);
         return unit;
      }
   }
}
