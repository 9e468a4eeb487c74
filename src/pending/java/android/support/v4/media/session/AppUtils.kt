// Members of object AppUtils (android/support/v4/media/session/AppUtils.kt and its pieces AppUtils.2..7.kt, an
// R8 bag) that are obfuscated copies of library code, moved here verbatim so that the build uses the real
// libraries: Compose lazy-layout sizes, packFloats and shadow modifiers, Media3 bit-reader/frame header parsing and
// HDR support, a Facebook SDK event mapping parser, Room transactions, FTS trigger dropping and cursor copying,
// emoji2 metadata reading, Glance corner radius/shadow/filter modifiers, Firebase Auth MFA info conversion and
// navigation-compose DialogHost. Nothing in the start closure calls them.
package android.support.v4.media.session

import A0.UiModifier as A0UiModifier
import A4.SupportQuery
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
import X8.ErrorMapper
import Z2.Checks
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.hardware.display.DisplayManager
import android.text.TextUtils
import android.view.Display
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.room.coroutines.runBlockingUninterruptible
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.internal.firebase_auth_api.zzahy
import dimensions.CornerSizeValue
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import lazylist.ItemGroup
import mfa.BasicMfaInfo
import mfa.MfaInfo
import mfa.TotpMfaInfo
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
import ui.UiModifier
import v4.CompatTransactionBlock
import v4.TransactionBlock
import widget.WidgetModifier as WidgetPackageModifier
import widgetmodifiers.ShapeModifier
import z2.ModifierCompanion
import z2.WidgetModifier
import z4.DbConnection

object AppUtils {

    /**
     * Takes one 32-bit half of element.lastFocus: the low half for CardSize.Vertical, the high
     * half otherwise. With lastFocus = (7L shl 32) or 3, Vertical gives 3 and any other size gives
     * 7.
     */
    fun extractOrientationSize(element: Modifier2, orientation: CardSize): Int {
        return if (orientation == CardSize.Vertical) element.lastFocus.toInt() else (element.lastFocus shr 32).toInt()
    }

    /**
     * Consumes a fixed 3 + 8 bits, then two flags, each of which adds an optional field: 13 bits
     * in all when both are false, 24 when both are true. The reader ends just past these fields.
     */
    fun skipFrameHeaderFlags(parser: BitReader) {
        parser.skipBits(3)
        parser.skipBits(8)
        val showFrameFlag = parser.readBoolean()
        val errorResilientFlag = parser.readBoolean()
        if (showFrameFlag) parser.skipBits(5)
        if (errorResilientFlag) parser.skipBits(6)
    }

