package android.support.v4.media.session

import A0.UiModifier
import A4.SupportQuery
import A5.Helpers
import C1.stringResourceWithArgs
import G2.BoundsElement
import G2.LayoutElement
import H0.DefaultEasing
import H0.ReminderSource
import Ib.CoroutineBuilders
import K.CardSize
import L2.ScrollDefaults
import L2.ShadowSpec
import N4.SharedHelpers
import P3.BitReader
import R.Modifier2
import Sf.DisplayTiming
import X8.ErrorMapper
import Z2.Checks
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.hardware.display.DisplayManager
import android.view.Display
import analytics.AnalyticsHelper
import org.json.JSONException
import org.json.JSONObject
import p4.RoomDatabase
import p4.TransactionElement
import q6.EventMapping
import q6.EventMethod
import q6.EventType
import q6.ParamMapping
import q6.PathElement
import t2.EmojiMetadata
import v4.CompatTransactionBlock
import v4.TransactionBlock
import androidx.room.coroutines.runBlockingUninterruptible
import y6.FileDownloadTask
import y0.FileCallback
import z2.ModifierCompanion
import z2.WidgetModifier
import z4.DbConnection
import z6.StorageHelper
import z6.SyncMaster
import java.io.File
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.collections.Q_2
import androidx.compose.ui.draw.alpha

/*
 * Static helpers for database transactions, cursors, emoji font metadata parsing,
 * Compose modifiers and analytics events.
 */
object AppUtils {

    /**
     * lastFocus packs two Ints in one Long. Vertical takes the low 32 bits and any other value the
     * high 32 bits.
     */
    fun extractOrientationSize(element: Modifier2, orientation: CardSize): Int {
        return if (orientation == CardSize.Vertical) element.lastFocus.toInt() else (element.lastFocus shr 32).toInt()
    }

    /**
     * Both flags are read before either optional field, so the 5-bit field comes before the 6-bit
     * one.
     */
    fun skipFrameHeaderFlags(parser: BitReader) {
        parser.skipBits(3)
        parser.skipBits(8)
        val showFrameFlag = parser.readBoolean()
        val errorResilientFlag = parser.readBoolean()
        if (showFrameFlag) parser.skipBits(5)
        if (errorResilientFlag) parser.skipBits(6)
    }

    fun skipTransformData(reader: BitReader) {
        // Type 0 has a fixed 6-bit body and type 1 a 7-bit record per joint. Type 2 has variable
        // records, and type 3 reads nothing after the count.
        val transformType = reader.readBits(2)
        if (transformType == 0) {
            reader.skipBits(6)
            return
        }
        // A -1 from running out of bits makes jointCount 0, so no per-joint data is skipped.
        val jointCount = readVariableLengthValue(reader, 5, 8, 16) + 1
        if (transformType == 1) {
            reader.skipBits(jointCount * 7)
            return
        }

        if (transformType == 2) {
            val useFullJointPrecision = reader.readBoolean()
            val jointPrecisionShift: Int
            val jointRangeBits: Int
            val jointRotationBits: Int

            // Full precision uses wider fields with a step of 1. Otherwise values step by 5, so a
            // 6-bit rotation of 36 means 180.
            if (useFullJointPrecision) {
                jointRangeBits = 7
                jointRotationBits = 8
                jointPrecisionShift = 1
            } else {
                jointRangeBits = 5
                jointRotationBits = 6
                jointPrecisionShift = 5
            }
            var joint = 0
            while (joint < jointCount) {
                val skipBlend = reader.readBoolean()
                val jointRotation: Int
                // A skipped blend leaves the rotation at 0, so no precision flag is read for this
                // joint.
                if (skipBlend) {
                    reader.skipBits(7)
                    jointRotation = 0
                } else {
                    if (reader.readBits(2) == 3) {
                        val jointRangeValue = reader.readBits(jointRangeBits)
                        if (jointRangeValue * jointPrecisionShift != 0) {
                            reader.skipBit()
                        }
                    }

                    val jointRotationValue = reader.readBits(jointRotationBits)
                    jointRotation = jointRotationValue * jointPrecisionShift
                    // Only rotations other than 0 and 180 carry this extra bit and the flag read
                    // below.
                    if (jointRotation != 0 && jointRotation != 180) {
                        reader.skipBit()
                    }
                    reader.skipBit()
                }

                if (jointRotation != 0 && jointRotation != 180) {
                    val useFullPrecisionFlag = reader.readBoolean()
                    // A set flag consumes the next joint as well, so the loop advances by two.
                    if (useFullPrecisionFlag) {
                        joint++
                    }
                }
                joint++
            }
        }
    }

