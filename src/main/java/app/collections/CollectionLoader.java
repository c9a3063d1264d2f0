/*
 * Runs one prepared collection query on the calling thread and maps the cursor to the result its
 * kind selects. Kinds 0 and 1 return the first column of the first row as an int. Kind 2 returns
 * one collection with its ad count, or null. Kind 3 returns a list of collections, kind 4 a list
 * of collections with ad count and a contains-ad flag, and any other kind a list of collections
 * with ad count. Every kind closes its cursor in finally, and kinds 0 and 3 also release the query
 * there.
 */
package app.collections;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.cursor.CursorUtils;
import app.renvelio.CollectionAdCountContainsAdEntity;
import app.renvelio.CollectionWithAdsCountEntity;
import app.renvelio.RenveLioCollectionEntity;
import app.util.CommonHelpers;
import dbutil.DbUtil;
import persistence.AppDatabase;
import persistence.RoomSqlQuery;

// kind selects how the cursor is mapped; kinds 1, 2, 4 and 5 release the query in finalize()
public final class CollectionLoader implements Callable {
   /**
    * Selects both the mapping branch in call and whether finalize releases the query.
    */
   public final int kind;
   public final RenveLioCollectionDao_Impl dao;
   /**
    * Bound query that this loader is given. It is released inside call for kinds 0 and 3, and in
    * finalize for kinds 1, 2, 4 and 5.
    */
   public final RoomSqlQuery query;

