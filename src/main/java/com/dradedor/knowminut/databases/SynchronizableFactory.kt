/*
 * Turns synchronization data from the server into local Room entities, DAOs and repositories by
 * building class names from type names at run time. getSynchronizableEntityFromJson parses a JSON
 * object into an instance of the entity class named after the type.
 * getSynchronizableEntityToDelete reads a type and a server id, then finds the matching DAO and
 * repository and deletes the row. getSynchronizableEntityToPush loads the row with a given local
 * id. Both database paths call getSynchronizableDaoByName first and then
 * getSynchronizableRepositoryByName, because the repository is built around that DAO. Most
 * failures are logged through WebServicesUtils.sendLog and returned as null or false rather than
 * thrown.
 */
package com.dradedor.knowminut.databases

import androidx.room.RoomDatabase
import com.dradedor.bleu122utils.daos.SynchronizableDao
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.bleu122utils.extensions.toCamelCase
import com.dradedor.knowminut.databases.repositories.SynchronizableRepository
import com.dradedor.knowminut.utils.WebServicesUtils
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.util.Locale

/**
 * A Kotlin object with no fields, so each call depends only on its arguments and the database
 * passed in.
 */
object SynchronizableFactory : com.dradedor.bleu122utils.entities.SynchronizableFactory
{
    // name must equal the simple class name in the entities package exactly, because Class.forName
    // is case-sensitive. A parsed class outside the SynchronizableEntity hierarchy fails the cast
    // and ends in the catch.
    override fun getSynchronizableEntityFromJson(name: String, jsonReader: JsonReader): SynchronizableEntity? {
        try {
            val gson = GsonBuilder().serializeNulls().create()
            return gson.fromJson(jsonReader, Class.forName("com.dradedor.knowminut.databases.entities.${name}")) as SynchronizableEntity?
        }
        catch (e : Exception)
        {
            // Missing classes, failed casts and JSON errors are all caught here, and the caller
            // gets null without knowing which one happened.
            WebServicesUtils.sendLog("SynchronizableFactory", "Failed to get an entity of type ${name} from json..., error: ${e}", e)
            return null
        }
    }

    // Returns true only when the repository reports at least one deleted row. The whole object is
    // read from jsonReader before any lookup, so the reader has moved past it whatever the
    // outcome.
    override suspend fun getSynchronizableEntityToDelete(jsonReader: JsonReader, database: RoomDatabase): Boolean {

        // The empty string and -1 mark fields that never arrived; both are checked once the object
        // has been read.
        var objectType = ""
        var serverId = -1L

        jsonReader.beginObject()
        while (jsonReader.hasNext())
        {
            val name = jsonReader.nextName()
            // A JSON null is skipped before nextString or nextLong is called, since those would
            // throw on a null token. The field keeps its default, so the object is rejected below.
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.skipValue()
            }
            else if (name == "objectType")
                objectType = jsonReader.nextString()
            else if (name == "serverId")
                serverId = jsonReader.nextLong()
            else
                jsonReader.skipValue()
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        jsonReader.endObject()

        // A serverId of 0 passes; only negative ids and a missing objectType are rejected.
        if(objectType.isEmpty() || serverId <= -1) {
            WebServicesUtils.sendLog("SynchronizableFactory", "Failed to delete an entity...")
            return false
        }

        // Lower-casing with Locale.ENGLISH keeps the result independent of the device language
        // before camel-casing.
        var dbName = objectType.lowercase(Locale.ENGLISH).toCamelCase()
        // Server object types whose names differ from the local entity names
        if (dbName == "Nb_ecoute") dbName = "nbecoute"
        if (dbName == "Note_podcast") dbName = "notepodcast"
        if (dbName == "Ecoute_pro") dbName = "ecoutepro"
        // These names set the exact case needed later: the DAO lookup ignores case, but the class
        // lookups in getSynchronizableRepositoryByName do not.
        if (dbName == "Nb_nouvelles_ecoutes_mobile") dbName = "NbNouvellesEcoutesMobile"
        if (dbName == "Kmsubscription") dbName = "KMSubscription"
        if (dbName == "Kmcodepromo") dbName = "KMCodePromo"
        if (dbName == "Souscategorielocaldata") dbName = "SouscategorieLocalData"
        // database must be an AppDatabase; the unchecked cast throws otherwise, and nothing here
        // catches it.
        val synchronizableDao: SynchronizableDao? =
            getSynchronizableDaoByName(database as AppDatabase, dbName)

        if(synchronizableDao == null) {
            WebServicesUtils.sendLog("SynchronizableFactory", "Failed to delete an entity...")
            return false
        }

        if(dbName.isNotEmpty())
            // Upper-cases only the first character to form class names. For example, "nbecoute"
            // becomes "Nbecoute", which gives NbecouteDao and NbecouteRepository, while
            // "KMSubscription" stays unchanged.
            dbName = dbName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        val synchronizableRepository: SynchronizableRepository? =
            getSynchronizableRepositoryByName(dbName, synchronizableDao)

        // A null repository leaves res null, so that case and zero deleted rows both reach the
        // false branch.
        val res = synchronizableRepository?.deleteByServerId(serverId)
        if(res != null && res > 0)
            return true
        else
        {
            WebServicesUtils.sendLog("SynchronizableFactory", "Entity doesn't exists locally")
            WebServicesUtils.sendLog("SynchronizableFactory", "Failed to delete an entity...")
            return false
        }
    }