    /**
     * Reads an escape-coded count. The bitsPerJoint2 field is read only when the first field is
     * all ones, and the third only when the second is all ones. With 5, 8, 16, reading 31 then 10
     * gives 41. Returns -1 whenever the next field needs more bits than remain.
     */
    fun readVariableLengthValue(reader: BitReader, bitsPerJoint1: Int, bitsPerJoint2: Int, bitsPerJoint3: Int): Int {
        // Widths above 31 would overflow the Int shifts below.
        Checks.check(java.lang.Math.max(java.lang.Math.max(bitsPerJoint1, bitsPerJoint2), bitsPerJoint3) <= 31)
        val firstReadBits = (1 shl bitsPerJoint1) - 1
        val secondReadBits = (1 shl bitsPerJoint2) - 1
        // Fails if the largest total, with all three fields at maximum, would overflow an Int.
        SharedHelpers.checkedAdd2(SharedHelpers.checkedAdd2(firstReadBits, secondReadBits), 1 shl bitsPerJoint3)
        var total = -1
        if (reader.bitsAvailable() >= bitsPerJoint1) {
            val jointCount = reader.readBits(bitsPerJoint1)
            total = jointCount
            if (jointCount == firstReadBits) {
                total = -1
                if (reader.bitsAvailable() >= bitsPerJoint2) {
                    val jointCountExtension = reader.readBits(bitsPerJoint2)
                    total = jointCount + jointCountExtension
                    if (jointCountExtension == secondReadBits) {
                        total = -1
                        if (reader.bitsAvailable() >= bitsPerJoint3) {
                            val jointExtensionValue = reader.readBits(bitsPerJoint3)
                            total = jointCount + jointCountExtension + jointExtensionValue
                        }
                    }
                }
            }
        }
        return total
    }

    @Throws(JSONException::class)
    fun parseEventMapping(mapping: JSONObject): EventMapping {
        // Missing required keys throw JSONException. path_type defaults to absolute, and a missing
        // parameters array gives an empty list.
        val eventName = mapping.getString("event_name")
        val methodStr = mapping.getString("method")
        // Locale.ENGLISH keeps uppercasing independent of the device locale, such as the Turkish
        // dotted i. An unknown name makes valueOf throw IllegalArgumentException.
        val method = EventMethod.valueOf(methodStr.uppercase(Locale.ENGLISH))
        val eventTypeStr = mapping.getString("event_type")
        val eventType = EventType.valueOf(eventTypeStr.uppercase(Locale.ENGLISH))
        val appVersion = mapping.getString("app_version")
        val mPath = mapping.getJSONArray("path")
        val path = ArrayList<PathElement>()
        for (t in 0 until mPath.length()) {
            val jsonPath = mPath.getJSONObject(t)
            path.add(PathElement(jsonPath))
        }
        val pathType = mapping.optString("path_type", "absolute")
        val jsonArray = mapping.optJSONArray("parameters")
        val parameters = ArrayList<ParamMapping>()
        if (jsonArray != null) {
            for (t in 0 until jsonArray.length()) {
                val jsonParameter = jsonArray.getJSONObject(t)
                parameters.add(ParamMapping(jsonParameter))
            }
        }
        return EventMapping(eventName, method, eventType, appVersion, path, parameters, mapping.optString("component_id"), pathType, mapping.optString("activity_name"))
    }

    fun runInTransaction(
        db: RoomDatabase,
        inReadScope: Boolean,
        exclusiveTransaction: Boolean,
        block: Function1<*, *>
    ): Any? {
        db.assertOpen()
        db.assertInitialized()
        return runBlockingUninterruptible(
            TransactionBlock(db, exclusiveTransaction, inReadScope, block, null)
        )
    }