   public CollectionLoader(RenveLioCollectionDao_Impl dao, RoomSqlQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0: {
         AppDatabase database = this.dao.database;
         RoomSqlQuery query = this.query;
         int fallback = 0;
         Cursor cursor = DbUtil.query(database, query, false);
         try {
            // With no row the result is the fallback 0, so an empty result and a stored count of
            // zero look the same. The int is boxed to an Integer for the Callable return.
            return cursor.moveToFirst() ? cursor.getInt(0) : fallback;
         } finally {
            cursor.close();
            // Release sits in finally after close, so the query is freed whether or not reading
            // throws.
            query.release();
         }
      }
      case 1: {
         AppDatabase database = this.dao.database;
         RoomSqlQuery query = this.query;
         int fallback = 0;
         Cursor cursor = DbUtil.query(database, query, false);
         try {
            // Same read as kind 0, returning 0 when the cursor is empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : fallback;
         } finally {
            // Only the cursor closes here; for this kind the query stays bound until finalize
            // runs.
            cursor.close();
         }
      }
      case 2: {
         Cursor cursor = DbUtil.query(this.dao.database, this.query, false);
         Object result;
         try {
            // Column indexes are looked up by name once, before any row is read, so a missing
            // column fails before mapping starts.
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "collectionId");
            int nameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int userIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
            int createdAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
            int adsCountIndex = CursorUtils.getColumnIndexOrThrow(cursor, "adsCount");
            // Only the first row is mapped and any further rows are ignored. An empty cursor
            // leaves result null, which is what call returns.
            boolean hasRow = cursor.moveToFirst();
            Long updatedAtMillis = null;
            result = null;
            if (hasRow) {
               int adsCount = cursor.getInt(adsCountIndex);
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               long userId = cursor.getLong(userIdIndex);
               // A NULL createdAt column is passed on as null instead of being read through
               // getLong, so the null check below can reject it with IllegalStateException.
               Date createdAt = CommonHelpers.millisToDate(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
               if (createdAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               // updatedAtMillis is set only when the column holds a value, so a NULL column
               // reaches millisToDate as null and the check below throws.
               if (!cursor.isNull(updatedAtIndex)) {
                  updatedAtMillis = cursor.getLong(updatedAtIndex);
               }
               Date updatedAt = CommonHelpers.millisToDate(updatedAtMillis);
               if (updatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               RenveLioCollectionEntity collection = new RenveLioCollectionEntity(id, name, userId, createdAt, updatedAt);
               // Wraps the mapped collection together with the adsCount read from the same row.
               result = new CollectionWithAdsCountEntity(collection, adsCount);
            }
         } finally {
            cursor.close();
         }
         return result;
      }
      case 3: {
         AppDatabase database = this.dao.database;
         RoomSqlQuery query = this.query;
         Cursor cursor = DbUtil.query(database, query, false);
         ArrayList list;
         try {
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "collectionId");
            int nameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int userIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
            int createdAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
            // Capacity is set to the row count, so the list does not grow while it is filled.
            list = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once. An empty
            // cursor yields an empty list.
            while (cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               long userId = cursor.getLong(userIdIndex);
               boolean createdAtNull = cursor.isNull(createdAtIndex);
               // updatedAtMillis is reset to null for each row, so a NULL in one row never takes
               // the previous row's value.
               Long updatedAtMillis = null;
               Date createdAt = CommonHelpers.millisToDate(createdAtNull ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
               if (createdAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               if (!cursor.isNull(updatedAtIndex)) {
                  updatedAtMillis = cursor.getLong(updatedAtIndex);
               }
               Date updatedAt = CommonHelpers.millisToDate(updatedAtMillis);
               if (updatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               list.add(new RenveLioCollectionEntity(id, name, userId, createdAt, updatedAt));
            }
         } finally {
            cursor.close();
            // The query is released after the cursor closes, and in finally, so it is freed even
            // when a row throws.
            query.release();
         }
         return list;
      }
      case 4: {
         Cursor cursor = DbUtil.query(this.dao.database, this.query, false);
         ArrayList list;
         try {
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "collectionId");
            int nameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int userIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
            int createdAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
            int adsCountIndex = CursorUtils.getColumnIndexOrThrow(cursor, "adsCount");
            int adInCollectionIndex = CursorUtils.getColumnIndexOrThrow(cursor, "adInCollection");
            // Sized to the row count like the other list kinds.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               // Any nonzero stored integer counts as true. For example, 1 or 2 give true and 0
               // gives false.
               boolean adInCollection = cursor.getInt(adInCollectionIndex) != 0;
               int adsCount = cursor.getInt(adsCountIndex);
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               long userId = cursor.getLong(userIdIndex);
               boolean createdAtNull = cursor.isNull(createdAtIndex);
               // Reset for each row, as in kind 3, so a NULL updatedAt cannot carry over from an
               // earlier row.
               Long updatedAtMillis = null;
               Date createdAt = CommonHelpers.millisToDate(createdAtNull ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
               if (createdAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               if (!cursor.isNull(updatedAtIndex)) {
                  updatedAtMillis = cursor.getLong(updatedAtIndex);
               }
               Date updatedAt = CommonHelpers.millisToDate(updatedAtMillis);
               if (updatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               RenveLioCollectionEntity collection = new RenveLioCollectionEntity(id, name, userId, createdAt, updatedAt);
               CollectionWithAdsCountEntity withCount = new CollectionWithAdsCountEntity(collection, adsCount);
               // Nests the entity in two wrappers: the collection with its ad count, then that
               // pair with the contains-ad flag.
               list.add(new CollectionAdCountContainsAdEntity(withCount, adInCollection));
            }
         } finally {
            cursor.close();
         }
         return list;
      }
      // Handles kind 5 and any value not matched above. It reads the same columns as kind 2 but
      // maps every row into the list.
      default: {
         Cursor cursor = DbUtil.query(this.dao.database, this.query, false);
         ArrayList list;
         try {
            int idIndex = CursorUtils.getColumnIndexOrThrow(cursor, "collectionId");
            int nameIndex = CursorUtils.getColumnIndexOrThrow(cursor, "name");
            int userIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "user_id");
            int createdAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtils.getColumnIndexOrThrow(cursor, "updatedAt");
            int adsCountIndex = CursorUtils.getColumnIndexOrThrow(cursor, "adsCount");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               int adsCount = cursor.getInt(adsCountIndex);
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               long userId = cursor.getLong(userIdIndex);
               Date createdAt = CommonHelpers.millisToDate(cursor.isNull(createdAtIndex) ? null : Long.valueOf(cursor.getLong(createdAtIndex)));
               if (createdAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               // Reads updatedAt inline the same way as createdAt; a NULL column fails the check
               // below.
               Date updatedAt = CommonHelpers.millisToDate(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
               if (updatedAt == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
               }
               RenveLioCollectionEntity collection = new RenveLioCollectionEntity(id, name, userId, createdAt, updatedAt);
               list.add(new CollectionWithAdsCountEntity(collection, adsCount));
            }
         } finally {
            cursor.close();
         }
         return list;
      }
      }
   }

   @Override
   public void finalize() throws Throwable {
      // Releases the query for the kinds whose call leaves it bound. Those kinds return without
      // calling super.finalize, while kinds 0, 3 and any other value go only to the superclass
      // finalize.
      switch(this.kind) {
      case 1:
         this.query.release();
         return;
      case 2:
         this.query.release();
         return;
      case 4:
         this.query.release();
         return;
      case 5:
         this.query.release();
         return;
      default:
         super.finalize();
         return;
      }
   }
}
