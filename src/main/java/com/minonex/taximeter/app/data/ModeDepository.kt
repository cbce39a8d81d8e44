package com.minonex.taximeter.app.data

import app.data.dao.LocationRecordDao
import app.data.dao.ModeByNameDao
import app.data.dao.ModeItemDao
import app.data.dao.ModeStoreDao
import app.data.dao.PriceRecordDao

/**
 * Any abstract method added to these DAOs must also be overridden in AppDepository, or it stops
 * compiling.
 */
interface ModeDepository : ModeItemDao, ModeStoreDao, PriceRecordDao, LocationRecordDao, ModeByNameDao
