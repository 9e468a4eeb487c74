package app.pridetro

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import app.db.insertion.RoomQueryFunction
import app.effects.DispatchingCallback
import alarm.habit.edit.DbQueryFunction
import dao.RoomQueryLambda
import dao.RoomDaoHolderA
import dao.RoomDaoHolderB
import dao.RoomDaoHolderC
import dao.TableDaoC
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.context.AppContext
import app.util3.Logger2
import life.enerjoy.testsolution.room.TSSeparatedDB
import life.enerjoy.testsolution.room.entity.CloudIssueChance
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import life.enerjoy.testsolution.room.entity.UsingChance

/** An item a test-solution store keeps. */
interface StoreItem

/** The chance in use for an issue (using_chances); key is the issue id. */
data class UsingChanceItem(val key: String?, val idChance: String?, val isDefault: Boolean) : StoreItem

/** When the chance of an issue was last renewed (issue_renew_infos); key is the issue id. */
data class IssueRenewItem(val key: String, val idChance: String, val renewOkTime: Long, val isDefault: Boolean) : StoreItem {
    fun keyAsString(): String = key
}

/** One recorded experiment event (new_god_et_infos); id is null until the row is stored. */
data class GodEtItem(
    val id: Int?,
    val idEt: String?,
    val broken: Boolean,
    val etKey: String,
    val etInput: Double?,
    val etMode: String,
    val time: Long,
    val idSen: String?,
    val etIssues: String,
    val args: String,
    val argsEdition: Int,
    val idLogin: String?,
) : StoreItem

fun NewGodEtInfo.toSiteEt(): GodEtItem =
    GodEtItem(id, idEt, broken, etKey, etInput, etMode, time, idSen, etIssues, args, argsEdition, idLogin)

fun GodEtItem.toGodEtInfo(): NewGodEtInfo =
    NewGodEtInfo(id, idEt, broken, etKey, etInput, etMode, time, idSen, etIssues, args, argsEdition, idLogin)

/** The test-solution scope a store belongs to; each scope keeps its own database. */
class StoreScope(val name: String)

/** A store of one table of a scope's test-solution database. */
abstract class TestSolutionStore {
    var scope: StoreScope? = null
}

abstract class BaseUsingChanceStore : TestSolutionStore() {
    abstract fun find(key: String): StoreItem?
    abstract fun findByKeys(keys: ArrayList<String>): ArrayList<UsingChanceItem>
    abstract fun delete(keys: List<String>): Boolean
    abstract fun save(items: List<UsingChanceItem>): Boolean
}

abstract class BaseIssueRenewInfoStore : TestSolutionStore() {
    abstract fun find(key: String): StoreItem?
    abstract fun findByKeys(keys: ArrayList<String>): ArrayList<IssueRenewItem>
    abstract fun findAll(): ArrayList<IssueRenewItem>
    abstract fun delete(keys: List<String>): Boolean
    abstract fun save(items: List<IssueRenewItem>): Boolean
}

abstract class BaseNewGodEtInfoStore : TestSolutionStore() {
    abstract fun find(identifier: Int?): StoreItem?
    abstract fun findAll(): ArrayList<GodEtItem>
    abstract fun delete(keys: List<Int?>): Boolean
    abstract fun deleteAll(): Boolean
    abstract fun save(items: List<GodEtItem>): Boolean
    abstract fun saveAll(items: ArrayList<GodEtItem>): Boolean
}

/** The store of the cloud-assigned chances (cloud_issue_chances) of a scope. */
class CloudPrideTroStore : TestSolutionStore() {
    private val daoLazy: Lazy<TableDaoC> = lazy { StoreRegistry.storeFor(scope!!.name).cloudIssueChances() }

    fun find(key: String): CloudIssueChance? = daoLazy.value.getCloudIssueChance(key)
}

/** Debug log of the stores; writes only while debug logging is on. */
object StoreLog {
    val logger = Log()

    class Log {
        fun w(vararg values: Any?) {
            Logger2.forTag("StoreLog").w(values.joinToString())
        }
    }
}

/** The test-solution databases, one TSSeparatedDB file per scope name, and their DAOs. */
object StoreRegistry {
    private val databases = HashMap<String, ScopeDatabase>()

    @Synchronized
    fun storeFor(name: String): ScopeDatabase = databases.getOrPut(name) {
        ScopeDatabase(
            Room.databaseBuilder(AppContext.getMainContext(), TSSeparatedDB::class.java, "ts_separated_$name.db").build()
        )
    }

    class ScopeDatabase(val db: RoomDatabase) {
        fun usingChances() = RoomDaoHolderC(db)
        fun issueRenewInfos() = RoomDaoHolderA(db)
        fun newGodEtInfos() = RoomDaoHolderB(db)
        fun cloudIssueChances() = TableDaoC(db)
    }
}

private fun inList(count: Int): String = List(count) { "?" }.joinToString(",")

private fun SQLiteStatement.bindTexts(values: List<String>) {
    values.forEachIndexed { i, value -> bindText(i + 1, value) }
}