    suspend fun runInTransactionSuspend(
        db: RoomDatabase,
        isReadOnly: Boolean,
        useTransactionContext: Boolean,
        block: Function1<*, *>
    ): Any? {
        // Inside an open transaction the block joins it instead of switching coroutine context.
        return if (db.isOpen && db.isOpenInternal() && db.inTransaction()) {
            db.runInTransactionImpl(isReadOnly, CompatTransactionBlock(useTransactionContext, isReadOnly, db, null, block, 1))
        } else {
            val resolveContext = resolveTransactionContext(db, useTransactionContext)
            CoroutineBuilders.withContext(
                resolveContext,
                TransactionBlock(null, db, isReadOnly, useTransactionContext, block)
            )
        }
    }

    suspend fun resolveTransactionContext(
        dispatcherType: RoomDatabase,
        shouldCreateScope: Boolean,
    ): CoroutineContext {
        // A database that is not open keeps the work in its own scope context.
        if (!dispatcherType.isOpen) {
            return dispatcherType.coroutineScope.context
        }
        val contextElement = TransactionElement
        if (coroutineContext[contextElement] == null) {
            return if (shouldCreateScope) {
                dispatcherType.transactionContext
            } else {
                dispatcherType.coroutineScope.context
            }
        }

        // Only reached when the calling context already carries a TransactionElement.
        throw ClassCastException()
    }

    fun supportsHdr(c: Context): Boolean {
        // Returns false when the service or display is missing. It is true only when the default
        // display is HDR and lists Dolby Vision.
        val d = (c.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)?.getDisplay(Display.DEFAULT_DISPLAY)
        if (d != null && d.isHdr) {
            val types = d.hdrCapabilities.supportedHdrTypes
            for (i in types) if (i == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) return true
        }
        return false
    }

