package app.pridetro

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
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
    private val daoLazy: Lazy<CloudIssueChanceDao> = lazy { StoreRegistry.storeFor(scope!!.name).cloudIssueChances() }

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
        fun usingChances() = UsingChanceDao(db)
        fun issueRenewInfos() = IssueRenewInfoDao(db)
        fun newGodEtInfos() = NewGodEtInfoDao(db)
        fun cloudIssueChances() = CloudIssueChanceDao(db)
    }
}

private fun inList(count: Int): String = List(count) { "?" }.joinToString(",")

private fun SQLiteStatement.bindTexts(values: List<String>) {
    values.forEachIndexed { i, value -> bindText(i + 1, value) }
}


class UsingChanceDao(private val db: RoomDatabase) {
    private fun read(stmt: SQLiteStatement): UsingChance {
        val idChance = getColumnIndexOrThrow(stmt, "id_chance")
        return UsingChance(
            stmt.getText(getColumnIndexOrThrow(stmt, "id_issue")),
            if (stmt.isNull(idChance)) null else stmt.getText(idChance),
            stmt.getLong(getColumnIndexOrThrow(stmt, "is_default")) != 0L,
        )
    }

    fun getUsingChance(idIssue: String): UsingChance? = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT * FROM using_chances WHERE id_issue = (?)").use { stmt ->
            stmt.bindText(1, idIssue)
            if (stmt.step()) read(stmt) else null
        }
    }

    fun getUsingChances(ids: List<String>): List<UsingChance> = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT * FROM using_chances WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
            stmt.bindTexts(ids)
            buildList { while (stmt.step()) add(read(stmt)) }
        }
    }

    fun deleteUsingChances(ids: List<String>): Int = performBlocking(db, false, true) { connection ->
        connection.prepare("DELETE FROM using_chances WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
            stmt.bindTexts(ids)
            stmt.step()
        }
        connection.prepare("SELECT changes()").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
    }

    fun saveUsingChances(items: List<UsingChance>): List<Long> = performBlocking(db, false, true) { connection ->
        items.map { item ->
            connection.prepare("INSERT OR REPLACE INTO `using_chances` (`id_issue`,`id_chance`,`is_default`) VALUES (?,?,?)").use { stmt ->
                stmt.bindText(1, item.idIssue)
                if (item.idChance == null) stmt.bindNull(2) else stmt.bindText(2, item.idChance)
                stmt.bindLong(3, if (item.isDefault) 1L else 0L)
                stmt.step()
            }
            connection.prepare("SELECT last_insert_rowid()").use { stmt -> if (stmt.step()) stmt.getLong(0) else -1L }
        }
    }
}

class IssueRenewInfoDao(private val db: RoomDatabase) {
    private fun read(stmt: SQLiteStatement) = IssueRenewInfo(
        stmt.getText(getColumnIndexOrThrow(stmt, "id_issue")),
        stmt.getText(getColumnIndexOrThrow(stmt, "id_chance")),
        stmt.getLong(getColumnIndexOrThrow(stmt, "renew_ok_time")),
        stmt.getLong(getColumnIndexOrThrow(stmt, "is_default")) != 0L,
    )

    fun getIssueRenewInfo(idIssue: String): IssueRenewInfo? = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT * FROM issue_renew_infos WHERE id_issue = ?").use { stmt ->
            stmt.bindText(1, idIssue)
            if (stmt.step()) read(stmt) else null
        }
    }

    fun getIssueRenewInfos(ids: List<String>): List<IssueRenewInfo> = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT * FROM issue_renew_infos WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
            stmt.bindTexts(ids)
            buildList { while (stmt.step()) add(read(stmt)) }
        }
    }

    fun getAllIssueRenewInfos(): List<IssueRenewInfo> = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT * FROM issue_renew_infos").use { stmt ->
            buildList { while (stmt.step()) add(read(stmt)) }
        }
    }

    fun deleteRenewInfos(ids: List<String>): Int = performBlocking(db, false, true) { connection ->
        connection.prepare("DELETE FROM issue_renew_infos WHERE id_issue IN (${inList(ids.size)})").use { stmt ->
            stmt.bindTexts(ids)
            stmt.step()
        }
        connection.prepare("SELECT changes()").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
    }

    fun saveIssueRenewInfos(items: List<IssueRenewInfo>): List<Long> = performBlocking(db, false, true) { connection ->
        items.map { item ->
            connection.prepare("INSERT OR REPLACE INTO `issue_renew_infos` (`id_issue`,`id_chance`,`renew_ok_time`,`is_default`) VALUES (?,?,?,?)").use { stmt ->
                stmt.bindText(1, item.idIssue)
                stmt.bindText(2, item.idChance)
                stmt.bindLong(3, item.renewOkTime)
                stmt.bindLong(4, if (item.isDefault) 1L else 0L)
                stmt.step()
            }
            connection.prepare("SELECT last_insert_rowid()").use { stmt -> if (stmt.step()) stmt.getLong(0) else -1L }
        }
    }
}

