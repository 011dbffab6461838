/*
 * An abstract Room database class that declares no DAO accessors.
 */
package com.daldevel.sargodhagymkhanaclub.database;

import androidx.room.RoomDatabase;

public abstract class CartDatabase extends RoomDatabase {
}
