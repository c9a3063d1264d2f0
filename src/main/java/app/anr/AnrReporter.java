/*
 * Collects stored ANR records from the reports directory, keeps the valid ones, sorts them, and
 * sends up to five as a JSON array under the "anr_reports" key, handing the whole sorted list to a
 * BatchResultCallback. CrashShield guards the method: it returns early when a crash is already
 * recorded for this class, and it records any Throwable instead of letting it propagate.
 */
package app.anr;

import app.background.ThreadUtils;

import animation.modes.TimedRecord;

import collections.ListUtils;

import app.map.input.ComparatorByKind;

import app.crash.CrashShield;

import filters.IndexedFileFilter;

import reports.ResultHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;

import records.AppStateHolder;

public abstract class AnrReporter {

    public static final AtomicBoolean reporting = new AtomicBoolean(false);


    public static final void sendAnrReports() {
        if (CrashShield.isCrashed(AnrReporter.class)) {
            return;
        }
        try {
            if (ThreadUtils.isRestricted()) return;
            File anrDir = ResultHelper.getReportsDir();
            File[] anrFiles = anrDir == null ? new File[0] : anrDir.listFiles(new IndexedFileFilter(4));
            // File.listFiles returns null on an I/O error, so a missing directory and a failed
            // listing both end up as an empty array.
            if (anrFiles == null) {
                anrFiles = new File[0];
            }
            ArrayList anrEntries = new ArrayList(anrFiles.length);
            for (File file : anrFiles) {
                anrEntries.add(AppStateHolder.fromFile(file));
            }

            // Keep only valid records
            ArrayList validEntries = new ArrayList();
            for (Object obj : anrEntries) {
                if (((TimedRecord) obj).isValid()) {
                    validEntries.add(obj);
                }
            }

            List limitedSorted = ListUtils.sortedWith(validEntries, new ComparatorByKind(5));
            JSONArray jsonArray = new JSONArray();
            // At most five reports are sent
            IntIterator indices = RangesKt.until(0, Math.min(limitedSorted.size(), 5)).iterator();
            while (indices.hasNext()) {
                jsonArray.put(limitedSorted.get(indices.nextInt()));
            }
            ResultHelper.sendReports("anr_reports", jsonArray, new BatchResultCallback(limitedSorted, 0));
        } catch (Throwable e) {
            CrashShield.recordCrash(AnrReporter.class, e);
        }
    }

}