class NewGodEtInfoDao(private val db: RoomDatabase) {
    private fun read(stmt: SQLiteStatement): NewGodEtInfo {
        fun text(name: String): String? = getColumnIndexOrThrow(stmt, name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
        val id = getColumnIndexOrThrow(stmt, "id")
        val input = getColumnIndexOrThrow(stmt, "et_input")
        return NewGodEtInfo(
            if (stmt.isNull(id)) null else stmt.getLong(id).toInt(),
            text("id_et"),
            stmt.getLong(getColumnIndexOrThrow(stmt, "broken")) != 0L,
            text("et_key") ?: "",
            if (stmt.isNull(input)) null else stmt.getDouble(input),
            text("et_mode") ?: "",
            stmt.getLong(getColumnIndexOrThrow(stmt, "time")),
            text("id_sen"),
            text("et_issues") ?: "",
            text("args") ?: "",
            stmt.getLong(getColumnIndexOrThrow(stmt, "args_edition")).toInt(),
            text("id_login"),
        )
    }

    fun getInfoById(id: Int): NewGodEtInfo? = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT * FROM new_god_et_infos WHERE id = ?").use { stmt ->
            stmt.bindLong(1, id.toLong())
            if (stmt.step()) read(stmt) else null
        }
    }

    val allGodEtInfos: List<NewGodEtInfo>
        get() = performBlocking(db, true, false) { connection ->
            connection.prepare("SELECT * FROM new_god_et_infos").use { stmt ->
                buildList { while (stmt.step()) add(read(stmt)) }
            }
        }

    fun deleteGodEtInfos(ids: List<Int>): Int = performBlocking(db, false, true) { connection ->
        connection.prepare("DELETE FROM new_god_et_infos WHERE id IN (${inList(ids.size)})").use { stmt ->
            ids.forEachIndexed { i, id -> stmt.bindLong(i + 1, id.toLong()) }
            stmt.step()
        }
        connection.prepare("SELECT changes()").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
    }

    fun deleteAllGodEtInfos(): Int = performBlocking(db, false, true) { connection ->
        connection.prepare("DELETE FROM new_god_et_infos").use { it.step() }
        connection.prepare("SELECT changes()").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
    }

    fun saveGodEtInfos(items: List<NewGodEtInfo>): List<Long> = performBlocking(db, false, true) { connection ->
        items.map { item ->
            connection.prepare("INSERT OR REPLACE INTO `new_god_et_infos` (`id`,`id_et`,`broken`,`et_key`,`et_input`,`et_mode`,`time`,`id_sen`,`et_issues`,`args`,`args_edition`,`id_login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)").use { stmt ->
                if (item.id == null) stmt.bindNull(1) else stmt.bindLong(1, item.id.toLong())
                if (item.idEt == null) stmt.bindNull(2) else stmt.bindText(2, item.idEt)
                stmt.bindLong(3, if (item.broken) 1L else 0L)
                stmt.bindText(4, item.etKey)
                if (item.etInput == null) stmt.bindNull(5) else stmt.bindDouble(5, item.etInput)
                stmt.bindText(6, item.etMode)
                stmt.bindLong(7, item.time)
                if (item.idSen == null) stmt.bindNull(8) else stmt.bindText(8, item.idSen)
                stmt.bindText(9, item.etIssues)
                stmt.bindText(10, item.args)
                stmt.bindLong(11, item.argsEdition.toLong())
                if (item.idLogin == null) stmt.bindNull(12) else stmt.bindText(12, item.idLogin)
                stmt.step()
            }
            connection.prepare("SELECT last_insert_rowid()").use { stmt -> if (stmt.step()) stmt.getLong(0) else -1L }
        }
    }
}

class CloudIssueChanceDao(private val db: RoomDatabase) {
    fun getCloudIssueChance(idIssue: String): CloudIssueChance? = performBlocking(db, true, false) { connection ->
        connection.prepare("SELECT * FROM cloud_issue_chances WHERE id_issue = ?").use { stmt ->
            stmt.bindText(1, idIssue)
            if (stmt.step()) {
                CloudIssueChance(
                    stmt.getText(getColumnIndexOrThrow(stmt, "id_issue")),
                    stmt.getText(getColumnIndexOrThrow(stmt, "id_chance")),
                    stmt.getText(getColumnIndexOrThrow(stmt, "chance_mode")),
                    stmt.getText(getColumnIndexOrThrow(stmt, "parameters")),
                    stmt.getLong(getColumnIndexOrThrow(stmt, "is_default")) != 0L,
                    stmt.getText(getColumnIndexOrThrow(stmt, "asset_condition")),
                )
            } else {
                null
            }
        }
    }
}
