/*
 * Handles syncing and storage for cities, zones or maps, choosing among them with kind: 0 means
 * cities, 1 means zones and any other value means maps. Each override branches on kind. Remote
 * calls cast delegate to a wrapper and take its API; storage casts source to a wrapper and takes
 * its DAO. Cities use TargetWrapper for the API and CacheHelper for the DAO, and zones use the
 * reverse, so a wrapper that does not match kind fails with ClassCastException. Cities also have a
 * raw-SQL write path in persistCity.
 */
package geodata

import app.cache.CacheHelper
import app.geo.cityapi.CityApi
import citydb.SyncDao
import common.AreaShape
import common.CursorUtils
import app.delegate.TaggedDelegate
import ua.AppHelper
import io.sentry.clientreport.a_2
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.maps.domain.model.Maps
import it.mivenia.android.geo.sync.model.SyncPayload
import it.mivenia.android.geo.zone.domain.model.Zone
import app.logging2.Logger3
import mapapi.MapApi
import app.maps.MapsDao
import network.ApiResponse2
import sqlite.SqlDatabase
import sqlite.SqlStatement
import text.Strings
import app.usecase.AppServiceLocator
import app.wrapper.TargetWrapper
import app.geo.zoneapi.ZoneApi
import zonedb.PageDao

