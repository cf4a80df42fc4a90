/*
 * Keeps the local database and a remote server in step and also sends a few one-off
 * partnership-code and subscription requests. A sync first pushes queued local changes, one at a
 * time, to a create endpoint. Each queued change is an ObjectToPush row that names a table and a
 * row id. It then posts to the sync endpoint and streams the JSON reply through a Gson JsonReader,
 * deleting and upserting local entities table by table. A volatile isSync flag on the shared
 * instance lets only one sync run at a time, and an overlapping call returns an error code at
 * once. SynchronizableFactory turns table names into entity, DAO and repository instances.
 */
package com.dradedor.knowminut.managers

import android.content.Context
import com.dradedor.bleu122utils.entities.ObjectToPush
import com.dradedor.bleu122utils.entities.SynchronizableEntity
import com.dradedor.bleu122utils.utils.StringResponse
import com.dradedor.knowminut.cache.LoadingCache
import com.dradedor.knowminut.databases.AppDatabase
import com.dradedor.knowminut.databases.SynchronizableFactory
import com.dradedor.knowminut.databases.daos.EcouteproDao
import com.dradedor.knowminut.databases.entities.Ecoutepro
import com.dradedor.knowminut.databases.entities.NbNouvellesEcoutesMobile
import com.dradedor.knowminut.databases.entities.Nbecoute
import com.dradedor.knowminut.databases.entities.Notepodcast
import com.dradedor.knowminut.databases.entities.Signalement
import com.dradedor.knowminut.utils.Constants
import com.dradedor.knowminut.utils.TimeMethodDebug
import com.dradedor.knowminut.utils.WebServicesUtils
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

/**
 * Callers reach the shared instance through getInstance; the isSync guard only holds between syncs
 * started on the same instance.
 */
class SyncManager {

    companion object {
        /**
         * Passed as the timeout of the pull request only; the push request and the other requests
         * made here do not pass it.
         */
        const val TIME_OUT = 60000

        /**
         * String result codes of doSync. SYNC_ERROR is also returned when a sync is already
         * running, and a successful sync returns the pulled lastPullDate string instead.
         */
        const val SYNC_ERROR = "-1"
        const val SYNC_ERROR_422 = "-2"
        const val SYNC_FORCE_UPDATE = "FORCE_UPDATE"
        /**
         * Response code compared against the sync reply; on it doSync returns SYNC_FORCE_UPDATE
         * and logs that the app version is too old.
         */
        const val FORCE_UPDATE = 458

        /**
         * Double-checked locking: the outer null check skips the lock once the instance exists,
         * and the inner check stops two threads that both saw null from each creating one.
         */
        @Volatile
        private var instance: SyncManager? = null

        fun getInstance(): SyncManager {
            return instance ?: synchronized(this) {
                instance ?: SyncManager().also { instance = it }
            }
        }
    }

    /**
     * True from the guard in doSync until that call returns; volatile so the value written on one
     * thread is seen by callers on others.
     */
    @Volatile
    private var isSync: Boolean = false

