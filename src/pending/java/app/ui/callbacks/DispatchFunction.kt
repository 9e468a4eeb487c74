/*
 * Runs one of 29 numbered no-argument actions, plus a default, chosen by an integer kind, and
 * casts the stored target to the type that kind expects. Most kinds dismiss a fragment or dialog
 * and return Unit. Other kinds build and return a value: a cached preferences data store, a
 * database open helper, a DAO, a session binding, a flag read from arguments, or the target
 * itself. Kind 15 lists the class loader's roots as pairs of a file system and a path, and reads
 * each jar's zip central directory itself. If the target does not match the type its kind expects,
 * the call fails with ClassCastException.
 */
package app.ui.callbacks

import android.database.sqlite.SQLiteOpenHelper
import android.os.BaseBundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import animation.ClockObserver
import app.helpcenter.VerticalAnswerFragment
import app.compat.Bundles
import database.DatabaseConfig
import database.DatabaseOpenHelper
import databasesupport.DatabaseHolder
import filesystem.ArchiveFileSystem
import filesystem.FsPath
import filesystem.Sources
import foundation.EdgeOverscrollEffect
import foundation.FrameDelayLambda
import foundation.OverscrollFactory
import foundation.OverscrollLocals
import foundation.OverscrollNode
import frames.FrameGovernor
import fsinternal.ArchiveEntry
import fsinternal.ArchiveFormat
import fsinternal.CentralDirectoryEnd
import fsinternal.ClassLoaderFileSystem
import app.coroutine.GlanceWidgetManager
import glance.GuideSubscribeViewModel
import glance.ManagerProperties
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import jobs.JobLauncher
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.guide.subscribe2.GuideSubscribeTrialFragment
import life.enerjoy.alarm.main.library.reflection.db.ReflectionDataBase_Impl
import life.enerjoy.alarm.main.profile.help.HelpCenterAnswerDialog
import life.enerjoy.alarm.main.profile.help.HelpCenterDialog
import life.enerjoy.alarm.schedule.home.more.RoutineSettingsFragment
import navigation.FragmentNavigator
import node.NodeLocals
import pathutil.FsPaths
import profile.BaseDialogFragment
import app.dispatch.CustomGoalDialogFragment
import app.dispatch.GenderEditFragment
import app.dispatch.ReminderEditFragment
import app.dispatch.WeatherEditFragment
import app.dispatch.WeightEditFragment
import reflectiondao.ReflectionDao_Impl
import routine.MoodLambda
import app.gallery.RoutineViewModel
import app.actions.RoutineItemFragment
import app.actions.ScreenshotFragment
import session.SessionBinding
import session.SessionOwner
import state.IntHolder
import storage.StorageFiles
import animation.AddWaterCalculatorFragment

/**
 * The target is cast again on every invoke, and nothing is kept between calls except the store
 * that kind 5 saves in GlanceWidgetManager.
 */