    // Drops the FTS content sync triggers.
    fun dropFtsSyncTriggers(connection: DbConnection) {
        // Names are collected and the statement closed before any DROP runs, so the schema table
        // is not changed while being read.
        val existingTriggers = buildList {
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { stmt ->
                while (stmt.step()) {
                    add(stmt.getText(0))
                }
            }
        }
        for (triggerName in existingTriggers) {
            // The prefix match is case-sensitive. IF EXISTS keeps an already removed trigger from
            // failing the drop.
            if (triggerName.startsWith("room_fts_content_sync_", false)) {
                ErrorMapper.executeSql(connection, "DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    /**
     * Works on a duplicate so the caller's position and byte order stay unchanged. The returned
     * metadata keeps this duplicate.
     */
    fun readEmojiMetadata(emojiBuffer: MappedByteBuffer): EmojiMetadata {
        val buf = emojiBuffer.duplicate()
        buf.order(ByteOrder.BIG_ENDIAN)
        buf.position(buf.position() + 4)
        // The table count is an unsigned 16-bit value. More than 100 records is treated as
        // unreadable rather than scanned.
        val metadataTableSize = buf.short.toInt() and 0xffff
        if (metadataTableSize > 100) {
            throw IOException("Cannot read metadata.")
        }
        // Moves to the first 16-byte table record: tag, skipped int, offset, skipped int.
        buf.position(buf.position() + 6)
        var  mMetadataTable = -1L
        for (numRecord in 0 until metadataTableSize) {
            val tag = buf.int
            buf.position(buf.position() + 4)
            // Offsets are unsigned 32-bit values, masked into a Long so large ones do not turn
            // negative.
            val start = buf.int.toLong() and 0xffffffffL
            buf.position(buf.position() + 4)
            // 'meta'
            if (1835365473 == tag) {
                mMetadataTable  = start
                break
            }
        }
        if (mMetadataTable != -1L) {
            // Amounts to an absolute seek to the start of the 'meta' table.
            buf.position(buf.position() + (mMetadataTable - buf.position()).toInt())
            // Skips the 'meta' header before its record count. Each following record is 12 bytes:
            // a tag, an offset relative to the table start, and a size.
            buf.position(buf.position() + 12)
            val numTables = buf.int.toLong() and 0xffffffffL
            for (j in 0 until numTables) {
                val tag = buf.int
                val tableOffset = buf.int.toLong() and 0xffffffffL
                /* size of table = */ buf.int
                // 'Emji' or 'emji'
                if (1164798569 == tag || 1701669481 == tag) {
                    buf.position((mMetadataTable + tableOffset).toInt())
                    val metaData = EmojiMetadata()
                    // The emoji entry is read little-endian, unlike the big-endian tables before
                    // it.
                    buf.order(ByteOrder.LITTLE_ENDIAN)
                    // The first int is a forward offset from the current position. The int found
                    // there is subtracted to reach metaTableEnd, whose leading short becomes
                    // count.
                    val metaTableOffset = buf.getInt(buf.position())
                    val metaTableStart = buf.position() + metaTableOffset
                    // Read the Metadata Table
                    metaData.data = buf
                    metaData.start = metaTableStart
                    val metaTableEnd = metaTableStart - buf.getInt(metaTableStart)
                    metaData.tableOffset = metaTableEnd
                    metaData.count = buf.getShort(metaTableEnd).toInt()
                    return metaData
                }
            }
        }

        // Reached when there is no 'meta' table or it has no emoji entry.
        throw IOException("Cannot read metadata.")
    }

    fun applyShadow(element: UiModifier, elevation: Float, shape: ReminderSource, clip: Boolean, ambientColor: Long, spotColor: Long): UiModifier {
        // With no elevation and no clipping the modifier is returned as is, so no graphics layer
        // is added.
        return if (elevation <= 0f && !clip) element else element.then(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
    }

    // Bits of defaultsMask select the default clipping and the default shadow colors.
    fun applyShadowDefaults(element: UiModifier, elevation: Float, shape: ReminderSource, ambientColor: Long, spotColor: Long, defaultsMask: Int): UiModifier {
        // Clipping needs positive elevation, so mask 0x1C with elevation 0 returns the element
        // unchanged.
        return applyShadow(
            element,
            elevation,
            shape,
            (defaultsMask and 4) != 0 && elevation > 0.0f,
            if ((defaultsMask and 8) != 0) DefaultEasing.value else ambientColor,
            if ((defaultsMask and 0x10) != 0) DefaultEasing.value else spotColor
        )
    }

    fun applyDefaultFilter(modifier: WidgetModifier): WidgetModifier {
        val scroll = ScrollDefaults.value
        return modifier.then(BoundsElement(scroll)).then(LayoutElement(scroll))
    }
    fun createShadowModifier(elevation: Float, radius: Float): WidgetModifier {
        return this.withCornerRadius(ModifierCompanion.Default, elevation)
            .then(LayoutElement(ShadowSpec(radius)))
    }

    fun queryWithCursorCopy(
        db: RoomDatabase,
        sqLiteQuery: SupportQuery,
        addMaxTransportLevelSpecToSql: Boolean
    ): Cursor {
        db.assertOpen()
        db.assertInitialized()
        val query = db.openHelper.writableDatabase.query(sqLiteQuery)
        // numColumns actually holds the row count. A cursor without a window counts as
        // Integer.MAX_VALUE rows and is never copied.
        if (addMaxTransportLevelSpecToSql && query is AbstractWindowedCursor) {
            val numColumns = query.getCount()
            val numRows = if (query.hasWindow()) {
                query.getWindow().getNumRows()
            } else {
                Integer.MAX_VALUE
            }
            // When the window holds fewer rows than the result, every row is copied into a
            // MatrixCursor held in memory. use closes the source cursor.
            if (numRows < numColumns) {
                query.use { localCursor ->
                    val copy = MatrixCursor(localCursor.columnNames, localCursor.getCount())
                    while (localCursor.moveToNext()) {
                        val columnValues = arrayOfNulls<Any>(localCursor.columnCount)
                        for (columnIndex in 0 until localCursor.columnCount) {
                            columnValues[columnIndex] = when (localCursor.getType(columnIndex)) {
                                // 0 to 4 are the Cursor FIELD_TYPE_NULL, INTEGER, FLOAT, STRING
                                // and BLOB codes.
                                0 -> null
                                1 -> localCursor.getLong(columnIndex)
                                2 -> localCursor.getDouble(columnIndex)
                                3 -> localCursor.getString(columnIndex)
                                4 -> localCursor.getBlob(columnIndex)
                                else -> throw IllegalStateException()
                            }
                        }
                        copy.addRow(columnValues)
                    }
                    return copy
                }

            }
        }
        return query
    }

    fun cleanAndDownloadFiles(master: SyncMaster, slaves: ArrayList<*>) {
        val name = master.name
        val version = master.version
        val cacheDir = StorageHelper.cacheDir()
        if (cacheDir != null) {
            val list = cacheDir.listFiles()
            if (list != null && list.isNotEmpty()) {
                val currentFileName = "${name}_$version"
                for (str in list) {
                    val fileName = str.name
                    // Deletes cached files that start with name but not with name_version, keeping
                    // only the current version.
                    if (fileName.startsWith(name, false)) {
                        if (!fileName.startsWith(currentFileName, false)) {
                            str.delete()
                        }
                    }
                }
            }
        }
        val fileName = "${name}_$version"
        val url = master.url
        val callback = FileCallback(slaves, 4)
        val file = File(StorageHelper.cacheDir(), fileName)
        // With no url, or with the file already cached, the callback gets the file at once.
        if (url != null && !file.exists()) {
            FileDownloadTask(
                url,
                file,
                callback
            ).execute()
            return
        }
        callback.onFileReady(file)
    }

    fun logIapButtonClicked(productId: String, timing: DisplayTiming) {
        AnalyticsHelper.logEvent("iap_inapp_button_clicked")
        val mParamsMap = Q_2.f(
            Pair("ProductID", productId),
            Pair("Plans", "InApp"),
            Pair("Timing", timing.label)
        )
        com.bumptech.glide.c_2.w().logger.log(
            Helpers.concatChecked(
                "IAP_Inapp_Button_Clicked",
                "event: ",
                "IAP_Inapp_Button_Clicked",
                "message",
                mParamsMap
            )
        )
    }

    fun logIapPageLength(length: Int, timing: DisplayTiming) {
        var str = "over60"
        // Buckets into 5-wide ranges: 37 gives "35-40", and 60 or more gives "over60".
        if (length < 60) {
            val mod = length % 5
            val sb = StringBuilder()
            sb.append(length - mod)
            sb.append('-')
            sb.append((length + 5) - mod)
            str = sb.toString()
        }
        val mParamsMap = Q_2.f(
            Pair("Length", str),
            Pair("Plans", "InApp"),
            Pair("Timing", timing.label)
        )
        com.bumptech.glide.c_2.w().logger.log(
            Helpers.concatChecked(
                "IAP_Inapp_Page_Length",
                "event: ",
                "IAP_Inapp_Page_Length",
                "message",
                mParamsMap
            )
        )
    }

    fun logIapSubscribeFailed(timing: DisplayTiming, productId: String, error: String?) {
        // A null error is logged as "unknown".
        val mParamsMap = Q_2.f(
            Pair("ProductID", productId),
            Pair("Plans", "InApp"),
            Pair("Timing", timing.label),
            Pair("Error", error ?: "unknown")
        )
        com.bumptech.glide.c_2.w().logger.log(
            Helpers.concatChecked(
                "IAP_Subscribe_Failed",
                "event: ",
                "IAP_Subscribe_Failed",
                "message",
                mParamsMap
            )
        )
    }

    /**
     * Only n == 1 takes the singular resource, so 0 uses the plural. When s is given, it replaces
     * the number as the argument.
     */
    @Composable fun getPluralString(n: Int, resId: Int, resPluralId: Int, s: String? = null): String = if (n == 1) stringResourceWithArgs(resId, arrayOf(s ?: n.toString())) else stringResourceWithArgs(resPluralId, arrayOf(s ?: n.toString()))

    fun colorToRgbaString(colorHex: Int): String {
        // Locale.US keeps the decimal point a dot. 0x80FF0000 gives "rgba(255,0,0,0.502)" because
        // alpha is 128/255.
        return String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            *arrayOf(
                android.graphics.Color.red(colorHex),
                android.graphics.Color.green(colorHex),
                android.graphics.Color.blue(colorHex),
                android.graphics.Color.alpha(colorHex) / 255.0
            )
        )
    }
}
