/*
 * Writes events as numbered UTF-8 files in named subfolders of the sessions directory, and lists
 * files from the storage's report directories. saveEvent encodes an event, writes it, then trims
 * that subfolder down to the configured maxEvents. The per-instance counter gives each file
 * written through one instance its own increasing number. Static helpers read or write a whole
 * file as UTF-8 text, or delete a list of files.
 */
package app.filecache;

import filters.EventFileFilter;

import text.BuilderAppender;

import reporting.ErrorReporter;

import events.Event;

import serialization.EventSerializer;

import comparators.FileComparator;

import config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventCache {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final int RETAIN_COUNT = 15;
    public static final EventSerializer SERIALIZER = new EventSerializer();

    public static final FileComparator NAME_COMPARATOR = new FileComparator(13);
    public static final EventFileFilter FILE_FILTER = new EventFileFilter(7);
    public final AtomicInteger counter = new AtomicInteger(0);
    public final FileStorage storage;
    public final AppConfig config;
    public final ErrorReporter errorReporter;

    public EventCache(FileStorage storage, AppConfig config, ErrorReporter errorReporter){
        this.storage=storage;
        this.config=config;
        this.errorReporter=errorReporter;
    }

    /**
     * The boolean result of each delete is ignored, so a file that cannot be removed causes no
     * error.
     */
    public static void deleteFiles(List<File> files){
        for(File file:files){
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks until read reports no more bytes, then decodes the whole content as
     * UTF-8. The stream is closed even if reading throws.
     */
    public static String readFile(File file)throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream1 = new FileInputStream(file)) {
            while (true) {
                int bytesRead = fileInputStream1.read(buffer);
                if (bytesRead <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            return new String(byteArrayOutputStream.toByteArray(),UTF8);
        }
    }

    /**
     * Replaces any existing content of the file with the string encoded as UTF-8, and closes the
     * stream afterwards.
     */
    public static void writeFile(File file,String string)throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            outputStreamWriter.write(string);
        }
    }


    /**
     * Files from the regular and priority directories are sorted together by the name comparator.
     * Entries from the native directory are sorted on their own and appended after them, so they
     * come last whatever their names.
     */
    public final ArrayList listCacheFiles() {
        ArrayList files = new ArrayList();
        files.addAll(FileStorage.toList(((File) this.storage.reportsDir).listFiles()));
        files.addAll(FileStorage.toList(((File) this.storage.priorityReportsDir).listFiles()));
        FileComparator comparator = NAME_COMPARATOR;
        Collections.sort(files,comparator);

        List folders = FileStorage.toList(((File) this.storage.nativeReportsDir).listFiles());
        Collections.sort(folders,comparator);
        files.addAll(folders);
        return files;
    }

    /**
     * The TreeSet drops duplicate names and orders them as Strings, and descendingSet reverses
     * that order; names "a", "c" and "b", for example, come back as c, b, a.
     */
    public final NavigableSet listDirectoryNamesDescending() {
        List dirList = FileStorage.toList(((File) this.storage.sessionsDir).list());
        return new TreeSet(dirList).descendingSet();
    }

    public final void saveEvent(Event event,String dir,boolean backup) {
        int limit = this.config.getSettings().sessionLimits.maxEvents;
        FileStorage storage = this.storage;
        String json = EventSerializer.ENCODER.encode(event);
        // The counter is padded to ten digits with Locale.US, so 42 becomes "0000000042"; a backup
        // event adds "_" as the last part of the name.
        String fileName = BuilderAppender.concat("event", String.format(Locale.US, "%010d", this.counter.getAndIncrement()), backup ? "_" : "");
        // A failed write is silently dropped, and pruning below still runs for the subfolder.
        try{
            writeFile(storage.resolveFile(dir, fileName), json);
        } catch (IOException e) {
        }
        EventFileFilter filter = new EventFileFilter(8);
        File directory = new File((File) storage.sessionsDir, dir);
        directory.mkdirs();
        List files = FileStorage.toList(directory.listFiles(filter));
        Collections.sort(files,new FileComparator(14));

        // Delete the first files of the sorted list until only the limit is left
        int size = files.size();
        // Files are deleted from the front of the sorted list until no more than the limit remain.
        // With a limit of 3 and 5 matching files, the first two in comparator order go; with a
        // limit of 0, all of them go.
        for (File file : (List<File>) files) {
            if (size <= limit) {
                break;
            }
            FileStorage.deleteFile(file);
            size--;
        }
    }
}