    /**
     * Returns the lastPullDate from the server on HTTP 200, or one of the companion codes
     * otherwise. The pull only runs after a needed push has succeeded, so a failed push returns
     * SYNC_ERROR with nothing pulled.
     */
    suspend fun doSync(
        database: AppDatabase,
        inputPostParameters: HashMap<String, String>?
    ): String {
        // The check and the set sit in one synchronized block so two callers cannot both read
        // false and both start a sync.
        synchronized(this) {
            if (isSync) {
                return SYNC_ERROR
            }
            //to prevent to be accidentally disturbed by another call
            isSync = true
        }

        val tag = this::class.java.simpleName
        WebServicesUtils.sendLog(tag, "Starting to sync...")
        // Timer logged only on the 200 path, covering the push and the pull.
        val timeMethodDebug = TimeMethodDebug()
        timeMethodDebug.start()

        val objectToPushDao = database.objectToPushDao()
        //Push data
        try {
            // When nothing is queued the push is skipped and the pull runs straight away.
            val isPushNeeded = objectToPushDao.isPushNeeded()
            if (isPushNeeded) {
                val isPushSuccessful = push(database)
                if (!isPushSuccessful) {
                    isSync = false
                    return SYNC_ERROR
                }
            }
        } catch (e: java.lang.Exception) {
            // push catches its own exceptions, so this mainly covers isPushNeeded failing; the
            // flag is cleared so the next call can try again.
            WebServicesUtils.sendLog("SyncManager", "Sync error", e)
            isSync = false
            return SYNC_ERROR
        }

        //Manage Pull
        return try {
            // A null parameter map is sent as an empty one. The reader streams the body, and pull
            // consumes it in place.
            val responseJSONReader = WebServicesUtils.postWithJsonResponse(
                Constants.SYNC_URL,
                inputPostParameters ?: hashMapOf(),
                false,
                null,
                TIME_OUT
            )

            WebServicesUtils.sendLog(tag, "Response code of sync to ${Constants.SYNC_URL} is: ${responseJSONReader.responseCode}")

            // Every branch clears isSync, once the pull is done, so a later call can start a new
            // sync whatever the outcome.
            when (responseJSONReader.responseCode) {
                200 -> {
                    //On dé-serialize notre message json et on update notre db
                    pull(database, responseJSONReader.jsonReader).also {
                        LoadingCache.getInstance().reset()
                    }.also { timeMethodDebug.logTimeElapsed("doSync") }.also { isSync = false }
                }
                FORCE_UPDATE -> {
                    isSync = false
                    WebServicesUtils.sendLog("SyncManager", "The version used is too old, the user needs to update the application.")
                    SYNC_FORCE_UPDATE
                }
                422 -> {
                    isSync = false
                    val exceptionMessage = "An error occurred while syncing, server returned 422."
                    WebServicesUtils.sendLog("SyncManager", exceptionMessage, java.lang.Exception(exceptionMessage))
                    SYNC_ERROR_422
                }
                else -> {
                    isSync = false
                    val exceptionMessage =
                        "An error occurred while syncing, server returned ${responseJSONReader.responseCode}."
                    WebServicesUtils.sendLog("SyncManager", exceptionMessage, java.lang.Exception(exceptionMessage))
                    SYNC_ERROR
                }
            }
        } catch (e: java.lang.Exception) {
            // pull only catches IOException, so other exceptions thrown while applying the reply,
            // or by the request itself, end the sync here.
            WebServicesUtils.sendLog("SyncManager", "Sync error", e)
            isSync = false
            SYNC_ERROR
        }
    }

