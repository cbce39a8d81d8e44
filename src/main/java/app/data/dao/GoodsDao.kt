package app.data.dao

import com.minonex.taximeter.app.data.db.bean.Goods

interface GoodsDao {
    suspend fun getAll(): List<Goods>

    suspend fun insertAll(goods: List<Goods>)

    suspend fun deleteAll()

    /**
     * Null when no goods row has this id.
     */
    suspend fun getById(id: Int): Goods?
}