    /**
     * Advances past a transform block without keeping any value. A 2-bit type selects the layout:
     * type 0 is followed by 6 bits; other types first read a variable-length joint count plus one;
     * type 1 then takes 7 bits per joint, type 2 a per-joint record, and type 3 nothing more.
     */
    fun skipTransformData(reader: BitReader) {
        val transformType = reader.readBits(2)
        if (transformType == 0) {
            reader.skipBits(6)
            return
        }
        // readVariableLengthValue returns -1 when bits run out, which makes jointCount 0 and skips
        // the per-joint work.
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

            // Full precision reads 7 range bits and 8 rotation bits with factor 1; otherwise 5 and
            // 6 bits scaled by 5, so a 6-bit rotation value of 36 becomes 180.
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
                if (skipBlend) {
                    reader.skipBits(7)
                    jointRotation = 0
                } else {
                    // Code 3 announces a range field, which adds one more bit when its scaled
                    // value is non-zero.
                    if (reader.readBits(2) == 3) {
                        val jointRangeValue = reader.readBits(jointRangeBits)
                        if (jointRangeValue * jointPrecisionShift != 0) {
                            reader.skipBit()
                        }
                    }

                    val jointRotationValue = reader.readBits(jointRotationBits)
                    jointRotation = jointRotationValue * jointPrecisionShift
                    // Rotations of 0 and 180 carry no extra bit; any other value, e.g. 45, does.
                    if (jointRotation != 0 && jointRotation != 180) {
                        reader.skipBit()
                    }
                    reader.skipBit()
                }

                if (jointRotation != 0 && jointRotation != 180) {
                    val useFullPrecisionFlag = reader.readBoolean()
                    // A set flag advances joint twice, so the next joint's record is not read.
                    if (useFullPrecisionFlag) {
                        joint++
                    }
                }
                joint++
            }
        }
    }

    /**
     * Reads an escape-coded count: bitsPerJoint1 bits first; if they are all ones, the next
     * bitsPerJoint2 bits are added, and if those are all ones too, bitsPerJoint3 more. With (5, 8,
     * 16), 12 returns 12, 31 then 4 returns 35, and 31, 255, 9 returns 295. Any stage with too few
     * bits left returns -1.
     */
    fun readVariableLengthValue(reader: BitReader, bitsPerJoint1: Int, bitsPerJoint2: Int, bitsPerJoint3: Int): Int {
        // A width above 31 would make 1 shl width overflow the Int range, so it is rejected before
        // shifting.
        Checks.check(java.lang.Math.max(java.lang.Math.max(bitsPerJoint1, bitsPerJoint2), bitsPerJoint3) <= 31)
        val firstReadBits = (1 shl bitsPerJoint1) - 1
        val secondReadBits = (1 shl bitsPerJoint2) - 1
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

    /**
     * Builds an EventMapping from JSON. event_name, method, event_type, app_version and path must
     * be present, or JSONException is thrown; method and event_type are upper-cased before
     * valueOf, which throws IllegalArgumentException for names not in the enum. parameters may be
     * missing, giving an empty list, and path_type falls back to "absolute".
     */
    @Throws(JSONException::class)
    fun parseEventMapping(mapping: JSONObject): EventMapping {
        val eventName = mapping.getString("event_name")
        val methodStr = mapping.getString("method")
        // Locale.ENGLISH keeps the upper-casing independent of the device locale, e.g. of the
        // Turkish dotted i.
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

    /**
     * Checks that the database is open and initialized, then runs the TransactionBlock through
     * runBlockingUninterruptible, waiting for its result on the calling thread.
     */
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
        // Inside an existing transaction on an open database, the block runs inline through
        // runInTransactionImpl; otherwise it switches to the context chosen by
        // resolveTransactionContext and runs a TransactionBlock there.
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

    /**
     * Picks the coroutine context for a new transaction: the database scope's context when the
     * database is not open, transactionContext when shouldCreateScope is set and the caller
     * carries no TransactionElement, and the scope context otherwise. A caller whose context
     * already holds a TransactionElement gets a ClassCastException.
     */
    suspend fun resolveTransactionContext(
        dispatcherType: RoomDatabase,
        shouldCreateScope: Boolean,
    ): CoroutineContext {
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

        throw ClassCastException()
    }

    /**
     * Returns true only when the default display reports HDR and lists HDR_TYPE_DOLBY_VISION among
     * its types; a missing DisplayManager or display, or HDR without that type, gives false.
     */
    fun supportsHdr(c: Context): Boolean {
        val d = (c.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager?)?.getDisplay(Display.DEFAULT_DISPLAY)
        if (d != null && d.isHdr) {
            val types = d.hdrCapabilities.supportedHdrTypes
            for (i in types) if (i == Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION) return true
        }
        return false
    }

    // Drops the FTS content sync triggers.
    fun dropFtsSyncTriggers(connection: DbConnection) {
        // All names are read, and the statement is closed by use, before any DROP runs, so
        // sqlite_master is not changed while it is being stepped.
        val existingTriggers = buildList {
            connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { stmt ->
                while (stmt.step()) {
                    add(stmt.getText(0))
                }
            }
        }
        for (triggerName in existingTriggers) {
            // Only triggers whose names start with room_fts_content_sync_, matched
            // case-sensitively, are dropped; IF EXISTS means a name that has already gone does not
            // fail.
            if (triggerName.startsWith("room_fts_content_sync_", false)) {
                ErrorMapper.executeSql(connection, "DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    /**
     * Finds the emoji metadata in a memory-mapped font file. It walks the big-endian table
     * directory to the meta table, walks that table's data maps to the emoji entry, then reads the
     * little-endian metadata root there. A missing table, or more than 100 directory entries, ends
     * in IOException.
     */
    fun readEmojiMetadata(emojiBuffer: MappedByteBuffer): EmojiMetadata {
        // duplicate shares the bytes but has its own position and byte order, so the caller's
        // buffer is left untouched.
        val buf = emojiBuffer.duplicate()
        buf.order(ByteOrder.BIG_ENDIAN)
        // Skips the 4-byte version; the table count follows as an unsigned 16-bit value.
        buf.position(buf.position() + 4)
        val metadataTableSize = buf.short.toInt() and 0xffff
        if (metadataTableSize > 100) {
            throw IOException("Cannot read metadata.")
        }
        // Skips the three 16-bit search fields after the count.
        buf.position(buf.position() + 6)
        var  mMetadataTable = -1L
        for (numRecord in 0 until metadataTableSize) {
            // Each directory record is 16 bytes: tag, a skipped checksum, offset and a skipped
            // length.
            val tag = buf.int
            buf.position(buf.position() + 4)
            val start = buf.int.toLong() and 0xffffffffL
            buf.position(buf.position() + 4)
            // 'meta'
            if (1835365473 == tag) {
                mMetadataTable  = start
                break
            }
        }
        if (mMetadataTable != -1L) {
            // The net effect sets position to mMetadataTable; the toInt conversions limit offsets
            // to the Int range.
            buf.position(buf.position() + (mMetadataTable - buf.position()).toInt())
            // Skips the 12 header bytes before the data-map count.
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
                    buf.order(ByteOrder.LITTLE_ENDIAN)
                    // The table starts with a little-endian offset to the metadata root; the root
                    // stores a signed distance back to its field table, whose first short is read
                    // as count.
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

        throw IOException("Cannot read metadata.")
    }

    /**
     * Adds nothing when there is neither elevation nor clipping, so a flat unclipped call returns
     * element as is.
     */
    fun applyShadow(element: UiModifier, elevation: Float, shape: ReminderSource, clip: Boolean, ambientColor: Long, spotColor: Long): UiModifier {
        return if (elevation <= 0f && !clip) element else element.then(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
    }

    // Bits of defaultsMask select the default clipping and the default shadow colors.
    fun applyShadowDefaults(element: UiModifier, elevation: Float, shape: ReminderSource, ambientColor: Long, spotColor: Long, defaultsMask: Int): UiModifier {
        // Bit 4 turns clipping on only for a positive elevation; bits 8 and 0x10 replace the
        // ambient and spot colors with DefaultEasing.value. With mask 0x1C and elevation 0, clip
        // is false and applyShadow returns element unchanged.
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
        // Both elements get the same ScrollDefaults.value.
        return modifier.then(BoundsElement(scroll)).then(LayoutElement(scroll))
    }

    fun createShadowModifier(elevation: Float, radius: Float): WidgetModifier {
        // elevation is used as the corner radius, and radius goes into the ShadowSpec.
        return withCornerRadius(ModifierCompanion.Default, elevation)
            .then(LayoutElement(ShadowSpec(radius)))
    }

    /**
     * Runs a query on the writable database. When the flag is set and the result is a windowed
     * cursor whose window holds fewer rows than its full count, every row is copied into an
     * in-memory MatrixCursor and the original is closed; otherwise the cursor is returned as it
     * came.
     */
    fun queryWithCursorCopy(
        db: RoomDatabase,
        sqLiteQuery: SupportQuery,
        addMaxTransportLevelSpecToSql: Boolean
    ): Cursor {
        db.assertOpen()
        db.assertInitialized()
        val query = db.openHelper.writableDatabase.query(sqLiteQuery)
        if (addMaxTransportLevelSpecToSql && query is AbstractWindowedCursor) {
            val numColumns = query.getCount()
            // Without a window, MAX_VALUE makes the comparison below false, so no copy is made.
            val numRows = if (query.hasWindow()) {
                query.getWindow().getNumRows()
            } else {
                Integer.MAX_VALUE
            }
            if (numRows < numColumns) {
                query.use { localCursor ->
                    val copy = MatrixCursor(localCursor.columnNames, localCursor.getCount())
                    while (localCursor.moveToNext()) {
                        val columnValues = arrayOfNulls<Any>(localCursor.columnCount)
                        for (columnIndex in 0 until localCursor.columnCount) {
                            // Cursor type codes: 0 null, 1 integer, 2 float, 3 string, 4 blob; any
                            // other code throws IllegalStateException.
                            columnValues[columnIndex] = when (localCursor.getType(columnIndex)) {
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
                    // Returning from inside use still closes the original cursor.
                    return copy
                }

            }
        }
        return query
    }

    /**
     * Converts a response into one MFA info: a non-empty zze() gives BasicMfaInfo, otherwise a
     * non-null zzb() gives TotpMfaInfo, otherwise null. zze() is checked first, so a response with
     * both becomes BasicMfaInfo.
     */
    @JvmStatic
    fun toMfaInfo(response: zzahy?): MfaInfo? {
        if (response != null) {
            if (!TextUtils.isEmpty(response.zze())) {
                val primaryText = response.zzd()
                val secondaryText = response.zzc()
                val timestamp = response.zza()
                val factorValue = response.zze()
                J_2.d(factorValue)
                return BasicMfaInfo(timestamp, primaryText, secondaryText, factorValue)
            }
            if (response.zzb() != null) {
                val primaryText = response.zzd()
                val secondaryText = response.zzc()
                val timestamp = response.zza()
                val totpInfo = response.zzb()
                J_2.h(totpInfo, "totpInfo cannot be null.")
                return TotpMfaInfo(primaryText, secondaryText, timestamp, totpInfo)
            }
        }
        return null
    }

    @JvmStatic
    fun toMfaInfoList(list: List<zzahy>?): ArrayList<MfaInfo> {
        // Null and empty input both give a new empty list; entries that convert to null are
        // dropped, so the result can be shorter than the input.
        if (list.isNullOrEmpty()) {
            return ArrayList()
        }
        val arrayList = ArrayList<MfaInfo>()
        for (item in list) {
            val mfaInfo = toMfaInfo(item)
            if (mfaInfo != null) {
                arrayList.add(mfaInfo)
            }
        }
        return arrayList
    }

    /**
     * Integer average plus padding: sizes 10 and 11 give 21 / 2 = 10, then padding is added. An
     * empty items list divides by zero and throws ArithmeticException.
     */
    @JvmStatic
    fun computeAverageItemSize(itemGroup: ItemGroup): Int {
        val items = itemGroup.items
        var totalSize = 0
        for (index in items.indices) {
            totalSize += items[index].size
        }
        val averageItemSize: Int = totalSize / items.size
        return averageItemSize + itemGroup.padding
    }

    @JvmStatic
    fun withCornerRadius(modifier: WidgetModifier, radius: Float): WidgetModifier {
        return modifier.then(
            ShapeModifier(CornerSizeValue(radius))
        )
    }

        /**
         * Shows each dialog destination from the back stack as a Dialog and reports transition
         * completion to the navigator. The shown entries are recomputed when the back stack
         * changes; each dialog adds its entry to dialogsToDispose while composed and, when it
         * leaves composition, completes its transition and removes the entry.
         */
        @JvmStatic
        @Composable
        fun DialogNavigatorHost(
            dialogNavigator: DialogNavigator
        ) {
            val saveableStateHolder = rememberSaveableStateHolder()
            val backStack = dialogNavigator.backStack.collectAsState()
            val inspecting = LocalInspectionMode.current
            // Only entries that are at least STARTED are shown, unless in inspection mode
            val transitionsInProgress = remember(backStack.value) {
                val list = ArrayList<NavBackStackEntry>()
                backStack.value.forEach { backStackEntry ->
                    if (inspecting || backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        list.add(backStackEntry)
                    }
                }
                mutableStateListOf<NavBackStackEntry>().apply { addAll(list) }
            }
            ParticipantList(transitionsInProgress, backStack.value)

            val visibleEntries = dialogNavigator.transitionInProgress.collectAsState()
            val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }

            transitionsInProgress.forEach { backStackEntry ->
                val view = backStackEntry.destination as DialogNavigator.Destination
                val dialogProperties: DialogProperties = view.dialogProperties
                // Remembered per navigator and entry, so each dialog keeps one dismiss lambda
                // across recompositions.
                val onBackPress = remember(dialogNavigator, backStackEntry) {
                    { dialogNavigator.dismiss(backStackEntry) }
                }

                Dialog(
                    onDismissRequest = onBackPress,
                    properties = dialogProperties
                ) {
                    // onTransitionComplete runs when the dialog leaves composition, after its
                    // content is gone.
                    DisposableEffect(backStackEntry) {
                        dialogsToDispose.add(backStackEntry)
                        onDispose {
                            dialogNavigator.onTransitionComplete(backStackEntry)
                            dialogsToDispose.remove(backStackEntry)
                        }
                    }
                    backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                        view.content(backStackEntry)
                    }
                }
            }

            // Completes transitions for entries that are no longer on the back stack and have no
            // dialog still being disposed; entries still in dialogsToDispose are left to their
            // onDispose.
            LaunchedEffect(visibleEntries.value, dialogsToDispose) {
                visibleEntries.value.forEach { entry ->
                    if (!dialogNavigator.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                        dialogNavigator.onTransitionComplete(entry)
                    }
                }
            }
        }

        /**
         * Puts val1's raw bits in the high 32 bits and val2's in the low 32, so packFloats(1f, 2f)
         * is 0x3F800000_40000000. The mask on val2 stops sign extension: -1f has raw bits
         * 0xBF800000, which as a negative Int would fill the high half with ones. val1 needs no
         * mask because the shift pushes its extension bits out.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1Long = val1.toRawBits().toLong()
            val v2Long = val2.toRawBits().toLong() and 0xFFFFFFFFL
            return (v1Long shl 32) or v2Long
        }
}