    /**
     * Pushes queued rows in the order the DAO returns them, one request per row, and returns false
     * at the first rejected row. That row and all later ones stay queued for the next sync.
     * Example: three rows where the second gets 500; the first is removed from the queue, push
     * returns false, and the second and third remain. Rows whose entity can't be found, or whose
     * JSON is empty, are logged and left queued while the loop goes on, and push still returns
     * true.
     */
    private suspend fun push(database: AppDatabase) : Boolean {
        //Check if there are objects to push
        val objectToPushDao = database.objectToPushDao()
        try {
            val objectsToPushList = objectToPushDao.getAllObjectsToPush()
            WebServicesUtils.sendLog("SyncManager", "Found ${objectsToPushList.size} objects to push")
            for (objectToPush in objectsToPushList) {
                // Loads the local entity for the queued table name and row id; a null result is
                // logged and the row is skipped below.
                val entityToPush = SynchronizableFactory.getSynchronizableEntityToPush(
                    objectToPush.idRow,
                    objectToPush.tableName,
                    database
                )

                if (entityToPush != null) {
                    val entityName = entityToPush.getTableName()
                    WebServicesUtils.sendLog("SyncManager", "Starting to push entity $entityName")

                    val entityJson = objectToPushToJson(entityToPush)

                    if (entityJson != null && entityJson != "") {
                        val parameters = HashMap<String, String>()
                        // obtype tells the server which table the data belongs to; see
                        // getObjectToPushType for the fixed names.
                        parameters["obtype"] = getObjectToPushType(entityToPush, objectToPush)
                        parameters["data"] = entityJson
                        parameters["lastModifDate"] = entityToPush.lastModifDate.toString()

                        val operation = objectToPush.operation
                        var pushResponse : StringResponse? = null
                        // Only additions are sent; any other operation is reported as a failure
                        if (operation == "ADD") {
                            pushResponse =
                                WebServicesUtils.postWithStringResponse(Constants.CREATE_URL, parameters)
                        }

                        if (pushResponse != null && pushResponse.responseCode == 200) {
                            WebServicesUtils.sendLog("SyncManager", "Successfully pushed entity $entityName")
                            // On 200 the body is expected to be the new server id as plain text;
                            // toLong throws on anything else, which the catch below turns into a
                            // push failure.
                            val valueInserted = pushResponse.response!!
                            val serverId = valueInserted.toLong()
                            // Set before manageObjectPushed so that any local copy saved there
                            // carries the server id.
                            entityToPush.serverId = serverId
                            manageObjectPushed(
                                entityToPush,
                                database,
                                serverId
                            )
                            // The queue row is removed only after the local handling has finished;
                            // if manageObjectPushed throws, the row stays queued and push returns
                            // false.
                            objectToPushDao.deleteObjectToPush(objectToPush.tableName, objectToPush.idRow, objectToPush.operation)
                        } else {
                            val message = "An error occurred while pushing data, server returned ${pushResponse?.responseCode} for objectToPush operation : ${objectToPush.operation}"
                            val exception = java.lang.Exception(message)
                            WebServicesUtils.sendLog("SyncManager", message, exception)
                            return false
                        }
                    } else {
                        val message = "Couldn't push entity $entityName, the json is empty"
                        val exception = java.lang.Exception(message)
                        WebServicesUtils.sendLog("SyncManager", message, exception)
                    }

                } else {
                    val message = "Couldn't push objectToPush ${objectToPush.tableName}, couldn't find the corresponding entity"
                    val exception = java.lang.Exception(message)
                    WebServicesUtils.sendLog("SyncManager", message, exception)
                }
            }
        } catch (e: java.lang.Exception) {
            WebServicesUtils.sendLog("SyncManager", "Error while pushing", e)
            return false
        }
        return true
    }

    /**
     * Decides what stays locally after a successful push. Play-count deltas are merged into
     * Nbecoute and then deleted. Ecoutepro and Signalement rows are deleted. Every other type is
     * saved back through its repository so it keeps its new serverId.
     */
    private suspend fun manageObjectPushed(entityToPush : SynchronizableEntity, database: AppDatabase, serverId : Long) {
        if (entityToPush is NbNouvellesEcoutesMobile) {
            val numberPlayPushed = entityToPush
            updateNbEcoute(numberPlayPushed, database, serverId)
            //Une fois que c'est pushé, on n'en a plus besoin donc on peut le supprimer en local
            database.nbnouvellesecoutesmobileDao().delete(numberPlayPushed)
            WebServicesUtils.sendLog(this::class.java.simpleName, "The number of play count has been locally erased for podcast ${numberPlayPushed.podcastId}")
        } else if (entityToPush is Ecoutepro) {
            val ecoutePro : Ecoutepro = entityToPush
            val ecouteproDao : EcouteproDao = database.ecouteproDao()
            ecouteproDao.delete(ecoutePro)
            WebServicesUtils.sendLog(this::class.java.simpleName, "EcoutePro successfully pushed and erased for podcast ${ecoutePro.podcastId}")

        } else if (entityToPush is Signalement) {
            database.signalementDao().delete(entityToPush)
        } else {
            val name = entityToPush.getTableName()
            SynchronizableFactory.getSynchronizableDaoByName(database, name)?.let {
                // Empty create list and the entity in the update list, so the existing local row
                // is updated rather than inserted again; if either lookup returns null nothing is
                // saved.
                SynchronizableFactory.getSynchronizableRepositoryByName(name, it)?.saveAll(arrayListOf(), arrayListOf(entityToPush))
            }
        }
    }