/** Sync repository for cities, zones or maps, selected by [kind]. */
internal class GeoEntityStore(
    private val kind: Int,
    internal val source: Any,
    private val delegate: Any
) : AreaShape() {

    /**
     * Any kind other than 0 or 1, such as 2 or -1, is named "MapRepository".
     */
    override fun getRepositoryName(): String {
        return when (kind) {
            0 -> "CityRepository"
            1 -> "ZoneRepository"
            else -> "MapRepository"
        }
    }

    /**
     * Fetches the single entity at the payload's url through the API chosen by kind and returns
     * the executed response.
     */
    override fun fetchPayload(syncPayload: SyncPayload): ApiResponse2<*> = when (kind) {
        0 -> ((delegate as TargetWrapper).target as CityApi)
            .fetchCityByUrl(syncPayload.url).execute()
        1 -> ((delegate as CacheHelper).target as ZoneApi)
            .fetchZoneByUrl(syncPayload.url).execute()
        else -> ((delegate as TaggedDelegate).delegate as MapApi)
            .fetchMapByUrl(syncPayload.url).execute()
    }

    /**
     * Both bounds are sent as decimal strings, followed by the current time from
     * CursorUtils.nowString().
     */
    override fun fetchRange(
        lastId: Long,
        newId: Long
    ): ApiResponse2<*> = when (kind) {
        // Only the city request also sends an explicit comma-separated list of fields.
        0 -> ((delegate as TargetWrapper).target as CityApi).syncCities(
            "idComune,nome,fkProvincia,numzone,capoluogo,active_mask,disabled,i18n,order_field," +
                "fkTipoGalrorenComune",
            lastId.toString(), newId.toString(), CursorUtils.nowString()
        ).execute()
        1 -> ((delegate as CacheHelper).target as ZoneApi).syncZones(
            lastId.toString(), newId.toString(), CursorUtils.nowString()
        ).execute()
        else -> ((delegate as TaggedDelegate).delegate as MapApi).syncMaps(
            lastId.toString(), newId.toString(), CursorUtils.nowString()
        ).execute()
    }

    /**
     * Cities are inserted directly, while zones and maps are first looked up by id and then
     * updated if found or inserted if not.
     */
    override fun persist(entity: Any) {
        when (kind) {
            0 -> {
                val city = entity as City
                val dao = (source as CacheHelper).target as SyncDao
                dao.insert(city)
            }
            1 -> {
                val zone = entity as Zone
                val dao = (source as TargetWrapper).target as PageDao
                // Despite its name, updatedRows holds the stored zone, or null when none has
                // idMacrozona.
                val updatedRows = dao.getZone(zone.idMacrozona)
                if (updatedRows != null) {
                    Logger3.debug("ZoneDiskDataSourceImpl", "Updating zone: %s", zone.nome)
                    // When an update affects zero rows, this is only logged at info level and is
                    // not treated as a failure.
                    if (dao.update(zone) == 0)
                        Logger3.info("ZoneDiskDataSourceImpl", "Updated no records")
                } else {
                    Logger3.debug("ZoneDiskDataSourceImpl", "Inserting zone: %s", zone.nome)
                    // An insert result of zero or below is logged as an error together with the
                    // zone, and nothing is thrown.
                    if (dao.insert(zone) <= 0)
                        Logger3.error("ZoneDiskDataSourceImpl", "Failed to insert record %s", null, zone)
                }
            }
            else -> {
                val map = entity as Maps
                val mapsDao = ((source as a_2).a_7 as MapsDao)
                // Maps are looked up by idCartina and follow the same update-or-insert pattern as
                // zones.
                val updatedRows = mapsDao.loadById(map.idCartina)
                if (updatedRows != null) {
                    Logger3.debug("MapDiskDataSourceImpl", "Updating map..")
                    if (mapsDao.update(map) == 0)
                        Logger3.info("MapDiskDataSourceImpl", "Updated no records")
                } else {
                    Logger3.debug("MapDiskDataSourceImpl", "Inserting map..")
                    if (mapsDao.insert(map) <= 0)
                        Logger3.error("MapDiskDataSourceImpl", "Failed to insert record %s", null, map)
                }
            }
        }
    }

    /** Stores [city] through the city store; only a kind-0 store holds cities. */
    fun saveCity(city: City) = persist(city)

    /** The stored city with [idComune], read through the city store; only a kind-0 store holds cities. */
    fun findCity(idComune: Long): City? = ((source as CacheHelper).target as SyncDao).getCity(idComune)

    /** Writes a city through a compiled statement, updating it when it is already stored. */
    fun persistCity(database: SqlDatabase, entity: City) {
        val dao = (source as CacheHelper).target as SyncDao
        // The lookup by idComune decides whether an UPDATE or an INSERT statement is compiled.
        val existing = dao.getCity(entity.idComune)
        val statement: SqlStatement
        if (existing != null) {
            Logger3.debug("CityDiskDataSourceImpl", "Updating city..")
            // Fails when the provider has not been initialized yet
            AppServiceLocator.provider
            // The UPDATE lists the same ten columns, in the same order, as the INSERT, so one bind
            // call fills either statement.
            statement = database.compileStatement(
                "UPDATE City SET nome=?, i18n=?, idComune=?, fkProvincia=?, numzone=?, capoluogo=?, disabled=?, active_mask=?, order_field=?, fkTipoGalrorenComune=? WHERE idComune = " +
                    entity.getId()
            )
            // The bind order must match the column order in the SQL: ten values, nome first and
            // fkTipoGalrorenComune last.
            AppHelper.bind(entity, statement)
            // executeUpdateDelete returns the number of affected rows, and zero is only logged.
            if (statement.executeUpdateDelete() == 0) {
                Logger3.info("CityDiskDataSourceImpl", "Updated no records")
            }
        } else {
            Logger3.debug("CityDiskDataSourceImpl", "Inserting city..")
            // Fails when the provider has not been initialized yet
            AppServiceLocator.provider
            statement = database.compileStatement(
                "INSERT INTO City (nome, i18n, idComune, fkProvincia, numzone, capoluogo, disabled, active_mask, order_field, fkTipoGalrorenComune) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            )
            AppHelper.bind(entity, statement)
            // A row id of zero or below is logged as an error, along with the statement's text
            // converted to a list, and nothing is thrown.
            if (statement.executeInsert() <= 0L) {
                Logger3.errorWithList(
                    "CityDiskDataSourceImpl",
                    "Failed to insert record",
                    null,
                    Strings.toList(statement.toString())
                )
            }
        }
        // This closes whichever statement was compiled on the branch that ran.
        statement.close()
    }
}
