/*
 * Member-side repository contract combining the meter record, member time and goods DAOs.
 */
package com.minonex.taximeter.app.data

import app.data.dao.GoodsDao
import app.data.dao.MemberTimeDao
import app.data.dao.MeterRecordDao

interface MemberDepository : MeterRecordDao, MemberTimeDao, GoodsDao