    /**
     * Three entity types get fixed server names; any other uses its table name upper-cased, e.g.
     * "podcast" becomes "PODCAST". Locale.ENGLISH keeps the casing the same on devices whose
     * locale changes letters such as "i".
     */
    private fun getObjectToPushType(entity : SynchronizableEntity, objectToPush: ObjectToPush): String {
        if (entity is NbNouvellesEcoutesMobile) {
            return "Nb_Nouvelles_Ecoutes_Mobile".uppercase(Locale.ENGLISH)
        } else if (entity is Notepodcast) {
            return "Note_Podcast".uppercase(Locale.ENGLISH)
        } else if (entity is Ecoutepro) {
            return "ECOUTE_PRO".uppercase(Locale.ENGLISH)
        }
        return objectToPush.tableName.uppercase(Locale.ENGLISH)
    }


    /**
     * Serializes through a Gson tree and then to a string; any exception yields null, which push
     * treats like empty JSON and skips the row.
     */
    private fun objectToPushToJson(objectToPush: SynchronizableEntity) : String? {
        try {
            return Gson().toJson(Gson().toJsonTree(objectToPush))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads the sync reply object key by key and returns its lastPullDate string, or "0" when the
     * key is missing, the reader is null, or an IOException occurs. to_delete is an array whose
     * elements are handed to the factory one by one. to_update is an object that maps each entity
     * name to an array of entity JSON, and each array is upserted in one batch.
     */
    private suspend fun pull(database: AppDatabase, jsonReader: JsonReader?) : String {
        val start = System.currentTimeMillis()
        var currentName: String?
        var lastPullDate = "0"

        try {
            // With a null reader neither the loop nor endObject runs, and "0" is returned.
            jsonReader?.beginObject()

            while (jsonReader != null && jsonReader.hasNext()) {
                var isEmptyObject = false // Vérifier si la valeur est nulle
                currentName = jsonReader.nextName()
                // A null value is consumed here, so no branch below reads it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    isEmptyObject = true
                    jsonReader.nextNull()
                }

                if (currentName == "lastPullDate" && !isEmptyObject) {
                    lastPullDate = "" + jsonReader.nextString()
                }

                if (currentName == "to_delete" && !isEmptyObject) {
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        // Each call must read exactly one array element from the reader, or
                        // hasNext would never turn false or the array would be misread.
                        SynchronizableFactory.getSynchronizableEntityToDelete(jsonReader, database)
                    }

                    jsonReader.endArray()

                } else if (currentName == "to_update" && !isEmptyObject) {
                    jsonReader.beginObject()

                    while (jsonReader.hasNext()) {
                        val entityName = jsonReader.nextName()
                        WebServicesUtils.sendLog("Sync Pull", "Starting to pull to_update entity $entityName")
                        val timeMethodDebug = TimeMethodDebug()
                        timeMethodDebug.start()
                        jsonReader.beginArray()

                        // The DAO and repository lookups must happen after beginArray. When either
                        // lookup returns null, the array's elements are skipped.
                        val synchronizableDao = SynchronizableFactory.getSynchronizableDaoByName(database, entityName)

                        if (synchronizableDao != null) {
                            val synchronizableRepository = SynchronizableFactory.getSynchronizableRepositoryByName(
                                entityName.replaceFirstChar {
                                    if (it.isLowerCase()) it.titlecase(
                                        Locale.getDefault()
                                    ) else it.toString()
                                },
                                synchronizableDao
                            )
                            if (synchronizableRepository != null) {

                                val entityListToUpdate : java.util.ArrayList<SynchronizableEntity> = arrayListOf()
                                val entityListToCreate : java.util.ArrayList<SynchronizableEntity> = arrayListOf()
                                while (jsonReader.hasNext()) {
                                    val synchronizableEntity = SynchronizableFactory.getSynchronizableEntityFromJson(
                                        entityName.replaceFirstChar {
                                            if (it.isLowerCase()) it.titlecase(
                                                Locale.getDefault()
                                            ) else it.toString()
                                        }, jsonReader
                                    )
                                    // Elements the factory can't parse, or that have no serverId,
                                    // are dropped because local rows are matched by serverId.
                                    if (synchronizableEntity != null && synchronizableEntity.serverId != null) {

                                        val entity =
                                            synchronizableRepository.getByServerId(synchronizableEntity.serverId!!)
                                        // The local id is copied onto the parsed entity so an
                                        // update targets the existing row. Example: serverId 42
                                        // stored locally with id 7 gives id 7 and the update list;
                                        // no local row gives a null id and the create list; a
                                        // local id of 0 or below also goes to the create list.
                                        val entityId = entity?.id
                                        synchronizableEntity.id = entityId
                                        if (entityId != null) {
                                            if (entityId > 0) { // If the entity already exists
                                                entityListToUpdate.add(synchronizableEntity)
                                            } else { // if it doesn't exist
                                                entityListToCreate.add(synchronizableEntity)
                                            }
                                        } else {
                                            entityListToCreate.add(synchronizableEntity)
                                        }
                                    }
                                }

                                // One saveAll per entity name, after its whole array has been
                                // read.
                                synchronizableRepository.saveAll(entityListToCreate, entityListToUpdate)
                                WebServicesUtils.sendLog("Sync Pull", "Pull $entityName has ${entityListToCreate.size} entities to create and ${entityListToUpdate.size} to update.")
                            } else {
                                val message = "Couldn't pull entity $entityName, synchronizableDao is $synchronizableDao, repository is null"
                                val exception = java.lang.Exception(message)
                                WebServicesUtils.sendLog("SyncManager", message, exception)
                            }
                        } else {
                            val message = "Couldn't pull entity $entityName, synchronizableDao is $synchronizableDao"
                            val exception = java.lang.Exception(message)
                            WebServicesUtils.sendLog("SyncManager", message, exception)
                        }
                        // Needed for endArray: when a lookup failed no element was read, so every
                        // one is skipped here; after a successful read loop hasNext is already
                        // false.
                        while (jsonReader.hasNext()) jsonReader.skipValue()
                        jsonReader.endArray()
                        timeMethodDebug.logTimeElapsed("Sync Pull $entityName ")
                    }

                    jsonReader.endObject()
                }
            }

            jsonReader?.endObject()


        } catch (e : IOException) {
            WebServicesUtils.sendLog("SyncManager", "Error while pulling", e)
            return "0"
        }

        // Only timing is logged here, in its own try, so a logging failure cannot change the
        // returned lastPullDate.
        try {
            val finalTime = System.currentTimeMillis() - start

            WebServicesUtils.sendLog("Sync Pull", "Pull took ${finalTime / 1000} sec (${finalTime}ms)")

        } catch (e: Exception) {
            WebServicesUtils.sendLog("SyncManager", "Error while pulling", e)
        }

        return lastPullDate
    }

