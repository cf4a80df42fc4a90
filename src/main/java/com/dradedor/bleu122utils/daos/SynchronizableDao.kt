/*
 * A Room DAO that declares no queries of its own.
 */
package com.dradedor.bleu122utils.daos

import androidx.room.Dao

@Dao
interface SynchronizableDao {
}