class DispatchFunction(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as ReflectionListFragment).dismiss()
                Unit
            }
            1 -> {
                (target as ReflectionRecordDetailFragment).dismiss()
                Unit
            }
            2 -> {
                (target as ReflectionRecordListFragment).dismiss()
                Unit
            }
            3 -> {
                (target as AddWaterCalculatorFragment).dismiss()
                Unit
            }
            // Reading value forces the lazy property to initialize. The result is discarded and
            // Unit is returned.
            4 -> {
                (target as GuideSubscribeViewModel).lazyValue.value
                Unit
            }
            5 -> {
                val manager = target as GlanceWidgetManager
                // The lock makes the check and the creation one atomic step. Concurrent first
                // calls therefore create only one store, and later calls get the cached one.
                synchronized(GlanceWidgetManager.lock) {
                    var store = GlanceWidgetManager.dataStore
                    if (store == null) {
                        // a leftover store file is removed before the store is created again
                        val file = StorageFiles.preferencesFile(manager.context, "GlanceAppWidgetManager")
                        if (file.exists()) {
                            file.delete()
                        }
                        // The new store is saved in the shared field, so this branch runs only
                        // while that field is null.
                        store = GlanceWidgetManager.dataStoreDelegate.getValue(manager.context, ManagerProperties.properties[0])
                        GlanceWidgetManager.dataStore = store
                    }
                    store
                }
            }
            6 -> {
                val config = target as DatabaseConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // A named database with useNoBackupDirectory is opened by absolute path under
                // noBackupFilesDir. Otherwise config.name is passed to the helper as it is, even
                // when it is null.
                if (name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, name)
                    helper = DatabaseOpenHelper(config.context, file.absolutePath, DatabaseHolder(4), config.callback, config.allowDataLossOnRecovery)
                } else {
                    helper = DatabaseOpenHelper(config.context, config.name, DatabaseHolder(4), config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is set before the helper is returned, so the setting applies
                // when the database is first opened.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            7 -> {
                // A new DAO bound to the given database is built on every call.
                ReflectionDao_Impl(target as ReflectionDataBase_Impl)
            }
            8 -> {
                (target as BaseDialogFragment).dismiss()
                Unit
            }
            9 -> {
                (target as CustomGoalDialogFragment).dismiss()
                Unit
            }
            10 -> {
                (target as GenderEditFragment).dismiss()
                Unit
            }
            11 -> {
                (target as ReminderEditFragment).dismiss()
                Unit
            }
            12 -> {
                (target as WeatherEditFragment).dismiss()
                Unit
            }
            13 -> {
                (target as WeightEditFragment).dismiss()
                Unit
            }
            14 -> {
                SessionBinding(target as SessionOwner)
            }
            15 -> {
                // Each file-protocol directory on the class path becomes a pair of the system file
                // system and its path. Each jar found through a manifest becomes a pair of an
                // archive file system over that jar and ROOT.
                val fileSystem = target as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                val systemFileSystem = fileSystem.systemFileSystem

                // plain directories on the class path
                val directoryUrls = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<Any, FsPath>>()
                for (url in directoryUrls) {
                    // Only file: URLs are kept. URLs with other protocols yield null and are
                    // skipped.
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, FsPaths.fromFile(File(url.toURI())))
                    }
                    if (pair != null) {
                        directoryRoots.add(pair)
                    }
                }

                // jar files on the class path, found through their manifests
                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val archiveRoots = ArrayList<Pair<Any, FsPath>>()
                for (url in manifestUrls) {
                    val urlString = url.toString()
                    // For jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, separatorIndex points at '!'
                    // and substring(4, separatorIndex) drops "jar:" to leave file:/libs/a.jar. A
                    // URL that does not start with jar:file: gets -1 and produces no root.
                    val separatorIndex = if (urlString.startsWith("jar:file:", false)) urlString.indexOf("!") else -1
                    val pair = if (separatorIndex != -1) {
                        val zipPath = FsPaths.fromFile(File(URI.create(urlString.substring(4, separatorIndex))))
                        // Only the directory entries for which this predicate returns true are
                        // kept in the archive's index.
                        val predicate = PredicateFunction(11)
                        val fileAccess = systemFileSystem.openReadOnly(zipPath)
                        val archiveFileSystem = try {
                            // Under the zip format the fixed part of the end record is 22 bytes,
                            // so the scan starts at size minus 22. A smaller file cannot hold the
                            // record.
                            var scanOffset = fileAccess.size() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileAccess.size())
                            }
                            // The scan goes back at most 65536 bytes further, which leaves room
                            // for a trailing archive comment. For example, a 100-byte file is
                            // scanned from offset 78 down to 0.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)

                            // scan backwards for the end of central directory record
                            var found: CentralDirectoryEnd? = null
                            var commentByteCount = 0
                            // Each step opens a fresh source at scanOffset and tests its first
                            // four bytes against the signature. On a miss the scan moves back one
                            // byte.
                            do {
                                val endSource = Sources.buffer(fileAccess.source(scanOffset))
                                try {
                                    if (endSource.readIntLe() == 101010256) {
                                        // These fields are unsigned little-endian shorts. Masking
                                        // keeps them in 0..65535, so values above 32767 do not
                                        // turn negative.
                                        val diskNumber = endSource.readShortLe().toInt() and 0xffff
                                        val diskWithDirectory = endSource.readShortLe().toInt() and 0xffff
                                        val entryCount = (endSource.readShortLe().toInt() and 0xffff).toLong()
                                        val totalEntryCount = endSource.readShortLe().toInt() and 0xffff
                                        // Archives split across disks are rejected. Both disk
                                        // numbers must be zero, and the count on this disk must
                                        // equal the total.
                                        if (entryCount != totalEntryCount.toLong() || diskNumber != 0 || diskWithDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // This skips the central directory size, which is not
                                        // kept.
                                        endSource.skip(4L)
                                        // Masking keeps the 32-bit offset unsigned, so offsets
                                        // past 2 GiB stay positive.
                                        val directoryOffset = endSource.readIntLe().toLong() and 0xffffffffL
                                        commentByteCount = endSource.readShortLe().toInt() and 0xffff
                                        found = CentralDirectoryEnd(commentByteCount, entryCount, directoryOffset)
                                        endSource.readString(commentByteCount.toLong())
                                    }
                                } finally {
                                    endSource.close()
                                }
                                // When the record is found, scanOffset is left at its start, and
                                // the zip64 check below depends on that position.
                                if (found != null) {
                                    break
                                }
                                scanOffset--
                            } while (scanOffset >= stopOffset)
                            if (found == null) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                            var directoryEnd: CentralDirectoryEnd = found

                            // a zip64 locator in front of the record replaces its counts and offset
                            val locatorOffset = scanOffset - 20
                            if (locatorOffset > 0L) {
                                val locatorSource = Sources.buffer(fileAccess.source(locatorOffset))
                                try {
                                    if (locatorSource.readIntLe() == 117853008) {
                                        val diskWithDirectory = locatorSource.readIntLe()
                                        val zip64EndOffset = locatorSource.readLongLe()
                                        // The locator's total disk count must be 1, and the zip64
                                        // record must be on disk 0.
                                        if (locatorSource.readIntLe() != 1 || diskWithDirectory != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        val zip64Source = Sources.buffer(fileAccess.source(zip64EndOffset))
                                        try {
                                            val signature = zip64Source.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException("bad zip: expected " + ArchiveFormat.hex(101075792) + " but was " + ArchiveFormat.hex(signature))
                                            }
                                            // This skips the record size and the two version
                                            // fields.
                                            zip64Source.skip(12L)
                                            val diskNumber = zip64Source.readIntLe()
                                            val diskWithZip64Directory = zip64Source.readIntLe()
                                            val entryCount = zip64Source.readLongLe()
                                            if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithZip64Directory != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // This skips the central directory size.
                                            zip64Source.skip(8L)
                                            val directoryOffset = zip64Source.readLongLe()
                                            // The comment length still comes from the classic
                                            // record. Only the entry count and the directory
                                            // offset are replaced by their 64-bit values.
                                            directoryEnd = CentralDirectoryEnd(commentByteCount, entryCount, directoryOffset)
                                        } catch (e: Throwable) {
                                            try {
                                                zip64Source.close()
                                            } catch (closeError: Throwable) {
                                                e.addSuppressed(closeError)
                                            }
                                            throw e
                                        }
                                        zip64Source.close()
                                    }
                                } catch (e: Throwable) {
                                    try {
                                        locatorSource.close()
                                    } catch (closeError: Throwable) {
                                        e.addSuppressed(closeError)
                                    }
                                    throw e
                                }
                                locatorSource.close()
                            }

                            // read the central directory entries
                            val entries = ArrayList<ArchiveEntry>()
                            val directorySource = Sources.buffer(fileAccess.source(directoryEnd.directoryOffset))
                            try {
                                val entryCount = directoryEnd.entryCount
                                var entryIndex = 0L
                                // Exactly entryCount entries are read in order from the directory
                                // start, and each read advances the source.
                                while (entryIndex < entryCount) {
                                    val entry = ArchiveFormat.readEntry(directorySource)
                                    // Every local header must lie before the central directory. An
                                    // entry that points at or past it aborts the whole archive.
                                    if (entry.headerOffset >= directoryEnd.directoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (predicate.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                    entryIndex++
                                }
                            } catch (e: Throwable) {
                                try {
                                    directorySource.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            directorySource.close()
                            // The index is built only from the entries the predicate kept.
                            ArchiveFileSystem(zipPath, systemFileSystem, ArchiveFormat.buildIndex(entries))
                        } catch (e: Throwable) {
                            try {
                                fileAccess.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            fileAccess.close()
                        } catch (ignored: Throwable) {
                            // a failure to close the archive after a successful read is ignored
                        }
                        // Each archive root points at ROOT inside its own archive file system.
                        Pair(archiveFileSystem, ClassLoaderFileSystem.ROOT)
                    } else {
                        null
                    }
                    if (pair != null) {
                        archiveRoots.add(pair)
                    }
                }
                // Directory roots come first and archive roots after them, each in the class
                // loader's enumeration order.
                directoryRoots + archiveRoots
            }
            16 -> {
                val arguments: BaseBundle? = (target as GuideSubscribeTrialFragment).arguments
                // Missing arguments and a missing key both give false.
                arguments?.getBoolean("KEY_USE_INFLUENCER", false) ?: false
            }
            17 -> {
                val state = target as IntHolder
                // The state moves from 2 to 3 only. Any other value is left unchanged.
                if (state.get() == 2) {
                    state.set(3)
                }
                Unit
            }
            // The target is returned unchanged.
            18 -> target
            19 -> {
                val viewModel = target as RoutineViewModel
                // MoodLambda is started in the view model's scope, and this call returns without
                // waiting for it.
                JobLauncher.launch(viewModel.viewModelScope, null, null, MoodLambda(viewModel, null), 3)
                Unit
            }
            20 -> {
                val observer = target as ClockObserver
                val clock = observer.clock
                // With no clock, the last frame time is reset to 0.
                observer.lastFrameTime = if (clock != null) clock.time.value else 0L
                Unit
            }
            21 -> {
                val config = target as TaskCompleteConfig
                val fragment = ReflectionRecordDetailFragment()
                // A new detail fragment is shown, with the config's reflectionId passed under
                // KEY_REFLECTION_ID.
                FragmentNavigator.show(fragment, Bundles.bundleOf(Pair("KEY_REFLECTION_ID", config.reflectionId)), 6)
                Unit
            }
            22 -> {
                val node = target as OverscrollNode
                // The factory is read from the node's locals each time this kind runs. The node
                // keeps both the factory and an effect built from it.
                val factory: OverscrollFactory? = NodeLocals.currentValueOf(node, OverscrollLocals.localFactory)
                node.factory = factory
                var effect: EdgeOverscrollEffect? = null
                // Without a factory the effect is set to null, so no effect from an earlier
                // factory remains.
                if (factory != null) {
                    effect = EdgeOverscrollEffect(factory.context, factory.density, factory.glowColor, factory.drawPadding)
                }
                node.effect = effect
                Unit
            }
            23 -> {
                val governor = target as FrameGovernor
                // The clock is read before the lock is taken, so now can be slightly earlier than
                // the values read inside it.
                val now: Long = governor.clock.invoke()
                val elapsed = Ref.LongRef()
                val frameInterval = Ref.LongRef()
                // Both values are read under the governor's lock, so they reflect the same state
                // of lastFrameTime and framesPerSecond.
                synchronized(governor.lock) {
                    elapsed.element = now - governor.lastFrameTime
                    // This gives nanoseconds per frame by integer division. For example, 60 frames
                    // per second gives 16666666.
                    frameInterval.element = 1000000000L / governor.framesPerSecond
                }
                // elapsed, frameInterval and now are handed to FrameDelayLambda, which runs in the
                // governor's scope. This call returns at once.
                JobLauncher.launch(governor.scope, null, null, FrameDelayLambda(elapsed, frameInterval, governor, now, null), 3)
                Unit
            }
            24 -> {
                (target as HelpCenterAnswerDialog).dismiss()
                Unit
            }
            25 -> {
                (target as HelpCenterDialog).dismissInternal(false, false)
                Unit
            }
            26 -> {
                (target as VerticalAnswerFragment).dismiss()
                Unit
            }
            27 -> {
                (target as RoutineItemFragment).dismiss()
                Unit
            }
            28 -> {
                (target as RoutineSettingsFragment).findNavController().popBackStack()
                Unit
            }
            else -> {
                (target as ScreenshotFragment).dismiss()
                Unit
            }
        }
    }
}