    /**
     * Merges a pushed play-count delta into the local Nbecoute row with the same server id. A
     * missing row is created with the delta as its total; an existing one gets the delta added,
     * e.g. total 10 plus 3 new plays gives 13. A serverId of -1 leaves the local data untouched,
     * and a null local total stays null.
     */
    private fun updateNbEcoute(numberPlayEntity : NbNouvellesEcoutesMobile, database : AppDatabase, serverId: Long) {
        //Si ce count n'existe pas encore en local, il faut en créer un
        //Sinon simplement update la liste pour incrémenter les écoutes
        if (serverId.toInt() != -1) {
            val nbecoutelocaldb = database.nbecouteDao().getByServerId(serverId)
            if (nbecoutelocaldb == null) {
                //Create new entry
                val nbecouteToInsert = Nbecoute()
                nbecouteToInsert.podcastId = numberPlayEntity.podcastId
                nbecouteToInsert.total = numberPlayEntity.nbNouvellesEcoutes
                nbecouteToInsert.serverId = serverId
                database.nbecouteDao().insert(nbecouteToInsert)
            } else {
                //Update the number of play count
                nbecoutelocaldb.total = nbecoutelocaldb.total?.plus(numberPlayEntity.nbNouvellesEcoutes!!)
                database.nbecouteDao().update(nbecoutelocaldb)
            }
        }
    }