// The DAOs of TSSeparatedDB are the first commit's DAO holders: their reads, deletes and inserts run
// the first-commit query lambdas (RoomQueryFunction 7/10/11, DbQueryFunction 12, RoomQueryLambda 0-2,
// DispatchingCallback 17-19). Only the id-list queries, whose bodies the first commit lacks, are written here.

private fun readUsingChance(stmt: SQLiteStatement): UsingChance {
    val idChance = getColumnIndexOrThrow(stmt, "id_chance")
    return UsingChance(
        stmt.getText(getColumnIndexOrThrow(stmt, "id_issue")),
        if (stmt.isNull(idChance)) null else stmt.getText(idChance),
        stmt.getLong(getColumnIndexOrThrow(stmt, "is_default")) != 0L,
    )
}

fun RoomDaoHolderC.getUsingChance(idIssue: String): UsingChance? =
    performBlocking(database, true, false, RoomQueryFunction(idIssue, 11)) as UsingChance?

fun RoomDaoHolderC.getUsingChances(ids: List<String>): List<UsingChance> = performBlocking(database, true, false) { connection ->
    connection.prepare("SELECT * FROM using_chances WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
        stmt.bindTexts(ids)
        buildList { while (stmt.step()) add(readUsingChance(stmt)) }
    }
}

fun RoomDaoHolderC.deleteUsingChances(ids: List<String>): Int = performBlocking(database, false, true) { connection ->
    connection.prepare("DELETE FROM using_chances WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
        stmt.bindTexts(ids)
        stmt.step()
    }
    connection.prepare("SELECT changes()").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
}

@Suppress("UNCHECKED_CAST")
fun RoomDaoHolderC.saveUsingChances(items: List<UsingChance>): List<Long> =
    performBlocking(database, false, true, DispatchingCallback(19, this, ArrayList(items))) as List<Long>

private fun readIssueRenewInfo(stmt: SQLiteStatement) = IssueRenewInfo(
    stmt.getText(getColumnIndexOrThrow(stmt, "id_issue")),
    stmt.getText(getColumnIndexOrThrow(stmt, "id_chance")),
    stmt.getLong(getColumnIndexOrThrow(stmt, "renew_ok_time")),
    stmt.getLong(getColumnIndexOrThrow(stmt, "is_default")) != 0L,
)

fun RoomDaoHolderA.getIssueRenewInfo(idIssue: String): IssueRenewInfo? =
    performBlocking(database, true, false, RoomQueryFunction(idIssue, 10)) as IssueRenewInfo?

fun RoomDaoHolderA.getIssueRenewInfos(ids: List<String>): List<IssueRenewInfo> = performBlocking(database, true, false) { connection ->
    connection.prepare("SELECT * FROM issue_renew_infos WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
        stmt.bindTexts(ids)
        buildList { while (stmt.step()) add(readIssueRenewInfo(stmt)) }
    }
}

@Suppress("UNCHECKED_CAST")
fun RoomDaoHolderA.getAllIssueRenewInfos(): List<IssueRenewInfo> =
    performBlocking(database, true, false, RoomQueryLambda(0)) as List<IssueRenewInfo>

fun RoomDaoHolderA.deleteRenewInfos(ids: List<String>): Int = performBlocking(database, false, true) { connection ->
    connection.prepare("DELETE FROM issue_renew_infos WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
        stmt.bindTexts(ids)
        stmt.step()
    }
    connection.prepare("SELECT changes()").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
}

@Suppress("UNCHECKED_CAST")
fun RoomDaoHolderA.saveIssueRenewInfos(items: List<IssueRenewInfo>): List<Long> =
    performBlocking(database, false, true, DispatchingCallback(17, this, ArrayList(items))) as List<Long>

fun RoomDaoHolderB.getInfoById(id: Int): NewGodEtInfo? =
    performBlocking(database, true, false, DbQueryFunction(id, 12)) as NewGodEtInfo?

@Suppress("UNCHECKED_CAST")
val RoomDaoHolderB.allGodEtInfos: List<NewGodEtInfo>
    get() = performBlocking(database, true, false, RoomQueryLambda(1)) as List<NewGodEtInfo>

fun RoomDaoHolderB.deleteGodEtInfos(ids: List<Int>): Int = performBlocking(database, false, true) { connection ->
    connection.prepare("DELETE FROM new_god_et_infos WHERE id IN (${inList(ids.size)})").use { stmt ->
        ids.forEachIndexed { i, id -> stmt.bindLong(i + 1, id.toLong()) }
        stmt.step()
    }
    connection.prepare("SELECT changes()").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
}

fun RoomDaoHolderB.deleteAllGodEtInfos(): Int =
    (performBlocking(database, false, true, RoomQueryLambda(2)) as Number).toInt()

@Suppress("UNCHECKED_CAST")
fun RoomDaoHolderB.saveGodEtInfos(items: List<NewGodEtInfo>): List<Long> =
    performBlocking(database, false, true, DispatchingCallback(18, this, ArrayList(items))) as List<Long>

fun TableDaoC.getCloudIssueChance(idIssue: String): CloudIssueChance? =
    performBlocking(__db, true, false, RoomQueryFunction(idIssue, 7)) as CloudIssueChance?