    // Unlike the delete path, dbName is used without upper-casing its first letter, so toCamelCase
    // must already give the exact class prefix for the repository lookup. Returns null when the
    // DAO or repository is not found, or when no row has idRow.
    override suspend fun getSynchronizableEntityToPush(
        idRow: Long,
        tableName: String?,
        database: RoomDatabase
    ): SynchronizableEntity? {

        val dbName = tableName.toCamelCase()

        val synchronizableDao: SynchronizableDao? =
            getSynchronizableDaoByName(database as AppDatabase, dbName)

        if(synchronizableDao == null) {
            WebServicesUtils.sendLog("SynchronizableFactory", "Failed to get an entity ${dbName} to push from object to push...")
            return null
        }

        // getSynchronizableRepositoryByName logs its own failure, so this path returns null
        // without a second log.
        val synchronizableRepository : SynchronizableRepository =
            getSynchronizableRepositoryByName(dbName, synchronizableDao) ?: return null

        return synchronizableRepository.getById(idRow)
    }

    // Calls the AppDatabase accessor named "<name>Dao" in any case, for example "categorieDao".
    // Returns null if there is no such method or its result is not a SynchronizableDao.
    fun getSynchronizableDaoByName(database: AppDatabase, entityName: String) : SynchronizableDao? {
        // Stays null unless both the method lookup and the cast succeed.
        var dao: SynchronizableDao? = null
        try {
            // first throws NoSuchElementException when no accessor matches, and that lands in the
            // catch. Class.getMethods lists only public methods. If several names differ only by
            // case, whichever comes first in that list wins.
            val method = database.javaClass.methods.first { it.name.equals("${entityName}Dao", true) }.apply {
                isAccessible = true  // Make the method accessible
            }
            // The method is invoked with no arguments, so the matching accessor must take none.
            dao = method.invoke(database) as SynchronizableDao
        }
        catch (e : Exception) {
            WebServicesUtils.sendLog("SynchronizableFactory", "Failed to get a dao ${entityName.lowercase(Locale.ENGLISH)}Dao from reflection...", e)
        }
        return dao
    }

    // Both class names are case-sensitive and built from entityName. For example, "Categorie"
    // needs a CategorieRepository with a public constructor taking exactly a CategorieDao. If
    // synchronizableDao is not of that DAO type, newInstance throws and null is returned.
    fun getSynchronizableRepositoryByName(entityName: String, synchronizableDao: SynchronizableDao) : SynchronizableRepository? {
        try {
            return Class.forName("com.dradedor.knowminut.databases.repositories.${entityName}Repository").getConstructor(Class.forName("com.dradedor.knowminut.databases.daos.${entityName}Dao")).newInstance(synchronizableDao) as SynchronizableRepository
        }
        catch (e : Exception) {
            WebServicesUtils.sendLog("SynchronizableFactory", "Failed to get a repository ${entityName}Repository from reflection...", e)
            return null
        }
    }
}