    /**
     * Function to add or remove the subscription to a podcaster
     *
     * @param shouldAdd          if true, it will add the subscription on server, else it will remove it.
     * @param context            context
     * @param podcasterServerId  server id of the podcaster
     */
    fun addOrRemoveTopicSubscription(shouldAdd: Boolean, context: Context, podcasterServerId: Long): Boolean {
        // Starts from the default request parameters built from the context, then adds the two
        // subscription fields.
        val inputPostParameters = WebServicesUtils.getDefaultParams(context)
        inputPostParameters["addOrRemove"] = if (shouldAdd) "ADD" else "REMOVE"
        inputPostParameters["podcasteurId"] = podcasterServerId.toString()

        val response = WebServicesUtils.postWithJsonResponse(
            Constants.ADD_REMOVE_TOPIC_URL,
            inputPostParameters,
            false,
            null
        )

        // Only HTTP 200 counts as success; the response body is not read.
        return response.responseCode == 200
    }

    /**
     * Returns 200 when the server accepts the code, otherwise the server's own response code, e.g.
     * 404 is returned as 404; the body is not parsed.
     */
    fun checkPartnershipCodeValidity(code: String, context: Context, isForFirstUse: Boolean): Int {
        val inputPostParameters = WebServicesUtils.getDefaultParams(context)
        inputPostParameters["code"] = code
        inputPostParameters["isForFirstUse"] = if (isForFirstUse) "true" else "false"
        val responseData =
            WebServicesUtils.postWithStringResponse(Constants.CHECK_ACTIVE_PROMO_CODE, inputPostParameters)
        var responseCode = 200
        if (responseData.responseCode != 200) {
            WebServicesUtils.sendLog("SyncManager", "CheckPartnershipCodeValidity returned ${responseData.responseCode}")
            responseCode = responseData.responseCode
        }
        return responseCode
    }

    /**
     * Function to use the code
     *
     * @param code     code to send
     * @param context  context
     * @return the name of the partnership, or null if there is none
     */
    fun usePartnershipCode(code: String, context: Context): String? {
        // Fallback result: stays null and is returned whenever no non-empty partnerName is found.
        val promoCode: String? = null
        val inputPostParameters = WebServicesUtils.getDefaultParams(context)
        inputPostParameters["code"] = code
        val responseData = WebServicesUtils.postWithStringResponse(Constants.USE_ACTIVE_PROMO_CODE, inputPostParameters)
        if (responseData.responseCode == 200) {
            val response = if (responseData.response == null) "" else responseData.response
            // The name is returned only when the body is a JSON object with a non-empty
            // partnerName; an empty object or a blank name falls through to null.
            val jsonObject = JSONObject(response)
            if (jsonObject.length() > 0) {
                if (jsonObject.has("partnerName")) {
                    val partnerName = jsonObject.getString("partnerName")
                    if (partnerName.isNotEmpty()) {
                        return partnerName
                    }
                }
            }
        } else {
            WebServicesUtils.sendLog("SyncManager", "usePartnershipCode returned ${responseData.responseCode}")
        }
        return promoCode
    }
}
